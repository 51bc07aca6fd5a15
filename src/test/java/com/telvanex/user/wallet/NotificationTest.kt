/*
 * Opens the notification tab on home, then waits for the server's three notifications and for the
 * app's socket to connect. It checks the row titles, the hidden badge and live updates: a reply to
 * the user's comment arrives as a new top row, and that row starts the comments screen with the
 * dish id saved in preferences. Video rows start the player with the video's URL, and image rows
 * show a full-size image dialog. push reaches the test server through reflection to emit a socket
 * event. A refresh then reloads the server's list, so the pushed row disappears.
 */
package com.telvanex.user.wallet

import android.view.ViewGroup
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telvanex.user.AppTestRunner
import com.telvanex.user.R
import com.telvanex.user.data.socket.AppSocketListener
import com.telvanex.user.home.HomeSession
import com.telvanex.user.home.HomeSession.Companion.api
import com.telvanex.user.home.dialogWith
import com.telvanex.user.home.nextStarted
import com.telvanex.user.home.openHome
import com.telvanex.user.home.started
import com.telvanex.user.home.tap
import com.telvanex.user.ui.activity.CommentActivity
import com.telvanex.user.ui.activity.HomeActivity
import com.telvanex.user.ui.activity.VideoViewActivity
import com.telvanex.user.ui.adapter.SimpleNotificationAdapter
import com.telvanex.user.util.AppConstants
import com.telvanex.user.waitFor
import io.socket.client.Socket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVideoView

/** The notification tab lists, refreshes and hears new notifications; a row opens the comments, a video or an image. */
@RunWith(AppTestRunner::class)
class NotificationTest {

    /**
     * Returns home and its list once the list has three rows and the socket is connected, so later
     * events are not missed.
     */
    private fun notificationTab(): Pair<HomeActivity, RecyclerView> {
        val home = openHome()
        home.setNotification(3) // the unread count as the home shell shows it
        home.tap(R.id.navigation_notification)
        val list = home.findViewById<RecyclerView>(R.id.exp_view)
        waitFor { list.adapter!!.itemCount == 3 }
        // The socket field is private, so it is read through reflection to wait until it reports
        // connected.
        val socket = AppSocketListener.instance!!.javaClass.getDeclaredField("socket").apply { isAccessible = true }
        waitFor { (socket.get(AppSocketListener.instance) as Socket?)?.connected() == true }
        Thread.sleep(300)
        return home to list
    }

    /** The row's views (the adapter puts the position in their ids). */
    private fun row(list: RecyclerView, position: Int) =
        (list.findViewHolderForAdapterPosition(position) as SimpleNotificationAdapter.RecyclerPushViewHolder).applicationBinding

    /** The server pushes this notification to the user on user_notifications-<id>. */
    private fun push(userId: Long, notification: String) {
        val server = AppTestRunner.server.javaClass
        // Gson's JsonParser is loaded through the server's class loader, so the parsed tree has
        // the classes seen by the server's emit.
        val parse = Class.forName("com.google.gson.JsonParser", true, server.classLoader).getMethod("parseString", String::class.java)
        // Takes the first declared method named emit and makes it callable from outside the server
        // class.
        val emit = server.declaredMethods.first { it.name == "emit" }.apply { isAccessible = true }
        // Emits on the user's channel, with the notification wrapped as data.notifications.
        emit.invoke(AppTestRunner.server, "user_notifications-$userId", parse.invoke(null, """{"data":{"notifications":$notification}}"""))
    }

    @Test
    fun listHearsRepliesAndOpensTheComments() {
        val session = HomeSession.signIn()
        val (home, list) = notificationTab()
        // The text before the first " | " is each row's title; the newest is listed first.
        assertEquals(listOf("Cooking show", "Free delivery", "Welcome"), rows(list).map { it.substringBefore(" | ") })
        // The badge set to 3 is hidden once the tab is shown.
        assertFalse(home.findViewById<BottomNavigationView>(R.id.nav_view).getBadge(R.id.navigation_notification)!!.isVisible)

        // The signed-in user comments on dish 101, and a second user replies to that comment
        // through the API.
        api("user/dashboard/add/comment", session.token, "dish_id" to "101", "comment" to "Great soup")
        val comment = api("user/dashboard/get/comments", session.token, "dish_id" to "101")["data"].asJsonObject["comments"].asJsonArray[0].asJsonObject
        api("user/dashboard/reply/comment", Invitee("", "Vanna").token, "comment_id" to comment["_id"].asString, "comment" to "Agreed")
        // The reply reaches the list over the socket as a fourth row.
        waitFor { list.adapter!!.itemCount == 4 }
        assertEquals("New reply", rows(list)[0].substringBefore(" | "))

        started()
        tap(row(list, 0).llMain)
        assertEquals(listOf(CommentActivity::class.java.name), started())
        // Tapping the row saves the notification's dish id in preferences before the comments
        // screen starts.
        assertEquals("101", session.repository.getPrefernces().getStringValue(AppConstants.DISH_ID).blockingFirst())
    }

    @Test
    fun videoAndImageRowsOpenTheirMedia() {
        val session = HomeSession.signIn()
        val (home, list) = notificationTab()
        val video = AppTestRunner.server.baseUrl() + "/videos/video-1.mp4" // the seed's cooking show

        started()
        // Row 0 is the video notification; its child view starts the player.
        tap(row(list, 0).rlChildView)
        val play = nextStarted()
        assertEquals(VideoViewActivity::class.java.name, play.component!!.className)
        // The DATA extra holds the full URL, built on the server's base URL.
        assertEquals(video, play.getStringExtra(AppConstants.DATA))
        val player = open(VideoViewActivity::class.java, play)
        // The player's content root holds the VideoView as its first child.
        val videoView = shadowOf(player.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as VideoView)
        assertEquals(video, videoView.videoURIString)
        // START means playback was begun.
        assertEquals(ShadowVideoView.START, videoView.currentVideoState)

        // Row 2 is the image notification, which shows the full-size dialog.
        tap(row(list, 2).rlChildView)
        assertTrue(dialogWith(R.id.image_full_size).isShowing)

        // pull to refresh loads page 1 again: the server's three, not the pushed one it never had
        push(session.userId, """{"notification_id":{"title":"Pushed","notify_type":"text","type":"promotion"},"_id":"p1"}""")
        waitFor { list.adapter!!.itemCount == 4 }
        // mListener is private in SwipeRefreshLayout; calling it runs the same refresh a pull
        // would.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (refresh.get(home.findViewById(R.id.swipe_refresh)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { list.adapter!!.itemCount == 3 }
    }
}
