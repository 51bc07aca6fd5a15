package com.telvanex.user.orders

import android.content.Intent
import com.telvanex.user.AppTestRunner
import com.telvanex.user.R
import com.telvanex.user.ui.activity.LiveTrackingActivity
import com.telvanex.user.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class ZzProbeTest {
    @Test
    fun probe() {
        val c = Customer()
        val order = c.order()
        val app = RuntimeEnvironment.getApplication()
        val a = Robolectric.buildActivity(LiveTrackingActivity::class.java, Intent(app, LiveTrackingActivity::class.java).putExtra("isCartToOpen", true)).setup().get()
        println("PROBE title=" + text(a, R.id.tv_main_title))
        waitFor { text(a, R.id.tv_main_title).isNotEmpty() }
        println("PROBE title=" + text(a, R.id.tv_main_title) + " dash=" + a.dashboardOrderData?.status)
        AppTestRunner.server.acceptOrder(order)
        pass(8)
        waitFor { a.dashboardOrderData?.status == "accepted" }
        println("PROBE title=" + text(a, R.id.tv_main_title) + " dash=" + a.dashboardOrderData?.status)
    }
}
