/*
 * Concrete binding for item_invite_detail. It finds its views through an id-to-slot table and
 * keeps a dirty-flag long, guarded by a lock, to report pending work. executeBindings only clears
 * the flags, so the User passed to setHomeCategory never reaches the views.
 */
package com.telvanex.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvanex.user.R;

public class ItemInviteDetailBindingImpl extends ItemInviteDetailBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // tv_level, tv_invited and tv_earn fill slots 1 to 3. Slot 0 is the CardView root, which has
    // no id entry.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tv_level, 1);
    sViewsWithIds.put(R.id.tv_invited, 2);
    sViewsWithIds.put(R.id.tv_earn, 3);
  }
  // views
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;

  public ItemInviteDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root plus the three mapped TextViews.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemInviteDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are passed in reverse: bindings[3] becomes tvEarn and bindings[1] becomes tvLevel,
    // matching the parent's parameter order.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    // Clears the root's tag once mapping is done.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings return true until executeBindings runs.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Accepts only variable id 2, cast to User; any other id returns false.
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
    // Only stores the reference; nothing is marked dirty.
    this.mHomeCategory = HomeCategory;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered, so no change is reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Resets the flags without updating any view.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
