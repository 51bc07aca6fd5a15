/*
 * Binds the views of the search-restaurant item layout. A static table maps view ids to slots 2 to
 * 23, mapBindings fills a 24-slot array, and the constructor passes slots 1 to 23 to
 * ItemSearchRestaurantBinding while keeping slot 0, the root LinearLayout. Slot 1,
 * relativeClosedRestView, has no id entry in the table. A dirty-flag long tracks pending work:
 * invalidateAll sets it and executeBindings clears it. The stored User is not written to any view.
 */
package com.telvanex.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvanex.user.R;
import com.telvanex.user.data.db.entities.User;

public class ItemSearchRestaurantBindingImpl extends ItemSearchRestaurantBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 2 because slot 0 is the root, and mapBindings fills slot 1 from that
        // view's binding tag rather than from this table.
        sViewsWithIds.put(R.id.ll_main, 2);
        sViewsWithIds.put(R.id.iv_dish_image, 3);
        sViewsWithIds.put(2131362521, 4);
        sViewsWithIds.put(2131362781, 5);
        sViewsWithIds.put(R.id.tv_discount_name, 6);
        sViewsWithIds.put(R.id.iv_like, 7);
        sViewsWithIds.put(R.id.tv_like, 8);
        sViewsWithIds.put(R.id.iv_comment, 9);
        sViewsWithIds.put(R.id.tv_comment, 10);
        sViewsWithIds.put(R.id.iv_share, 11);
        sViewsWithIds.put(R.id.tv_shares, 12);
        sViewsWithIds.put(R.id.iv_favourite, 13);
        sViewsWithIds.put(R.id.tv_favourite, 14);
        sViewsWithIds.put(2131362774, 15);
        sViewsWithIds.put(R.id.tv_total_sold, 16);
        sViewsWithIds.put(R.id.tv_dish_name, 17);
        sViewsWithIds.put(R.id.tv_dot, 18);
        sViewsWithIds.put(2131362756, 19);
        sViewsWithIds.put(2131362766, 20);
        sViewsWithIds.put(R.id.tv_restaurant_description, 21);
        sViewsWithIds.put(2131362856, 22);
        sViewsWithIds.put(R.id.view, 23);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSearchRestaurantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 must exceed the largest slot, 23, so every listed view fits the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ItemSearchRestaurantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the field order of ItemSearchRestaurantBinding. For example,
        // relativeClosedRestView is slot 1, llMain is slot 2 from R.id.ll_main, and the final View
        // is slot 23 from R.id.view. Each cast throws ClassCastException if the layout changes
        // that view's type.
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
        this.mboundView0.setTag(null);
        // Slot 1 was found through its tag, so that tag is cleared like the root's once the view
        // is captured.
        this.relativeClosedRestView.setTag(null);
        setRootTag(root);
        // Runs after every handle is set, so the first rebind sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial flags with 0x2, which hasPendingBindings reports
                // as pending.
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
        // Stores the value only: it neither sets a flag nor requests a rebind.
        this.mHomeCategory = HomeCategory;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, and no view is written.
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
