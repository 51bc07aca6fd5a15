// Stand-in for com.ms_square.etsyblur.SmartAsyncPolicy (etsyblur, not served). Only constructed by
// the app (SmartAsyncPolicyHolder); nothing reads from it.
package com.ms_square.etsyblur;

import android.content.Context;

public class SmartAsyncPolicy implements AsyncPolicy {
    public SmartAsyncPolicy(Context context, boolean debug) {
    }
}
