/*
 * Gives typed access to the views of the item_category layout and creates them either by inflating
 * the layout or by binding a view that already exists. Each inflate and bind overload without a
 * component argument fetches DataBindingUtil's default component and hands it to the matching
 * deprecated overload. That overload passes R.layout.item_category to the ViewDataBinding helpers,
 * and the concrete subclass fills the single view field through the protected constructor.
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
 * View references for the item_category layout. The layout declares no variables.
 */
public abstract class ItemCategoryBinding extends ViewDataBinding {

    /**
     * Final, so it is set once in the constructor from the view the subclass maps under
     * tv_category_title.
     */
    @NonNull
    public final TextView tvCategoryTitle;

    protected ItemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvCategoryTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCategoryTitle = tvCategoryTitle;
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; with attachToRoot false the inflated view is measured against root's
        // layout params but not added to it.
        return ViewDataBinding.<ItemCategoryBinding>inflateInternal(inflater, R.layout.item_category, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attaching, the returned root carries no parent layout params
        // until the caller adds it to a container.
        return ViewDataBinding.<ItemCategoryBinding>inflateInternal(inflater, R.layout.item_category, null, false, component);
    }

    public static ItemCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCategoryBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemCategoryBinding)bind(component, view, R.layout.item_category);
    }
}
