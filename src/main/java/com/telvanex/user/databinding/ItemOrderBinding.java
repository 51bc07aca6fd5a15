/*
 * Exposes ten views of the item_order layout, one linear layout and nine text views, as final
 * fields. The protected constructor sets these once from views the concrete subclass finds. Each
 * inflate and bind overload without a component argument fetches DataBindingUtil's default
 * component and forwards to the matching deprecated overload. That overload passes
 * R.layout.item_order to the ViewDataBinding helpers to inflate or bind.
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
 * View references for the item_order layout. The layout declares no variables.
 */
public abstract class ItemOrderBinding extends ViewDataBinding {

    /**
     * The only field that is not a TextView.
     */
    @NonNull
    public final LinearLayout llOrderAgain;

    @NonNull
    public final TextView orderStatus;

    @NonNull
    public final TextView resDescription;

    @NonNull
    public final TextView totalQuantity;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDriverName;

    @NonNull
    public final TextView tvOrderId;

    @NonNull
    public final TextView tvOrderTotelPrice;

    @NonNull
    public final TextView tvRestaurantName;

    @NonNull
    public final TextView tvUserAddress;

    /**
     * Nine TextView parameters follow llOrderAgain and are matched purely by position, so two
     * swapped arguments would compile and bind the wrong views.
     */
    protected ItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llOrderAgain
        , TextView orderStatus
        , TextView resDescription
        , TextView totalQuantity
        , TextView tvDate
        , TextView tvDriverName
        , TextView tvOrderId
        , TextView tvOrderTotelPrice
        , TextView tvRestaurantName
        , TextView tvUserAddress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llOrderAgain = llOrderAgain;
        this.orderStatus = orderStatus;
        this.resDescription = resDescription;
        this.totalQuantity = totalQuantity;
        this.tvDate = tvDate;
        this.tvDriverName = tvDriverName;
        this.tvOrderId = tvOrderId;
        this.tvOrderTotelPrice = tvOrderTotelPrice;
        this.tvRestaurantName = tvRestaurantName;
        this.tvUserAddress = tvUserAddress;
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; attachToRoot chooses whether the new view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, root, attachToRoot, component);
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the parentless deprecated overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the view stays detached and gets no parent layout params.
        return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, null, false, component);
    }

    public static ItemOrderBinding bind(@NonNull View view) {
        // Uses the default component; the deprecated overload does the lookup and the cast.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds when the view was inflated from item_order.
        return (ItemOrderBinding)bind(component, view, R.layout.item_order);
    }
}
