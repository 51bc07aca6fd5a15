/*
 * Gives typed access to the 48 views of the activity_my_cart layout and holds a MyCartViewModel
 * for it. The static inflate and bind methods pass R.layout.activity_my_cart to ViewDataBinding's
 * inflation or binding routines and cast the result to this type. A subclass such as
 * ActivityMyCartBindingImpl finds the views and hands them to the protected constructor, which
 * copies each into a public final field. The view model is stored through the abstract
 * setViewmodel and read back with getViewmodel.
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

import com.telvanex.user.R;
import com.telvanex.user.ui.viewmodel.MyCartViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityMyCartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLocationIcon;

  @NonNull
  public final ImageView ivNextDeliveryDetail;

  @NonNull
  public final ImageView ivNextUser;

  @NonNull
  public final ImageView ivRemovePromocode;

  @NonNull
  public final ImageView ivRestaurantIcon;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, so code reaching it gets that class's
   * API rather than only a plain ImageView's.
   */
  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final LinearLayout llDeliveryDetail;

  @NonNull
  public final LinearLayout llDeliveryFee;

  /**
   * Typed as a plain View, unlike the other ll fields, so LinearLayout methods need a cast before
   * they can be called on it.
   */
  @NonNull
  public final View llEmpty;

  @NonNull
  public final LinearLayout llIncludingVat;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llPaymentMethod;

  @NonNull
  public final LinearLayout llPromoDiscount;

  @NonNull
  public final LinearLayout llRestaurantDistance;

  @NonNull
  public final LinearLayout llRestaurantName;

  @NonNull
  public final LinearLayout llSubtotal;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final LinearLayout llUserContact;

  /**
   * rbCash and rbWallet are separate fields; nothing in this class links their checked states.
   */
  @NonNull
  public final RadioButton rbCash;

  @NonNull
  public final RadioButton rbWallet;

  @NonNull
  public final RelativeLayout rlCart;

  @NonNull
  public final RelativeLayout rlCount;

  /**
   * No adapter or layout manager is set here; the binding only exposes the RecyclerView.
   */
  @NonNull
  public final RecyclerView rvMyCart;

  @NonNull
  public final TextView tvAddAddress;

  @NonNull
  public final TextView tvContactInfo;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCoupanDiscount;

  @NonNull
  public final TextView tvDeliveryAmount;

  @NonNull
  public final TextView tvDeliveryDetail;

  @NonNull
  public final TextView tvDeliveryFee;

  @NonNull
  public final TextView tvHaveCouponCode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvPromocodeDiscount;

  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final TextView tvSubtotalAmount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalIncludingVat;

  @NonNull
  public final TextView tvTotalPayment;

  @NonNull
  public final TextView tvTotalPaymentAmount;

  @NonNull
  public final TextView tvUserAddress;

  @NonNull
  public final TextView tvVat;

  @NonNull
  public final TextView tvVatAmount;

  /**
   * Null until setViewmodel stores a model; it is protected so the subclass setter can write it.
   */
  @Bindable
  protected MyCartViewModel mViewmodel;

  /**
   * Arguments are matched by position, and many neighbours share a type. Swapping two TextView
   * parameters would still compile but would put each view in the wrong field, so the subclass
   * must pass them in exactly this order.
   */
  protected ActivityMyCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivLocationIcon, ImageView ivNextDeliveryDetail, ImageView ivNextUser,
      ImageView ivRemovePromocode, ImageView ivRestaurantIcon, CircleImageView ivUserImage,
      LinearLayout llDeliveryDetail, LinearLayout llDeliveryFee, View llEmpty,
      LinearLayout llIncludingVat, LinearLayout llMain, LinearLayout llPaymentMethod,
      LinearLayout llPromoDiscount, LinearLayout llRestaurantDistance, LinearLayout llRestaurantName,
      LinearLayout llSubtotal, LinearLayout llTotal, LinearLayout llUserContact, RadioButton rbCash,
      RadioButton rbWallet, RelativeLayout rlCart, RelativeLayout rlCount, RecyclerView rvMyCart,
      TextView tvAddAddress, TextView tvContactInfo, TextView tvContactNumber, TextView tvCount,
      TextView tvCoupanDiscount, TextView tvDeliveryAmount, TextView tvDeliveryDetail,
      TextView tvDeliveryFee, TextView tvHaveCouponCode, TextView tvName, TextView tvNext,
      TextView tvPaymentMethod, TextView tvPromocodeDiscount, TextView tvSubtotal,
      TextView tvSubtotalAmount, TextView tvTitle, TextView tvTotal, TextView tvTotalAmount,
      TextView tvTotalIncludingVat, TextView tvTotalPayment, TextView tvTotalPaymentAmount,
      TextView tvUserAddress, TextView tvVat, TextView tvVatAmount) {
    // _localFieldCount goes straight to ViewDataBinding; ActivityMyCartBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivLocationIcon = ivLocationIcon;
    this.ivNextDeliveryDetail = ivNextDeliveryDetail;
    this.ivNextUser = ivNextUser;
    this.ivRemovePromocode = ivRemovePromocode;
    this.ivRestaurantIcon = ivRestaurantIcon;
    this.ivUserImage = ivUserImage;
    this.llDeliveryDetail = llDeliveryDetail;
    this.llDeliveryFee = llDeliveryFee;
    this.llEmpty = llEmpty;
    this.llIncludingVat = llIncludingVat;
    this.llMain = llMain;
    this.llPaymentMethod = llPaymentMethod;
    this.llPromoDiscount = llPromoDiscount;
    this.llRestaurantDistance = llRestaurantDistance;
    this.llRestaurantName = llRestaurantName;
    this.llSubtotal = llSubtotal;
    this.llTotal = llTotal;
    this.llUserContact = llUserContact;
    this.rbCash = rbCash;
    this.rbWallet = rbWallet;
    this.rlCart = rlCart;
    this.rlCount = rlCount;
    this.rvMyCart = rvMyCart;
    this.tvAddAddress = tvAddAddress;
    this.tvContactInfo = tvContactInfo;
    this.tvContactNumber = tvContactNumber;
    this.tvCount = tvCount;
    this.tvCoupanDiscount = tvCoupanDiscount;
    this.tvDeliveryAmount = tvDeliveryAmount;
    this.tvDeliveryDetail = tvDeliveryDetail;
    this.tvDeliveryFee = tvDeliveryFee;
    this.tvHaveCouponCode = tvHaveCouponCode;
    this.tvName = tvName;
    this.tvNext = tvNext;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPromocodeDiscount = tvPromocodeDiscount;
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
  }

  public abstract void setViewmodel(@Nullable MyCartViewModel viewmodel);

  /**
   * Returns the last model given to setViewmodel, or null if none has been given.
   */
  @Nullable
  public MyCartViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; either way the default binding
   * component is used.
   */
  @NonNull
  public static ActivityMyCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCartBinding>inflateInternal(inflater, R.layout.activity_my_cart, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so no parent layout parameters apply and
   * the view is left unattached.
   */
  @NonNull
  public static ActivityMyCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCartBinding>inflateInternal(inflater, R.layout.activity_my_cart, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_my_cart rather than inflating a new one.
   */
  @NonNull
  public static ActivityMyCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding's bind returns the base binding type.
    return (ActivityMyCartBinding)bind(component, view, R.layout.activity_my_cart);
  }
}
