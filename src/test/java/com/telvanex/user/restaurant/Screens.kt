package com.telvanex.user.restaurant

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.user.R
import com.telvanex.user.util.AppConstants
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Saves the ids a list row saves before it opens a restaurant, a dish or its comments, then opens the screen. */
fun <T : Activity> open(screen: Class<T>, restaurantId: Long, dishId: Long? = null): T = opened(screen, restaurantId, dishId).get()

/** The same, giving the screen's controller, which can end it. */
fun <T : Activity> opened(screen: Class<T>, restaurantId: Long, dishId: Long? = null): ActivityController<T> {
    val app = RuntimeEnvironment.getApplication()
    app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit()
        .putString(AppConstants.RESTAURANT_ID, "$restaurantId").putString(AppConstants.DISH_ID, "${dishId ?: ""}").commit()
    return Robolectric.buildActivity(screen, Intent(app, screen)).setup()
}

fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

/** The drawn rows of a list. */
fun rows(activity: Activity, list: Int): List<View> {
    val rv = activity.findViewById<RecyclerView>(list)
    return (0 until rv.childCount).map { rv.getChildAt(it) }
}

/** The drawn row of the dish called name (the list's loading row has no name). */
fun row(activity: Activity, list: Int, name: String) =
    rows(activity, list).firstOrNull { it.findViewById<TextView>(R.id.tv_dish_name)?.text?.toString() == name }

/** The names of a dish list's drawn rows. */
fun dishes(activity: Activity, list: Int) = rows(activity, list).mapNotNull { it.findViewById<TextView>(R.id.tv_dish_name)?.text?.toString() }

/** Lets animations and delayed posts run as that much time passes. */
fun pass(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

fun visible(v: View?, id: Int) = v?.findViewById<View>(id)?.visibility == View.VISIBLE

/** The user touches the one button that the dialog shows with this text, through its window (down, then up). */
fun press(dialog: Dialog, label: String) {
    fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
    shadowOf(Looper.getMainLooper()).idle() // the dialog is laid out as it is drawn
    val root = dialog.window!!.decorView
    val spots = views(root).filter { it is TextView && it.isShown && it.text.toString() == label }
        .map { v -> IntArray(2).also { v.getLocationInWindow(it) }.let { listOf(it[0] + v.width / 2, it[1] + v.height / 2) } }.distinct()
    assertEquals("places that show $label", 1, spots.size)
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
        MotionEvent.obtain(0, 0, action, spots[0][0].toFloat(), spots[0][1].toFloat(), 0).let { root.dispatchTouchEvent(it); it.recycle() }
    shadowOf(Looper.getMainLooper()).idle()
}
