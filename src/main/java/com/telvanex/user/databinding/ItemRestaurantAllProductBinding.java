/*
 * Abstract data binding for the item_restaurant_all_product layout. It exposes twenty-nine of its
 * views as public final fields, set once by the protected constructor, plus one bindable User
 * variable. Field types follow the layout: the dish image is a Fresco SimpleDraweeView, the two
 * discount blocks are RelativeLayouts, tvDot is an ImageView and viewHorizontal a plain View.
 * Every static inflate and bind factory ends in ViewDataBinding with
 * R.layout.item_restaurant_all_product. The concrete binding supplies the views and implements
 * setHomeCategory.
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

public abstract class ItemRestaurantAllProductBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivComment;

  /**
   * Typed as Fresco's SimpleDraweeView, so callers can reach its image-loading methods without a
   * cast.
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
   * An ImageView, although it sits among the TextView fields; TextView methods need a different
   * view.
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

  @NonNull
  public final TextView tvSold;

  /**
   * Declared as plain View, so only generic View calls such as setVisibility are available without
   * a cast.
   */
  @NonNull
  public final View viewHorizontal;

  /**
   * Protected so the concrete binding can assign it. It is null until setHomeCategory runs, and
   * getHomeCategory returns the last stored value.
   */
  @Bindable
  protected User mHomeCategory;

  /**
   * Each parameter is stored in the field of the same name, so the concrete binding must pass
   * views in exactly this order. Long same-typed runs, such as the TextViews from tvActualPrice to
   * tvDishName, mean a swapped pair still compiles but fills the wrong field.
   */
  protected ItemRestaurantAllProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivComment, SimpleDraweeView ivDishImage, ImageView ivFavourite,
      ImageView ivLike, ImageView ivMinus, ImageView ivPlus, ImageView ivShare,
      LinearLayout llAdd, LinearLayout llMain, RelativeLayout rlDiscountPrice,
      RelativeLayout rlRibbonDiscount, TextView tvActualPrice, TextView tvComment,
      TextView tvCookingTime, TextView tvDelieveryTime, TextView tvDeliveryType,
      TextView tvDiscountName, TextView tvDiscountPrice, TextView tvDiscountPrice1,
      TextView tvDishName, ImageView tvDot, TextView tvFavourite, TextView tvLike, TextView tvPrice,
      TextView tvRating, TextView tvSelectedItem, TextView tvShares, TextView tvSold,
      View viewHorizontal) {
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
    this.tvPrice = tvPrice;
    this.tvRating = tvRating;
    this.tvSelectedItem = tvSelectedItem;
    this.tvShares = tvShares;
    this.tvSold = tvSold;
    this.viewHorizontal = viewHorizontal;
  }

  /**
   * Implemented by the concrete binding, which for this layout only assigns mHomeCategory.
   */
  public abstract void setHomeCategory(@Nullable User HomeCategory);

  @Nullable
  public User getHomeCategory() {
    return mHomeCategory;
  }

  @NonNull
  public static ItemRestaurantAllProductBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemRestaurantAllProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type, so no cast is needed. The layout id selects which
    // binding ViewDataBinding builds.
    return ViewDataBinding.<ItemRestaurantAllProductBinding>inflateInternal(inflater, R.layout.item_restaurant_all_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRestaurantAllProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view gets no layout params from a container and stays
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemRestaurantAllProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRestaurantAllProductBinding>inflateInternal(inflater, R.layout.item_restaurant_all_product, null, false, component);
  }

  @NonNull
  public static ItemRestaurantAllProductBinding bind(@NonNull View view) {
    // For a view already inflated from item_restaurant_all_product; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemRestaurantAllProductBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so ViewDataBinding.bind returns the binding for
    // item_restaurant_all_product. The cast holds only when view came from that layout.
    return (ItemRestaurantAllProductBinding)bind(component, view, R.layout.item_restaurant_all_product);
  }
}
