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
        println("PROBE map=" + (try { a.mMap; "yes " + a.mMap } catch (e: Throwable) { "no " + e }))
        AppTestRunner.server.assignDriver(order, 501)
        pass(8)
        waitFor { a.dashboardOrderData?.status == "driver_assigned" }
        println("PROBE title=" + text(a, R.id.tv_main_title) + " driver=" + text(a, R.id.tv_user_name))
        AppTestRunner.server.setOrderStatus(order, "started")
        pass(8)
        waitFor { a.dashboardOrderData?.status == "started" }
        pass(1)
        waitFor { a.driverDistanceTime.isNotEmpty() }
        println("PROBE title=" + text(a, R.id.tv_main_title) + " time=" + text(a, R.id.tv_destination_time) + " dd=" + a.driverDistanceTime)
        waitFor { listening("get_driver_location-501") }
        AppTestRunner.server.moveDriver(501, 11.566, 104.910)
        waitFor { a.driverLatitude == 11.566 }
        println("PROBE driver moved " + a.driverLatitude)
        AppTestRunner.server.arrive(order)
        waitFor { a.isFinishing }
        println("PROBE next=" + org.robolectric.Shadows.shadowOf(a).nextStartedActivity)
    }
}
