/*
 * Maps 28 id'd views under a CoordinatorLayout root onto typed superclass fields, and keeps a
 * FoodCategoryViewModel that no view reads. mapBindings fills a 29-slot array from sViewsWithIds.
 * The private constructor casts each slot to the widget type the superclass expects, then
 * invalidateAll schedules a first pass. Passes do no view work: executeBindings only clears
 * mDirtyFlags, and hasPendingBindings reports whether the flag is non-zero. Every method here
 * touches mDirtyFlags under this binding's monitor.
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

public class ActivityFoodCategoryBindingImpl extends ActivityFoodCategoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; each id below names the slot mapBindings fills with that view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.cv_search, 3);
        sViewsWithIds.put(R.id.et_search, 4);
        sViewsWithIds.put(R.id.progress_search, 5);
        sViewsWithIds.put(R.id.iv_voice_search, 6);
        sViewsWithIds.put(R.id.iv_filter, 7);
        sViewsWithIds.put(R.id.shimmer_view_container, 8);
        sViewsWithIds.put(R.id.ll_dishes, 9);
        sViewsWithIds.put(R.id.rv_dushes, 10);
        sViewsWithIds.put(R.id.empty_view, 11);
        sViewsWithIds.put(R.id.ll_cart, 12);
        sViewsWithIds.put(R.id.rl_cart, 13);
        sViewsWithIds.put(R.id.rl_count, 14);
        sViewsWithIds.put(R.id.tv_count, 15);
        sViewsWithIds.put(R.id.tv_price, 16);
        sViewsWithIds.put(R.id.rl_cart1, 17);
        sViewsWithIds.put(R.id.tv_view_cart, 18);
        sViewsWithIds.put(R.id.bottom_sheet_layout, 19);
        sViewsWithIds.put(R.id.iv_close_bottom_sheet, 20);
        sViewsWithIds.put(R.id.rv_toppings, 21);
        sViewsWithIds.put(R.id.button_cancel, 22);
        sViewsWithIds.put(R.id.button_add, 23);
        sViewsWithIds.put(R.id.bottom_sheet_layout_repeat, 24);
        sViewsWithIds.put(R.id.iv_close_bottom_sheet_repeat, 25);
        sViewsWithIds.put(R.id.button_cancel_repeat, 26);
        sViewsWithIds.put(R.id.button_i_will_choose, 27);
        sViewsWithIds.put(R.id.button_repeat, 28);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityFoodCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is slot 0 for the root plus the 28 ids mapped above. A view found under one of those
        // ids lands in the slot the map gives it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityFoodCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order rather than slot order.
        // For example, bindings[19] (bottom_sheet_layout) is first, and bindings[3] is the
        // CardView registered under cv_search. A view whose class does not match its cast throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then records this binding on root for later
        // lookup from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single 0x2 flag, replacing the all-ones initial value, and schedules the first
        // pass after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Schedules the pass instead of running it, so repeated invalidations before it runs cost
        // one pass.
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
        // Any other id returns false and stores nothing. A non-null value that is not a
        // FoodCategoryViewModel fails the cast with ClassCastException, and null is stored as is.
        if (BR.viewModel == variableId) {
            setViewModel((com.telvanex.user.ui.viewmodel.FoodCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telvanex.user.ui.viewmodel.FoodCategoryViewModel ViewModel) {
        // Only stores the value: no view reads it, so nothing is marked dirty.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (0 local fields), so field changes never trigger a rebind.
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
