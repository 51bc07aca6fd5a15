/*
 * Binds the item_dish_similar layout, whose root is a LinearLayout, using the same slot table as
 * the recommended dish card. mapBindings places the 28 listed views and the root into a 29-entry
 * array, and the private constructor casts each slot to the type the base constructor expects.
 * Setting the one User variable stores it without a rebind, and executeBindings only clears the
 * dirty flags. Construction ends with invalidateAll, so one rebind is queued from the start.
 */
package com.telvanex.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telvanex.user.R;
import com.telvanex.user.data.db.entities.User;

public class ItemDishSimilarBindingImpl extends ItemDishSimilarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 28 are listed here, and the root is slot 0; a new view id needs a free slot
        // and a larger array count below.
        sViewsWithIds.put(R.id.ll_main, 1);
        sViewsWithIds.put(R.id.iv_dish_image, 2);
        sViewsWithIds.put(R.id.rl_ribbon_discount, 3);
        sViewsWithIds.put(R.id.tv_discount_price1, 4);
        sViewsWithIds.put(R.id.tv_discount_name, 5);
        sViewsWithIds.put(R.id.tv_delivery_type, 6);
        sViewsWithIds.put(R.id.tv_dish_name, 7);
        sViewsWithIds.put(R.id.tv_rating, 8);
        sViewsWithIds.put(R.id.tv_actual_price, 9);
        sViewsWithIds.put(R.id.iv_favourite, 10);
        sViewsWithIds.put(R.id.tv_favourite, 11);
        sViewsWithIds.put(R.id.rl_discount_price, 12);
        sViewsWithIds.put(R.id.tv_discount_price, 13);
        sViewsWithIds.put(R.id.iv_like, 14);
        sViewsWithIds.put(R.id.tv_like, 15);
        sViewsWithIds.put(R.id.iv_comment, 16);
        sViewsWithIds.put(R.id.tv_comment, 17);
        sViewsWithIds.put(R.id.iv_share, 18);
        sViewsWithIds.put(R.id.tv_shares, 19);
        sViewsWithIds.put(R.id.tv_dot, 20);
        sViewsWithIds.put(R.id.tv_total_sold, 21);
        sViewsWithIds.put(R.id.tv_cooking_time, 22);
        sViewsWithIds.put(R.id.tv_delievery_time, 23);
        sViewsWithIds.put(R.id.ll_add, 24);
        sViewsWithIds.put(R.id.iv_minus, 25);
        sViewsWithIds.put(R.id.tv_selected_item, 26);
        sViewsWithIds.put(R.id.iv_plus, 27);
        sViewsWithIds.put(R.id.view_horizontal, 28);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemDishSimilarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 29 covers slots 0 to 28; a slot past the end would fail when the
        // constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ItemDishSimilarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is slot 16, the iv_comment view, matching the base class's first view
        // parameter; the casts throw ClassCastException if the layout's element types differ. The
        // 0 means no observable local fields.
        super(bindingComponent, root, 0
            , (ImageView) bindings[16]
            , (SimpleDraweeView) bindings[2]
            , (ImageView) bindings[10]
            , (ImageView) bindings[14]
            , (ImageView) bindings[25]
            , (ImageView) bindings[27]
            , (ImageView) bindings[18]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[1]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[17]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[13]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (ImageView) bindings[20]
            , (TextView) bindings[11]
            , (TextView) bindings[15]
            , (TextView) bindings[8]
            , (TextView) bindings[26]
            , (TextView) bindings[19]
            , (TextView) bindings[21]
            , (View) bindings[28]
            );
        // Slot 0 is the LinearLayout root; its tag is cleared and then replaced by setRootTag so
        // later lookups on the root return this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes the single bit 0x2 under the lock; the all-ones initial value only lasts
                // until this point in the constructor.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that executeBindings uses to reset them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id of homeCategory
        if (2 == variableId) {
            // Variable id 2 accepts a User or null; another type throws on the cast, and any other
            // id returns false.
            setHomeCategory((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHomeCategory(@Nullable User HomeCategory) {
        // Only the field changes; no flag is set and requestRebind is not called, so bound views
        // are not refreshed by this call.
        this.mHomeCategory = HomeCategory;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing was registered for observation, so returning false never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags ends the pending state that hasPendingBindings reports; no view
            // is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
