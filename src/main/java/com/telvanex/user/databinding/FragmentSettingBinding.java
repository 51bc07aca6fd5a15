/*
 * Holds the fourteen views the fragment_setting layout exposes, eleven LinearLayout rows and three
 * TextViews, and provides the inflate and bind entry points for that layout. All inflate overloads
 * reach inflateInternal with R.layout.fragment_setting, and the bind overloads reach
 * ViewDataBinding.bind with the same id. Forms without a component argument pass DataBindingUtil's
 * default component. The SettingViewModel lives in mViewmodel, written by a subclass's
 * setViewmodel and read by getViewmodel.
 */
package com.telvanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvanex.user.R;
import com.telvanex.user.ui.viewmodel.SettingViewModel;

/**
 * View references for the fragment_setting layout, plus the bound SettingViewModel.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llAddress;

    @NonNull
    public final LinearLayout llChangeLanguages;

    @NonNull
    public final LinearLayout llFavouriteFood;

    @NonNull
    public final LinearLayout llInviteEarn;

    @NonNull
    public final LinearLayout llMyOrder;

    @NonNull
    public final LinearLayout llMyWallet;

    @NonNull
    public final LinearLayout llProfile;

    @NonNull
    public final LinearLayout llSignout;

    @NonNull
    public final LinearLayout llSupportCenter;

    @NonNull
    public final LinearLayout llTermsConditions;

    @NonNull
    public final LinearLayout llVersion;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvLanguage;

    @NonNull
    public final TextView tvVersion;

    /**
     * Null until setViewmodel runs; protected so the subclass can assign it.
     */
    @Bindable
    protected SettingViewModel mViewmodel;

    /**
     * Parameters run in alphabetical order of field name, LinearLayouts first. A subclass must
     * pass its views in exactly this order: all eleven LinearLayout parameters share a type, so a
     * swap would compile but bind the wrong row.
     */
    protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llAddress
        , LinearLayout llChangeLanguages
        , LinearLayout llFavouriteFood
        , LinearLayout llInviteEarn
        , LinearLayout llMyOrder
        , LinearLayout llMyWallet
        , LinearLayout llProfile
        , LinearLayout llSignout
        , LinearLayout llSupportCenter
        , LinearLayout llTermsConditions
        , LinearLayout llVersion
        , TextView tvAddress
        , TextView tvLanguage
        , TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llAddress = llAddress;
        this.llChangeLanguages = llChangeLanguages;
        this.llFavouriteFood = llFavouriteFood;
        this.llInviteEarn = llInviteEarn;
        this.llMyOrder = llMyOrder;
        this.llMyWallet = llMyWallet;
        this.llProfile = llProfile;
        this.llSignout = llSignout;
        this.llSupportCenter = llSupportCenter;
        this.llTermsConditions = llTermsConditions;
        this.llVersion = llVersion;
        this.tvAddress = tvAddress;
        this.tvLanguage = tvLanguage;
        this.tvVersion = tvVersion;
    }

    /**
     * Implemented by the subclass, which stores the value in mViewmodel.
     */
    public abstract void setViewmodel(@Nullable SettingViewModel viewmodel);

    @Nullable
    public SettingViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component on; attachToRoot true adds the new tree to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_setting and returns the binding built for its
        // root.
        return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the tree is not attached and LayoutInflater drops the root element's
        // layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
    }

    public static FragmentSettingBinding bind(@NonNull View view) {
        // Takes the root view of an already inflated fragment_setting tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
    }
}
