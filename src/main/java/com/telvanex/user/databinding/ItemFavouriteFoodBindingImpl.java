/*
 * Binds the item_favourite_food layout, whose root is a RelativeLayout. The slot table lays out
 * its 28 views in a different order from the dish card bindings, and the private constructor picks
 * each slot into the base constructor's alphabetical parameter order. One User variable, under id
 * 2, is stored without requesting a rebind, and executeBindings only clears the dirty flags. A
 * rebind is queued once from the constructor.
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

public class ItemFavouriteFoodBindingImpl extends ItemFavouriteFoodBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots differ from the dish card tables, for example iv_like is 6 and tv_total_sold is
        // 23, so the constructor's slot indices must be kept in step with this table.
        sViewsWithIds.put(R.id.ll_main, 1);
        sViewsWithIds.put(R.id.iv_dish_image, 2);
        sViewsWithIds.put(R.id.rl_ribbon_discount, 3);
        sViewsWithIds.put(R.id.tv_discount_price1, 4);
        sViewsWithIds.put(R.id.tv_discount_name, 5);
        sViewsWithIds.put(R.id.iv_like, 6);
        sViewsWithIds.put(R.id.tv_like, 7);
        sViewsWithIds.put(R.id.iv_comment, 8);
        sViewsWithIds.put(R.id.tv_comment, 9);
        sViewsWithIds.put(R.id.iv_share, 10);
        sViewsWithIds.put(R.id.tv_shares, 11);
        sViewsWithIds.put(R.id.iv_favourite, 12);
        sViewsWithIds.put(R.id.tv_favourite, 13);
        sViewsWithIds.put(R.id.tv_delivery_type, 14);
        sViewsWithIds.put(R.id.tv_dish_name, 15);
        sViewsWithIds.put(R.id.tv_rating, 16);
        sViewsWithIds.put(R.id.rl_discount_price, 17);
        sViewsWithIds.put(R.id.tv_discount_price, 18);
        sViewsWithIds.put(R.id.tv_actual_price, 19);
        sViewsWithIds.put(R.id.tv_dot, 20);
        sViewsWithIds.put(R.id.tv_cooking_time, 21);
        sViewsWithIds.put(R.id.tv_delievery_time, 22);
        sViewsWithIds.put(R.id.tv_total_sold, 23);
        sViewsWithIds.put(R.id.ll_add, 24);
        sViewsWithIds.put(R.id.iv_minus, 25);
        sViewsWithIds.put(R.id.tv_selected_item, 26);
        sViewsWithIds.put(R.id.iv_plus, 27);
        sViewsWithIds.put(R.id.view, 28);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemFavouriteFoodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 covers the root at slot 0 plus the 28 listed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ItemFavouriteFoodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced examples: ivComment reads slot 8 (iv_comment), tvTotalSold reads slot 23, and
        // view reads slot 28; a mismatch with the table would give a wrong view or a
        // ClassCastException. The 0 registers no observable fields.
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (SimpleDraweeView) bindings[2]
            , (ImageView) bindings[12]
            , (ImageView) bindings[6]
            , (ImageView) bindings[25]
            , (ImageView) bindings[27]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[1]
            , (RelativeLayout) bindings[17]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[19]
            , (TextView) bindings[9]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[14]
            , (TextView) bindings[5]
            , (TextView) bindings[18]
            , (TextView) bindings[4]
            , (TextView) bindings[15]
            , (ImageView) bindings[20]
            , (TextView) bindings[13]
            , (TextView) bindings[7]
            , (TextView) bindings[16]
            , (TextView) bindings[26]
            , (TextView) bindings[11]
            , (TextView) bindings[23]
            , (View) bindings[28]
            );
        // The root here is a RelativeLayout, so this cast fails if item_favourite_food's root
        // element is changed to another class; its tag is then replaced by setRootTag.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first executeBindings through invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2 under the lock; the all-ones start value is overwritten here
                // during construction.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains set, that is until executeBindings runs.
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
            // Null is accepted; another type under id 2 throws ClassCastException, and any other
            // id returns false.
            setHomeCategory((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHomeCategory(@Nullable User HomeCategory) {
        // Stores the reference without setting a flag or requesting a rebind.
        this.mHomeCategory = HomeCategory;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags under the lock and writes no view, since no expression reads the
            // variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
