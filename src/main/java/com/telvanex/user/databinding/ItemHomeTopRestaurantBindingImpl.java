/*
 * Concrete binding for item_home_top_restaurant. A static table maps view ids to slots in an
 * array, and the public constructor has ViewDataBinding.mapBindings fill that array from the
 * inflated tree. The private constructor then passes those slots to the abstract parent in its
 * argument order. A single long of dirty flags, guarded by synchronized(this), tracks whether a
 * rebind is pending: invalidateAll raises it and executeBindings clears it. executeBindings writes
 * nothing to any view, and the User variable is only stored.
 */
package com.telvanex.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvanex.user.R;

public class ItemHomeTopRestaurantBindingImpl extends ItemHomeTopRestaurantBinding {

  /**
   * There are no included layouts, so mapBindings resolves nothing through includes.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its index in the bindings array. For example, R.id.iv_comment maps to 9,
   * so bindings[9] becomes ivComment.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ll_main, 2);
    sViewsWithIds.put(R.id.iv_dish_image, 3);
    sViewsWithIds.put(R.id.rl_ribbon_discount, 4);
    sViewsWithIds.put(R.id.tv_discount_name, 6);
    // Indexes need not follow declaration order: tv_discount_price1 takes 5 and tv_discount_name
    // takes 6.
    sViewsWithIds.put(R.id.tv_discount_price1, 5);
    sViewsWithIds.put(R.id.tv_like, 8);
    sViewsWithIds.put(R.id.iv_like, 7);
    sViewsWithIds.put(R.id.tv_comment, 10);
    sViewsWithIds.put(R.id.iv_comment, 9);
    sViewsWithIds.put(R.id.tv_shares, 12);
    sViewsWithIds.put(R.id.iv_share, 11);
    sViewsWithIds.put(R.id.tv_favourite, 14);
    sViewsWithIds.put(R.id.iv_favourite, 13);
    sViewsWithIds.put(R.id.tv_delivery_type, 15);
    sViewsWithIds.put(R.id.tv_total_sold, 16);
    sViewsWithIds.put(R.id.tv_dish_name, 17);
    sViewsWithIds.put(R.id.tv_dot, 18);
    sViewsWithIds.put(R.id.tv_cooking_time, 19);
    sViewsWithIds.put(R.id.tv_delievery_time, 20);
    sViewsWithIds.put(R.id.tv_restaurant_description, 21);
    sViewsWithIds.put(R.id.tv_rating, 22);
    sViewsWithIds.put(R.id.view, 23);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemHomeTopRestaurantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Allocates 24 slots, indexes 0 through 23. Slot 0 holds the root LinearLayout and slot 1
    // holds relativeClosedRestView; neither has an entry in the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private ItemHomeTopRestaurantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 local fields because no observable is tracked. Each cast must match the parent
    // parameter at its position, or construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[9]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[17]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[16]
        , (android.view.View) bindings[23]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tags on the root and on relativeClosedRestView once mapping is done.
    this.mboundView0.setTag(null);
    this.relativeClosedRestView.setTag(null);
    // Stores this binding on the root view, so a later bind on that view can find it.
    setRootTag(root);
    // Marks the binding dirty and schedules its first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x2, replacing the all-ones starting value of mDirtyFlags; any nonzero
        // value counts as pending.
        mDirtyFlags = 0x2L;
    }
    // Schedules executeBindings through the library instead of running it right away.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True whenever any flag bit is set, for example right after construction or
        // invalidateAll, until executeBindings clears the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 2 is accepted, and the object is cast to User, so an object of another type
    // throws ClassCastException. Any other id returns false and leaves state unchanged.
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
    // Stores the reference only: it sets no dirty bit, requests no rebind, and executeBindings
    // never reads it.
    this.mHomeCategory = HomeCategory;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change here triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clears every dirty bit; no view is updated in this pass.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
