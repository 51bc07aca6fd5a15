/*
 * Binds the views of the search-dish item layout. A static table maps view ids to slots,
 * mapBindings fills a 27-slot array from the inflated tree, and the constructor passes slots 1 to
 * 26 to ItemSearchDishBinding while keeping slot 0, the root LinearLayout. A dirty-flag long
 * tracks pending work: invalidateAll sets it and executeBindings clears it. The User stored by
 * setHomeCategory is not written to any view.
 */
package com.telvanex.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvanex.user.R;
import com.telvanex.user.data.db.entities.User;

public class ItemSearchDishBindingImpl extends ItemSearchDishBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each put maps a view id to a slot. The root takes slot 0 and is not listed, so slots 1
        // to 26 plus the root give 27.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_dish_image, 1);
        sViewsWithIds.put(2131362521, 2);
        sViewsWithIds.put(2131362781, 3);
        sViewsWithIds.put(R.id.tv_discount_name, 4);
        sViewsWithIds.put(R.id.iv_like, 5);
        sViewsWithIds.put(R.id.tv_like, 6);
        sViewsWithIds.put(R.id.iv_comment, 7);
        sViewsWithIds.put(R.id.tv_comment, 8);
        sViewsWithIds.put(R.id.iv_share, 9);
        sViewsWithIds.put(R.id.tv_shares, 10);
        sViewsWithIds.put(R.id.iv_favourite, 11);
        sViewsWithIds.put(R.id.tv_favourite, 12);
        sViewsWithIds.put(2131362774, 13);
        sViewsWithIds.put(R.id.tv_total_sold, 14);
        sViewsWithIds.put(R.id.tv_dish_name, 15);
        sViewsWithIds.put(2131362856, 16);
        sViewsWithIds.put(2131362516, 17);
        sViewsWithIds.put(2131362780, 18);
        sViewsWithIds.put(2131362725, 19);
        sViewsWithIds.put(R.id.tv_dot, 20);
        sViewsWithIds.put(2131362756, 21);
        sViewsWithIds.put(2131362766, 22);
        sViewsWithIds.put(R.id.ll_add, 23);
        sViewsWithIds.put(R.id.iv_minus, 24);
        sViewsWithIds.put(R.id.tv_selected_item, 25);
        sViewsWithIds.put(R.id.iv_plus, 26);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSearchDishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 27 must exceed every slot in sViewsWithIds for the views to fit the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ItemSearchDishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the field order of ItemSearchDishBinding, not slot order. For example,
        // the last one, tvTotalSold, is slot 14, filled from R.id.tv_total_sold, and ivMinus is
        // slot 24, from R.id.iv_minus. Each cast throws ClassCastException if the layout changes
        // that view's type.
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
        // Clears the tag left on the root by inflation, and setRootTag then records this binding
        // on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every handle is assigned, so the scheduled rebind sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial flags with 0x2, so hasPendingBindings reports
                // true until executeBindings runs.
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
        // Only variable id 2 is handled and other ids return false. Non-User values throw at the
        // cast, while null is accepted.
        if (2 == variableId) {
            setHomeCategory((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHomeCategory(@Nullable User HomeCategory) {
        // Stores the value only: no flag is set and no rebind is requested.
        this.mHomeCategory = HomeCategory;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, and no view is updated here.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes are never handled.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
