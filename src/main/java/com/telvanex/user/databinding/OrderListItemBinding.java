/*
 * Holds typed references to five views of the order_list_item layout, an ImageView and four
 * TextViews, which a subclass sets once through the protected constructor. inflate builds a new
 * tree and bind wraps one already inflated. Overloads without a component pass DataBindingUtil's
 * default component, null unless the app set one, to the deprecated forms.
 */
package com.telvanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvanex.user.R;

/**
 * View references for the order_list_item layout. The layout declares no variables.
 */
public abstract class OrderListItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivProductImage;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPriceOriginal;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvtoppings;

    /**
     * Parameters run in name order, from ivProductImage through tvtoppings. The four TextViews
     * share a type, so a swapped argument would still compile.
     */
    protected OrderListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivProductImage
        , TextView tvPrice
        , TextView tvPriceOriginal
        , TextView tvProductName
        , TextView tvtoppings) {
        // _localFieldCount tells ViewDataBinding how many observed fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivProductImage = ivProductImage;
        this.tvPrice = tvPrice;
        this.tvPriceOriginal = tvPriceOriginal;
        this.tvProductName = tvProductName;
        this.tvtoppings = tvtoppings;
    }

    @NonNull
    public static OrderListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, a non-null root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<OrderListItemBinding>inflateInternal(inflater, R.layout.order_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static OrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate with a null parent and no attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, no parent layout params are applied.
        return ViewDataBinding.<OrderListItemBinding>inflateInternal(inflater, R.layout.order_list_item, null, false, component);
    }

    public static OrderListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from order_list_item.
        return (OrderListItemBinding)bind(component, view, R.layout.order_list_item);
    }
}
