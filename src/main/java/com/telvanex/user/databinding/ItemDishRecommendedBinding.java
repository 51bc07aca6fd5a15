/*
 * Gives typed access to the twenty-eight views of the item_dish_recommended layout and holds one
 * bindable User. The static inflate methods inflate this layout through the data binding runtime,
 * and bind attaches to a view that is already inflated. In both cases the runtime creates the
 * concrete subclass, which passes each view to the protected constructor in parameter order and
 * stores the User through setHomeCategory. The view fields are final once constructed, and
 * getHomeCategory returns the User last set.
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

public abstract class ItemDishRecommendedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivComment;

  /**
   * Typed as Fresco's SimpleDraweeView, so the dish image can be given as a URI rather than a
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

  /**
   * A separate view from tvDiscountPrice; each of the two can be set on its own.
   */
  @NonNull
  public final TextView tvDiscountPrice1;

  @NonNull
  public final TextView tvDishName;

  /**
   * Typed as ImageView, not TextView, so only image and View methods apply to it.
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
   * A plain View, so only View methods such as visibility or background apply to it.
   */
  @NonNull
  public final View viewHorizontal;

  /**
   * Only the subclass's setHomeCategory writes this, so getHomeCategory returns null until that is
   * called.
   */
  @Bindable
  protected User mHomeCategory;

  /**
   * Takes twenty-eight views in a fixed order; many share the types ImageView and TextView, so a
   * reordered argument compiles without error but binds the wrong view. _localFieldCount is passed
   * on to size ViewDataBinding's table of observable listeners.
   */
  protected ItemDishRecommendedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivComment, SimpleDraweeView ivDishImage, ImageView ivFavourite,
      ImageView ivLike, ImageView ivMinus, ImageView ivPlus, ImageView ivShare, LinearLayout llAdd,
      LinearLayout llMain, RelativeLayout rlDiscountPrice, RelativeLayout rlRibbonDiscount,
      TextView tvActualPrice, TextView tvComment, TextView tvCookingTime, TextView tvDelieveryTime,
      TextView tvDeliveryType, TextView tvDiscountName, TextView tvDiscountPrice,
      TextView tvDiscountPrice1, TextView tvDishName, ImageView tvDot, TextView tvFavourite,
      TextView tvLike, TextView tvRating, TextView tvSelectedItem, TextView tvShares,
      TextView tvTotalSold, View viewHorizontal) {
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

  public abstract void setHomeCategory(@Nullable User homeCategory);

  @Nullable
  public User getHomeCategory() {
    return mHomeCategory;
  }

  @NonNull
  public static ItemDishRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDishRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view joins root; with false, root only supplies layout params.
    return ViewDataBinding.<ItemDishRecommendedBinding>inflateInternal(inflater, R.layout.item_dish_recommended, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDishRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDishRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated view detached, so the caller adds it to a
    // container.
    return ViewDataBinding.<ItemDishRecommendedBinding>inflateInternal(inflater, R.layout.item_dish_recommended, null, false, component);
  }

  public static ItemDishRecommendedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDishRecommendedBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an already inflated view; the cast succeeds only for a view inflated
    // from this layout.
    return (ItemDishRecommendedBinding)bind(component, view, R.layout.item_dish_recommended);
  }
}
