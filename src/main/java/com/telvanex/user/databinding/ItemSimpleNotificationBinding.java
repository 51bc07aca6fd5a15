/*
 * Holds typed references to eight views of the item_simple_notification layout and offers two ways
 * to get them: inflate builds a new tree and bind wraps a tree already inflated. A subclass fills
 * the public final fields once through the protected constructor, so they never change after
 * creation. Overloads without a component pass DataBindingUtil's default component, null unless
 * the app set one, to the deprecated forms.
 */
package com.telvanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvanex.user.R;

/**
 * View references for the item_simple_notification layout. The layout declares no variables.
 */
public abstract class ItemSimpleNotificationBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivExpand;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final LinearLayout llMain;

    @NonNull
    public final RelativeLayout rlChildView;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters arrive in name order, ivExpand first and tvTitle last. A subclass must pass each
     * view in its matching position, because the eight views share only three types and a swap
     * between two TextViews would still compile.
     */
    protected ItemSimpleNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivExpand
        , ImageView ivImage
        , ImageView ivPlay
        , LinearLayout llMain
        , RelativeLayout rlChildView
        , TextView tvDate
        , TextView tvDescription
        , TextView tvTitle) {
        // _localFieldCount tells ViewDataBinding how many observed fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivExpand = ivExpand;
        this.ivImage = ivImage;
        this.ivPlay = ivPlay;
        this.llMain = llMain;
        this.rlChildView = rlChildView;
        this.tvDate = tvDate;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemSimpleNotificationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, a non-null root still gives the new tree that parent's layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSimpleNotificationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSimpleNotificationBinding>inflateInternal(inflater, R.layout.item_simple_notification, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSimpleNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSimpleNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root gets no parent layout params.
        return ViewDataBinding.<ItemSimpleNotificationBinding>inflateInternal(inflater, R.layout.item_simple_notification, null, false, component);
    }

    public static ItemSimpleNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSimpleNotificationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from item_simple_notification.
        return (ItemSimpleNotificationBinding)bind(component, view, R.layout.item_simple_notification);
    }
}
