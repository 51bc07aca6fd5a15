/*
 * Applies one driver location event on the UI thread. It parses data.driver from the first
 * argument into a DriveId with Gson, stores the coordinates on the activity and redraws the driver
 * marker there.
 */
package com.telvanex.user.ui.activity

import com.telvanex.user.data.network.responses.history.DriveId
import com.telvanex.user.util.printLog
import com.google.gson.Gson

import org.json.JSONException
import org.json.JSONObject

internal class DriverLocationRunnable(private val mref: DriverLocationListener, private val args: Array<out Any?>) : Runnable {
    override fun run() {
        val data = args[0] as JSONObject
        try {
            if (data != null) {
                val driverObj = data.toString().length
                if (driverObj != 0) {
                    // The lock is set before parsing. From then on DriverLocationListener drops
                    // events until HitApiUiRunnable clears the lock, even if the parsing below
                    // throws.
                    mref.mref.isLockforDriveLocationCall = true
                    printLog("Driver Location: ", "Driver Location$data")
                    val driverJsonObj = data.getJSONObject("data").getJSONObject("driver")

                    val driveId = Gson().fromJson(driverJsonObj.toString(), DriveId::class.java)
                    // Position and marker change only when both coordinates are present; otherwise
                    // the previous position stays.
                    if (driveId != null && driveId.latitude != null && driveId.longitude != null) {
                        mref.mref.driverLatitude = driveId.latitude!!
                        mref.mref.driverLongitude = driveId.longitude!!
                        mref.mref.drawDriverMarker(driveId.latitude!!, driveId.longitude!!)
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
