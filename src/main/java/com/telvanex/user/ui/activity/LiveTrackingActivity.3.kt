package com.telvanex.user.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.os.CountDownTimer
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.github.florent37.runtimepermission.kotlin.askPermission
import com.telvanex.restaurant.ui.adapters.CancelledItemDetailAdapter
import com.telvanex.user.R
import com.telvanex.user.data.db.entities.CartData
import com.telvanex.user.data.network.responses.newRes.MyCart
import com.telvanex.user.data.network.responses.newRes.UserOrderDetailsNew
import com.telvanex.user.data.socket.AppSocketListener
import com.telvanex.user.data.socket.SocketListener
import com.telvanex.user.ui.listener.CustomerDetailListener
import com.telvanex.user.ui.listener.LiveTrackingListener
import com.telvanex.user.ui.viewmodel.LiveTrackingViewModel
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.callFromUtil
import com.telvanex.user.util.getLocationMode
import com.telvanex.user.util.printLog
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.socket.emitter.Emitter
import java.util.Timer
import kotlinx.android.synthetic.main.dialog_cancel_itrms_alert.*
import org.kodein.di.KodeinAware

class LiveTrackingActivity : BaseActivity(), OnMapReadyCallback,
    LiveTrackingListener, KodeinAware, CustomerDetailListener, SocketListener {


    var timer: CountDownTimer? = null
    /**
     * 0.0 is treated as "no driver position received yet" when choosing where to centre the map.
     */
    var driverLatitude = 0.0
    var driverLongitude = 0.0
    var isLockforDriveLocationCall: Boolean = false
    private val APPTAG = LiveTrackingActivity::class.java.simpleName
    private var promoDialog: Dialog? = null
    private var adapter: CancelledItemDetailAdapter? = null
    var viewModel: LiveTrackingViewModel? = null
    private var latitude = AppConstants.DEFAULT_LATITUDE
    private var longitude = AppConstants.DEFAULT_LONGITUDE
    private var locationManage: LocationManager? = null
    /**
     * Starts at 1 so the first location fix centres the map on the driver rather than the user.
     */
    private var counterCenterMap = 1
    private lateinit var onNewMessage: Emitter.Listener
    private lateinit var onDiverArrived: Emitter.Listener
    private lateinit var onDriverLOcation: Emitter.Listener

    private var dashboardOrderData: UserOrderDetailsNew? = null

    private var timerTask: Timer? = null
    var driverLocationCounter = 0
    private var mHandler: Handler? = null
    private var mRunnable: Runnable? = null

    override fun onSocketConnected() {
        printLog(APPTAG, "onSocketConnected")


        // Each listener is removed before it is added, so a reconnect, which runs this method
        // again, never leaves the same handler registered twice on one channel.
        AppSocketListener.instance!!.off(
            AppConstants.SOCKET_DRIVER_ARRIVED_TO_USER + "-" + viewModel!!.userID,
            onDiverArrived
        )
        AppSocketListener.instance!!.addOnHandler(
            AppConstants.SOCKET_DRIVER_ARRIVED_TO_USER + "-" + viewModel!!.userID,
            onDiverArrived
        )


        if (dashboardOrderData?.driver_id != null) {
            Log.e("TESTX", "there is a driver id")
        }


        // The channel name is built from driverId as it is when the socket connects. A later
        // driverId change is only picked up on the next connect.
        AppSocketListener.instance!!.off(
            AppConstants.SOCKET_DRIVER_LOCATION + "-" + viewModel!!.driverId,
            onDriverLOcation
        )
        AppSocketListener.instance!!.addOnHandler(
            AppConstants.SOCKET_DRIVER_LOCATION + "-" + viewModel!!.driverId,
            onDriverLOcation
        )

        AppSocketListener.instance!!.off(
            AppConstants.SOCKET_CURRENT_ORDER + "-" + viewModel!!.userID,
            onNewMessage
        )
        AppSocketListener.instance!!.addOnHandler(
            AppConstants.SOCKET_CURRENT_ORDER + "-" + viewModel!!.userID,
            onNewMessage
        )
    }

    override fun onSocketConnectionError() {
        printLog(APPTAG, "onSocketConnectionError")
    }

    override fun onSocketConnectionTimeOut() {
        printLog(APPTAG, "onSocketConnectionTimeOut")
    }

    override fun onSocketDisconnected() {
        printLog(APPTAG, "onSocketDisconnected")
    }


    fun fromString(value: String): ArrayList<CartData> {
        // A TypeToken keeps the element type at runtime, which Gson needs to build CartData items
        // rather than maps.
        val listType = object : TypeToken<ArrayList<CartData>>() {}.type
        return Gson().fromJson(value, listType)
    }


    /**
     * Not cancelable, so the dialog closes only through its buttons or dismiss(). FLAG_DIM_BEHIND
     * is set with dimAmount 0, so nothing behind it is darkened.
     */
    fun initDialog() {
        promoDialog = Dialog(this)
        promoDialog!!.setCancelable(false)
        promoDialog!!.setContentView(R.layout.dialog_cancel_itrms_alert)
        if (promoDialog!!.getWindow() != null) {
            promoDialog!!.getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)
            promoDialog!!.getWindow()!!.clearFlags(0)
            val wlp = promoDialog!!.getWindow()!!.getAttributes()
            wlp.gravity = Gravity.CENTER
            wlp.flags = wlp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            wlp.dimAmount = 0.0f
            promoDialog!!.getWindow()!!.setAttributes(wlp)
        }

        adapter = CancelledItemDetailAdapter(this)
        promoDialog!!.rv_items.adapter = adapter

    }

    internal fun orderDetailDialog(
        title: String,
        orderLIst: ArrayList<MyCart>,
        orderID: Long,
        restaurant_id: Long
    ) {

        // A call while the dialog is showing closes it instead of refreshing its contents.
        if (!promoDialog!!.isShowing) {
            if (promoDialog == null || adapter == null) {
                initDialog()
            }
            if (adapter != null) {
                this.adapter!!.setAppList(orderLIst)
                promoDialog!!.tv_cancel_item_message.text = title
                promoDialog!!.tv_cancel_order.setOnClickListener {
                    showProgress(true, 17)
                    viewModel!!.onRejectOrder(restaurant_id, orderID)
                }
                promoDialog!!.tv_confirm_order.setOnClickListener {
                    showProgress(true, 17)
                    viewModel!!.onAcceptOrder(restaurant_id, orderID)
                }
                // With no items there is a single "Ok" button. Its listener replaces the one set
                // above, so it rejects the order without showing progress.
                if (orderLIst.size == 0) {
                    promoDialog!!.tv_cancel_order.text = "Ok"
                    promoDialog!!.tv_confirm_order.visibility = View.INVISIBLE
                    promoDialog!!.tv_cancel_order.setOnClickListener {
                        viewModel!!.onRejectOrder(restaurant_id, orderID)
                    }
                }
                if (promoDialog != null) {
                    if (promoDialog!!.isShowing) {
                        promoDialog!!.dismiss()
                    }
                }
                if (promoDialog != null && !promoDialog!!.isShowing && (!isFinishing || !isDestroyed)) {
                    // show() can throw when the activity window is gone, and the failure is only
                    // logged.
                    try {
                        promoDialog!!.show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } else {
            promoDialog!!.dismiss()
        }
    }

    /**
     * The dismiss is skipped while the activity is finishing.
     */
    fun dismiss() {
        if (promoDialog != null) {
            if (promoDialog!!.isShowing && !isFinishing) {
                promoDialog!!.dismiss()
            }
        }
    }


    override fun callFunction(s: String) {

        callFromUtil(this, s)
    }

    private fun openLOcationPermissionDialog() {
        askPermission(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        ) {
            val state = getLocationMode(this@LiveTrackingActivity)
            // The GPS prompt appears only when the GPS provider is off and location mode is off as
            // well. Otherwise the last known location is read.
            if (!locationManage!!.isProviderEnabled(LocationManager.GPS_PROVIDER) && state == Settings.Secure.LOCATION_MODE_OFF) {
                buildAlertMessageNoGps()
            } else {
                checkCurrentLOcation()
            }
        }.onDeclined { e ->
            if (e.hasDenied()) {
                //the list of denied permissions
                for (denied in e.denied) {
                }
                AlertDialog.Builder(this@LiveTrackingActivity)
                    .setMessage(getString(R.string.please_accept_our_permission))
                    .setPositiveButton(android.R.string.yes) { _, _ ->
                        e.askAgain()
                    }
                    .setNegativeButton(android.R.string.no) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }
            // A permission denied for good cannot be asked again in-app, so the user is sent to
            // the app's system settings.
            if (e.hasForeverDenied()) {
                //the list of forever denied permissions, user has check 'never ask again'
                for (denied in e.foreverDenied) {
                    // you need to open setting manually if you really need it
                }
                e.goToSettings()
            }
        }
    }

    // lastLocation
    @SuppressLint("MissingPermission")
    private fun checkCurrentLOcation() {
        // Only reached from the permission-granted callback, which is why the MissingPermission
        // lint is suppressed.
        val mFusedLocationClient = LocationServices.getFusedLocationProviderClient(
            this@LiveTrackingActivity
        )

        // lastLocation is null when no fix is cached. Then the stored position is kept, the map is
        // not moved and hitApi is not called.
        mFusedLocationClient.lastLocation
            .addOnSuccessListener { location ->
                if (location != null) {
                    printLog(
                        "location : ",
                        " lastLocation " + location.latitude + "\n  ->  " + location.longitude
                    )
                    latitude = (location.latitude)
                    longitude = (location.longitude)

                    // Centring alternates by call count: odd counts centre on the driver, even
                    // counts on the user. Starting at 1, calls 1, 3 and 5 follow the driver and
                    // calls 2 and 4 the user. An odd call is skipped while driverLatitude is still
                    // 0.0.
                    if (counterCenterMap % 2 == 0) {
                        setMapCenter(latitude, longitude)
                    } else {
                        if (driverLatitude != 0.0) {
                            setMapCenter(driverLatitude, driverLongitude)
                        }
                    }
                    counterCenterMap++

                    hitApi()
                } else {
                    printLog("location : ", " lastLocation not found")
                }

            }

    }


    /**
     * Not cancelable: OK opens the system location settings, and No closes the prompt without
     * retrying.
     */
    private fun buildAlertMessageNoGps() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.gps_is_off))
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok,
                DialogInterface.OnClickListener { dialog, id ->
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                })
            .setNegativeButton(android.R.string.no) { dialog, _ ->
                dialog.cancel()
            }
        val alert = builder.create()
        alert.setCancelable(false)
        alert.show()
    }


    /**
     * The driver-location listener, the pending handler callback and both timers are released
     * before super.onDestroy().
     */
    override fun onDestroy() {

        if (AppSocketListener.instance != null && onDriverLOcation != null) {
            AppSocketListener.instance!!.off(
                AppConstants.SOCKET_DRIVER_LOCATION + "-" + viewModel!!.driverId,
                onDriverLOcation
            )
        }
        if (mHandler != null && mRunnable != null) {
            mHandler!!.removeCallbacks(mRunnable!!)
        }
        if (timer != null) timer!!.cancel()
        if (timerTask != null) {
            timerTask!!.cancel()
        }
        super.onDestroy()
    }
}
