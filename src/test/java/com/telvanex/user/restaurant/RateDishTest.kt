/*
 * Checks that a dish the customer has received can be rated once. The order for dish 202 is
 * accepted, given a driver and completed on the test server. The rating dialog on the dish page
 * then posts 2 stars. The page starts again by itself, the server reports the dish as rated, and
 * on a fresh page the rating icon no longer opens the dialog.
 */
package com.telvanex.user.restaurant

import android.view.View
import com.telvanex.user.AppTestRunner
import com.telvanex.user.R
import com.telvanex.user.orders.Customer
import com.telvanex.user.ui.activity.SingleDishActivity
import com.telvanex.user.util.RatingBar
import com.telvanex.user.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class RateDishTest {

    @Test
    fun receivedDishIsRatedOnce() {
        val customer = Customer()
        val order = customer.order(202)
        // These steps run before the page opens, so the dish counts as received when the page
        // loads.
        AppTestRunner.server.run { acceptOrder(order); assignDriver(order, 0); complete(order) }

        val dish = open(SingleDishActivity::class.java, 2, 202)
        waitFor { text(dish.window.decorView, R.id.tv_dish_name) == "Pork Ribs" }
        dish.findViewById<View>(R.id.MyRating).performClick()
        val rate = ShadowDialog.getLatestDialog()
        rate.findViewById<RatingBar>(R.id.MyRating).rating = 2f
        rate.findViewById<View>(R.id.tv_confirm).performClick()
        // After a moment the page opens again by itself.
        val started = mutableListOf<String?>()
        // Each poll lets 200 ms pass, then drains every started intent and keeps its class name,
        // so the dish page is found even if other screens start before it.
        waitFor { pass(200); generateSequence { shadowOf(dish).nextStartedActivity }.forEach { started += it.component?.className }; SingleDishActivity::class.java.name in started }
        assertEquals("rated", customer.call("user/dashboard/single/dish", """{"id":202}""")["data"].asJsonObject["product"].asJsonObject["user_rated"].asString)

        // The page opened again shows the dish rated, and rating is no longer offered.
        val again = open(SingleDishActivity::class.java, 2, 202)
        waitFor { text(again.window.decorView, R.id.tv_dish_name) == "Pork Ribs" }
        // The first dialog is dismissed so the check below sees only dialogs from the new page;
        // any showing dialog with tv_skip counts as the rating dialog.
        rate.dismiss()
        again.findViewById<View>(R.id.MyRating).performClick()
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<View>(R.id.tv_skip) != null })
    }
}
