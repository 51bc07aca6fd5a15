/*
 * Declares typed, non-null handles for the views of R.layout.activity_food_category, plus static
 * factories that inflate that layout or wrap an existing view of it. A concrete subclass supplies
 * the views through the protected constructor, which assigns each final field once. Each factory
 * overload without a component argument forwards to its component-taking counterpart with
 * DataBindingUtil.getDefaultComponent(). Those counterparts end in ViewDataBinding.inflateInternal
 * or bind with this layout id. The FoodCategoryViewModel is stored by the subclass's setViewModel
 * and read back through getViewModel.
 */
package com.telvanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.telvanex.user.R;
import com.telvanex.user.ui.viewmodel.FoodCategoryViewModel;

public abstract class ActivityFoodCategoryBinding extends ViewDataBinding {
  /**
   * Public final handles, each assigned exactly once by the constructor below and never
   * reassigned.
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
  public final LinearLayout llCart;

  @NonNull
  public final LinearLayout llDishes;

  @NonNull
  public final ProgressBar progressSearch;

  @NonNull
  public final RelativeLayout rlCart;

  @NonNull
  public final RelativeLayout rlCart1;

  @NonNull
  public final RelativeLayout rlCount;

  @NonNull
  public final RecyclerView rvDushes;

  @NonNull
  public final RecyclerView rvToppings;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewCart;

  /**
   * Stays null until a subclass's setViewModel stores a model. getViewModel returns it unchanged.
   */
  @Bindable
  protected FoodCategoryViewModel mViewModel;

  /**
   * The parameter order is a contract with the subclass's super call, so adding, removing or
   * reordering a view changes both places together. _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  protected ActivityFoodCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomSheetLayout, LinearLayout bottomSheetLayoutRepeat, TextView buttonAdd,
      TextView buttonCancel, TextView buttonCancelRepeat, TextView buttonIWillChoose,
      TextView buttonRepeat, CardView cvSearch, TextView emptyView, EditText etSearch,
      ImageView ivBack, ImageView ivCloseBottomSheet, ImageView ivCloseBottomSheetRepeat,
      ImageView ivFilter, ImageView ivVoiceSearch, LinearLayout llCart, LinearLayout llDishes,
      ProgressBar progressSearch, RelativeLayout rlCart, RelativeLayout rlCart1,
      RelativeLayout rlCount, RecyclerView rvDushes, RecyclerView rvToppings,
      ShimmerFrameLayout shimmerViewContainer, TextView tvCount, TextView tvPrice, TextView tvTitle,
      TextView tvViewCart) {
    // The superclass must be initialised before the fields are assigned. Java requires this call
    // first anyway.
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
    this.llCart = llCart;
    this.llDishes = llDishes;
    this.progressSearch = progressSearch;
    this.rlCart = rlCart;
    this.rlCart1 = rlCart1;
    this.rlCount = rlCount;
    this.rvDushes = rvDushes;
    this.rvToppings = rvToppings;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tvCount = tvCount;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvViewCart = tvViewCart;
  }

  /**
   * The subclass implements the storing into mViewModel and any further reaction to the new model.
   */
  public abstract void setViewModel(@Nullable FoodCategoryViewModel viewModel);

  @Nullable
  public FoodCategoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFoodCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true the inflated view is added to root, and
    // with a null root there is no parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFoodCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null. inflateInternal inflates activity_food_category and returns the
    // binding typed for this layout.
    return ViewDataBinding.<ActivityFoodCategoryBinding>inflateInternal(inflater, R.layout.activity_food_category, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFoodCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFoodCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater applies no container layout params to the root view, so
    // the caller sets them when adding it somewhere.
    return ViewDataBinding.<ActivityFoodCategoryBinding>inflateInternal(inflater, R.layout.activity_food_category, null, false, component);
  }

  public static ActivityFoodCategoryBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_food_category, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFoodCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding to look up. The cast assumes the view was inflated from
    // this layout, and a view from another layout would not match.
    return (ActivityFoodCategoryBinding)bind(component, view, R.layout.activity_food_category);
  }
}
