/*
 * Concrete binding for a LinearLayout-rooted tree with seven id'd views, among them a
 * RecyclerView, a RelativeLayout and text and image views. One mapBindings pass finds them, the
 * parent constructor receives them, and a rebind is requested. Afterwards only the dirty-flag long
 * changes, under the instance lock. The Restaurants value set through cartdata is stored, but no
 * view reads it, so rebinds only reset the flags.
 */
package com.telvanex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvanex.user.BR;
import com.telvanex.user.R;

public class ItemCartHeadingBindingImpl extends ItemCartHeadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so no nested bindings are made.
        sIncludes = null;
        // Slot 0 is the root; each id below names the slot mapBindings fills with that view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_restaurant_name, 1);
        sViewsWithIds.put(R.id.tv_go_to_restaurant_menu, 2);
        sViewsWithIds.put(R.id.rv_cart_item, 3);
        sViewsWithIds.put(R.id.rl_more, 4);
        sViewsWithIds.put(R.id.iv_more, 5);
        sViewsWithIds.put(R.id.tv_count, 6);
        sViewsWithIds.put(R.id.ll_need_more, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCartHeadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: root at 0, the seven ids at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemCartHeadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order: slots 5, 7, 4, 3, 6, 2, 1. Each cast
        // throws ClassCastException if the view at that id has another type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, and replaces the all-ones initializer with the
        // invalidateAll value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true.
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
        // Only BR.cartdata is accepted; other ids return false, and null clears the stored
        // Restaurants.
        if (BR.cartdata == variableId) {
            setCartdata((com.telvanex.user.data.network.responses.dashboard.Restaurants) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCartdata(@Nullable com.telvanex.user.data.network.responses.dashboard.Restaurants Cartdata) {
        // Only stores the value: no view reads it, so nothing is marked dirty.
        this.mCartdata = Cartdata;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout binds no expressions, so a pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
