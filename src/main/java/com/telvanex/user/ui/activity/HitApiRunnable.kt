/*
 * A background task whose only job is to forward to HitApiUiRunnable on the tracking activity's UI
 * thread.
 */
package com.telvanex.user.ui.activity

internal class HitApiRunnable(val mref: LiveTrackingActivity) : Runnable {
    override fun run() {
        mref.runOnUiThread(HitApiUiRunnable(this))
    }
}
