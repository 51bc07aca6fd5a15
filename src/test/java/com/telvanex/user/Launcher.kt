package com.telvanex.user

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command (not a test): starts the app as the launcher does, through the manifest's
 * application class and launcher activity, against the backend replacement, and shows the screen the user
 * sees: the resumed activity, its visible texts and a PNG of its window in target/. -Dtap=text,text… taps the
 * views with those texts in turn, as the user would, and shows each screen that follows.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity = open(intent)
        for (text in System.getProperty("tap", "").split(',').filter { it.isNotBlank() }) {
            views(activity.window.decorView).first { it is TextView && it.text.toString() == text }.performClick()
            activity = open(nextScreen() ?: continue)
        }
    }

    private var shown = 0

    private fun open(intent: android.content.Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        // a screen that hands on by itself (the splash, after its checks) is followed, as the user would see it
        val end = System.currentTimeMillis() + 8000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            nextScreen()?.let { return open(it) }
            Thread.sleep(50)
        }
        val root = activity.window.decorView
        println("Screen: ${activity.javaClass.name}")
        views(root).filter { it is TextView && it.isShown && it.text.isNotBlank() }.forEach { println("  ${(it as TextView).text}") }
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
    private fun nextScreen(): android.content.Intent? {
        while (true) {
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
            if (intent.component != null) return intent
        }
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
