/*
 * Fills the recommended-item binding from an inflated tree and tracks whether a rebind is pending.
 * A static table gives each of the twenty-six id-bearing views a slot from 1 to 26, mapBindings
 * fills a 27-slot array from the tree, and the constructor passes the slots to the base class in
 * its alphabetical parameter order while keeping slot 0 as the root LinearLayout. invalidateAll
 * sets the dirty-flag word and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings tests it. setHomeCategory only stores the User, so no view changes when it is
 * assigned.
 */
package com.telvanex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvanex.user.R;

public class ItemHomeRecommendedBindingImpl extends ItemHomeRecommendedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array; slot 0 is the untagged root, so 26 ids
        // plus the root give the 27 passed to mapBindings.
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

    public ItemHomeRecommendedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once, fills the array by these slot numbers and leaves any
        // unmatched slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ItemHomeRecommendedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked to match the base parameter order, not taken in sequence. For example,
        // iv_comment maps to 7, so bindings[7] comes first as ivComment, and iv_dish_image maps to
        // 1, so bindings[1] comes second.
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
        // Clears the tag read during mapping on the root LinearLayout; setRootTag then records
        // this binding on the root so later lookups of that view return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a rebind requested, so hasPendingBindings stays true until executeBindings
        // clears the flags.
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
        // Only variable id 2 is recognised; any other id returns false and the field is left as it
        // was.
        if (2 == variableId) {
            setHomeCategory((com.telvanex.user.data.db.entities.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHomeCategory(@Nullable com.telvanex.user.data.db.entities.User HomeCategory) {
        // Only the field changes; the flags and the pending-rebind state are untouched.
        this.mHomeCategory = HomeCategory;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so this always returns
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the word is all this does, and it makes hasPendingBindings return false
            // until invalidateAll sets a flag again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
