/*
 * Concrete binding for item_restaurant_all_product. It locates twenty-nine views by id, casts them
 * into the abstract parent's fields, and keeps one dirty-flag word under the lock on this. The
 * public constructor maps the view tree into a 30-slot array; the private one passes slots to the
 * parent, tags the root and calls invalidateAll to request a rebind. executeBindings only clears
 * the flags, so the User variable accepted by setVariable or setHomeCategory is stored but not
 * shown in any view.
 */
package com.telvanex.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvanex.user.R;
import com.telvanex.user.data.db.entities.User;

public class ItemRestaurantAllProductBindingImpl extends ItemRestaurantAllProductBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so mapBindings gets null for them.
        sIncludes = null;
        // Keys are view ids and values are array slots. Slot 0 is kept for the root, so the
        // twenty-nine ids fill slots 1 to 29, each once; changing a value moves that view into a
        // different parent field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_main, 1);
        sViewsWithIds.put(R.id.iv_dish_image, 2);
        sViewsWithIds.put(R.id.rlRibbonDiscount, 3);
        sViewsWithIds.put(2131362781, 4);
        sViewsWithIds.put(R.id.tv_discount_name, 5);
        sViewsWithIds.put(R.id.tvDeliveryType, 6);
        sViewsWithIds.put(R.id.tv_dish_name, 7);
        sViewsWithIds.put(2131362725, 8);
        sViewsWithIds.put(2131362856, 9);
        sViewsWithIds.put(R.id.iv_favourite, 10);
        sViewsWithIds.put(R.id.tv_favourite, 11);
        sViewsWithIds.put(R.id.tv_dot, 12);
        sViewsWithIds.put(2131362756, 13);
        sViewsWithIds.put(2131362766, 14);
        sViewsWithIds.put(2131362516, 15);
        sViewsWithIds.put(2131362780, 16);
        sViewsWithIds.put(R.id.tvPrice, 17);
        sViewsWithIds.put(R.id.tvSold, 18);
        sViewsWithIds.put(R.id.iv_like, 19);
        sViewsWithIds.put(R.id.tv_like, 20);
        sViewsWithIds.put(R.id.iv_comment, 21);
        sViewsWithIds.put(R.id.tv_comment, 22);
        sViewsWithIds.put(R.id.iv_share, 23);
        sViewsWithIds.put(R.id.tv_shares, 24);
        sViewsWithIds.put(R.id.ll_add, 25);
        sViewsWithIds.put(R.id.iv_minus, 26);
        sViewsWithIds.put(R.id.tv_selected_item, 27);
        sViewsWithIds.put(R.id.iv_plus, 28);
        sViewsWithIds.put(R.id.view_horizontal, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemRestaurantAllProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the array size: one root slot plus twenty-nine id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ItemRestaurantAllProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order. bindings[21] comes first as ivComment
        // because R.id.iv_comment maps to 21, and bindings[12] is cast to ImageView because the
        // parent declares tvDot as one. A cast that does not match the real view type throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[21]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[29]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag once mapBindings has read it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Leaves mDirtyFlags at 0x2, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with 0x2 under the lock shared with hasPendingBindings
                // and executeBindings.
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock; ViewDataBinding decides when executeBindings runs.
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
        // Only variable id 2 is handled; any other id returns false and leaves state unchanged. A
        // null value passes the cast, but any object that is not a User throws ClassCastException.
        if (2 == variableId) {
            setHomeCategory((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeCategory(@Nullable User HomeCategory) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mHomeCategory = HomeCategory;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets every flag to 0 without writing any view, so hasPendingBindings then returns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
