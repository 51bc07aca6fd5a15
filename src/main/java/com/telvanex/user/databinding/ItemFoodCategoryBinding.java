/*
 * Exposes the views of the item_food_category layout as typed public fields, along with one
 * bindable User reference. Static factories either inflate that layout or attach to a view that is
 * already inflated. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_food_category, and uses DataBindingUtil's default
 * component when none is passed. The concrete subclass passes the located views to the constructor
 * and implements setHomeCategory, and getHomeCategory returns whatever that setter last stored.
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
 * The protected constructor receives views that are already located; the static inflate and bind
 * methods below are the public way to get an instance.
 */
public abstract class ItemFoodCategoryBinding extends ViewDataBinding {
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
   * Typed as an ImageView despite its tv prefix, so callers must treat it as an image and cannot
   * set text on it.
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
   * Held only as a plain View, so whatever widget the layout declares at this ID is reachable here
   * only through View methods.
   */
  @NonNull
  public final View view;

  /**
   * Bindable variable shared with the subclass: setHomeCategory writes it, getHomeCategory reads
   * it, and it stays null until a User is set.
   */
  @Bindable
  protected User mHomeCategory;

  /**
   * The base constructor first registers the root and the count of observable local fields, and
   * then each view is stored. Many parameters share a type, so a caller that swapped two of them
   * would still compile and would bind the wrong views.
   */
  protected ItemFoodCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivComment, SimpleDraweeView ivDishImage, ImageView ivFavourite, ImageView ivLike,
      ImageView ivMinus, ImageView ivPlus, ImageView ivShare, LinearLayout llAdd,
      LinearLayout llMain, RelativeLayout rlDiscountPrice, RelativeLayout rlRibbonDiscount,
      TextView tvActualPrice, TextView tvComment, TextView tvCookingTime, TextView tvDelieveryTime,
      TextView tvDeliveryType, TextView tvDiscountName, TextView tvDiscountPrice,
      TextView tvDiscountPrice1, TextView tvDishName, ImageView tvDot, TextView tvFavourite,
      TextView tvLike, TextView tvRating, TextView tvSelectedItem, TextView tvShares,
      TextView tvTotalSold, View view) {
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
   * Implemented by the subclass; null is accepted, and getHomeCategory then returns null.
   */
  public abstract void setHomeCategory(@Nullable User homeCategory);

  @Nullable
  public User getHomeCategory() {
    return mHomeCategory;
  }

  @NonNull
  public static ItemFoodCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFoodCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; when false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemFoodCategoryBinding>inflateInternal(inflater, R.layout.item_food_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFoodCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFoodCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view has no parent and no
    // parent-derived layout parameters.
    return ViewDataBinding.<ItemFoodCategoryBinding>inflateInternal(inflater, R.layout.item_food_category, null, false, component);
  }

  @NonNull
  public static ItemFoodCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFoodCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from item_food_category and casts it to
    // this type.
    return (ItemFoodCategoryBinding)bind(component, view, R.layout.item_food_category);
  }
}
