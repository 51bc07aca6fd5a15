/*
 * Typed holder for the activity_all layout. It keeps final references to 22 of its views, each set
 * once in the constructor, and the bound AllViewModel. The views include two bottom-sheet
 * containers, each paired with its own close icon and cancel button, as well as two RecyclerViews,
 * a search field and a shimmer placeholder. The static inflate overloads build a new view tree
 * from R.layout.activity_all, and bind wraps a view that already holds it. Each of them goes
 * through ViewDataBinding.
 */
package com.telvanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.telvanex.user.R;
import com.telvanex.user.ui.viewmodel.AllViewModel;

/**
 * View references for the activity_all layout, plus the bound AllViewModel.
 */
public abstract class ActivityAllBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bottomSheetLayout;

    /**
     * The second sheet, whose close icon and cancel button are the fields named with Repeat.
     */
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
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvAllRestaurant;

    @NonNull
    public final RecyclerView rvToppings;

    /**
     * A container class from the Facebook Shimmer library rather than a platform view.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTitle;

    /**
     * Set through setViewModel in the subclass, and getViewModel returns null until then. The name
     * has a capital M, unlike the viewmodel of ActivityAddCreditBinding, and BR holds both
     * spellings, as 4 and 5.
     */
    @Bindable
    protected AllViewModel mViewModel;

    /**
     * The views arrive in this fixed order and are assigned one to one. Neighbours of the same
     * type, such as the five ImageViews, would still compile if swapped, so the order matters.
     */
    protected ActivityAllBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout bottomSheetLayout
        , LinearLayout bottomSheetLayoutRepeat
        , TextView buttonAdd
        , TextView buttonCancel
        , TextView buttonCancelRepeat
        , TextView buttonIWillChoose
        , TextView buttonRepeat
        , TextView emptyView
        , EditText etSearch
        , ImageView ivBack
        , ImageView ivCloseBottomSheet
        , ImageView ivCloseBottomSheetRepeat
        , ImageView ivFilter
        , ImageView ivVoiceSearch
        , LinearLayout llCart
        , ProgressBar progressBar
        , RecyclerView rvAllRestaurant
        , RecyclerView rvToppings
        , ShimmerFrameLayout shimmerViewContainer
        , TextView tvCount
        , TextView tvPrice
        , TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheetLayout = bottomSheetLayout;
        this.bottomSheetLayoutRepeat = bottomSheetLayoutRepeat;
        this.buttonAdd = buttonAdd;
        this.buttonCancel = buttonCancel;
        this.buttonCancelRepeat = buttonCancelRepeat;
        this.buttonIWillChoose = buttonIWillChoose;
        this.buttonRepeat = buttonRepeat;
        this.emptyView = emptyView;
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.ivCloseBottomSheet = ivCloseBottomSheet;
        this.ivCloseBottomSheetRepeat = ivCloseBottomSheetRepeat;
        this.ivFilter = ivFilter;
        this.ivVoiceSearch = ivVoiceSearch;
        this.llCart = llCart;
        this.progressBar = progressBar;
        this.rvAllRestaurant = rvAllRestaurant;
        this.rvToppings = rvToppings;
        this.shimmerViewContainer = shimmerViewContainer;
        this.tvCount = tvCount;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable AllViewModel viewModel);

    @Nullable
    public AllViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityAllBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the component overload with the app-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAllBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_all under the given root, attaching only when
        // attachToRoot is true, and returns the binding for that tree.
        return ViewDataBinding.<ActivityAllBinding>inflateInternal(inflater, R.layout.activity_all, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root, the layout's own layout_ attributes are not resolved against any
        // parent, and nothing is attached.
        return ViewDataBinding.<ActivityAllBinding>inflateInternal(inflater, R.layout.activity_all, null, false, component);
    }

    public static ActivityAllBinding bind(@NonNull View view) {
        // Wraps a view already inflated from activity_all rather than building a new tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAllBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the binding found for this view and layout id is an
        // ActivityAllBinding.
        return (ActivityAllBinding)bind(component, view, R.layout.activity_all);
    }
}
