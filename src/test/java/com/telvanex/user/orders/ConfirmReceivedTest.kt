/*
 * Tests the order screen a customer reaches for a pending, accepted or arrived order. Each test
 * moves the order along on the test server and reads the result back through Customer.detail.
 * Cancelling is expected to work only before the restaurant accepts. An arrived wallet order is
 * confirmed by a scan result whose text is the order id, after which the screen hands on to the
 * receipt. openOrder reproduces Home's push handling: it writes the order and driver ids to shared
 * preferences and then starts the screen with a plain intent.
 */
package com.telvanex.user.orders

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.google.gson.Gson
import com.telvanex.user.AppTestRunner
import com.telvanex.user.R
import com.telvanex.user.data.network.requests.Reciept
import com.telvanex.user.ui.activity.RestaurantRecieptActivity
import com.telvanex.user.ui.activity.UserDetailOrderDetailActivity
import com.telvanex.user.util.AppConstants
import com.telvanex.user.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class ConfirmReceivedTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = AppTestRunner.server

    @Test
    fun cancelAPendingOrder() {
        val customer = Customer()
        val order = customer.order()
        val screen = openOrder(order)
        screen.findViewById<View>(R.id.tv_cancel_order).performClick()
        // A successful cancel shows up as the screen finishing, and only after that is the
        // server's status checked.
        waitFor { screen.isFinishing }
        assertEquals("cancelled", customer.detail(order)["status"].asString)
    }

    @Test
    fun noCancelOnceTheRestaurantAccepted() {
        val customer = Customer()
        val order = customer.order()
        server.acceptOrder(order)
        val screen = openOrder(order)
        screen.findViewById<View>(R.id.tv_cancel_order).performClick()
        // The refusal arrives as the app's error dialog. The test waits until errorShown returns a
        // message, then compares its exact text.
        waitFor { errorShown() != null }
        assertEquals("The restaurant has already accepted this order, it can not be cancelled now", errorShown())
        assertFalse(screen.isFinishing)
        assertEquals("accepted", customer.detail(order)["status"].asString)

        // The back control is looked up under cl_top as an ImageView. Its drawable must be set
        // before the click closes the screen.
        val back = screen.findViewById<ImageView>(R.id.cl_top)
        assertNotNull(back.drawable)
        back.performClick()
        assertTrue(screen.isFinishing)
    }

    /** The driver has arrived with a wallet order; the customer scans the driver's code, a failed scan first. */
    @Test
    fun walletOrderConfirmedByScanningTheDriversCode() {
        val customer = Customer("12345678") // the seed customer who has money in the wallet
        val order = customer.order(pay = "wallet")
        server.acceptOrder(order)
        server.assignDriver(order, 501)
        server.arrive(order)
        // Granted before the screen opens, so no permission request stands between the confirm tap
        // and the scan intent checked below.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val screen = openOrder(order, driver = 501)
        val confirm = screen.findViewById<View>(R.id.tv_confirm_payment)
        assertEquals(View.VISIBLE, confirm.visibility)

        confirm.performClick()
        // Confirm starts the scanner for a result. The shadow returns that pending request, so a
        // result can be fed back to it.
        var scan = shadowOf(screen).nextStartedActivityForResult
        assertEquals("com.google.zxing.client.android.SCAN", scan.intent.action)
        // A cancelled scan with no data must show the scanning_failed message and leave the order
        // at arrived.
        shadowOf(screen).receiveResult(scan.intent, Activity.RESULT_CANCELED, null)
        assertEquals(app.getString(R.string.scanning_failed), errorShown())
        assertEquals("arrived", customer.detail(order)["status"].asString)

        confirm.performClick()
        scan = shadowOf(screen).nextStartedActivityForResult
        // A successful scan returns SCAN_RESULT as the order id in text form, e.g. "4021" for
        // order 4021, which is the driver's code that completes the order.
        shadowOf(screen).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", "$order"))
        waitFor { screen.isFinishing }
        val receipt = shadowOf(screen).nextStartedActivity
        assertEquals(RestaurantRecieptActivity::class.java.name, receipt.component!!.className)
        // The receipt receives the order as JSON under AppConstants.DATA. Parsing it with Gson
        // into a Reciept checks that it names this order.
        assertEquals("$order", Gson().fromJson(receipt.getStringExtra(AppConstants.DATA), Reciept::class.java).order_id)
        assertEquals("completed", customer.detail(order)["status"].asString)
        assertEquals("paid", customer.detail(order)["payment_status"].asString)
    }
}

/** Opens the order as Home does for a trip-finished or arrived push: ids saved, then a plain start. */
fun openOrder(order: Long, driver: Long = 0): UserDetailOrderDetailActivity {
    // commit() writes synchronously, so both ids are stored before the activity is built.
    prefs().edit().putString(AppConstants.ORDER_ID, "$order").putString(AppConstants.DRIVER_ID, "$driver").commit()
    val intent = Intent(RuntimeEnvironment.getApplication(), UserDetailOrderDetailActivity::class.java)
    val screen = Robolectric.buildActivity(UserDetailOrderDetailActivity::class.java, intent).setup().get()
    // The screen loads the order asynchronously. Returning only once userOrderDetailsNew is set
    // lets callers click at once.
    waitFor { screen.userOrderDetailsNew != null }
    return screen
}
