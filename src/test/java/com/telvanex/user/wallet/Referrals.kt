package com.telvanex.user.wallet

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.telvanex.user.AppTestRunner
import com.telvanex.user.R
import com.telvanex.user.home.HomeSession
import com.telvanex.user.home.HomeSession.Companion.api
import com.telvanex.user.home.dialogWith
import com.telvanex.user.smsCode
import com.telvanex.user.waitFor
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A user of the backend replacement who is not on this device: signed up with [upline]'s code. */
class Invitee(upline: String, name: String) {
    val token: String
    val user: JsonObject

    init {
        val mobile = "7" + (10000000..99999999).random()
        api("user/signup", null, "country_code" to "+855", "mobile" to mobile)
        val otp = smsCode()
        token = api("user/verify/otp", null, "country_code" to "+855", "mobile" to mobile, "otp" to otp)["data"].asJsonObject["token"].asString
        user = api("user/edit/profile", token, "name" to name, "user_status" to "active", "upline_code" to upline)["data"].asJsonObject["user"].asJsonObject
    }

    /** Orders a dish and the restaurant and driver see it through to completed (the upline earns from it). */
    fun orderCompleted() {
        api("user/dashboard/update/address_android", token, "latitude" to "11.5654", "longitude" to "104.9094", "address" to "Monivong Blvd").let { check(it["success"].asBoolean) { it.toString() } }
        api("user/dashboard/add/to/cart", token, "dish_id" to "103").let { check(it["success"].asBoolean) { it.toString() } }
        api("user/dashboard/checkout_android", token, "payment_method" to "cod").let { check(it["success"].asBoolean) { it.toString() } }
        val order = AppTestRunner.server.lastOrderId()
        check(AppTestRunner.server.acceptOrder(order) && AppTestRunner.server.assignDriver(order, 0) && AppTestRunner.server.complete(order))
    }
}

/** The user signed in on this device, with one invitee whose completed order earned them referral income. */
fun earner(): Pair<HomeSession, Invitee> {
    val session = HomeSession.signIn(name = "Sokha")
    val invitee = Invitee(session.user["referal_code"].asString, "Dara")
    invitee.orderCompleted()
    return session to invitee
}

/** What the invite-detail call answers for this user now (the server's side). */
fun inviteDetail(session: HomeSession): JsonObject = api("user/dashboard/invitee/detail_of_levels", session.token)["data"].asJsonObject

fun <T : Activity> open(type: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), type)): T =
    Robolectric.buildActivity(type, intent).setup().get()

/** The texts of the rows the list shows. */
fun rows(list: RecyclerView): List<String> {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST))
    list.layout(0, 0, 1080, 5000)
    return (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString(" | ") }
}

fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Types the amount into the open wallet dialog and taps send. */
fun send(amount: String) {
    val dialog = dialogWith(R.id.et_amount)
    dialog.findViewById<EditText>(R.id.et_amount).setText(amount)
    dialog.findViewById<View>(R.id.tv_send).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The message of the app's error dialog (showAppErrorMessage), once one shows. */
fun errorShown(): String {
    waitFor { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.tv_message) != null } }
    return ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.tv_message) != null }
        .findViewById<TextView>(R.id.tv_message).text.toString()
}
