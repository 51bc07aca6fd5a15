/*
 * Declares typed references to the ten views of the activity_support_center layout and the
 * InviteDetailViewModel variable, plus static helpers to inflate or bind the layout. The protected
 * constructor stores, once, the views a subclass passes in. setViewmodel is left abstract, and
 * getViewmodel returns what was stored. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those call into
 * ViewDataBinding with R.layout.activity_support_center.
 */
package com.telvanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvanex.user.R;
import com.telvanex.user.ui.viewmodel.InviteDetailViewModel;

/**
 * View references for the activity_support_center layout, plus the bound InviteDetailViewModel.
 */
public abstract class ActivitySupportCenterBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivReward;

    @NonNull
    public final LinearLayout llEmail;

    @NonNull
    public final LinearLayout llPhoneOne;

    @NonNull
    public final LinearLayout llPhoneThree;

    @NonNull
    public final LinearLayout llPhoneTwo;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvPhoneOne;

    @NonNull
    public final TextView tvPhoneThree;

    @NonNull
    public final TextView tvPhoneTwo;

    /**
     * Null until setViewmodel stores a model. Bindable gives this field the BR.viewmodel id that
     * setVariable in the implementation matches on.
     */
    @Bindable
    protected InviteDetailViewModel mViewmodel;

    /**
     * Order matters here: the four LinearLayouts share a type, as do the four TextViews. A swapped
     * argument would compile but link, say, tvPhoneOne to the email text.
     */
    protected ActivitySupportCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , ImageView ivReward
        , LinearLayout llEmail
        , LinearLayout llPhoneOne
        , LinearLayout llPhoneThree
        , LinearLayout llPhoneTwo
        , TextView tvEmail
        , TextView tvPhoneOne
        , TextView tvPhoneThree
        , TextView tvPhoneTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivReward = ivReward;
        this.llEmail = llEmail;
        this.llPhoneOne = llPhoneOne;
        this.llPhoneThree = llPhoneThree;
        this.llPhoneTwo = llPhoneTwo;
        this.tvEmail = tvEmail;
        this.tvPhoneOne = tvPhoneOne;
        this.tvPhoneThree = tvPhoneThree;
        this.tvPhoneTwo = tvPhoneTwo;
    }

    /**
     * The implementation in this document only stores the model; no view reads it.
     */
    public abstract void setViewmodel(@Nullable InviteDetailViewModel viewmodel);

    @Nullable
    public InviteDetailViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * With attachToRoot false, root only provides layout parameters and the tree is not added to
     * it.
     */
    @NonNull
    public static ActivitySupportCenterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySupportCenterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySupportCenterBinding>inflateInternal(inflater, R.layout.activity_support_center, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySupportCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySupportCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with no attach gives a root with no parent.
        return ViewDataBinding.<ActivitySupportCenterBinding>inflateInternal(inflater, R.layout.activity_support_center, null, false, component);
    }

    /**
     * The view must be the root of an activity_support_center inflation for the cast in the
     * overload below to succeed.
     */
    public static ActivitySupportCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySupportCenterBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySupportCenterBinding)bind(component, view, R.layout.activity_support_center);
    }
}
