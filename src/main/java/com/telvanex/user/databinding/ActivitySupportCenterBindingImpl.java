/*
 * Fills the activity_support_center binding. mapBindings walks the inflated tree into an 11-slot
 * array; slots 1 to 10 go to the superclass in its parameter order, and slot 0, the LinearLayout
 * root, stays here. A dirty-flag word under this object's lock is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings. setViewmodel stores the viewmodel variable,
 * but no view reads it.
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

public class ActivitySupportCenterBindingImpl extends ActivitySupportCenterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; each id below names the slot mapBindings fills with that view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_reward, 2);
        sViewsWithIds.put(R.id.ll_phone_one, 3);
        sViewsWithIds.put(R.id.tv_phone_one, 4);
        sViewsWithIds.put(R.id.ll_phone_two, 5);
        sViewsWithIds.put(R.id.tv_phone_two, 6);
        sViewsWithIds.put(R.id.ll_phone_three, 7);
        sViewsWithIds.put(R.id.tv_phone_three, 8);
        sViewsWithIds.put(R.id.ll_email, 9);
        sViewsWithIds.put(R.id.tv_email, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySupportCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root slot plus the ten ids mapped above, giving indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySupportCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes a slot by the id mapped above. The third argument, llEmail, is slot 9
        // from ll_email, and the seventh, tvEmail, is slot 10 from tv_email.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared so that setRootTag can store this binding on the root instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with one nonzero bit, then schedules a pass outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * True only for BR.viewmodel. A non-null value of the wrong type throws ClassCastException,
     * and null clears the stored model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.telvanex.user.ui.viewmodel.InviteDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.telvanex.user.ui.viewmodel.InviteDetailViewModel Viewmodel) {
        // Only stores the value: no view reads it, so nothing is marked dirty.
        this.mViewmodel = Viewmodel;
    }

    /**
     * Always false: zero local fields were registered, so nothing observable calls back.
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
