/*
 * Handles socket.io events for HomeActivity by moving to the UI thread and reading the first
 * argument as a JSON object. An event whose type is ORDER_CANCEL shows the activity's cancellation
 * dialog with the event's message. Any other event is read as a "data" array of cart entries,
 * parsed through the activity's fromStringMyCart. A non-empty list is summarized into a rejection
 * message, then posted as a notification and shown in an order detail dialog.
 */
package com.telvanex.user.ui.activity

import android.util.Log
import com.telvanex.user.R
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.printLog
import io.socket.emitter.Emitter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class OnNewMessageListener(private val activity:HomeActivity):Emitter.Listener {
    override fun call(vararg args: Any) {
        // Dialogs and notifications are touched below, so all the work is posted to the UI thread.
        activity.runOnUiThread(Runnable {
            val data = args[0] as JSONObject
            Log.e("onNewMessage =====> ",data.toString())
            if (data.has("type") && data.getString("type")  == "ORDER_CANCEL"){
                val message = data.getString("message")
                activity.showOrderCancelledDialog(message)

            }else{
                try {
                    val msg = data.toString()
                    if (msg.isNotEmpty()) {
                        val mjsonArray: JSONArray = data.getJSONArray("data")
                        val mjsonList = activity.fromStringMyCart(mjsonArray.toString())
                        if (mjsonList.isNotEmpty()) {
                            var rejected: String? = null
                            var orderID : Long? = null
                            var itemName: String = ""
                            (0 until mjsonList.size).forEach { i ->
                                if (i == 0) {
                                    // Order ID, reason and the first item name come only from the
                                    // first entry; a null reason becomes "rejected".
                                    orderID = mjsonList[0].orderId!!.toLong()
                                    rejected = mjsonList[0].reason?.toString() ?: "rejected"
                                    itemName = mjsonList[0].dishIdOfCarts?.name!!
                                } else {
                                    // Later entries only append names, so items A, B and C give
                                    // "A, B, C".
                                    itemName += ", " + mjsonList[i].dishIdOfCarts?.name!!
                                }
                            }

                            Log.e("Rejected", "One Item Reject")
                            val message = "${itemName} " +
                                    "${activity.getString(R.string.has_been_rejected)} " +
                                    "${activity.getString(R.string.due_to)} $rejected. \n" +
                                    "${activity.getString(R.string.please_confirm_order_or_cancel)}"

                            // The notification uses ID "0" and type ORDER_ACCEPTED, with the order
                            // ID and the first entry's restaurant.
                            val modificationNotify = java.util.HashMap<String, String>()
                            modificationNotify["notificationId"] = "0"
                            modificationNotify[activity.KEY_TYPE] = AppConstants.ORDER_ACCEPTED
                            modificationNotify[activity.KEY_ORDER_ID] = orderID.toString()
                            modificationNotify[activity.KEY_RESTAURANT_ID] = mjsonList[0].restaurantId.toString()
                            modificationNotify["title"] = activity.getString(R.string.order_modification)
                            modificationNotify["message"] = message
                            activity.showNotification(modificationNotify)
                            // initDialog runs before orderDetailDialog, which receives the
                            // message, the whole list and the first entry's order ID.
                            activity.initDialog()
                            activity.orderDetailDialog(message,mjsonList,orderID!!,0)
                        }
                    }
                    printLog("HomeActivity: ", msg)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }
}
