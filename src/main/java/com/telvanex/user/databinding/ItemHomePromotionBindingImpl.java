/*
 * Binds item_home_promotion by mapping two IDs to slots 1 and 2 of a three-slot array, with slot 0
 * holding the root RelativeLayout, and passes the cast views to the base constructor. The
 * constructor tags the root and calls invalidateAll to mark work pending and request a rebind;
 * executeBindings only clears the flag. The User variable is stored without triggering any view
 * update.
 */
package com.telvanex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvanex.user.R;

public class ItemHomePromotionBindingImpl extends ItemHomePromotionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_promotion, 1);
        sViewsWithIds.put(R.id.tv_discount, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemHomePromotionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the highest slot, 2, plus one; slot 0 receives the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHomePromotionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be an ImageView and slot 2 a TextView in the layout, or these casts throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves work pending and schedules the first executeBindings pass.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // ID 2 goes to setHomeCategory; other IDs return false, and a non-User object throws
        // ClassCastException.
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
        // Stores the reference only; no dirty flag is set and no rebind follows.
        this.mHomeCategory = HomeCategory;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 makes hasPendingBindings return false; no view is written.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Set after the base constructor returns: 0 during super, all ones afterward, and 0x2 once
     * invalidateAll runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
