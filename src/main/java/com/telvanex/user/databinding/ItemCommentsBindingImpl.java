/*
 * Maps the item_comments view tree onto the fifteen view fields of its parent class. The static
 * table gives each id a slot from 1 to 15, and mapBindings walks the tree from the root to fill a
 * sixteen-slot array. The private constructor casts the slots and passes them up in the order the
 * parent constructor expects. The layout binds no expressions, so the dirty flag only signals
 * whether a rebind pass is pending.
 */
package com.telvanex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvanex.user.R;

public class ItemCommentsBindingImpl extends ItemCommentsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; each id below names the slot mapBindings fills with that view.
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must agree with the indices read in the private constructor, so
        // changing one means changing the other.
        sViewsWithIds.put(R.id.ll_user_comment, 1);
        sViewsWithIds.put(R.id.iv_user_image, 2);
        sViewsWithIds.put(R.id.tv_user_name, 3);
        sViewsWithIds.put(R.id.tv_user_comment, 4);
        sViewsWithIds.put(R.id.tv_user_time, 5);
        sViewsWithIds.put(R.id.ll_options, 6);
        sViewsWithIds.put(R.id.ll_user_options, 7);
        sViewsWithIds.put(R.id.ll_edit_user, 8);
        sViewsWithIds.put(R.id.ll_delete_user, 9);
        sViewsWithIds.put(R.id.ll_restaurant_replay, 10);
        sViewsWithIds.put(R.id.ll_restaurant_comment, 11);
        sViewsWithIds.put(R.id.iv_restaurant_image, 12);
        sViewsWithIds.put(R.id.tv_restaurant_name, 13);
        sViewsWithIds.put(R.id.tv_restaurant_comment, 14);
        sViewsWithIds.put(R.id.tv_restaurant_time, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCommentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root at 0 plus the fifteen ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemCommentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, so the indices jump. For example, the
        // first argument, ivRestaurantImage, reads slot 12, which the table assigns to
        // iv_restaurant_image. The second argument reads slot 2, which holds iv_user_image.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // The layout root must be a LinearLayout for this cast; its plain tag is cleared before
        // setRootTag stores this binding on it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, turning the all-ones flags into 0x1 and requesting a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass is pending; executeBindings is what resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
