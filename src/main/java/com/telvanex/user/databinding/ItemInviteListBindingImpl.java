/*
 * Concrete binding for item_invite_list. Fifteen view ids map to slots 1 through 15,
 * ViewDataBinding.mapBindings fills a 16-slot array from the inflated tree, and the private
 * constructor reorders those slots into the parent's parameters. A dirty-flag long guarded by
 * synchronized(this) signals pending work. invalidateAll sets it, and executeBindings clears it
 * without touching any view or reading the stored User.
 */
package com.telvanex.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvanex.user.R;

public class ItemInviteListBindingImpl extends ItemInviteListBinding {

  /**
   * There are no included layouts to resolve.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slots follow layout order here, so iv_active, last at 15, is the first argument passed to
    // the parent.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.iv_user_image, 1);
    sViewsWithIds.put(R.id.iv_award, 2);
    sViewsWithIds.put(R.id.tv_invite_id, 3);
    sViewsWithIds.put(R.id.tv_invite_id_value, 4);
    sViewsWithIds.put(R.id.tv_name, 5);
    sViewsWithIds.put(R.id.tv_name_value, 6);
    sViewsWithIds.put(R.id.tv_phone_number, 7);
    sViewsWithIds.put(R.id.tv_phone_number_value, 8);
    sViewsWithIds.put(R.id.tv_level, 9);
    sViewsWithIds.put(R.id.tv_level_value, 10);
    sViewsWithIds.put(R.id.tv_earning, 11);
    sViewsWithIds.put(R.id.tv_earning_value, 12);
    sViewsWithIds.put(R.id.tv_registered_date, 13);
    sViewsWithIds.put(R.id.tv_registered_date_value, 14);
    sViewsWithIds.put(R.id.iv_active, 15);
  }
  // views
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;

  public ItemInviteListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 slots: index 0 is the CardView root and indexes 1 to 15 are the mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ItemInviteListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the parent parameter at its position. For example, bindings[1] is cast
    // to CircleImageView for ivUserImage, and any other view type there throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[2]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        );
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    // Clears the root's tag once mapping is done.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so a later bind on that view can find it.
    setRootTag(root);
    // Marks the binding dirty and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 replaces the all-ones starting value; any nonzero value reads as pending.
        mDirtyFlags = 0x2L;
    }
    // Schedules executeBindings instead of running it immediately.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending from construction or invalidateAll until executeBindings resets the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 2 is handled. The cast to User throws for other types, and other ids return
    // false.
    if (2 == variableId) {
      setHomeCategory((com.telvanex.user.data.db.entities.User) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHomeCategory(@Nullable com.telvanex.user.data.db.entities.User HomeCategory) {
    // Assigns the field only, without marking anything dirty or requesting a rebind.
    this.mHomeCategory = HomeCategory;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so nothing ever reports a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clears the flags; no view is written.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
