/*
 * Exposes four text views of the item_my_wallet layout as final fields, which the concrete
 * subclass fills through the protected constructor. The inflate and bind overloads without a
 * component argument fetch DataBindingUtil's default component. They forward it to the deprecated
 * overloads, which pass R.layout.item_my_wallet to the ViewDataBinding helpers.
 */
package com.telvanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvanex.user.R;

/**
 * View references for the item_my_wallet layout. The layout declares no variables.
 */
public abstract class ItemMyWalletBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvCreditAmount;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvTopUp;

    @NonNull
    public final TextView tvTopUpValue;

    /**
     * All four parameters are TextViews and are matched by position alone, so swapping two would
     * compile and show text in the wrong view.
     */
    protected ItemMyWalletBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvCreditAmount
        , TextView tvDate
        , TextView tvTopUp
        , TextView tvTopUpValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCreditAmount = tvCreditAmount;
        this.tvDate = tvDate;
        this.tvTopUp = tvTopUp;
        this.tvTopUpValue = tvTopUpValue;
    }

    @NonNull
    public static ItemMyWalletBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMyWalletBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; when attachToRoot is false the inflated view is not added to it.
        return ViewDataBinding.<ItemMyWalletBinding>inflateInternal(inflater, R.layout.item_my_wallet, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMyWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view gets no parent layout params and stays detached.
        return ViewDataBinding.<ItemMyWalletBinding>inflateInternal(inflater, R.layout.item_my_wallet, null, false, component);
    }

    public static ItemMyWalletBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMyWalletBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the helper's result; a view from another layout would not give this type.
        return (ItemMyWalletBinding)bind(component, view, R.layout.item_my_wallet);
    }
}
