/*
 * Wires an inflated view tree to its binding. The constructor collects the root and five id'd
 * views in one pass, hands them to the parent type, then marks the binding dirty and requests a
 * rebind. The only mutable state is a long of dirty flags, guarded by the instance lock:
 * invalidateAll sets it, hasPendingBindings tests it and executeBindings clears it. The
 * HistoryViewModel variable is only stored, so rebinds change no view.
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

public class FragmentHistoryBindingImpl extends FragmentHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; each id below names the slot mapBindings fills with that view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.shimmer_view_container, 2);
        sViewsWithIds.put(R.id.swipe_refresh, 3);
        sViewsWithIds.put(R.id.rv_orders, 4);
        sViewsWithIds.put(R.id.ll_empty_view, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 6 is slot 0 for the root plus slots 1 to 5 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the parent constructor's parameter order, not slot order, so slot 5 is
        // second. A cast throws ClassCastException if the layout has another view type at that id.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set. It also replaces the all-ones initializer, which Java
        // runs just after the super constructor returns.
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
        // Any other id returns false. Null passes the cast and clears the stored model.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.telvanex.user.ui.viewmodel.HistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.telvanex.user.ui.viewmodel.HistoryViewModel Viewmodel) {
        // Only stores the value: no view reads it, so nothing is marked dirty.
        this.mViewmodel = Viewmodel;
    }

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
