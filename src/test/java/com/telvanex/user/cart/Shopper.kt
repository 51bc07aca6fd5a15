package com.telvanex.user.cart

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telvanex.user.AppTestRunner
import com.telvanex.user.R
import com.telvanex.user.data.db.AppDatabase
import com.telvanex.user.smsCode
import com.telvanex.user.text
import com.telvanex.user.ui.activity.MyCartActivity
import com.telvanex.user.util.AppConstants
import com.telvanex.user.waitFor
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import kotlin.random.Random

/**
 * Set-up standing for the earlier steps (login, add to cart): a fresh customer of the backend
 * replacement, signed in on this device the way the login screens leave it.
 */
class Shopper {
    val mobile = "9" + Random.nextInt(10000000, 99999999)
    private var token = ""
    val id: Long

    init {
        call("user/signup", """{"country_code":"+855","mobile":"$mobile"}""")
        val otp = smsCode()
        val data = call("user/verify/otp", """{"country_code":"+855","mobile":"$mobile","otp":"$otp"}""")["data"].asJsonObject
        token = data["token"].asString
        id = data["user"].asJsonObject["_id"].asLong
        val app = RuntimeEnvironment.getApplication()
        AppDatabase(app).clearAllTables() // the database object outlives an earlier test's app
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit()
            .putString(AppConstants.TOKEN, token).putString(AppConstants.USER_ID, "$id").commit()
    }

    fun add(dishId: Long) = call("user/dashboard/add/to/cart", """{"dish_id":$dishId}""")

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

/** Opens the cart as the cart bar does and waits until its lines and totals are drawn. */
fun openCart(): MyCartActivity {
    val cart = Robolectric.buildActivity(MyCartActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MyCartActivity::class.java)).setup().get()
    waitFor { lines(cart).isNotEmpty() && text(cart, R.id.tv_total_amount).isNotEmpty() }
    return cart
}

/** The line rows of the first restaurant heading. */
fun lines(cart: MyCartActivity): List<View> {
    val heading = cart.findViewById<RecyclerView>(R.id.rv_my_cart).getChildAt(0) ?: return emptyList()
    val rv = heading.findViewById<RecyclerView>(R.id.rv_cart_item)
    return (0 until rv.childCount).map { rv.getChildAt(it) }
}

fun dialogMessage() = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_message).text.toString()
