/*
 * Gives typed access to twenty-six views of the item_home_recommended layout and holds one
 * bindable User slot. The views are one SimpleDraweeView, several ImageViews and TextViews, two
 * RelativeLayouts and one LinearLayout. The fields are final and marked non-null, so they are
 * assigned once in the constructor and callers read them directly. Every static inflate and bind
 * factory passes the item_home_recommended layout id to ViewDataBinding, which returns the
 * concrete subclass that supplies the views. setHomeCategory is abstract, so storing the User is
 * left to that subclass, and getHomeCategory reads the shared field back.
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

public abstract class ItemHomeRecommendedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivComment;

  /**
   * A Fresco SimpleDraweeView, so an image is shown by giving it a URI or a controller instead of
   * a bitmap.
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

  /**
   * A separate view from tvDiscountPrice, filled from a different layout id, so writing one leaves
   * the other unchanged.
   */
  @NonNull
  public final TextView tvDiscountPrice1;

  @NonNull
  public final TextView tvDishName;

  /**
   * Declared as an ImageView, so only image and view methods apply to it.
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
   * Written by the subclass's setHomeCategory and returned by getHomeCategory; it stays null until
   * a value is set.
   */
  @Bindable
  protected User mHomeCategory;

  /**
   * Parameters follow alphabetical field order, not layout order, and each is stored unchanged. A
   * subclass must pass views in exactly this order, because many share a type and a swapped pair
   * would still compile. For example, tvDelieveryTime comes before tvDeliveryType.
   */
  protected ItemHomeRecommendedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivComment, SimpleDraweeView ivDishImage, ImageView ivFavourite, ImageView ivLike,
      ImageView ivMinus, ImageView ivPlus, ImageView ivShare, LinearLayout llAdd,
      RelativeLayout rlDiscountPrice, RelativeLayout rlRibbonDiscount, TextView tvActualPrice,
      TextView tvComment, TextView tvCookingTime, TextView tvDelieveryTime, TextView tvDeliveryType,
      TextView tvDiscountName, TextView tvDiscountPrice, TextView tvDiscountPrice1,
      TextView tvDishName, ImageView tvDot, TextView tvFavourite, TextView tvLike,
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
    this.tvRating = tvRating;
    this.tvSelectedItem = tvSelectedItem;
    this.tvShares = tvShares;
    this.tvTotalSold = tvTotalSold;
  }

  public abstract void setHomeCategory(@Nullable User homeCategory);

  @Nullable
  public User getHomeCategory() {
    return mHomeCategory;
  }

  /**
   * Inflates using the default DataBindingComponent; with attachToRoot false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ItemHomeRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component as a plain Object; inflateInternal inflates the layout and creates its
   * binding in one step.
   */
  @NonNull
  @Deprecated
  public static ItemHomeRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeRecommendedBinding>inflateInternal(inflater, R.layout.item_home_recommended, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching the new view anywhere.
   */
  @NonNull
  public static ItemHomeRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeRecommendedBinding>inflateInternal(inflater, R.layout.item_home_recommended, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_home_recommended, using the default component.
   */
  public static ItemHomeRecommendedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeRecommendedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id matching this binding type.
    return (ItemHomeRecommendedBinding)bind(component, view, R.layout.item_home_recommended);
  }
}
