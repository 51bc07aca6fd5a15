/*
 * Posts a cart refresh, RefreshCartRunnable, onto the activity's UI thread.
 */
package com.telvanex.user.ui.activity

class OnResumeRunnable(val activity: MyCartActivity) : Runnable {
    override fun run() {
        activity.runOnUiThread(RefreshCartRunnable(this))
    }
}
