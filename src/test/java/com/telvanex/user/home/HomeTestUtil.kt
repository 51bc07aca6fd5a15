package com.telvanex.user.home

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import com.telvanex.user.ui.activity.HomeActivity
import com.telvanex.user.ui.fratment.PromoActivity
import com.telvanex.user.waitFor
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Home as the OTP or profile screen starts it. */
fun openHome(intent: Intent = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)): HomeActivity =
    Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()

/** A tap on a view of the screen, then the main looper runs what it posted. */
fun HomeActivity.tap(id: Int) = tap(findViewById<View>(id))

fun tap(view: View) {
    view.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The class names of the activities started since the last call (by any screen or service), less the promotion. */
fun started(): List<String> = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
    .filterNot(::isPromo).map { it.component?.className ?: it.action!! }.toList()

/** The next activity started, waiting for it; Home starts the promotion on its own once a sign-in's first push token is stored. */
fun nextStarted(seconds: Int = 10): Intent {
    var intent: Intent? = null
    waitFor(seconds) { generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull { !isPromo(it) }?.also { intent = it } != null }
    return intent!!
}

private fun isPromo(intent: Intent) = intent.component?.className == PromoActivity::class.java.name

/** The last shown dialog that is still showing and holds a view with this id (waits for it). */
fun dialogWith(id: Int): Dialog {
    fun find() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }
    waitFor { find() != null }
    return find()!!
}
