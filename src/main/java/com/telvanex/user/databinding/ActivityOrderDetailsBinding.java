/*
 * Gives typed access to the twenty-eight id-bearing views of the activity_order_details layout and
 * its CustomeDetailViewModel variable. The views span a header, a cart list with a loading
 * ShimmerFrameLayout, a price summary, a driver section and address and payment lines. The
 * constructor takes them all in alphabetical order, so a caller building the binding must pass
 * views in exactly that order. The static factories delegate to ViewDataBinding with
 * R.layout.activity_order_details, and the concrete subclass supplies setViewmodel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.telvanex.user.R;
import com.telvanex.user.ui.viewmodel.CustomeDetailViewModel;

/**
 * View references for the activity_order_details layout, plus the bound CustomeDetailViewModel.
 */
public abstract class ActivityOrderDetailsBinding extends ViewDataBinding {

    /**
     * Every view field is assigned once in the constructor and never changed afterward.
     */
    @NonNull
    public final ImageView driverProfileImage;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivShare;

    /**
     * The promo and regular discount rows are kept as whole containers, so a caller can show or
     * hide each row as a unit rather than only its text.
     */
    @NonNull
    public final LinearLayout llPromoDiscount;

    @NonNull
    public final LinearLayout llRegDiscount;

    @NonNull
    public final TextView orderStatus;

    /**
     * rlMore wraps ivMore and tvCount, and all three are exposed separately.
     */
    @NonNull
    public final RelativeLayout rlMore;

    @NonNull
    public final RecyclerView rvMyCart;

    /**
     * Shares the screen with rvMyCart; both are exposed, and which one is visible is left to the
     * caller.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvDeliveryFee;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvDiscount;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvDriverName;

    @NonNull
    public final TextView tvMobileNumber;

    @NonNull
    public final TextView tvOrderDate;

    @NonNull
    public final TextView tvOrderNo;

    @NonNull
    public final TextView tvPromoAmount;

    @NonNull
    public final TextView tvPromoCode;

    @NonNull
    public final TextView tvRestaurantName;

    @NonNull
    public final TextView tvSubTotal;

    @NonNull
    public final TextView tvTax;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTotalInclTax;

    @NonNull
    public final TextView tvTotalPayment;

    /**
     * The type here is CustomeDetailViewModel, and setVariable in the subclass casts to this exact
     * class.
     */
    @Bindable
    protected CustomeDetailViewModel mViewmodel;

    protected ActivityOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView driverProfileImage
        , ImageView ivBack
        , ImageView ivMore
        , ImageView ivShare
        , LinearLayout llPromoDiscount
        , LinearLayout llRegDiscount
        , TextView orderStatus
        , RelativeLayout rlMore
        , RecyclerView rvMyCart
        , ShimmerFrameLayout shimmerViewContainer
        , TextView tvAddress
        , TextView tvCount
        , TextView tvDeliveryFee
        , TextView tvDescription
        , TextView tvDiscount
        , TextView tvDistance
        , TextView tvDriverName
        , TextView tvMobileNumber
        , TextView tvOrderDate
        , TextView tvOrderNo
        , TextView tvPromoAmount
        , TextView tvPromoCode
        , TextView tvRestaurantName
        , TextView tvSubTotal
        , TextView tvTax
        , TextView tvTime
        , TextView tvTotalInclTax
        , TextView tvTotalPayment) {
        // Passes the component, the root and the observed-field count up first; the twenty-eight
        // assignments that follow only copy arguments into final fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.driverProfileImage = driverProfileImage;
        this.ivBack = ivBack;
        this.ivMore = ivMore;
        this.ivShare = ivShare;
        this.llPromoDiscount = llPromoDiscount;
        this.llRegDiscount = llRegDiscount;
        this.orderStatus = orderStatus;
        this.rlMore = rlMore;
        this.rvMyCart = rvMyCart;
        this.shimmerViewContainer = shimmerViewContainer;
        this.tvAddress = tvAddress;
        this.tvCount = tvCount;
        this.tvDeliveryFee = tvDeliveryFee;
        this.tvDescription = tvDescription;
        this.tvDiscount = tvDiscount;
        this.tvDistance = tvDistance;
        this.tvDriverName = tvDriverName;
        this.tvMobileNumber = tvMobileNumber;
        this.tvOrderDate = tvOrderDate;
        this.tvOrderNo = tvOrderNo;
        this.tvPromoAmount = tvPromoAmount;
        this.tvPromoCode = tvPromoCode;
        this.tvRestaurantName = tvRestaurantName;
        this.tvSubTotal = tvSubTotal;
        this.tvTax = tvTax;
        this.tvTime = tvTime;
        this.tvTotalInclTax = tvTotalInclTax;
        this.tvTotalPayment = tvTotalPayment;
    }

    /**
     * The subclass implements this by storing the value only, so setting it does not refresh any
     * view.
     */
    public abstract void setViewmodel(@Nullable CustomeDetailViewModel viewmodel);

    @Nullable
    public CustomeDetailViewModel getViewmodel() {
        // Returns whatever was last stored, or null if setViewmodel has not been called.
        return mViewmodel;
    }

    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // returned root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overload takes the component as a plain Object; both of its public
        // callers pass DataBindingUtil's default.
        return ViewDataBinding.<ActivityOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_order_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, which suits a screen that hands getRoot() to
        // setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false here is what makes the result detached.
        return ViewDataBinding.<ActivityOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_order_details, null, false, component);
    }

    public static ActivityOrderDetailsBinding bind(@NonNull View view) {
        // Use this on an activity_order_details root inflated without a binding, such as one
        // already set as the content view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOrderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast follows from the layout id given to the base bind.
        return (ActivityOrderDetailsBinding)bind(component, view, R.layout.activity_order_details);
    }
}
