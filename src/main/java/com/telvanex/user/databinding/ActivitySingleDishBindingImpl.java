/*
 * Connects an inflated single-dish layout to the view fields of ActivitySingleDishBinding and to a
 * SingleDishViewModel slot. mapBindings fills a 60-entry array from the view tree using the
 * id-to-slot table, and the private constructor casts each entry in the superclass parameter
 * order. A dirty-flag field under the instance lock records pending work: invalidateAll sets it
 * and requests a rebind, executeBindings clears it without touching any view, and
 * hasPendingBindings reports whether it is non-zero.
 */
package com.telvanex.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.telvanex.user.R;
import com.telvanex.user.ui.viewmodel.SingleDishViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.rd.PageIndicatorView;

public class ActivitySingleDishBindingImpl extends ActivitySingleDishBinding  {

    /**
     * No included layouts, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0, 1 and 2 have no entry; they become the root, relativeClosedRestView and
     * shimmerViewContainer, and the constructor clears their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.collapsing, 4);
        sViewsWithIds.put(R.id.ll_banner, 5);
        // Raw numeric ids are used as they stand; the slot decides which field gets the view, here
        // slot 6, cast to ViewPager.
        sViewsWithIds.put(2131362941, 6);
        sViewsWithIds.put(2131362447, 7);
        sViewsWithIds.put(R.id.ll_option, 8);
        sViewsWithIds.put(R.id.ll_like, 9);
        sViewsWithIds.put(R.id.iv_like, 10);
        sViewsWithIds.put(R.id.tv_like, 11);
        sViewsWithIds.put(R.id.iv_comment, 12);
        sViewsWithIds.put(R.id.tv_comment, 13);
        sViewsWithIds.put(R.id.iv_share, 14);
        sViewsWithIds.put(R.id.tv_shares, 15);
        sViewsWithIds.put(R.id.iv_favourite, 16);
        sViewsWithIds.put(R.id.tv_favourite, 17);
        sViewsWithIds.put(2131362521, 18);
        sViewsWithIds.put(2131362781, 19);
        sViewsWithIds.put(R.id.tv_discount_name, 20);
        sViewsWithIds.put(2131362774, 21);
        sViewsWithIds.put(R.id.tv_total_sold, 22);
        sViewsWithIds.put(R.id.z_toolbar, 23);
        sViewsWithIds.put(2131362179, 24);
        sViewsWithIds.put(2131362884, 25);
        sViewsWithIds.put(R.id.ll_top_detail, 26);
        sViewsWithIds.put(R.id.tv_dish_name, 27);
        // Slot 28 goes first in the super call, so this view becomes MyRating and must be a
        // TextView.
        sViewsWithIds.put(2131361838, 28);
        sViewsWithIds.put(2131362516, 29);
        sViewsWithIds.put(2131362780, 30);
        sViewsWithIds.put(2131362725, 31);
        sViewsWithIds.put(R.id.tv_dot, 32);
        sViewsWithIds.put(2131362756, 33);
        sViewsWithIds.put(2131362766, 34);
        sViewsWithIds.put(R.id.ll_add, 35);
        sViewsWithIds.put(R.id.iv_minus, 36);
        sViewsWithIds.put(R.id.tv_selected_item, 37);
        sViewsWithIds.put(R.id.iv_plus, 38);
        sViewsWithIds.put(R.id.ll_recommended, 39);
        sViewsWithIds.put(R.id.tv_recomended_all, 40);
        sViewsWithIds.put(R.id.rv_recommended, 41);
        sViewsWithIds.put(R.id.ll_similar, 42);
        sViewsWithIds.put(R.id.tv_top_restaurant_all, 43);
        sViewsWithIds.put(R.id.rv_similar, 44);
        sViewsWithIds.put(R.id.bottom_sheet_layout, 45);
        sViewsWithIds.put(2131362186, 46);
        sViewsWithIds.put(2131362549, 47);
        sViewsWithIds.put(2131361983, 48);
        sViewsWithIds.put(2131361982, 49);
        sViewsWithIds.put(R.id.bottom_sheet_layout_repeat, 50);
        sViewsWithIds.put(R.id.iv_close_bottom_sheet_repeat, 51);
        sViewsWithIds.put(R.id.button_cancel_repeat, 52);
        sViewsWithIds.put(R.id.button_i_will_choose, 53);
        sViewsWithIds.put(R.id.button_repeat, 54);
        sViewsWithIds.put(R.id.ll_cart, 55);
        sViewsWithIds.put(R.id.rl_cart, 56);
        sViewsWithIds.put(R.id.rl_count, 57);
        sViewsWithIds.put(R.id.tv_count, 58);
        sViewsWithIds.put(R.id.tv_price, 59);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivitySingleDishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 60 entries cover slots 0 to 59, with tv_price the highest at 59; a new entry past that
        // needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    private ActivitySingleDishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the superclass parameter type at the same position; a mismatched
        // view class throws ClassCastException while the binding is built. The leading 0 means no
        // observable local fields.
        super(bindingComponent, root, 0
            , (TextView) bindings[28]
            , (AppBarLayout) bindings[3]
            , (LinearLayout) bindings[45]
            , (LinearLayout) bindings[50]
            , (TextView) bindings[49]
            , (TextView) bindings[48]
            , (TextView) bindings[52]
            , (TextView) bindings[53]
            , (TextView) bindings[54]
            , (CollapsingToolbarLayout) bindings[4]
            , (ImageView) bindings[24]
            , (ImageView) bindings[46]
            , (ImageView) bindings[51]
            , (ImageView) bindings[12]
            , (ImageView) bindings[16]
            , (ImageView) bindings[10]
            , (ImageView) bindings[36]
            , (ImageView) bindings[38]
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[35]
            , (RelativeLayout) bindings[5]
            , (LinearLayout) bindings[55]
            , (RelativeLayout) bindings[9]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[39]
            , (LinearLayout) bindings[42]
            , (LinearLayout) bindings[26]
            , (PageIndicatorView) bindings[7]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[56]
            , (RelativeLayout) bindings[57]
            , (RelativeLayout) bindings[29]
            , (RelativeLayout) bindings[18]
            , (RecyclerView) bindings[41]
            , (RecyclerView) bindings[44]
            , (RecyclerView) bindings[47]
            , (ShimmerFrameLayout) bindings[2]
            , (TextView) bindings[31]
            , (TextView) bindings[13]
            , (TextView) bindings[33]
            , (TextView) bindings[58]
            , (TextView) bindings[34]
            , (TextView) bindings[21]
            , (TextView) bindings[20]
            , (TextView) bindings[30]
            , (TextView) bindings[19]
            , (TextView) bindings[27]
            , (ImageView) bindings[32]
            , (TextView) bindings[17]
            , (TextView) bindings[11]
            , (TextView) bindings[59]
            , (TextView) bindings[40]
            , (TextView) bindings[37]
            , (TextView) bindings[15]
            , (TextView) bindings[25]
            , (TextView) bindings[43]
            , (TextView) bindings[22]
            , (ViewPager) bindings[6]
            , (Toolbar) bindings[23]
        );
        // Slot 0 is the CoordinatorLayout root, kept privately because the superclass exposes no
        // field for it.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both tag clears depend on the superclass having already assigned relativeClosedRestView
        // and shimmerViewContainer from slots 1 and 2.
        this.relativeClosedRestView.setTag(null);
        this.shimmerViewContainer.setTag(null);
        // Stores this binding on the root so a later lookup from that view can find it.
        setRootTag(root);
        // Called last so the requested rebind only sees assigned fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all flags with one bit; any non-zero value counts as pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial value has every bit set, so work stays pending until executeBindings
            // first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is handled, unlike the search binding's 4; a wrong object type throws
        // ClassCastException, null passes, and other ids return false.
        if (5 == variableId) {
            setViewmodel((SingleDishViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable SingleDishViewModel Viewmodel) {
        // Stores the model only; no dirty flag is set and no rebind is requested, so views are not
        // refreshed by this call.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is all this rebind does; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
