/*
 * Holds typed references to the views of the home screen layout and a HomeViewModel variable,
 * built on ViewDataBinding. Every static inflate and bind factory ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.fragment_home, so all of them yield the same kind of
 * binding. A concrete subclass casts the located views, passes them to the protected constructor
 * and implements setViewmodel. Callers get an instance by inflating the layout, with or without a
 * parent, or by binding a root view that was already inflated. They then reach views through the
 * public final fields and hand over the view model with setViewmodel.
 */
package com.telvanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.telvanex.user.R;
import com.telvanex.user.ui.viewmodel.HomeViewModel;
import com.telvanex.user.util.CircularImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.rd.PageIndicatorView;

/**
 * Abstract, so only a subclass can be built. Each view field is final and set once in the
 * constructor, so a binding never points at a different view later.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final LinearLayout bottomSheetLayoutRepeat;

  @NonNull
  public final Button btnMore;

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
  public final CardView cvAllRestaurant;

  @NonNull
  public final CardView cvSearch;

  @NonNull
  public final ViewPager emptyViewpager;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final CoordinatorLayout homePage;

  @NonNull
  public final ImageView ivCloseBottomSheet;

  @NonNull
  public final ImageView ivCloseBottomSheetRepeat;

  @NonNull
  public final ImageView ivDelieveryBoy;

  @NonNull
  public final CircularImageView ivProfileImage;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivVoiceSearc;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llCart;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final LinearLayout llFoodCategory;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llNearby;

  @NonNull
  public final LinearLayout llPromotions;

  @NonNull
  public final LinearLayout llRecentStores;

  @NonNull
  public final LinearLayout llRecommended;

  @NonNull
  public final LinearLayout llSpecialOrder;

  @NonNull
  public final LinearLayout llTopOrder;

  @NonNull
  public final LinearLayout llTopRestaurant;

  @NonNull
  public final LinearLayout noService;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final RelativeLayout rlCart;

  @NonNull
  public final RelativeLayout rlCount;

  @NonNull
  public final RelativeLayout rlProfile;

  @NonNull
  public final RecyclerView rvNearbyRestaurant;

  @NonNull
  public final RecyclerView rvPromotions;

  @NonNull
  public final RecyclerView rvRecommended;

  @NonNull
  public final RecyclerView rvResentStores;

  @NonNull
  public final RecyclerView rvSpecialOrder;

  @NonNull
  public final RecyclerView rvTabFoodCategory;

  @NonNull
  public final RecyclerView rvTopOrder;

  @NonNull
  public final RecyclerView rvTopRestaurant;

  @NonNull
  public final RecyclerView rvToppings;

  /**
   * In FragmentHomeBindingImpl this view comes from slot 1 of the bindings array and has its tag
   * cleared along with the root's.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh1;

  @NonNull
  public final TabLayout tabsFoodCategory;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCurrentLocation;

  @NonNull
  public final TextView tvNearbyRestaurantAll;

  @NonNull
  public final TextView tvNoOrder;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRecomendedAll;

  @NonNull
  public final TextView tvResentStoresAll;

  @NonNull
  public final TextView tvServiceNotavailable;

  @NonNull
  public final TextView tvSorry;

  @NonNull
  public final TextView tvSpecialOrderAll;

  @NonNull
  public final TextView tvTopOrderAll;

  @NonNull
  public final TextView tvTopRestaurantAll;

  @NonNull
  public final LinearLayout viewStaging;

  @NonNull
  public final ViewPager viewpager;

  @Bindable
  protected HomeViewModel mViewmodel;

  /**
   * Parameters are assigned to fields one to one. The subclass must pass its casts in exactly this
   * order, not in view-id or slot order, or a field receives the wrong view. _localFieldCount is
   * the number of observed local fields the base class tracks.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, LinearLayout bottomSheetLayout, LinearLayout bottomSheetLayoutRepeat,
      Button btnMore, TextView buttonAdd, TextView buttonCancel, TextView buttonCancelRepeat,
      TextView buttonIWillChoose, TextView buttonRepeat, CollapsingToolbarLayout collapsing,
      CardView cvAllRestaurant, CardView cvSearch, ViewPager emptyViewpager, EditText etSearch,
      CoordinatorLayout homePage, ImageView ivCloseBottomSheet, ImageView ivCloseBottomSheetRepeat,
      ImageView ivDelieveryBoy, CircularImageView ivProfileImage, ImageView ivSearch,
      ImageView ivVoiceSearc, LinearLayout llBanner, LinearLayout llCart,
      LinearLayout llEmptyView, LinearLayout llFoodCategory, LinearLayout llIndicator,
      LinearLayout llMain, LinearLayout llNearby, LinearLayout llPromotions,
      LinearLayout llRecentStores, LinearLayout llRecommended, LinearLayout llSpecialOrder,
      LinearLayout llTopOrder, LinearLayout llTopRestaurant, LinearLayout noService,
      PageIndicatorView pageIndicatorView, RelativeLayout rlCart, RelativeLayout rlCount,
      RelativeLayout rlProfile, RecyclerView rvNearbyRestaurant, RecyclerView rvPromotions,
      RecyclerView rvRecommended, RecyclerView rvResentStores, RecyclerView rvSpecialOrder,
      RecyclerView rvTabFoodCategory, RecyclerView rvTopOrder, RecyclerView rvTopRestaurant,
      RecyclerView rvToppings, ShimmerFrameLayout shimmerViewContainer,
      SwipeRefreshLayout swipeRefresh, SwipeRefreshLayout swipeRefresh1,
      TabLayout tabsFoodCategory, TextView tvCount, TextView tvCurrentLocation,
      TextView tvNearbyRestaurantAll, TextView tvNoOrder, TextView tvPrice,
      TextView tvRecomendedAll, TextView tvResentStoresAll, TextView tvServiceNotavailable,
      TextView tvSorry, TextView tvSpecialOrderAll, TextView tvTopOrderAll,
      TextView tvTopRestaurantAll, LinearLayout viewStaging, ViewPager viewpager) {
    // Java requires the super call first. It hands the binding component, root view and local
    // field count to ViewDataBinding before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.bottomSheetLayout = bottomSheetLayout;
    this.bottomSheetLayoutRepeat = bottomSheetLayoutRepeat;
    this.btnMore = btnMore;
    this.buttonAdd = buttonAdd;
    this.buttonCancel = buttonCancel;
    this.buttonCancelRepeat = buttonCancelRepeat;
    this.buttonIWillChoose = buttonIWillChoose;
    this.buttonRepeat = buttonRepeat;
    this.collapsing = collapsing;
    this.cvAllRestaurant = cvAllRestaurant;
    this.cvSearch = cvSearch;
    this.emptyViewpager = emptyViewpager;
    this.etSearch = etSearch;
    this.homePage = homePage;
    this.ivCloseBottomSheet = ivCloseBottomSheet;
    this.ivCloseBottomSheetRepeat = ivCloseBottomSheetRepeat;
    this.ivDelieveryBoy = ivDelieveryBoy;
    this.ivProfileImage = ivProfileImage;
    this.ivSearch = ivSearch;
    this.ivVoiceSearc = ivVoiceSearc;
    this.llBanner = llBanner;
    this.llCart = llCart;
    this.llEmptyView = llEmptyView;
    this.llFoodCategory = llFoodCategory;
    this.llIndicator = llIndicator;
    this.llMain = llMain;
    this.llNearby = llNearby;
    this.llPromotions = llPromotions;
    this.llRecentStores = llRecentStores;
    this.llRecommended = llRecommended;
    this.llSpecialOrder = llSpecialOrder;
    this.llTopOrder = llTopOrder;
    this.llTopRestaurant = llTopRestaurant;
    this.noService = noService;
    this.pageIndicatorView = pageIndicatorView;
    this.rlCart = rlCart;
    this.rlCount = rlCount;
    this.rlProfile = rlProfile;
    this.rvNearbyRestaurant = rvNearbyRestaurant;
    this.rvPromotions = rvPromotions;
    this.rvRecommended = rvRecommended;
    this.rvResentStores = rvResentStores;
    this.rvSpecialOrder = rvSpecialOrder;
    this.rvTabFoodCategory = rvTabFoodCategory;
    this.rvTopOrder = rvTopOrder;
    this.rvTopRestaurant = rvTopRestaurant;
    this.rvToppings = rvToppings;
    this.shimmerViewContainer = shimmerViewContainer;
    this.swipeRefresh = swipeRefresh;
    this.swipeRefresh1 = swipeRefresh1;
    this.tabsFoodCategory = tabsFoodCategory;
    this.tvCount = tvCount;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvNearbyRestaurantAll = tvNearbyRestaurantAll;
    this.tvNoOrder = tvNoOrder;
    this.tvPrice = tvPrice;
    this.tvRecomendedAll = tvRecomendedAll;
    this.tvResentStoresAll = tvResentStoresAll;
    this.tvServiceNotavailable = tvServiceNotavailable;
    this.tvSorry = tvSorry;
    this.tvSpecialOrderAll = tvSpecialOrderAll;
    this.tvTopOrderAll = tvTopOrderAll;
    this.tvTopRestaurantAll = tvTopRestaurantAll;
    this.viewStaging = viewStaging;
    this.viewpager = viewpager;
  }

  /**
   * FragmentHomeBindingImpl implements this by only storing the value in mViewmodel. It requests
   * no rebind, so setting it does not change any view.
   */
  public abstract void setViewmodel(@Nullable HomeViewModel viewmodel);

  @Nullable
  public HomeViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Fills in DataBindingUtil's default component and defers to the four-argument overload. With
   * attachToRoot true the inflated view is added to root. With a null root it is inflated with no
   * parent.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass an explicit binding component. It is marked deprecated, and the
   * three-argument form is preferred.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_home and builds the binding for its root. The
    // generic argument fixes the return type, so no cast is needed here.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach by routing through the two-argument overload with the
   * default component.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned root view has no parent and no layout params
    // taken from a container.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * Wraps a view that was already inflated, using the default component. view must be the root of
   * a fragment_home layout.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only because the layout id passed is R.layout.fragment_home. A view from
    // another layout must not be given here.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
