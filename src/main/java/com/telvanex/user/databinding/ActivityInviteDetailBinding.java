/*
 * Holds eleven id'd views of the activity_invite_detail layout as final fields, together with a
 * slot for the InviteDetailViewModel. The views are three ImageViews, four TextViews, a
 * LinearLayout, and a RecyclerView with its shimmer and swipe-refresh containers. The concrete
 * subclass feeds the views into the protected constructor and implements setViewmodel. The static
 * factories fix the layout id and hand creation to ViewDataBinding.inflateInternal or the
 * inherited static bind.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.telvanex.user.R;
import com.telvanex.user.ui.viewmodel.InviteDetailViewModel;

/**
 * View references for the activity_invite_detail layout, plus the bound InviteDetailViewModel.
 */
public abstract class ActivityInviteDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivReward;

    @NonNull
    public final ImageView ivUserProfile;

    @NonNull
    public final LinearLayout llInvitedMember;

    @NonNull
    public final RecyclerView rvInviteList;

    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView tvCurrentBalancePrice;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final TextView tvTotalEarnPrice;

    @NonNull
    public final TextView tvTotalInviteCount;

    /**
     * Null until setViewmodel stores a value; getViewmodel returns whatever was stored, null
     * included.
     */
    @Bindable
    protected InviteDetailViewModel mViewmodel;

    /**
     * Parameters run in alphabetical field order, not layout order, so a subclass must match each
     * argument to its field by type and id rather than by position in the layout.
     */
    protected ActivityInviteDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , ImageView ivReward
        , ImageView ivUserProfile
        , LinearLayout llInvitedMember
        , RecyclerView rvInviteList
        , ShimmerFrameLayout shimmerViewContainer
        , SwipeRefreshLayout swipeRefresh
        , TextView tvCurrentBalancePrice
        , TextView tvNoData
        , TextView tvTotalEarnPrice
        , TextView tvTotalInviteCount) {
        // The subclass passes 0 here, so no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivReward = ivReward;
        this.ivUserProfile = ivUserProfile;
        this.llInvitedMember = llInvitedMember;
        this.rvInviteList = rvInviteList;
        this.shimmerViewContainer = shimmerViewContainer;
        this.swipeRefresh = swipeRefresh;
        this.tvCurrentBalancePrice = tvCurrentBalancePrice;
        this.tvNoData = tvNoData;
        this.tvTotalEarnPrice = tvTotalEarnPrice;
        this.tvTotalInviteCount = tvTotalInviteCount;
    }

    public abstract void setViewmodel(@Nullable InviteDetailViewModel viewmodel);

    @Nullable
    public InviteDetailViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ActivityInviteDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil.getDefaultComponent(), which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityInviteDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters; with true, the inflated
        // view is also added to root.
        return ViewDataBinding.<ActivityInviteDetailBinding>inflateInternal(inflater, R.layout.activity_invite_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityInviteDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityInviteDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the view comes back detached, and its root
        // layout_ parameters are not applied.
        return ViewDataBinding.<ActivityInviteDetailBinding>inflateInternal(inflater, R.layout.activity_invite_detail, null, false, component);
    }

    public static ActivityInviteDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInviteDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The (component, view, layout id) argument order picks the inherited static bind. The
        // cast assumes the view was laid out from activity_invite_detail.
        return (ActivityInviteDetailBinding)bind(component, view, R.layout.activity_invite_detail);
    }
}
