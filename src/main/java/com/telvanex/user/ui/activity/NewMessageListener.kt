/*
 * A socket listener that logs each message event and posts NewMessageRunnable with its arguments
 * to the UI thread.
 */
package com.telvanex.user.ui.activity

import android.util.Log

import io.socket.emitter.Emitter

class NewMessageListener(val mref: LiveTrackingActivity) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        Log.e("Socket", "===============")
        mref.runOnUiThread(NewMessageRunnable(this, args))
    }
}
