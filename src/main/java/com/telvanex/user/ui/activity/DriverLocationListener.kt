/*
 * Filters driver location socket events and posts the ones that pass to DriverLocationRunnable on
 * the UI thread.
 */
package com.telvanex.user.ui.activity

import io.socket.emitter.Emitter

class DriverLocationListener(val mref: LiveTrackingActivity) : Emitter.Listener {
    override fun call(vararg args: Any?) {

        if (mref.isInBackground == true)
            return

        // Odd counter values drop the event: a counter of 3 is dropped, while 0 or 4 passes.
        if (mref.driverLocationCounter != 0 && mref.driverLocationCounter % 2 != 0)
            return

        if (mref.isLockforDriveLocationCall)
            return


        mref.runOnUiThread(DriverLocationRunnable(this, args))
    }

}
