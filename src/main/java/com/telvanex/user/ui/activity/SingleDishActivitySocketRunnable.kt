/*
 * Parses a socket event payload on the UI thread and passes the dish it contains to the activity's
 * onSuccess.
 */
package com.telvanex.user.ui.activity

import com.telvanex.user.data.network.responses.dish.DishData
import com.google.gson.Gson

import org.json.JSONException
import org.json.JSONObject

internal class SingleDishActivitySocketRunnable(
    val outer: SingleDishActivityNewMessageListener,
    val args: Array<out Any?>
) :
    Runnable {
    override fun run() {
        // The first argument must be a JSONObject; empty args or another type throws here, outside
        // the try.
        val data = args[0] as JSONObject
        try {
            if (data.toString().isNotEmpty()) {
                // Only the nested data object becomes DishData; if the data key is missing, the
                // JSONException is caught and printed.
                val data1 = data.getJSONObject("data")
                outer.activity.onSuccess(Gson().fromJson(data1.toString(), DishData::class.java))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
