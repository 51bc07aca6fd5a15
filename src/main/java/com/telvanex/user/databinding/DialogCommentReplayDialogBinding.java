/*
 * Declares typed references to the four views of the dialog_comment_replay_dialog layout, plus
 * static helpers to inflate or bind it. The layout has no variables, so there is no getter or
 * setter. The protected constructor stores the views a subclass passes in. Overloads without a
 * component use DataBindingUtil.getDefaultComponent() and forward to deprecated overloads that
 * call into ViewDataBinding.
 */
package com.telvanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvanex.user.R;

/**
 * View references for the dialog_comment_replay_dialog layout. The layout declares no variables.
 */
public abstract class DialogCommentReplayDialogBinding extends ViewDataBinding {

    @NonNull
    public final EditText etMessage;

    @NonNull
    public final ImageView ivAddComment;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView recycleViewCommentsReplay;

    /**
     * ivAddComment and ivBack are both ImageView, so swapping them at the call would compile but
     * wire each field to the other view.
     */
    protected DialogCommentReplayDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etMessage
        , ImageView ivAddComment
        , ImageView ivBack
        , RecyclerView recycleViewCommentsReplay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etMessage = etMessage;
        this.ivAddComment = ivAddComment;
        this.ivBack = ivBack;
        this.recycleViewCommentsReplay = recycleViewCommentsReplay;
    }

    /**
     * root lends layout parameters; the tree is added to it only when attachToRoot is true.
     */
    @NonNull
    public static DialogCommentReplayDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCommentReplayDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogCommentReplayDialogBinding>inflateInternal(inflater, R.layout.dialog_comment_replay_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static DialogCommentReplayDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCommentReplayDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and no attach give a detached root.
        return ViewDataBinding.<DialogCommentReplayDialogBinding>inflateInternal(inflater, R.layout.dialog_comment_replay_dialog, null, false, component);
    }

    public static DialogCommentReplayDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of a dialog_comment_replay_dialog inflation; the cast narrows the
     * base bind result.
     */
    @Deprecated
    public static DialogCommentReplayDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogCommentReplayDialogBinding)bind(component, view, R.layout.dialog_comment_replay_dialog);
    }
}
