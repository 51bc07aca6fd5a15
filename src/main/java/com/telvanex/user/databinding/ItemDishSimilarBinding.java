/*
 * Declares the typed view holder for the item_dish_similar layout: 28 final view references, set
 * once by the constructor, and one bindable User variable. The static inflate and bind methods
 * build or look up the binding through ViewDataBinding. The overloads that take no component fill
 * in DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which pass
 * the layout id R.layout.item_dish_similar to the library. A concrete subclass must supply
 * setHomeCategory and hand the views to the constructor in its parameter order.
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

public abstract class ItemDishSimilarBinding extends ViewDataBinding {
  /**
   * Every view field is public, final and non-null, assigned once in the constructor, so callers
   * reach views directly without searching the tree.
   */
  @NonNull
  public final ImageView ivComment;

  /**
   * Typed as SimpleDraweeView, Fresco's image view, so the layout element at this id must be that
   * class or a subclass for the subclass cast to succeed.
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
   * Typed as ImageView, unlike the TextView fields around it; the layout element at this id must
   * match that type.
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
   * A plain View, so any view class at this id in the layout is accepted.
   */
  @NonNull
  public final View viewHorizontal;

  @Bindable
  protected User mHomeCategory;

  /**
   * Parameters come in alphabetical order of field name, not layout order; _localFieldCount is how
   * many observable fields the subclass tracks.
   */
  protected ItemDishSimilarBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ImageView ivComment, SimpleDraweeView ivDishImage,
      ImageView ivFavourite, ImageView ivLike, ImageView ivMinus, ImageView ivPlus,
      ImageView ivShare, LinearLayout llAdd, LinearLayout llMain, RelativeLayout rlDiscountPrice,
      RelativeLayout rlRibbonDiscount, TextView tvActualPrice, TextView tvComment,
      TextView tvCookingTime, TextView tvDelieveryTime, TextView tvDeliveryType,
      TextView tvDiscountName, TextView tvDiscountPrice, TextView tvDiscountPrice1,
      TextView tvDishName, ImageView tvDot, TextView tvFavourite, TextView tvLike,
      TextView tvRating, TextView tvSelectedItem, TextView tvShares, TextView tvTotalSold,
      View viewHorizontal) {
    // The base class must be set up with the component and root before the view references are
    // stored.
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
    this.viewHorizontal = viewHorizontal;
  }

  /**
   * Abstract so each concrete subclass supplies the storage and any rebind for the variable.
   */
  public abstract void setHomeCategory(@Nullable User homeCategory);

  @Nullable
  public User getHomeCategory() {
    // Returns null until a caller sets the variable, since nothing in this class assigns it.
    return mHomeCategory;
  }

  @NonNull
  public static ItemDishSimilarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_dish_similar, viewGroup, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemDishSimilarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_dish_similar into root when attachToRoot is true, otherwise only
    // using root for layout parameters, and returns the binding built for it.
    return ViewDataBinding.<ItemDishSimilarBinding>inflateInternal(inflater, R.layout.item_dish_similar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDishSimilarBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the path with no parent, so no parent layout parameters are applied to the inflated
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_dish_similar, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemDishSimilarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is returned unattached.
    return ViewDataBinding.<ItemDishSimilarBinding>inflateInternal(inflater, R.layout.item_dish_similar, null, false, component);
  }

  public static ItemDishSimilarBinding bind(@NonNull View view) {
    // For a view already inflated from item_dish_similar; the default component is filled in as
    // for inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemDishSimilarBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for this view against the item_dish_similar layout id; the
    // cast narrows the result to this type.
    return (ItemDishSimilarBinding)bind(component, view, R.layout.item_dish_similar);
  }
}
