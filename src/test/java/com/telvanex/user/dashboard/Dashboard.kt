package com.telvanex.user.dashboard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.user.AppTestRunner
import com.telvanex.user.R
import com.telvanex.user.field
import com.telvanex.user.home.openHome
import com.telvanex.user.ui.activity.HomeActivity
import com.telvanex.user.ui.fratment.HomeFragment
import com.telvanex.user.waitFor
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Near the restaurants of the backend replacement (Phnom Penh), and far outside its service area. */
const val NEAR_LAT = 11.5654
const val NEAR_LNG = 104.9094
const val FAR_LAT = 10.6093
const val FAR_LNG = 103.5296

/** Home as the launcher leaves a signed-in user on it, once the dashboard has been drawn. */
fun openDashboard(): Pair<HomeActivity, HomeFragment> {
    val home = openHome()
    val fragment = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as HomeFragment
    waitFor { home.findViewById<View>(R.id.ll_nearby).visibility == View.VISIBLE }
    settle()
    return home to fragment
}

fun Activity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

fun Activity.list(id: Int): RecyclerView = findViewById(id)

/** The row view at position, bound as the list binds it (drawn or not). */
fun RecyclerView.row(position: Int): View {
    findViewHolderForAdapterPosition(position)?.let { return it.itemView }
    @Suppress("UNCHECKED_CAST")
    val adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    val holder = adapter.createViewHolder(this, adapter.getItemViewType(position))
    adapter.bindViewHolder(holder, position)
    return holder.itemView
}

/** The screen of this type that a tap started last, opened as Android would open it. */
fun <T : Activity> next(type: Class<T>): T {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    val intent: Intent = generateSequence { app.nextStartedActivity }.first { it.component?.className == type.name }
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** A value the app saved in its preferences. */
fun saved(key: String): String? = RuntimeEnvironment.getApplication().let {
    it.getSharedPreferences(it.packageName, Context.MODE_PRIVATE).getString(key, null)
}

/** The names the list's rows show, in order. */
fun RecyclerView.names(): List<String> =
    (0 until adapter!!.itemCount).mapNotNull { row(it).findViewById<android.widget.TextView>(R.id.tv_dish_name)?.text?.toString() }

/** The user types into a field. */
fun type(field: android.widget.EditText, text: String) {
    field.setText(text)
    shadowOf(android.os.Looper.getMainLooper()).idle()
}

/** The user drags across the price bar from one value to another (the bar spans 0 to 100). */
fun drag(bar: View, from: Int, to: Int) {
    bar.layout(0, 0, 1000, 30)
    val radius = 10 * bar.resources.displayMetrics.density
    fun x(value: Int) = radius + (1000 - 2 * radius) * value / 100
    for ((action, value) in listOf(android.view.MotionEvent.ACTION_DOWN to from, android.view.MotionEvent.ACTION_MOVE to to,
            android.view.MotionEvent.ACTION_UP to to)) {
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, x(value), 15f, 0))
    }
}

/** Lets the requests already on their way come back (home asks for the same location twice when it opens). */
fun settle(millis: Long = 1500) {
    val end = System.currentTimeMillis() + millis
    waitFor { System.currentTimeMillis() > end }
}

/** The screens started since the last look, in order (home's promotion pop-up, which opens on its own, left out). */
fun opened(): List<String> = com.telvanex.user.home.started().reversed().filterNot { it.endsWith(".PromoActivity") }
    .map { it.substringAfterLast('.') }

/** Plays the restaurant: its opening hours read "open" (whatever the hour of the run) until the block ends. */
fun <T> alwaysOpen(restaurantId: Long, block: () -> T): T {
    val rest = (AppTestRunner.server.field("shop").field("rests") as Map<*, *>)[restaurantId]!!
    fun timing(value: String?): String? {
        val old = rest.javaClass.getMethod("get", String::class.java).invoke(rest, "store_timing")
        rest.javaClass.getMethod("addProperty", String::class.java, String::class.java).invoke(rest, "store_timing", value)
        return old?.javaClass?.getMethod("getAsString")?.invoke(old) as String?
    }
    val old = timing("open")
    try {
        return block()
    } finally {
        timing(old)
    }
}

/** Plays the restaurant: it adds n recommended dishes (copies of its Fried Noodles) until the block ends. */
fun <T> moreDishes(n: Int, block: () -> T): T {
    val shop = AppTestRunner.server.field("shop")
    @Suppress("UNCHECKED_CAST")
    val dishes = shop.field("dishes") as MutableMap<Long, Any>
    val ids = (1..n).map { 9000L + it }
    synchronized(shop) {
        for (id in ids) dishes[id] = dishes[102L]!!.javaClass.getMethod("deepCopy").invoke(dishes[102L]).also { dish ->
            val add = dish.javaClass.getMethod("addProperty", String::class.java, String::class.java)
            add.invoke(dish, "_id", "$id")
            add.invoke(dish, "name", "Noodles $id")
            add.invoke(dish, "is_recomend", "yes")
        }
    }
    try {
        return block()
    } finally {
        synchronized(shop) { ids.forEach { dishes.remove(it) } }
    }
}
