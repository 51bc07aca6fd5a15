package com.telvanex.user.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import com.telvanex.user.R
import com.telvanex.user.data.network.responses.newRes.UserOrderDetailsNew
import com.telvanex.user.data.socket.SocketListener
import com.telvanex.user.databinding.ActivityLiveTrackingBinding
import com.telvanex.user.ui.listener.CustomerDetailListener
import com.telvanex.user.ui.listener.LiveTrackingListener
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.getDateinMilliSeconds
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.PolyUtil
import java.util.ArrayList
import java.util.Timer
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein

// Order tracking screen: the countdown timer for the delivery estimate, the
// handling of the driver's distance and time, the status icons and title, and
// the drawing of the route polyline on the map.
class LiveTrackingActivity : BaseActivity(),
    OnMapReadyCallback,
    LiveTrackingListener,
    KodeinAware,
    CustomerDetailListener,
    SocketListener {

    override val kodein by kodein()

    var binding : ActivityLiveTrackingBinding? = null
    private var dashboardOrderData: UserOrderDetailsNew? = null
    private var driverDistanceTime: String = ""
    private lateinit var PATTERN_DOTTED:List<PatternItem>
    private var polyLIne: Polyline? =null
    var isLaunched=false
    private var timerTask: Timer? = null

    fun runCountDownTimer(totalTime: Int, diffMain: Long) {

        if (!this.isFinishing){
            var diffFinal = totalTime - diffMain
            // A zero or negative remainder becomes 1000 ms, so the countdown always runs at least
            // one tick.
            if (diffFinal < 1) diffFinal = 1000
            // Any running countdown is cancelled first so only one timer ticks at a time.
            if (timer != null) {
                timer?.cancel()
                timer = null
            }
            timer = object : CountDownTimer(diffFinal, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Keeps diffFinal in step with the time left, one second per tick.
                    diffFinal -= 1000
                }

                override fun onFinish() {
                }
            }
            if (!this.isFinishing) {
                timer?.cancel();
                timer!!.start();
            }
        }
    }
    var timer: CountDownTimer?=null
    var orderStatus: String =""
    override fun onGetDistanceTime(ditanceTime: String?) {
hideProgress()
        // Only the first estimate received while the order is started is used. After
        // driverDistanceTime is filled, later calls skip this block, so the countdown is not
        // restarted on every update.
        if (orderStatus == AppConstants.ORDER_STARTED && driverDistanceTime == "") {
            driverDistanceTime = ditanceTime!!
            val start_trip_at: Long = getDateinMilliSeconds(dashboardOrderData!!.start_trip_at!!)
            // The incoming value is read as whole seconds and converted to milliseconds. A null or
            // non-integer string throws here.
            val driverTimeInMili: Int = driverDistanceTime.toInt()*1000
            val currentTimeInMili: Long = System.currentTimeMillis()
            // Remaining time is the driver's estimate minus the time elapsed since the trip
            // started. For example, an estimate of 900 s gives 900000 ms; with 300000 ms elapsed,
            // 600000 ms remain.
            var diffStartTrip: Long = (driverTimeInMili - (currentTimeInMili - start_trip_at))
            Log.e("diffStartTrip","$diffStartTrip ==driverTimeInMili==$driverTimeInMili====$currentTimeInMili")
            // If the trip has already outrun the estimate, the countdown falls back to 600000 ms
            // instead of a negative value.
            if (diffStartTrip <= 0) diffStartTrip = 600000
            setButtonStatus(2)
            if (timerTask != null) {
                timerTask?.cancel()
                timerTask = null
            }
            if (timer != null) {
                timer?.cancel()
                timer = null
            }
            // runCountDownTimer subtracts the 1000 passed as diffMain, so 600000 starts a 599000
            // ms countdown.
            runCountDownTimer(diffStartTrip.toInt(), 1000)
            binding!!.tvCancels.visibility=View.INVISIBLE
        }

        // This runs whether or not the countdown block above ran, so delivered and completed
        // orders always show their final text.
        if (orderStatus == AppConstants.ORDER_DELIVERED) {
            binding!!.tvDestinationTime.text=getString(R.string.congratulations)
            binding!!.tvDestinationTime.visibility=View.VISIBLE
        } else if (orderStatus == AppConstants.ORDER_COMPLETED) {
            binding!!.tvDestinationTime.text=getString(R.string.completed)
            binding!!.tvDestinationTime.visibility=View.VISIBLE
        }
    }

    override fun onGetRestAndUserDistanceTime(ditanceTime: String?) {
        hideProgress()
    }

    /**
     * Status codes 0 to 6 each set the title and the four step icons. Any other value leaves the
     * screen unchanged.
     */
    private fun setButtonStatus(status: Int) {
        when (status) {
            0 -> {
                binding!!.tvMainTitle.text=getString(R.string.order_preparing_meal)
                binding!!.ivNotification.setImageResource(R.drawable.circle_notification)
                binding!!.ivCooking.setImageResource(R.drawable.ic_cooking_inactive)
                binding!!.ivTracking.setImageResource(R.drawable.ic_tracking_inactive)
                binding!!.ivHome.setImageResource(R.drawable.ic_home_inactive)
            }

            1 -> {
                binding!!.tvMainTitle.text=getString(R.string.order_preparing_meal)
                binding!!.ivNotification.setImageResource(R.drawable.circle_notification)
                binding!!.ivCooking.setImageResource(R.drawable.ic_cooking_filled)
                binding!!.ivTracking.setImageResource(R.drawable.ic_tracking_inactive)
                binding!!.ivHome.setImageResource(R.drawable.ic_home_inactive)
            }

            2 -> {
                binding!!.tvMainTitle.text=getString(R.string.on_delivered)
                binding!!.ivNotification.setImageResource(R.drawable.circle_notification)
                binding!!.ivCooking.setImageResource(R.drawable.ic_cooking_filled)
                binding!!.ivTracking.setImageResource(R.drawable.ic_tracking_active)
                binding!!.ivHome.setImageResource(R.drawable.ic_home_inactive)
            }
            3 -> {
                binding!!.tvMainTitle.text=getString(R.string.driver_arrived)
                binding!!.ivNotification.setImageResource(R.drawable.circle_notification)
                binding!!.ivCooking.setImageResource(R.drawable.ic_cooking_filled)
                binding!!.ivTracking.setImageResource(R.drawable.ic_tracking_active)
                binding!!.ivHome.setImageResource(R.drawable.ic_home_active)
                // Status 3 opens the order detail screen once, unless isLaunched is set.
                if (!isLaunched) {
                    val intent = Intent(this, UserOrderDetailActivityNew::class.java)
                    // The new task replaces the current back stack, so Back does not return to
                    // this screen.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    timer?.cancel()
                    finish()
                }
            }
            4 -> {
                binding!!.tvMainTitle.text=getString(R.string.driver_arrived)
                binding!!.ivNotification.setImageResource(R.drawable.circle_notification)
                binding!!.ivCooking.setImageResource(R.drawable.ic_cooking_filled)
                binding!!.ivTracking.setImageResource(R.drawable.ic_tracking_active)
                binding!!.ivHome.setImageResource(R.drawable.ic_home_active)
            }
            5 -> {
                binding!!.tvMainTitle.text=getString(R.string.ordering)
                binding!!.ivNotification.setImageResource(R.drawable.circle_notification)
                binding!!.ivCooking.setImageResource(R.drawable.ic_cooking_inactive)
                binding!!.ivTracking.setImageResource(R.drawable.ic_tracking_inactive)
                binding!!.ivHome.setImageResource(R.drawable.ic_home_inactive)
            }
            6 -> {
                binding!!.tvMainTitle.text=getString(R.string.about_delivery)
                binding!!.ivNotification.setImageResource(R.drawable.circle_notification)
                binding!!.ivCooking.setImageResource(R.drawable.ic_cooking_filled)
                binding!!.ivTracking.setImageResource(R.drawable.ic_tracking_active)
                binding!!.ivHome.setImageResource(R.drawable.ic_home_inactive)
            }
        }
    }

    lateinit var mMap: GoogleMap
    private var polyLineLIst: PolylineOptions = PolylineOptions()


    override fun onDrawPolyLine(points: String) {
        // The previous route is removed and the options are rebuilt, so each call shows only the
        // newest route instead of adding to the old one.
        polyLIne?.remove()
        polyLineLIst = PolylineOptions()

            // draw line after accept or driver assign and live status
            if (orderStatus == AppConstants.ORDER_ACCEPTED
                || orderStatus == AppConstants.ORDER_DRIVE_ASSIGNED
                || orderStatus == AppConstants.ORDER_STARTED
            ) {
                // points is an encoded polyline string. It is decoded into the LatLng list the map
                // draws.
                val list = PolyUtil.decode(points)
                val lines = ArrayList<LatLng>()
                lines.addAll(list)
                polyLineLIst.addAll(list)
                polyLineLIst.width(9f)
                polyLineLIst.color(Color.RED)
                // PATTERN_DOTTED and mMap are lateinit, so both must be set before the first route
                // arrives, or this call throws.
                polyLineLIst.pattern(PATTERN_DOTTED)
                polyLineLIst.geodesic(true)
                polyLIne = mMap.addPolyline(polyLineLIst)
            }

    }
}
