/*
 * Wraps the item_credit layout in a binding that declares no view fields and exposes only the root
 * held by ViewDataBinding. The inflate and bind overloads without a component argument get
 * DataBindingUtil's default component. They forward it to the deprecated overloads, which pass
 * R.layout.item_credit to the ViewDataBinding helpers.
 */
package com.telvanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvanex.user.R;

/**
 * View references for the item_credit layout. The layout declares no variables.
 */
public abstract class ItemCreditBinding extends ViewDataBinding {

    /**
     * Only forwards to ViewDataBinding; the local field count is whatever the subclass passes.
     */
    protected ItemCreditBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemCreditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCreditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; with attachToRoot false the inflated view stays detached from it.
        return ViewDataBinding.<ItemCreditBinding>inflateInternal(inflater, R.layout.item_credit, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCreditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemCreditBinding>inflateInternal(inflater, R.layout.item_credit, null, false, component);
    }

    public static ItemCreditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCreditBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, which holds when the view came from item_credit.
        return (ItemCreditBinding)bind(component, view, R.layout.item_credit);
    }
}
