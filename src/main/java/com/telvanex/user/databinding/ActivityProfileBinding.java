/*
 * Declares the typed binding for the profile layout: public final references to seventeen views,
 * including a country code picker and a circular profile image, plus a bindable LoginViewModel.
 * Static factories inflate R.layout.activity_profile or bind an existing view; the ones without a
 * component forward the default component to their deprecated twins. A concrete subclass hands
 * over the views in constructor order and implements setViewmodel, and getViewmodel reads the
 * shared protected field that setViewmodel writes.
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

public abstract class ActivityProfileBinding extends ViewDataBinding {
    @NonNull
    public final CountryCodePicker ccp;
    @NonNull
    public final EditText etEmail;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etReferrerCode;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBadge;
    @NonNull
    public final ImageView ivCorrect1;
    @NonNull
    public final ImageView ivCorrect2;
    @NonNull
    public final ImageView ivPickImage;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final LinearLayout llEmail;
    @NonNull
    public final LinearLayout llReferelCode;
    @NonNull
    public final CircleImageView profileImage;
    @NonNull
    public final RelativeLayout rlProfile;
    /**
     * This is the root of the layout itself, not a child; the concrete binding passes slot 0 here.
     */
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final TextView tvSave;
    /**
     * Typed as LoginViewModel, the same type the OTP binding holds.
     */
    @Bindable
    protected LoginViewModel mViewmodel;
    /**
     * Parameter order is alphabetical by field name and must match the order in which the subclass
     * passes views; four ImageViews sit side by side, so a swap would still compile.
     */
    protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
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
        , TextView tvSave
    ) {
        // _localFieldCount is the number of observable fields the subclass tracks; the concrete
        // profile binding passes 0.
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
        this.tvSave = tvSave;
    }
    /**
     * Subclasses store the value in mViewmodel; getViewmodel returns null until then.
     */
    public abstract void setViewmodel(@Nullable LoginViewModel Viewmodel);
    @Nullable
    public LoginViewModel getViewmodel() {
        return mViewmodel;
    }
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent to size against.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }
  public static ActivityProfileBinding bind(@NonNull View view) {
    // Expects view to be the root of activity_profile; the cast in the overload narrows the result
    // of the base bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
