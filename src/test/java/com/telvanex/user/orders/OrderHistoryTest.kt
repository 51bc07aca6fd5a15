/*
 * Tests the two order lists: the history tab inside Home and the separate my-orders screen. Rows
 * are read from the RecyclerView's current children. The history test changes an order on the
 * server while the tab is open and expects the socket event to refresh the row. It then checks
 * that tapping a row saves the order id and opens the detail, and that leaving the tab drops the
 * socket listener. The my-orders test checks newest-first ordering, the screen a row opens, and
 * that destroying the screen clears LiveTrackingActivity.mRefreshData.
 */
package com.telvanex.user.orders

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.user.AppTestRunner
import com.telvanex.user.R
import com.telvanex.user.home.nextStarted
import com.telvanex.user.ui.activity.HomeActivity
import com.telvanex.user.ui.activity.LiveTrackingActivity
import com.telvanex.user.ui.activity.MyOrderActivity
import com.telvanex.user.ui.activity.UserDetailOrderDetailActivity
import com.telvanex.user.ui.activity.UserOrderDetailActivityNew
import com.telvanex.user.util.AppConstants
import com.telvanex.user.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class OrderHistoryTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun rows(screen: android.app.Activity): List<View> {
        // Returns an empty list while the list view is absent, so waits can call this before the
        // tab is shown.
        val rv = screen.findViewById<RecyclerView>(R.id.rv_orders) ?: return emptyList()
        // the order rows, without the list's loading row
        return (0 until rv.childCount).map { rv.getChildAt(it) }.filter { it.findViewById<View>(R.id.tv_order_id) != null }
    }
    /**
     * The result of findViewById is used without a null check, so a row lacking that TextView
     * throws.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The history tab lists the orders, reloads when the socket says an order changed, and a row opens its detail. */
    @Test
    fun historyTabListsOrdersAndFollowsTheirChanges() {
        val customer = Customer()
        val order = customer.order()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        home.findViewById<View>(R.id.navigation_history).performClick()
        waitFor { rows(home).isNotEmpty() }
        assertEquals(app.getString(R.string.order_id) + order, rows(home)[0].text(R.id.tv_order_id))
        assertEquals(app.getString(R.string.pending), rows(home)[0].text(R.id.order_status))

        // The server's change is pushed over the socket, so the restaurant cancel is sent only
        // after the listener for this customer's history event is up.
        waitFor { listening("user_order_history-${customer.id}") }
        AppTestRunner.server.cancelByRestaurant(order, "closed early")
        // Only that socket event is expected to bring the new status to the row; the test does no
        // refresh of its own.
        waitFor { rows(home)[0].text(R.id.order_status) == app.getString(R.string.cancelled) }

        rows(home)[0].performClick()
        // Read from Home, which hosts the tab, through the helper shared with the home tests.
        val detail = nextStarted()
        assertEquals(UserOrderDetailActivityNew::class.java.name, detail.component!!.className)
        assertTrue(detail.getBooleanExtra(AppConstants.IS_FROM_LIST, false))
        // The intent carries only the flag; the order id reaches the detail screen through
        // preferences.
        assertEquals("$order", prefs().getString(AppConstants.ORDER_ID, ""))

        // Leaving the tab leaves the event.
        home.findViewById<View>(R.id.navigation_home).performClick()
        // Idling the main looper lets the work queued by the tab switch run before the socket is
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(listening("user_order_history-${customer.id}"))
    }

    /** Settings' "my orders" shows the same list, newest first; a row opens the order screen. */
    @Test
    fun myOrdersFromSettings() {
        val customer = Customer()
        val first = customer.order()
        val second = customer.order(104)
        val controller = Robolectric.buildActivity(MyOrderActivity::class.java, Intent(app, MyOrderActivity::class.java)).setup()
        val screen = controller.get()
        waitFor { rows(screen).size == 2 }
        // Newest first: the second order placed heads the list.
        assertEquals(listOf(second, first).map { app.getString(R.string.order_id) + it }, rows(screen).map { it.text(R.id.tv_order_id) })
        rows(screen)[1].performClick()
        // From this screen a row opens UserDetailOrderDetailActivity, not the
        // UserOrderDetailActivityNew that the history tab opens.
        assertEquals(UserDetailOrderDetailActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertEquals("$first", prefs().getString(AppConstants.ORDER_ID, ""))
        // Taking the controller through pause, stop and destroy is what must lead to the release
        // checked below.
        controller.pause().stop().destroy()
        assertNull(LiveTrackingActivity.mRefreshData) // the closed screen is let go
    }
}
