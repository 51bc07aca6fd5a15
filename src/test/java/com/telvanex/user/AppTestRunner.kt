package com.telvanex.user

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.widget.TextView
import backend.BackendServer
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Runs the app's tests against the backend replacement (stubs/server), started once on a free port of this
 * machine before any test; the app reaches it through the app.backend setting. Tests share the one server.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquirePackage("backend")
            // one runner class for the tests too, so they reach the one server that the app reaches
            .doNotAcquireClass(AppTestRunner::class.java.name).doNotAcquireClass(Companion::class.java.name).build()

    companion object {
        val server: BackendServer = BackendServer.start(0).also { System.setProperty("app.backend", it.baseUrl()) }
    }
}

/** Runs the main looper until the condition holds (network calls and socket events arrive on other threads). */
fun waitFor(seconds: Int = 10, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met in $seconds s" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** The code in the last SMS the backend replacement sent, as the phone would show it. */
fun smsCode() = AppTestRunner.server.lastSms().takeLast(4)

/** A private field's value, read as the tests read the backend replacement's state (server.field("shop")). */
fun Any.field(name: String): Any = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

/** The text of the view with this id on a screen or in a dialog. */
fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

fun text(dialog: Dialog, id: Int) = dialog.findViewById<TextView>(id).text.toString()
