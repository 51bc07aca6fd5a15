/*
 * Declares the typed view holder for the item_favourite_food layout: 28 final view references, set
 * once by the constructor, and one bindable User variable. The static inflate and bind methods
 * reach the library through ViewDataBinding, with the overloads that take no component filling in
 * DataBindingUtil.getDefaultComponent(). The field set matches the similar-dish holder except that
 * the last view is named view instead of viewHorizontal. A concrete subclass implements
 * setHomeCategory and passes views to the constructor in its alphabetical parameter order.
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

public abstract class ItemFavouriteFoodBinding extends ViewDataBinding {
  /**
   * Every view field is assigned exactly once in the constructor and marked non-null, so it can be
   * read at any time after construction.
   */
  @NonNull
  public final ImageView ivComment;

  /**
   * Typed as SimpleDraweeView, Fresco's image view; the element at this id in item_favourite_food
   * must be of that class for the cast to succeed.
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
   * An ImageView, unlike most tv fields here, so the element at this id must be an ImageView.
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
   * Held as a plain View, so any view class at this id fits.
   */
  @NonNull
  public final View view;

  @Bindable
  protected User mHomeCategory;

  /**
   * Parameter order is alphabetical by field name; the subclass passes its array slots in this
   * order, not in slot order.
   */
  protected ItemFavouriteFoodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivComment, SimpleDraweeView ivDishImage, ImageView ivFavourite, ImageView ivLike,
      ImageView ivMinus, ImageView ivPlus, ImageView ivShare, LinearLayout llAdd,
      LinearLayout llMain, RelativeLayout rlDiscountPrice, RelativeLayout rlRibbonDiscount,
      TextView tvActualPrice, TextView tvComment, TextView tvCookingTime, TextView tvDelieveryTime,
      TextView tvDeliveryType, TextView tvDiscountName, TextView tvDiscountPrice,
      TextView tvDiscountPrice1, TextView tvDishName, ImageView tvDot, TextView tvFavourite,
      TextView tvLike, TextView tvRating, TextView tvSelectedItem, TextView tvShares,
      TextView tvTotalSold, View view) {
    // Sets up the base binding with the component, root and number of observable fields before
    // storing the views.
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
   * Implemented by the concrete subclass, which decides whether assigning the variable schedules a
   * rebind.
   */
  public abstract void setHomeCategory(@Nullable User homeCategory);

  @Nullable
  public User getHomeCategory() {
    // Null until a User is set through setHomeCategory or setVariable.
    return mHomeCategory;
  }

  @NonNull
  public static ItemFavouriteFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_favourite_food, viewGroup, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemFavouriteFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_favourite_food into root if attachToRoot is true, otherwise only
    // using root for layout parameters, and returns the binding the library made for it.
    return ViewDataBinding.<ItemFavouriteFoodBinding>inflateInternal(inflater, R.layout.item_favourite_food, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFavouriteFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload below with no parent, so no parent layout parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_favourite_food, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemFavouriteFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated view unattached.
    return ViewDataBinding.<ItemFavouriteFoodBinding>inflateInternal(inflater, R.layout.item_favourite_food, null, false, component);
  }

  public static ItemFavouriteFoodBinding bind(@NonNull View view) {
    // Binds an already inflated item_favourite_food view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemFavouriteFoodBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the binding for this view and the item_favourite_food layout id; the
    // cast narrows it to this type.
    return (ItemFavouriteFoodBinding)bind(component, view, R.layout.item_favourite_food);
  }
}
