/*
 * Holds typed references to the views of the item_my_cart layout and one bindable CartData, and
 * supplies inflate and bind factories that all resolve to that layout id. The concrete subclass
 * found by the data binding library locates each view, passes it to the protected constructor and
 * implements setCartdata. getCartdata returns whatever was last stored.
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
import com.telvanex.user.data.db.entities.CartData;

/**
 * Abstract so that the concrete binding supplies setCartdata and the binding pass; every view
 * field is final and set once in the constructor.
 */
public abstract class ItemMyCartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  /**
   * A Fresco SimpleDraweeView, so images are set through its own setters rather than plain
   * ImageView calls.
   */
  @NonNull
  public final SimpleDraweeView ivProductImage;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final RelativeLayout rlDiscountPrice;

  /**
   * Declared as an ImageView despite its tv prefix, so TextView methods do not apply to it.
   */
  @NonNull
  public final ImageView tvChangeOption;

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
   * Backing field for the cartdata variable; it stays null until setCartdata stores a value.
   */
  @Bindable
  protected CartData mCartdata;

  /**
   * The eleven views arrive in alphabetical field order, and the subclass must supply them in
   * exactly this order. Several share a type, so a swap would compile and misassign fields.
   */
  protected ItemMyCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMinus, ImageView ivPlus, SimpleDraweeView ivProductImage, LinearLayout llAdd,
      RelativeLayout rlDiscountPrice, ImageView tvChangeOption, TextView tvDiscountPrice,
      TextView tvPrice, TextView tvProductName, TextView tvProductToppings, TextView tvSelectedItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.ivProductImage = ivProductImage;
    this.llAdd = llAdd;
    this.rlDiscountPrice = rlDiscountPrice;
    this.tvChangeOption = tvChangeOption;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvProductToppings = tvProductToppings;
    this.tvSelectedItem = tvSelectedItem;
  }

  /**
   * Left to the concrete binding, which decides whether storing a value also schedules a rebind;
   * null is accepted.
   */
  public abstract void setCartdata(@Nullable CartData cartdata);

  /**
   * Returns the stored CartData, or null before any has been set.
   */
  @Nullable
  public CartData getCartdata() {
    return mCartdata;
  }

  /**
   * Uses the default component. When attachToRoot is false, root only supplies layout parameters.
   */
  @NonNull
  public static ItemMyCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload that actually inflates item_my_cart and returns the typed binding.
   */
  @NonNull
  @Deprecated
  public static ItemMyCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyCartBinding>inflateInternal(inflater, R.layout.item_my_cart, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ItemMyCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<ItemMyCartBinding>inflateInternal(inflater, R.layout.item_my_cart, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_my_cart, using the default component.
   */
  public static ItemMyCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyCartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_my_cart.
    return (ItemMyCartBinding)bind(component, view, R.layout.item_my_cart);
  }
}
