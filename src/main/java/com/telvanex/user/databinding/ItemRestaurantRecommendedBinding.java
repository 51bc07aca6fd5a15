/*
 * Abstract data binding for the item_restaurant_recommended layout. It exposes twenty-seven of its
 * views as public final fields plus one bindable User variable. Its fields match the all-product
 * binding except that there is no llMain or viewHorizontal, and tvTotalSold stands where tvSold
 * does there. The constructor stores each view once. Every static inflate and bind factory ends in
 * ViewDataBinding with R.layout.item_restaurant_recommended, and a concrete subclass is expected
 * to supply the views and implement setHomeCategory.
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

public abstract class ItemRestaurantRecommendedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivComment;

  /**
   * Typed as Fresco's SimpleDraweeView, so its image-loading methods are reachable without a cast.
   */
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

  /**
   * The discount price area is a RelativeLayout container, not a text view; its text sits in the
   * discount TextView fields.
   */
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
   * An ImageView, although it sits among the TextView fields.
   */
  @NonNull
  public final ImageView tvDot;

  @NonNull
  public final TextView tvFavourite;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvSelectedItem;

  @NonNull
  public final TextView tvShares;

  /**
   * The only field with no same-named counterpart in the all-product binding, so code shared
   * between the two item layouts has to treat it separately.
   */
  @NonNull
  public final TextView tvTotalSold;

  /**
   * Protected so a subclass can assign it. It stays null until setHomeCategory stores a value, and
   * getHomeCategory returns that value, null included.
   */
  @Bindable
  protected User mHomeCategory;

  /**
   * Each parameter is stored in the field of the same name, so a subclass must pass views in
   * exactly this order. Same-typed runs, such as the five ImageViews from ivFavourite to ivShare,
   * mean a swapped pair still compiles but fills the wrong field.
   */
  protected ItemRestaurantRecommendedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivComment, SimpleDraweeView ivDishImage,
      ImageView ivFavourite, ImageView ivLike, ImageView ivMinus, ImageView ivPlus,
      ImageView ivShare, LinearLayout llAdd, RelativeLayout rlDiscountPrice,
      RelativeLayout rlRibbonDiscount, TextView tvActualPrice, TextView tvComment,
      TextView tvCookingTime, TextView tvDelieveryTime, TextView tvDeliveryType,
      TextView tvDiscountName, TextView tvDiscountPrice, TextView tvDiscountPrice1,
      TextView tvDishName, ImageView tvDot, TextView tvFavourite, TextView tvLike, TextView tvPrice,
      TextView tvRating, TextView tvSelectedItem, TextView tvShares, TextView tvTotalSold) {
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
    this.tvPrice = tvPrice;
    this.tvRating = tvRating;
    this.tvSelectedItem = tvSelectedItem;
    this.tvShares = tvShares;
    this.tvTotalSold = tvTotalSold;
  }

  /**
   * Left to the concrete subclass; this class only declares it and keeps the backing field.
   */
  public abstract void setHomeCategory(@Nullable User HomeCategory);

  @Nullable
  public User getHomeCategory() {
    return mHomeCategory;
  }

  @NonNull
  public static ItemRestaurantRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. root provides layout params, and when attachToRoot
    // is true the inflated view is also added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemRestaurantRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type, so no cast is needed.
    // R.layout.item_restaurant_recommended selects which binding ViewDataBinding returns.
    return ViewDataBinding.<ItemRestaurantRecommendedBinding>inflateInternal(inflater, R.layout.item_restaurant_recommended, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRestaurantRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemRestaurantRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRestaurantRecommendedBinding>inflateInternal(inflater, R.layout.item_restaurant_recommended, null, false, component);
  }

  @NonNull
  public static ItemRestaurantRecommendedBinding bind(@NonNull View view) {
    // For a view already inflated from item_restaurant_recommended; delegates with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemRestaurantRecommendedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so ViewDataBinding.bind returns the binding for
    // item_restaurant_recommended. The cast holds only when view was inflated from that layout.
    return (ItemRestaurantRecommendedBinding)bind(component, view, R.layout.item_restaurant_recommended);
  }
}
