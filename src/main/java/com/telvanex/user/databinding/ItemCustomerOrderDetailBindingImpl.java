/*
 * Connects the views of item_customer_order_detail to the fields of ItemCustomerOrderDetailBinding
 * and tracks whether a binding pass is pending. A static table gives each view id a slot,
 * mapBindings fills an array of 13 slots from the view tree, and the private constructor casts
 * each slot into the parent's field. The dirty mask is guarded by the instance lock: invalidateAll
 * sets it and schedules a pass, executeBindings clears it, and hasPendingBindings reports whether
 * it is nonzero.
 */
package com.telvanex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvanex.user.R;

public class ItemCustomerOrderDetailBindingImpl extends ItemCustomerOrderDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 12 hold the views with ids, and slot 0 holds the root LinearLayout, which is
        // why the array size passed to mapBindings is 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_product_image, 1);
        sViewsWithIds.put(R.id.tv_product_name, 2);
        sViewsWithIds.put(R.id.tv_product_toppings, 3);
        sViewsWithIds.put(R.id.ll_change_option, 4);
        sViewsWithIds.put(R.id.tv_change_option, 5);
        sViewsWithIds.put(R.id.ll_add, 6);
        sViewsWithIds.put(R.id.iv_minus, 7);
        sViewsWithIds.put(R.id.tv_selected_item, 8);
        sViewsWithIds.put(R.id.iv_plus, 9);
        sViewsWithIds.put(R.id.rl_discount_price, 10);
        sViewsWithIds.put(R.id.tv_discount_price, 11);
        sViewsWithIds.put(R.id.tv_price, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemCustomerOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and puts each view at its slot; for example,
        // R.id.tv_price lands in bindings[12], which the next constructor casts and passes on as
        // tvPrice.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemCustomerOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, which matches onFieldChange returning
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag tags the root with this binding, so a later bind
        // on the same view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty mask and schedules the first pass, so hasPendingBindings is true straight
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero mask counts as pending. The lock orders this write with the read in
                // hasPendingBindings and the reset in executeBindings.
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
        // Only id 1, the cartdata id, is accepted. setVariable(1, cart) stores cart and returns
        // true, while any other id stores nothing and returns false. A non-CartId value with id 1
        // throws ClassCastException, and null passes the cast.
        if (1 == variableId) {
            setCartdata((com.telvanex.user.data.network.responses.history.CartId) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCartdata(@Nullable com.telvanex.user.data.network.responses.history.CartId Cartdata) {
        this.mCartdata = Cartdata;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This pass writes no view; clearing the mask makes hasPendingBindings return false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
