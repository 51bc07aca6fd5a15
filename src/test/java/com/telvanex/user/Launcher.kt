package com.telvanex.user

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.telvanex.user.dashboard.deviceAt
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The README's start command (not a test): starts the app as the launcher does, through the manifest's
 * application class and launcher activity, against the backend replacement, and shows the screen the user
 * sees: the resumed activity, its visible texts and a PNG of its window in target/. -Dtap=step,step… takes
 * the user's steps in turn and shows each screen that follows: a text taps the view showing it, id=text types
 * into the field with that id, and sms hands the app the last SMS the backend sent, as the phone would.
 * -Dlocation=latitude,longitude puts the device there, with location allowed. -Dremote_config=key=value&… sets the
 * Remote Config values that the backend gives the app's fetch. -Dlink=url opens the app with a link, as the phone
 * opens one that the manifest gives the app (a VIEW intent), in place of the launcher's start.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        System.getProperty("location")?.split(',')?.let { deviceAt(it[0].toDouble(), it[1].toDouble()) }
        System.getProperty("remote_config")?.split('&')?.forEach { AppTestRunner.server.remoteConfig(it.substringBefore('='), it.substringAfter('=')) }
        val link = System.getProperty("link")?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }
        link?.setClassName(app, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        val screens = mutableListOf(open(link ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!))
        for (step in System.getProperty("tap", "").split(',').filter { it.isNotBlank() }) {
            val activity = screens.last()
            val shown = views(activity.window.decorView).filter { it.isShown }
            when {
                step == "sms" -> app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                    .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
                    .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, AppTestRunner.server.lastSms()))
                '=' in step -> {
                    val field = shown.first { it.id != View.NO_ID && activity.resources.getResourceEntryName(it.id) == step.substringBefore('=') }
                    (field as TextView).text = step.substringAfter('=')
                    shadowOf(Looper.getMainLooper()).idle()
                    continue
                }
                // the text's own view, or the row or button around it that takes the tap
                else -> generateSequence(shown.first { it is TextView && it.text.toString() == step }) { it.parent as? View }
                    .first { it.isClickable }.performClick()
            }
            val next = waitForScreen()
            if (next != null) screens += open(next)
            else if (activity.isFinishing && screens.size > 1) { screens.removeAt(screens.size - 1); show(screens.last()) }
            else show(activity)
        }
    }

    private var shown = 0

    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        // a screen that hands on by itself (the splash, after its checks) is followed, as the user would see it
        return waitForScreen()?.let { open(it) } ?: show(activity)
    }

    /** Runs the app for a few seconds, or until it starts another of its screens. */
    private fun waitForScreen(): Intent? {
        val end = System.currentTimeMillis() + 8000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            nextScreen()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun show(activity: Activity): Activity {
        val root = activity.window.decorView
        println("Screen: ${activity.javaClass.name}")
        views(root).filter { it is TextView && it.isShown && it.text.isNotBlank() }.forEach { println("  ${(it as TextView).text}") }
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
            println("  dialog:")
            views(dialog.window!!.decorView).filter { it is TextView && it.isShown && it.text.isNotBlank() }.forEach { println("    ${(it as TextView).text}") }
        }
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/screen-${++shown}.png").also { it.parentFile.mkdirs() }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("  window: ${file.absolutePath}")
        }
        return activity
    }

    /** The next screen of the app started, if any (intents for other apps, such as settings, are passed over). */
    private fun nextScreen(): Intent? {
        while (true) {
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
            if (intent.component != null) return intent
        }
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
