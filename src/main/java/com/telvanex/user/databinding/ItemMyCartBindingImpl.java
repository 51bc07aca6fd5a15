/*
 * Builds the binding for the item_my_cart layout. An id table gives eleven views slots 1 to 11,
 * and mapBindings fills a twelve-slot array starting at the root. The private constructor casts
 * each slot to the parent's field types, including a SimpleDraweeView at slot 1. One variable,
 * cartdata, can be set through setVariable or setCartdata, but the bindings pass reads nothing
 * from it. As a result, the dirty flag only tracks whether a rebind is pending.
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

public class ItemMyCartBindingImpl extends ItemMyCartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; each id below names the slot mapBindings fills with that view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_product_image, 1);
        sViewsWithIds.put(R.id.tv_product_name, 2);
        sViewsWithIds.put(R.id.tv_product_toppings, 3);
        sViewsWithIds.put(R.id.tv_change_option, 4);
        sViewsWithIds.put(R.id.rl_discount_price, 5);
        sViewsWithIds.put(R.id.tv_discount_price, 6);
        sViewsWithIds.put(R.id.tv_price, 7);
        sViewsWithIds.put(R.id.ll_add, 8);
        sViewsWithIds.put(R.id.iv_minus, 9);
        sViewsWithIds.put(R.id.tv_selected_item, 10);
        sViewsWithIds.put(R.id.iv_plus, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemMyCartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus the eleven table ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemMyCartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order. The first
        // two are slots 9 and 11, iv_minus and iv_plus, and the third is slot 1 cast to
        // SimpleDraweeView. The view under iv_product_image in the layout must therefore be of
        // that class.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            );
        // The layout root must be a LinearLayout; its plain tag is cleared before setRootTag
        // attaches this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This class sets 0x2 rather than 0x1; the other methods here only test whether
                // the value is nonzero.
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
        // Only BR.cartdata is accepted, and the value must be a CartData or null or the cast
        // throws. Any other id returns false and changes nothing.
        if (BR.cartdata == variableId) {
            setCartdata((com.telvanex.user.data.db.entities.CartData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCartdata(@Nullable com.telvanex.user.data.db.entities.CartData Cartdata) {
        // Only stores the value: no view reads it, so nothing is marked dirty.
        this.mCartdata = Cartdata;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
