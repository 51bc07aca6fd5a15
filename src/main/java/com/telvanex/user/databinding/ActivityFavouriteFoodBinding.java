/*
 * Declares typed, non-null handles for the views of R.layout.activity_favourite_food, plus static
 * factories that inflate that layout or wrap an existing view of it. A concrete subclass casts the
 * mapped views and passes them to the protected constructor, which assigns each final field once.
 * Each factory overload without a component argument forwards to its component-taking counterpart
 * with DataBindingUtil.getDefaultComponent(). Those counterparts call
 * ViewDataBinding.inflateInternal or bind with this layout id. The FavouriteFoodViewModel is
 * stored through the subclass's setViewModel and read back with getViewModel.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.telvanex.user.R;
import com.telvanex.user.ui.viewmodel.FavouriteFoodViewModel;

public abstract class ActivityFavouriteFoodBinding extends ViewDataBinding {
  /**
   * Every view field below is public and final, assigned exactly once in the constructor from the
   * subclass's cast views.
   */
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
  public final CardView cvSearch;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCloseBottomSheet;

  @NonNull
  public final ImageView ivCloseBottomSheetRepeat;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivVoiceSearch;

  @NonNull
  public final LinearLayout linearFavouriteSearch;

  @NonNull
  public final LinearLayout llCart;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final RelativeLayout rlCart;

  @NonNull
  public final RelativeLayout rlCart1;

  @NonNull
  public final RelativeLayout rlCount;

  @NonNull
  public final RecyclerView rvAllRestaurant;

  @NonNull
  public final RecyclerView rvToppings;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPrice;

  /**
   * Null until a subclass's setViewModel stores a model. getViewModel returns this field as it is.
   */
  @Bindable
  protected FavouriteFoodViewModel mViewModel;

  /**
   * Arguments arrive in this fixed order from the subclass's super call, so adding or reordering a
   * view means changing both signatures together. _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ActivityFavouriteFoodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomSheetLayout, LinearLayout bottomSheetLayoutRepeat, TextView buttonAdd,
      TextView buttonCancel, TextView buttonCancelRepeat, TextView buttonIWillChoose,
      TextView buttonRepeat, CardView cvSearch, TextView emptyView, EditText etSearch,
      ImageView ivBack, ImageView ivCloseBottomSheet, ImageView ivCloseBottomSheetRepeat,
      ImageView ivFilter, ImageView ivVoiceSearch, LinearLayout linearFavouriteSearch,
      LinearLayout llCart, LinearLayout llEmptyView, RelativeLayout rlCart, RelativeLayout rlCart1,
      RelativeLayout rlCount, RecyclerView rvAllRestaurant, RecyclerView rvToppings,
      ShimmerFrameLayout shimmerViewContainer, SwipeRefreshLayout swipeRefresh, TextView tvCount,
      TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLayout = bottomSheetLayout;
    this.bottomSheetLayoutRepeat = bottomSheetLayoutRepeat;
    this.buttonAdd = buttonAdd;
    this.buttonCancel = buttonCancel;
    this.buttonCancelRepeat = buttonCancelRepeat;
    this.buttonIWillChoose = buttonIWillChoose;
    this.buttonRepeat = buttonRepeat;
    this.cvSearch = cvSearch;
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivCloseBottomSheet = ivCloseBottomSheet;
    this.ivCloseBottomSheetRepeat = ivCloseBottomSheetRepeat;
    this.ivFilter = ivFilter;
    this.ivVoiceSearch = ivVoiceSearch;
    this.linearFavouriteSearch = linearFavouriteSearch;
    this.llCart = llCart;
    this.llEmptyView = llEmptyView;
    this.rlCart = rlCart;
    this.rlCart1 = rlCart1;
    this.rlCount = rlCount;
    this.rvAllRestaurant = rvAllRestaurant;
    this.rvToppings = rvToppings;
    this.shimmerViewContainer = shimmerViewContainer;
    this.swipeRefresh = swipeRefresh;
    this.tvCount = tvCount;
    this.tvPrice = tvPrice;
  }

  /**
   * Implemented by the subclass, which decides what else, beyond storing into mViewModel, happens
   * on assignment.
   */
  public abstract void setViewModel(@Nullable FavouriteFoodViewModel viewModel);

  @Nullable
  public FavouriteFoodViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFavouriteFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true the inflated view is added to root, and
    // with root null no parent is involved at all.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFavouriteFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null. inflateInternal inflates activity_favourite_food and returns the
    // binding typed for this layout.
    return ViewDataBinding.<ActivityFavouriteFoodBinding>inflateInternal(inflater, R.layout.activity_favourite_food, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFavouriteFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFavouriteFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater gives the root view no layout params from a container, so
    // the caller supplies them when adding it.
    return ViewDataBinding.<ActivityFavouriteFoodBinding>inflateInternal(inflater, R.layout.activity_favourite_food, null, false, component);
  }

  public static ActivityFavouriteFoodBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFavouriteFoodBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the binding for activity_favourite_food is looked up. The cast
    // assumes the view really came from that layout.
    return (ActivityFavouriteFoodBinding)bind(component, view, R.layout.activity_favourite_food);
  }
}
