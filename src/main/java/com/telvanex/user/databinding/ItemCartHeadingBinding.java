/*
 * Holds the views of the item_cart_heading layout as typed fields, plus a bindable Restaurants
 * slot called cartdata. The views include a RecyclerView for the cart's item rows. Every inflate
 * and bind helper goes through ViewDataBinding with R.layout.item_cart_heading, so the returned
 * binding arrives with all seven view fields filled. The value set through setCartdata is kept
 * here and read back by getCartdata.
 */
package com.telvanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvanex.user.R;
import com.telvanex.user.data.network.responses.dashboard.Restaurants;

/**
 * Abstract: the subclass implements setCartdata and decides how views are looked up.
 */
public abstract class ItemCartHeadingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final LinearLayout llNeedMore;

    @NonNull
    public final RelativeLayout rlMore;

    @NonNull
    public final RecyclerView rvCartItem;

    @NonNull
    public final TextView tvCount;

    /**
     * Holds an ImageView despite the tv prefix.
     */
    @NonNull
    public final ImageView tvGoToRestaurantMenu;

    @NonNull
    public final TextView tvRestaurantName;

    /**
     * Starts as null and holds the last value set through setCartdata.
     */
    @Bindable
    protected Restaurants mCartdata;

    /**
     * The view arguments are stored in the order they arrive, so callers of this constructor must
     * keep them in this same order.
     */
    protected ItemCartHeadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivMore, LinearLayout llNeedMore, RelativeLayout rlMore, RecyclerView rvCartItem,
        TextView tvCount, ImageView tvGoToRestaurantMenu, TextView tvRestaurantName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMore = ivMore;
        this.llNeedMore = llNeedMore;
        this.rlMore = rlMore;
        this.rvCartItem = rvCartItem;
        this.tvCount = tvCount;
        this.tvGoToRestaurantMenu = tvGoToRestaurantMenu;
        this.tvRestaurantName = tvRestaurantName;
    }

    public abstract void setCartdata(@Nullable Restaurants cartdata);

    @Nullable
    public Restaurants getCartdata() {
        return mCartdata;
    }

    /**
     * Uses the default component. With attachToRoot false, root only supplies layout parameters.
     */
    @NonNull
    public static ItemCartHeadingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCartHeadingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCartHeadingBinding>inflateInternal(inflater, R.layout.item_cart_heading, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCartHeadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, passing the component, which may be null.
     */
    @NonNull
    @Deprecated
    public static ItemCartHeadingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemCartHeadingBinding>inflateInternal(inflater, R.layout.item_cart_heading, null, false, component);
    }

    /**
     * Binds an already inflated item_cart_heading root. The cast fails if the view came from any
     * other layout.
     */
    public static ItemCartHeadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCartHeadingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemCartHeadingBinding)bind(component, view, R.layout.item_cart_heading);
    }
}
