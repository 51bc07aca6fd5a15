package com.telvanex.user.ui.activity

import android.app.Dialog
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.core.app.NotificationCompat
import com.telvanex.user.R
import com.telvanex.user.data.network.responses.DummyResponse
import com.telvanex.user.data.network.responses.newRes.UserOrderDetailsNew
import com.telvanex.user.data.socket.SocketListener
import com.telvanex.user.ui.factory.MainViewModelFactory
import com.telvanex.user.ui.listener.CustomerDetailListener
import com.telvanex.user.ui.listener.LiveTrackingListener
import com.telvanex.user.ui.viewmodel.LiveTrackingViewModel
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.RefreshDataListenner
import com.google.android.gms.maps.OnMapReadyCallback
import java.util.ArrayList
import java.util.Timer
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

@Suppress("DEPRECATION")
class LiveTrackingActivity : BaseActivity(), OnMapReadyCallback,LiveTrackingListener,
        KodeinAware, CustomerDetailListener, SocketListener {

    private var dialog: Dialog? = null


    override val kodein: Kodein by kodein()
    private val factory by instance<MainViewModelFactory>()
    private var viewModel: LiveTrackingViewModel? = null
    private var timerTask: Timer? = null

    private var timer: CountDownTimer? = null


    fun showOrderCancelledDialog() {


        // The same Dialog is reused across calls. An open one is dismissed before its content is
        // set again and it is re-shown.
        if (dialog == null) {
            dialog = Dialog(this)
        } else {
            dialog!!.dismiss()
        }
        // On a fresh Dialog, the window feature has to be requested before setContentView.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setContentView(R.layout.dialog_cancel_order)
        if (dialog!!.window != null) {
            dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog!!.window!!.clearFlags(0)
            val wlp = dialog!!.window!!.attributes

            wlp.gravity = Gravity.CENTER

            wlp.flags = wlp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            wlp.dimAmount = 0.2f // set anything between 0 to 1
            dialog!!.window!!.attributes = wlp
        }

        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.findViewById<TextView>(R.id.tvOkayOrderCancel).setOnClickListener {
            dialog!!.dismiss()
            if (timer != null)
                timer!!.cancel()

            this.finish()
            val intent1 = Intent(this, UserOrderDetailActivityNew::class.java)
            intent1.putExtra(AppConstants.STATUS, mStatus)
            // CLEAR_TASK with NEW_TASK drops the existing back stack, so Back from the order
            // detail screen cannot return here.
            intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent1)
        }
        // Showing a dialog while the activity is finishing would fail with a bad window token. The
        // isShowing check avoids showing it twice.
        if (!isFinishing && dialog != null && !dialog!!.isShowing) {
            dialog!!.show()
        }
    }


    /**
     * A new non-cancelable dialog is built on each call. Only its two buttons close it.
     */
    private fun openRejectDialog() {

        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_cancel_order_alert)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.clearFlags(0)
            val wlp = dialog.window!!.attributes

            wlp.gravity = Gravity.CENTER

            wlp.flags = wlp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            wlp.dimAmount = 0.2f // set anything between 0 to 1
            dialog.window!!.attributes = wlp
        }

        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.findViewById<TextView>(R.id.tv_yes).setOnClickListener {
            // The dialog closes without waiting. The cancel result comes back through
            // onCancelOrder.
            viewModel?.cancelOrder()
            dialog.dismiss()
        }
        dialog.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dialog.dismiss()
        }

        if (!dialog.isShowing)
            dialog.show()

    }


    override fun onGetRestaurantOrderDetail(restaurantDetailData: UserOrderDetailsNew) {
    }

    /**
     * Both timers are stopped before finishing, so their callbacks cannot run against a finished
     * activity.
     */
    override fun onCancelOrder(cancelOrderResponse: DummyResponse) {

        if (timer != null)
            timer!!.cancel()

        if(timerTask != null)
            timerTask!!.cancel()

        finish()
    }

    override fun onConfirmPAyment() {
    }

    override fun onOrderCanceled() {
    }

    override fun onFailureMessage(message: String) {
    }

    override fun showErrorMessage(message: String) {
    }

    private fun showNotification(data: Map<String, String>) {

        // Notification channels and channel groups exist only from API 26. Creating one with an id
        // that already exists does not create a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel = NotificationChannel(CHANNELID, CHANNELID, importance)
            notificationChannel.enableLights(true)
            // notificationManager must be assigned before this method runs, or the !! throws.
            notificationManager!!.createNotificationChannel(notificationChannel)

            val channelGroups: MutableList<NotificationChannelGroup> = ArrayList()

            channelGroups.add(NotificationChannelGroup(CHANNELID, CHANNELID))
            notificationManager!!.createNotificationChannelGroups(channelGroups)
        }

        // notificationId must be present and numeric, or this throws. It is also the request code
        // of every PendingIntent below and the id passed to notify(), so a later notification with
        // the same id replaces this one.
        val notificationid = data["notificationId"]!!.toInt()
        val intent = Intent(this, HomeActivity::class.java)

        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra("notificationId", notificationid.toString() + "")
        intent.putExtra(KEY_TYPE, AppConstants.ORDER_ACCEPTED)
        // order_id, restaurant_id, title and message must all be in the data map, or the !! throws
        // a NullPointerException before anything is posted.
        intent.putExtra(KEY_ORDER_ID, data[KEY_ORDER_ID]!!)
        intent.putExtra(KEY_RESTAURANT_ID, data[KEY_RESTAURANT_ID]!!)
        intent.putExtra("title", data["title"]!!)
        intent.putExtra("message", data["message"]!!)
        intent.putExtra(AppConstants.COMING_FROM_CART_SCREEN, 1)

        val intent9 = Intent(this, HomeActivity::class.java)
        intent9.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent9.putExtra("notificationId", notificationid.toString() + "")
        intent9.putExtra(KEY_TYPE, AppConstants.ORDER_CANCELLED)
        intent9.putExtra(KEY_ORDER_ID, data[KEY_ORDER_ID]!!)
        intent9.putExtra(KEY_RESTAURANT_ID, data[KEY_RESTAURANT_ID]!!)
        intent9.putExtra("title", data["title"]!!)
        intent9.putExtra("message", data["message"]!!)
        intent9.putExtra(AppConstants.COMING_FROM_CART_SCREEN, 1)


        val pendingIntent1 = PendingIntent.getActivity(this, notificationid, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        val action =
                NotificationCompat.Action.Builder(android.R.drawable.sym_action_chat, "Accept Order", pendingIntent1)
                        .setAllowGeneratedReplies(true)
                        .build()

        val pendingIntent2 = PendingIntent.getActivity(this, notificationid, intent9, PendingIntent.FLAG_UPDATE_CURRENT)

        val action1 =
                NotificationCompat.Action.Builder(android.R.drawable.ic_menu_close_clear_cancel, "Reject  Order", pendingIntent2)
                        .setAllowGeneratedReplies(true)
                        .build()

        val pendingIntent = PendingIntent.getActivity(this, notificationid, intent, 0)

        val soundUri = Uri.parse("android.resource://" + packageName + "/" + R.raw.tone)

        // Below API 26 the priority, lights, vibration and sound set here take effect. From API 26
        // the channel's settings govern them.
        val mBuilder = NotificationCompat.Builder(this, CHANNELID)
                .setContentTitle(data["title"])
                .setContentText(data["message"])
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setAutoCancel(true)
                .setLights(Color.BLUE, 500, 500)
                .setVibrate(longArrayOf(500, 500, 500, 500, 500, 500, 500, 500, 500))
                .setSound(soundUri)
                .setSmallIcon(R.drawable.ic_notification_icon)
                .addAction(action1)
                .addAction(action)
                .build()
        notificationManager!!.notify(notificationid, mBuilder)
    }

    private var notificationManager: NotificationManager? = null
    val KEY_TYPE = "type"
    var KEY_ORDER_ID: String = "order_id"
    val KEY_RESTAURANT_ID = "restaurant_id"
    companion object {
        @JvmStatic
        lateinit var mRefreshData: RefreshDataListenner

        /**
         * The listener is held statically and outlives any instance. Reading mRefreshData before
         * this call throws UninitializedPropertyAccessException.
         */
        @JvmStatic
        fun onRefreshListener(listener: RefreshDataListenner) {
            mRefreshData = listener
        }
    }

    private var mStatus: String? = null

    private var CHANNELID: String? = null


}
