/*
 * Connects the views of item_dialog_comments_view to the fields of ItemDialogCommentsViewBinding
 * and tracks pending binding passes. The static table gives sixteen view ids the slots 1 to 16,
 * and mapBindings fills a 17-slot array from the view tree. The private constructor casts each
 * slot into the matching parent field and tags the root. A dirty mask guarded by the instance lock
 * is set by invalidateAll, cleared by executeBindings and tested by hasPendingBindings.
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

public class ItemDialogCommentsViewBindingImpl extends ItemDialogCommentsViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 stays free for the root LinearLayout, so these sixteen ids fill slots 1 to 16.
        sViewsWithIds.put(R.id.ll_user_comment, 1);
        sViewsWithIds.put(R.id.iv_user_image, 2);
        sViewsWithIds.put(R.id.tv_user_name, 3);
        sViewsWithIds.put(R.id.tv_user_comment, 4);
        sViewsWithIds.put(R.id.tv_user_time, 5);
        sViewsWithIds.put(R.id.ll_user_options, 6);
        sViewsWithIds.put(R.id.ll_options, 7);
        sViewsWithIds.put(R.id.ll_edit_user, 8);
        sViewsWithIds.put(R.id.ll_delete_user, 9);
        // These two ids are camelCase while the others use underscores; each must match the id in
        // the layout for mapBindings to find the view.
        sViewsWithIds.put(R.id.llRestaurantReplay, 10);
        sViewsWithIds.put(R.id.tvRestaurantReplay, 11);
        sViewsWithIds.put(R.id.ll_restaurant_comment, 12);
        sViewsWithIds.put(R.id.iv_restaurant_image, 13);
        sViewsWithIds.put(R.id.tv_restaurant_name, 14);
        sViewsWithIds.put(R.id.tv_restaurant_comment, 15);
        sViewsWithIds.put(R.id.tv_restaurant_time, 16);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemDialogCommentsViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, R.id.iv_restaurant_image is mapped to slot 13, so bindings[13] becomes
        // ivRestaurantImage, the first view argument below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemDialogCommentsViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (com.telvanex.user.util.CircularImageView) bindings[13]
            , (com.telvanex.user.util.CircularImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag; setRootTag then tags the root with this binding, so bind on the
        // same view later returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets a nonzero mask and asks for a pass, so hasPendingBindings is true right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it
        // immediately.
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
        // Only id 2, the homeCategory id, is accepted; id 1, used for cartdata in another binding,
        // returns false here. A non-User value with id 2 throws ClassCastException, and null is
        // stored as is.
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
        this.mHomeCategory = HomeCategory;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the mask without touching any view, so hasPendingBindings returns false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
