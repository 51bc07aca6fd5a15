/*
 * Abstract data binding for the item_replay_comments layout. It holds sixteen of that layout's
 * views as public final fields, set once by the protected constructor, plus one bindable User
 * variable. Every static inflate and bind factory ends in ViewDataBinding with
 * R.layout.item_replay_comments, and that call returns the binding for that layout. The concrete
 * class passes its views into the constructor and implements setHomeCategory, while
 * getHomeCategory reads the same protected field back.
 */
package com.telvanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvanex.user.R;
import com.telvanex.user.data.db.entities.User;
import com.telvanex.user.util.CircularImageView;

public abstract class ItemReplayCommentsBinding extends ViewDataBinding {
  @NonNull
  public final CircularImageView ivRestaurantImage;

  @NonNull
  public final CircularImageView ivUserImage;

  @NonNull
  public final LinearLayout llDeleteUser;

  @NonNull
  public final LinearLayout llEditUser;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final LinearLayout llRestaurantComment;

  @NonNull
  public final LinearLayout llRestaurantReplay;

  @NonNull
  public final LinearLayout llUserComment;

  @NonNull
  public final LinearLayout llUserOptions;

  @NonNull
  public final TextView tvRestaurantComment;

  @NonNull
  public final TextView tvRestaurantName;

  @NonNull
  public final TextView tvRestaurantReplay;

  @NonNull
  public final TextView tvRestaurantTime;

  @NonNull
  public final TextView tvUserComment;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserTime;

  /**
   * Protected so the concrete binding can assign it. It is null until setHomeCategory is called,
   * and getHomeCategory returns whatever was last stored, null included.
   */
  @Bindable
  protected User mHomeCategory;

  /**
   * Each view parameter goes to the field of the same name, so a subclass must pass views in
   * exactly this order. Neighbouring parameters share a type, such as the seven LinearLayouts, so
   * a swapped pair still compiles but wires the wrong view. _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected ItemReplayCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularImageView ivRestaurantImage, CircularImageView ivUserImage,
      LinearLayout llDeleteUser, LinearLayout llEditUser, LinearLayout llOptions,
      LinearLayout llRestaurantComment, LinearLayout llRestaurantReplay,
      LinearLayout llUserComment, LinearLayout llUserOptions, TextView tvRestaurantComment,
      TextView tvRestaurantName, TextView tvRestaurantReplay, TextView tvRestaurantTime,
      TextView tvUserComment, TextView tvUserName, TextView tvUserTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRestaurantImage = ivRestaurantImage;
    this.ivUserImage = ivUserImage;
    this.llDeleteUser = llDeleteUser;
    this.llEditUser = llEditUser;
    this.llOptions = llOptions;
    this.llRestaurantComment = llRestaurantComment;
    this.llRestaurantReplay = llRestaurantReplay;
    this.llUserComment = llUserComment;
    this.llUserOptions = llUserOptions;
    this.tvRestaurantComment = tvRestaurantComment;
    this.tvRestaurantName = tvRestaurantName;
    this.tvRestaurantReplay = tvRestaurantReplay;
    this.tvRestaurantTime = tvRestaurantTime;
    this.tvUserComment = tvUserComment;
    this.tvUserName = tvUserName;
    this.tvUserTime = tvUserTime;
  }

  /**
   * Implemented by the concrete binding, which for this layout only assigns mHomeCategory.
   */
  public abstract void setHomeCategory(@Nullable User HomeCategory);

  @Nullable
  public User getHomeCategory() {
    return mHomeCategory;
  }

  @NonNull
  public static ItemReplayCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component. root supplies layout params for the
    // inflated view, and when attachToRoot is true the view is also added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemReplayCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the result type, so no cast is needed. The layout id decides which
    // binding ViewDataBinding produces.
    return ViewDataBinding.<ItemReplayCommentsBinding>inflateInternal(inflater, R.layout.item_replay_comments, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReplayCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemReplayCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReplayCommentsBinding>inflateInternal(inflater, R.layout.item_replay_comments, null, false, component);
  }

  @NonNull
  public static ItemReplayCommentsBinding bind(@NonNull View view) {
    // For a view already inflated from item_replay_comments without a binding, for example by a
    // plain LayoutInflater call. Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemReplayCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so ViewDataBinding.bind returns the binding for
    // item_replay_comments. The cast holds only when view really came from that layout.
    return (ItemReplayCommentsBinding)bind(component, view, R.layout.item_replay_comments);
  }
}
