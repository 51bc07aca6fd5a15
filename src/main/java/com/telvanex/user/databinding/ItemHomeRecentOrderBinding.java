/*
 * Gives typed access to the three id-bearing views of the item_home_recent_order layout (a
 * CircleImageView and two TextViews) and holds one bindable User slot. Every static factory passes
 * the same layout id to ViewDataBinding.inflateInternal or bind, and the data binding library
 * returns the concrete subclass that fills the final view fields. Callers then supply the User
 * through setHomeCategory and read it back with getHomeCategory.
 */
package com.telvanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvanex.user.R;
import com.telvanex.user.data.db.entities.User;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemHomeRecentOrderBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivRestaurantImage;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvTotalOrder;

  /**
   * Holds the User last passed to setHomeCategory, and stays null until one is set.
   */
  @Bindable
  protected User mHomeCategory;

  /**
   * Views arrive already located by the subclass and are stored as given; _localFieldCount goes to
   * ViewDataBinding, which sizes its observable-field listener array from it.
   */
  protected ItemHomeRecentOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivRestaurantImage, TextView tvRating, TextView tvTotalOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRestaurantImage = ivRestaurantImage;
    this.tvRating = tvRating;
    this.tvTotalOrder = tvTotalOrder;
  }

  public abstract void setHomeCategory(@Nullable User homeCategory);

  @Nullable
  public User getHomeCategory() {
    return mHomeCategory;
  }

  /**
   * Uses the default DataBindingComponent; when attachToRoot is false, root only supplies layout
   * parameters and the new view is not added to it.
   */
  @NonNull
  public static ItemHomeRecentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeRecentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeRecentOrderBinding>inflateInternal(inflater, R.layout.item_home_recent_order, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout parameters are applied to
   * the root card.
   */
  @NonNull
  public static ItemHomeRecentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeRecentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeRecentOrderBinding>inflateInternal(inflater, R.layout.item_home_recent_order, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_home_recent_order, using the default component, and
   * casts the result to this type.
   */
  public static ItemHomeRecentOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeRecentOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeRecentOrderBinding)bind(component, view, R.layout.item_home_recent_order);
  }
}
