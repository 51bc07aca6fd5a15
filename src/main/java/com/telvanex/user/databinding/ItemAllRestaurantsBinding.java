/*
 * Holds the views of the item_all_restaurants layout as typed fields, plus the same bindable User
 * slot, homeCategory. The static inflate and bind helpers go through ViewDataBinding with
 * R.layout.item_all_restaurants, which builds an ItemAllRestaurantsBindingImpl with every field
 * filled. The layout shares many ids with item_all. It adds a closed-restaurant overlay, an image
 * container, a time row and a description text, and it has none of the quantity or price-strip
 * views. Data enters through setHomeCategory, which the subclass implements.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.telvanex.user.R;
import com.telvanex.user.data.db.entities.User;

/**
 * Abstract so that the subclass owns view lookup and rebinding. All fields are final and set
 * exactly once by the constructor.
 */
public abstract class ItemAllRestaurantsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivComment;

    @NonNull
    public final SimpleDraweeView ivDishImage;

    @NonNull
    public final ImageView ivFavourite;

    @NonNull
    public final ImageView ivLike;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final LinearLayout linearTime;

    @NonNull
    public final LinearLayout llMain;

    /**
     * Filled from slot 1 of the subclass's bindings array. That slot has no entry in the id table,
     * so mapBindings finds this view by its layout tag.
     */
    @NonNull
    public final RelativeLayout relativeClosedRestView;

    @NonNull
    public final RelativeLayout relativeImage;

    @NonNull
    public final RelativeLayout rlRibbonDiscount;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvCookingTime;

    @NonNull
    public final TextView tvDelieveryTime;

    @NonNull
    public final TextView tvDeliveryType;

    @NonNull
    public final TextView tvDiscountName;

    @NonNull
    public final TextView tvDiscountPrice1;

    @NonNull
    public final TextView tvDishName;

    /**
     * Typed as an ImageView even though its name starts with tv, so TextView methods are not
     * available on it.
     */
    @NonNull
    public final ImageView tvDot;

    @NonNull
    public final TextView tvFavourite;

    @NonNull
    public final TextView tvLike;

    @NonNull
    public final TextView tvRating;

    @NonNull
    public final TextView tvRestaurantDescription;

    @NonNull
    public final TextView tvShares;

    @NonNull
    public final TextView tvTotalSold;

    /**
     * Holds the view whose id is R.id.view, typed only as View.
     */
    @NonNull
    public final View view;

    /**
     * Starts as null and holds whatever setHomeCategory last stored; getHomeCategory reads it back
     * with no copy or check.
     */
    @Bindable
    protected User mHomeCategory;

    /**
     * The subclass passes 0 for _localFieldCount because it watches no observable fields. The view
     * arguments follow the field order above, and the subclass's casts must follow the same order.
     */
    protected ItemAllRestaurantsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivComment, SimpleDraweeView ivDishImage, ImageView ivFavourite,
        ImageView ivLike, ImageView ivShare, LinearLayout linearTime, LinearLayout llMain,
        RelativeLayout relativeClosedRestView, RelativeLayout relativeImage,
        RelativeLayout rlRibbonDiscount, TextView tvComment, TextView tvCookingTime,
        TextView tvDelieveryTime, TextView tvDeliveryType, TextView tvDiscountName,
        TextView tvDiscountPrice1, TextView tvDishName, ImageView tvDot, TextView tvFavourite,
        TextView tvLike, TextView tvRating, TextView tvRestaurantDescription, TextView tvShares,
        TextView tvTotalSold, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivComment = ivComment;
        this.ivDishImage = ivDishImage;
        this.ivFavourite = ivFavourite;
        this.ivLike = ivLike;
        this.ivShare = ivShare;
        this.linearTime = linearTime;
        this.llMain = llMain;
        this.relativeClosedRestView = relativeClosedRestView;
        this.relativeImage = relativeImage;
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
     * The subclass's override only stores the value, and null is accepted.
     */
    public abstract void setHomeCategory(@Nullable User homeCategory);

    @Nullable
    public User getHomeCategory() {
        return mHomeCategory;
    }

    /**
     * Uses the default component. When attachToRoot is false, root only supplies layout parameters
     * for the new row.
     */
    @NonNull
    public static ItemAllRestaurantsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.item_all_restaurants and passes the component, which may be null, to the
     * new binding.
     */
    @NonNull
    @Deprecated
    public static ItemAllRestaurantsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemAllRestaurantsBinding>inflateInternal(inflater, R.layout.item_all_restaurants, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the row is neither attached nor given a parent's layout
     * parameters.
     */
    @NonNull
    public static ItemAllRestaurantsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAllRestaurantsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemAllRestaurantsBinding>inflateInternal(inflater, R.layout.item_all_restaurants, null, false, component);
    }

    /**
     * Turns an already inflated root of item_all_restaurants into its binding, using the default
     * component.
     */
    public static ItemAllRestaurantsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAllRestaurantsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only succeeds when the view's layout is item_all_restaurants. A binding already
        // stored on the view is returned instead of a new one.
        return (ItemAllRestaurantsBinding)bind(component, view, R.layout.item_all_restaurants);
    }
}
