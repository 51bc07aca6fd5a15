/*
 * Holds typed references to the views of the item_home_top_restaurant layout and one bindable
 * User, and offers the static entry points that build such a binding. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with that layout id, while bind wraps a view that is already
 * inflated. The concrete subclass chosen by the data binding library finds each view and passes it
 * to the protected constructor. Callers read the public view fields after inflation and hand data
 * over through setHomeCategory, which the subclass implements.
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
 * Abstract so that the concrete binding for this layout supplies setHomeCategory and the binding
 * pass; every view field is final and set once in the constructor.
 */
public abstract class ItemHomeTopRestaurantBinding extends ViewDataBinding {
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
  public final LinearLayout llMain;

  @NonNull
  public final RelativeLayout relativeClosedRestView;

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
   * Declared as an ImageView even though its name starts with tv, so TextView methods do not apply
   * to it.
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
   * Typed only as the base View class, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View view;

  /**
   * Backing field for the homeCategory variable. The subclass writes it and getHomeCategory reads
   * it; it stays null until a value is set.
   */
  @Bindable
  protected User mHomeCategory;

  /**
   * The view parameters come in alphabetical field order, not layout order, and the subclass must
   * pass them in exactly this order. Many share a type, so swapping two TextViews would compile
   * but wire the wrong view to a field.
   */
  protected ItemHomeTopRestaurantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivComment, SimpleDraweeView ivDishImage, ImageView ivFavourite, ImageView ivLike,
      ImageView ivShare, LinearLayout llMain, RelativeLayout relativeClosedRestView,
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
   * Implemented by the concrete binding; null is allowed.
   */
  public abstract void setHomeCategory(@Nullable User homeCategory);

  /**
   * Returns the last stored User, or null if none has been set.
   */
  @Nullable
  public User getHomeCategory() {
    return mHomeCategory;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the new view is not added to it.
   */
  @NonNull
  public static ItemHomeTopRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload that does the actual inflation of item_home_top_restaurant and returns the typed
   * binding.
   */
  @NonNull
  @Deprecated
  public static ItemHomeTopRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeTopRestaurantBinding>inflateInternal(inflater, R.layout.item_home_top_restaurant, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no container layout parameters until it is
   * added somewhere.
   */
  @NonNull
  public static ItemHomeTopRestaurantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeTopRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<ItemHomeTopRestaurantBinding>inflateInternal(inflater, R.layout.item_home_top_restaurant, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_home_top_restaurant, using the default component.
   */
  public static ItemHomeTopRestaurantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeTopRestaurantBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from item_home_top_restaurant.
    return (ItemHomeTopRestaurantBinding)bind(component, view, R.layout.item_home_top_restaurant);
  }
}
