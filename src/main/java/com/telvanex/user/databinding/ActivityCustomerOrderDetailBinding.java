/*
 * Declares the views and view-model slot of the customer order detail screen and the static entry
 * points that produce a binding for it. inflate builds the activity_customer_order_detail layout
 * from a LayoutInflater, bind wraps a view already built from it, and both go through
 * ViewDataBinding, which creates the concrete subclass and runs its constructor. That constructor
 * passes one typed view per field, and each is stored once and never reassigned. The view model
 * lives in the bindable mViewmodel field, which a subclass sets through setViewmodel and callers
 * read through getViewmodel.
 */
package com.telvanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds no binding logic of its own: rebinding, dirty tracking and setViewmodel are left to a
 * subclass.
 */
public abstract class ActivityCustomerOrderDetailBinding extends ViewDataBinding {

// views
public final ImageView ivBack;
/**
 * Each view field is public and final, so screen code reads views directly, as in
 * binding.tvOrderId, without looking them up by id.
 */
public final ImageView ivCallDriver;
public final ImageView ivDelieveryBoy;
public final ImageView ivLocationIcon;
public final ImageView ivMore;
public final ImageView ivNextDeliveryDetail;
public final ImageView ivRestaurantIcon;
/**
 * Typed as CircleImageView rather than ImageView, so the subclass must cast its slot to that
 * library type.
 */
public final CircleImageView ivUserImage;
public final LinearLayout llDeliveryDetail;
public final LinearLayout llDeliveryFee;
public final LinearLayout llIncludingVat;
public final LinearLayout llPaymentMethod;
public final LinearLayout llPromoDiscount;
public final LinearLayout llRestaurantDistance;
public final LinearLayout llRestaurantName;
public final LinearLayout llSubtotal;
public final LinearLayout llTotal;
public final LinearLayout llUserContact;
public final RadioButton rbCash;
public final RadioButton rbWallet;
public final RelativeLayout rlCartItem;
public final RelativeLayout rlMore;
/**
 * Nothing in this binding sets an adapter or layout manager on rvMyCart; screen code has to supply
 * both.
 */
public final RecyclerView rvMyCart;
@NonNull
public final ShimmerFrameLayout shimmerViewContainer;
public final TextView tvCancelOrder;
public final TextView tvConfirmPayment;
public final TextView tvContactInfo;
public final TextView tvContactNumber;
public final TextView tvCount;
public final TextView tvDeliveryAmount;
public final TextView tvDeliveryDetail;
public final TextView tvDeliveryFee;
public final TextView tvName;
public final TextView tvOrderCancelled;
public final TextView tvOrderId;
public final TextView tvPaymentMethod;
public final TextView tvPromoAmount;
public final TextView tvPromoCode;
public final TextView tvPromoDiscount;
public final TextView tvSubtotal;
public final TextView tvSubtotalAmount;
public final TextView tvTitle;
public final TextView tvTotal;
public final TextView tvTotalAmount;
public final TextView tvTotalIncludingVat;
public final TextView tvTotalPayment;
public final TextView tvTotalPaymentAmount;
public final TextView tvUserAddress;
public final TextView tvVat;
public final TextView tvVatAmount;
/**
 * Typed only as View, so only View methods are available on these three without a cast.
 */
public final View view1;
public final View view2;
public final View view3;
// variables
@Bindable
protected CustomeDetailViewModel mViewmodel;

