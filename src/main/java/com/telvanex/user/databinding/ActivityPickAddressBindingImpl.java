/*
 * Concrete binding for the pick-address layout: six view ids map to slots 1 to 6, and the
 * constructor turns the 7-slot array from mapBindings into the parent's view fields. Slot 0 is the
 * root RelativeLayout, kept privately. invalidateAll, hasPendingBindings and executeBindings share
 * one dirty-flag word under the instance lock; a rebind only clears it, because no view reads the
 * view model.
 */
package com.telvanex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvanex.user.R;

public class ActivityPickAddressBindingImpl extends ActivityPickAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Table order sets the slot numbers, not the parent order: iv_back takes slot 1 yet is the
        // parent's second view argument, after dragg_result in slot 2.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.dragg_result, 2);
        sViewsWithIds.put(R.id.save_address, 3);
        sViewsWithIds.put(R.id.iv_zoom_in, 4);
        sViewsWithIds.put(R.id.iv_zoom_out, 5);
        sViewsWithIds.put(R.id.iv_current_location, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityPickAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root slot plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPickAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flag before scheduling, so hasPendingBindings reads true until the
                // scheduled pass clears it.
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
        // Id 5 is the only accepted variable; a value of the wrong type fails the cast.
        if (5 == variableId) {
            setViewmodel((com.telvanex.user.ui.viewmodel.PickAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.telvanex.user.ui.viewmodel.PickAddressViewModel Viewmodel) {
        // The new model is stored without marking anything dirty, so no rebind follows.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flags
    private long mDirtyFlags = -1L;
}
