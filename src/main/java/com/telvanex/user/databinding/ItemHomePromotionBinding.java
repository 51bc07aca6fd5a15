/*
 * Exposes the two views of the item_home_promotion layout, an ImageView and a TextView, as typed
 * fields, along with one bindable User reference. Static factories inflate the layout or bind an
 * existing view. All overloads end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_home_promotion, and use DataBindingUtil's default component when none is given.
 * The subclass supplies the views and implements setHomeCategory.
 */
package com.telvanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvanex.user.R;
import com.telvanex.user.data.db.entities.User;

public abstract class ItemHomePromotionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPromotion;

  @NonNull
  public final TextView tvDiscount;

  /**
   * Written by the subclass setter and read by getHomeCategory; it is null until a value is set.
   */
  @Bindable
  protected User mHomeCategory;

  /**
   * Stores both views after the base constructor registers the root and the local field count.
   */
  protected ItemHomePromotionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPromotion, TextView tvDiscount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPromotion = ivPromotion;
    this.tvDiscount = tvDiscount;
  }

  public abstract void setHomeCategory(@Nullable User homeCategory);

  @Nullable
  public User getHomeCategory() {
    return mHomeCategory;
  }

  @NonNull
  public static ItemHomePromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomePromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated view to root only when attachToRoot is true; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemHomePromotionBinding>inflateInternal(inflater, R.layout.item_home_promotion, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomePromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomePromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the inflated view is returned on its own.
    return ViewDataBinding.<ItemHomePromotionBinding>inflateInternal(inflater, R.layout.item_home_promotion, null, false, component);
  }

  @NonNull
  public static ItemHomePromotionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomePromotionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for a view already inflated from item_home_promotion.
    return (ItemHomePromotionBinding)bind(component, view, R.layout.item_home_promotion);
  }
}
