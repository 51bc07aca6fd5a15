/*
 * Gives typed access to the views of the activity_login layout and holds a LoginViewModel for it.
 * Callers get an instance through the static inflate or bind methods. These pass
 * R.layout.activity_login to ViewDataBinding's inflation or binding routines and cast the result
 * to this type. A subclass such as ActivityLoginBindingImpl finds each view and hands it to the
 * protected constructor, which stores it in a public final field. The view model goes in through
 * the abstract setViewmodel and comes back out through getViewmodel.
 */
package com.telvanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;
import com.telvanex.user.R;
import com.telvanex.user.ui.viewmodel.LoginViewModel;
import com.hbb20.CountryCodePicker;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final ImageView ivCorrect;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout llFacebook;

  @NonNull
  public final LinearLayout llFacebookBottom;

  @NonNull
  public final LoginButton loginButton;

  /**
   * This is not the binding's root view: ActivityLoginBindingImpl fills it from mapped slot 1,
   * while slot 0 holds a NestedScrollView kept privately in the subclass.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPhoneHeading;

  @NonNull
  public final TextView tvPhoneSubHeading;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final TextView tvYouGet;

  /**
   * Stays null until setViewmodel stores a model; it is protected so the subclass setter can write
   * it.
   */
  @Bindable
  protected LoginViewModel mViewmodel;

  /**
   * Arguments are matched by position, so a subclass must pass the views in exactly this order;
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountryCodePicker ccp, EditText etPhone, ImageView imageViewLogo, ImageView ivCorrect,
      LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout llFacebook,
      LinearLayout llFacebookBottom, LoginButton loginButton, CoordinatorLayout rootLayout,
      TextView tvNext, TextView tvPhoneHeading, TextView tvPhoneSubHeading, TextView tvWelcome,
      TextView tvYouGet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ccp = ccp;
    this.etPhone = etPhone;
    this.imageViewLogo = imageViewLogo;
    this.ivCorrect = ivCorrect;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.llFacebook = llFacebook;
    this.llFacebookBottom = llFacebookBottom;
    this.loginButton = loginButton;
    this.rootLayout = rootLayout;
    this.tvNext = tvNext;
    this.tvPhoneHeading = tvPhoneHeading;
    this.tvPhoneSubHeading = tvPhoneSubHeading;
    this.tvWelcome = tvWelcome;
    this.tvYouGet = tvYouGet;
  }

  public abstract void setViewmodel(@Nullable LoginViewModel viewmodel);

  /**
   * Returns the last model passed to setViewmodel, or null if none has been passed yet.
   */
  @Nullable
  public LoginViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; this overload always uses the
   * default binding component.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * With no parent, inflation gets a null root and attachToRoot false, so the layout is not added
   * to any ViewGroup.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_login rather than inflating a new one, using the
   * default binding component.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
