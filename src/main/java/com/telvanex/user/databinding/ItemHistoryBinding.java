/*
 * Exposes the views of the item_history layout as typed public fields, including the app's own
 * RatingBar, along with one bindable User reference. Static factories either inflate the layout or
 * bind an existing view. Each overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_history, and uses DataBindingUtil's default component
 * when none is given. The concrete subclass passes the located views to the constructor and
 * implements setHomeCategory, and getHomeCategory returns whatever was last stored.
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
import com.telvanex.user.data.db.entities.User;
import com.telvanex.user.util.RatingBar;

public abstract class ItemHistoryBinding extends ViewDataBinding {
  /**
   * Typed as com.telvanex.user.util.RatingBar, not the platform RatingBar; the capitalised name
   * mirrors the layout ID MyRating.
   */
  @NonNull
  public final RatingBar MyRating;

  @NonNull
  public final ImageView ivLocationIcon;

  @NonNull
  public final ImageView ivRestaurantIcon;

  @NonNull
  public final ImageView ivTracking;

  @NonNull
  public final LinearLayout llDriverDetail;

  @NonNull
  public final LinearLayout llRating;

  @NonNull
  public final LinearLayout llRestaurantCanceledItem;

  @NonNull
  public final LinearLayout llRestaurantName;

  @NonNull
  public final LinearLayout llRestaurantStatus;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDriverMobile;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvDriverStatus;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderTotelPrice;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvUserAddress;

  /**
   * User variable written by the subclass setter and read by getHomeCategory; it is null until a
   * value is set.
   */
  @Bindable
  protected User mHomeCategory;

  /**
   * The base constructor registers the root and the local field count first, and then each located
   * view is stored. Several parameters share a type, so a reordering in the caller would compile
   * and bind the wrong views.
   */
  protected ItemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RatingBar MyRating, ImageView ivLocationIcon, ImageView ivRestaurantIcon,
      ImageView ivTracking, LinearLayout llDriverDetail, LinearLayout llRating,
      LinearLayout llRestaurantCanceledItem, LinearLayout llRestaurantName,
      LinearLayout llRestaurantStatus, TextView tvDate, TextView tvDistance,
      TextView tvDriverMobile, TextView tvDriverName, TextView tvDriverStatus, TextView tvOrderId,
      TextView tvOrderTotelPrice, TextView tvPaymentMethod, TextView tvUserAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.MyRating = MyRating;
    this.ivLocationIcon = ivLocationIcon;
    this.ivRestaurantIcon = ivRestaurantIcon;
    this.ivTracking = ivTracking;
    this.llDriverDetail = llDriverDetail;
    this.llRating = llRating;
    this.llRestaurantCanceledItem = llRestaurantCanceledItem;
    this.llRestaurantName = llRestaurantName;
    this.llRestaurantStatus = llRestaurantStatus;
    this.tvDate = tvDate;
    this.tvDistance = tvDistance;
    this.tvDriverMobile = tvDriverMobile;
    this.tvDriverName = tvDriverName;
    this.tvDriverStatus = tvDriverStatus;
    this.tvOrderId = tvOrderId;
    this.tvOrderTotelPrice = tvOrderTotelPrice;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvUserAddress = tvUserAddress;
  }

  /**
   * The subclass stores the value, and null is accepted.
   */
  public abstract void setHomeCategory(@Nullable User homeCategory);

  @Nullable
  public User getHomeCategory() {
    return mHomeCategory;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemHistoryBinding>inflateInternal(inflater, R.layout.item_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the inflated view is returned on its own.
    return ViewDataBinding.<ItemHistoryBinding>inflateInternal(inflater, R.layout.item_history, null, false, component);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for a view already inflated from item_history.
    return (ItemHistoryBinding)bind(component, view, R.layout.item_history);
  }
}
