package com.telvanex.user.restaurant

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.user.R
import com.telvanex.user.util.AppConstants
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** Saves the ids a list row saves before it opens a restaurant, a dish or its comments, then opens the screen. */
fun <T : Activity> open(screen: Class<T>, restaurantId: Long, dishId: Long? = null): T {
    val app = RuntimeEnvironment.getApplication()
    app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit()
        .putString(AppConstants.RESTAURANT_ID, "$restaurantId").putString(AppConstants.DISH_ID, "${dishId ?: ""}").commit()
    return Robolectric.buildActivity(screen, Intent(app, screen)).setup().get()
}

fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

/** The drawn rows of a list. */
fun rows(activity: Activity, list: Int): List<View> {
    val rv = activity.findViewById<RecyclerView>(list)
    return (0 until rv.childCount).map { rv.getChildAt(it) }
}

/** The drawn row of the dish called name. */
fun row(activity: Activity, list: Int, name: String) = rows(activity, list).firstOrNull { text(it, R.id.tv_dish_name) == name }

fun visible(v: View?, id: Int) = v?.findViewById<View>(id)?.visibility == View.VISIBLE