    /**
     * Fields are taken in the order declared above; a subclass must pass each view in exactly this
     * order, since many neighbouring parameters share a type and a swap would still compile.
     */
    protected ActivityCustomerOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , ImageView ivCallDriver
        , ImageView ivDelieveryBoy
        , ImageView ivLocationIcon
        , ImageView ivMore
        , ImageView ivNextDeliveryDetail
        , ImageView ivRestaurantIcon
        , CircleImageView ivUserImage
        , LinearLayout llDeliveryDetail
        , LinearLayout llDeliveryFee
        , LinearLayout llIncludingVat
        , LinearLayout llPaymentMethod
        , LinearLayout llPromoDiscount
        , LinearLayout llRestaurantDistance
        , LinearLayout llRestaurantName
        , LinearLayout llSubtotal
        , LinearLayout llTotal
        , LinearLayout llUserContact
        , RadioButton rbCash
        , RadioButton rbWallet
        , RelativeLayout rlCartItem
        , RelativeLayout rlMore
        , RecyclerView rvMyCart
        , ShimmerFrameLayout shimmerViewContainer
        , TextView tvCancelOrder
        , TextView tvConfirmPayment
        , TextView tvContactInfo
        , TextView tvContactNumber
        , TextView tvCount
        , TextView tvDeliveryAmount
        , TextView tvDeliveryDetail
        , TextView tvDeliveryFee
        , TextView tvName
        , TextView tvOrderCancelled
        , TextView tvOrderId
        , TextView tvPaymentMethod
        , TextView tvPromoAmount
        , TextView tvPromoCode
        , TextView tvPromoDiscount
        , TextView tvSubtotal
        , TextView tvSubtotalAmount
        , TextView tvTitle
        , TextView tvTotal
        , TextView tvTotalAmount
        , TextView tvTotalIncludingVat
        , TextView tvTotalPayment
        , TextView tvTotalPaymentAmount
        , TextView tvUserAddress
        , TextView tvVat
        , TextView tvVatAmount
        , View view1
        , View view2
        , View view3
    ) {
        // The superclass gets the component, the root view and how many observable fields the
        // binding watches, before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivCallDriver = ivCallDriver;
        this.ivDelieveryBoy = ivDelieveryBoy;
        this.ivLocationIcon = ivLocationIcon;
        this.ivMore = ivMore;
        this.ivNextDeliveryDetail = ivNextDeliveryDetail;
        this.ivRestaurantIcon = ivRestaurantIcon;
        this.ivUserImage = ivUserImage;
        this.llDeliveryDetail = llDeliveryDetail;
        this.llDeliveryFee = llDeliveryFee;
        this.llIncludingVat = llIncludingVat;
        this.llPaymentMethod = llPaymentMethod;
        this.llPromoDiscount = llPromoDiscount;
        this.llRestaurantDistance = llRestaurantDistance;
        this.llRestaurantName = llRestaurantName;
        this.llSubtotal = llSubtotal;
        this.llTotal = llTotal;
        this.llUserContact = llUserContact;
        this.rbCash = rbCash;
        this.rbWallet = rbWallet;
        this.rlCartItem = rlCartItem;
        this.rlMore = rlMore;
        this.rvMyCart = rvMyCart;
        this.shimmerViewContainer = shimmerViewContainer;
        this.tvCancelOrder = tvCancelOrder;
        this.tvConfirmPayment = tvConfirmPayment;
        this.tvContactInfo = tvContactInfo;
        this.tvContactNumber = tvContactNumber;
        this.tvCount = tvCount;
        this.tvDeliveryAmount = tvDeliveryAmount;
        this.tvDeliveryDetail = tvDeliveryDetail;
        this.tvDeliveryFee = tvDeliveryFee;
        this.tvName = tvName;
        this.tvOrderCancelled = tvOrderCancelled;
        this.tvOrderId = tvOrderId;
        this.tvPaymentMethod = tvPaymentMethod;
        this.tvPromoAmount = tvPromoAmount;
        this.tvPromoCode = tvPromoCode;
        this.tvPromoDiscount = tvPromoDiscount;
        this.tvSubtotal = tvSubtotal;
        this.tvSubtotalAmount = tvSubtotalAmount;
        this.tvTitle = tvTitle;
        this.tvTotal = tvTotal;
        this.tvTotalAmount = tvTotalAmount;
        this.tvTotalIncludingVat = tvTotalIncludingVat;
        this.tvTotalPayment = tvTotalPayment;
        this.tvTotalPaymentAmount = tvTotalPaymentAmount;
        this.tvUserAddress = tvUserAddress;
        this.tvVat = tvVat;
        this.tvVatAmount = tvVatAmount;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
    }
    /**
     * Left to the subclass, which decides whether setting the model also schedules a rebind.
     */
    public abstract void setViewmodel(@Nullable CustomeDetailViewModel Viewmodel);
    /**
     * Returns whatever setViewmodel last stored, or null before the first call.
     */
    @Nullable
    public CustomeDetailViewModel getViewmodel() {
        return mViewmodel;
    }
    /**
     * Uses the default component; with attachToRoot true the new layout is added to root,
     * otherwise root only supplies layout parameters.
     */
    @NonNull
    public static ActivityCustomerOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Every inflate overload ends here or in the two-argument form, both fixed to the
     * activity_customer_order_detail layout id.
     */
    @NonNull
    @Deprecated
    public static ActivityCustomerOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCustomerOrderDetailBinding>inflateInternal(inflater, R.layout.activity_customer_order_detail, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the root gets no layout parameters from a container and is not
     * attached.
     */
    @NonNull
    public static ActivityCustomerOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCustomerOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCustomerOrderDetailBinding>inflateInternal(inflater, R.layout.activity_customer_order_detail, null, false, component);
    }
    /**
     * Wraps a view that was already inflated from activity_customer_order_detail rather than
     * inflating a new one.
     */
    @NonNull
    public static ActivityCustomerOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overloads take an explicit binding component; the non-deprecated ones call them
     * with the default component.
     */
    @NonNull
    @Deprecated
    public static ActivityCustomerOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return ViewDataBinding.<ActivityCustomerOrderDetailBinding>bind(component, view, R.layout.activity_customer_order_detail);
    }
}
