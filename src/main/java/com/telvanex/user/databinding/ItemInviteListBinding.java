/*
 * Gives typed access to the views of the item_invite_list layout: two ImageViews, a
 * CircleImageView and twelve TextViews named in pairs such as tvName and tvNameValue, plus a
 * bindable User. Static inflate and bind factories all resolve to that layout id. The concrete
 * subclass finds each view and passes it to the protected constructor, and it implements
 * setHomeCategory.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract so that the concrete binding supplies setHomeCategory and the binding pass; the view
 * fields are final and set once.
 */
public abstract class ItemInviteListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivActive;

  @NonNull
  public final ImageView ivAward;

  /**
   * Typed as the CircleImageView library class, so its own setters can be used without a cast.
   */
  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final TextView tvEarning;

  @NonNull
  public final TextView tvEarningValue;

  @NonNull
  public final TextView tvInviteId;

  @NonNull
  public final TextView tvInviteIdValue;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameValue;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvPhoneNumberValue;

  @NonNull
  public final TextView tvRegisteredDate;

  @NonNull
  public final TextView tvRegisteredDateValue;

  /**
   * Holds the last User given to setHomeCategory; it is null before that.
   */
  @Bindable
  protected User mHomeCategory;

  /**
   * The fifteen view parameters come in alphabetical field order, not layout order, and the
   * subclass must match it exactly. Since twelve of them are TextViews, a wrong order would still
   * compile.
   */
  protected ItemInviteListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivActive, ImageView ivAward, CircleImageView ivUserImage, TextView tvEarning,
      TextView tvEarningValue, TextView tvInviteId, TextView tvInviteIdValue, TextView tvLevel,
      TextView tvLevelValue, TextView tvName, TextView tvNameValue, TextView tvPhoneNumber,
      TextView tvPhoneNumberValue, TextView tvRegisteredDate, TextView tvRegisteredDateValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivActive = ivActive;
    this.ivAward = ivAward;
    this.ivUserImage = ivUserImage;
    this.tvEarning = tvEarning;
    this.tvEarningValue = tvEarningValue;
    this.tvInviteId = tvInviteId;
    this.tvInviteIdValue = tvInviteIdValue;
    this.tvLevel = tvLevel;
    this.tvLevelValue = tvLevelValue;
    this.tvName = tvName;
    this.tvNameValue = tvNameValue;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPhoneNumberValue = tvPhoneNumberValue;
    this.tvRegisteredDate = tvRegisteredDate;
    this.tvRegisteredDateValue = tvRegisteredDateValue;
  }

  /**
   * Implemented by the concrete binding; null is accepted.
   */
  public abstract void setHomeCategory(@Nullable User homeCategory);

  /**
   * Returns the stored User unchanged, or null if none has been set.
   */
  @Nullable
  public User getHomeCategory() {
    return mHomeCategory;
  }

  /**
   * Uses the default component. When attachToRoot is false, root only supplies layout parameters
   * and the view is not added to it.
   */
  @NonNull
  public static ItemInviteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload that actually inflates item_invite_list and returns the typed binding.
   */
  @NonNull
  @Deprecated
  public static ItemInviteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInviteListBinding>inflateInternal(inflater, R.layout.item_invite_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view has no container layout parameters until it is added to
   * one.
   */
  @NonNull
  public static ItemInviteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInviteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<ItemInviteListBinding>inflateInternal(inflater, R.layout.item_invite_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_invite_list, using the default component.
   */
  public static ItemInviteListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInviteListBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from item_invite_list.
    return (ItemInviteListBinding)bind(component, view, R.layout.item_invite_list);
  }
}
