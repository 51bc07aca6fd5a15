/*
 * Gives typed access to the sixteen views of the item_dialog_comments_view layout and holds one
 * bindable User. The static inflate and bind methods pass this layout's id to the data binding
 * runtime, which constructs the concrete subclass. That subclass hands the views it finds to the
 * constructor in a fixed order and stores the User through setHomeCategory. Callers then read the
 * final view fields directly and get the User back from getHomeCategory.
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

public abstract class ItemDialogCommentsViewBinding extends ViewDataBinding {
  /**
   * ivRestaurantImage and ivUserImage are typed as the app's CircularImageView, so callers reach
   * that class's methods without casting.
   */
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
   * Holds a User. Only the subclass's setHomeCategory writes it, so it stays null until that is
   * called.
   */
  @Bindable
  protected User mHomeCategory;

  /**
   * The sixteen views include seven LinearLayouts and seven TextViews, so a swapped argument
   * compiles without error but puts the wrong view in a field. The order here must match the casts
   * in the subclass constructor.
   */
  protected ItemDialogCommentsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularImageView ivRestaurantImage, CircularImageView ivUserImage, LinearLayout llDeleteUser,
      LinearLayout llEditUser, LinearLayout llOptions, LinearLayout llRestaurantComment,
      LinearLayout llRestaurantReplay, LinearLayout llUserComment, LinearLayout llUserOptions,
      TextView tvRestaurantComment, TextView tvRestaurantName, TextView tvRestaurantReplay,
      TextView tvRestaurantTime, TextView tvUserComment, TextView tvUserName, TextView tvUserTime) {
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

  public abstract void setHomeCategory(@Nullable User homeCategory);

  @Nullable
  public User getHomeCategory() {
    return mHomeCategory;
  }

  @NonNull
  public static ItemDialogCommentsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDialogCommentsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. With attachToRoot false, root
    // only supplies layout params.
    return ViewDataBinding.<ItemDialogCommentsViewBinding>inflateInternal(inflater, R.layout.item_dialog_comments_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDialogCommentsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDialogCommentsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the view detached, so the caller must add
    // binding.getRoot() to a container.
    return ViewDataBinding.<ItemDialogCommentsViewBinding>inflateInternal(inflater, R.layout.item_dialog_comments_view, null, false, component);
  }

  public static ItemDialogCommentsViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDialogCommentsViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an already inflated view. The cast holds only for a view inflated
    // from this layout.
    return (ItemDialogCommentsViewBinding)bind(component, view, R.layout.item_dialog_comments_view);
  }
}
