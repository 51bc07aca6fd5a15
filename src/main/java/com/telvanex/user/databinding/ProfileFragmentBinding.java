/*
 * Abstract data-binding class for the profile_fragment layout: it holds a LoginViewModel variable
 * and offers static ways to get an instance. The inflate overloads that take no component pass
 * DataBindingUtil's default component on to the deprecated overloads. Those overloads hand the
 * layout id to ViewDataBinding.inflateInternal. bind does the same for a view that is already
 * inflated, through ViewDataBinding's own bind. The setter is left abstract so the concrete
 * subclass decides what storing the view model triggers, while the getter here reads the shared
 * protected field.
 */
package com.telvanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvanex.user.R;
import com.telvanex.user.ui.viewmodel.LoginViewModel;

/**
 * View references for the profile_fragment layout, plus the bound LoginViewModel.
 */
public abstract class ProfileFragmentBinding extends ViewDataBinding {

    @Bindable
    protected LoginViewModel mViewmodel;

    /**
     * _localFieldCount is how many observable fields the binding tracks; the implementation passes
     * 0.
     */
    protected ProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewmodel(@Nullable LoginViewModel viewmodel);

    @Nullable
    public LoginViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated views are added to root. With false, root is only
        // used for the new views' layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id picks profile_fragment, and the binding the library creates for it is
        // returned as this type.
        return ViewDataBinding.<ProfileFragmentBinding>inflateInternal(inflater, R.layout.profile_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false inflates the views detached and without parent
        // layout params.
        return ViewDataBinding.<ProfileFragmentBinding>inflateInternal(inflater, R.layout.profile_fragment, null, false, component);
    }

    public static ProfileFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build for the given view, so the result
        // is cast to this type.
        return (ProfileFragmentBinding)bind(component, view, R.layout.profile_fragment);
    }
}
