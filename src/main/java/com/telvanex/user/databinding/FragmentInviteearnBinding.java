/*
 * Holds references to the invite screen's QR image and its container, a swipe-refresh layout and
 * the text views, plus an InviteEarnViewModel variable, on top of ViewDataBinding. The static
 * factories inflate or bind R.layout.fragment_inviteearn through ViewDataBinding. A subclass
 * supplies the views to the protected constructor and implements setViewmodel.
 */
package com.telvanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telvanex.user.R;
import com.telvanex.user.ui.viewmodel.InviteEarnViewModel;

public abstract class FragmentInviteearnBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final LinearLayout llQr;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvInviteDetail;

  @NonNull
  public final TextView tvInviteFriendSms;

  @NonNull
  public final TextView tvInviteFriendVia;

  @NonNull
  public final TextView tvInviteFriendViaSmsCode;

  @NonNull
  public final TextView tvInviteFriendViaSoicalCode;

  @NonNull
  public final TextView tvInviteWithQrCode;

  @NonNull
  public final TextView tvShareSms;

  @NonNull
  public final TextView tvShareSocial;

  /**
   * Written only by the subclass's setViewmodel and null until then. getViewmodel returns it
   * unchanged.
   */
  @Bindable
  protected InviteEarnViewModel mViewmodel;

  /**
   * A subclass must pass the views in this parameter order, since each one is assigned to the
   * field of the same name.
   */
  protected FragmentInviteearnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivQr, LinearLayout llQr, SwipeRefreshLayout swipeRefresh, TextView tvInviteDetail,
      TextView tvInviteFriendSms, TextView tvInviteFriendVia, TextView tvInviteFriendViaSmsCode,
      TextView tvInviteFriendViaSoicalCode, TextView tvInviteWithQrCode, TextView tvShareSms,
      TextView tvShareSocial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQr = ivQr;
    this.llQr = llQr;
    this.swipeRefresh = swipeRefresh;
    this.tvInviteDetail = tvInviteDetail;
    this.tvInviteFriendSms = tvInviteFriendSms;
    this.tvInviteFriendVia = tvInviteFriendVia;
    this.tvInviteFriendViaSmsCode = tvInviteFriendViaSmsCode;
    this.tvInviteFriendViaSoicalCode = tvInviteFriendViaSoicalCode;
    this.tvInviteWithQrCode = tvInviteWithQrCode;
    this.tvShareSms = tvShareSms;
    this.tvShareSocial = tvShareSocial;
  }

  public abstract void setViewmodel(@Nullable InviteEarnViewModel viewmodel);

  @Nullable
  public InviteEarnViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentInviteearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component. A null root inflates the layout without a
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInviteearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload for an explicit component. inflateInternal inflates
    // R.layout.fragment_inviteearn and returns its binding.
    return ViewDataBinding.<FragmentInviteearnBinding>inflateInternal(inflater, R.layout.fragment_inviteearn, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInviteearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInviteearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the returned root view with no parent.
    return ViewDataBinding.<FragmentInviteearnBinding>inflateInternal(inflater, R.layout.fragment_inviteearn, null, false, component);
  }

  public static FragmentInviteearnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInviteearnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a root view inflated from R.layout.fragment_inviteearn.
    return (FragmentInviteearnBinding)bind(component, view, R.layout.fragment_inviteearn);
  }
}
