/*
 * Declares the typed binding for the pick-address layout: public final references to its six
 * views, a bindable view model, and static factories that inflate or bind that layout. Each
 * factory without a component argument forwards to its deprecated twin with the default component.
 * Those twins call into ViewDataBinding to inflate R.layout.activity_pick_address or to attach to
 * an existing view. A concrete subclass supplies the views through the constructor and implements
 * setViewmodel.
 */
package com.telvanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvanex.user.R;
import com.telvanex.user.ui.viewmodel.PickAddressViewModel;

public abstract class ActivityPickAddressBinding extends ViewDataBinding {
    @NonNull
    public final TextView draggResult;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCurrentLocation;
    @NonNull
    public final ImageView ivZoomIn;
    @NonNull
    public final ImageView ivZoomOut;
    @NonNull
    public final TextView saveAddress;
    /**
     * Held for subclasses; getViewmodel returns it, and it is null until setViewmodel is called.
     */
    @Bindable
    protected PickAddressViewModel mViewmodel;
    /**
     * Subclasses must pass views in this parameter order, which is alphabetical by field name;
     * swapping two views of the same type would compile but bind the wrong widget.
     */
    protected ActivityPickAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView draggResult
        , ImageView ivBack
        , ImageView ivCurrentLocation
        , ImageView ivZoomIn
        , ImageView ivZoomOut
        , TextView saveAddress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.draggResult = draggResult;
        this.ivBack = ivBack;
        this.ivCurrentLocation = ivCurrentLocation;
        this.ivZoomIn = ivZoomIn;
        this.ivZoomOut = ivZoomOut;
        this.saveAddress = saveAddress;
    }
    public abstract void setViewmodel(@Nullable PickAddressViewModel Viewmodel);
    @Nullable
    public PickAddressViewModel getViewmodel() {
        return mViewmodel;
    }
  @NonNull
  public static ActivityPickAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityPickAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root for sizing and adds it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityPickAddressBinding>inflateInternal(inflater, R.layout.activity_pick_address, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityPickAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityPickAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attach set to false, the view is inflated detached.
    return ViewDataBinding.<ActivityPickAddressBinding>inflateInternal(inflater, R.layout.activity_pick_address, null, false, component);
  }
  public static ActivityPickAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityPickAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of activity_pick_address.
    return (ActivityPickAddressBinding)bind(component, view, R.layout.activity_pick_address);
  }
}
