/*
 * Holds the views of the item_all layout as typed fields, plus one bindable User slot called
 * homeCategory. The static inflate and bind helpers all pass through ViewDataBinding with
 * R.layout.item_all. That step finds every view once and hands back an ItemAllBindingImpl with the
 * fields already filled. Callers read the public fields directly rather than searching the view
 * tree. Data goes in through setHomeCategory, which the subclass implements; the value is kept in
 * the field declared here.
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
 * Abstract so that only the subclass decides how views are located and what a rebind does. Every
 * field below is assigned once in the constructor and never changes after that.
 */
public abstract class ItemAllBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivComment;

    @NonNull
    public final SimpleDraweeView ivDishImage;

    @NonNull
    public final ImageView ivFavourite;

    @NonNull
    public final ImageView ivLike;

    @NonNull
    public final ImageView ivMinus;

    @NonNull
    public final ImageView ivPlus;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final LinearLayout llAdd;

    @NonNull
    public final LinearLayout llMain;

    @NonNull
    public final RelativeLayout rlDiscountPrice;

    @NonNull
    public final RelativeLayout rlRibbonDiscount;

    @NonNull
    public final TextView tvActualPrice;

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
    public final TextView tvDiscountPrice;

    @NonNull
    public final TextView tvDiscountPrice1;

    @NonNull
    public final TextView tvDishName;

    /**
     * Despite its tv prefix this field is an ImageView, so any code that treats it as a TextView
     * will not compile.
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
    public final TextView tvSelectedItem;

    @NonNull
    public final TextView tvShares;

    @NonNull
    public final TextView tvTotalSold;

    /**
     * Holds the view whose id is R.id.view and is typed only as a plain View, so callers must cast
     * it before using anything more specific.
     */
    @NonNull
    public final View view;

    /**
     * Holds the last value passed to setHomeCategory. It starts as null, and getHomeCategory
     * returns it as is.
     */
    @Bindable
    protected User mHomeCategory;

    /**
     * _localFieldCount is how many observable fields the binding watches, and the subclass passes
     * 0. The view arguments follow the field order above, so any change to that order must be
     * matched in the subclass's casts of its bindings array.
     */
    protected ItemAllBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivComment, SimpleDraweeView ivDishImage, ImageView ivFavourite,
        ImageView ivLike, ImageView ivMinus, ImageView ivPlus, ImageView ivShare,
        LinearLayout llAdd, LinearLayout llMain, RelativeLayout rlDiscountPrice,
        RelativeLayout rlRibbonDiscount, TextView tvActualPrice, TextView tvComment,
        TextView tvCookingTime, TextView tvDelieveryTime, TextView tvDeliveryType,
        TextView tvDiscountName, TextView tvDiscountPrice, TextView tvDiscountPrice1,
        TextView tvDishName, ImageView tvDot, TextView tvFavourite, TextView tvLike,
        TextView tvRating, TextView tvSelectedItem, TextView tvShares, TextView tvTotalSold,
        View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivComment = ivComment;
        this.ivDishImage = ivDishImage;
        this.ivFavourite = ivFavourite;
        this.ivLike = ivLike;
        this.ivMinus = ivMinus;
        this.ivPlus = ivPlus;
        this.ivShare = ivShare;
        this.llAdd = llAdd;
        this.llMain = llMain;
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
        this.view = view;
    }

    /**
     * Accepts any User or null; the subclass decides what storing it triggers.
     */
    public abstract void setHomeCategory(@Nullable User homeCategory);

    @Nullable
    public User getHomeCategory() {
        return mHomeCategory;
    }

    /**
     * Uses the default binding component. With attachToRoot true the new row is added to root;
     * otherwise root only supplies layout parameters and may be null.
     */
    @NonNull
    public static ItemAllBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.item_all and returns its binding. The component, which may be null, is
     * handed to the new binding.
     */
    @NonNull
    @Deprecated
    public static ItemAllBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemAllBinding>inflateInternal(inflater, R.layout.item_all, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the row is not attached and gets no layout parameters from a
     * container.
     */
    @NonNull
    public static ItemAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemAllBinding>inflateInternal(inflater, R.layout.item_all, null, false, component);
    }

    /**
     * Wraps a view that is already inflated, using the default component. The view must be the
     * root of item_all, because the result is cast to ItemAllBinding.
     */
    public static ItemAllBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAllBinding bind(@NonNull View view, @Nullable Object component) {
        // Routes through the library's bind, which reuses a binding already stored on the view if
        // it has one.
        return (ItemAllBinding)bind(component, view, R.layout.item_all);
    }
}
