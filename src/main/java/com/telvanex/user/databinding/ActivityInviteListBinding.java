/*
 * Holds typed references to the five id-bearing views of the activity_invite_list layout, plus its
 * one layout variable, an InviteDetailViewModel. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. The object that
 * comes back is the concrete subclass that supplies setViewmodel. The view fields are final and
 * assigned once in the constructor, so a binding always points into the single view tree it was
 * built from.
 */
package com.telvanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.telvanex.user.R;
import com.telvanex.user.ui.viewmodel.InviteDetailViewModel;

/**
 * View references for the activity_invite_list layout, plus the bound InviteDetailViewModel.
 */
public abstract class ActivityInviteListBinding extends ViewDataBinding {

    /**
     * Each view field is filled from the inflated tree and never reassigned, so holding a field is
     * the same as holding that view for the binding's lifetime.
     */
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rvInviteList;

    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView tvNoData;

    /**
     * Only getViewmodel reads this, and only a subclass's setViewmodel writes it; it starts as
     * null until a value is set.
     */
    @Bindable
    protected InviteDetailViewModel mViewmodel;

    protected ActivityInviteListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , RecyclerView rvInviteList
        , ShimmerFrameLayout shimmerViewContainer
        , SwipeRefreshLayout swipeRefresh
        , TextView tvNoData) {
        // The base class receives the count of observable fields this binding will watch; the
        // subclass passes zero.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.rvInviteList = rvInviteList;
        this.shimmerViewContainer = shimmerViewContainer;
        this.swipeRefresh = swipeRefresh;
        this.tvNoData = tvNoData;
    }

    public abstract void setViewmodel(@Nullable InviteDetailViewModel viewmodel);

    @Nullable
    public InviteDetailViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ActivityInviteListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new tree is added to root; otherwise root only supplies
        // layout parameters, and null gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityInviteListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityInviteListBinding>inflateInternal(inflater, R.layout.activity_invite_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityInviteListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the returned root is detached and the caller must
        // place it, for example with setContentView(binding.getRoot()).
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityInviteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityInviteListBinding>inflateInternal(inflater, R.layout.activity_invite_list, null, false, component);
    }

    /**
     * For a view that already exists, inflated from activity_invite_list without a binding; the
     * view passed should be that layout's root.
     */
    public static ActivityInviteListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInviteListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the base bind is told this layout's id and builds the matching
        // binding.
        return (ActivityInviteListBinding)bind(component, view, R.layout.activity_invite_list);
    }
}
