/*
 * Gives typed access to the twelve views of the item_customer_order_detail layout and holds one
 * bindable CartId. Callers get an instance through the static inflate and bind methods, which pass
 * this layout's id to the data binding runtime. The runtime builds the concrete subclass, which
 * passes each view it finds to the constructor and stores the CartId through setCartdata. After
 * that, callers read the final view fields directly instead of searching the view tree, and
 * getCartdata returns the value last set.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.telvanex.user.R;
import com.telvanex.user.data.network.responses.history.CartId;

public abstract class ItemCustomerOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  /**
   * Typed as Fresco's SimpleDraweeView rather than ImageView, so callers can give it an image URI
   * directly.
   */
  @NonNull
  public final SimpleDraweeView ivProductImage;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llChangeOption;

  @NonNull
  public final RelativeLayout rlDiscountPrice;

  @NonNull
  public final TextView tvChangeOption;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductToppings;

  @NonNull
  public final TextView tvSelectedItem;

  /**
   * Only the subclass's setCartdata writes this, so getCartdata returns null until a value is set.
   */
  @Bindable
  protected CartId mCartdata;

  /**
   * _localFieldCount sizes ViewDataBinding's table of watched observables. Several view parameters
   * share a type, so the twelve views must arrive in exactly this order; a swapped pair would
   * still compile but put the wrong view in a field.
   */
  protected ItemCustomerOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMinus, ImageView ivPlus, SimpleDraweeView ivProductImage, LinearLayout llAdd,
      LinearLayout llChangeOption, RelativeLayout rlDiscountPrice, TextView tvChangeOption,
      TextView tvDiscountPrice, TextView tvPrice, TextView tvProductName, TextView tvProductToppings,
      TextView tvSelectedItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.ivProductImage = ivProductImage;
    this.llAdd = llAdd;
    this.llChangeOption = llChangeOption;
    this.rlDiscountPrice = rlDiscountPrice;
    this.tvChangeOption = tvChangeOption;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvProductToppings = tvProductToppings;
    this.tvSelectedItem = tvSelectedItem;
  }

  public abstract void setCartdata(@Nullable CartId cartdata);

  @Nullable
  public CartId getCartdata() {
    return mCartdata;
  }

  @NonNull
  public static ItemCustomerOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCustomerOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout params and the caller adds the view later.
    return ViewDataBinding.<ItemCustomerOrderDetailBinding>inflateInternal(inflater, R.layout.item_customer_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCustomerOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCustomerOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view gets no layout params from a container, and the caller
    // must attach the view itself.
    return ViewDataBinding.<ItemCustomerOrderDetailBinding>inflateInternal(inflater, R.layout.item_customer_order_detail, null, false, component);
  }

  public static ItemCustomerOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCustomerOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that is already inflated; the cast succeeds only if that view
    // came from this layout.
    return (ItemCustomerOrderDetailBinding)bind(component, view, R.layout.item_customer_order_detail);
  }
}
