/*
 * Exposes the three TextViews of the item_invite_detail layout plus a bindable User, and provides
 * inflate and bind factories that all resolve to that layout id. The concrete subclass finds the
 * views, passes them to the constructor and implements setHomeCategory.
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

public abstract class ItemInviteDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvEarn;

  @NonNull
  public final TextView tvInvited;

  @NonNull
  public final TextView tvLevel;

  /**
   * Stays null until the subclass stores a User through setHomeCategory; getHomeCategory returns
   * it unchanged.
   */
  @Bindable
  protected User mHomeCategory;

  /**
   * All three views are TextViews passed in alphabetical order, so a swap would compile and
   * silently mix up the fields.
   */
  protected ItemInviteDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvEarn, TextView tvInvited, TextView tvLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEarn = tvEarn;
    this.tvInvited = tvInvited;
    this.tvLevel = tvLevel;
  }

  public abstract void setHomeCategory(@Nullable User homeCategory);

  @Nullable
  public User getHomeCategory() {
    return mHomeCategory;
  }

  /**
   * Uses the default component. When attachToRoot is false, root only supplies layout parameters.
   */
  @NonNull
  public static ItemInviteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload that actually inflates item_invite_detail.
   */
  @NonNull
  @Deprecated
  public static ItemInviteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInviteDetailBinding>inflateInternal(inflater, R.layout.item_invite_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInviteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  @Deprecated
  public static ItemInviteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInviteDetailBinding>inflateInternal(inflater, R.layout.item_invite_detail, null, false, component);
  }

  public static ItemInviteDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInviteDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_invite_detail.
    return (ItemInviteDetailBinding)bind(component, view, R.layout.item_invite_detail);
  }
}
