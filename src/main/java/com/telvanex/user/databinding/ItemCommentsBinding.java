/*
 * Gives typed access to fifteen views of the item_comments layout: two image views, seven linear
 * layouts and six text views. The concrete subclass finds these views and passes them to the
 * protected constructor, which stores each one in a final field. The inflate and bind overloads
 * without a component argument fetch DataBindingUtil's default component. They forward it to the
 * deprecated overloads, which pass R.layout.item_comments to the ViewDataBinding helpers.
 */
package com.telvanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvanex.user.R;

/**
 * View references for the item_comments layout. The layout declares no variables.
 */
public abstract class ItemCommentsBinding extends ViewDataBinding {

    /**
     * Like every view field here, it is final and filled once in the constructor from a slot the
     * subclass maps.
     */
    @NonNull
    public final ImageView ivRestaurantImage;

    @NonNull
    public final ImageView ivUserImage;

    @NonNull
    public final LinearLayout llDeleteUser;

    @NonNull
    public final LinearLayout llEditUser;

    @NonNull
    public final LinearLayout llOptions;

    @NonNull
    public final LinearLayout llRestaurantComment;

    @NonNull
    public final LinearLayout llRestaurantReplay;

    @NonNull
    public final LinearLayout llUserComment;

    @NonNull
    public final LinearLayout llUserOptions;

    @NonNull
    public final TextView tvRestaurantComment;

    @NonNull
    public final TextView tvRestaurantName;

    @NonNull
    public final TextView tvRestaurantTime;

    @NonNull
    public final TextView tvUserComment;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvUserTime;

    /**
     * The parameters run in field-name order, not layout order, and each view is matched by
     * position alone. Swapping two arguments of the same type would still compile but would bind
     * the wrong views.
     */
    protected ItemCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivRestaurantImage
        , ImageView ivUserImage
        , LinearLayout llDeleteUser
        , LinearLayout llEditUser
        , LinearLayout llOptions
        , LinearLayout llRestaurantComment
        , LinearLayout llRestaurantReplay
        , LinearLayout llUserComment
        , LinearLayout llUserOptions
        , TextView tvRestaurantComment
        , TextView tvRestaurantName
        , TextView tvRestaurantTime
        , TextView tvUserComment
        , TextView tvUserName
        , TextView tvUserTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRestaurantImage = ivRestaurantImage;
        this.ivUserImage = ivUserImage;
        this.llDeleteUser = llDeleteUser;
        this.llEditUser = llEditUser;
        this.llOptions = llOptions;
        this.llRestaurantComment = llRestaurantComment;
        this.llRestaurantReplay = llRestaurantReplay;
        this.llUserComment = llUserComment;
        this.llUserOptions = llUserOptions;
        this.tvRestaurantComment = tvRestaurantComment;
        this.tvRestaurantName = tvRestaurantName;
        this.tvRestaurantTime = tvRestaurantTime;
        this.tvUserComment = tvUserComment;
        this.tvUserName = tvUserName;
        this.tvUserTime = tvUserTime;
    }

    @NonNull
    public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; attachToRoot decides whether the inflated view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding whose root is the newly inflated item_comments view.
        return ViewDataBinding.<ItemCommentsBinding>inflateInternal(inflater, R.layout.item_comments, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent by way of the parentless deprecated overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the view gets no parent layout params and stays detached.
        return ViewDataBinding.<ItemCommentsBinding>inflateInternal(inflater, R.layout.item_comments, null, false, component);
    }

    public static ItemCommentsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCommentsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the helper building the binding for item_comments; a view from
        // another layout would not yield this type.
        return (ItemCommentsBinding)bind(component, view, R.layout.item_comments);
    }
}
