/*
 * Declares typed handles for every identified view of the item_search_dish layout, a nullable User
 * variable, and the static ways to get them. inflate creates the views from
 * R.layout.item_search_dish, and bind attaches to views already inflated. Both go through
 * ViewDataBinding, which returns an instance of a concrete subclass such as
 * ItemSearchDishBindingImpl. That subclass hands each view to the protected constructor and
 * supplies setHomeCategory, and getHomeCategory reads the stored value back.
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
 * Handles are final and assigned once in the constructor, so each one refers to the same view for
 * the life of the binding.
 */
public abstract class ItemSearchDishBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivComment;
    /**
     * Typed as SimpleDraweeView, so the layout must use that view type at this position.
     */
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivDishImage;
    @NonNull
    public final android.widget.ImageView ivFavourite;
    @NonNull
    public final android.widget.ImageView ivLike;
    @NonNull
    public final android.widget.ImageView ivMinus;
    @NonNull
    public final android.widget.ImageView ivPlus;
    @NonNull
    public final android.widget.ImageView ivShare;
    @NonNull
    public final android.widget.LinearLayout llAdd;
    @NonNull
    public final android.widget.RelativeLayout rlDiscountPrice;
    @NonNull
    public final android.widget.RelativeLayout rlRibbonDiscount;
    @NonNull
    public final android.widget.TextView tvActualPrice;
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
    public final android.widget.TextView tvDiscountPrice;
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
    public final android.widget.TextView tvSelectedItem;
    @NonNull
    public final android.widget.TextView tvShares;
    @NonNull
    public final android.widget.TextView tvTotalSold;
    @Bindable
    protected User mHomeCategory;

    /**
     * Parameter order is the contract with subclasses, which pass views positionally, so passing
     * two views in swapped order would wire the handles to the wrong views. _localFieldCount tells
     * ViewDataBinding how many observable fields to track, and the subclass here passes 0.
     */
    protected ItemSearchDishBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivComment
        , com.facebook.drawee.view.SimpleDraweeView ivDishImage
        , android.widget.ImageView ivFavourite
        , android.widget.ImageView ivLike
        , android.widget.ImageView ivMinus
        , android.widget.ImageView ivPlus
        , android.widget.ImageView ivShare
        , android.widget.LinearLayout llAdd
        , android.widget.RelativeLayout rlDiscountPrice
        , android.widget.RelativeLayout rlRibbonDiscount
        , android.widget.TextView tvActualPrice
        , android.widget.TextView tvComment
        , android.widget.TextView tvCookingTime
        , android.widget.TextView tvDelieveryTime
        , android.widget.TextView tvDeliveryType
        , android.widget.TextView tvDiscountName
        , android.widget.TextView tvDiscountPrice
        , android.widget.TextView tvDiscountPrice1
        , android.widget.TextView tvDishName
        , android.widget.ImageView tvDot
        , android.widget.TextView tvFavourite
        , android.widget.TextView tvLike
        , android.widget.TextView tvRating
        , android.widget.TextView tvSelectedItem
        , android.widget.TextView tvShares
        , android.widget.TextView tvTotalSold
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivComment = ivComment;
        this.ivDishImage = ivDishImage;
        this.ivFavourite = ivFavourite;
        this.ivLike = ivLike;
        this.ivMinus = ivMinus;
        this.ivPlus = ivPlus;
        this.ivShare = ivShare;
        this.llAdd = llAdd;
        this.rlDiscountPrice = rlDiscountPrice;
        this.rlRibbonDiscount = rlRibbonDiscount;
        this.tvActualPrice = tvActualPrice;
        this.tvComment = tvComment;
        this.tvCookingTime = tvCookingTime;
        this.tvDelieveryTime = tvDelieveryTime;
        this.tvDeliveryType = tvDeliveryType;
        this.tvDiscountName = tvDiscountName;
        this.tvDiscountPrice = tvDiscountPrice;
        this.tvDiscountPrice1 = tvDiscountPrice1;
        this.tvDishName = tvDishName;
        this.tvDot = tvDot;
        this.tvFavourite = tvFavourite;
        this.tvLike = tvLike;
        this.tvRating = tvRating;
        this.tvSelectedItem = tvSelectedItem;
        this.tvShares = tvShares;
        this.tvTotalSold = tvTotalSold;
    }
    /**
     * Each concrete binding decides what setting the variable does, such as whether it marks the
     * binding dirty.
     */
    public abstract void setHomeCategory(@Nullable User HomeCategory);
    @Nullable
    public User getHomeCategory() {
        return mHomeCategory;
    }
    @NonNull
    public static ItemSearchDishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSearchDishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSearchDishBinding>inflateInternal(inflater, R.layout.item_search_dish, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSearchDishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSearchDishBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemSearchDishBinding>inflateInternal(inflater, R.layout.item_search_dish, null, false, component);
    }
    public static ItemSearchDishBinding bind(@NonNull View view) {
        // For a view already inflated from item_search_dish: uses the default component and
        // returns the binding for that view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSearchDishBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the library produced a binding for R.layout.item_search_dish at that
        // view.
        return (ItemSearchDishBinding)bind(component, view, R.layout.item_search_dish);
    }
}
