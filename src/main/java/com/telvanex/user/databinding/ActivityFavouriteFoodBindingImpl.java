/*
 * Connects the favourite-food layout's views to the fields of ActivityFavouriteFoodBinding and
 * keeps a nullable FavouriteFoodViewModel. mapBindings walks the inflated root, placing views with
 * listed ids at their slots and tagged views at theirs. The private constructor forwards those
 * slots to the superclass. invalidateAll sets a dirty bit and requests a rebind. executeBindings,
 * the only method that clears the bits, writes nothing to the views, so the model is held but not
 * displayed.
 */
package com.telvanex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvanex.user.R;

public class ActivityFavouriteFoodBindingImpl extends ActivityFavouriteFoodBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 2 through 27. Slots 0 and 1, the root and the shimmer container, are
        // not listed and are filled from their layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362179, 2);
        sViewsWithIds.put(R.id.rl_cart1, 3);
        sViewsWithIds.put(R.id.swipe_refresh, 4);
        sViewsWithIds.put(R.id.linearFavouriteSearch, 5);
        sViewsWithIds.put(R.id.cv_search, 6);
        sViewsWithIds.put(R.id.et_search, 7);
        sViewsWithIds.put(R.id.iv_voice_search, 8);
        sViewsWithIds.put(R.id.iv_filter, 9);
        sViewsWithIds.put(R.id.rv_all_restaurant, 10);
        sViewsWithIds.put(R.id.ll_empty_view, 11);
        sViewsWithIds.put(R.id.empty_view, 12);
        sViewsWithIds.put(R.id.bottom_sheet_layout, 13);
        sViewsWithIds.put(R.id.iv_close_bottom_sheet, 14);
        sViewsWithIds.put(R.id.rv_toppings, 15);
        sViewsWithIds.put(R.id.button_cancel, 16);
        sViewsWithIds.put(R.id.button_add, 17);
        sViewsWithIds.put(R.id.bottom_sheet_layout_repeat, 18);
        sViewsWithIds.put(R.id.iv_close_bottom_sheet_repeat, 19);
        sViewsWithIds.put(R.id.button_cancel_repeat, 20);
        sViewsWithIds.put(R.id.button_i_will_choose, 21);
        sViewsWithIds.put(R.id.button_repeat, 22);
        sViewsWithIds.put(R.id.ll_cart, 23);
        sViewsWithIds.put(R.id.rl_cart, 24);
        sViewsWithIds.put(R.id.rl_count, 25);
        sViewsWithIds.put(R.id.tv_count, 26);
        sViewsWithIds.put(R.id.tv_price, 27);
    }
    /**
     * The root CoordinatorLayout is kept here because the superclass declares no field for it.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityFavouriteFoodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots, numbered 0 through 27, one per mapped or tagged view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityFavouriteFoodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, so the slot numbers jump around. A
        // mismatched slot or type fails with ClassCastException when the layout is inflated.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Both views located by tag have their tags cleared once mapped. setRootTag then records
        // this binding on the root.
        this.mboundView0.setTag(null);
        this.shimmerViewContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, and 0x2L stays set until executeBindings
                // resets it.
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
        // Variable id 4 is the only one accepted here. Other ids return false without touching
        // state.
        if (4 == variableId) {
            setViewModel((com.telvanex.user.ui.viewmodel.FavouriteFoodViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telvanex.user.ui.viewmodel.FavouriteFoodViewModel ViewModel) {
        // Assigns only. No rebind is requested, so the views are not refreshed.
        this.mViewModel = ViewModel;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields declared, no field change can arrive, and none triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset under the lock, so a concurrent hasPendingBindings sees either the old flags
            // or zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
