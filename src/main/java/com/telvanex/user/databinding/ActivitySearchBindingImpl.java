/*
 * Connects an inflated search-screen layout to typed view references and a SearchViewModel slot.
 * mapBindings fills a 32-entry array from the view tree using the static id-to-slot table, and the
 * private constructor casts each entry to the type the ActivitySearchBinding superclass expects at
 * that position. A dirty-flag field, guarded by the instance lock, tracks pending work:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is non-zero.
 */
package com.telvanex.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvanex.user.R;
import com.telvanex.user.ui.viewmodel.SearchViewModel;

public class ActivitySearchBindingImpl extends ActivitySearchBinding  {

    /**
     * No other layouts are included, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slots 0 and 1 have no entry and are
     * handled in the constructor, which clears their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Raw numeric ids are kept as they stand; each one still fills the slot on its right, here
        // slot 2, which the constructor casts to ImageView.
        sViewsWithIds.put(2131362179, 2);
        sViewsWithIds.put(2131362884, 3);
        sViewsWithIds.put(R.id.rl_cart_empty, 4);
        sViewsWithIds.put(R.id.search_holder, 5);
        sViewsWithIds.put(R.id.cv_search, 6);
        sViewsWithIds.put(R.id.et_search, 7);
        sViewsWithIds.put(R.id.progress_search, 8);
        sViewsWithIds.put(R.id.iv_voice_search, 9);
        sViewsWithIds.put(R.id.iv_filter, 10);
        sViewsWithIds.put(R.id.ll_restaurant, 11);
        sViewsWithIds.put(R.id.tv_recomended_all, 12);
        sViewsWithIds.put(R.id.rv_restaurants, 13);
        sViewsWithIds.put(R.id.ll_dishes, 14);
        sViewsWithIds.put(R.id.rv_dushes, 15);
        sViewsWithIds.put(R.id.empty_view, 16);
        sViewsWithIds.put(R.id.ll_cart, 17);
        sViewsWithIds.put(R.id.rl_cart, 18);
        sViewsWithIds.put(R.id.rl_count, 19);
        sViewsWithIds.put(R.id.tv_count, 20);
        sViewsWithIds.put(R.id.tv_price, 21);
        sViewsWithIds.put(R.id.bottom_sheet_layout, 22);
        sViewsWithIds.put(2131362186, 23);
        sViewsWithIds.put(2131362549, 24);
        sViewsWithIds.put(2131361983, 25);
        sViewsWithIds.put(2131361982, 26);
        sViewsWithIds.put(R.id.bottom_sheet_layout_repeat, 27);
        sViewsWithIds.put(R.id.iv_close_bottom_sheet_repeat, 28);
        sViewsWithIds.put(R.id.button_cancel_repeat, 29);
        sViewsWithIds.put(R.id.button_i_will_choose, 30);
        sViewsWithIds.put(R.id.button_repeat, 31);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 covers slots 0 to 31, one above the highest slot in sViewsWithIds; a table entry with
        // a higher slot needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts must match the superclass parameter order, so a view of another
        // class at a slot fails here with ClassCastException; the leading 0 is the number of
        // observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.LinearLayout) bindings[5]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
        );
        // Slot 0 is the layout root, held privately because the superclass has no field for it.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The shimmer container fills slot 1, which has no id entry; its tag is cleared only after
        // the superclass has assigned the field.
        this.shimmerViewContainer.setTag(null);
        setRootTag(root);
        // Runs last so that the rebind it requests only sees fully assigned fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them; any non-zero value counts as
                // pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with all bits set, so work is reported as pending until
            // executeBindings first clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is handled; a non-SearchViewModel object throws ClassCastException,
        // while null passes the cast. Other ids return false so the caller knows the variable was
        // not taken.
        if (4 == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SearchViewModel ViewModel) {
        // Stores the reference only; it sets no dirty flag and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind step; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
