/*
 * Runs on the UI thread for a driver-arrived socket event and moves from live tracking to order
 * details if the event is for the tracked order. It reads data.order._id from the first argument
 * and compares it with the view model's order id. Events for other orders, or events lacking order
 * or _id, are ignored, and malformed JSON is printed and dropped.
 */
package com.telvanex.user.ui.activity

import android.content.Intent

import com.telvanex.user.util.printLog

import org.json.JSONException
import org.json.JSONObject

internal class DriverArrivedRunnable(private val mref: DriverArrivedListener, private val args: Array<out Any?>) : Runnable {
    override fun run() {
        val data = args[0] as JSONObject
        try {
            if (data != null) printLog("Driver Arrived: ", data.toString())
            val dataobj: JSONObject
            if (data != null) {
                dataobj = data.getJSONObject("data")
                if (dataobj.has("order")) {
                    val orderObj = dataobj.getJSONObject("order")
                    if (orderObj.has("_id")) {
                        val orderId = orderObj.getString("_id").toString()
                        if (orderId == mref.mref.viewModel!!.getOrderId()) {
                            // Set before the new screen starts so the activity can tell that it
                            // launched the order detail screen.
                            mref.mref.isLaunched = true
                            val intent = Intent(mref.mref, UserOrderDetailActivityNew::class.java)
                            // NEW_TASK together with CLEAR_TASK replaces the whole back stack, so
                            // Back cannot return to tracking.
                            intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            mref.mref.startActivity(intent)
                            // Stops the activity's timer so it does not keep firing after finish.
                            if (mref.mref.timer != null) {
                                mref.mref.timer!!.cancel()
                            }
                            mref.mref.finish()
                        }
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

}
