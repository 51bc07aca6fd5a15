/*
 * Exposes the layout's BottomNavigationView as a final field and holds the HomeActivityViewModel
 * slot that the concrete subclass fills. The static inflate and bind factories all fix the layout
 * id to activity_home. They route to ViewDataBinding.inflateInternal or the inherited static bind,
 * which create the concrete binding and pass the view into the protected constructor.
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

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telvanex.user.R;
import com.telvanex.user.ui.viewmodel.HomeActivityViewModel;

/**
 * View references for the activity_home layout, plus the bound HomeActivityViewModel.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {

    @NonNull
    public final BottomNavigationView navView;

    /**
     * Stays null until setViewmodel is called; getViewmodel returns it unchanged, null included.
     */
    @Bindable
    protected HomeActivityViewModel mViewmodel;

    protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BottomNavigationView navView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navView = navView;
    }

    /**
     * The concrete class also reaches this through setVariable when given BR.viewmodel.
     */
    public abstract void setViewmodel(@Nullable HomeActivityViewModel viewmodel);

    @Nullable
    public HomeActivityViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
    }

    public static ActivityHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The (component, view, layout id) argument order picks the inherited static bind. The
        // cast assumes the view was laid out from activity_home.
        return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
    }
}
