/*
 * Concrete binding for item_replay_comments. It finds the layout's views by id, passes them to the
 * abstract parent, and tracks pending work in one dirty-flag word guarded by this. The public
 * constructor maps the view tree into an array; the private one casts slots into the parent's
 * fields, tags the root and calls invalidateAll. executeBindings only clears the flags, so the
 * User variable set through setHomeCategory or setVariable is stored but no view reads it.
 */
package com.telvanex.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvanex.user.R;
import com.telvanex.user.data.db.entities.User;

public class ItemReplayCommentsBindingImpl extends ItemReplayCommentsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Maps each view id to its array slot. Slot 0 is kept for the root, so the sixteen ids
        // take slots 1 to 16, each once.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_user_comment, 1);
        sViewsWithIds.put(R.id.iv_user_image, 2);
        sViewsWithIds.put(R.id.tv_user_name, 3);
        sViewsWithIds.put(R.id.tv_user_comment, 4);
        sViewsWithIds.put(R.id.tv_user_time, 5);
        sViewsWithIds.put(R.id.ll_user_options, 6);
        sViewsWithIds.put(R.id.ll_options, 7);
        sViewsWithIds.put(R.id.ll_edit_user, 8);
        sViewsWithIds.put(R.id.ll_delete_user, 9);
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
    private final android.widget.LinearLayout mboundView0;

    public ItemReplayCommentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: one root slot plus sixteen id slots. For example,
        // R.id.tv_user_name lands in bindings[3], which the private constructor passes on as
        // tvUserName.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemReplayCommentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. bindings[13] comes
        // first because R.id.iv_restaurant_image maps to 13 and ivRestaurantImage is the parent's
        // first view. The 0 means no observable fields are tracked, which matches onFieldChange.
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
        // Clears the root view's tag once mapBindings has read it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // After construction mDirtyFlags is 0x2, so hasPendingBindings returns true until
        // executeBindings resets it to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced. It holds the same
                // lock that executeBindings and hasPendingBindings take.
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock; ViewDataBinding decides when executeBindings later runs.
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
        // Only variable id 2 is accepted; any other id returns false and changes nothing. A null
        // value passes the cast, but any object that is not a User throws ClassCastException.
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
        // Only stores the reference: it sets no dirty bit and requests no rebind.
        this.mHomeCategory = HomeCategory;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported and no rebind
        // follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets every flag to 0 and writes no view, so hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
