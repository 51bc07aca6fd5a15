/*
 * Declares typed view handles and factory methods for the change-language screen layout,
 * R.layout.activity_change_language. Each static inflate and bind method routes through
 * ViewDataBinding, which builds the concrete subclass and hands the views it finds to the
 * protected constructor. That constructor stores each view in a public final field that callers
 * use directly. One InviteDetailViewModel variable is held in mViewmodel, read through
 * getViewmodel and written only by the subclass's setViewmodel.
 */
package com.telvanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvanex.user.R;
import com.telvanex.user.ui.viewmodel.InviteDetailViewModel;

public abstract class ActivityChangeLanguageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageViewLogo;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivReward;
    @NonNull
    public final LinearLayout lChinese;
    @NonNull
    public final LinearLayout llHeader;
    @NonNull
    public final View myview;
    @NonNull
    public final RadioButton rbChinese;
    @NonNull
    public final RadioButton rbEnglish;
    @NonNull
    public final RadioButton rbKhmer;
    @NonNull
    public final TextView tvLanguageBottomHeading;
    @NonNull
    public final TextView tvLanguageHeading;
    @NonNull
    public final TextView tvSave;

    @Bindable
    protected InviteDetailViewModel mViewmodel;

    /**
     * Each view argument is assigned to the field of the same name with no null check, so the
     * caller must pass views matched to the layout by id. _localFieldCount goes to the base class,
     * which sizes its observed-field tracking from it.
     */
    protected ActivityChangeLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageViewLogo, ImageView ivBack, ImageView ivReward, LinearLayout lChinese,
        LinearLayout llHeader, View myview, RadioButton rbChinese, RadioButton rbEnglish,
        RadioButton rbKhmer, TextView tvLanguageBottomHeading, TextView tvLanguageHeading,
        TextView tvSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewLogo = imageViewLogo;
        this.ivBack = ivBack;
        this.ivReward = ivReward;
        this.lChinese = lChinese;
        this.llHeader = llHeader;
        this.myview = myview;
        this.rbChinese = rbChinese;
        this.rbEnglish = rbEnglish;
        this.rbKhmer = rbKhmer;
        this.tvLanguageBottomHeading = tvLanguageBottomHeading;
        this.tvLanguageHeading = tvLanguageHeading;
        this.tvSave = tvSave;
    }

    public abstract void setViewmodel(@Nullable InviteDetailViewModel viewmodel);

    @Nullable
    public InviteDetailViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the process-wide default binding component, so a component set through
        // DataBindingUtil.setDefaultComponent is applied.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityChangeLanguageBinding>inflateInternal(inflater, R.layout.activity_change_language, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned root is detached and its
        // layout params are not resolved against any parent.
        return ViewDataBinding.<ActivityChangeLanguageBinding>inflateInternal(inflater, R.layout.activity_change_language, null, false, component);
    }

    public static ActivityChangeLanguageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangeLanguageBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind uses the layout id to pick the binding class. The cast assumes view was
        // inflated from activity_change_language.
        return (ActivityChangeLanguageBinding)bind(component, view, R.layout.activity_change_language);
    }
}
