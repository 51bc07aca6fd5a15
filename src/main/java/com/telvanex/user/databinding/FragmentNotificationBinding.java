/*
 * Declares the four views the fragment_notification layout exposes and the factory methods that
 * create a binding for it. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_notification, and both bind overloads end in ViewDataBinding.bind with the
 * same id. The forms without a component argument fill in DataBindingUtil's default component. A
 * subclass must implement setViewmodel and keep mViewmodel, which getViewmodel returns.
 */
package com.telvanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.telvanex.user.R;
import com.telvanex.user.ui.viewmodel.NotificationViewModel;

/**
 * View references for the fragment_notification layout, plus the bound NotificationViewModel.
 */
public abstract class FragmentNotificationBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView expView;

    @NonNull
    public final LinearLayout llEmptyView;

    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Set only by the subclass's setViewmodel. It is null until then, and getViewmodel returns it
     * as is.
     */
    @Bindable
    protected NotificationViewModel mViewmodel;

    /**
     * Each view is stored once in its final field; _localFieldCount goes to the superclass as the
     * number of observed fields.
     */
    protected FragmentNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView expView
        , LinearLayout llEmptyView
        , ShimmerFrameLayout shimmerViewContainer
        , SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expView = expView;
        this.llEmptyView = llEmptyView;
        this.shimmerViewContainer = shimmerViewContainer;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setViewmodel(@Nullable NotificationViewModel viewmodel);

    @Nullable
    public NotificationViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot true the new tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater drops the root element's layout parameters, so the caller
        // must add the view and give it parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, null, false, component);
    }

    public static FragmentNotificationBinding bind(@NonNull View view) {
        // Expects the root view of an already inflated fragment_notification tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNotificationBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentNotificationBinding)bind(component, view, R.layout.fragment_notification);
    }
}
