/*
 * Concrete binding for activity_order_details. The id table assigns each of the twenty-eight views
 * a slot from 1 to 28, and mapBindings fills a twenty-nine-slot array once at construction. The
 * private constructor then hands those slots to the base constructor in its alphabetical parameter
 * order. A dirty-flag word, touched only under synchronized(this), records whether a pass is
 * pending, and executeBindings simply clears it.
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

public class ActivityOrderDetailsBindingImpl extends ActivityOrderDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared, so the id table is all mapBindings needs.
        sIncludes = null;
        // Slot 0 is the root; each id below names the slot mapBindings fills with that view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_share, 2);
        sViewsWithIds.put(R.id.tv_restaurant_name, 3);
        sViewsWithIds.put(R.id.tv_description, 4);
        sViewsWithIds.put(R.id.tv_order_no, 5);
        sViewsWithIds.put(R.id.tv_order_date, 6);
        sViewsWithIds.put(R.id.order_status, 7);
        sViewsWithIds.put(R.id.shimmer_view_container, 8);
        sViewsWithIds.put(R.id.rv_my_cart, 9);
        sViewsWithIds.put(R.id.rl_more, 10);
        sViewsWithIds.put(R.id.iv_more, 11);
        sViewsWithIds.put(R.id.tv_count, 12);
        sViewsWithIds.put(R.id.tv_sub_total, 13);
        sViewsWithIds.put(R.id.ll_reg_discount, 14);
        sViewsWithIds.put(R.id.tv_discount, 15);
        sViewsWithIds.put(R.id.ll_promo_discount, 16);
        sViewsWithIds.put(R.id.tv_promo_code, 17);
        sViewsWithIds.put(R.id.tv_promo_amount, 18);
        sViewsWithIds.put(R.id.tv_tax, 19);
        sViewsWithIds.put(R.id.tv_delivery_fee, 20);
        sViewsWithIds.put(R.id.tv_total_incl_tax, 21);
        sViewsWithIds.put(R.id.driver_profile_image, 22);
        sViewsWithIds.put(R.id.tv_driver_name, 23);
        sViewsWithIds.put(R.id.tv_mobile_number, 24);
        sViewsWithIds.put(R.id.tv_distance, 25);
        sViewsWithIds.put(R.id.tv_time, 26);
        sViewsWithIds.put(R.id.tv_address, 27);
        sViewsWithIds.put(R.id.tv_total_payment, 28);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityOrderDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-nine slots means slot 0 for the root plus the twenty-eight ids, whose slots run
        // from 1 to 28 with no gaps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes jump because the parameters are alphabetical while the slots follow the table.
        // driverProfileImage comes first from slot 22, ivBack second from slot 1, tvAddress from
        // slot 27 and tvTotalPayment last from slot 28. Adding a view means adding both a table
        // entry and an argument at its alphabetical position.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[8]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[28]
            );
        // Unlike the other two activity bindings, whose root is a LinearLayout, this root must be
        // a NestedScrollView, or the cast throws.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value; any nonzero value keeps hasPendingBindings
                // true until the next pass.
                mDirtyFlags = 0x2L;
        }
        // Asks the base class to schedule a pass, which reaches executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending state exists only between invalidateAll and the next executeBindings,
            // because setViewmodel never sets flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            // A null variable passes the cast and clears the stored viewmodel, while a value of
            // another type throws ClassCastException.
            setViewmodel((com.telvanex.user.ui.viewmodel.CustomeDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.telvanex.user.ui.viewmodel.CustomeDetailViewModel Viewmodel) {
        // Only stores the value: no view reads it, so nothing is marked dirty.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since the constructor passed zero, so no change is ever handled.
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
