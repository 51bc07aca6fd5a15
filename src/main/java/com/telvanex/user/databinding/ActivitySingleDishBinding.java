/*
 * Declares typed view fields and a view-model slot for the single-dish screen, together with
 * static factories that either inflate R.layout.activity_single_dish or bind to an existing view
 * of that layout. The protected constructor sets each public final field exactly once, and
 * ActivitySingleDishBindingImpl calls it with views cast from its bindings array in exactly this
 * parameter order. The factories go through ViewDataBinding and use DataBindingUtil's default
 * component unless a component is passed, while the subclass supplies setViewmodel and the rebind
 * logic.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.telvanex.user.R;
import com.telvanex.user.ui.viewmodel.SingleDishViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.rd.PageIndicatorView;

/**
 * Abstract because storing the view model and running bindings are left to the subclass; instances
 * come from inflate or bind.
 */
public abstract class ActivitySingleDishBinding extends ViewDataBinding {
  /**
   * NonNull states that each named view is expected in the layout; the constructor assigns
   * whatever it is given without checking.
   */
  @NonNull
  public final TextView MyRating;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final LinearLayout bottomSheetLayoutRepeat;

  @NonNull
  public final TextView buttonAdd;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonCancelRepeat;

  @NonNull
  public final TextView buttonIWillChoose;

  @NonNull
  public final TextView buttonRepeat;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCloseBottomSheet;

  @NonNull
  public final ImageView ivCloseBottomSheetRepeat;

  @NonNull
  public final ImageView ivComment;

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
   * Typed RelativeLayout, as is llLike, so the element at its slot must be one for the subclass
   * cast to succeed.
   */
  @NonNull
  public final RelativeLayout llBanner;

  @NonNull
  public final LinearLayout llCart;

  @NonNull
  public final RelativeLayout llLike;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final LinearLayout llRecommended;

  @NonNull
  public final LinearLayout llSimilar;

  @NonNull
  public final LinearLayout llTopDetail;

  /**
   * Slot 7 in the subclass, next to viewpager at slot 6; both are registered under raw numeric
   * ids.
   */
  @NonNull
  public final PageIndicatorView pageIndicatorView;

  /**
   * Filled from slot 1 in the subclass, which has no id-table entry; the subclass constructor
   * clears its tag.
   */
  @NonNull
  public final RelativeLayout relativeClosedRestView;

  @NonNull
  public final RelativeLayout rlCart;

  @NonNull
  public final RelativeLayout rlCount;

  @NonNull
  public final RelativeLayout rlDiscountPrice;

  @NonNull
  public final RelativeLayout rlRibbonDiscount;

  @NonNull
  public final RecyclerView rvRecommended;

  @NonNull
  public final RecyclerView rvSimilar;

  @NonNull
  public final RecyclerView rvToppings;

  /**
   * Filled from slot 2 in the subclass, also without an id-table entry, and its tag is cleared
   * there too.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView tvActualPrice;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCookingTime;

  @NonNull
  public final TextView tvCount;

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
   * Typed ImageView; the subclass casts slot 32 to match.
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
  public final TextView tvRecomendedAll;

  @NonNull
  public final TextView tvSelectedItem;

  @NonNull
  public final TextView tvShares;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopRestaurantAll;

  @NonNull
  public final TextView tvTotalSold;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final Toolbar zToolbar;

  /**
   * Protected so the subclass setter can store into it; it stays null until setViewmodel or
   * setVariable assigns a model.
   */
  @Bindable
  protected SingleDishViewModel mViewmodel;

