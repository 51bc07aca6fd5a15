/*
 * Declares the views and view-model field of the edit-profile layout and the factory methods that
 * inflate or bind activity_edit_profile. Each view, including a CountryCodePicker and a
 * CircleImageView, is passed once through the constructor and kept in a public final field, while
 * the LoginViewModel sits in the bindable mViewmodel field that a subclass sets and getViewmodel
 * returns.
 */
package com.telvanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvanex.user.R;
import com.telvanex.user.ui.viewmodel.LoginViewModel;
import com.hbb20.CountryCodePicker;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityEditProfileBinding extends ViewDataBinding {

// views
public final CountryCodePicker ccp;
/**
 * The four EditText fields are read directly by screen code for their input; this class keeps no
 * text state of its own.
 */
public final EditText etEmail;
public final EditText etName;
public final EditText etPhone;
public final EditText etReferrerCode;
public final ImageView ivBack;
public final ImageView ivBadge;
public final ImageView ivCorrect1;
public final ImageView ivCorrect2;
public final ImageView ivPickImage;
public final LinearLayout linearLayout2;
public final LinearLayout llEmail;
public final LinearLayout llReferelCode;
/**
 * Typed as CircleImageView, so a subclass must supply that library type, not a plain ImageView.
 */
public final CircleImageView profileImage;
public final RelativeLayout rlProfile;
public final CoordinatorLayout rootLayout;
public final TextView tvUpdate;
// variables
@Bindable
protected LoginViewModel mViewmodel;

    /**
     * Parameter order is the declared field order; several EditText and ImageView parameters sit
     * side by side, so a swapped argument still compiles but wires the wrong view.
     */
    protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CountryCodePicker ccp
        , EditText etEmail
        , EditText etName
        , EditText etPhone
        , EditText etReferrerCode
        , ImageView ivBack
        , ImageView ivBadge
        , ImageView ivCorrect1
        , ImageView ivCorrect2
        , ImageView ivPickImage
        , LinearLayout linearLayout2
        , LinearLayout llEmail
        , LinearLayout llReferelCode
        , CircleImageView profileImage
        , RelativeLayout rlProfile
        , CoordinatorLayout rootLayout
        , TextView tvUpdate
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ccp = ccp;
        this.etEmail = etEmail;
        this.etName = etName;
        this.etPhone = etPhone;
        this.etReferrerCode = etReferrerCode;
        this.ivBack = ivBack;
        this.ivBadge = ivBadge;
        this.ivCorrect1 = ivCorrect1;
        this.ivCorrect2 = ivCorrect2;
        this.ivPickImage = ivPickImage;
        this.linearLayout2 = linearLayout2;
        this.llEmail = llEmail;
        this.llReferelCode = llReferelCode;
        this.profileImage = profileImage;
        this.rlProfile = rlProfile;
        this.rootLayout = rootLayout;
        this.tvUpdate = tvUpdate;
    }
    /**
     * Abstract, so whether a new LoginViewModel triggers a rebind is up to the subclass.
     */
    public abstract void setViewmodel(@Nullable LoginViewModel Viewmodel);
    /**
     * Null until setViewmodel has been called.
     */
    @Nullable
    public LoginViewModel getViewmodel() {
        return mViewmodel;
    }
    /**
     * Uses the default component; root supplies layout parameters and, when attachToRoot is true,
     * also receives the inflated view.
     */
    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, root, attachToRoot, component);
    }
    /**
     * No parent is given, so the inflated layout is neither attached nor sized by a container.
     */
    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overloads take a component explicitly; the others pass the default from
     * DataBindingUtil.
     */
    @NonNull
    @Deprecated
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, null, false, component);
    }
    /**
     * Binds an existing view tree built from activity_edit_profile instead of inflating a new one.
     */
    @NonNull
    public static ActivityEditProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
        return ViewDataBinding.<ActivityEditProfileBinding>bind(component, view, R.layout.activity_edit_profile);
    }
}
