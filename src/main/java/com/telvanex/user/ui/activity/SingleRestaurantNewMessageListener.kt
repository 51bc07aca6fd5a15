/*
 * Socket event listener that turns an incoming message into restaurant data for the screen. On the
 * UI thread it reads the first event argument as a JSON object, parses its data field with Gson
 * and passes the result to onSuccess, unless the activity is finishing. JSON errors are only
 * printed.
 */
package com.telvanex.user.ui.activity

import com.telvanex.user.data.network.responses.singlerestaurant.SingleRestaurantResponseData
import com.google.gson.Gson
import io.socket.emitter.Emitter
import org.json.JSONException
import org.json.JSONObject

class SingleRestaurantNewMessageListener(private val activity: SingleRestaurantActivity) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        activity.runOnUiThread(object : Runnable{
            override fun run() {
                val data = args[0] as JSONObject
                try {
                    val dummy = data.toString()
                    if (dummy.isNotEmpty()){
                        val dataJSON = data.getJSONObject("data")
                        val requestData =
                            Gson().fromJson(dataJSON.toString(), SingleRestaurantResponseData::class.java)
                        if (!activity.isFinishing)
                            activity.onSuccess(requestData)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

        })
    }

}
