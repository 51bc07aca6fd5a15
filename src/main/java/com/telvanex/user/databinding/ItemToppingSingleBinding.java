/*
 * Holds typed references to three views of the item_topping_single layout, two LinearLayouts and a
 * TextView, which a subclass sets once through the protected constructor. inflate builds a new
 * tree and bind wraps one already inflated. Overloads without a component pass DataBindingUtil's
 * default component, null unless the app set one, to the deprecated forms.
 */
package com.telvanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvanex.user.R;

/**
 * View references for the item_topping_single layout. The layout declares no variables.
 */
public abstract class ItemToppingSingleBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llName;

    @NonNull
    public final LinearLayout llPrice;

    @NonNull
    public final TextView tvName;

    /**
     * The order is llName, llPrice, tvName. llName and llPrice share a type, so a caller who
     * swapped them would still compile.
     */
    protected ItemToppingSingleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llName
        , LinearLayout llPrice
        , TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llName = llName;
        this.llPrice = llPrice;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemToppingSingleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, a non-null root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemToppingSingleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemToppingSingleBinding>inflateInternal(inflater, R.layout.item_topping_single, root, attachToRoot, component);
    }

    @NonNull
    public static ItemToppingSingleBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate with a null parent and no attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemToppingSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, no parent layout params are applied.
        return ViewDataBinding.<ItemToppingSingleBinding>inflateInternal(inflater, R.layout.item_topping_single, null, false, component);
    }

    public static ItemToppingSingleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemToppingSingleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_topping_single.
        return (ItemToppingSingleBinding)bind(component, view, R.layout.item_topping_single);
    }
}
