/*
 * Drives the live-tracking screen against the test server while the restaurant and driver move an
 * order along. The screen polls the order every 7 seconds, so the tests advance Robolectric's
 * main-looper clock with pass and then wait for dashboardOrderData to change. Driver positions and
 * the arrival come over the socket, so the tests wait until the socket listens on an event before
 * the server emits it. untilPositionsAreTaken and threeMoves together make sure each position is
 * sent at a moment when the screen takes it. The remaining tests cover cancelling before
 * acceptance, the dialog for a partly refused order, and the call buttons.
 */
package com.telvanex.user.orders

import android.content.Intent
import android.net.Uri
import android.view.View
import com.telvanex.user.AppTestRunner
import com.telvanex.user.R
import com.telvanex.user.text
import com.telvanex.user.ui.activity.LiveTrackingActivity
import com.telvanex.user.ui.activity.UserOrderDetailActivityNew
import com.telvanex.user.util.AppConstants
import com.telvanex.user.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import kotlin.math.abs

@RunWith(AppTestRunner::class)
class LiveTrackingTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = AppTestRunner.server
    /**
     * As a field initialiser it runs for each test, since JUnit builds a new instance per test
     * method. So every test signs up its own customer.
     */
    private val customer = Customer()

    /** Tracking as the checkout opens it. */
    private fun track(): LiveTrackingActivity {
        // No order id is put in the intent; Customer.order has already saved it to preferences.
        val intent = Intent(app, LiveTrackingActivity::class.java).putExtra("isCartToOpen", true)
        val screen = Robolectric.buildActivity(LiveTrackingActivity::class.java, intent).setup().get()
        waitFor { screen.dashboardOrderData != null }
        return screen
    }

    /** Lets the screen's next poll of the order run (every 7 s) and waits for the status it shows. */
    private fun poll(screen: LiveTrackingActivity, status: String) {
        // Seven seconds of main-looper time make one poll due. The wait then covers the reply
        // arriving.
        pass(7)
        waitFor { screen.dashboardOrderData?.status == status }
    }

    private fun title(screen: LiveTrackingActivity) = text(screen, R.id.tv_main_title)

    /** The driver sends three positions over the socket, each moving the marker. */
    private fun threeMoves(screen: LiveTrackingActivity, driver: Long) {
        // No position is sent until the screen's socket has a listener on this driver's event.
        waitFor { listening("get_driver_location-$driver") }
        for (step in 1..3) {
            untilPositionsAreTaken(screen)
            // Each step moves a ten-thousandth of a degree: step 1 gives 11.5661, 104.9101 and
            // step 3 gives 11.5663, 104.9103, so each position differs from the one before.
            val lat = 11.566 + step / 10000.0
            val lng = 104.91 + step / 10000.0
            server.moveDriver(driver, lat, lng)
            waitFor { screen.driverLatitude == lat }
            // Any marker on the map may match. Both coordinates must lie within 1e-9 of the sent
            // position.
            waitFor { screen.mMap.markers.any { abs(it.position.latitude - lat) < 1e-9 && abs(it.position.longitude - lng) < 1e-9 } }
        }
    }

    /** Lets the polls run, each answered, until the screen takes a position again: on every other poll, once it drew the last. */
    private fun untilPositionsAreTaken(screen: LiveTrackingActivity) {
        // This is the counter before waiting. The loop returns only at a later, even count while
        // the lock is released. For example, starting at 3, a tick to 4 with the lock off returns;
        // starting at 4, the loop needs 6.
        val start = screen.driverLocationCounter
        // At most 14 one-second ticks, which is two poll periods. If no ready moment comes, the
        // loop simply ends and the move is sent anyway.
        for (second in 1..14) {
            val polls = screen.driverLocationCounter
            val shown = screen.dashboardOrderData
            pass(1)
            // When a poll fired during this second, the test waits until its reply has replaced
            // dashboardOrderData (a reference check), so the next tick starts with no request in
            // flight.
            if (screen.driverLocationCounter != polls) waitFor { screen.dashboardOrderData !== shown }
            if (screen.driverLocationCounter > start && screen.driverLocationCounter % 2 == 0 && !screen.isLockforDriveLocationCall) return
        }
    }

    /** The steps of the order as the restaurant and the driver move it on, with the driver's time to the door. */
    @Test
    fun followsTheOrderStepByStep() {
        val order = customer.order()
        val screen = track()
        assertEquals(app.getString(R.string.ordering), title(screen))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_cancels).visibility)

        server.acceptOrder(order)
        poll(screen, "accepted")
        assertEquals(app.getString(R.string.order_preparing_meal), title(screen))
        // INVISIBLE, not GONE: the hidden cancel control keeps its space in the layout.
        assertEquals(View.INVISIBLE, screen.findViewById<View>(R.id.tv_cancels).visibility)

        server.assignDriver(order, 502)
        poll(screen, "driver_assigned")
        assertEquals("Bopha Meas", text(screen, R.id.tv_user_name))
        // The poll that reports the driver is expected to save the driver's id in shared
        // preferences as a string.
        assertEquals("502", prefs().getString(AppConstants.DRIVER_ID, ""))
        threeMoves(screen, 502)

        server.setOrderStatus(order, "started")
        poll(screen, "started")
        assertEquals(app.getString(R.string.on_delivered), title(screen))
        // The driver's time to the door fills in after the started status, so it is awaited on its
        // own. The label must read two-digit minutes and seconds, e.g. "07m 45s".
        waitFor { screen.driverDistanceTime.isNotEmpty() }
        assertTrue(text(screen, R.id.tv_destination_time).matches(Regex("\\d\\dm \\d\\ds")))
    }

    /** From the history, for an order on its way: the driver's positions come over the socket, then the arrival. */
    @Test
    fun driverMovesThenArrives() {
        val order = customer.order()
        server.acceptOrder(order)
        server.assignDriver(order, 501)
        server.setOrderStatus(order, "started")
        prefs().edit().putString(AppConstants.DRIVER_ID, "501").commit()
        // Opened as from the history list, with IS_FROM_LIST instead of isCartToOpen and the
        // driver id saved beforehand.
        val intent = Intent(app, LiveTrackingActivity::class.java).putExtra(AppConstants.IS_FROM_LIST, true)
        val screen = Robolectric.buildActivity(LiveTrackingActivity::class.java, intent).setup().get()
        waitFor { screen.dashboardOrderData != null }
        threeMoves(screen, 501)

        // The arrival comes on the customer's trip_finished event, so the server is told to arrive
        // only once that listener exists.
        waitFor { listening("trip_finished-${customer.id}") }
        server.arrive(order)
        waitFor { screen.isFinishing }
        // On arrival the tracking screen closes itself and starts the order detail screen.
        assertEquals(UserOrderDetailActivityNew::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun cancelWhileTheRestaurantHasNotAccepted() {
        val order = customer.order()
        val screen = track()
        screen.findViewById<View>(R.id.tv_cancels).performClick()
        // Cancel asks for confirmation in a dialog; tv_yes in the latest dialog confirms it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_yes).performClick()
        waitFor { screen.isFinishing }
        assertEquals("cancelled", customer.detail(order)["status"].asString)
    }

    /** The restaurant rejects one of two dishes: the customer is asked, and takes the rest. */
    @Test
    fun modifiedOrderAccepted() {
        val order = customer.order(102, 103)
        val screen = track()
        // Dish 102 is refused with a reason. The next poll is expected to bring up the
        // modification dialog, which quotes that reason.
        server.rejectItem(order, 102, "sold out")
        pass(7)
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_confirm_order)?.isShown == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(text(dialog, R.id.tv_cancel_item_message).contains("sold out"))
        dialog.findViewById<View>(R.id.tv_confirm_order).performClick()
        waitFor { screen.isFinishing }
        // Taking the rest restarts tracking: this screen finishes and a new LiveTrackingActivity
        // is started.
        assertEquals(LiveTrackingActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        val shown = customer.detail(order)
        assertEquals("accepted", shown["status"].asString)
        // The cart keeps both lines in order: the refused dish marked cancelled and the kept one
        // marked add.
        assertEquals(listOf("cancelled", "add"), shown["myCart"].asJsonArray.map { it.asJsonObject["status"].asString })
    }

    @Test
    fun modifiedOrderRejected() {
        val order = customer.order(102, 103)
        track()
        // Here the other dish is refused. Choosing cancel in the dialog is expected to cancel the
        // whole order, which is checked on the server by polling.
        server.rejectItem(order, 103, "no ice")
        pass(7)
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_cancel_order)?.isShown == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_cancel_order).performClick()
        waitFor { customer.detail(order)["status"].asString == "cancelled" }
    }

    @Test
    fun callButtonsOpenTheDialer() {
        customer.order()
        val screen = track()
        screen.findViewById<View>(R.id.iv_call_delivery).performClick()
        // No driver is assigned yet, so the delivery call button shows an error instead of
        // dialling.
        assertEquals(app.getString(R.string.driver_number_not_available), errorShown())
        screen.findViewById<View>(R.id.iv_call_center).performClick()
        val dial = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The call-centre number is expected as a tel: URI with the number Uri-encoded, so the
        // leading + becomes %2B.
        assertEquals(Uri.parse("tel:" + Uri.encode("+15550100000")), dial.data)
    }
}

