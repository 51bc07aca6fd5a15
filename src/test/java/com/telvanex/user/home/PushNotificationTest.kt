/*
 * Feeds data messages to the app's messaging service and follows the notification it posts back
 * into Home. push() builds the service and hands it a RemoteMessage made from the pairs. It checks
 * the posted notification's title and that its tap targets HomeActivity, then returns that tap
 * intent. Each test opens Home with the intent and checks where Home sends the user or which
 * dialog it shows.
 */
package com.telvanex.user.home

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import com.telvanex.user.AppTestRunner
import com.telvanex.user.R
import com.telvanex.user.data.fcm.MyFirebaseMessagingService
import com.telvanex.user.ui.activity.CommentActivity
import com.telvanex.user.ui.activity.HomeActivity
import com.telvanex.user.ui.activity.UserDetailOrderDetailActivity
import com.telvanex.user.util.AppConstants
import com.telvanex.user.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A push message becomes a notification; its tap opens Home, which routes by the message's type. */
@RunWith(AppTestRunner::class)
class PushNotificationTest {

    /** The service gets a message with this data; the tap intent of the notification it posts. */
    private fun push(vararg data: Pair<String, String>): Intent {
        // A fresh service is built for each message, and the notification it posts is read back
        // under id 38.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { putString(it.first, it.second) } }))
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        val posted = shadowOf(manager).getNotification(38)
        assertEquals(data.toMap()["title"], posted.extras.getString(Notification.EXTRA_TITLE))
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(HomeActivity::class.java.name, tap.component!!.className)
        return tap
    }

    @Test
    fun commentPushOpensTheComments() {
        val session = HomeSession.signIn()
        // A comment push stores the dish id in preferences and starts the comments screen.
        openHome(push("type" to "comment", "restaurant_id" to "1", "dish_id" to "101", "title" to "New reply", "message" to "Sokha replied"))
        assertTrue(CommentActivity::class.java.name in started())
        assertEquals("101", session.repository.getPrefernces().getStringValue(AppConstants.DISH_ID).blockingFirst())
    }

    @Test
    fun tripFinishedAndArrivedOpenTheOrder() {
        val session = HomeSession.signIn()
        // Both types take the same route. started() drains the queue on each pass, so each check
        // sees only what that pass's Home started.
        for (type in listOf("trip_finished", "arrived")) {
            openHome(push("type" to type, "order_id" to "7", "driver_id" to "501", "title" to "Your order", "message" to type))
            assertTrue(UserDetailOrderDetailActivity::class.java.name in started())
            assertEquals("7", session.repository.getPrefernces().getStringValue(AppConstants.ORDER_ID).blockingFirst())
        }
    }

    @Test
    fun itemCancelledPushAsksAndAcceptGoesToTheServer() {
        val session = HomeSession.signIn()
        val order = session.placeOrder()
        // The item is rejected on the server first, so the order has a change to accept when the
        // push dialog is answered.
        AppTestRunner.server.rejectItem(order, 102, "sold out")
        openHome(push("type" to "item_cancelled", "restaurant_id" to "1", "order_id" to "$order", "title" to "Order modified", "message" to "Fried Noodles was rejected"))

        val dialog = dialogWith(R.id.tv_confirm_order_notifications)
        // The dialog shows the message text from the push as it was sent.
        assertEquals("Fried Noodles was rejected", dialog.findViewById<TextView>(R.id.tv_cancel_item_message_notifications).text.toString())
        tap(dialog.findViewById(R.id.tv_confirm_order_notifications))
        waitFor { ShadowToast.getTextOfLatestToast() == "You accepted the changes to order #$order" }
    }

    @Test
    fun orderCancelPushShowsItsMessageOnce() {
        HomeSession.signIn()
        val home = openHome(push("type" to "ORDER_CANCEL", "title" to "Order cancelled", "message" to "Order #3 was cancelled"))
        val dialog = dialogWith(R.id.tv_confirm_order_notifications)
        assertEquals("Order #3 was cancelled", dialog.findViewById<TextView>(R.id.tv_cancel_item_message_notifications).text.toString())
        // For ORDER_CANCEL the decline button is hidden, leaving only confirm.
        assertEquals(View.INVISIBLE, dialog.findViewById<View>(R.id.tv_cancel_order_notifications).visibility)
        tap(dialog.findViewById(R.id.tv_confirm_order_notifications))

        // Confirm finishes this Home and starts a new one without the TYPE extra, so the restarted
        // Home does not show the message again. nextStarted skips the promotion that Home may
        // start on its own.
        val restart = nextStarted()
        assertTrue(home.isFinishing)
        assertEquals(HomeActivity::class.java.name, restart.component!!.className)
        assertFalse(restart.hasExtra(AppConstants.TYPE))
    }
}
