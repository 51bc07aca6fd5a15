/*
 * Connects the edit-profile layout's views to the typed fields of ActivityEditProfileBinding and
 * holds a nullable LoginViewModel. The static table maps view ids to slots, and mapBindings fills
 * an Object[] from the inflated root using that table. The private constructor then passes those
 * slots to the superclass. invalidateAll sets a dirty bit and requests a rebind. executeBindings
 * only clears that bit and writes nothing to the views, so the model is stored but never shown.
 */
package com.telvanex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvanex.user.R;

public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0, the root, has
        // no entry, and the highest slot is 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout2, 1);
        sViewsWithIds.put(2131362179, 2);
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
        sViewsWithIds.put(R.id.tv_update, 16);
    }

    public ActivityEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array length. It must exceed the highest slot, 16, so that every mapped view
        // fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not in slot order. The 0 means no
        // observable fields are tracked, which is why onFieldChange never reports a change.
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
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so one executeBindings pass follows
        // construction.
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
        // Only variable id 5 is accepted, and its value is cast to LoginViewModel. Any other id
        // leaves state unchanged and returns false.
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
        // Only stores the reference. Nothing marks the binding dirty, so no rebind follows.
        this.mViewmodel = Viewmodel;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every flag under the same lock that hasPendingBindings reads, so it reports
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
