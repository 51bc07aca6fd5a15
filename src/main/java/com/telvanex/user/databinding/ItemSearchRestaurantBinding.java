/*
 * Declares typed handles for the identified views of the item_search_restaurant layout, including
 * a handle typed only as View, plus a nullable User variable. The static inflate methods build the
 * views from R.layout.item_search_restaurant, and bind wraps views already inflated. Both go
 * through ViewDataBinding, which returns a concrete subclass such as
 * ItemSearchRestaurantBindingImpl. That subclass passes each view to the protected constructor and
 * supplies setHomeCategory, while getHomeCategory reads the stored value.
 */
package com.telvanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvanex.user.R;
import com.telvanex.user.data.db.entities.User;

/**
 * Every handle is final and assigned once, so it refers to the same view for as long as the
 * binding exists.
 */
public abstract class ItemSearchRestaurantBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivComment;
    /**
     * Typed as SimpleDraweeView, so the layout must use that view type here.
     */
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivDishImage;
    @NonNull
    public final android.widget.ImageView ivFavourite;
    @NonNull
    public final android.widget.ImageView ivLike;
    @NonNull
    public final android.widget.ImageView ivShare;
    @NonNull
    public final android.widget.LinearLayout llMain;
    @NonNull
    public final android.widget.RelativeLayout relativeClosedRestView;
    @NonNull
    public final android.widget.RelativeLayout rlRibbonDiscount;
    @NonNull
    public final android.widget.TextView tvComment;
    @NonNull
    public final android.widget.TextView tvCookingTime;
    @NonNull
    public final android.widget.TextView tvDelieveryTime;
    @NonNull
    public final android.widget.TextView tvDeliveryType;
    @NonNull
    public final android.widget.TextView tvDiscountName;
    @NonNull
    public final android.widget.TextView tvDiscountPrice1;
    @NonNull
    public final android.widget.TextView tvDishName;
    /**
     * Declared as an ImageView, not a TextView.
     */
    @NonNull
    public final android.widget.ImageView tvDot;
    @NonNull
    public final android.widget.TextView tvFavourite;
    @NonNull
    public final android.widget.TextView tvLike;
    @NonNull
    public final android.widget.TextView tvRating;
    @NonNull
    public final android.widget.TextView tvRestaurantDescription;
    @NonNull
    public final android.widget.TextView tvShares;
    @NonNull
    public final android.widget.TextView tvTotalSold;
    /**
     * Typed only as View, so callers get no widget-specific methods without a cast.
     */
    @NonNull
    public final View view;
    @Bindable
    protected User mHomeCategory;

    /**
     * Views arrive positionally in this order, so a subclass passing them in another order would
     * wire handles to the wrong views. _localFieldCount sizes the observable-field tracking in
     * ViewDataBinding.
     */
    protected ItemSearchRestaurantBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivComment
        , com.facebook.drawee.view.SimpleDraweeView ivDishImage
        , android.widget.ImageView ivFavourite
        , android.widget.ImageView ivLike
        , android.widget.ImageView ivShare
        , android.widget.LinearLayout llMain
        , android.widget.RelativeLayout relativeClosedRestView
        , android.widget.RelativeLayout rlRibbonDiscount
        , android.widget.TextView tvComment
        , android.widget.TextView tvCookingTime
        , android.widget.TextView tvDelieveryTime
        , android.widget.TextView tvDeliveryType
        , android.widget.TextView tvDiscountName
        , android.widget.TextView tvDiscountPrice1
        , android.widget.TextView tvDishName
        , android.widget.ImageView tvDot
        , android.widget.TextView tvFavourite
        , android.widget.TextView tvLike
        , android.widget.TextView tvRating
        , android.widget.TextView tvRestaurantDescription
        , android.widget.TextView tvShares
        , android.widget.TextView tvTotalSold
        , View view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivComment = ivComment;
        this.ivDishImage = ivDishImage;
        this.ivFavourite = ivFavourite;
        this.ivLike = ivLike;
        this.ivShare = ivShare;
        this.llMain = llMain;
        this.relativeClosedRestView = relativeClosedRestView;
        this.rlRibbonDiscount = rlRibbonDiscount;
        this.tvComment = tvComment;
        this.tvCookingTime = tvCookingTime;
        this.tvDelieveryTime = tvDelieveryTime;
        this.tvDeliveryType = tvDeliveryType;
        this.tvDiscountName = tvDiscountName;
        this.tvDiscountPrice1 = tvDiscountPrice1;
        this.tvDishName = tvDishName;
        this.tvDot = tvDot;
        this.tvFavourite = tvFavourite;
        this.tvLike = tvLike;
        this.tvRating = tvRating;
        this.tvRestaurantDescription = tvRestaurantDescription;
        this.tvShares = tvShares;
        this.tvTotalSold = tvTotalSold;
        this.view = view;
    }
    /**
     * The concrete binding defines the effect of setting the variable, such as whether it marks
     * itself dirty.
     */
    public abstract void setHomeCategory(@Nullable User HomeCategory);
    @Nullable
    public User getHomeCategory() {
        return mHomeCategory;
    }
    @NonNull
    public static ItemSearchRestaurantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSearchRestaurantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSearchRestaurantBinding>inflateInternal(inflater, R.layout.item_search_restaurant, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSearchRestaurantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSearchRestaurantBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemSearchRestaurantBinding>inflateInternal(inflater, R.layout.item_search_restaurant, null, false, component);
    }
    public static ItemSearchRestaurantBinding bind(@NonNull View view) {
        // Wraps a view already inflated from item_search_restaurant, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSearchRestaurantBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from R.layout.item_search_restaurant.
        return (ItemSearchRestaurantBinding)bind(component, view, R.layout.item_search_restaurant);
    }
}
