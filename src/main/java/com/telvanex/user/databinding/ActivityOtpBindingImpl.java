/*
 * Builds the concrete binding for the OTP screen layout: a static table maps ten view ids to slots
 * 1 to 10, the constructor collects the inflated views into an 11-slot array and hands them to the
 * parent in its parameter order, and slot 0 holds the root scroll view. A long dirty-flag word,
 * guarded by the instance lock, tracks pending work: construction and invalidateAll set it,
 * requestRebind schedules a pass, and executeBindings clears it without writing any view, because
 * no expression reads the view model.
 */
package com.telvanex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvanex.user.R;

public class ActivityOtpBindingImpl extends ActivityOtpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array from mapBindings: the verify button is slot 7, yet it is
        // the first view passed to the parent.
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.image_view_logo, 2);
        sViewsWithIds.put(R.id.linearLayout2, 3);
        sViewsWithIds.put(R.id.tv_phone_heading, 4);
        sViewsWithIds.put(R.id.tv_phone_sub_heading, 5);
        sViewsWithIds.put(R.id.otpView, 6);
        sViewsWithIds.put(R.id.button_verify, 7);
        sViewsWithIds.put(R.id.tv_dont_get, 8);
        sViewsWithIds.put(R.id.tv_resend, 9);
        sViewsWithIds.put(R.id.tv_time, 10);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityOtpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is slot 0 for the root plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityOtpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.mukesh.OtpView) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind, so hasPendingBindings reads true until the scheduled
                // executeBindings clears it.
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
        // Only id 5 is accepted; other ids return false, and a value of the wrong type fails the
        // cast.
        if (5 == variableId) {
            setViewmodel((com.telvanex.user.ui.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.telvanex.user.ui.viewmodel.LoginViewModel Viewmodel) {
        // Only stores the reference; nothing is marked dirty, so no rebind follows.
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
    // dirty flags
    private long mDirtyFlags = -1L;
}
