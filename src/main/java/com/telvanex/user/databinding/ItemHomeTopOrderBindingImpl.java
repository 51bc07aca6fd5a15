/*
 * Fills the top-order item binding from an inflated view tree and records whether a rebind is
 * pending. A static table numbers the twenty-six id-bearing views 1 to 26, mapBindings places them
 * in a 27-slot array, and the constructor hands them to the base class in its alphabetical
 * parameter order, keeping slot 0 as the root LinearLayout. invalidateAll sets the dirty-flag word
 * and requests a rebind, executeBindings clears it, and hasPendingBindings checks it.
 * setHomeCategory only stores the User, so assigning it changes no view.
 */
package com.telvanex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvanex.user.R;

public class ItemHomeTopOrderBindingImpl extends ItemHomeTopOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the mapped array; with slot 0 taken by the root, 26 ids need 27
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_dish_image, 1);
        sViewsWithIds.put(R.id.rl_ribbon_discount, 2);
        sViewsWithIds.put(R.id.tv_discount_price1, 3);
        sViewsWithIds.put(R.id.tv_discount_name, 4);
        sViewsWithIds.put(R.id.iv_like, 5);
        sViewsWithIds.put(R.id.tv_like, 6);
        sViewsWithIds.put(R.id.iv_comment, 7);
        sViewsWithIds.put(R.id.tv_comment, 8);
        sViewsWithIds.put(R.id.iv_share, 9);
        sViewsWithIds.put(R.id.tv_shares, 10);
        sViewsWithIds.put(R.id.iv_favourite, 11);
        sViewsWithIds.put(R.id.tv_favourite, 12);
        sViewsWithIds.put(R.id.tv_delivery_type, 13);
        sViewsWithIds.put(R.id.tv_total_sold, 14);
        sViewsWithIds.put(R.id.tv_dish_name, 15);
        sViewsWithIds.put(R.id.tv_rating, 16);
        sViewsWithIds.put(R.id.rl_discount_price, 17);
        sViewsWithIds.put(R.id.tv_discount_price, 18);
        sViewsWithIds.put(R.id.tv_actual_price, 19);
        sViewsWithIds.put(R.id.tv_dot, 20);
        sViewsWithIds.put(R.id.tv_cooking_time, 21);
        sViewsWithIds.put(R.id.tv_delievery_time, 22);
        sViewsWithIds.put(R.id.ll_add, 23);
        sViewsWithIds.put(R.id.iv_minus, 24);
        sViewsWithIds.put(R.id.tv_selected_item, 25);
        sViewsWithIds.put(R.id.iv_plus, 26);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemHomeTopOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once; each view whose id is in the table lands in its slot, and the
        // root lands in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ItemHomeTopOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot choice follows the parameter list: tv_total_sold maps to 14 and is the last
        // parameter, so bindings[14] goes last, while iv_plus maps to 26 and is passed sixth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the mapping tag on the root LinearLayout; setRootTag then attaches this binding to
        // the root so the view can be looked up later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings returns true until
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than 2 makes this return false without storing anything.
        if (2 == variableId) {
            setHomeCategory((com.telvanex.user.data.db.entities.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHomeCategory(@Nullable com.telvanex.user.data.db.entities.User HomeCategory) {
        // Stores the reference only; no flag is set and no rebind is requested.
        this.mHomeCategory = HomeCategory;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false in every case because no observable fields are tracked (local field count
        // 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding step, after which hasPendingBindings reports
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
