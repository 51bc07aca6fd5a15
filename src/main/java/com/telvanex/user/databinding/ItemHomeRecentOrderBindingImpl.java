/*
 * Fills the recent-order item binding from an inflated view tree and tracks whether a rebind is
 * pending. A static table gives each id-bearing view a slot, mapBindings fills a four-slot array
 * from the tree, and the constructor hands slots 1 to 3 to the base class and keeps slot 0 as the
 * root card. The dirty-flag word is set by invalidateAll, cleared by executeBindings and tested by
 * hasPendingBindings. setHomeCategory only stores the User, so assigning one leaves every view as
 * it was.
 */
package com.telvanex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvanex.user.R;

public class ItemHomeRecentOrderBindingImpl extends ItemHomeRecentOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array built by mapBindings; slot 0 is the root, so the ids start
        // at 1 and the count passed below is 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_restaurant_image, 1);
        sViewsWithIds.put(R.id.tv_total_order, 2);
        sViewsWithIds.put(R.id.tv_rating, 3);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemHomeRecentOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHomeRecentOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: tv_rating maps to 3, so bindings[3] becomes
        // tvRating, and bindings[2] becomes tvTotalOrder.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tag that mapBindings read on the root card; setRootTag then records this
        // binding on the root view so later lookups of that view find this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flags nonzero and requests a rebind, so hasPendingBindings returns true until
        // executeBindings has run.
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
        // Only variable id 2 is accepted; for any other id the method returns false and
        // mHomeCategory is unchanged.
        if (2 == variableId) {
            setHomeCategory((com.telvanex.user.data.db.entities.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHomeCategory(@Nullable com.telvanex.user.data.db.entities.User HomeCategory) {
        // Stores the value without touching the dirty flags or requesting a rebind.
        this.mHomeCategory = HomeCategory;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the word is the only step here, and it makes hasPendingBindings false; the
            // initial all-ones value keeps it true from construction until this first runs.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
