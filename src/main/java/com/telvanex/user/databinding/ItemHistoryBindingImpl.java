/*
 * Binds item_history by mapping 18 view IDs to slots 1 through 18 of a 19-slot array, with slot 0
 * holding the root LinearLayout. Each slot is cast into the base class's fields. The constructor
 * maps the views, tags the root and calls invalidateAll, which sets a pending flag and requests a
 * rebind; executeBindings later clears that flag and writes nothing to the views. setVariable and
 * setHomeCategory store the User reference without scheduling any rebind.
 */
package com.telvanex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvanex.user.R;

public class ItemHistoryBindingImpl extends ItemHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every slot must stay below the 19 passed to mapBindings, and slot 0 is reserved for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_order_id, 1);
        sViewsWithIds.put(R.id.tv_distance, 2);
        sViewsWithIds.put(R.id.tv_order_totel_price, 3);
        sViewsWithIds.put(R.id.tv_date, 4);
        sViewsWithIds.put(R.id.tv_driver_name, 5);
        sViewsWithIds.put(R.id.tv_payment_method, 6);
        sViewsWithIds.put(R.id.ll_driver_detail, 7);
        sViewsWithIds.put(R.id.tv_driver_mobile, 8);
        sViewsWithIds.put(R.id.tv_driver_status, 9);
        sViewsWithIds.put(R.id.iv_restaurant_icon, 10);
        sViewsWithIds.put(R.id.iv_location_icon, 11);
        sViewsWithIds.put(R.id.ll_restaurant_name, 12);
        sViewsWithIds.put(R.id.ll_restaurant_canceled_item, 13);
        sViewsWithIds.put(R.id.ll_restaurant_status, 14);
        sViewsWithIds.put(R.id.tv_user_address, 15);
        sViewsWithIds.put(R.id.ll_rating, 16);
        sViewsWithIds.put(R.id.MyRating, 17);
        sViewsWithIds.put(R.id.iv_tracking, 18);
    }
    /**
     * Root LinearLayout from slot 0, kept private; its tag is cleared in the constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the highest slot, 18, plus one. mapBindings fills the array from the view tree as
        // an argument, so the views exist before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the view types in the layout. Slot 17 must be declared as
        // com.telvanex.user.util.RatingBar, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.telvanex.user.util.RatingBar) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            );
        // Slot 0 is the root; clearing its tag and then calling setRootTag attaches this binding
        // to root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding with work pending and a rebind scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial word with 0x2. Both values are nonzero, so
                // hasPendingBindings stays true until executeBindings runs.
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
        // ID 2 goes to setHomeCategory: a non-User object throws ClassCastException, null is
        // accepted, and any other ID returns false.
        if (2 == variableId) {
            setHomeCategory((com.telvanex.user.data.db.entities.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeCategory(@Nullable com.telvanex.user.data.db.entities.User HomeCategory) {
        // Stores the reference only; no flag is set and no rebind is requested.
        this.mHomeCategory = HomeCategory;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed 0 local fields, so nothing is observed and false is returned.
        return false;
    }

    /**
     * Initialised after the base constructor returns, so it is 0 during super, then all ones, and
     * then 0x2 once invalidateAll runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
