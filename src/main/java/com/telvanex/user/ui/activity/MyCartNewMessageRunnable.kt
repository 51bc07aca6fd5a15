/*
 * Turns a socket cart event into ViewCartData and passes it to the activity's onSuccess.
 */
package com.telvanex.user.ui.activity

import com.telvanex.user.data.network.responses.viewcart.ViewCartData
import com.google.gson.Gson

import org.json.JSONException
import org.json.JSONObject

class MyCartNewMessageRunnable(
    private val listener : MyCartNewMessageListener,
    private val args: Array<out Any?>
) : Runnable {
    override fun run() {
        // The first argument must be a JSONObject. Any other type throws ClassCastException, which
        // the catch below does not handle.
        val payload = args[0] as JSONObject
        try {
            if (payload != null && payload.toString().isNotEmpty()) {
                // A payload with no "data" object throws JSONException. That is logged, and
                // onSuccess is not called.
                val jsonObject = payload.getJSONObject("data")
                val data =
                    Gson().fromJson(jsonObject.toString(), ViewCartData::class.java)
                listener.activity.onSuccess(data)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }
}
