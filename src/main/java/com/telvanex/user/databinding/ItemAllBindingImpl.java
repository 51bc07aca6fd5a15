/*
 * Supplies the concrete binding for item_all. A static table maps each view id to a slot in the
 * array that mapBindings fills while walking the inflated tree, and the private constructor casts
 * each slot into the matching base-class field. The only shared state is one dirty-flag word,
 * guarded by synchronizing on this. invalidateAll sets it and asks for a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is nonzero. homeCategory is only stored and
 * no view reads it, so a rebind leaves all view content as it was.
 */
package com.telvanex.user.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvanex.user.R;

public class ItemAllBindingImpl extends ItemAllBinding  {

    /**
     * The layout includes no other layouts, so mapBindings resolves nothing beyond the id table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots run from 1 to 28 with no gaps. Slot 0 is kept for the root view, which mapBindings
     * fills without an entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_main, 1);
        sViewsWithIds.put(R.id.iv_dish_image, 2);
        sViewsWithIds.put(R.id.rl_ribbon_discount, 3);
        sViewsWithIds.put(R.id.tv_discount_price1, 4);
        sViewsWithIds.put(R.id.tv_discount_name, 5);
        sViewsWithIds.put(R.id.iv_like, 6);
        sViewsWithIds.put(R.id.tv_like, 7);
        sViewsWithIds.put(R.id.iv_comment, 8);
        sViewsWithIds.put(R.id.tv_comment, 9);
        sViewsWithIds.put(R.id.iv_share, 10);
        sViewsWithIds.put(R.id.tv_shares, 11);
        sViewsWithIds.put(R.id.iv_favourite, 12);
        sViewsWithIds.put(R.id.tv_favourite, 13);
        sViewsWithIds.put(R.id.tv_delivery_type, 14);
        sViewsWithIds.put(R.id.tv_total_sold, 15);
        sViewsWithIds.put(R.id.tv_dish_name, 16);
        sViewsWithIds.put(R.id.tv_rating, 17);
        sViewsWithIds.put(R.id.rl_discount_price, 18);
        sViewsWithIds.put(R.id.tv_discount_price, 19);
        sViewsWithIds.put(R.id.tv_actual_price, 20);
        sViewsWithIds.put(R.id.tv_dot, 21);
        sViewsWithIds.put(R.id.tv_cooking_time, 22);
        sViewsWithIds.put(R.id.tv_delievery_time, 23);
        sViewsWithIds.put(R.id.ll_add, 24);
        sViewsWithIds.put(R.id.iv_minus, 25);
        sViewsWithIds.put(R.id.tv_selected_item, 26);
        sViewsWithIds.put(R.id.iv_plus, 27);
        sViewsWithIds.put(R.id.view, 28);
    }
    /**
     * Holds the root RelativeLayout, read from slot 0 of the bindings array.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * The 29 is the array size: the root at slot 0 plus the 28 ids in the table. A slot number
     * above 28 in the table would fall outside the array.
     */
    public ItemAllBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads the slot the table gives to that id. For example, the first view argument,
     * ivComment, takes bindings[8], which the table assigns to R.id.iv_comment.
     */
    private ItemAllBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[28]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag once mapping is done. setRootTag then stores this binding
        // on the root so that a later bind can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind. A new binding therefore reports
        // pending work until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending. This assignment replaces the whole word
                // instead of adding a bit to it.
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
     * Only variable id 2 is accepted. setVariable(2, user) stores user and returns true, while any
     * other id returns false and changes nothing. Passing a non-User object with id 2 makes the
     * cast throw ClassCastException.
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
        // Stores the value only; it does not touch the dirty flags or request a rebind.
        this.mHomeCategory = HomeCategory;
    }

    /**
     * No observable fields are registered, because the constructor passed a count of 0, so there
     * is never a change to report.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Uses the same lock as invalidateAll and hasPendingBindings. Once this runs,
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
