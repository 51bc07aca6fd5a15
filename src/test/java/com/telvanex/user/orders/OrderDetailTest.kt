package com.telvanex.user.orders

import android.content.Intent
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

    /** J37: a history row opens the order's detail (the history saved the order id). */
    @Test
    fun detailShowsTheOrder() {
        val customer = Customer()
        val order = customer.order(102)
        AppTestRunner.server.acceptOrder(order)
        val intent = Intent(RuntimeEnvironment.getApplication(), UserOrderDetailActivityNew::class.java)
            .putExtra(AppConstants.IS_FROM_LIST, true)
        val detail = Robolectric.buildActivity(UserOrderDetailActivityNew::class.java, intent).setup().get()
        waitFor { text(detail, R.id.tv_restaurant_name).isNotEmpty() }
        val shown = customer.detail(order)
        assertEquals("Mekong Noodle House", text(detail, R.id.tv_restaurant_name))
        assertEquals(detail.getString(R.string.order_id) + order, text(detail, R.id.tv_order_no))
        assertEquals(1, detail.findViewById<RecyclerView>(R.id.rv_my_cart).adapter!!.itemCount)
        assertEquals("$ " + getTwoDecimalString(shown["TotalInclVat"].asDouble), text(detail, R.id.tv_total_incl_tax))
        assertEquals("Monivong Blvd, 7 Makara, Phnom Penh", text(detail, R.id.tv_address))
        assertEquals(detail.getString(R.string.accepted), text(detail, R.id.order_status))
    }
}
