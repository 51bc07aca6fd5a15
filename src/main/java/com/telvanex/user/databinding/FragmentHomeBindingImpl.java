/*
 * Concrete binding for the home layout. A static table maps view ids to slots of a 67-entry array,
 * mapBindings fills that array from the root view, and the private constructor casts each slot
 * into the matching field of FragmentHomeBinding. A dirty-flag long, guarded by
 * synchronized(this), records whether a binding pass is pending. invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it. The view model is stored on request,
 * but executeBindings writes nothing to the views.
 */
package com.telvanex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvanex.user.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * Null because this layout maps no included layouts. mapBindings still receives it as an
     * argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array. Slots run from 2 to 66. Slots 0
     * and 1 have no entry here; the constructor reads them directly and clears their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.home_page maps to slot 2, and the constructor casts bindings[2] to
        // CoordinatorLayout for the homePage field. Adding a view needs an entry here, a cast in
        // the constructor and a larger array size.
        sViewsWithIds.put(R.id.home_page, 2);
        sViewsWithIds.put(R.id.viewStaging, 3);
        sViewsWithIds.put(R.id.rl_profile, 4);
        sViewsWithIds.put(R.id.iv_profile_image, 5);
        sViewsWithIds.put(R.id.tv_current_location, 6);
        sViewsWithIds.put(R.id.iv_search, 7);
        sViewsWithIds.put(R.id.iv_delievery_boy, 8);
        sViewsWithIds.put(R.id.ll_main, 9);
        sViewsWithIds.put(R.id.appbar, 10);
        sViewsWithIds.put(R.id.collapsing, 11);
        sViewsWithIds.put(R.id.cv_search, 12);
        sViewsWithIds.put(R.id.et_search, 13);
        sViewsWithIds.put(R.id.iv_voice_searc, 14);
        sViewsWithIds.put(R.id.ll_banner, 15);
        sViewsWithIds.put(R.id.viewpager, 16);
        sViewsWithIds.put(R.id.ll_indicator, 17);
        sViewsWithIds.put(R.id.page_indicator_view, 18);
        sViewsWithIds.put(R.id.ll_food_category, 19);
        sViewsWithIds.put(R.id.tabs_food_category, 20);
        sViewsWithIds.put(R.id.rvTabFoodCategory, 21);
        sViewsWithIds.put(R.id.empty_viewpager, 22);
        sViewsWithIds.put(R.id.swipe_refresh, 23);
        sViewsWithIds.put(R.id.ll_promotions, 24);
        sViewsWithIds.put(R.id.rv_promotions, 25);
        sViewsWithIds.put(R.id.ll_top_order, 26);
        sViewsWithIds.put(R.id.tv_top_order_all, 27);
        sViewsWithIds.put(R.id.rv_top_order, 28);
        sViewsWithIds.put(R.id.ll_special_order, 29);
        sViewsWithIds.put(R.id.tv_special_order_all, 30);
        sViewsWithIds.put(R.id.rv_special_order, 31);
        sViewsWithIds.put(R.id.ll_recommended, 32);
        sViewsWithIds.put(R.id.tv_recomended_all, 33);
        sViewsWithIds.put(R.id.rv_recommended, 34);
        sViewsWithIds.put(R.id.ll_top_restaurant, 35);
        sViewsWithIds.put(R.id.tv_top_restaurant_all, 36);
        sViewsWithIds.put(R.id.rv_top_restaurant, 37);
        sViewsWithIds.put(R.id.ll_nearby, 38);
        sViewsWithIds.put(R.id.tv_nearby_restaurant_all, 39);
        sViewsWithIds.put(R.id.rv_nearby_restaurant, 40);
        sViewsWithIds.put(R.id.ll_recent_stores, 41);
        sViewsWithIds.put(R.id.tv_resent_stores_all, 42);
        sViewsWithIds.put(R.id.rv_resent_stores, 43);
        sViewsWithIds.put(R.id.cv_all_restaurant, 44);
        sViewsWithIds.put(R.id.swipe_refresh1, 45);
        sViewsWithIds.put(R.id.ll_empty_view, 46);
        sViewsWithIds.put(R.id.tv_no_order, 47);
        sViewsWithIds.put(R.id.ll_cart, 48);
        sViewsWithIds.put(R.id.rl_cart, 49);
        sViewsWithIds.put(R.id.rl_count, 50);
        sViewsWithIds.put(R.id.tv_count, 51);
        sViewsWithIds.put(R.id.tv_price, 52);
        sViewsWithIds.put(R.id.btnMore, 53);
        sViewsWithIds.put(R.id.bottom_sheet_layout, 54);
        sViewsWithIds.put(R.id.iv_close_bottom_sheet, 55);
        sViewsWithIds.put(R.id.rv_toppings, 56);
        sViewsWithIds.put(R.id.button_cancel, 57);
        sViewsWithIds.put(R.id.button_add, 58);
        sViewsWithIds.put(R.id.bottom_sheet_layout_repeat, 59);
        sViewsWithIds.put(R.id.iv_close_bottom_sheet_repeat, 60);
        sViewsWithIds.put(R.id.button_cancel_repeat, 61);
        sViewsWithIds.put(R.id.button_i_will_choose, 62);
        sViewsWithIds.put(R.id.button_repeat, 63);
        sViewsWithIds.put(R.id.no_service, 64);
        sViewsWithIds.put(R.id.tv_sorry, 65);
        sViewsWithIds.put(R.id.tv_service_notavailable, 66);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * 67 is the array size and must exceed the highest slot, 66, or mapBindings cannot store the
     * last view. sIncludes and sViewsWithIds tell it where each found view goes.
     */
    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 67, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast index must agree with sViewsWithIds. For example, bindings[10] must be the view
     * registered for R.id.appbar, or the AppBarLayout cast throws ClassCastException during
     * construction.
     */
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parameter order of FragmentHomeBinding's constructor, not slot
        // order. The second argument, bindings[54], becomes bottomSheetLayout. A local field count
        // of 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.Button) bindings[53]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[44]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.viewpager.widget.ViewPager) bindings[22]
            , (android.widget.EditText) bindings[13]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[8]
            , (com.telvanex.user.util.CircularImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[64]
            , (com.rd.PageIndicatorView) bindings[18]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[56]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[23]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[45]
            , (com.google.android.material.tabs.TabLayout) bindings[20]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[36]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[16]
            );
        // Slot 0 holds the layout's root, which must be a LinearLayout for this cast to succeed.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tags on the root and the shimmer container, the two views taken from slots 0
        // and 1 rather than by id.
        this.rootLayout.setTag(null);
        this.shimmerViewContainer.setTag(null);
        // Stores this binding on the root view so that a later lookup of the binding from that
        // view returns this instance.
        setRootTag(root);
        // Schedules the first binding pass at the end of construction, after all fields are
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pass as pending. This bit keeps hasPendingBindings
                // true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock, so scheduling the rebind does not hold the monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any flag bit is set. Before construction finishes the field
            // starts with all bits set, so it also reports pending then.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one variable id is handled, routing to setViewmodel. A value of another type
        // throws ClassCastException on the cast.
        if (5 == variableId) {
            setViewmodel((com.telvanex.user.ui.viewmodel.HomeViewModel) variable);
        }
        else {
            // Unknown ids are not stored and are reported back as false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.telvanex.user.ui.viewmodel.HomeViewModel Viewmodel) {
        // Only stores the reference and does not mark anything dirty. Nothing in executeBindings
        // reads it, so the views are unaffected.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since this binding observes no local fields (the count passed to super is
        // 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state under the same lock used by invalidateAll and
            // hasPendingBindings. No view is updated here.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
