/*
 * On the UI thread, marks the activity as past its first run. Then, if there is an order and it is
 * not cancelled, it calls hitApiUntilSuccess, advances the driver location counter and clears the
 * location lock that DriverLocationRunnable set.
 */
package com.telvanex.user.ui.activity

import android.util.Log

import com.telvanex.user.util.AppConstants

internal class HitApiUiRunnable(private val ref: HitApiRunnable) : Runnable {
    private val mref: LiveTrackingActivity
        get() = ref.mref

    override fun run() {
        mref.isFirstTime = false
        if (mref.dashboardOrderData != null) {
            if (mref.dashboardOrderData!!.status != AppConstants.CANCELLED) {
                mref.hitApiUntilSuccess()
                mref.driverLocationCounter = mref.driverLocationCounter + 1
                Log.e("test", "====> " + mref.driverLocationCounter)

                if (mref.driverLocationCounter % 1 == 0)
                    mref.isLockforDriveLocationCall = false
            }
        }
    }
}
