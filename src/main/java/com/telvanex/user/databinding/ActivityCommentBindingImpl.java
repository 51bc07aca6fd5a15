/*
 * Maps the comment screen's views into the fields of its parent binding and keeps the dirty flag
 * that decides whether a rebind is pending. Construction walks the root once through mapBindings
 * into a 41-slot array and hands slots 1 to 40 to the parent constructor in field order. It then
 * clears the tags on the root and the shimmer container and marks everything dirty. setVariable
 * routes a single variable id to setViewModel. executeBindings only resets the flag, so no view
 * reads from the view model here.
 */
package com.telvanex.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvanex.user.R;

public class ActivityCommentBindingImpl extends ActivityCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each layout id maps to a fixed slot. For example, R.id.et_message maps to 38, and
     * bindings[38] is cast to EditText and passed as etMessage. Slot 1 has no id entry, and slot 0
     * holds the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.rl_cart, 3);
        sViewsWithIds.put(R.id.rl_count, 4);
        sViewsWithIds.put(R.id.tv_count, 5);
        sViewsWithIds.put(R.id.ll_main, 6);
        sViewsWithIds.put(R.id.iv_dish_image, 7);
        sViewsWithIds.put(R.id.rl_ribbon_discount, 8);
        sViewsWithIds.put(R.id.tv_discount_price1, 9);
        sViewsWithIds.put(R.id.tv_discount_name, 10);
        sViewsWithIds.put(R.id.iv_like, 11);
        sViewsWithIds.put(R.id.tv_like, 12);
        sViewsWithIds.put(R.id.iv_comment, 13);
        sViewsWithIds.put(R.id.tv_comment, 14);
        sViewsWithIds.put(R.id.iv_share, 15);
        sViewsWithIds.put(R.id.tv_shares, 16);
        sViewsWithIds.put(R.id.iv_favourite, 17);
        sViewsWithIds.put(R.id.tv_favourite, 18);
        sViewsWithIds.put(R.id.tv_delivery_type, 19);
        sViewsWithIds.put(R.id.tv_dish_name, 20);
        sViewsWithIds.put(R.id.tv_rating, 21);
        sViewsWithIds.put(R.id.rl_discount_price, 22);
        sViewsWithIds.put(R.id.tv_discount_price, 23);
        sViewsWithIds.put(R.id.tv_actual_price, 24);
        sViewsWithIds.put(R.id.tv_dot, 25);
        sViewsWithIds.put(R.id.tv_cooking_time, 26);
        sViewsWithIds.put(R.id.tv_delievery_time, 27);
        sViewsWithIds.put(R.id.tv_total_sold, 28);
        sViewsWithIds.put(R.id.ll_add, 29);
        sViewsWithIds.put(R.id.iv_minus, 30);
        sViewsWithIds.put(R.id.tv_selected_item, 31);
        sViewsWithIds.put(R.id.iv_plus, 32);
        sViewsWithIds.put(R.id.view, 33);
        sViewsWithIds.put(R.id.rv_all_restaurant, 34);
        sViewsWithIds.put(R.id.empty_view, 35);
        sViewsWithIds.put(R.id.ll_comment, 36);
        sViewsWithIds.put(R.id.iv_user_image, 37);
        sViewsWithIds.put(R.id.et_message, 38);
        sViewsWithIds.put(R.id.iv_add_comment, 39);
        sViewsWithIds.put(R.id.iv_close, 40);
    }
    /**
     * The root CoordinatorLayout from slot 0, kept so its tag can be cleared. It has no field in
     * the parent.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * All bits are set at first, so hasPendingBindings is true from construction. Guarded by the
     * lock on this.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 slots cover the root at 0 plus slots 1 to 40. The array must reach the largest slot,
        // so any newly mapped id needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivityCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observables are watched, which is why onFieldChange can
        // return false for any input.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[35]
            , (android.widget.EditText) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[13]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[15]
            , (com.telvanex.user.util.CircularImageView) bindings[37]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[33]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // shimmerViewContainer fills slot 1, the one slot without an id entry, and like the root
        // its tag is reset to null after mapping.
        this.shimmerViewContainer.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, replacing the initial all-ones value. hasPendingBindings checks
                // for any non-zero value, so either value counts as pending.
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
        // Only id 4 is handled. Any other id is ignored and reported as false, and the view model
        // is left as it was.
        if (4 == variableId) {
            setViewModel((com.telvanex.user.ui.viewmodel.CommentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.telvanex.user.ui.viewmodel.CommentViewModel ViewModel) {
        // Stores the reference without touching mDirtyFlags or requesting a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock ends the pending state. Nothing is read from
            // mViewModel before this.
            mDirtyFlags = 0;
        }
    }
}
