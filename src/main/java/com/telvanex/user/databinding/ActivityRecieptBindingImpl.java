/*
 * Connects the views of the inflated activity_reciept layout to the fields of its abstract
 * binding, and tracks whether a binding pass is still pending. The constructor has mapBindings
 * walk the view tree into a 31-slot array. It hands slots 1 to 30 to the superclass in that
 * constructor's parameter order and keeps slot 0, the NestedScrollView root, for itself. A
 * dirty-flag word is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings, always under this object's lock. The one layout variable is stored but read by
 * no view.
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

public class ActivityRecieptBindingImpl extends ActivityRecieptBinding  {

    /**
     * No included layouts are declared, so mapBindings builds no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; each id below names the slot mapBindings fills with that view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_end, 2);
        sViewsWithIds.put(R.id.tv_payment_succesfull, 3);
        sViewsWithIds.put(R.id.tv_date, 4);
        sViewsWithIds.put(R.id.tv_order_id, 5);
        sViewsWithIds.put(R.id.tv_order, 6);
        sViewsWithIds.put(R.id.tv_total_order, 7);
        sViewsWithIds.put(R.id.tv_delivery, 8);
        sViewsWithIds.put(R.id.tv_delivery_distance, 9);
        sViewsWithIds.put(R.id.tv_delivery_fee_top, 10);
        sViewsWithIds.put(R.id.tv_delivery_fees_amount, 11);
        sViewsWithIds.put(R.id.ll_subtotal, 12);
        sViewsWithIds.put(R.id.tv_subtotal, 13);
        sViewsWithIds.put(R.id.tv_subtotal_amount, 14);
        sViewsWithIds.put(R.id.ll_delivery_fee, 15);
        sViewsWithIds.put(R.id.tv_delivery_fee, 16);
        sViewsWithIds.put(R.id.tv_delivery_amount, 17);
        sViewsWithIds.put(R.id.ll_including_vat, 18);
        sViewsWithIds.put(R.id.tv_vat, 19);
        sViewsWithIds.put(R.id.tv_vat_amount, 20);
        sViewsWithIds.put(R.id.ll_promo_discount, 21);
        sViewsWithIds.put(R.id.tv_promo_discount, 22);
        sViewsWithIds.put(R.id.tv_promo_code, 23);
        sViewsWithIds.put(R.id.tv_promo_amount, 24);
        sViewsWithIds.put(R.id.tv_total, 25);
        sViewsWithIds.put(R.id.tv_total_payment_amount, 26);
        sViewsWithIds.put(R.id.ll_payment_timer, 27);
        sViewsWithIds.put(R.id.tv_payment_will_close, 28);
        sViewsWithIds.put(R.id.tv_payment_timer, 29);
        sViewsWithIds.put(R.id.tv_next, 30);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * 31 is the root slot plus the 30 ids mapped above, so the array indices run from 0 to 30.
     */
    public ActivityRecieptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityRecieptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered. Each cast takes a slot by the id mapped
        // above, so slot order and argument order differ. For example, the third argument is slot
        // 15, the view with id ll_delivery_fee. A view of another type at that id would make the
        // cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The inflated root's tag is cleared here so that setRootTag can store this binding on the
        // root in its place.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a nonzero flag and schedules the first pass, so hasPendingBindings returns true
        // until executeBindings runs.
        invalidateAll();
    }

    /**
     * Overwrites the flag word instead of OR-ing into it, so any earlier bits are dropped.
     * requestRebind is called after the synchronized block, so scheduling does not happen while
     * the lock is held.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock the writers use, so a caller on any thread sees the
     * latest value. Nonzero means a pass is still owed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for BR.viewmodel; any other id is ignored and gives false. A non-null
     * value of another type makes the cast throw ClassCastException, while null is accepted and
     * clears the stored model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.telvanex.user.ui.viewmodel.RestaurantRecieptViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.telvanex.user.ui.viewmodel.RestaurantRecieptViewModel Viewmodel) {
        // Only stores the value: no view reads it, so nothing is marked dirty.
        this.mViewmodel = Viewmodel;
    }

    /**
     * Always false: no observable fields were registered, so no outside change asks for a rebind.
     */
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
