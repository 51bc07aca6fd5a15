/*
 * Covers the alerts Home shows when the restaurant changes or cancels an order, as heard over the
 * app's socket. Each test signs in and waits in homeListening until the socket reports connected.
 * It then places an order and has the backend replacement reject an item or cancel the order. The
 * dialog that appears is found by one of its views and answered, and the server's reply is checked
 * through the toast. Further cases cover a second Home replacing the first, a Home closed with
 * Back, and the notification's Reject action.
 */
package com.telvanex.user.home

import android.app.NotificationManager
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import com.telvanex.user.AppTestRunner
import com.telvanex.user.R
import com.telvanex.user.dashboard.settle
import com.telvanex.user.data.socket.AppSocketListener
import com.telvanex.user.ui.activity.HomeActivity
import com.telvanex.user.waitFor
import io.socket.client.Socket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The restaurant changes an order; Home hears it on current_order-<user_id> and the user answers. */
@RunWith(AppTestRunner::class)
class OrderAlertTest {

    /** Home open and its socket connected (so its handler for this user's orders is on). */
    private fun homeListening(home: HomeActivity = openHome()): HomeActivity {
        // The socket field is private, so it is read by reflection on the listener's singleton.
        val socket = AppSocketListener.instance!!.javaClass.getDeclaredField("socket").apply { isAccessible = true }
        waitFor { (socket.get(AppSocketListener.instance) as Socket?)?.connected() == true }
        Thread.sleep(300)
        return home
    }

    @Test
    fun rejectedItemAcceptedGoesToTheServer() {
        val session = HomeSession.signIn()
        val home = homeListening()
        val order = session.placeOrder()
        // rejectItem reports whether the server made the change; it must succeed here for dish
        // 102.
        assertTrue(AppTestRunner.server.rejectItem(order, 102, "sold out"))

        val dialog = dialogWith(R.id.tv_cancel_item_message)
        val message = dialog.findViewById<TextView>(R.id.tv_cancel_item_message).text.toString()
        // Dish 102 is Fried Noodles, and the reason passed to rejectItem ends the sentence.
        assertTrue(message, message.startsWith("Fried Noodles ${home.getString(R.string.has_been_rejected)} ${home.getString(R.string.due_to)} sold out"))
        tap(dialog.findViewById(R.id.tv_confirm_order))

        waitFor { !dialog.isShowing }
        assertEquals("You accepted the changes to order #$order", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun alertAfterASecondHomeOpensOnIt() {
        val session = HomeSession.signIn()
        val first = Robolectric.buildActivity(HomeActivity::class.java, Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)).setup()
        val home = homeListening() // a new Home, as Settings → Language → Save starts it; then the old one goes
        // The first Home is destroyed only after the second one is listening, so the alert must
        // still reach the Home that remains.
        first.pause().stop().destroy()
        val order = session.placeOrder(102, 103, 104)
        AppTestRunner.server.rejectItem(order, 102, "sold out")
        val one = dialogWith(R.id.tv_cancel_item_message)
        AppTestRunner.server.rejectItem(order, 103, "sold out")
        // The second rejection brings up a new dialog. Waiting for a different instance keeps the
        // test from reading the first message.
        waitFor { dialogWith(R.id.tv_cancel_item_message) != one }

        // two rejected items: the list gives way, and both answers stay on the screen
        val dialog = dialogWith(R.id.tv_cancel_item_message)
        val message = dialog.findViewById<TextView>(R.id.tv_cancel_item_message).text.toString()
        assertTrue(message, message.startsWith("Fried Noodles, Iced Coffee ${home.getString(R.string.has_been_rejected)}"))
        for (button in listOf(R.id.tv_cancel_order, R.id.tv_confirm_order)) {
            val view = dialog.findViewById<View>(button)
            // A button counts as fully shown when it has height and its global visible rect keeps
            // all of that height, so it is not clipped.
            assertTrue(view.height > 0 && Rect().also { view.getGlobalVisibleRect(it) }.height() == view.height)
        }
        tap(dialog.findViewById(R.id.tv_confirm_order))
        waitFor { ShadowToast.getTextOfLatestToast() == "You accepted the changes to order #$order" }
    }

    @Test
    fun homeLeftWithBackTakesNoAlert() {
        val session = HomeSession.signIn()
        val controller = Robolectric.buildActivity(HomeActivity::class.java, Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)).setup()
        // Back and then Yes leave Home, and the controller destroys it, so no Home is listening
        // when the item is rejected.
        homeListening(controller.get()).onBackPressed()
        tap(dialogWith(R.id.tv_yes).findViewById(R.id.tv_yes))
        controller.pause().stop().destroy()
        AppTestRunner.server.rejectItem(session.placeOrder(), 102, "sold out")
        settle()
        // After settle(), no showing dialog may hold the alert's message view.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<View>(R.id.tv_cancel_item_message) != null })
    }

    @Test
    fun rejectedItemDeclinedCancelsTheOrder() {
        val session = HomeSession.signIn()
        homeListening()
        val order = session.placeOrder()
        AppTestRunner.server.rejectItem(order, 102, "")
        tap(dialogWith(R.id.tv_cancel_item_message).findViewById(R.id.tv_cancel_order))

        waitFor { ShadowToast.getTextOfLatestToast() == "Order #$order was cancelled: you declined the changes" }
        // Once the user declines, the order is cancelled and the restaurant can no longer accept
        // it.
        assertFalse(AppTestRunner.server.acceptOrder(order))
    }

    @Test
    fun notificationRejectActionCancelsTheOrder() {
        val session = HomeSession.signIn()
        val controller = Robolectric.buildActivity(HomeActivity::class.java, Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)).setup()
        homeListening(controller.get())
        val order = session.placeOrder()
        AppTestRunner.server.rejectItem(order, 102, "sold out")
        dialogWith(R.id.tv_cancel_item_message)

        val manager = controller.get().getSystemService(NotificationManager::class.java)
        // The alert also posts notification 0. The intent of its action whose title starts with
        // Reject is handed to the same Home as a new intent.
        val reject = shadowOf(manager).getNotification(0).actions.first { it.title.toString().startsWith("Reject") }
        controller.newIntent(shadowOf(reject.actionIntent).savedIntent)
        waitFor { ShadowToast.getTextOfLatestToast() == "Order #$order was cancelled: you declined the changes" }
    }

    @Test
    fun restaurantCancelShowsItsMessage() {
        val session = HomeSession.signIn()
        homeListening()
        val order = session.placeOrder()
        AppTestRunner.server.cancelByRestaurant(order, "kitchen closed")

        val dialog = dialogWith(R.id.tvOkayOrderCancel)
        // The message names the restaurant and gives the reason passed to cancelByRestaurant; Okay
        // closes the dialog.
        assertTrue(dialog.findViewById<TextView>(R.id.tv_message).text.endsWith("was cancelled by Mekong Noodle House: kitchen closed"))
        tap(dialog.findViewById(R.id.tvOkayOrderCancel))
        assertFalse(dialog.isShowing)
    }
}
