package com.telvanex.user.home

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telvanex.user.AppApplication
import com.telvanex.user.AppTestRunner
import com.telvanex.user.data.db.AppDatabase
import com.telvanex.user.data.db.entities.User
import com.telvanex.user.data.repositories.MainRepository
import com.telvanex.user.field
import com.telvanex.user.smsCode
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.dialog_err
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.kodein.di.generic.instance
import org.robolectric.RuntimeEnvironment

/** A user signed in on the backend replacement, saved in the app as the OTP screen leaves it. */
class HomeSession(val token: String, val userId: Long, val user: JsonObject) {

    val repository: MainRepository by (RuntimeEnvironment.getApplication() as AppApplication).kodein.instance()

    /** The push token the backend keeps for this user (read from the replacement's state). */
    fun serverPushToken(): String {
        val accts = AppTestRunner.server.field("shop").field("accts") as Map<*, *>
        return accts[userId]!!.field("push") as String
    }

    /** Fills the cart with dishes of restaurant 1, sets an address near it and checks out: the new order's id. */
    fun placeOrder(vararg dishIds: Long = longArrayOf(102, 103)): Long {
        api("user/dashboard/update/address_android", token, "latitude" to "11.5654", "longitude" to "104.9094", "address" to "Monivong Blvd")
        for (dish in dishIds) api("user/dashboard/add/to/cart", token, "dish_id" to "$dish")
        val placed = api("user/dashboard/checkout_android", token, "payment_method" to "cod")
        check(placed["success"].asBoolean) { placed.toString() }
        return AppTestRunner.server.lastOrderId()
    }

    companion object {
        private val http = OkHttpClient()

        fun api(path: String, token: String?, vararg fields: Pair<String, String>): JsonObject {
            val body = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
            val request = Request.Builder().url(AppTestRunner.server.baseUrl() + "/api/" + path).post(body)
            if (token != null) request.header("token", token)
            http.newCall(request.build()).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
        }

        /** Signs a new active user in (signup, OTP, profile) and saves token, id and the Room user. */
        fun signIn(name: String = "Dara", address: String = ""): HomeSession {
            dialog_err = null // the app's one error dialog, left open by an earlier test's screen
            AppDatabase(RuntimeEnvironment.getApplication()).clearAllTables() // so does the database object
            val mobile = "9" + (10000000..99999999).random()
            api("user/signup", null, "country_code" to "+855", "mobile" to mobile)
            val otp = smsCode()
            val verified = api("user/verify/otp", null, "country_code" to "+855", "mobile" to mobile, "otp" to otp)["data"].asJsonObject
            val token = verified["token"].asString
            if (address.isNotEmpty()) api("user/dashboard/update/address_android", token, "latitude" to "11.5654", "longitude" to "104.9094", "address" to address)
            val user = api("user/edit/profile", token, "name" to name, "user_status" to "active")["data"].asJsonObject["user"].asJsonObject
            val session = HomeSession(token, user["_id"].asLong, user)
            val prefs = session.repository.getPrefernces()
            prefs.saveStringValue(AppConstants.TOKEN, token)
            prefs.saveStringValue(AppConstants.USER_ID, user["_id"].asString)
            runBlocking { session.repository.saveUser(Gson().fromJson(user, User::class.java)) }
            return session
        }
    }
}
