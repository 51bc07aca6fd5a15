/*
 * Declares typed handles for the comment screen layout, R.layout.activity_comment, and the
 * factories that inflate or bind it. The protected constructor takes forty views in declaration
 * order and stores each in a public final field of the same name, so callers reach views without
 * findViewById. The inflate and bind overloads differ only in parent, attach flag and binding
 * component. All of them end in ViewDataBinding calls that build the concrete subclass. One
 * CommentViewModel variable lives in mViewModel, read by getViewModel and set by the subclass.
 */
package com.telvanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.telvanex.user.R;
import com.telvanex.user.ui.viewmodel.CommentViewModel;
import com.telvanex.user.util.CircularImageView;

public abstract class ActivityCommentBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final EditText etMessage;
    @NonNull
    public final ImageView ivAddComment;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivComment;
    /**
     * A Fresco SimpleDraweeView, so Fresco has to be initialised before this layout is inflated.
     */
    @NonNull
    public final SimpleDraweeView ivDishImage;
    @NonNull
    public final ImageView ivFavourite;
    @NonNull
    public final ImageView ivLike;
    @NonNull
    public final ImageView ivMinus;
    @NonNull
    public final ImageView ivPlus;
    @NonNull
    public final ImageView ivShare;
    /**
     * Typed as the project's own CircularImageView, so the layout element with id iv_user_image
     * must be that class for the subclass's cast to succeed.
     */
    @NonNull
    public final CircularImageView ivUserImage;
    @NonNull
    public final LinearLayout llAdd;
    @NonNull
    public final LinearLayout llComment;
    @NonNull
    public final LinearLayout llMain;
    @NonNull
    public final RelativeLayout rlCart;
    @NonNull
    public final RelativeLayout rlCount;
    @NonNull
    public final RelativeLayout rlDiscountPrice;
    @NonNull
    public final RelativeLayout rlRibbonDiscount;
    @NonNull
    public final RecyclerView rvAllRestaurant;
    /**
     * A Facebook Shimmer container. Unlike most other views here, the subclass clears its tag
     * after mapping.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;
    @NonNull
    public final TextView tvActualPrice;
    @NonNull
    public final TextView tvComment;
    @NonNull
    public final TextView tvCookingTime;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvDelieveryTime;
    @NonNull
    public final TextView tvDeliveryType;
    @NonNull
    public final TextView tvDiscountName;
    @NonNull
    public final TextView tvDiscountPrice;
    @NonNull
    public final TextView tvDiscountPrice1;
    @NonNull
    public final TextView tvDishName;
    /**
     * Holds an ImageView even though the other tv-prefixed fields are TextViews, so code must not
     * treat it as text.
     */
    @NonNull
    public final ImageView tvDot;
    @NonNull
    public final TextView tvFavourite;
    @NonNull
    public final TextView tvLike;
    @NonNull
    public final TextView tvRating;
    @NonNull
    public final TextView tvSelectedItem;
    @NonNull
    public final TextView tvShares;
    @NonNull
    public final TextView tvTotalSold;
    /**
     * Typed as the plain View base class, so only View methods are available without a cast.
     */
    @NonNull
    public final View view;

    @Bindable
    protected CommentViewModel mViewModel;

    /**
     * Arguments arrive in the same order as the fields and are stored without null checks. Passing
     * them out of order would still compile for views of the same type, such as the many
     * TextViews, and would silently swap them.
     */
    protected ActivityCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView emptyView, EditText etMessage, ImageView ivAddComment, ImageView ivBack,
        ImageView ivClose, ImageView ivComment, SimpleDraweeView ivDishImage, ImageView ivFavourite,
        ImageView ivLike, ImageView ivMinus, ImageView ivPlus, ImageView ivShare,
        CircularImageView ivUserImage, LinearLayout llAdd, LinearLayout llComment,
        LinearLayout llMain, RelativeLayout rlCart, RelativeLayout rlCount,
        RelativeLayout rlDiscountPrice, RelativeLayout rlRibbonDiscount,
        RecyclerView rvAllRestaurant, ShimmerFrameLayout shimmerViewContainer, TextView tvActualPrice,
        TextView tvComment, TextView tvCookingTime, TextView tvCount, TextView tvDelieveryTime,
        TextView tvDeliveryType, TextView tvDiscountName, TextView tvDiscountPrice,
        TextView tvDiscountPrice1, TextView tvDishName, ImageView tvDot, TextView tvFavourite,
        TextView tvLike, TextView tvRating, TextView tvSelectedItem, TextView tvShares,
        TextView tvTotalSold, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.etMessage = etMessage;
        this.ivAddComment = ivAddComment;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.ivComment = ivComment;
        this.ivDishImage = ivDishImage;
        this.ivFavourite = ivFavourite;
        this.ivLike = ivLike;
        this.ivMinus = ivMinus;
        this.ivPlus = ivPlus;
        this.ivShare = ivShare;
        this.ivUserImage = ivUserImage;
        this.llAdd = llAdd;
        this.llComment = llComment;
        this.llMain = llMain;
        this.rlCart = rlCart;
        this.rlCount = rlCount;
        this.rlDiscountPrice = rlDiscountPrice;
        this.rlRibbonDiscount = rlRibbonDiscount;
        this.rvAllRestaurant = rvAllRestaurant;
        this.shimmerViewContainer = shimmerViewContainer;
        this.tvActualPrice = tvActualPrice;
        this.tvComment = tvComment;
        this.tvCookingTime = tvCookingTime;
        this.tvCount = tvCount;
        this.tvDelieveryTime = tvDelieveryTime;
        this.tvDeliveryType = tvDeliveryType;
        this.tvDiscountName = tvDiscountName;
        this.tvDiscountPrice = tvDiscountPrice;
        this.tvDiscountPrice1 = tvDiscountPrice1;
        this.tvDishName = tvDishName;
        this.tvDot = tvDot;
        this.tvFavourite = tvFavourite;
        this.tvLike = tvLike;
        this.tvRating = tvRating;
        this.tvSelectedItem = tvSelectedItem;
        this.tvShares = tvShares;
        this.tvTotalSold = tvTotalSold;
        this.view = view;
    }

    public abstract void setViewModel(@Nullable CommentViewModel viewModel);

    @Nullable
    public CommentViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, so any component set as the default
        // applies.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated views are added to root, and the binding still wraps
        // the layout's own top view.
        return ViewDataBinding.<ActivityCommentBinding>inflateInternal(inflater, R.layout.activity_comment, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false gives a detached tree, suited to passing getRoot()
        // to setContentView.
        return ViewDataBinding.<ActivityCommentBinding>inflateInternal(inflater, R.layout.activity_comment, null, false, component);
    }

    public static ActivityCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCommentBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base bind which binding class to create for view. The cast
        // assumes view came from activity_comment.
        return (ActivityCommentBinding)bind(component, view, R.layout.activity_comment);
    }
}
