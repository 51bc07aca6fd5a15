/*
 * Fills the customer order detail binding by resolving fifty-four view slots once and casting each
 * into the matching superclass field. The static id table sets which slot each view id takes,
 * mapBindings fills the array from the root, and the private constructor forwards the slots in
 * parameter order and then schedules a first rebind. One dirty mask guarded by the instance lock
 * is set by invalidateAll, tested by hasPendingBindings and cleared by executeBindings. The
 * CustomeDetailViewModel is only stored, so binding changes no view.
 */
package com.telvanex.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvanex.user.R;

public class ActivityCustomerOrderDetailBindingImpl extends ActivityCustomerOrderDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1 are absent: 0 is the root, and 1 goes to the shimmer container, which is
        // found without an id entry, so the listed ids run from 2 to 53.
        sViewsWithIds = new android.util.SparseIntArray();
        // cl_top takes slot 2, which the constructor passes as the ivBack argument, so ivBack
        // refers to the view with id cl_top.
        sViewsWithIds.put(R.id.cl_top, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_delievery_boy, 4);
        sViewsWithIds.put(R.id.tv_order_id, 5);
        sViewsWithIds.put(R.id.rl_cart_item, 6);
        sViewsWithIds.put(R.id.rv_my_cart, 7);
        sViewsWithIds.put(R.id.rl_more, 8);
        sViewsWithIds.put(R.id.iv_more, 9);
        sViewsWithIds.put(R.id.tv_count, 10);
        sViewsWithIds.put(R.id.tv_order_cancelled, 11);
        sViewsWithIds.put(R.id.ll_subtotal, 12);
        sViewsWithIds.put(R.id.tv_subtotal, 13);
        sViewsWithIds.put(R.id.tv_subtotal_amount, 14);
        sViewsWithIds.put(R.id.ll_delivery_fee, 15);
        sViewsWithIds.put(R.id.tv_delivery_fee, 16);
        sViewsWithIds.put(R.id.tv_delivery_amount, 17);
        sViewsWithIds.put(R.id.ll_including_vat, 18);
        sViewsWithIds.put(R.id.tv_vat, 19);
        sViewsWithIds.put(R.id.tv_vat_amount, 20);
        sViewsWithIds.put(R.id.ll_promo_discount, 21);
        sViewsWithIds.put(R.id.tv_promo_code, 22);
        sViewsWithIds.put(R.id.tv_promo_discount, 23);
        sViewsWithIds.put(R.id.tv_promo__amount, 24);
        sViewsWithIds.put(R.id.ll_total, 25);
        sViewsWithIds.put(R.id.tv_total, 26);
        sViewsWithIds.put(R.id.tv_total_including_vat, 27);
        sViewsWithIds.put(R.id.tv_total_amount, 28);
        sViewsWithIds.put(R.id.ll_user_contact, 29);
        sViewsWithIds.put(R.id.tv_contact_info, 30);
        sViewsWithIds.put(R.id.iv_user_image, 31);
        sViewsWithIds.put(R.id.tv_name, 32);
        sViewsWithIds.put(R.id.tv_contact_number, 33);
        sViewsWithIds.put(R.id.iv_call_driver, 34);
        sViewsWithIds.put(R.id.ll_delivery_detail, 35);
        sViewsWithIds.put(R.id.tv_delivery_detail, 36);
        sViewsWithIds.put(R.id.iv_next_delivery_detail, 37);
        sViewsWithIds.put(R.id.iv_restaurant_icon, 38);
        sViewsWithIds.put(R.id.view1, 39);
        sViewsWithIds.put(R.id.view2, 40);
        sViewsWithIds.put(R.id.view3, 41);
        sViewsWithIds.put(R.id.ll_restaurant_name, 42);
        sViewsWithIds.put(R.id.ll_restaurant_distance, 43);
        sViewsWithIds.put(R.id.iv_location_icon, 44);
        sViewsWithIds.put(R.id.tv_user_address, 45);
        sViewsWithIds.put(R.id.ll_payment_method, 46);
        sViewsWithIds.put(R.id.tv_payment_method, 47);
        sViewsWithIds.put(R.id.rb_cash, 48);
        sViewsWithIds.put(R.id.rb_wallet, 49);
        sViewsWithIds.put(R.id.tv_total_payment, 50);
        sViewsWithIds.put(R.id.tv_total_payment_amount, 51);
        sViewsWithIds.put(R.id.tv_confirm_payment, 52);
        sViewsWithIds.put(R.id.tv_cancel_order, 53);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityCustomerOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifty-four is the root slot, the shimmer slot and the fifty-two listed ids; every index
        // the constructor reads lies below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private ActivityCustomerOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example slot 34
        // (iv_call_driver) is second and slot 1 (the shimmer container) is twenty-fourth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[38]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.RadioButton) bindings[48]
            , (android.widget.RadioButton) bindings[49]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[41]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the root's and the shimmer container's layout tags once they have been resolved
        // into the array; the field is readable here because the superclass constructor has
        // already assigned it.
        this.shimmerViewContainer.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later, as
        // DataBindingUtil.getBinding does.
        setRootTag(root);
        // Runs last, after every field is assigned, so the rebind it requests sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings resets the
                // mask; this overwrites the all-ones initial value, which the field initializer
                // set just after the superclass constructor returned.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock that invalidateAll and executeBindings write it with,
        // so a concurrent change is seen.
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
        // Id 5 is the only variable this binding takes: a CustomeDetailViewModel or null is stored
        // and true returned; other ids return false, and a value of another type throws
        // ClassCastException.
        if (5 == variableId) {
            setViewmodel((com.telvanex.user.ui.viewmodel.CustomeDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.telvanex.user.ui.viewmodel.CustomeDetailViewModel Viewmodel) {
        // Stores only; it neither sets the dirty mask nor requests a rebind, so views do not
        // change when the model is replaced.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields tracked (the 0 passed to the superclass), every change report
        // is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole rebind: no view reads the view model, so
            // hasPendingBindings turns false and nothing else changes.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
