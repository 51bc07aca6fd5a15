/*
 * Checks the order detail screen opened as from the history list. The intent carries only the
 * IS_FROM_LIST flag; the order id comes from what Customer.order saved in preferences. openDetail
 * waits until both the restaurant name and at least one cart row are on screen. The tests then
 * compare the labels with fixed prices and with figures taken from the server's own order detail.
 */
package com.telvanex.user.orders

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.user.AppTestRunner
import com.telvanex.user.R
import com.telvanex.user.text
import com.telvanex.user.ui.activity.UserOrderDetailActivityNew
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.getTwoDecimalString
import com.telvanex.user.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class OrderDetailTest {

    private fun openDetail(): UserOrderDetailActivityNew {
        val intent = Intent(RuntimeEnvironment.getApplication(), UserOrderDetailActivityNew::class.java)
            .putExtra(AppConstants.IS_FROM_LIST, true)
        val detail = Robolectric.buildActivity(UserOrderDetailActivityNew::class.java, intent).setup().get()
        // The header and the cart list fill asynchronously. Waiting on both keeps the later
        // assertions from running against empty views.
        waitFor { text(detail, R.id.tv_restaurant_name).isNotEmpty() && detail.findViewById<RecyclerView>(R.id.rv_my_cart).childCount > 0 }
        return detail
    }

    /** A history row opens the order's detail (the history saved the order id). */
    @Test
    fun detailShowsTheOrder() {
        val customer = Customer()
        val order = customer.order(102)
        AppTestRunner.server.acceptOrder(order)
        val detail = openDetail()
        val shown = customer.detail(order)
        assertEquals("Mekong Noodle House", text(detail, R.id.tv_restaurant_name))
        // The order id label is the localized prefix joined directly to the number, with no space
        // between.
        assertEquals(detail.getString(R.string.order_id) + order, text(detail, R.id.tv_order_no))
        assertEquals(1, detail.findViewById<RecyclerView>(R.id.rv_my_cart).adapter!!.itemCount)
        // the dish's price struck beside its price after its own 10 % off
        val line = detail.findViewById<RecyclerView>(R.id.rv_my_cart).getChildAt(0)
        // Worked figures: 3.75 less 10 % is 3.375, which is shown as 3.38 on the line below.
        assertEquals("1 x  $3.75", line.findViewById<TextView>(R.id.tv_price_original).text.toString())
        assertEquals("1 x  $3.38", line.findViewById<TextView>(R.id.tv_price).text.toString())
        // The total is not hard-coded. It is taken from the server's TotalInclVat and formatted
        // with the app's own two-decimal helper, so it follows whatever VAT the server applies.
        assertEquals("$ " + getTwoDecimalString(shown["TotalInclVat"].asDouble), text(detail, R.id.tv_total_incl_tax))
        assertEquals("Monivong Blvd, 7 Makara, Phnom Penh", text(detail, R.id.tv_address))
        assertEquals(detail.getString(R.string.accepted), text(detail, R.id.order_status))
    }

    /** The coupon line shows the money the code took off (10 % of 2 x $3.75). */
    @Test
    fun couponLineShowsTheDiscountAmount() {
        Customer().order(102, 102, coupon = "WELCOME10")
        val detail = openDetail()
        // The coupon label is the localized coupon word, a space, then the code as it was applied.
        assertEquals(detail.getString(R.string.coupan) + " WELCOME10", text(detail, R.id.tv_promo_code))
        assertEquals("$ 0.75", text(detail, R.id.tv_promo_amount))
    }
}
