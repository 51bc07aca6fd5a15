/*
 * Holds typed references to the views of the activity_single_restaurant layout, plus a bindable
 * SingleRestaurantViewModel slot, so callers reach views as fields instead of looking them up by
 * id. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_single_restaurant, and every bind overload ends in ViewDataBinding.bind with
 * the same layout id. The non-deprecated forms only add DataBindingUtil.getDefaultComponent() and
 * delegate. The constructor only stores the views a subclass hands it. setViewModel is abstract,
 * so the concrete subclass decides how views are found and what a view-model change does.
 */
package com.telvanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.telvanex.user.R;
import com.telvanex.user.ui.viewmodel.SingleRestaurantViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Abstract with a protected constructor, so callers obtain instances through inflate or bind
 * rather than by constructing one.
 */
public abstract class ActivitySingleRestaurantBinding extends ViewDataBinding {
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
  public final CardView cvSearch;

  /**
   * A second ViewPager besides viewpager; the two are distinct fields filled from different slots,
   * so code must pick the right one.
   */
  @NonNull
  public final ViewPager emptyViewpager;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCloseBottomSheet;

  @NonNull
  public final ImageView ivCloseBottomSheetRepeat;

  @NonNull
  public final ImageView ivComment;

  /**
   * A Fresco SimpleDraweeView rather than a plain ImageView, so images are normally set through
   * its URI or controller methods.
   */
  @NonNull
  public final SimpleDraweeView ivDishImage;

  @NonNull
  public final ImageView ivFavourite;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivSearchVoice;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llCart;

  @NonNull
  public final LinearLayout llFoodCategory;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llRecommended;

  @NonNull
  public final LinearLayout llSingleRestaurant;

  @NonNull
  public final RelativeLayout relativeClosedRestView;

  @NonNull
  public final TextView resCloseLabel;

  @NonNull
  public final RelativeLayout rlCart;

  @NonNull
  public final RelativeLayout rlCount;

  @NonNull
  public final RelativeLayout rlDishImages;

  @NonNull
  public final RelativeLayout rlRibbonDiscount;

  @NonNull
  public final RecyclerView rvAllRestaurant;

  @NonNull
  public final RecyclerView rvRecommended;

  @NonNull
  public final RecyclerView rvToppings;

  /**
   * One of two shimmer containers; shimmerViewContainer1 is a separate view, and each must be
   * started or stopped on its own.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer1;

  @NonNull
  public final TabLayout tabsFoodCategory;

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
  public final TextView tvDiscountPrice1;

  @NonNull
  public final TextView tvDishName;

  /**
   * Typed as ImageView despite the tv prefix, so TextView methods such as setText are not
   * available on it.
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
  public final TextView tvRecomendedAll;

  @NonNull
  public final TextView tvRestaurantDescription;

  @NonNull
  public final TextView tvShares;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalSold;

  /**
   * Plain View type; anything beyond View methods needs a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final Toolbar zToolbar;

  /**
   * Starts null and stays null until a subclass's setViewModel stores a value; the base class only
   * reads it in getViewModel.
   */
  @Bindable
  protected SingleRestaurantViewModel mViewModel;

