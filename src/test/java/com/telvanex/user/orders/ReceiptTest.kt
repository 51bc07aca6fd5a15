/*
 * Tests the receipt that follows a completed order whose driver has not been rated. Each test gets
 * a fresh customer and order from the field initialisers. openReceipt completes the order on the
 * server and opens the order screen with the driver id from the server's detail. It then builds
 * the receipt from the same intent that screen started. The first test lets the countdown bring up
 * the rating dialog; the second opens the dialog with the next button and checks that a zero
 * rating is refused.
 */
package com.telvanex.user.orders

import android.view.View
import android.widget.EditText
import com.telvanex.user.AppTestRunner
import com.telvanex.user.R
import com.telvanex.user.text
import com.telvanex.user.ui.activity.HomeActivity
import com.telvanex.user.ui.activity.RestaurantRecieptActivity
import com.telvanex.user.util.RatingBar
import com.telvanex.user.util.getActualDateTimeWithDay
import com.telvanex.user.util.getTwoDecimalString
import com.telvanex.user.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class ReceiptTest {
    private val app = RuntimeEnvironment.getApplication()
    private val customer = Customer()
    /**
     * Placed during construction, before any test body runs. It relies on customer being
     * initialised on the line above.
     */
    private val order = customer.order()

    /** The order is delivered and its driver not rated yet: its order screen hands on to the receipt. */
    private fun openReceipt(): RestaurantRecieptActivity {
        val server = AppTestRunner.server
        server.acceptOrder(order)
        server.assignDriver(order, 502)
        server.complete(order)
        // The driver id is read back from the server's order detail rather than reusing the value
        // given to assignDriver.
        val screen = openOrder(order, customer.detail(order)["driver_id"].asJsonObject["_id"].asLong)
        val receipt = shadowOf(screen).nextStartedActivity
        assertEquals(RestaurantRecieptActivity::class.java.name, receipt.component!!.className)
        // Building from the captured intent keeps any extras the order screen put on it.
        return Robolectric.buildActivity(RestaurantRecieptActivity::class.java, receipt).setup().get()
    }

    /** The receipt shows the order, counts down, then asks for the driver's rating, which is sent; Home follows. */
    @Test
    fun receiptThenRatingTheDriver() {
        val receipt = openReceipt()
        assertEquals(app.getString(R.string.order_id) + order, text(receipt, R.id.tv_order_id))
        assertEquals("$ " + getTwoDecimalString(customer.detail(order)["TotalInclVat"].asDouble), text(receipt, R.id.tv_total_payment_amount))
        // the order's date and its number of items
        assertEquals(app.getString(R.string.date) + " : " + getActualDateTimeWithDay(customer.detail(order)["created_at"].asString), text(receipt, R.id.tv_date))
        assertEquals("1", text(receipt, R.id.tv_total_order))
        // Sixteen seconds of main-looper time let the receipt's countdown run out, after which the
        // rating dialog is the latest dialog.
        pass(16)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<RatingBar>(R.id.MyRating).rating = 4f
        dialog.findViewById<EditText>(R.id.et_comment).setText("Quick and friendly")
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        waitFor { receipt.isFinishing }
        assertEquals(HomeActivity::class.java.name, shadowOf(receipt).nextStartedActivity.component!!.className)
        // A sent rating turns the server's rate_driver to "1", whatever the stars. The other test
        // expects "0" while nothing has been sent.
        assertEquals("1", customer.detail(order)["rate_driver"].asString)
    }

    @Test
    fun aRatingOfZeroIsNotSent() {
        val receipt = openReceipt()
        // tv_next opens the rating dialog without waiting for the countdown.
        receipt.findViewById<View>(R.id.tv_next).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals(app.getString(R.string.minimum_rating_should_be_one), errorShown())
        // With the rating left at zero, the error is shown and the dialog stays open.
        assertTrue(dialog.isShowing)
        assertEquals("0", customer.detail(order)["rate_driver"].asString)
    }
}
