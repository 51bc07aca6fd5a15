/*
 * Typed holder for the activity_add_credit layout. It keeps final references to four of its views
 * and the bound InviteDetailViewModel. The static inflate overloads build a new view tree from the
 * layout, while bind wraps a view that already holds it. All of them go through ViewDataBinding
 * with R.layout.activity_add_credit.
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

/**
 * View references for the activity_add_credit layout, plus the bound InviteDetailViewModel.
 */
public abstract class ActivityAddCreditBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivReward;

    @NonNull
    public final RecyclerView rvInviteList;

    @NonNull
    public final TextView tvNoData;

    /**
     * Filled by setViewmodel in the subclass. getViewmodel returns null until then.
     */
    @Bindable
    protected InviteDetailViewModel mViewmodel;

    /**
     * Takes the views already found in the tree and stores each one once. _localFieldCount is
     * passed on to ViewDataBinding unchanged.
     */
    protected ActivityAddCreditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , ImageView ivReward
        , RecyclerView rvInviteList
        , TextView tvNoData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivReward = ivReward;
        this.rvInviteList = rvInviteList;
        this.tvNoData = tvNoData;
    }

    public abstract void setViewmodel(@Nullable InviteDetailViewModel viewmodel);

    @Nullable
    public InviteDetailViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ActivityAddCreditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, so callers without their own binding component can
        // use this overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddCreditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddCreditBinding>inflateInternal(inflater, R.layout.activity_add_credit, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddCreditBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout's root is inflated unattached, so its layout_ attributes are
        // not resolved against any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddCreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddCreditBinding>inflateInternal(inflater, R.layout.activity_add_credit, null, false, component);
    }

    public static ActivityAddCreditBinding bind(@NonNull View view) {
        // Wraps a view already inflated from activity_add_credit instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddCreditBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAddCreditBinding)bind(component, view, R.layout.activity_add_credit);
    }
}
