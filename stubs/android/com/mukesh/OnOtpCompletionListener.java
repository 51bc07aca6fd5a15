// Stand-in for com.mukesh.OnOtpCompletionListener (mukesh OtpView, not served).
package com.mukesh;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
