/*
 * Holds the five id'd views of the activity_all_restaurant layout as final fields and provides
 * static factories that inflate that layout or bind an existing view tree to it. Every factory
 * fixes the layout id and ends in either ViewDataBinding.inflateInternal or the inherited static
 * bind. The concrete binding the library builds then fills the fields through the protected
 * constructor.
 */
package com.telvanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvanex.user.R;

/**
 * View references for the activity_all_restaurant layout. The layout declares no variables.
 */
public abstract class ActivityAllRestaurantBinding extends ViewDataBinding {

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvAllRestaurant;

    protected ActivityAllRestaurantBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView emptyView, EditText etSearch, ImageView ivBack, ProgressBar progressBar, RecyclerView rvAllRestaurant) {
        // _localFieldCount is the number of observable objects the subclass tracks;
        // ActivityAllRestaurantBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.progressBar = progressBar;
        this.rvAllRestaurant = rvAllRestaurant;
    }

    @NonNull
    public static ActivityAllRestaurantBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The non-deprecated forms pass DataBindingUtil.getDefaultComponent(), which is null
        // unless the app has set a default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAllRestaurantBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAllRestaurantBinding>inflateInternal(inflater, R.layout.activity_all_restaurant, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAllRestaurantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAllRestaurantBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the root view comes back detached, and its
        // layout_ parameters are not applied.
        return ViewDataBinding.<ActivityAllRestaurantBinding>inflateInternal(inflater, R.layout.activity_all_restaurant, null, false, component);
    }

    public static ActivityAllRestaurantBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAllRestaurantBinding bind(@NonNull View view, @Nullable Object component) {
        // The argument order (component, view, layout id) selects the inherited static
        // ViewDataBinding.bind, not this class's bind(View, Object).
        return (ActivityAllRestaurantBinding)bind(component, view, R.layout.activity_all_restaurant);
    }
}
