/*
 * Implements ActivityLoginBinding by mapping the login layout's views into numbered slots. The
 * static block gives each view id a slot from 1 to 15. The public constructor has mapBindings fill
 * a 16-element array from the root view, and the private constructor casts each slot into the
 * matching parent field. No expressions are bound: setViewmodel only stores the model, and
 * executeBindings only clears mDirtyFlags, which is read and written under a lock on this.
 */
package com.telvanex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvanex.user.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    /**
     * Null, so no included layouts are recorded for mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left out of this map because it belongs to the root NestedScrollView; the
        // highest slot here is 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.image_view_logo, 2);
        sViewsWithIds.put(R.id.linearLayout1, 3);
        sViewsWithIds.put(R.id.linearLayout2, 4);
        sViewsWithIds.put(R.id.tv_welcome, 5);
        sViewsWithIds.put(R.id.tv_phone_heading, 6);
        sViewsWithIds.put(R.id.tv_phone_sub_heading, 7);
        sViewsWithIds.put(R.id.ccp, 8);
        sViewsWithIds.put(R.id.et_phone, 9);
        sViewsWithIds.put(R.id.iv_correct, 10);
        sViewsWithIds.put(R.id.tv_next, 11);
        sViewsWithIds.put(R.id.tv_you_get, 12);
        sViewsWithIds.put(R.id.ll_facebook_bottom, 13);
        sViewsWithIds.put(R.id.ll_facebook, 14);
        sViewsWithIds.put(R.id.login_button, 15);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 16 covers slots 0 through 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real class, or a ClassCastException ends construction.
        // For example, ccp comes from slot 8, the slot given to R.id.ccp above. A local field
        // count of 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (com.hbb20.CountryCodePicker) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (com.facebook.login.widget.LoginButton) bindings[15]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, then invalidateAll marks it dirty and asks for a
        // first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value of mDirtyFlags; any nonzero value makes
                // hasPendingBindings return true until executeBindings resets it.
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
        // Only variable id 5 is accepted. Any other id returns false and leaves the model
        // untouched, and a model of another type throws ClassCastException at the cast.
        if (5 == variableId) {
            setViewmodel((com.telvanex.user.ui.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.telvanex.user.ui.viewmodel.LoginViewModel Viewmodel) {
        // Stores the model without marking anything dirty or requesting a rebind, so no view
        // changes as a result.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected void executeBindings() {
        // Writes no view; it only marks the binding clean again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
