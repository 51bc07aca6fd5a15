/*
 * Binds the change-language layout's views to slots and tracks whether a rebind is pending,
 * without copying any view-model data into the views. The public constructor walks the view tree
 * once through mapBindings. The private constructor passes the resulting slot array to the parent
 * so each field gets its view. invalidateAll then marks the binding dirty, and requestRebind
 * schedules executeBindings, which only clears the flags.
 */
package com.telvanex.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvanex.user.R;

public class ActivityChangeLanguageBindingImpl extends ActivityChangeLanguageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its index in the bindings array. For example, R.id.iv_back maps to
     * slot 2, which the private constructor passes as ivBack. Slot 0 is left for the root view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_header, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_reward, 3);
        sViewsWithIds.put(R.id.image_view_logo, 4);
        sViewsWithIds.put(R.id.tv_language_heading, 5);
        sViewsWithIds.put(R.id.tv_language_bottom_heading, 6);
        sViewsWithIds.put(R.id.l_chinese, 7);
        sViewsWithIds.put(R.id.rb_khmer, 8);
        sViewsWithIds.put(R.id.rb_english, 9);
        sViewsWithIds.put(R.id.rb_chinese, 10);
        sViewsWithIds.put(R.id.tv_save, 11);
        sViewsWithIds.put(R.id.myview, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set so the binding counts as pending even before invalidateAll runs.
     * Every read and write of it holds the lock on this.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityChangeLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: slot 0 for the root plus the twelve mapped slots 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityChangeLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[12]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag then ties the root to this binding so
        // DataBindingUtil.getBinding can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings return true. The flag is written
                // under the lock, but requestRebind runs outside it.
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
        // Only variable id 5 is accepted. Any other id leaves the binding unchanged and returns
        // false, so the caller knows it was not handled.
        if (5 == variableId) {
            setViewmodel((com.telvanex.user.ui.viewmodel.InviteDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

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
}
