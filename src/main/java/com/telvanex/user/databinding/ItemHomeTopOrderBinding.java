/*
 * Gives typed access to twenty-six views of the item_home_top_order layout and holds one bindable
 * User slot. The views are one SimpleDraweeView, a number of ImageViews and TextViews, two
 * RelativeLayouts and a LinearLayout. Every field is final and non-null, is set once by the
 * constructor and is read directly by callers. The static inflate and bind factories all pass the
 * item_home_top_order layout id to ViewDataBinding, and the library returns the concrete subclass
 * that locates the views. Storing the User is left to the subclass's setHomeCategory, while
 * getHomeCategory reads the shared field.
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

public abstract class ItemHomeTopOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivComment;

  /**
   * A Fresco SimpleDraweeView, so its image is set from a URI or a controller rather than a
   * bitmap.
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
   * Distinct from tvDiscountPrice and filled from its own layout id; updating one does not change
   * the other.
   */
  @NonNull
  public final TextView tvDiscountPrice1;

  @NonNull
  public final TextView tvDishName;

  /**
   * Declared as an ImageView, so only image and view methods are available on it.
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
   * Assigned by the subclass's setHomeCategory and returned as is by getHomeCategory; null until a
   * value is set.
   */
  @Bindable
  protected User mHomeCategory;

  /**
   * Views are taken in alphabetical field order and stored unchanged. Because many parameters
   * share a type, a subclass that passes them out of order still compiles but puts views in the
   * wrong fields; for example, ivMinus must come before ivPlus.
   */
  protected ItemHomeTopOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Inflates with the default DataBindingComponent; when attachToRoot is false the parent only
   * provides layout parameters.
   */
  @NonNull
  public static ItemHomeTopOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Accepts the component as Object; inflateInternal inflates the layout and builds its binding
   * together.
   */
  @NonNull
  @Deprecated
  public static ItemHomeTopOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeTopOrderBinding>inflateInternal(inflater, R.layout.item_home_top_order, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and does not attach the view.
   */
  @NonNull
  public static ItemHomeTopOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeTopOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeTopOrderBinding>inflateInternal(inflater, R.layout.item_home_top_order, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_home_top_order, using the default component.
   */
  public static ItemHomeTopOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeTopOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from this layout.
    return (ItemHomeTopOrderBinding)bind(component, view, R.layout.item_home_top_order);
  }
}
