/*
 * Binds item_food_category by mapping 28 view IDs to slots 1 through 28 of a 29-slot array, with
 * slot 0 holding the root RelativeLayout. Each slot is then cast into the base class's typed
 * fields. The constructor runs mapBindings, tags the root and calls invalidateAll, which marks
 * work pending and requests a rebind; executeBindings later clears the dirty flags and writes
 * nothing to the views. The one variable, set through setVariable or setHomeCategory, is stored
 * without triggering any rebind.
 */
package com.telvanex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvanex.user.R;

public class ItemFoodCategoryBindingImpl extends ItemFoodCategoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout ID to its slot in the bindings array. Slot 0 is reserved for the root,
        // so the highest slot, 28, plus one gives the 29 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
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
    /**
     * Root RelativeLayout taken from slot 0; the base class has no public field for it.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemFoodCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 29-element array indexed by the
        // slots above. A new ID given slot 29 would need this size raised to 30, or the array
        // index would be out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ItemFoodCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: ivComment comes
        // from slot 8 and ivDishImage from slot 2. The leading 0 is the count of observable local
        // fields, which matches onFieldChange handling none.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[28]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root view's tag, and setRootTag then attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding with work pending and its first executeBindings pass scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so any other bits are dropped; the value is nonzero,
                // and that is all hasPendingBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero word means pending: it is all ones from the field initializer, 0x2 after
            // invalidateAll, and 0 only after executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ID 2 goes to setHomeCategory. The cast throws ClassCastException for a non-User
        // object, while null passes through. Any other ID returns false to tell the caller the
        // variable was not handled here.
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
        // Only stores the reference: no dirty bit is set and requestRebind is not called, so no
        // view changes follow.
        this.mHomeCategory = HomeCategory;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 makes hasPendingBindings return false; no view property is written in
            // this pass.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observable local fields, so there is no field change to
        // react to and false is returned.
        return false;
    }

    /**
     * Java runs this initializer after the base constructor returns, so the word is 0 during
     * super. It then becomes all ones until invalidateAll, at the end of the constructor, replaces
     * it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
