package com.telvanex.user.orders

import android.content.Context
import android.os.Looper
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telvanex.user.AppTestRunner
import com.telvanex.user.R
import com.telvanex.user.data.db.AppDatabase
import com.telvanex.user.data.socket.AppSocketListener
import com.telvanex.user.smsCode
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.dialog_err
import io.socket.client.Socket
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlin.random.Random

/**
 * Set-up standing for the earlier steps (login, cart, checkout): a customer of the backend replacement signed in
 * on this device as the login screens leave it, who places an order as the cart's checkout does.
 */
class Customer(val mobile: String = "8" + Random.nextInt(10000000, 99999999)) {
    private var token = ""
    val id: Long

    init {
        call("user/signup", """{"country_code":"+855","mobile":"$mobile"}""")
        val otp = smsCode()
        val data = call("user/verify/otp", """{"country_code":"+855","mobile":"$mobile","otp":"$otp"}""")["data"].asJsonObject
        token = data["token"].asString
        id = data["user"].asJsonObject["_id"].asLong
        prefs().edit().putString(AppConstants.TOKEN, token).putString(AppConstants.USER_ID, "$id").commit()
        dialog_err = null // the app's one error dialog, left open by an earlier test's screen
        AppDatabase(RuntimeEnvironment.getApplication()).clearAllTables() // so does the database object
    }

    /** Delivers the dishes to Monivong Blvd and checks out (with the promo code, if given); the order id is saved as checkout saves it. */
    fun order(vararg dishes: Long, pay: String = "cod", coupon: String = ""): Long {
        call("user/dashboard/update/address_android",
            """{"address":"Monivong Blvd, 7 Makara, Phnom Penh","latitude":11.5654,"longitude":104.9094}""")
        for (dish in if (dishes.isEmpty()) longArrayOf(103) else dishes) call("user/dashboard/add/to/cart", """{"dish_id":$dish}""")
        if (coupon.isNotEmpty()) call("user/dashboard/apply/coupon", """{"promocode":"$coupon"}""")
        val placed = call("user/dashboard/checkout_android", """{"payment_method":"$pay"}""")
        val order = checkNotNull(placed["order_id"]) { placed.toString() }.asLong
        prefs().edit().putString(AppConstants.ORDER_ID, "$order").commit()
        return order
    }

    fun detail(order: Long): JsonObject = call("user/dashboard/order/detail_android", """{"order_id":$order}""")["data"].asJsonObject

    fun call(path: String, json: String = "{}"): JsonObject {
        val c = URL(AppTestRunner.server.baseUrl() + "/api/" + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.setRequestProperty("token", token)
        c.outputStream.use { it.write(json.toByteArray()) }
        return c.inputStream.use { JsonParser.parseReader(it.reader()).asJsonObject }
    }
}

fun prefs() = RuntimeEnvironment.getApplication().let { it.getSharedPreferences(it.packageName, Context.MODE_PRIVATE) }

/** The message of the app's error dialog (showAppErrorMessage). */
fun errorShown() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_message)?.text?.toString()

/** Lets the screen's timers (polls, countdowns) run as that much time passes. */
fun pass(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

/** Whether the app's socket is connected and has a handler on this event. */
fun listening(event: String): Boolean {
    val socket = AppSocketListener::class.java.getDeclaredField("socket").apply { isAccessible = true }
        .get(AppSocketListener.instance ?: return false) as Socket? ?: return false
    return socket.connected() && socket.hasListeners(event)
}
