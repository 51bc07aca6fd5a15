/*
 * Handles an order-modification socket message on the UI thread. It acts only when modified is
 * true and the data array is not empty. It counts the items rejected by the restaurant and
 * collects their dish names. If every item was rejected, it opens the order detail dialog with an
 * empty item list. Otherwise it posts a notification and opens the dialog with the remaining
 * message and the items converted to MyCart.
 */
package com.telvanex.user.ui.activity

import android.util.Log

import com.telvanex.user.R
import com.telvanex.user.data.network.responses.newRes.DishIdOfCarts
import com.telvanex.user.data.network.responses.newRes.MyCart
import com.telvanex.user.util.AppConstants

import java.util.ArrayList
import java.util.HashMap

import org.json.JSONObject

internal class NewMessageRunnable(private val mref: NewMessageListener, private val args: Array<out Any?>) : Runnable {
    override fun run() {
        val data = args[0] as JSONObject
        Log.e("onNewMessage", data.toString())
        var orderId: String
        var restId: String
        var reason: String

        var count=0
        var modifiedItems=""
        if (data != null && data.has("modified")) {
            if (data.getBoolean("modified")) {
                if (data.has("data")) {

                    val array = data.getJSONArray("data")
                    if (array != null && array.length() > 0){
                        val sourceObject = array.get(0) as JSONObject
                        // The order and restaurant ids come from the first item only and are used
                        // for the whole message.
                        orderId = sourceObject.getString("order_id")
                        restId=sourceObject.getJSONObject("restaurant_id").getString("_id")
                        // This fallback is used only when no counted item gives a reason of its
                        // own.
                        reason = "Empty sources"

                        for (index in 0 until array.length()){
                            val arrayObject = array.get(index) as JSONObject
                            val status = arrayObject.getString("status")
                            // An item without a reason key is never counted, even if its status
                            // says it was rejected.
                            if (arrayObject.has("reason")) {
                                val itemReason = arrayObject.optString("reason")

                                // The status match ignores case. Each match appends the dish name,
                                // so dishes A then B give "A,B", and it overwrites the reason, so
                                // the last match wins.
                                if (status != null && status.equals("rejected by restaurant", ignoreCase = true) ) {
                                    count++
                                    modifiedItems+= (if (modifiedItems.length==0) "" else ",")+arrayObject.getJSONObject("dish_id").getString("name")
                                    reason = itemReason
                                }
                            }
                        }
                            // Evaluated once after the loop, when every item has been counted.
                            if (count == array.length()){
                                // Long.valueOf throws NumberFormatException for an id that is not
                                // numeric.
                                mref.mref.orderDetailDialog("All item rejected by the restaurant #$orderId", ArrayList<MyCart>(), java.lang.Long.valueOf(orderId), java.lang.Long.valueOf(restId))
                            }else{
                                // Example: rejected dishes A and B with reason X give "A,B", then
                                // the rejected and due-to strings, "X.", a newline and the
                                // confirm-or-cancel prompt.
                                val message = modifiedItems+" "+mref.mref.getString(R.string.has_been_rejected)+" "+mref.mref.getString(R.string.due_to)+" "+reason+". \n"+mref.mref.getString(R.string.please_confirm_order_or_cancel)
                                // The restaurant id is used as the notificationId, and the type is
                                // set to ORDER_ACCEPTED.
                                val notificationData = HashMap<String, String>()
                                notificationData["notificationId"] = restId
                                notificationData[mref.mref.KEY_TYPE] = AppConstants.ORDER_ACCEPTED
                                notificationData[mref.mref.KEY_ORDER_ID] = orderId
                                notificationData[mref.mref.KEY_RESTAURANT_ID] = restId
                                notificationData["title"] = mref.mref.getString(R.string.order_modification)
                                notificationData["message"] = message
                                mref.mref.showNotification(notificationData)
                                mref.mref.initDialog()
                                // The whole data array, including items that were not rejected, is
                                // parsed back into CartData.
                                val map = mref.mref.fromString(array.toString())


                                // The notification and initDialog above have already run; only the
                                // dialog is skipped.
                                if (mref.mref.isFinishing) {
                                    return
                                }
                                // map holds CartData (dish_id is an object here); the dialog lists MyCart.
                                val items = map.mapTo(ArrayList<MyCart>()) { MyCart(dishIdOfCarts = DishIdOfCarts(name = it.dish_id?.name, image = it.dish_id?.image, dishImages = it.dish_id?.dish_images), quantity = it.quantity?.toInt(), status = it.status, itemTotal = it.item_total, discountType = it.discount_type) }
                                mref.mref.orderDetailDialog(message, items, java.lang.Long.valueOf(orderId), java.lang.Long.valueOf(restId))

                            }
                    }
                }
            }
        }
    }
}
