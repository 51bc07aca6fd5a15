/*
 * Finds each view of the live-tracking layout once, hands the views to
 * ActivityLiveTrackingBinding, and keeps the CoordinatorLayout root for itself. The static
 * sViewsWithIds table maps view ids to slots in an 84-entry array that mapBindings fills. The
 * private constructor then casts each slot in the parent's parameter order. One long of dirty
 * flags records whether a rebind is pending: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it. Each of these accesses is synchronized on the instance. The view
 * model setter only stores the value and never writes any view.
 */
package com.telvanex.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvanex.user.R;
import com.telvanex.user.ui.viewmodel.LiveTrackingViewModel;

public class ActivityLiveTrackingBindingImpl extends ActivityLiveTrackingBinding  {

    /**
     * Null because the layout declares no included layouts whose bindings mapBindings would need
     * to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are indexes into the bindings array that mapBindings fills.
     * Slots 0 and 1 are missing from this table: those two views are found through their layout
     * tags, which the constructor clears afterwards.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value must equal the index the constructor reads for that field. For example,
        // R.id.llHeader goes to slot 2, and the constructor casts bindings[2] to LinearLayout and
        // passes it in the llHeader position. Changing a value here without changing the
        // constructor silently binds the wrong view or a null.
        sViewsWithIds.put(R.id.llHeader, 2);
        sViewsWithIds.put(2131362179, 3);
        sViewsWithIds.put(R.id.tv_main_title, 4);
        sViewsWithIds.put(R.id.tv_cancels, 5);
        sViewsWithIds.put(R.id.llTimeChart, 6);
        sViewsWithIds.put(R.id.tv_destination_time, 7);
        sViewsWithIds.put(R.id.iv_notification, 8);
        sViewsWithIds.put(R.id.iv_cooking, 9);
        sViewsWithIds.put(R.id.iv_tracking, 10);
        sViewsWithIds.put(R.id.iv_home, 11);
        sViewsWithIds.put(R.id.llLoadinOrdering, 12);
        sViewsWithIds.put(R.id.spin_kit, 13);
        sViewsWithIds.put(2131362240, 14);
        sViewsWithIds.put(2131362241, 15);
        sViewsWithIds.put(2131362200, 16);
        sViewsWithIds.put(R.id.bottomSheet, 17);
        sViewsWithIds.put(R.id.tv_restaurant_information, 18);
        sViewsWithIds.put(R.id.viewpager_restaurant, 19);
        sViewsWithIds.put(R.id.nestedScrollOrderDetail, 20);
        sViewsWithIds.put(R.id.rl_cart_item, 21);
        sViewsWithIds.put(R.id.rv_my_cart, 22);
        sViewsWithIds.put(R.id.rl_more, 23);
        sViewsWithIds.put(R.id.iv_more, 24);
        sViewsWithIds.put(R.id.tv_count, 25);
        sViewsWithIds.put(R.id.tv_order_cancelled, 26);
        sViewsWithIds.put(R.id.ll_subtotal, 27);
        sViewsWithIds.put(R.id.tv_subtotal, 28);
        sViewsWithIds.put(R.id.tv_subtotal_amount, 29);
        sViewsWithIds.put(R.id.ll_delivery_fee, 30);
        sViewsWithIds.put(R.id.tv_delivery_fee, 31);
        sViewsWithIds.put(R.id.tv_delivery_amount, 32);
        sViewsWithIds.put(R.id.ll_including_vat, 33);
        sViewsWithIds.put(R.id.tv_vat, 34);
        sViewsWithIds.put(R.id.tv_vat_amount, 35);
        sViewsWithIds.put(R.id.ll_promo_discount, 36);
        sViewsWithIds.put(R.id.tv_promo_discount, 37);
        sViewsWithIds.put(R.id.tv_promo_code, 38);
        sViewsWithIds.put(R.id.tv_promo__amount, 39);
        sViewsWithIds.put(R.id.ll_total, 40);
        sViewsWithIds.put(R.id.tv_total, 41);
        sViewsWithIds.put(R.id.tv_total_including_vat, 42);
        sViewsWithIds.put(R.id.tv_total_amount, 43);
        sViewsWithIds.put(R.id.ll_user_contact, 44);
        sViewsWithIds.put(R.id.tv_contact_info, 45);
        sViewsWithIds.put(R.id.iv_user_image, 46);
        sViewsWithIds.put(R.id.tv_name, 47);
        sViewsWithIds.put(R.id.tv_contact_number, 48);
        sViewsWithIds.put(R.id.iv_call_driver, 49);
        sViewsWithIds.put(R.id.ll_delivery_detail, 50);
        sViewsWithIds.put(R.id.tv_delivery_detail, 51);
        sViewsWithIds.put(R.id.iv_next_delivery_detail, 52);
        sViewsWithIds.put(R.id.iv_restaurant_icon, 53);
        sViewsWithIds.put(R.id.view1, 54);
        sViewsWithIds.put(R.id.view2, 55);
        sViewsWithIds.put(R.id.view3, 56);
        sViewsWithIds.put(R.id.ll_restaurant_name, 57);
        sViewsWithIds.put(R.id.ll_restaurant_distance, 58);
        sViewsWithIds.put(R.id.iv_location_icon, 59);
        sViewsWithIds.put(R.id.tv_user_address, 60);
        sViewsWithIds.put(R.id.ll_payment_method, 61);
        sViewsWithIds.put(R.id.tv_payment_method, 62);
        sViewsWithIds.put(R.id.rb_cash, 63);
        sViewsWithIds.put(R.id.rb_wallet, 64);
        sViewsWithIds.put(R.id.tv_total_payment, 65);
        sViewsWithIds.put(R.id.tv_total_payment_amount, 66);
        sViewsWithIds.put(R.id.tv_confirm_payment, 67);
        sViewsWithIds.put(2131362743, 68);
        sViewsWithIds.put(R.id.layoutBottom, 69);
        sViewsWithIds.put(R.id.ll_driver_detail, 70);
        sViewsWithIds.put(R.id.tv_driver_information, 71);
        sViewsWithIds.put(R.id.profile_image, 72);
        sViewsWithIds.put(2131361838, 73);
        sViewsWithIds.put(R.id.tv_user_name, 74);
        sViewsWithIds.put(2131362821, 75);
        sViewsWithIds.put(R.id.tv_plate_number, 76);
        sViewsWithIds.put(R.id.tv_vehicle_color, 77);
        sViewsWithIds.put(R.id.linearCallCenter, 78);
        sViewsWithIds.put(R.id.tv_auto_checkin, 79);
        sViewsWithIds.put(R.id.iv_call_center, 80);
        sViewsWithIds.put(R.id.linearCallDriver, 81);
        sViewsWithIds.put(R.id.tv_call_delivery, 82);
        sViewsWithIds.put(R.id.iv_call_delivery, 83);
    }
    /**
     * Holds slot 0, the layout's CoordinatorLayout root. The parent class has no field for it, so
     * this class keeps it privately.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    /**
     * The 84 passed to mapBindings is the array size. It must exceed the largest slot used, which
     * is 83 (for R.id.iv_call_delivery), or mapBindings would write past the end of the array.
     */
    public ActivityLiveTrackingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 84, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 local fields because nothing observable is tracked, which matches the empty switch
     * in onFieldChange. The argument order below must match the parent constructor's parameter
     * list exactly.
     */
    private ActivityLiveTrackingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.telvanex.user.util.RatingBar) bindings[73]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[80]
            , (android.widget.ImageView) bindings[83]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[10]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[46]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[69]
            , (android.widget.LinearLayout) bindings[78]
            , (android.widget.LinearLayout) bindings[81]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[44]
            , (androidx.core.widget.NestedScrollView) bindings[20]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[72]
            , (android.widget.RadioButton) bindings[63]
            , (android.widget.RadioButton) bindings[64]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[13]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[77]
            , (android.view.View) bindings[54]
            , (android.view.View) bindings[55]
            , (android.view.View) bindings[56]
            , (androidx.viewpager.widget.ViewPager) bindings[19]
            );
        // The cast requires the layout's root element to be a CoordinatorLayout; any other root
        // type throws ClassCastException here.
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the binding tags that let mapBindings find slots 0 and 1, so the views' own tags
        // are free for other use.
        this.rootLayout.setTag(null);
        this.shimmerViewContainer.setTag(null);
        // Stores this binding on the root view, so later lookups by view can find the existing
        // binding instead of building another.
        setRootTag(root);
        // Marks the binding dirty and requests the first bind pass, which runs when the binding
        // framework next executes pending bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flags to 0x2, one of the bits that mDirtyFlags starts with. Any nonzero
                // value makes hasPendingBindings true until executeBindings resets it to 0. For
                // example, right after construction the flags are 2, so hasPendingBindings returns
                // true until the first bind pass runs.
                mDirtyFlags = 0x2L;
        }
        // Called outside the synchronized block, so the lock is held only for the flag write and
        // not while the rebind is scheduled.
        requestRebind();
    }

    /**
     * Nonzero flags mean a bind pass is still owed. This returns true from construction until the
     * first executeBindings call clears the flags.
     */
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
        // Variable id 5 is the only id accepted, and it is routed to setViewmodel. Any other id
        // leaves the binding unchanged and returns false. An object of the wrong type for id 5
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (5 == variableId) {
            setViewmodel((LiveTrackingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable LiveTrackingViewModel Viewmodel) {
        // Only stores the reference: it sets no dirty bit and requests no rebind, so no view is
        // refreshed by this call alone.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no observable fields are registered, so every change
        // notification returns false and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is this method's only effect. It writes nothing to any view, and
            // once it runs hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding counts as dirty from the moment this field is
     * initialized. The constructor's invalidateAll then overwrites it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
