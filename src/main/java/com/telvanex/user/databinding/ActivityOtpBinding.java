/*
 * Exposes the ten id-bearing views of the activity_otp layout, from the OtpView entry field to the
 * verify, resend and timer texts, together with a LoginViewModel variable. All static inflate and
 * bind overloads pass R.layout.activity_otp to ViewDataBinding, and the result is the concrete
 * subclass that implements setViewmodel. The view fields are final and bound once to the tree the
 * binding was created for.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mukesh.OtpView;
import com.telvanex.user.R;
import com.telvanex.user.ui.viewmodel.LoginViewModel;

/**
 * View references for the activity_otp layout, plus the bound LoginViewModel.
 */
public abstract class ActivityOtpBinding extends ViewDataBinding {

    /**
     * buttonVerify is typed as a TextView, so callers treat it as a clickable text view, not a
     * Button.
     */
    @NonNull
    public final TextView buttonVerify;

    @NonNull
    public final ImageView imageViewLogo;

    @NonNull
    public final LinearLayout linearLayout2;

    /**
     * OtpView comes from an external library; only the reference is held here, and reading the
     * entered code is left to the caller.
     */
    @NonNull
    public final OtpView otpView;

    /**
     * This CoordinatorLayout is a view with an id in the layout; nothing shown here says it is the
     * root returned by getRoot().
     */
    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final TextView tvDontGet;

    @NonNull
    public final TextView tvPhoneHeading;

    @NonNull
    public final TextView tvPhoneSubHeading;

    @NonNull
    public final TextView tvResend;

    @NonNull
    public final TextView tvTime;

    /**
     * The variable is a LoginViewModel, unlike the other screens' detail viewmodels; the
     * subclass's setViewmodel writes it.
     */
    @Bindable
    protected LoginViewModel mViewmodel;

    protected ActivityOtpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView buttonVerify
        , ImageView imageViewLogo
        , LinearLayout linearLayout2
        , OtpView otpView
        , CoordinatorLayout rootLayout
        , TextView tvDontGet
        , TextView tvPhoneHeading
        , TextView tvPhoneSubHeading
        , TextView tvResend
        , TextView tvTime) {
        // Hands the component, root and observed-field count to ViewDataBinding before the ten
        // view fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonVerify = buttonVerify;
        this.imageViewLogo = imageViewLogo;
        this.linearLayout2 = linearLayout2;
        this.otpView = otpView;
        this.rootLayout = rootLayout;
        this.tvDontGet = tvDontGet;
        this.tvPhoneHeading = tvPhoneHeading;
        this.tvPhoneSubHeading = tvPhoneSubHeading;
        this.tvResend = tvResend;
        this.tvTime = tvTime;
    }

    /**
     * Each concrete subclass supplies the storage and any refresh behavior.
     */
    public abstract void setViewmodel(@Nullable LoginViewModel viewmodel);

    @Nullable
    public LoginViewModel getViewmodel() {
        // Returns null until a viewmodel has been set.
        return mViewmodel;
    }

    @NonNull
    public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component; attachToRoot decides whether the
        // tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixed here determines which concrete binding inflateInternal builds.
        return ViewDataBinding.<ActivityOtpBinding>inflateInternal(inflater, R.layout.activity_otp, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
        // The result has no parent, so the caller places the root, for example as the activity's
        // content view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityOtpBinding>inflateInternal(inflater, R.layout.activity_otp, null, false, component);
    }

    public static ActivityOtpBinding bind(@NonNull View view) {
        // Only valid on a root inflated from activity_otp; the views it finds become this
        // binding's fields.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOtpBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the base bind is given R.layout.activity_otp.
        return (ActivityOtpBinding)bind(component, view, R.layout.activity_otp);
    }
}