  /**
   * _localFieldCount goes to the base class as the number of observable fields it tracks. The
   * views are stored exactly as given, in the same order as the fields are declared. A subclass
   * that passes two same-typed arguments in the wrong order, such as the TextView buttons,
   * silently wires the wrong widgets to the fields.
   */
  protected ActivitySingleRestaurantBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, LinearLayout bottomSheetLayout,
      LinearLayout bottomSheetLayoutRepeat, TextView buttonAdd, TextView buttonCancel,
      TextView buttonCancelRepeat, TextView buttonIWillChoose, TextView buttonRepeat,
      CollapsingToolbarLayout collapsing, CardView cvSearch, ViewPager emptyViewpager,
      EditText etSearch, ImageView ivBack, ImageView ivCloseBottomSheet,
      ImageView ivCloseBottomSheetRepeat, ImageView ivComment, SimpleDraweeView ivDishImage,
      ImageView ivFavourite, ImageView ivInfo, ImageView ivLike, ImageView ivSearchVoice,
      ImageView ivShare, LinearLayout llCart, LinearLayout llFoodCategory, LinearLayout llMain,
      LinearLayout llRecommended, LinearLayout llSingleRestaurant,
      RelativeLayout relativeClosedRestView, TextView resCloseLabel, RelativeLayout rlCart,
      RelativeLayout rlCount, RelativeLayout rlDishImages, RelativeLayout rlRibbonDiscount,
      RecyclerView rvAllRestaurant, RecyclerView rvRecommended, RecyclerView rvToppings,
      ShimmerFrameLayout shimmerViewContainer, ShimmerFrameLayout shimmerViewContainer1,
      TabLayout tabsFoodCategory, TextView tvComment, TextView tvCookingTime, TextView tvCount,
      TextView tvDelieveryTime, TextView tvDeliveryType, TextView tvDiscountName,
      TextView tvDiscountPrice1, TextView tvDishName, ImageView tvDot, TextView tvFavourite,
      TextView tvLike, TextView tvPrice, TextView tvRating, TextView tvRecomendedAll,
      TextView tvRestaurantDescription, TextView tvShares, TextView tvTitle, TextView tvTotalSold,
      View view, ViewPager viewpager, Toolbar zToolbar) {
    // Must be the first statement; it records the binding component and root view that later
    // binding calls use.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.bottomSheetLayout = bottomSheetLayout;
    this.bottomSheetLayoutRepeat = bottomSheetLayoutRepeat;
    this.buttonAdd = buttonAdd;
    this.buttonCancel = buttonCancel;
    this.buttonCancelRepeat = buttonCancelRepeat;
    this.buttonIWillChoose = buttonIWillChoose;
    this.buttonRepeat = buttonRepeat;
    this.collapsing = collapsing;
    this.cvSearch = cvSearch;
    this.emptyViewpager = emptyViewpager;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivCloseBottomSheet = ivCloseBottomSheet;
    this.ivCloseBottomSheetRepeat = ivCloseBottomSheetRepeat;
    this.ivComment = ivComment;
    this.ivDishImage = ivDishImage;
    this.ivFavourite = ivFavourite;
    this.ivInfo = ivInfo;
    this.ivLike = ivLike;
    this.ivSearchVoice = ivSearchVoice;
    this.ivShare = ivShare;
    this.llCart = llCart;
    this.llFoodCategory = llFoodCategory;
    this.llMain = llMain;
    this.llRecommended = llRecommended;
    this.llSingleRestaurant = llSingleRestaurant;
    this.relativeClosedRestView = relativeClosedRestView;
    this.resCloseLabel = resCloseLabel;
    this.rlCart = rlCart;
    this.rlCount = rlCount;
    this.rlDishImages = rlDishImages;
    this.rlRibbonDiscount = rlRibbonDiscount;
    this.rvAllRestaurant = rvAllRestaurant;
    this.rvRecommended = rvRecommended;
    this.rvToppings = rvToppings;
    this.shimmerViewContainer = shimmerViewContainer;
    this.shimmerViewContainer1 = shimmerViewContainer1;
    this.tabsFoodCategory = tabsFoodCategory;
    this.tvComment = tvComment;
    this.tvCookingTime = tvCookingTime;
    this.tvCount = tvCount;
    this.tvDelieveryTime = tvDelieveryTime;
    this.tvDeliveryType = tvDeliveryType;
    this.tvDiscountName = tvDiscountName;
    this.tvDiscountPrice1 = tvDiscountPrice1;
    this.tvDishName = tvDishName;
    this.tvDot = tvDot;
    this.tvFavourite = tvFavourite;
    this.tvLike = tvLike;
    this.tvPrice = tvPrice;
    this.tvRating = tvRating;
    this.tvRecomendedAll = tvRecomendedAll;
    this.tvRestaurantDescription = tvRestaurantDescription;
    this.tvShares = tvShares;
    this.tvTitle = tvTitle;
    this.tvTotalSold = tvTotalSold;
    this.view = view;
    this.viewpager = viewpager;
    this.zToolbar = zToolbar;
  }

  /**
   * Left abstract so the concrete binding decides whether storing a view model also schedules any
   * view update.
   */
  public abstract void setViewModel(@Nullable SingleRestaurantViewModel viewModel);

  /**
   * Returns whatever was last stored, or null if setViewModel was never called or was called with
   * null.
   */
  @Nullable
  public SingleRestaurantViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. Under the usual LayoutInflater rules, attachToRoot true with a
   * non-null root adds the inflated tree to root; otherwise root only supplies layout params.
   */
  @NonNull
  public static ActivitySingleRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component may be null and is passed straight to inflateInternal. The layout id passed with it
   * is what ties this binding to activity_single_restaurant.
   */
  @NonNull
  @Deprecated
  public static ActivitySingleRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySingleRestaurantBinding>inflateInternal(inflater, R.layout.activity_single_restaurant, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the two-argument overload below.
   */
  @NonNull
  public static ActivitySingleRestaurantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null root with attachToRoot false means the returned root view has no parent, so it must be
   * added to a hierarchy or set as the content view before it shows.
   */
  @NonNull
  @Deprecated
  public static ActivitySingleRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySingleRestaurantBinding>inflateInternal(inflater, R.layout.activity_single_restaurant, null, false, component);
  }

  /**
   * Binds a view tree already inflated from activity_single_restaurant, for example one passed to
   * setContentView, using the default component.
   */
  public static ActivitySingleRestaurantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySingleRestaurantBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout, because the binding class
    // is chosen by the layout id.
    return (ActivitySingleRestaurantBinding)bind(component, view, R.layout.activity_single_restaurant);
  }
}
