/*
 * Implements ActivityMyCartBinding by mapping the cart layout's views into numbered slots. The
 * static block gives each of 48 view ids a slot from 2 to 49. The public constructor has
 * mapBindings fill a 50-element array from the root, and the private constructor casts the slots
 * into the parent's fields and keeps slots 0 and 1 for itself. No expressions are bound:
 * setViewmodel only stores the model, and executeBindings only clears mDirtyFlags, which is
 * guarded by a lock on this.
 */
package com.telvanex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvanex.user.R;

public class ActivityMyCartBindingImpl extends ActivityMyCartBinding {

    /**
     * Null, so no included layouts are recorded for mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1 are absent from this map. Slot 0 is the root CoordinatorLayout and slot 1
        // a LinearLayout; both are kept in private mboundView fields instead of the parent's
        // public ones.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_empty, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.rl_cart, 5);
        sViewsWithIds.put(R.id.rl_count, 6);
        sViewsWithIds.put(R.id.tv_count, 7);
        sViewsWithIds.put(R.id.ll_main, 8);
        sViewsWithIds.put(R.id.rv_my_cart, 9);
        sViewsWithIds.put(R.id.ll_subtotal, 10);
        sViewsWithIds.put(R.id.tv_subtotal, 11);
        sViewsWithIds.put(R.id.tv_subtotal_amount, 12);
        sViewsWithIds.put(R.id.ll_delivery_fee, 13);
        sViewsWithIds.put(R.id.tv_delivery_fee, 14);
        sViewsWithIds.put(R.id.tv_delivery_amount, 15);
        sViewsWithIds.put(R.id.ll_including_vat, 16);
        sViewsWithIds.put(R.id.tv_vat, 17);
        sViewsWithIds.put(R.id.tv_vat_amount, 18);
        sViewsWithIds.put(R.id.tv_have_coupon_code, 19);
        sViewsWithIds.put(R.id.ll_promo_discount, 20);
        sViewsWithIds.put(R.id.tv_coupan_discount, 21);
        sViewsWithIds.put(R.id.iv_remove_promocode, 22);
        sViewsWithIds.put(R.id.tv_promocode_discount, 23);
        sViewsWithIds.put(R.id.ll_total, 24);
        sViewsWithIds.put(R.id.tv_total, 25);
        sViewsWithIds.put(R.id.tv_total_including_vat, 26);
        sViewsWithIds.put(R.id.tv_total_amount, 27);
        sViewsWithIds.put(R.id.ll_user_contact, 28);
        sViewsWithIds.put(R.id.tv_contact_info, 29);
        sViewsWithIds.put(R.id.iv_user_image, 30);
        sViewsWithIds.put(R.id.tv_name, 31);
        sViewsWithIds.put(R.id.tv_contact_number, 32);
        sViewsWithIds.put(R.id.iv_next_user, 33);
        sViewsWithIds.put(R.id.ll_delivery_detail, 34);
        sViewsWithIds.put(R.id.tv_delivery_detail, 35);
        sViewsWithIds.put(R.id.iv_next_delivery_detail, 36);
        sViewsWithIds.put(R.id.iv_restaurant_icon, 37);
        sViewsWithIds.put(R.id.ll_restaurant_name, 38);
        sViewsWithIds.put(R.id.ll_restaurant_distance, 39);
        sViewsWithIds.put(R.id.iv_location_icon, 40);
        sViewsWithIds.put(R.id.tv_user_address, 41);
        sViewsWithIds.put(R.id.tv_add_address, 42);
        sViewsWithIds.put(R.id.ll_payment_method, 43);
        sViewsWithIds.put(R.id.tv_payment_method, 44);
        sViewsWithIds.put(R.id.rb_cash, 45);
        sViewsWithIds.put(R.id.rb_wallet, 46);
        sViewsWithIds.put(R.id.tv_total_payment, 47);
        sViewsWithIds.put(R.id.tv_total_payment_amount, 48);
        sViewsWithIds.put(R.id.tv_next, 49);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Held privately at slot 1; it has no entry in sViewsWithIds and no public field in the
     * parent.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityMyCartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 50 covers slots 0 through 49, so adding a view means a new slot, a larger
        // count and a new constructor argument together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private ActivityMyCartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its field's type in the order of the parent constructor. For
        // example, R.id.iv_back maps to slot 3 above, and bindings[3] is the first argument,
        // ivBack. A wrong cast throws ClassCastException, and passing 0 as the local field count
        // matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[37]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.RadioButton) bindings[45]
            , (android.widget.RadioButton) bindings[46]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        // The two private views have their tags cleared. Then setRootTag records this binding on
        // the root, and invalidateAll schedules a first rebind.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero, so hasPendingBindings reports true until executeBindings clears it;
                // requestRebind is called after the lock is released.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use when they write
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is accepted, and a null model is stored as null. Other ids return false and
        // change nothing, and a model of another type fails at the cast with ClassCastException.
        if (5 == variableId) {
            setViewmodel((com.telvanex.user.ui.viewmodel.MyCartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.telvanex.user.ui.viewmodel.MyCartViewModel Viewmodel) {
        // Only stores the model; no dirty flag or rebind follows, so the views are not updated by
        // this call.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected void executeBindings() {
        // Writes no view; it just marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change triggers a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