  /**
   * This parameter order is the contract with ActivitySingleDishBindingImpl, whose super call
   * passes one cast bindings entry per parameter. Reordering, adding or removing a parameter needs
   * the same change there, or views land in the wrong fields or the casts fail. _localFieldCount
   * tells ViewDataBinding how many observable fields it tracks.
   */
  protected ActivitySingleDishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView MyRating, AppBarLayout appbar, LinearLayout bottomSheetLayout,
      LinearLayout bottomSheetLayoutRepeat, TextView buttonAdd, TextView buttonCancel,
      TextView buttonCancelRepeat, TextView buttonIWillChoose, TextView buttonRepeat,
      CollapsingToolbarLayout collapsing, ImageView ivBack, ImageView ivCloseBottomSheet,
      ImageView ivCloseBottomSheetRepeat, ImageView ivComment, ImageView ivFavourite,
      ImageView ivLike, ImageView ivMinus, ImageView ivPlus, ImageView ivShare, LinearLayout llAdd,
      RelativeLayout llBanner, LinearLayout llCart, RelativeLayout llLike, LinearLayout llOption,
      LinearLayout llRecommended, LinearLayout llSimilar, LinearLayout llTopDetail,
      PageIndicatorView pageIndicatorView, RelativeLayout relativeClosedRestView,
      RelativeLayout rlCart, RelativeLayout rlCount, RelativeLayout rlDiscountPrice,
      RelativeLayout rlRibbonDiscount, RecyclerView rvRecommended, RecyclerView rvSimilar,
      RecyclerView rvToppings, ShimmerFrameLayout shimmerViewContainer, TextView tvActualPrice,
      TextView tvComment, TextView tvCookingTime, TextView tvCount, TextView tvDelieveryTime,
      TextView tvDeliveryType, TextView tvDiscountName, TextView tvDiscountPrice,
      TextView tvDiscountPrice1, TextView tvDishName, ImageView tvDot, TextView tvFavourite,
      TextView tvLike, TextView tvPrice, TextView tvRecomendedAll, TextView tvSelectedItem,
      TextView tvShares, TextView tvTitle, TextView tvTopRestaurantAll, TextView tvTotalSold,
      ViewPager viewpager, Toolbar zToolbar) {
    // Java requires the base class to be initialised before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.MyRating = MyRating;
    this.appbar = appbar;
    this.bottomSheetLayout = bottomSheetLayout;
    this.bottomSheetLayoutRepeat = bottomSheetLayoutRepeat;
    this.buttonAdd = buttonAdd;
    this.buttonCancel = buttonCancel;
    this.buttonCancelRepeat = buttonCancelRepeat;
    this.buttonIWillChoose = buttonIWillChoose;
    this.buttonRepeat = buttonRepeat;
    this.collapsing = collapsing;
    this.ivBack = ivBack;
    this.ivCloseBottomSheet = ivCloseBottomSheet;
    this.ivCloseBottomSheetRepeat = ivCloseBottomSheetRepeat;
    this.ivComment = ivComment;
    this.ivFavourite = ivFavourite;
    this.ivLike = ivLike;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.ivShare = ivShare;
    this.llAdd = llAdd;
    this.llBanner = llBanner;
    this.llCart = llCart;
    this.llLike = llLike;
    this.llOption = llOption;
    this.llRecommended = llRecommended;
    this.llSimilar = llSimilar;
    this.llTopDetail = llTopDetail;
    this.pageIndicatorView = pageIndicatorView;
    this.relativeClosedRestView = relativeClosedRestView;
    this.rlCart = rlCart;
    this.rlCount = rlCount;
    this.rlDiscountPrice = rlDiscountPrice;
    this.rlRibbonDiscount = rlRibbonDiscount;
    this.rvRecommended = rvRecommended;
    this.rvSimilar = rvSimilar;
    this.rvToppings = rvToppings;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tvActualPrice = tvActualPrice;
    this.tvComment = tvComment;
    this.tvCookingTime = tvCookingTime;
    this.tvCount = tvCount;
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
    this.tvRecomendedAll = tvRecomendedAll;
    this.tvSelectedItem = tvSelectedItem;
    this.tvShares = tvShares;
    this.tvTitle = tvTitle;
    this.tvTopRestaurantAll = tvTopRestaurantAll;
    this.tvTotalSold = tvTotalSold;
    this.viewpager = viewpager;
    this.zToolbar = zToolbar;
  }

  /**
   * Implemented by the subclass, which only stores the model.
   */
  public abstract void setViewmodel(@Nullable SingleDishViewModel viewmodel);

  @Nullable
  public SingleDishViewModel getViewmodel() {
    // Returns null until a model has been set.
    return mViewmodel;
  }

  @NonNull
  public static ActivitySingleDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's process-wide default component, which is null unless the app
    // registers one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form; the component is typed Object and is passed on unchanged.
   */
  @Deprecated
  @NonNull
  public static ActivitySingleDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters; with root null the view stays unattached.
    return ViewDataBinding.<ActivitySingleDishBinding>inflateInternal(inflater, R.layout.activity_single_dish, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySingleDishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must place the returned root view in a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component.
   */
  @Deprecated
  @NonNull
  public static ActivitySingleDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false keeps the inflated view detached.
    return ViewDataBinding.<ActivitySingleDishBinding>inflateInternal(inflater, R.layout.activity_single_dish, null, false, component);
  }

  public static ActivitySingleDishBinding bind(@NonNull View view) {
    // Returns the binding for an already inflated view of this layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component.
   */
  @Deprecated
  public static ActivitySingleDishBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built, and the result is cast to this type, so
    // the view must come from activity_single_dish.
    return (ActivitySingleDishBinding)bind(component, view, R.layout.activity_single_dish);
  }
}
