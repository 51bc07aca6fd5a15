/*
 * Binds the credit screen's views to an InviteDetailViewModel slot and tracks whether a rebind is
 * pending. A static id table tells mapBindings which array slot each view lands in, and the
 * constructor hands those slots to the ActivityCreditBinding superclass as typed views. One long
 * mask, read and written under the instance lock, links invalidateAll, hasPendingBindings and
 * executeBindings: the first sets it, the second tests it, the third clears it. The view model is
 * only stored, so binding touches no view.
 */
package com.telvanex.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvanex.user.R;

public class ActivityCreditBindingImpl extends ActivityCreditBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and is not listed, so the eight ids fill slots 1 to 8 of the
        // nine-element array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_top, 1);
        sViewsWithIds.put(R.id.iv_reward, 2);
        sViewsWithIds.put(R.id.tv_current_balance, 3);
        sViewsWithIds.put(R.id.tv_credit_price, 4);
        sViewsWithIds.put(R.id.tv_add_credit, 5);
        sViewsWithIds.put(R.id.tv_top_up_history, 6);
        sViewsWithIds.put(R.id.rv_invite_list, 7);
        sViewsWithIds.put(R.id.tv_no_data, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCreditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCreditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the superclass parameter order, not slot order, so slot 7 comes third; the 0
        // means no observable fields are tracked, and onFieldChange returns false for any change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // setVariable(5, vm) stores vm and returns true; any other id returns false and leaves
        // mViewmodel alone, while a non-null value of another type fails the cast.
        if (5 == variableId) {
            setViewmodel((com.telvanex.user.ui.viewmodel.InviteDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.telvanex.user.ui.viewmodel.InviteDetailViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
