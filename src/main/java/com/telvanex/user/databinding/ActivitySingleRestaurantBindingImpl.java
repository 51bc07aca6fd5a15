/*
 * Binds activity_single_restaurant by walking the inflated tree once into a 61-slot array and
 * casting each slot into the matching base-class field. Slot numbers come from sViewsWithIds for
 * views found by id; the root and the three tagged views take slots 0 to 3. A dirty-flag long,
 * read and written only under the instance lock, tracks pending bindings. invalidateAll sets it
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero. No binding step reads the view model, so setViewModel only stores it and
 * executeBindings writes nothing to any view.
 */
package com.telvanex.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvanex.user.R;

public class ActivitySingleRestaurantBindingImpl extends ActivitySingleRestaurantBinding  {

    /**
     * Null, so no included layouts are mapped to child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Example: R.id.appbar maps to 4, so
     * bindings[4] becomes the appbar field. Slots 0 to 3 have no entry; they hold the root and the
     * three views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 4);
        sViewsWithIds.put(R.id.collapsing, 5);
        sViewsWithIds.put(R.id.ll_single_restaurant, 6);
        sViewsWithIds.put(R.id.cv_search, 7);
        sViewsWithIds.put(R.id.et_search, 8);
        sViewsWithIds.put(R.id.iv_search_voice, 9);
        sViewsWithIds.put(R.id.ll_main, 10);
        sViewsWithIds.put(R.id.rlDishImages, 11);
        sViewsWithIds.put(R.id.iv_dish_image, 12);
        sViewsWithIds.put(R.id.rlRibbonDiscount, 13);
        // The view under this key lands in slot 14, which the constructor assigns to
        // tvDiscountPrice1.
        sViewsWithIds.put(2131362781, 14);
        sViewsWithIds.put(R.id.tv_discount_name, 15);
        sViewsWithIds.put(R.id.iv_like, 16);
        sViewsWithIds.put(R.id.tv_like, 17);
        sViewsWithIds.put(R.id.iv_comment, 18);
        sViewsWithIds.put(R.id.tv_comment, 19);
        sViewsWithIds.put(R.id.iv_share, 20);
        sViewsWithIds.put(R.id.tv_shares, 21);
        sViewsWithIds.put(R.id.iv_favourite, 22);
        sViewsWithIds.put(R.id.tv_favourite, 23);
        sViewsWithIds.put(R.id.tv_delivery_type, 24);
        sViewsWithIds.put(R.id.tv_total_sold, 25);
        sViewsWithIds.put(R.id.tv_dish_name, 26);
        sViewsWithIds.put(R.id.tv_rating, 27);
        sViewsWithIds.put(R.id.tv_restaurant_description, 28);
        sViewsWithIds.put(R.id.tv_dot, 29);
        sViewsWithIds.put(R.id.tv_cooking_time, 30);
        sViewsWithIds.put(R.id.tv_delievery_time, 31);
        sViewsWithIds.put(R.id.view, 32);
        sViewsWithIds.put(R.id.viewpager, 33);
        sViewsWithIds.put(R.id.ll_recommended, 34);
        sViewsWithIds.put(R.id.tv_recomended_all, 35);
        sViewsWithIds.put(R.id.rv_recommended, 36);
        sViewsWithIds.put(R.id.z_toolbar, 37);
        sViewsWithIds.put(R.id.iv_back, 38);
        // The view under this key lands in slot 39, which the constructor assigns to tvTitle.
        sViewsWithIds.put(2131362884, 39);
        sViewsWithIds.put(R.id.resCloseLabel, 40);
        sViewsWithIds.put(R.id.iv_info, 41);
        sViewsWithIds.put(R.id.ll_food_category, 42);
        sViewsWithIds.put(R.id.tabs_food_category, 43);
        sViewsWithIds.put(R.id.empty_viewpager, 44);
        sViewsWithIds.put(R.id.rv_all_restaurant, 45);
        sViewsWithIds.put(R.id.bottom_sheet_layout, 46);
        // The view under this key lands in slot 47, which the constructor assigns to
        // ivCloseBottomSheet.
        sViewsWithIds.put(2131362186, 47);
        sViewsWithIds.put(R.id.rv_toppings, 48);
        sViewsWithIds.put(R.id.button_cancel, 49);
        sViewsWithIds.put(R.id.button_add, 50);
        sViewsWithIds.put(R.id.bottom_sheet_layout_repeat, 51);
        sViewsWithIds.put(R.id.iv_close_bottom_sheet_repeat, 52);
        sViewsWithIds.put(R.id.button_cancel_repeat, 53);
        sViewsWithIds.put(R.id.button_i_will_choose, 54);
        sViewsWithIds.put(R.id.button_repeat, 55);
        sViewsWithIds.put(R.id.ll_cart, 56);
        sViewsWithIds.put(R.id.rl_cart, 57);
        sViewsWithIds.put(R.id.rl_count, 58);
        sViewsWithIds.put(R.id.tv_count, 59);
        sViewsWithIds.put(R.id.tv_price, 60);
    }
    /**
     * Starts with all bits set, so a binding counts as pending from the start. The constructor's
     * invalidateAll then narrows it to 0x2. Every access is inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * 61 is the array size: slots 0 through 60, matching the highest index in sViewsWithIds.
     */
    public ActivitySingleRestaurantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 0 means no observable objects are watched, which is why
     * onFieldChange returns false. Each slot is cast to the type the base constructor expects at
     * that position. A layout view of another type throws ClassCastException here, during
     * construction.
     */
    private ActivitySingleRestaurantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[44]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[18]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[12]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[40]
            , (android.widget.RelativeLayout) bindings[57]
            , (android.widget.RelativeLayout) bindings[58]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[48]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[43]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[32]
            , (androidx.viewpager.widget.ViewPager) bindings[33]
            , (androidx.appcompat.widget.Toolbar) bindings[37]
            );
        // The root and the three tagged views have their tags cleared after mapping, so the tags
        // used to locate them no longer sit on the views.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.relativeClosedRestView.setTag(null);
        this.shimmerViewContainer.setTag(null);
        this.shimmerViewContainer1.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks a full rebind as pending, so executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, since 0x2 is the only flag value this class ever sets.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock; it schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted, and it is routed to setViewModel. Any other id returns
        // false so the caller knows the variable is not part of this layout. A value of another
        // type fails the cast with ClassCastException.
        if (4 == variableId) {
            setViewModel((com.telvanex.user.ui.viewmodel.SingleRestaurantViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. It sets no dirty flag and requests no rebind, and executeBindings
     * never reads it.
     */
    public void setViewModel(@Nullable com.telvanex.user.ui.viewmodel.SingleRestaurantViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole rebind. Afterwards hasPendingBindings returns false
        // until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
