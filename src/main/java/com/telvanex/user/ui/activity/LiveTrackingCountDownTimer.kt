/*
 * Drives the delivery-time countdown on the live-tracking screen. Each tick writes the time left
 * into the activity, formats it as minutes and seconds, and swaps the title once remainingTime is
 * nearly spent. On finish, orders that are still in progress restart the cycle through
 * runCountDownTimer(0, 0), while other orders get the time label hidden. The ticks decrement the
 * shared remainingTime, so its value depends on the interval the caller passes.
 */
package com.telvanex.user.ui.activity

import android.os.CountDownTimer
import android.util.Log
import android.view.View

import com.telvanex.user.R
import com.telvanex.user.util.AppConstants

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

/**
 * Countdown for the live-tracking screen, started by runCountDownTimer. remainingTime is shared
 * with it by reference and counts down one second per tick.
 */
internal class LiveTrackingCountDownTimer(private val activity: LiveTrackingActivity, private val remainingTime:Ref.LongRef, private val secondTimer:Long, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

    /**
     * remainingTime drops by a fixed 1000 per tick, whatever countDownInterval is, so it tracks
     * seconds only when the interval is one second.
     */
    override fun onTick(millisUntilFinished: Long) {
        // Keeps remainingTime in step with the time left, one second per tick.
        remainingTime.element -= 1000
        activity.cookingTimePassedMilliseconds = millisUntilFinished
        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)

        // The remainder is cut down by days, hours, minutes and seconds. For example, 125000 ms
        // gives 0 days, 0 hours, 2 minutes and 5 seconds. Only minutes and seconds reach the
        // label, so anything over an hour does not show.
        var diff = millisUntilFinished
        val secondsInMilli: Long = 1000
        val minutesInMilli = secondsInMilli * 60
        val hoursInMilli = minutesInMilli * 60
        val daysInMilli = hoursInMilli * 24

        val elapsedDays = diff / daysInMilli
        diff = diff % daysInMilli

        val elapsedHours = diff / hoursInMilli
        diff = diff % hoursInMilli

        val elapsedMinutes = diff / minutesInMilli
        diff = diff % minutesInMilli

        val elapsedSeconds = diff / secondsInMilli
        var minutesStr = elapsedMinutes.toString()
        var secondsStr = elapsedSeconds.toString()

        // Pads to two digits, so 5 seconds becomes "05" and the label reads "02m 05s".
        if (minutesStr.length == 1) {
            minutesStr = "0$minutesStr"
        }
        if (secondsStr.length == 1) {
            secondsStr = "0$secondsStr"
        }
        Log.e("Time", "$minutesStr" + "m " + secondsStr + "s")
        // Views are touched only while the activity is not finishing.
        if (!activity.isFinishing) {
            activity.binding!!.tvDestinationTime.text = "$minutesStr" + "m " + secondsStr + "s"
            activity.binding!!.tvDestinationTime.visibility = View.VISIBLE
            // At one second or less, the label shows "--". The title then depends on the order
            // status: ORDER_STARTED shows on_delivery and any other status shows about_delivery.
            if (remainingTime.element <= 1000) {
                activity.binding!!.tvDestinationTime.text = "--"
                if (AppConstants.ORDER_STARTED == activity.dashboardOrderData?.status!!) {
                    if(activity.binding!=null) {
                        activity.binding!!.tvMainTitle.text = activity.getString(R.string.on_delivery)
                    }
                } else {
                    activity.binding!!.tvMainTitle.text = activity.getString(R.string.about_delivery)
                }

            }
        }
    }

    override fun onFinish() {
        if (!activity.isFinishing) {

            // cancel() is wrapped so that a null timer, which throws here, does not stop the
            // status handling below.
            try {
                activity.timer!!.cancel()
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            // Accepted, driver-assigned, picked-up and dispatched orders all restart through
            // runCountDownTimer(0, 0).
            if (activity.orderStatus == AppConstants.ORDER_ACCEPTED || activity.orderStatus == AppConstants.ORDER_DRIVE_ASSIGNED) {
                if (activity.timer != null) {
                    activity.timer!!.cancel()
                }
                activity.runCountDownTimer(0, 0)
            } else if (activity.orderStatus == AppConstants.ORDER_PICKED_UP || activity.orderStatus == AppConstants.ORDER_DISPATCHED) {
                if (activity.timer != null) {
                    activity.timer!!.cancel()
                }
                activity.runCountDownTimer(0, 0)
            } else {
                activity.binding!!.tvDestinationTime.text = "\$00m \$00s"
                activity.binding!!.tvDestinationTime.visibility = View.GONE
            }
        }
    }


}
