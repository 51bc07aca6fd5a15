/*
 * Gives typed entry points to the item_receiver_comments layout: inflate builds a new view tree
 * and bind wraps a tree already inflated, each returning this type. Overloads without a component
 * pass DataBindingUtil's default component to the deprecated forms that take one; that component
 * is null unless the app has set one.
 */
package com.telvanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvanex.user.R;

/**
 * View references for the item_receiver_comments layout. The layout declares no variables.
 */
public abstract class ItemReceiverCommentsBinding extends ViewDataBinding {

    /**
     * No view fields are kept; only the root passes to ViewDataBinding.
     */
    protected ItemReceiverCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemReceiverCommentsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, a non-null root still supplies layout params to the new tree,
        // as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReceiverCommentsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemReceiverCommentsBinding>inflateInternal(inflater, R.layout.item_receiver_comments, root, attachToRoot, component);
    }

    @NonNull
    public static ItemReceiverCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReceiverCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the root view gets no parent layout params.
        return ViewDataBinding.<ItemReceiverCommentsBinding>inflateInternal(inflater, R.layout.item_receiver_comments, null, false, component);
    }

    public static ItemReceiverCommentsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemReceiverCommentsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_receiver_comments.
        return (ItemReceiverCommentsBinding)bind(component, view, R.layout.item_receiver_comments);
    }
}
