/*
 * Gives typed entry points for inflating or binding the activity_restaurant_location layout. Each
 * overload without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(), and those twins call into ViewDataBinding with
 * R.layout.activity_restaurant_location. The class keeps no view fields of its own.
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
 * View references for the activity_restaurant_location layout. The layout declares no variables.
 */
public abstract class ActivityRestaurantLocationBinding extends ViewDataBinding {

    protected ActivityRestaurantLocationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityRestaurantLocationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRestaurantLocationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root; when false, root only
        // lends layout parameters.
        return ViewDataBinding.<ActivityRestaurantLocationBinding>inflateInternal(inflater, R.layout.activity_restaurant_location, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRestaurantLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRestaurantLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with no attach gives back a root that has no parent and no layout
        // parameters from one.
        return ViewDataBinding.<ActivityRestaurantLocationBinding>inflateInternal(inflater, R.layout.activity_restaurant_location, null, false, component);
    }

    public static ActivityRestaurantLocationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRestaurantLocationBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_restaurant_location inflation; the cast narrows
        // the base bind result to this type.
        return (ActivityRestaurantLocationBinding)bind(component, view, R.layout.activity_restaurant_location);
    }
}
