/*
 * Binds the views of a restaurant-recommended item layout to typed fields. A static table maps
 * view ids to slots, mapBindings fills a 28-slot array from the inflated tree, and the constructor
 * passes slots 1 to 27 to the base class while keeping slot 0 as the root. A dirty-flag long
 * records pending work: invalidateAll sets it and executeBindings clears it. The stored User
 * writes nothing to the views.
 */
package com.telvanex.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvanex.user.R;
import com.telvanex.user.data.db.entities.User;

public class ItemRestaurantRecommendedBindingImpl extends ItemRestaurantRecommendedBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each put maps a view id to a slot. Slot 0 is not listed because it holds the root, so
        // the highest slot, 27, needs an array of 28.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_dish_image, 1);
        sViewsWithIds.put(2131362521, 2);
        sViewsWithIds.put(2131362781, 3);
        sViewsWithIds.put(R.id.tv_discount_name, 4);
        sViewsWithIds.put(R.id.iv_like, 5);
        sViewsWithIds.put(R.id.tv_like, 6);
        sViewsWithIds.put(R.id.iv_comment, 7);
        sViewsWithIds.put(R.id.tv_comment, 8);
        sViewsWithIds.put(R.id.iv_share, 9);
        sViewsWithIds.put(R.id.tv_shares, 10);
        sViewsWithIds.put(R.id.iv_favourite, 11);
        sViewsWithIds.put(R.id.tv_favourite, 12);
        sViewsWithIds.put(2131362774, 13);
        sViewsWithIds.put(R.id.tv_dish_name, 14);
        sViewsWithIds.put(2131362856, 15);
        sViewsWithIds.put(R.id.tvPrice, 16);
        sViewsWithIds.put(2131362516, 17);
        sViewsWithIds.put(2131362780, 18);
        sViewsWithIds.put(2131362725, 19);
        sViewsWithIds.put(R.id.tv_dot, 20);
        sViewsWithIds.put(2131362756, 21);
        sViewsWithIds.put(2131362766, 22);
        sViewsWithIds.put(R.id.tv_total_sold, 23);
        sViewsWithIds.put(R.id.ll_add, 24);
        sViewsWithIds.put(R.id.iv_minus, 25);
        sViewsWithIds.put(R.id.tv_selected_item, 26);
        sViewsWithIds.put(R.id.iv_plus, 27);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks the tree under root once, and 28 must stay above every slot in
     * sViewsWithIds for each view to fit the array.
     */
    public ItemRestaurantRecommendedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ItemRestaurantRecommendedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: the first is
        // slot 7, which the table fills from R.id.iv_comment. Each cast throws ClassCastException
        // if the layout changes that view's type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[23]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag left on the root by inflation before setRootTag records this binding
        // there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, once every field is assigned, so the first rebind sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value of mDirtyFlags with 0x2, so
                // hasPendingBindings reports true, and requestRebind below then schedules
                // executeBindings.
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
        // Only id 2 is accepted and any other id returns false. A non-User value throws
        // ClassCastException at the cast, while null is stored as is.
        if (2 == variableId) {
            setHomeCategory((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHomeCategory(@Nullable User HomeCategory) {
        // Stores the value without setting a dirty flag or requesting a rebind, so
        // hasPendingBindings does not change when it is called.
        this.mHomeCategory = HomeCategory;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is the whole rebind, so hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so no change is
        // ever handled.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
