/*
 * Declares typed references to five views of the fragment_history layout and the HistoryViewModel
 * variable, plus static helpers to inflate or bind it. The protected constructor stores the views
 * a subclass supplies. setViewmodel is abstract, and getViewmodel returns the stored model.
 * Overloads without a component forward, with DataBindingUtil.getDefaultComponent(), to deprecated
 * overloads that call into ViewDataBinding for R.layout.fragment_history.
 */
package com.telvanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.telvanex.user.ui.viewmodel.HistoryViewModel;

/**
 * View references for the fragment_history layout, plus the bound HistoryViewModel.
 */
public abstract class FragmentHistoryBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llEmptyView;

    @NonNull
    public final RecyclerView rvOrders;

    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Null until a subclass stores a model. Bindable makes this field a property with its own BR
     * id.
     */
    @Bindable
    protected HistoryViewModel mViewmodel;

    /**
     * Each view parameter has its own type, from ImageView to SwipeRefreshLayout. A call that
     * passes them out of order therefore fails to compile rather than miswiring fields.
     */
    protected FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , LinearLayout llEmptyView
        , RecyclerView rvOrders
        , ShimmerFrameLayout shimmerViewContainer
        , SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.llEmptyView = llEmptyView;
        this.rvOrders = rvOrders;
        this.shimmerViewContainer = shimmerViewContainer;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * Null is accepted, per the annotation; what a new model triggers is up to the subclass.
     */
    public abstract void setViewmodel(@Nullable HistoryViewModel viewmodel);

    @Nullable
    public HistoryViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller places the
     * returned root.
     */
    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the returned root is detached.
        return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, null, false, component);
    }

    public static FragmentHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of a fragment_history inflation; the overload below narrows the
     * base result with a cast.
     */
    @Deprecated
    public static FragmentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentHistoryBinding)bind(component, view, R.layout.fragment_history);
    }
}
