/*
 * Concrete binding for the profile layout: sixteen view ids map to slots 1 to 16, and mapBindings
 * fills a 17-slot array from the inflated tree. The constructor casts each slot into the parent's
 * fields in alphabetical field order. Unlike the OTP and pick-address bindings, it keeps no
 * private root field; slot 0, the CoordinatorLayout, becomes the parent's rootLayout. A single
 * dirty-flag word under the instance lock tracks pending work, and executeBindings only clears it
 * because no view reads the view model.
 */
package com.telvanex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvanex.user.R;

public class ActivityProfileBindingImpl extends ActivityProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this table; for example, et_email is slot 13 and is passed second to the
        // parent, after ccp in slot 8.
        sViewsWithIds.put(R.id.linearLayout2, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.rl_profile, 3);
        sViewsWithIds.put(R.id.profile_image, 4);
        sViewsWithIds.put(R.id.iv_pick_image, 5);
        sViewsWithIds.put(R.id.iv_badge, 6);
        sViewsWithIds.put(R.id.et_name, 7);
        sViewsWithIds.put(R.id.ccp, 8);
        sViewsWithIds.put(R.id.et_phone, 9);
        sViewsWithIds.put(R.id.iv_correct1, 10);
        sViewsWithIds.put(R.id.iv_correct2, 11);
        sViewsWithIds.put(R.id.ll_email, 12);
        sViewsWithIds.put(R.id.et_email, 13);
        sViewsWithIds.put(R.id.ll_referel_code, 14);
        sViewsWithIds.put(R.id.et_referrer_code, 15);
        sViewsWithIds.put(R.id.tv_save, 16);
    }

    public ActivityProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 covers slot 0 for the root and the sixteen ids; adding a view id requires raising
        // this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hbb20.CountryCodePicker) bindings[8]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[16]
            );
        // rootLayout is the root view here, so its plain tag is cleared before setRootTag records
        // this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks everything stale; requestRebind then schedules executeBindings, and
                // hasPendingBindings stays true until it runs.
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
        // Only id 5 is handled; any other id returns false, and a value that is not a
        // LoginViewModel fails the cast.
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
        // Stores the model only; nothing is marked dirty or rebound.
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
