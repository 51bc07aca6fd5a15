/*
 * Exposes the nine id-bearing views of the activity_my_wallet layout and an InviteDetailViewModel
 * variable. Both views of each pair that share a region are kept: the empty-state and data
 * containers, and the ShimmerFrameLayout and RecyclerView. The static factories pass
 * R.layout.activity_my_wallet to ViewDataBinding and return the concrete subclass. That subclass
 * alone implements setViewmodel and writes mViewmodel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.telvanex.user.R;
import com.telvanex.user.ui.viewmodel.InviteDetailViewModel;

/**
 * View references for the activity_my_wallet layout, plus the bound InviteDetailViewModel.
 */
public abstract class ActivityMyWalletBinding extends ViewDataBinding {

    /**
     * Set once from the inflated tree and never reassigned, like every view field below.
     */
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivReward;

    @NonNull
    public final ImageView ivUserProfile;

    @NonNull
    public final LinearLayout llEmptyView;

    /**
     * The spelling follows the view id ll_walllet_data used in the subclass's id table, so
     * renaming one without the other breaks the mapping.
     */
    @NonNull
    public final LinearLayout llWallletData;

    @NonNull
    public final RecyclerView rvInviteList;

    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;

    @NonNull
    public final TextView tvCreditPrice;

    @NonNull
    public final TextView tvId;

    /**
     * The variable type is InviteDetailViewModel, the same type the invite-list binding uses;
     * setViewmodel accepts nothing else.
     */
    @Bindable
    protected InviteDetailViewModel mViewmodel;

    protected ActivityMyWalletBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , ImageView ivReward
        , ImageView ivUserProfile
        , LinearLayout llEmptyView
        , LinearLayout llWallletData
        , RecyclerView rvInviteList
        , ShimmerFrameLayout shimmerViewContainer
        , TextView tvCreditPrice
        , TextView tvId) {
        // The base class receives the binding component, the root view and the number of observed
        // fields; the nine views are then stored in declaration order.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivReward = ivReward;
        this.ivUserProfile = ivUserProfile;
        this.llEmptyView = llEmptyView;
        this.llWallletData = llWallletData;
        this.rvInviteList = rvInviteList;
        this.shimmerViewContainer = shimmerViewContainer;
        this.tvCreditPrice = tvCreditPrice;
        this.tvId = tvId;
    }

    /**
     * Implemented by the subclass; the base only declares the setter and returns the stored value
     * in getViewmodel.
     */
    public abstract void setViewmodel(@Nullable InviteDetailViewModel viewmodel);

    @Nullable
    public InviteDetailViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever DataBindingUtil currently holds, so code that sets a
        // default component changes what every overload here receives.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMyWalletBinding>inflateInternal(inflater, R.layout.activity_my_wallet, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no layout parameters from a container and
        // must be attached by the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMyWalletBinding>inflateInternal(inflater, R.layout.activity_my_wallet, null, false, component);
    }

    /**
     * Maps an existing activity_my_wallet root to these fields; pass the layout's root view, not
     * one of its children.
     */
    public static ActivityMyWalletBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyWalletBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is sound because the base bind builds the binding registered for the layout id
        // given here.
        return (ActivityMyWalletBinding)bind(component, view, R.layout.activity_my_wallet);
    }
}
