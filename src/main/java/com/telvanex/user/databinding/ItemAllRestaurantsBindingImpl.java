/*
 * Supplies the concrete binding for item_all_restaurants. mapBindings fills a 26-slot array, using
 * the id table for slots 2 to 25 and layout tags for the root and the overlay view. The private
 * constructor then casts each slot into the base-class fields. A single dirty-flag word, locked on
 * this, links invalidateAll, which sets it and requests a rebind, executeBindings, which clears
 * it, and hasPendingBindings, which tests it for nonzero. The stored User is never read by any
 * view, so rebinding only resets the flags.
 */
package com.telvanex.user.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvanex.user.R;

public class ItemAllRestaurantsBindingImpl extends ItemAllRestaurantsBinding  {

    /**
     * This layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 2 through 25. Slot 0 (the root) and slot 1 (relativeClosedRestView) have no
     * id entry and are found by tag instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_main, 2);
        sViewsWithIds.put(R.id.relativeImage, 3);
        sViewsWithIds.put(R.id.iv_dish_image, 4);
        sViewsWithIds.put(R.id.rl_ribbon_discount, 5);
        sViewsWithIds.put(R.id.tv_discount_price1, 6);
        sViewsWithIds.put(R.id.tv_discount_name, 7);
        sViewsWithIds.put(R.id.iv_like, 8);
        sViewsWithIds.put(R.id.tv_like, 9);
        sViewsWithIds.put(R.id.iv_comment, 10);
        sViewsWithIds.put(R.id.tv_comment, 11);
        sViewsWithIds.put(R.id.iv_share, 12);
        sViewsWithIds.put(R.id.tv_shares, 13);
        sViewsWithIds.put(R.id.iv_favourite, 14);
        sViewsWithIds.put(R.id.tv_favourite, 15);
        sViewsWithIds.put(R.id.tv_delivery_type, 16);
        sViewsWithIds.put(R.id.linearTime, 17);
        sViewsWithIds.put(R.id.tv_dish_name, 18);
        sViewsWithIds.put(R.id.tv_dot, 19);
        sViewsWithIds.put(R.id.tv_cooking_time, 20);
        sViewsWithIds.put(R.id.tv_delievery_time, 21);
        sViewsWithIds.put(R.id.tv_total_sold, 22);
        sViewsWithIds.put(R.id.tv_restaurant_description, 23);
        sViewsWithIds.put(R.id.tv_rating, 24);
        sViewsWithIds.put(R.id.view, 25);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * The 26 covers slots 0 to 25: the two tagged views plus the 24 ids in the table.
     */
    public ItemAllRestaurantsBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument casts the slot the table assigns. For example, ivDishImage takes bindings[4],
     * the slot for R.id.iv_dish_image, and relativeClosedRestView takes the tag-found bindings[1].
     */
    private ItemAllRestaurantsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[25]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags used for lookup on both tagged views, then setRootTag stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.relativeClosedRestView.setTag(null);
        setRootTag(root);
        // Sets a nonzero flag and schedules a rebind, so a new binding reports pending work until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Variable id 2 stores the value and returns true, and any other id returns false with no
     * effect. Under id 2, a value that is not a User throws ClassCastException during the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        // Only assigns the field; no flag is set and no rebind is requested.
        this.mHomeCategory = HomeCategory;
    }

    /**
     * Nothing is observed, so this never signals a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the pending state under the same lock that invalidateAll takes; no view is
        // written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
