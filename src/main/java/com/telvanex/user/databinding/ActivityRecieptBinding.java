/*
 * Declares the typed binding for the receipt layout: public final references to thirty views (two
 * ImageViews, five LinearLayouts and twenty-three TextViews) plus a bindable
 * RestaurantRecieptViewModel. Static factories inflate R.layout.activity_reciept or bind an
 * existing view. The overloads without a component forward DataBindingUtil's default component to
 * their deprecated twins, which call into ViewDataBinding. A concrete subclass must supply every
 * view through the constructor and implement setViewmodel, which fills the protected field that
 * getViewmodel reads.
 */
package com.telvanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvanex.user.R;
import com.telvanex.user.ui.viewmodel.RestaurantRecieptViewModel;

public abstract class ActivityRecieptBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivEnd;
    @NonNull
    public final LinearLayout llDeliveryFee;
    @NonNull
    public final LinearLayout llIncludingVat;
    @NonNull
    public final LinearLayout llPaymentTimer;
    @NonNull
    public final LinearLayout llPromoDiscount;
    @NonNull
    public final LinearLayout llSubtotal;
    /**
     * Twenty-three TextView fields begin here; because they share one type, the compiler cannot
     * catch two of them swapped in the constructor call.
     */
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvDelivery;
    @NonNull
    public final TextView tvDeliveryAmount;
    @NonNull
    public final TextView tvDeliveryDistance;
    @NonNull
    public final TextView tvDeliveryFee;
    @NonNull
    public final TextView tvDeliveryFeeTop;
    @NonNull
    public final TextView tvDeliveryFeesAmount;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final TextView tvOrder;
    @NonNull
    public final TextView tvOrderId;
    @NonNull
    public final TextView tvPaymentSuccesfull;
    @NonNull
    public final TextView tvPaymentTimer;
    @NonNull
    public final TextView tvPaymentWillClose;
    @NonNull
    public final TextView tvPromoAmount;
    @NonNull
    public final TextView tvPromoCode;
    @NonNull
    public final TextView tvPromoDiscount;
    @NonNull
    public final TextView tvSubtotal;
    @NonNull
    public final TextView tvSubtotalAmount;
    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final TextView tvTotalOrder;
    @NonNull
    public final TextView tvTotalPaymentAmount;
    @NonNull
    public final TextView tvVat;
    @NonNull
    public final TextView tvVatAmount;
    /**
     * Null until a subclass's setViewmodel stores a model; getViewmodel returns this field as is.
     */
    @Bindable
    protected RestaurantRecieptViewModel mViewmodel;
    /**
     * All thirty views arrive in this order, alphabetical by field name: two ImageViews, five
     * LinearLayouts, then twenty-three TextViews, each assigned to the field of the same name.
     */
    protected ActivityRecieptBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , ImageView ivEnd
        , LinearLayout llDeliveryFee
        , LinearLayout llIncludingVat
        , LinearLayout llPaymentTimer
        , LinearLayout llPromoDiscount
        , LinearLayout llSubtotal
        , TextView tvDate
        , TextView tvDelivery
        , TextView tvDeliveryAmount
        , TextView tvDeliveryDistance
        , TextView tvDeliveryFee
        , TextView tvDeliveryFeeTop
        , TextView tvDeliveryFeesAmount
        , TextView tvNext
        , TextView tvOrder
        , TextView tvOrderId
        , TextView tvPaymentSuccesfull
        , TextView tvPaymentTimer
        , TextView tvPaymentWillClose
        , TextView tvPromoAmount
        , TextView tvPromoCode
        , TextView tvPromoDiscount
        , TextView tvSubtotal
        , TextView tvSubtotalAmount
        , TextView tvTotal
        , TextView tvTotalOrder
        , TextView tvTotalPaymentAmount
        , TextView tvVat
        , TextView tvVatAmount
    ) {
        // The parent receives the binding component, the root view and the count of observable
        // local fields before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivEnd = ivEnd;
        this.llDeliveryFee = llDeliveryFee;
        this.llIncludingVat = llIncludingVat;
        this.llPaymentTimer = llPaymentTimer;
        this.llPromoDiscount = llPromoDiscount;
        this.llSubtotal = llSubtotal;
        this.tvDate = tvDate;
        this.tvDelivery = tvDelivery;
        this.tvDeliveryAmount = tvDeliveryAmount;
        this.tvDeliveryDistance = tvDeliveryDistance;
        this.tvDeliveryFee = tvDeliveryFee;
        this.tvDeliveryFeeTop = tvDeliveryFeeTop;
        this.tvDeliveryFeesAmount = tvDeliveryFeesAmount;
        this.tvNext = tvNext;
        this.tvOrder = tvOrder;
        this.tvOrderId = tvOrderId;
        this.tvPaymentSuccesfull = tvPaymentSuccesfull;
        this.tvPaymentTimer = tvPaymentTimer;
        this.tvPaymentWillClose = tvPaymentWillClose;
        this.tvPromoAmount = tvPromoAmount;
        this.tvPromoCode = tvPromoCode;
        this.tvPromoDiscount = tvPromoDiscount;
        this.tvSubtotal = tvSubtotal;
        this.tvSubtotalAmount = tvSubtotalAmount;
        this.tvTotal = tvTotal;
        this.tvTotalOrder = tvTotalOrder;
        this.tvTotalPaymentAmount = tvTotalPaymentAmount;
        this.tvVat = tvVat;
        this.tvVatAmount = tvVatAmount;
    }
    /**
     * Left to the concrete binding, which decides whether a new model schedules a rebind.
     */
    public abstract void setViewmodel(@Nullable RestaurantRecieptViewModel Viewmodel);
    @Nullable
    public RestaurantRecieptViewModel getViewmodel() {
        return mViewmodel;
    }
  @NonNull
  public static ActivityRecieptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component entry point; attachToRoot chooses whether the inflated tree is added to
    // root or only sized against it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityRecieptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through ViewDataBinding, so the result comes back as this binding type
    // instead of a bare View.
    return ViewDataBinding.<ActivityRecieptBinding>inflateInternal(inflater, R.layout.activity_reciept, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityRecieptBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the detached overload below, but with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityRecieptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attach set to false yields a detached tree with no layout params derived
    // from a parent.
    return ViewDataBinding.<ActivityRecieptBinding>inflateInternal(inflater, R.layout.activity_reciept, null, false, component);
  }
  public static ActivityRecieptBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_reciept, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityRecieptBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general binding type, so the result is cast back to
    // ActivityRecieptBinding.
    return (ActivityRecieptBinding)bind(component, view, R.layout.activity_reciept);
  }
}
