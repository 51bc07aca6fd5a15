/*
 * Declares typed handles for the credit screen layout, R.layout.activity_credit, and the static
 * methods that inflate or bind it. Every inflate and bind overload ends in a ViewDataBinding call
 * that creates the concrete subclass and passes the located views to the protected constructor.
 * That constructor stores them in public final fields. Like the change-language binding, it
 * carries an InviteDetailViewModel in mViewmodel, read through getViewmodel and set by the
 * subclass.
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

import com.telvanex.user.R;
import com.telvanex.user.ui.viewmodel.InviteDetailViewModel;

public abstract class ActivityCreditBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivReward;
    /**
     * A RecyclerView, so it shows nothing until its user attaches an adapter and a layout manager.
     */
    @NonNull
    public final RecyclerView rvInviteList;
    @NonNull
    public final TextView tvAddCredit;
    @NonNull
    public final TextView tvCreditPrice;
    @NonNull
    public final TextView tvCurrentBalance;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvTopUpHistory;

    /**
     * Null until setViewmodel is called on the subclass. Protected so that only binding classes
     * can write it.
     */
    @Bindable
    protected InviteDetailViewModel mViewmodel;

    /**
     * Views are stored in argument order without null checks, so callers must match each view to
     * its parameter.
     */
    protected ActivityCreditBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBack, ImageView ivReward, RecyclerView rvInviteList, TextView tvAddCredit,
        TextView tvCreditPrice, TextView tvCurrentBalance, TextView tvNoData, TextView tvTopUpHistory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivReward = ivReward;
        this.rvInviteList = rvInviteList;
        this.tvAddCredit = tvAddCredit;
        this.tvCreditPrice = tvCreditPrice;
        this.tvCurrentBalance = tvCurrentBalance;
        this.tvNoData = tvNoData;
        this.tvTopUpHistory = tvTopUpHistory;
    }

    public abstract void setViewmodel(@Nullable InviteDetailViewModel viewmodel);

    @Nullable
    public InviteDetailViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ActivityCreditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCreditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated views join root, and the result still wraps the
        // layout's own top view.
        return ViewDataBinding.<ActivityCreditBinding>inflateInternal(inflater, R.layout.activity_credit, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCreditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCreditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityCreditBinding>inflateInternal(inflater, R.layout.activity_credit, null, false, component);
    }

    public static ActivityCreditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCreditBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class. The cast assumes view was inflated from
        // activity_credit.
        return (ActivityCreditBinding)bind(component, view, R.layout.activity_credit);
    }
}
