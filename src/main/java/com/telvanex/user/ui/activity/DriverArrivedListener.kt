/*
 * A socket listener that hands each event's arguments to DriverArrivedRunnable on the tracking
 * activity's UI thread.
 */
package com.telvanex.user.ui.activity

import io.socket.emitter.Emitter

class DriverArrivedListener(val mref: LiveTrackingActivity) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        mref.runOnUiThread(DriverArrivedRunnable(this, args))
    }
}
