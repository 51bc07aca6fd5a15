/*
 * Declares typed references to the views of the activity_search layout and the SearchViewModel
 * variable, along with static inflate and bind helpers that return the concrete binding. A
 * subclass finds the views and passes them to the protected constructor, which stores each one in
 * its final field exactly once. setViewModel is left to the subclass, and getViewModel returns the
 * model it stores. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated overload. That overload
 * asks ViewDataBinding to do the work for R.layout.activity_search.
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
import com.telvanex.user.ui.viewmodel.SearchViewModel;

/**
 * View references for the activity_search layout, plus the bound SearchViewModel.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {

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
    public final LinearLayout llRestaurant;

    @NonNull
    public final ProgressBar progressSearch;

    @NonNull
    public final RelativeLayout rlCart;

    @NonNull
    public final RelativeLayout rlCartEmpty;

    @NonNull
    public final RelativeLayout rlCount;

    @NonNull
    public final RecyclerView rvDushes;

    @NonNull
    public final RecyclerView rvRestaurants;

    @NonNull
    public final RecyclerView rvToppings;

    @NonNull
    public final LinearLayout searchHolder;

    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvRecomendedAll;

    @NonNull
    public final TextView tvTitle;

    /**
     * Holds the model last given to setViewModel, or null before that. Bindable makes this field a
     * property with its own BR id.
     */
    @Bindable
    protected SearchViewModel mViewModel;

    /**
     * The views arrive already cast and must come in exactly this order. Many share a type:
     * buttonAdd, buttonCancel and tvTitle are all TextView, for example. A swapped argument would
     * still compile but point fields at the wrong views. _localFieldCount tells the base class how
     * many observable fields to track.
     */
    protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout bottomSheetLayout
        , LinearLayout bottomSheetLayoutRepeat
        , TextView buttonAdd
        , TextView buttonCancel
        , TextView buttonCancelRepeat
        , TextView buttonIWillChoose
        , TextView buttonRepeat
        , CardView cvSearch
        , TextView emptyView
        , EditText etSearch
        , ImageView ivBack
        , ImageView ivCloseBottomSheet
        , ImageView ivCloseBottomSheetRepeat
        , ImageView ivFilter
        , ImageView ivVoiceSearch
        , LinearLayout llCart
        , LinearLayout llDishes
        , LinearLayout llRestaurant
        , ProgressBar progressSearch
        , RelativeLayout rlCart
        , RelativeLayout rlCartEmpty
        , RelativeLayout rlCount
        , RecyclerView rvDushes
        , RecyclerView rvRestaurants
        , RecyclerView rvToppings
        , LinearLayout searchHolder
        , ShimmerFrameLayout shimmerViewContainer
        , TextView tvCount
        , TextView tvPrice
        , TextView tvRecomendedAll
        , TextView tvTitle) {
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
        this.llRestaurant = llRestaurant;
        this.progressSearch = progressSearch;
        this.rlCart = rlCart;
        this.rlCartEmpty = rlCartEmpty;
        this.rlCount = rlCount;
        this.rvDushes = rvDushes;
        this.rvRestaurants = rvRestaurants;
        this.rvToppings = rvToppings;
        this.searchHolder = searchHolder;
        this.shimmerViewContainer = shimmerViewContainer;
        this.tvCount = tvCount;
        this.tvPrice = tvPrice;
        this.tvRecomendedAll = tvRecomendedAll;
        this.tvTitle = tvTitle;
    }

    /**
     * Null is allowed by the annotation; what a new model triggers is up to the subclass.
     */
    public abstract void setViewModel(@Nullable SearchViewModel viewModel);

    /**
     * Returns whatever the subclass last stored, or null if no model was ever set.
     */
    @Nullable
    public SearchViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true the tree is added under root. With false, root only lends layout
     * parameters and the caller places the returned root itself.
     */
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_search and returns the binding made for its
        // root, typed by the explicit type argument.
        return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and no attach give a detached root with no layout parameters taken from a
        // parent.
        return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
    }

    /**
     * Binds a view that is already inflated; it must be the root of an activity_search layout.
     */
    public static ActivitySearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the ViewDataBinding returned by the base bind to this type.
        return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
    }
}
