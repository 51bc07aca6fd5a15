/*
 * Holds typed references to the views of the activity_live_tracking layout, plus a bindable
 * LiveTrackingViewModel slot. Callers get an instance in one of two ways: the static inflate
 * overloads inflate the layout, or bind wraps a view that is already inflated. Both routes hand
 * off to ViewDataBinding, which maps the layout and returns the concrete subclass. That subclass
 * fills every final view field once, through the protected constructor, so the references never
 * change afterwards. It also implements setViewmodel, whose stored value getViewmodel returns.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.ybq.android.spinkit.SpinKitView;
import com.telvanex.user.R;
import com.telvanex.user.ui.viewmodel.LiveTrackingViewModel;
import com.telvanex.user.util.RatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityLiveTrackingBinding extends ViewDataBinding {
  @NonNull
  public final RatingBar MyRating;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCallCenter;

  @NonNull
  public final ImageView ivCallDelivery;

  @NonNull
  public final ImageView ivCallDriver;

  @NonNull
  public final ImageView ivCooking;

  @NonNull
  public final ImageView ivCurrentLocation;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivLocationIcon;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivNextDeliveryDetail;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivRestaurantIcon;

  @NonNull
  public final ImageView ivTracking;

  /**
   * This is a CircleImageView from the hdodenhof library, not a plain ImageView. It still extends
   * ImageView, so the usual image setters work on it.
   */
  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final ImageView ivZoomIn;

  @NonNull
  public final ImageView ivZoomOut;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout linearCallCenter;

  @NonNull
  public final LinearLayout linearCallDriver;

  @NonNull
  public final LinearLayout llDeliveryDetail;

  @NonNull
  public final LinearLayout llDeliveryFee;

  @NonNull
  public final LinearLayout llDriverDetail;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llIncludingVat;

  @NonNull
  public final LinearLayout llLoadinOrdering;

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
  public final LinearLayout llTimeChart;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final LinearLayout llUserContact;

  /**
   * Typed as NestedScrollView, so callers can scroll the order detail area through that class's
   * methods, for example to return it to the top.
   */
  @NonNull
  public final NestedScrollView nestedScrollOrderDetail;

  /**
   * This is also a CircleImageView, so callers can set its image just as they would on any
   * ImageView.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final RadioButton rbCash;

  @NonNull
  public final RadioButton rbWallet;

  @NonNull
  public final RelativeLayout rlCartItem;

  @NonNull
  public final RelativeLayout rlMore;

  /**
   * The RecyclerView arrives with no adapter or layout manager set here, so the activity must
   * attach both before it shows any items.
   */
  @NonNull
  public final RecyclerView rvMyCart;

  /**
   * A ShimmerFrameLayout from Facebook's shimmer library. Its shimmer effect starts and stops
   * through that library's own calls, not through the visibility of this view.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * A SpinKitView from the ybq spinkit library. Whether it is shown is up to the activity, because
   * this class never touches its visibility.
   */
  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView tvAutoCheckin;

  @NonNull
  public final TextView tvCallDelivery;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvCancels;

  @NonNull
  public final TextView tvConfirmPayment;

  @NonNull
  public final TextView tvContactInfo;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDeliveryAmount;

  @NonNull
  public final TextView tvDeliveryDetail;

  @NonNull
  public final TextView tvDeliveryFee;

  @NonNull
  public final TextView tvDestinationTime;

  @NonNull
  public final TextView tvDriverInformation;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderCancelled;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvPlateNumber;

  @NonNull
  public final TextView tvPromoAmount;

  @NonNull
  public final TextView tvPromoCode;

  @NonNull
  public final TextView tvPromoDiscount;

  @NonNull
  public final TextView tvRestaurantInformation;

  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final TextView tvSubtotalAmount;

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
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVat;

  @NonNull
  public final TextView tvVatAmount;

  @NonNull
  public final TextView tvVehicleColor;

  /**
   * These three are typed only as View, so only the generic View API (visibility, background,
   * layout params) is available on them without a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * The legacy androidx ViewPager, which needs a PagerAdapter rather than a RecyclerView adapter.
   */
  @NonNull
  public final ViewPager viewpagerRestaurant;

  /**
   * This is null until setViewmodel runs. Only the subclass writes it, and getViewmodel reads it
   * back.
   */
  @Bindable
  protected LiveTrackingViewModel mViewmodel;

  /**
   * The parameters must arrive in exactly the order of the assignments below. Many neighbours
   * share a type (about forty TextViews in a row, for example), so passing two of them swapped
   * would still compile but would wire each field to the wrong view.
   */
  protected ActivityLiveTrackingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RatingBar MyRating, LinearLayout bottomSheet, ImageView ivBack, ImageView ivCallCenter,
      ImageView ivCallDelivery, ImageView ivCallDriver, ImageView ivCooking,
      ImageView ivCurrentLocation, ImageView ivHome, ImageView ivLocationIcon, ImageView ivMore,
      ImageView ivNextDeliveryDetail, ImageView ivNotification, ImageView ivRestaurantIcon,
      ImageView ivTracking, CircleImageView ivUserImage, ImageView ivZoomIn, ImageView ivZoomOut,
      LinearLayout layoutBottom, LinearLayout linearCallCenter, LinearLayout linearCallDriver,
      LinearLayout llDeliveryDetail, LinearLayout llDeliveryFee, LinearLayout llDriverDetail,
      LinearLayout llHeader, LinearLayout llIncludingVat, LinearLayout llLoadinOrdering,
      LinearLayout llPaymentMethod, LinearLayout llPromoDiscount, LinearLayout llRestaurantDistance,
      LinearLayout llRestaurantName, LinearLayout llSubtotal, LinearLayout llTimeChart,
      LinearLayout llTotal, LinearLayout llUserContact, NestedScrollView nestedScrollOrderDetail,
      CircleImageView profileImage, RadioButton rbCash, RadioButton rbWallet,
      RelativeLayout rlCartItem, RelativeLayout rlMore, RecyclerView rvMyCart,
      ShimmerFrameLayout shimmerViewContainer, SpinKitView spinKit, TextView tvAutoCheckin,
      TextView tvCallDelivery, TextView tvCancelOrder, TextView tvCancels,
      TextView tvConfirmPayment, TextView tvContactInfo, TextView tvContactNumber,
      TextView tvCount, TextView tvDeliveryAmount, TextView tvDeliveryDetail,
      TextView tvDeliveryFee, TextView tvDestinationTime, TextView tvDriverInformation,
      TextView tvMainTitle, TextView tvMobileNumber, TextView tvName, TextView tvOrderCancelled,
      TextView tvPaymentMethod, TextView tvPlateNumber, TextView tvPromoAmount,
      TextView tvPromoCode, TextView tvPromoDiscount, TextView tvRestaurantInformation,
      TextView tvSubtotal, TextView tvSubtotalAmount, TextView tvTotal, TextView tvTotalAmount,
      TextView tvTotalIncludingVat, TextView tvTotalPayment, TextView tvTotalPaymentAmount,
      TextView tvUserAddress, TextView tvUserName, TextView tvVat, TextView tvVatAmount,
      TextView tvVehicleColor, View view1, View view2, View view3, ViewPager viewpagerRestaurant) {
    // _localFieldCount tells ViewDataBinding how many observable local fields it tracks for change
    // callbacks. The subclass passes 0 here.
    super(_bindingComponent, _root, _localFieldCount);
    this.MyRating = MyRating;
    this.bottomSheet = bottomSheet;
    this.ivBack = ivBack;
    this.ivCallCenter = ivCallCenter;
    this.ivCallDelivery = ivCallDelivery;
    this.ivCallDriver = ivCallDriver;
    this.ivCooking = ivCooking;
    this.ivCurrentLocation = ivCurrentLocation;
    this.ivHome = ivHome;
    this.ivLocationIcon = ivLocationIcon;
    this.ivMore = ivMore;
    this.ivNextDeliveryDetail = ivNextDeliveryDetail;
    this.ivNotification = ivNotification;
    this.ivRestaurantIcon = ivRestaurantIcon;
    this.ivTracking = ivTracking;
    this.ivUserImage = ivUserImage;
    this.ivZoomIn = ivZoomIn;
    this.ivZoomOut = ivZoomOut;
    this.layoutBottom = layoutBottom;
    this.linearCallCenter = linearCallCenter;
    this.linearCallDriver = linearCallDriver;
    this.llDeliveryDetail = llDeliveryDetail;
    this.llDeliveryFee = llDeliveryFee;
    this.llDriverDetail = llDriverDetail;
    this.llHeader = llHeader;
    this.llIncludingVat = llIncludingVat;
    this.llLoadinOrdering = llLoadinOrdering;
    this.llPaymentMethod = llPaymentMethod;
    this.llPromoDiscount = llPromoDiscount;
    this.llRestaurantDistance = llRestaurantDistance;
    this.llRestaurantName = llRestaurantName;
    this.llSubtotal = llSubtotal;
    this.llTimeChart = llTimeChart;
    this.llTotal = llTotal;
    this.llUserContact = llUserContact;
    this.nestedScrollOrderDetail = nestedScrollOrderDetail;
    this.profileImage = profileImage;
    this.rbCash = rbCash;
    this.rbWallet = rbWallet;
    this.rlCartItem = rlCartItem;
    this.rlMore = rlMore;
    this.rvMyCart = rvMyCart;
    this.shimmerViewContainer = shimmerViewContainer;
    this.spinKit = spinKit;
    this.tvAutoCheckin = tvAutoCheckin;
    this.tvCallDelivery = tvCallDelivery;
    this.tvCancelOrder = tvCancelOrder;
    this.tvCancels = tvCancels;
    this.tvConfirmPayment = tvConfirmPayment;
    this.tvContactInfo = tvContactInfo;
    this.tvContactNumber = tvContactNumber;
    this.tvCount = tvCount;
    this.tvDeliveryAmount = tvDeliveryAmount;
    this.tvDeliveryDetail = tvDeliveryDetail;
    this.tvDeliveryFee = tvDeliveryFee;
    this.tvDestinationTime = tvDestinationTime;
    this.tvDriverInformation = tvDriverInformation;
    this.tvMainTitle = tvMainTitle;
    this.tvMobileNumber = tvMobileNumber;
    this.tvName = tvName;
    this.tvOrderCancelled = tvOrderCancelled;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPlateNumber = tvPlateNumber;
    this.tvPromoAmount = tvPromoAmount;
    this.tvPromoCode = tvPromoCode;
    this.tvPromoDiscount = tvPromoDiscount;
    this.tvRestaurantInformation = tvRestaurantInformation;
    this.tvSubtotal = tvSubtotal;
    this.tvSubtotalAmount = tvSubtotalAmount;
    this.tvTotal = tvTotal;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalIncludingVat = tvTotalIncludingVat;
    this.tvTotalPayment = tvTotalPayment;
    this.tvTotalPaymentAmount = tvTotalPaymentAmount;
    this.tvUserAddress = tvUserAddress;
    this.tvUserName = tvUserName;
    this.tvVat = tvVat;
    this.tvVatAmount = tvVatAmount;
    this.tvVehicleColor = tvVehicleColor;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.viewpagerRestaurant = viewpagerRestaurant;
  }

  /**
   * Implementations must store the argument in mViewmodel, because getViewmodel reads only that
   * field.
   */
  public abstract void setViewmodel(@Nullable LiveTrackingViewModel viewmodel);

  /**
   * Returns whatever setViewmodel last stored, or null if it was never called or was called with
   * null.
   */
  @Nullable
  public LiveTrackingViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the app-wide default DataBindingComponent and delegates to the four-argument overload. As
   * with LayoutInflater, passing a parent with attachToRoot false takes layout params from that
   * parent but does not add the view to it.
   */
  @NonNull
  public static ActivityLiveTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.activity_live_tracking and builds the binding for it. The
   * type parameter only fixes the return type, so this works only if the layout maps to this
   * binding class.
   */
  @NonNull
  @Deprecated
  public static ActivityLiveTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveTrackingBinding>inflateInternal(inflater, R.layout.activity_live_tracking, root, attachToRoot, component);
  }

  /**
   * For callers that have no parent view. It delegates to the overload that passes a null root and
   * attachToRoot false, so the returned root view is not attached anywhere.
   */
  @NonNull
  public static ActivityLiveTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the layout's root view gets no parent layout params from inflation. The
    // caller must set those itself when it adds the view, for example through setContentView.
    return ViewDataBinding.<ActivityLiveTrackingBinding>inflateInternal(inflater, R.layout.activity_live_tracking, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component. Use this when the layout
   * was inflated some other way, not through inflate.
   */
  public static ActivityLiveTrackingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveTrackingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an activity_live_tracking inflation. bind
    // looks up the binding for this layout id, so a view from any other layout cannot yield this
    // type.
    return (ActivityLiveTrackingBinding)bind(component, view, R.layout.activity_live_tracking);
  }
}
