/*
 * Tracks one food order on a map for the customer. It polls the order details through the view
 * model every seven seconds, listens on socket channels named by the user and driver ids, and
 * redraws the screen from each order-detail result. onOrderDetailSuccess is the hub: the order
 * status string picks the step icons, timers, panels and markers, and the checkJ to checkO flags
 * make each status's setup run once per screen. Countdowns come from runCountDownTimer, the
 * arrival count-up from startTimer and the trip time from onGetDistanceTime. Delivered, cancelled
 * and completed statuses leave through another screen or a dialog, and onDestroy detaches the
 * sockets, the pending poll and both timers.
 */
package com.telvanex.user.ui.activity

import android.Manifest
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.location.Geocoder
import android.location.LocationManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.florent37.runtimepermission.kotlin.askPermission
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.maps.android.PolyUtil
import com.telvanex.restaurant.ui.adapters.CancelledItemDetailAdapter
import com.telvanex.user.AppApplication
import com.telvanex.user.R
import com.telvanex.user.data.db.entities.CartData
import com.telvanex.user.data.db.entities.User
import com.telvanex.user.data.network.requests.ClusterMarkers
import com.telvanex.user.data.network.responses.DummyResponse
import com.telvanex.user.data.network.responses.history.DriveId
import com.telvanex.user.data.network.responses.history.RestaurantWise
import com.telvanex.user.data.network.responses.newRes.MyCart
import com.telvanex.user.data.network.responses.newRes.UserOrderDetailsNew
import com.telvanex.user.data.socket.AppSocketListener
import com.telvanex.user.data.socket.SocketListener
import com.telvanex.user.databinding.ActivityLiveTrackingBinding
import com.telvanex.user.ui.adapter.CustomeOrderDetailAdapterNew
import com.telvanex.user.ui.adapter.RestaurantDetailAdapter
import com.telvanex.user.ui.factory.MainViewModelFactory
import com.telvanex.user.ui.listener.CustomerDetailListener
import com.telvanex.user.ui.listener.LiveTrackingListener
import com.telvanex.user.ui.viewmodel.LiveTrackingViewModel
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.RefreshDataListenner
import com.telvanex.user.util.callFromUtil
import com.telvanex.user.util.dialog_err
import com.telvanex.user.util.getDateinMilliSeconds
import com.telvanex.user.util.getDriverMarkerResourceFromView
import com.telvanex.user.util.getGlideProgress
import com.telvanex.user.util.getLocationMode
import com.telvanex.user.util.getMarkerBitmapFromView
import com.telvanex.user.util.getTwoDecimalString
import com.telvanex.user.util.getUserMarkerBitmapFromView
import com.telvanex.user.util.maputil.AnimationUtils
import com.telvanex.user.util.maputil.MapUtils
import com.telvanex.user.util.printLog
import com.telvanex.user.util.showAppErrorMessage
import kotlinx.android.synthetic.main.dialog_cancel_itrms_alert.*
import com.utsman.smartmarker.moveMarkerSmoothly
import io.socket.emitter.Emitter
import java.util.ArrayList
import java.util.Arrays
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.jvm.JvmStatic
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

/**
 * One instance serves as the map-ready callback, as the LiveTrackingListener stored in
 * viewModel.authListener, and as the active socket listener set in onCreate, so map, network and
 * socket results all arrive in the overrides below.
 */
class LiveTrackingActivity : BaseActivity(), OnMapReadyCallback, LiveTrackingListener, KodeinAware, CustomerDetailListener, SocketListener {
    private val APPTAG = LiveTrackingActivity::class.java.simpleName
    lateinit var binding: ActivityLiveTrackingBinding
    lateinit var viewModel: LiveTrackingViewModel
    override val kodein by closestKodein()
    private val factory: MainViewModelFactory by instance()
    private var city = ""
    private var district = ""
    private var state = ""
    private var pinCode = ""
    private var address = ""
    private var area = ""
    private var country = ""
    /**
     * Device coordinates from the last fused location, starting at the app defaults. The zoom
     * buttons and onResume center on them, and onRedirectToMap uses them as the start point.
     */
    private var latitude = AppConstants.DEFAULT_LATITUDE
    private var longitude = AppConstants.DEFAULT_LONGITUDE
    /**
     * Counts calls to checkCurrentLOcation. Odd values center on the driver when one is known and
     * even values on the device, so repeated taps on the current-location button alternate,
     * starting with the driver.
     */
    private var counterCenterMap = 1
    lateinit var mMap: GoogleMap
    private var completeAddress = ""
    /**
     * Current map zoom. onResume resets it to 16.5, the zoom buttons step it by 0.5 between
     * minZoomLEvel and maxZoomLevel, and the camera listener overwrites it with the live zoom.
     */
    private var zoomValue = 16.5f
    private var minZoomLEvel = 3.0f
    private var maxZoomLevel = 20.0f
    private var strAddress = ""
    private var currentPMage = 0
    private var mHandler: Handler? = null
    private var mRunnable: Runnable? = null
    private var mAudioManager: AudioManager? = null
    private var notificationManager: NotificationManager? = null
    /**
     * Holds the driver's coordinates from the order details, not the customer's. hitApi sends them
     * as the origin of the distance request and skips the request while they are 0.0.
     */
    private var deLiveryLatitude = 0.0
    private var dialog: Dialog? = null
    private var deliveryLongitude = 0.0
    private var userMarker: Marker? = null
    private var driverMarker: Marker? = null
    private var restaurantMarker: Marker? = null
    private var mMarkerOption: MarkerOptions? = null
    private var locationManage: LocationManager? = null
    var cookingTimePassedMilliseconds: Long = 0
    private var mRestaurantList: ArrayList<RestaurantWise> = ArrayList()
    private var UserName = ""
    private var driverNumber = ""
    var orderStatus = ""
    private var strPrivateKey = ""
    private var geocoder: Geocoder? = null
    private var userImage = ""
    private var resImage = ""
    /**
     * While true, onStarted shows the progress overlay. It starts true, and in this class it is
     * only ever set to true again, by the cancel button.
     */
    var isFirstTime = true
    var driverLatitude = 0.0
    var driverLongitude = 0.0
    /**
     * Restaurant markers added by onOrderDetailSuccess. Each is matched later by its snippet,
     * which holds the restaurant id as text.
     */
    private var markerList: ArrayList<Marker> = ArrayList()
    /**
     * Countdown created by runCountDownTimer. It is separate from timerTask, which drives the
     * one-second count-up for the arrived status.
     */
    var timer: CountDownTimer? = null
    /**
     * Driving time from the distance reply, as whole seconds in text. Empty means no reply has
     * been stored yet, and onGetDistanceTime fills it only once, for the started status.
     */
    var driverDistanceTime: String = ""
    /**
     * Becomes 1 the first time the arrived status is handled, so the count-up is seeded and
     * started only once.
     */
    private var countDownStart = 0
    private var polyLIne: Polyline? = null
    /**
     * Rebuilt for every route in onDrawPolyLine. polyLIne is the line last put on the map, and it
     * is removed before each redraw.
     */
    private var polyLineLIst: PolylineOptions = PolylineOptions()
    private val PATTERN_GAP_LENGTH_PX = 2f
    private val GAP: Gap = Gap(PATTERN_GAP_LENGTH_PX)
    private val DOT: Dot = Dot()
    /**
     * Draws the route as dots separated by 2-pixel gaps.
     */
    private val PATTERN_DOTTED: List<PatternItem> = Arrays.asList(DOT, GAP)
    private var timerTask: Timer? = null
    private var mOrderId = ""
    /**
     * Set once the delivered step has opened the order detail screen, so later polls do not open
     * it again.
     */
    var isLaunched = false
    /**
     * Null until the first onResume, so the first poll from onCreate still fetches. Between
     * onPause and onResume it is true, and polls skip the fetch but still post the next run.
     */
    var isInBackground: Boolean? = null
    /**
     * These names serve both as extra names on the notification intents and as keys read from the
     * notification data map in showNotification.
     */
    val KEY_TYPE = "key_type"
    var KEY_ORDER_ID = "key_order_id"
    val KEY_RESTAURANT_ID = "key_restaurant_id"
    private var KEY_TITLE = "key_title"
    /**
     * Each socket listener is one fixed object, so the instance given to addOnHandler is the same
     * one later passed to off to detach it.
     */
    private val onNewMessage: Emitter.Listener = NewMessageListener(this)
    private val onDiverArrived: Emitter.Listener = DriverArrivedListener(this)
    private val onDriverLOcation: Emitter.Listener = DriverLocationListener(this)
    private var retsaurantList: ArrayList<String> = ArrayList()
    private var locationRequest: LocationRequest? = null
    /**
     * Coordinates of the order's delivery address, copied from each order-detail result. They
     * place the user marker and are the destination of the distance request.
     */
    private var UserLAtitude = 0.0
    private var UserLongitude = 0.0
    /**
     * One-shot flags, one per status branch of onOrderDetailSuccess: checkJ for accepted or driver
     * assigned, checkL for dispatched, checkK for picked up, checkM for started and checkO for
     * pending. Each becomes 1 after its branch first runs and is never set back in this class, so
     * that branch's setup runs once per screen.
     */
    private var checkJ = 0
    private var checkK = 0
    private var checkL = 0
    private var checkM = 0
    private var checkO = 0
    /**
     * Makes onOrderDetailSuccess request the distance only on its first result. Later requests
     * come from checkCurrentLOcation and the started branch.
     */
    private var isOneTimeAPICall = false
    /**
     * While this is below 10, updateCarLocation keeps the camera on the animated marker.
     */
    var driverLocationCounter = 0
    var isLockforDriveLocationCall = false

    /**
     * True while markerList holds no markers. While it is true onOrderDetailSuccess adds
     * restaurant markers, and once it is false it only moves existing ones.
     */
    var listemplty = false

    private var mCartList: ArrayList<MyCart> = ArrayList()
    private var PROMO_CODE = 0.0
    private var PROMO_COUPON_TYPE = AppConstants.SINGLE
    private lateinit var mRestaurantAdapter: RestaurantDetailAdapter
    private var canCancelOrder = true
    /**
     * Read from the launch intent. When true, back starts a fresh HomeActivity task instead of
     * returning to the previous screen.
     */
    private var isCartToOpen = false
    private var promoDialog: Dialog? = null
    private var mFrom: String = ""
    /**
     * Latest order details, replaced at the start of every successful poll before anything reads
     * it.
     */
    var dashboardOrderData: UserOrderDetailsNew? = null
    /**
     * Sent as the STATUS extra when the cancelled dialog opens the order detail screen.
     */
    private var mStatus = "1"
    private var gson: Gson? = null
    private var finalCharge = 0.0
    private var discounted_price = 0.0
    private var delievery_fees = 0.0
    private var subtotal = 0.0
    private var vatCharge = 0.0
    private var coupanDiscount = 0.0
    private var coupaonDiscount = 0.0
    private var restLatitude = 0.0
    private var restLongitude = 0.0
    private var totalOrder = 0
    private var adapter: CancelledItemDetailAdapter? = null
    private lateinit var mMyCartAdapter: CustomeOrderDetailAdapterNew
    private var isExpanded = false
    /**
     * Index of the restaurant page last scrolled to or selected in the pager.
     */
    private var SELECTED_POSITION = 0

    /**
     * Seconds shown by the arrived count-up. It is seeded from the time since arrival and raised
     * by one each second on the timer thread.
     */
    private var elapsedTime: Long = 1L
    /**
     * Receives the timer thread's tick messages on the creating thread's looper. startTimer
     * replaces it with a handler that draws elapsedTime.
     */
    private var h2 = Handler(Looper.myLooper()!!)

    private var appInstance: AppApplication? = null
    /**
     * Serves as both the id and the name of the notification channel and of its group in
     * showNotification.
     */
    private var CHANNELID = "Reject"
    private var mapFragment: SupportMapFragment? = null


    /**
     * Wires the screen in order: system services and binding, the view model with this activity as
     * its listener, the async map, the location permission flow, the first poll, the buttons, the
     * bottom sheet and pager, the socket, and the cart list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appInstance = application as AppApplication
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        strPrivateKey = getString(R.string.google_map_key)
        locationManage = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_tracking)

        viewModel = ViewModelProviders.of(this,  factory)[LiveTrackingViewModel::class.java]
        viewModel.authListener = this
        binding.viewmodel = viewModel

        // Keeps the signed-in user's picture for the user marker. A null or empty picture leaves
        // userImage empty, and drawuserMarkerOnMap then falls back to the placeholder drawable.
        viewModel.getLoggedInUser().observe(this, {
            if (it != null && it.profile_picture!= null && it.profile_picture!!.isNotEmpty()){
                userImage =  it.profile_picture!!
            }
        })

        isCartToOpen = intent.getBooleanExtra("isCartToOpen", false)
        gson = Gson()
        geocoder = Geocoder(this, Locale.getDefault())
        // onMapReady fills mMap later; until then setMapCenter does nothing.
        mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment!!.getMapAsync(this)
        openLOcationPermissionDialog()
        // Starts the poll loop right away. The first fetch runs because isInBackground is still
        // null.
        hitApiUntilSuccess()

        // A failure here only leaves the audio manager or the shared player unset; the exception
        // is ignored.
        try {
            mAudioManager = (getSystemService(Context.AUDIO_SERVICE) as AudioManager)
            AppConstants.mediaLiveOrderPlayer = MediaPlayer.create(this, R.raw.driver_assigned)
        } catch (e: Exception) {

        }

        binding.ivCurrentLocation.setOnClickListener {
            openLOcationPermissionDialog()
        }

        // Steps by 0.5 from the current zoom: from 19.5 one tap gives 20.0, and taps stop once the
        // value reaches 20.0. Zoom out likewise stops at or below 3.0.
        binding.ivZoomIn.setOnClickListener {
            if (zoomValue < maxZoomLevel) {
                zoomValue += 0.5f
                setMapCenter(latitude, longitude)
            }
        }

        binding.ivZoomOut.setOnClickListener {
            if (zoomValue > minZoomLEvel) {
                zoomValue -= 0.5f
                setMapCenter(latitude, longitude)
            }
        }

        setViewPagerData()

        // The countdown is cancelled before leaving, so it does not keep ticking on a finishing
        // screen.
        binding.ivBack.setOnClickListener {
            if (timer!= null)
                timer!!.cancel()
            onBackPressed()
        }

        // isFirstTime is set so onStarted shows progress for this request. The screen closes when
        // onCancelOrder is called.
        binding.tvCancelOrder.setOnClickListener {
            isFirstTime = true
           viewModel.cancelOrder()
        }

        binding.ivCallCenter.setOnClickListener {
            callFunction("+15550100000")
        }

        binding.tvAutoCheckin.setOnClickListener {
            callFunction("+15550100000")
        }

        // driverNumber is the driver's country code plus mobile. Until an order result supplies
        // one, a tap shows an error instead of dialing.
        binding.ivCallDelivery.setOnClickListener {
            if (driverNumber.isNotEmpty())
                callFunction(driverNumber)
            else
                onFailure(getString(R.string.driver_number_not_available))
        }

        binding.tvCallDelivery.setOnClickListener {
            if (driverNumber.isNotEmpty())
                callFunction(driverNumber)
            else
                onFailure(getString(R.string.driver_number_not_available))
        }

        binding.tvCancels.setOnClickListener {
            openRejectDialog()
        }

        // This activity is made the active listener before the socket restarts, so
        // onSocketConnected runs here and attaches the channel listeners.
        AppSocketListener.instance!!.setActiveSocketListener(this)
        AppSocketListener.instance!!.restartSocket()
        // markerList is always empty at this point, so listemplty starts true and the first order
        // result adds the restaurant markers.
        if (markerList.isEmpty())
            listemplty = true

        setCartAdapter()
        // Each tap flips isExpanded and the arrow. Collapsing shows the number of items beyond the
        // first four (7 items show 3), and expanding hides that count.
        binding.rlMore.setOnClickListener {
            if (isExpanded){
                isExpanded = false
                binding.ivMore.setImageResource(R.drawable.arrow_downs)
                binding.tvCount.visibility = View.VISIBLE
                binding.tvCount.text = (mCartList!!.size - 4).toString()
            }
            else{
                isExpanded = true
                binding.tvCount.visibility = View.GONE
                binding.ivMore.setImageResource(R.drawable.arrow_down)
            }
            mMyCartAdapter.changeStatus(isExpanded)
        }
    }

    /**
     * zoomValue goes back to 16.5 and the map recenters on the device coordinates. Before
     * onMapReady the centering does nothing.
     */
    override fun onResume() {
        isInBackground = false
        super.onResume()
        zoomValue = 16.5f
        setMapCenter(latitude, longitude)
    }

    override fun onPause() {
        isInBackground = true
        super.onPause()
    }

    // Polls the order details every 7 seconds until the activity finishes (or HitApiUiRunnable finds no order or a cancelled one)
    fun hitApiUntilSuccess() {
        // Once the activity is finishing, no further run is posted.
        if (isFinishing)
            return

        // In the background only the fetch is skipped; the next run is still posted below.
        if (isInBackground != true && !isFinishing) {
            viewModel.getOrderDetail()
        }

        if (mRunnable == null) {
            // Each later poll also lets the next driver position through (HitApiUiRunnable).
            mRunnable = HitApiRunnable(this)
        }
        // The runnable and handler are created once and reused, so the removeCallbacks in
        // onDestroy removes the run posted here.
        if (mHandler == null) {
            mHandler = Handler(Looper.myLooper()!!)
        }
        // Each call posts one run 7000 ms ahead.
        mHandler!!.postDelayed(mRunnable!!, 7000)
    }

    // region cart Section


    private fun setCartAdapter() {
        // The adapter is created here in onCreate because setAllCartData fills it and the More row
        // toggles it, and both need it before the first order result arrives.
        mMyCartAdapter = CustomeOrderDetailAdapterNew(this, this)
        val linearLayoutManagaer = LinearLayoutManager(this)
        linearLayoutManagaer.orientation = RecyclerView.VERTICAL
        binding.rvMyCart.layoutManager = linearLayoutManagaer
        binding.rvMyCart.adapter = mMyCartAdapter
    }

    // endregion


    override fun onSocketConnected() {
        printLog(APPTAG, "onSocketConnected")


        // Each of the three listeners is detached and then reattached on its channel, named by the
        // socket constant, a hyphen and an id (user id 42 gives the constant followed by -42). A
        // repeated connect therefore leaves one registration per channel.
        AppSocketListener.instance!!.off(
            AppConstants.SOCKET_DRIVER_ARRIVED_TO_USER + "-" + viewModel!!.getUserID(),
            onDiverArrived
        )
        AppSocketListener.instance!!.addOnHandler(
            AppConstants.SOCKET_DRIVER_ARRIVED_TO_USER + "-" + viewModel!!.getUserID(),
            onDiverArrived
        )


        // Only logs. The driver channel below is named by the saved driver id, not by this field.
        if (dashboardOrderData?.driver_id != null) {
            Log.e("TESTX", "there is a driver id")
        }


        // The channel of the driver saved so far; onOrderDetailSuccess moves it to the order's driver.
        AppSocketListener.instance!!.off(
            AppConstants.SOCKET_DRIVER_LOCATION + "-" + viewModel!!.getDriverId(),
            onDriverLOcation
        )
        AppSocketListener.instance!!.addOnHandler(
            AppConstants.SOCKET_DRIVER_LOCATION + "-" + viewModel!!.getDriverId(),
            onDriverLOcation
        )

        AppSocketListener.instance!!.off(
            AppConstants.SOCKET_CURRENT_ORDER + "-" + viewModel!!.getUserID(),
            onNewMessage
        )
        AppSocketListener.instance!!.addOnHandler(
            AppConstants.SOCKET_CURRENT_ORDER + "-" + viewModel!!.getUserID(),
            onNewMessage
        )
    }

    /**
     * Connection errors, timeouts and disconnects are only logged. The seven-second poll keeps
     * running regardless.
     */
    override fun onSocketConnectionError() {
        printLog(APPTAG, "onSocketConnectionError")
    }

    override fun onSocketConnectionTimeOut() {
        printLog(APPTAG, "onSocketConnectionTimeOut")
    }

    override fun onSocketDisconnected() {
        printLog(APPTAG, "onSocketDisconnected")
    }


    /**
     * Parses a JSON array string into CartData items. The TypeToken keeps the element type for
     * Gson, and malformed JSON makes Gson throw.
     */
    fun fromString(value: String): ArrayList<CartData> {
        val listType = object : TypeToken<ArrayList<CartData>>() {}.type
        return Gson().fromJson(value, listType)
    }


    /**
     * Builds the reject/accept dialog with a transparent, centered window and a fresh adapter for
     * the rejected items. orderDetailDialog fills its text and buttons each time.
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

    /**
     * Shows the rejected-items dialog for an order. A non-empty list offers reject and accept, and
     * each button shows progress and calls the view model. An empty list turns the reject button
     * into a single Ok that rejects without progress and hides accept. The dialog cannot be
     * cancelled, so one of its buttons must be used.
     */
    internal fun orderDetailDialog(
        title: String,
        orderLIst: ArrayList<MyCart>,
        orderID: Long,
        restaurant_id: Long
    ) {

        // A call while the dialog is showing refreshes its contents and leaves it open.
        if (promoDialog == null || !promoDialog!!.isShowing) {
            // The dialog is also rebuilt when the adapter is missing, since initDialog creates
            // both together.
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
                // Shown only while the activity is alive; an exception from show is printed and
                // swallowed.
                if (promoDialog != null && !promoDialog!!.isShowing && (!isFinishing && !isDestroyed)) {
                    try {
                        promoDialog!!.show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } else {
            adapter?.setAppList(orderLIst)
            promoDialog!!.tv_cancel_item_message.text = title
        }
    }

    /**
     * Closes the dialog only if it is showing and the activity is not finishing. The Dialog object
     * is kept for reuse.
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

    /**
     * When permission is granted, a disabled GPS provider together with location mode off asks the
     * user to turn location on; otherwise the last known location is read. After a denial the user
     * is asked to accept again, and after a permanent denial the app settings screen opens.
     */
    private fun openLOcationPermissionDialog() {
        askPermission(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        ) {
            val state = getLocationMode(this@LiveTrackingActivity)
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
        val mFusedLocationClient = LocationServices.getFusedLocationProviderClient(
            this@LiveTrackingActivity
        )

        // lastLocation is null when the device has no cached fix. In that case nothing is updated
        // and no distance request is made.
        mFusedLocationClient.lastLocation
            .addOnSuccessListener { location ->
                if (location != null) {
                    printLog(
                        "location : ",
                        " lastLocation " + location.latitude + "\n  ->  " + location.longitude
                    )
                    latitude = (location.latitude)
                    longitude = (location.longitude)

                    // counterCenterMap starts at 1, so the first result centers on the driver if
                    // driverLatitude is known (otherwise the camera stays put), the second on the
                    // device, and so on.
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
     * The dialog cannot be cancelled, so the user must pick. OK opens the system location settings
     * and No only closes it; neither reads the location again here.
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
     * The socket listeners, the pending handler callback and both timers are released
     * before super.onDestroy().
     */
    override fun onDestroy() {

        // The driver channel is named with the id saved now. onOrderDetailSuccess saves a new id
        // before switching channels, so this matches the last driver channel attached.
        if (AppSocketListener.instance != null && onDriverLOcation != null) {
            AppSocketListener.instance!!.off(
                AppConstants.SOCKET_DRIVER_LOCATION + "-" + viewModel!!.getDriverId(),
                onDriverLOcation
            )
            AppSocketListener.instance!!.off(
                AppConstants.SOCKET_DRIVER_ARRIVED_TO_USER + "-" + viewModel!!.getUserID(),
                onDiverArrived
            )
            AppSocketListener.instance!!.off(
                AppConstants.SOCKET_CURRENT_ORDER + "-" + viewModel!!.getUserID(),
                onNewMessage
            )
        }
        // Stops socket callbacks from reaching this finishing instance.
        AppSocketListener.instance?.removeActiveSocketListener(this)
        if (mHandler != null && mRunnable != null) {
            mHandler!!.removeCallbacks(mRunnable!!)
        }
        if (timer != null) timer!!.cancel()
        if (timerTask != null) {
            timerTask!!.cancel()
        }
        super.onDestroy()
    }

    /**
     * finish() runs after either branch. When the screen was opened from the cart, HomeActivity
     * starts in a cleared task with COMING_FROM_CART_SCREEN set to 1, instead of going back to the
     * cart.
     */
    override fun onBackPressed() {
        if (isCartToOpen) {
            val intent = Intent(this, HomeActivity::class.java)
            intent.putExtra(AppConstants.COMING_FROM_CART_SCREEN, 1)
            intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        } else
            super.onBackPressed()

        finish()
    }

    /**
     * Sets up the bottom sheet with a 340 px peek and no hiding. The restaurant pager gets 15 px
     * page margins, 30/10 px padding so neighbouring pages peek in, and three off-screen pages
     * kept alive.
     */
    private fun setViewPagerData() {
        val llBottomSheet = binding!!.bottomSheet
        val sheetBehavior = BottomSheetBehavior.from(llBottomSheet)

        sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        sheetBehavior.peekHeight = 340

        sheetBehavior.setHideable(false)
        mRestaurantAdapter = RestaurantDetailAdapter(this, this)
        binding!!.viewpagerRestaurant.adapter = mRestaurantAdapter
        binding!!.viewpagerRestaurant.pageMargin = 15
        binding!!.viewpagerRestaurant.setPadding(30, 10, 30, 10)
        binding!!.viewpagerRestaurant.offscreenPageLimit = 3
        val pageOffset = 3f
        // Shifts neighbouring pages slightly toward the center
        val pageTransformer = ViewPager.PageTransformer { page, position ->
            page.translationX = -pageOffset * position
        }
        binding!!.viewpagerRestaurant.setPageTransformer(true, pageTransformer)
        setRestaurantData(orderStatus)
        // Scrolling and selecting both save the current page's restaurant id to preferences under
        // RESTAURANT_ID. The bounds check means an empty mRestaurantList, or an index past its
        // end, saves nothing.
        binding!!.viewpagerRestaurant.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                SELECTED_POSITION = position
                if (!mRestaurantList.isNullOrEmpty() && SELECTED_POSITION <= mRestaurantList.size - 1) {
                    viewModel!!.getPreference().saveStringValue(
                            AppConstants.RESTAURANT_ID,
                            mRestaurantList.get(SELECTED_POSITION).restaurant_id._id.toString()
                    )
                }

            }

            override fun onPageSelected(position: Int) {
                SELECTED_POSITION = position
                if (!mRestaurantList.isNullOrEmpty() && SELECTED_POSITION <= mRestaurantList.size - 1) {
                    viewModel!!.getPreference().saveStringValue(
                            AppConstants.RESTAURANT_ID,
                            mRestaurantList.get(SELECTED_POSITION).restaurant_id._id.toString()
                    )
                }

            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Hides the restaurant sheet while a driver is assigned or the delivery is under way
     * (assigned, picked up, dispatched, arrived, started). Every other status, including an empty
     * one, shows it.
     */
    private fun setRestaurantData(orderStatus: String) {
        if (orderStatus == AppConstants.ORDER_DRIVE_ASSIGNED || orderStatus == AppConstants.ORDER_PICKED_UP ||
                orderStatus == AppConstants.ORDER_DISPATCHED || orderStatus == "arrived" || orderStatus == AppConstants.ORDER_STARTED
        ) {
            binding!!.bottomSheet.visibility = View.GONE
        } else {
            binding!!.bottomSheet.visibility = View.VISIBLE

        }

    }

    /**
     * Skipped while finishing, so no error message is attached to a closing window. Otherwise it
     * also clears the progress shown by onStarted.
     */
    override fun onFailure(message: String) {
        if (!isFinishing) {
            hideProgress()
            showAppErrorMessage(message, this)
        }
    }

    /**
     * The start point is the device's last location. If Google Maps is not installed, the same URL
     * goes to any app that handles it, and if none does an error is shown.
     */
    override fun onRedirectToMap(destinationLatitude: Double, destinationLongitude: Double, restaurantName: String) {
        // Create a Uri from an intent string. Use the result to create an Intent.
        val gmmIntentUri = Uri.parse("http://maps.google.com/maps?saddr=" + latitude + "," + longitude + "(" + getString(R.string.current_location) + ")&daddr=" + destinationLatitude + "," + destinationLongitude + " (" + restaurantName + ")")

        // Create an Intent from gmmIntentUri. Set the action to ACTION_VIEW
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // Make the Intent explicit by setting the Google Maps package
        mapIntent.setPackage("com.google.android.apps.maps")

        // Attempt to start an activity that can handle the Intent
        try {
            startActivity(mapIntent)
        } catch (e: ActivityNotFoundException) {
            try {
                //If Google map app is not installed then it will open web browser using below code
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                startActivity(mapIntent)
            } catch (ex: ActivityNotFoundException) {
                val message = getString(R.string.please_install_map_application)
                onFailure(message)
            }
        }
    }

    /**
     * Progress appears only when isFirstTime is set and the activity is not finishing.
     */
    override fun onStarted() {
        if (isFirstTime)
            if (!isFinishing) {
                showProgress(true,17)
            }
    }

    /*
    Method to draw restaurant marker on map
    * */
    private fun drawRestaurantMarkerOnMap(latitude: Double, longitude: Double, imagePath: String?) {
        // Adds the restaurant marker once, from its image URL or the built-in restaurant drawable.
        // restaurantMarker is set only inside the Glide callback, so it stays null until the
        // bitmap loads; once set, later calls do nothing, even with new coordinates.
        val latLong = LatLng(latitude, longitude)
        if (restaurantMarker == null) {
            try {
                if (!imagePath.isNullOrEmpty()) {
                    Glide.with(this)
                            .asBitmap()
                            .load(imagePath)
                            .into(object : CustomTarget<Bitmap?>() {
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                                    mMarkerOption = MarkerOptions().position(latLong)
                                            .icon(
                                                    BitmapDescriptorFactory.fromBitmap(
                                                            getUserMarkerBitmapFromView(
                                                                    resource,
                                                                    this@LiveTrackingActivity,
                                                                    ""
                                                            )
                                                    )
                                            )
                                    restaurantMarker = mMap.addMarker(mMarkerOption)
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {}
                            })

                } else {
                    Glide.with(this)
                            .asBitmap()
                            .load(R.drawable.rest)
                            .into(object : CustomTarget<Bitmap?>() {
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                                    mMarkerOption = MarkerOptions().position(latLong)
                                            .icon(
                                                    BitmapDescriptorFactory.fromBitmap(
                                                            getUserMarkerBitmapFromView(
                                                                    resource,
                                                                    this@LiveTrackingActivity,
                                                                    ""
                                                            )
                                                    )
                                            )
                                    restaurantMarker = mMap.addMarker(mMarkerOption)
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {}
                            })
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /*
   Method to draw User Marker Bitmap
   * */
    private fun drawuserMarkerOnMap(latitude: Double, longitude: Double, imagePath: String?) {
        // The first call adds the user marker with the profile image or the placeholder drawable.
        // Once the marker exists, later calls slide it to the new coordinates through
        // updateCarLocation instead of adding another.
        val latLong = LatLng(latitude, longitude)
        if (userMarker == null) {
            try {
                if (!imagePath.isNullOrEmpty()) {
                    Glide.with(this)
                            .asBitmap()
                            .load(imagePath)
                            .into(object : CustomTarget<Bitmap?>() {
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                                    mMarkerOption = MarkerOptions().position(latLong)
                                            .icon(
                                                    BitmapDescriptorFactory.fromBitmap(
                                                            getUserMarkerBitmapFromView(
                                                                    resource,
                                                                    this@LiveTrackingActivity,
                                                                    ""
                                                            )
                                                    )
                                            )
                                    userMarker = mMap.addMarker(mMarkerOption)
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {}
                            })

                } else {
                    Glide.with(this)
                            .asBitmap()
                            .load(R.drawable.user_placeholder1)
                            .into(object : CustomTarget<Bitmap?>() {
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                                    mMarkerOption = MarkerOptions().position(latLong)
                                            .icon(
                                                    BitmapDescriptorFactory.fromBitmap(
                                                            getUserMarkerBitmapFromView(
                                                                    resource,
                                                                    this@LiveTrackingActivity,
                                                                    ""
                                                            )
                                                    )
                                            )
                                    userMarker = mMap.addMarker(mMarkerOption)
                                    }

                                override fun onLoadCleared(placeholder: Drawable?) {}
                            })
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } else {
            updateCarLocation(latLong, userMarker!!)
        }
    }

    /*
    Method to draw driver Bitmap
    * */
    fun drawDriverMarker(latitude: Double, longitude: Double) {
        // Adds the driver marker on the first call and afterwards glides it with
        // moveMarkerSmoothly, so each poll moves one marker rather than stacking new ones.
        val moveTo = LatLng(latitude, longitude)
        if (driverMarker == null) {
            driverMarker = mMap.addMarker(MarkerOptions()
                    .position(moveTo)
                    .icon(BitmapDescriptorFactory.fromBitmap(getDriverMarkerResourceFromView(this)))
            )
        } else {
            driverMarker!!.moveMarkerSmoothly(moveTo, false)
        }
    }

    /*
     method to animate cab Marker
    * */
    private fun updateCarLocation(latLng: LatLng?, movingCabMarker: Marker) {
        // Captures the start once. Each animator frame then places the marker on a straight blend
        // of start and target by the animated fraction: from (10.0, 20.0) to (14.0, 24.0) at
        // fraction 0.25 gives (11.0, 21.0). A null target or start leaves the marker where it is.
        val startPosition: LatLng? = movingCabMarker.position
        val valueAnimator: ValueAnimator = AnimationUtils.carAnimator()
        valueAnimator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { va: ValueAnimator ->
            if (latLng != null && startPosition != null) {
                val multiplier = va.animatedFraction
                val nextLocation = LatLng(
                        multiplier * latLng.latitude + (1 - multiplier) * startPosition.latitude,
                        multiplier * latLng.longitude + (1 - multiplier) * startPosition.longitude
                )
                movingCabMarker.position = nextLocation
                val rotation = MapUtils.getRotation(startPosition, nextLocation)
                if (!rotation.isNaN()) {
                }
                // Centers the marker icon on its position.
                movingCabMarker.setAnchor(.5f, .5f)
                // The camera follows the marker only while driverLocationCounter is below 10.
                if (driverLocationCounter < 10) {
                    zoomValue = 16.5F
                    setMapCenter(nextLocation.latitude, nextLocation.longitude)
                }
            }
        })
        valueAnimator.start()
    }

    /**
     * Requests driving distance and time from the driver's position (deLiveryLatitude,
     * deliveryLongitude) to the delivery address (UserLAtitude, UserLongitude), passing the map
     * key read from resources in onCreate.
     */
    private fun hitApi() {
        Log.e("HitAPI", "-----")
        // Any coordinate still at its unset value of zero skips the request.
        if (UserLAtitude != 0.0 && UserLongitude != 0.0 && deLiveryLatitude != 0.0 && deliveryLongitude != 0.0) {
            viewModel!!.getDistanceFromGoogle(
                    deLiveryLatitude,
                    deliveryLongitude,
                    UserLAtitude,
                    UserLongitude, strPrivateKey
            )
        }
    }

    /*
    Method to se zoom level for the map
    * */
    private fun setMapCenter(latitude: Double, longitude: Double) {
        // Uses zoomValue, so the zoom buttons and onResume take effect here. Before onMapReady the
        // lateinit map is unset and the call does nothing.
        if (this::mMap.isInitialized && mMap != null) {
            mMap.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                            LatLng(
                                    latitude,
                                    longitude
                            ),
                            zoomValue
                    )
            )
        }
    }
    /*
  on map ready call back
 * */
    override fun onMapReady(googleMap: GoogleMap) {
        // Stores the map for every later marker, camera and polyline call. The zoom bounds match
        // the ones the zoom buttons respect.
        mMap = googleMap

        mMap.mapType = GoogleMap.MAP_TYPE_TERRAIN
        mMap.setMaxZoomPreference(maxZoomLevel)
        mMap.setMinZoomPreference(minZoomLEvel)

        // Keeps zoomValue equal to the zoom the user pinched to, so the zoom buttons step from
        // there.
        mMap.setOnCameraChangeListener(object : GoogleMap.OnCameraChangeListener {
            override fun onCameraChange(p0: CameraPosition?) {
                zoomValue = p0!!.zoom
            }
        })
    }

    /**
     * Only clears progress; the user result is not used here.
     */
    override fun onSuccess(user: User) {
        hideProgress()
    }

    override fun onGetAddrssSuccess(addressRequest: User) {
        hideProgress()
    }


    /**
     * Handles each poll result in order. It saves the order, moves the driver socket channel if
     * the driver changed, reads coordinates and estimated times, and updates the pager. It then
     * runs the status branch, fills the driver panel and markers, makes the one-time distance
     * request and moves the user marker. Next come the leaving screens and dialogs, and last the
     * cart and price section.
     */
    override fun onOrderDetailSuccess(dashboardOrder: UserOrderDetailsNew) {
        if (dialog_err != null && dialog_err!!.isShowing) {
            dialog_err?.dismiss()
        }

        hideProgress()

        dashboardOrderData = dashboardOrder

        // created_at is required, since diff reads it with !!. diff is the time since the order
        // was placed; diff2 is the time since the driver reached the user, and 0 when that time is
        // missing.
        val orderDate = dashboardOrderData!!.created_at?.let { getDateinMilliSeconds(it) }

        val pickedUpTimeMillis =
            dashboardOrderData!!.arrive_to_user_location_at?.let { getDateinMilliSeconds(it) }
        val startTripTime =
            dashboardOrderData!!.start_trip_at?.let { getDateinMilliSeconds(it) }

        val currentTimeMillis = Date().time   // current time
        val diff = currentTimeMillis - orderDate!!
        val diff2 = currentTimeMillis - (pickedUpTimeMillis ?: currentTimeMillis)
        startTripTime
        mOrderId = dashboardOrderData!!._id.toString()
        orderStatus = dashboardOrderData!!.status.toString()

        // Delivery address coordinates. When either is null the previous values stay; they start
        // at 0.0, which keeps hitApi from sending a request.
        if (dashboardOrderData!!.delivery_address!!.latitude != null && dashboardOrderData!!.delivery_address!!.longitude != null) {
            UserLAtitude = dashboardOrderData!!.delivery_address!!.latitude!!
            UserLongitude = dashboardOrderData!!.delivery_address!!.longitude!!
        }

        if (dashboardOrderData!!.driver_id != null) {


            // The driver id is converted to Int and then to text so it compares with the string
            // saved in preferences.
            val driver_id = dashboardOrderData!!.driver_id?._id?.toInt().toString()

            // A driver assigned after the socket connected (or another order's driver saved before)
            if (driver_id != viewModel.getDriverId()) {
                // The location listener moves to the new driver's channel, and the id is saved
                // first, so onDestroy and the next connect use the same channel.
                AppSocketListener.instance!!.off(AppConstants.SOCKET_DRIVER_LOCATION + "-" + viewModel.getDriverId(), onDriverLOcation)
                viewModel?.getPreference()?.saveStringValue(AppConstants.DRIVER_ID, driver_id)
                AppSocketListener.instance!!.addOnHandler(AppConstants.SOCKET_DRIVER_LOCATION + "-" + driver_id, onDriverLOcation)
            }
            // The driver's own coordinates become the origin for hitApi.
            if (dashboardOrderData!!.driver_id!!.latitude != null &&
                dashboardOrderData!!.driver_id!!.longitude != null
            ) {
                deLiveryLatitude = dashboardOrderData!!.driver_id!!.latitude!!
                deliveryLongitude = dashboardOrderData!!.driver_id!!.longitude!!
            }
        }

        var restTime = 0
        var DeleveryTime = 0


        // A null or non-numeric est_cooking_time or est_delivery_time throws inside this block.
        // restTime keeps any value already parsed and DeleveryTime becomes 0, so a missing cooking
        // time leaves both at 0. The restaurant coordinates are read before the parsing and
        // survive the exception.
        try {


            if (dashboardOrderData!!.restaurantId!!.latitude != null
                && dashboardOrderData!!.restaurantId!!.longitude != null
            ) {
                restLatitude = dashboardOrderData!!.restaurantId!!.latitude!!
                restLongitude = dashboardOrderData!!.restaurantId!!.longitude!!
            }
            restTime = dashboardOrderData!!.est_cooking_time?.let { Integer.parseInt(it) }!!
            DeleveryTime = dashboardOrderData!!.est_delivery_time?.let { Integer.parseInt(it) }!!


        } catch (ex: Exception) {
            ex.printStackTrace()
            DeleveryTime = 0
        }


        // The pager always gets a single page, wrapping this order's restaurant.
        val restaurantWiseList: java.util.ArrayList<RestaurantWise> = java.util.ArrayList()

        val dummy = RestaurantWise()
        dummy.restaurant_id = dashboardOrderData!!.restaurantId!!
        restaurantWiseList.add(dummy)
        mRestaurantAdapter.updateList(restaurantWiseList)


        dashboardOrderData!!.status?.let { setRestaurantData(it) }
        if (dashboardOrderData!!.status != null) {
            orderStatus = dashboardOrderData!!.status.toString()
        }

        // The time chart is shown and the ordering loader hidden on every result. The pending
        // branch below shows the loader again.
        binding!!.llTimeChart.visibility = View.VISIBLE
        binding!!.llLoadinOrdering.visibility = View.GONE

        dashboardOrderData!!.status?.let { Log.e("--------------------", it) }


        getPreferences(Context.MODE_PRIVATE)
        // Accepted or driver assigned. The first time, the countdown runs for the cooking estimate
        // minus the time since updated_at: est_cooking_time 25 gives 1,500,000 ms, and an update
        // 600,000 ms ago leaves 900,000 ms. With no updated_at only 1000 ms is taken off. Later
        // polls only refresh the step icons.
        if (orderStatus == AppConstants.ORDER_ACCEPTED || orderStatus == AppConstants.ORDER_DRIVE_ASSIGNED) {


            if (checkJ == 0) {
                binding!!.nestedScrollOrderDetail.visibility = View.VISIBLE
                setButtonStatus(1)


                var totalTimeInMilis = restTime * 60000
                timer?.cancel()
                val updateAtMillis = dashboardOrderData?.updated_at?.let { getDateinMilliSeconds(it) }
                val remainingTime = if (updateAtMillis != null && updateAtMillis > 0) {
                    val elapsed = System.currentTimeMillis() - updateAtMillis
                    elapsed
                } else {
                    1000L
                }
                runCountDownTimer(totalTimeInMilis, remainingTime)
                binding!!.tvCancels.visibility = View.INVISIBLE

            } else {
                setButtonStatus(1)
            }
            checkJ = 1

        } else if (orderStatus == AppConstants.ORDER_DISPATCHED ||
            orderStatus == "arrived_to_restaurant"
        ) {

            // Dispatched or at the restaurant. The first time, the countdown runs for cooking plus
            // delivery minutes counted from order creation: 20 + 15 minutes is 2,100,000 ms, and
            // an order placed 1,800,000 ms ago leaves 300,000 ms. An older order hits the 1000 ms
            // floor in runCountDownTimer.
            if (checkL == 0) {
                setButtonStatus(1)


                binding!!.tvMainTitle.text = getString(R.string.about_delivery)
                binding!!.nestedScrollOrderDetail.visibility = View.VISIBLE
                val totalTimeInMilis = (restTime + DeleveryTime) * 60000
                timer?.cancel()
                runCountDownTimer(totalTimeInMilis, diff)
                binding!!.tvCancels.visibility = View.INVISIBLE

            }
            checkL = 1


        } else if (orderStatus == AppConstants.ORDER_PICKED_UP) {


            // Picked up. The order detail is hidden on every poll; the first time also moves to
            // step 6 and stops the countdown and hides its text.
            binding!!.nestedScrollOrderDetail.visibility = View.GONE
            if (checkK == 0) {
                setButtonStatus(6)
                binding!!.tvDestinationTime.visibility = View.GONE

                timer?.cancel()
            }

            checkK = 1
            binding!!.tvCancels.visibility = View.INVISIBLE
        } else if (orderStatus == AppConstants.ORDER_STARTED) {


            binding!!.nestedScrollOrderDetail.visibility = View.GONE

            // Keeps asking for the driving time until onGetDistanceTime has stored one; that reply
            // then starts the trip countdown.
            if (driverDistanceTime == "") {
                hitApi()
            }


            // On the first started result the step becomes 2 and both the count-up and the
            // countdown are stopped and cleared. This leaves room for the countdown that
            // onGetDistanceTime starts.
            if (checkM == 0) {
                setButtonStatus(2)
                timerTask?.cancel()
                timerTask = null
                timer?.cancel()
                timer = null
                binding!!.tvCancels.visibility = View.INVISIBLE
            }

            checkM = 1
        } else if (orderStatus == "arrived") {

            // Arrived. Once per screen, the count-up is seeded with the whole seconds since
            // arrive_to_user_location_at, with negative gaps counted as 0, and then started. For
            // example, an arrival 125,400 ms ago seeds 125, and the first tick shows 00:02:06.
            if (countDownStart == 0) {
                countDownStart = 1


                elapsedTime = TimeUnit.MILLISECONDS.toSeconds(
                    if (diff2 < 0) 0L else diff2
                )


                binding!!.nestedScrollOrderDetail.visibility = View.GONE
                startTimer()
                setButtonStatus(4)
                binding!!.tvCancels.visibility = View.INVISIBLE
            }


        } else if (orderStatus == AppConstants.ORDER_PICKED_UP ||
            orderStatus == AppConstants.ORDER_STARTED
        ) {


            binding!!.nestedScrollOrderDetail.visibility = View.GONE
            if (checkM == 0) {
                setButtonStatus(2)
                binding!!.tvCancels.visibility = View.INVISIBLE
            }

            checkM = 1
        } else if (orderStatus == AppConstants.ORDER_DELIVERED) {
            // Delivered: step 3 opens the order detail screen once and finishes this one.
            binding!!.nestedScrollOrderDetail.visibility = View.GONE
            setButtonStatus(3)
            binding!!.tvCancels.visibility = View.INVISIBLE
        } else if (orderStatus.equals(AppConstants.ORDER_PENDING)) {
            // Pending. The ordering loader and the cancel button show on every poll. The first
            // time also hides the time chart, shows the order detail and sets step 5.
            binding!!.llLoadinOrdering.visibility = View.VISIBLE
            if (checkO == 0) {
                binding!!.llTimeChart.visibility = View.GONE
                binding!!.nestedScrollOrderDetail.visibility = View.VISIBLE
                setButtonStatus(5)

            }

            checkO = 1
            binding!!.tvCancels.visibility = View.VISIBLE
        } else {
            // Any other status, including an empty one, falls back to step 0 with cancel still
            // offered.
            binding!!.nestedScrollOrderDetail.visibility = View.GONE
            setButtonStatus(0)
            binding!!.tvCancels.visibility = View.VISIBLE
        }

        // During pickup, dispatch, arrival and the trip, the sheet gives way to the driver panel
        // when a driver exists, and stays up when there is none. In all other statuses the sheet
        // is shown and the driver panel hidden. This runs after the status branch and overrides
        // what setRestaurantData set earlier.
        if (orderStatus == AppConstants.ORDER_PICKED_UP ||
            orderStatus == AppConstants.ORDER_DISPATCHED ||
            orderStatus == "arrived" || orderStatus == (AppConstants.ORDER_STARTED)
        ) {

            if (dashboardOrderData?.driver_id == null) {
                binding!!.bottomSheet.visibility = View.VISIBLE
                binding!!.llDriverDetail.visibility = View.GONE
            } else {
                binding!!.bottomSheet.visibility = View.GONE
                binding!!.llDriverDetail.visibility = View.VISIBLE
            }


        } else {
            binding!!.bottomSheet.visibility = View.VISIBLE
            binding!!.llDriverDetail.visibility = View.GONE
        }

        if (dashboardOrderData!!.driver_id != null) {

            if (dashboardOrderData!!.driver_id!!.profile_picture != null && dashboardOrderData!!.driver_id!!.profile_picture!!.length > 0) {


                try {
                    // The driver photo loads with a progress placeholder. A failed load shows
                    // user_placeholder, and a thrown exception is ignored.
                    Glide.with(this).load(dashboardOrderData!!.driver_id!!.profile_picture)
                        .placeholder(getGlideProgress(this))
                        .error(R.drawable.user_placeholder)
                        .into(binding!!.profileImage)
                } catch (ex: java.lang.Exception) {

                }

            }

            UserName = dashboardOrderData!!.driver_id!!.name
            binding!!.tvUserName.text = dashboardOrderData!!.driver_id!!.name.toString()
            // driverNumber is the country code plus mobile, used by both call buttons. A null
            // mobile keeps the last number.
            if (dashboardOrderData!!.driver_id!!.mobile != null) {
                driverNumber =
                    dashboardOrderData!!.driver_id!!.country_code + dashboardOrderData!!.driver_id!!.mobile
                binding!!.tvMobileNumber.text = driverNumber
            }


            // The driver marker is drawn only when both coordinates are set (not 0.0); otherwise no
            // marker is drawn for the driver.
            if (dashboardOrderData!!.driver_id!!.latitude != null && dashboardOrderData!!.driver_id!!.latitude!! != 0.0
                && dashboardOrderData!!.driver_id!!.longitude != null && dashboardOrderData!!.driver_id!!.longitude!! != 0.0
            ) {
                drawDriverMarker(
                    dashboardOrderData!!.driver_id!!.latitude!!,
                    dashboardOrderData!!.driver_id!!.longitude!!
                )
            }



            if (dashboardOrderData!!.driver_id!!.plate_no != null) {
                binding!!.tvPlateNumber.text =
                    getString(R.string.plate_number) + ": " + dashboardOrderData!!.driver_id!!.plate_no
            }
            if (dashboardOrderData!!.driver_id!!.vehicle_color != null) {
                binding!!.tvVehicleColor.text =
                    getString(R.string.vehicle_color) + ": " + dashboardOrderData!!.driver_id!!.vehicle_color
            }
            // A rating of 0 or less leaves the bar at its current value.
            if (dashboardOrderData!!.driver_id!!.avg_rating!! > 0) {
                binding!!.MyRating.rating = dashboardOrderData!!.driver_id!!.avg_rating!!
            }

        }
        val deliveryFee = dashboardOrder.deliveryFee
        val markerlist = java.util.ArrayList<ClusterMarkers>()
        // Cluster entry for the restaurant. Its title is the order distance with a km suffix, so
        // it is never empty and passes the title check in the loop below. Its id is the restaurant
        // id, later matched against marker snippets.
        val restaurantMarker = ClusterMarkers(
            dashboardOrderData!!.distance.toString() + " km",
            LatLng(
                dashboardOrderData!!.restaurantId?.latitude!!,
                dashboardOrderData!!.restaurantId?.longitude!!
            ),
            R.drawable.rest, dashboardOrderData!!.restaurantId?._id,
            dashboardOrderData!!.status
        )

        resImage = dashboardOrderData!!.restaurantId!!.image.toString();

        // Draws the image marker at the same spot. It is added only once, so a restaurant whose
        // coordinates change keeps its first position for this marker.
        drawRestaurantMarkerOnMap(restaurantMarker.latLng.latitude, restaurantMarker.latLng.longitude, resImage)
        markerlist.add(restaurantMarker)


        // For the driver-assigned status, the driver's coordinates are taken again only when both
        // are non-zero.
        if (orderStatus == AppConstants.ORDER_DRIVE_ASSIGNED) {
            if (dashboardOrderData!!.driver_id != null
                && dashboardOrderData!!.driver_id!!.latitude != null
                && dashboardOrderData!!.driver_id!!.latitude!! != 0.0
                && dashboardOrderData!!.driver_id!!.longitude != null
                && dashboardOrderData!!.driver_id!!.longitude!! != 0.0
            ) {
                deLiveryLatitude = dashboardOrderData!!.driver_id!!.latitude!!
                deliveryLongitude = dashboardOrderData!!.driver_id!!.longitude!!
            }
        }

        // The user entry has an empty title, so the loop below always skips it;
        // drawuserMarkerOnMap draws the user instead.
        val userMarker = ClusterMarkers(
            "",
            LatLng(latitude, longitude),
            R.drawable.map_location,
            0,
            ""
        )


        markerlist.add(userMarker)

        // listemplty turns false only on a result that arrives after markers were added. The first
        // result adds them while it is still true.
        if (listemplty && !markerList.isEmpty()) {
            listemplty = false
        }

        // For each titled entry, a picked-up order first removes the marker whose snippet equals
        // the restaurant id. Then either a new marker is added (while listemplty is true and the
        // trip has not started), or existing markers with that snippet move to the entry's
        // position.
        for (i in markerlist.indices) {
            if (markerlist[i].title.isEmpty())
                continue
            if (markerlist[i].status == AppConstants.ORDER_PICKED_UP) {
                for (j in markerList.indices) {
                    if (markerList[j].snippet == markerlist[i].id.toString()) {

                        markerList[j].remove()
                        markerList.removeAt(j)
                        break
                    }
                }
            }


            if (listemplty) {

                // In the started status nothing is added, so markerList stays empty, listemplty
                // stays true, and the add is tried again on later polls.
                if (orderStatus != AppConstants.ORDER_STARTED) {

                    val m = mMap.addMarker(
                        MarkerOptions().position(markerlist[i].latLng)
                            .snippet(markerlist[i].id.toString())
                            .icon(
                                BitmapDescriptorFactory.fromBitmap(
                                    getMarkerBitmapFromView(
                                        R.drawable.rest, this,
                                        markerlist[i].title
                                    )
                                )
                            )
                    )
                    markerList.add(m)
                }
            } else {
                for (j in markerList.indices) {


                    if (markerList[j].snippet.equals(markerlist[i].id.toString())) {
                        if (markerList[j].snippet.equals(markerlist[i].id.toString())) {
                            markerList[j].position = markerlist[i].latLng
                        }
                    }


                }
            }
        }

        // Runs on the first result only. The request needs both coordinate pairs, so if they are
        // still zero here this call sends nothing.
        if (!isOneTimeAPICall) {
            hitApi()
            isOneTimeAPICall = true
        }

        // User marker at the delivery address: created once, then animated to the address on each
        // poll.
        drawuserMarkerOnMap(UserLAtitude, UserLongitude, userImage)


        // isLaunched keeps the detail screen from opening a second time.
        if (orderStatus == AppConstants.ORDER_DELIVERED && !isLaunched) {

            startActivity(
                Intent(
                    this,
                    UserOrderDetailActivityNew::class.java
                ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            timer?.cancel()
            finish()
        }

        // The cancelled and completed dialogs are shown on every poll while that status holds. For
        // completed, a new dialog replaces the old one each time.
        if (orderStatus == AppConstants.CANCELLED) {


            showOrderCancelledDialog()

        }
        if (orderStatus == AppConstants.ORDER_COMPLETED) {


            initFinishDialog()

        }

        // Runs for every status, so the cart, the totals and the rejected-item check refresh on
        // every poll.
        setOrderDetailData(dashboardOrder)


    }

    /**
     * Fills the driver contact, the cart list, the price rows, and the restaurant name and
     * distance. Then, for a pending order whose cart has items rejected by the restaurant, it
     * opens orderDetailDialog.
     */
    private fun setOrderDetailData(data: UserOrderDetailsNew) {
        coupanDiscount = 0.00

        retsaurantList = ArrayList()
        if (data.promocodeDiscount != null) {
            if (data.promocodeDiscount!! > 0) {
                coupanDiscount = data.promocodeDiscount!!.toDouble()
            }
        }

        // With a driver the contact row is shown and filled; without one it is hidden.
        data.driver_id?.let {
            binding!!.llUserContact.visibility = View.VISIBLE
            setOrderUserData(it)
        } ?: run {
            binding!!.llUserContact.visibility = View.GONE
        }


        mCartList = ArrayList()

        // mCartList is rebuilt from scratch each time. Prices are filled only when the cart has
        // items, while setAllCartData also handles an empty cart.
        if (!data.myCart.isNullOrEmpty())
            mCartList!!.addAll(data.myCart!!)
        if (mCartList!!.isNotEmpty()) {
            setOrderAmount(data)
        }
        setAllCartData(data)

        // The labels are cleared first, so repeated polls do not stack name and distance views.
        binding!!.llRestaurantName.removeAllViews()

        var restName2 = ""

        restName2 = "" + data.restaurantId!!.restaurant_name

        val textView2 = TextView(this)
        textView2.text = restName2
        binding!!.llRestaurantName.addView(textView2)

        val textView1 = TextView(this)
        textView1.text = "Km " + data.distance
        binding!!.llRestaurantDistance.removeAllViews()
        binding!!.llRestaurantDistance.addView(textView1)


        if (retsaurantList!!.isNotEmpty()) {
            if (retsaurantList!!.size == 2)
                binding!!.view2.visibility = View.VISIBLE
            if (retsaurantList!!.size == 3) {
                binding!!.view2.visibility = View.VISIBLE
                binding!!.view3.visibility = View.VISIBLE
            }

        }
        // Only for a pending order. With 3 items of which 1 is rejected, count is 1 and the dialog
        // lists the whole cart with accept and reject. With all 3 rejected, it lists nothing and
        // offers only Ok. When several items are rejected, the message carries the reason of the
        // last one in cart order.
        if (dashboardOrderData?.status == "pending") {
            if (data.status == AppConstants.ORDER_ACCEPTED)
                return
            if (data.myCart?.size!! > 0) {
                val myCart = data.myCart!!
                if (myCart.any { it.status == "rejected by restaurant" }) {
                    var message = ""
                    val orderID = dashboardOrderData?._id
                    val restaurant_id = data.restaurantId?._id
                    var count = 0
                    for (cart in myCart) {
                        if (cart.status == "rejected by restaurant") {
                            count++
                            message = cart.reason.toString()
                        }
                    }
                    if (count == data.myCart?.size) {
                        message = "All item rejected by the restaurant #${orderID}"
                        orderID?.let { id ->
                            restaurant_id?.let { orderDetailDialog(message, ArrayList(), id.toLong(), it) }
                        }

                    } else {

                        message =
                            "Your food " + getString(R.string.has_been_rejected) + " " + getString(
                                R.string.due_to
                            ) + " " + message + ". \n" + getString(R.string.please_confirm_order_or_cancel)
                        orderID?.let { id ->
                            restaurant_id?.let { orderDetailDialog(message, ArrayList(myCart), id.toLong(), it) }
                        }
                    }


                }
            }

        }


    }

    /**
     * Closes the dialog and restarts this screen with its original intent, so the new instance
     * begins with fresh flags, timers and markers.
     */
    override fun onAcceptOrder(message: String) {
        promoDialog?.dismiss()
        hideProgress()
        dismiss()
        this.finish()
        startActivity(this.intent)
    }

    /**
     * Closes the dialog and leaves this screen without opening another.
     */
    override fun onRejectOrder(message: String) {
        hideProgress()
        dismiss()
        this.finish()
    }

    /**
     * More than four items shows the More row with the number beyond four (6 items show 2); four
     * or fewer hide it. A null isPromoCodeApplied is passed as false. An empty list hides the
     * whole cart section.
     */
    private fun setAllCartData(cartSummary: UserOrderDetailsNew?) {
        if (!mCartList.isNullOrEmpty()) {
            if (mCartList!!.size > 4) {
                binding!!.tvCount.text = (mCartList!!.size - 4).toString()
                binding!!.rlMore.visibility = View.VISIBLE
            } else {
                binding!!.rlMore.visibility = View.GONE
            }

            if (cartSummary != null) {
                // A null isPromoCodeApplied is passed to the adapter as false.
                mMyCartAdapter.setAppList(mCartList!!, cartSummary.isPromoCodeApplied ?: false)
            } else {
                mMyCartAdapter.setAppList(mCartList!!, false)
            }

            binding!!.rvMyCart.visibility = View.VISIBLE
            binding!!.rlCartItem.visibility = View.VISIBLE
        } else {
            binding!!.rvMyCart.visibility = View.GONE
            binding!!.rlCartItem.visibility = View.GONE
        }
    }





    /**
     * Fills the address, the promo row and the money rows. mData must be non-null with subTotal,
     * tax and totalInclVat set, since each is read with !!. Amounts go through getTwoDecimalString
     * after a dollar sign, while the delivery fee is shown as given.
     */
    private fun setOrderAmount(mData: UserOrderDetailsNew?){
        if (mData?.delivery_address != null){
            // The address must be non-null here; an empty address leaves the previous text.
            if (mData.delivery_address!!.address!!.isNotEmpty()){
                binding!!.tvUserAddress.text = mData.delivery_address!!.address.toString()
            }
        }
        // An applied promo shows its name and discount. The discount must then be set, since it is
        // read with !!.
        if (mData!!.isPromoCodeApplied == true) {
            binding!!.llPromoDiscount.visibility = View.VISIBLE
            binding!!.tvPromoCode.text =
                getString(R.string.coupan) + " " + mData.promoCodeName
            binding!!.tvPromoAmount.text =
                getString(R.string.currency_sign) + " " + getTwoDecimalString(
                    mData.promocodeDiscount!!
                )
        } else {
            binding!!.llPromoDiscount.visibility = View.GONE
        }


        binding!!.tvSubtotalAmount.text =
            "$ "+ getTwoDecimalString(mData.subTotal!!)
        if (mData.status.equals(AppConstants.CANCELLED)) {
            binding!!.tvDeliveryAmount.text =
                "$ " + mData.deliveryFee
            binding!!.tvVatAmount.text =
                "$ " + getTwoDecimalString(mData.tax!!)
            binding!!.tvTotalAmount.text =
                "$ " + getTwoDecimalString(mData.totalInclVat!!)
            binding!!.tvTotalPaymentAmount.text =
                "$ " + getTwoDecimalString(mData.totalInclVat!!)

        } else {

            binding!!.tvDeliveryAmount.text =
                "$ " + mData.deliveryFee
            binding!!.tvVatAmount.text =
                "$ " + getTwoDecimalString(mData.tax!!)
            binding!!.tvTotalAmount.text =
                "$ " + getTwoDecimalString(mData.totalInclVat!!)
            binding!!.tvTotalPaymentAmount.text =
                "$ " + getTwoDecimalString(mData.totalInclVat!!)

        }
    }

    private fun checkCanCancelOrder() {
        if (canCancelOrder) {
            binding!!.tvCancelOrder.visibility = View.VISIBLE
        } else {
            binding!!.tvCancelOrder.visibility = View.GONE
        }
    }



    /**
     * Builds the label as "name | email", or as just one of them when the other is empty. A driver
     * with no mobile clears the number text but leaves driverNumber as it was.
     */
    private fun setOrderUserData(user: DriveId?) {
        if (user != null) {

            var name =""
            if (!user.name.isNullOrEmpty()) {
                name += user.name!!
            }

            if (!user.email.isNullOrEmpty()) {
                name = if (name.isNotEmpty()) {
                    "$name | ${user.email}"
                } else {
                    user.email!!
                }
            }

            binding!!.tvName.text = name


            if (!user.mobile.isNullOrEmpty()) {
                driverNumber = user.country_code + user.mobile
                binding!!.tvContactNumber.text = driverNumber
            } else {
                binding!!.tvContactNumber.text = ""
            }
            if (!user.profile_picture.isNullOrEmpty()) {
                onLoadImage(user.profile_picture!!, binding!!.ivUserImage)
            }

        }
    }

    /**
     * Loads the image at the view's current measured size, with a progress placeholder and the
     * items drawable on error. Exceptions from Glide are only printed.
     */
    override fun onLoadImage(image: String, imageView: ImageView) {
        try {
            Glide.with(this@LiveTrackingActivity)
                .load(image)
                .override(imageView.width, imageView.height)
                .placeholder(getGlideProgress(this@LiveTrackingActivity))
                .error(R.drawable.items)
                .into(imageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

     /**
      * Replaces any current dialog with a new one that cannot be cancelled and offers only Ok,
      * which runs onBackPressed. It is called for each completed result, so every poll swaps in a
      * fresh dialog.
      */
     private fun initFinishDialog() {
        if (this.promoDialog != null && this.promoDialog!!.isShowing) {
            this.promoDialog!!.dismiss()
        }
        this.promoDialog = Dialog(this)
        this.promoDialog!!.setCancelable(false)
        this.promoDialog!!.setContentView(R.layout.dialog_cancel_itrms_alert)
        promoDialog!!.findViewById<TextView>(R.id.tv_cancel_order).visibility = View.INVISIBLE
        promoDialog!!.findViewById<TextView>(R.id.tv_confirm_order).text = "Ok"
        promoDialog!!.findViewById<TextView>(R.id.tv_cancel_item_message).text =
            "This order has been completed"
        promoDialog!!.findViewById<TextView>(R.id.tv_confirm_order).setOnClickListener(View.OnClickListener {
            onBackPressed()
        })
        if (this.promoDialog!!.window != null) {
            this.promoDialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            this.promoDialog!!.window!!.clearFlags(0)
            val lp = this.promoDialog!!.window!!.attributes
            lp.gravity = 17
            lp.flags = lp.flags or 2
            lp.dimAmount = 0.0f
            this.promoDialog!!.window!!.attributes = lp
        }

        if (this.promoDialog!!.isShowing) {
            this.promoDialog!!.dismiss()
        }
        this.promoDialog!!.show()
    }
    /**
     * Starts the arrived count-up and cancels any countdown first. A Timer raises elapsedTime each
     * second, starting with an immediate first tick, and posts a message that the handler on the
     * calling thread's looper turns into HH:MM:SS text. An existing timerTask is kept, so repeated
     * calls do not schedule twice.
     */
    private fun startTimer() {

        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
        // Created before scheduling, since the first tick fires immediately on the timer thread
        h2 = object : Handler(Looper.myLooper()!!) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                binding!!.tvDestinationTime.visibility =View.VISIBLE
               binding!!.tvDestinationTime.text = formatElapsedTime(elapsedTime)
            }
        }
        if (timerTask == null) {
            timerTask = Timer()
            timerTask!!.schedule(
                object : TimerTask() {
                    // Runs on the timer thread; the views are touched only through the handler
                    // message.
                    override fun run() {
                        elapsedTime += 1
                        h2.obtainMessage(1).sendToTarget()

                    }
                }, 0, 1000
            )
        }


    }
    /**
     * Splits seconds into hours, minutes and seconds, each zero-padded to two digits: 3725 gives
     * 01:02:05. Hours wrap at 24, so 90000 seconds shows 01:00:00. The format is built by
     * formatting a pattern with 2, which yields %02d.
     */
    fun formatElapsedTime(elapsedTime: Long): String {
        var elapsedTime = elapsedTime
        val formattedTime: String
        val seconds: Long = elapsedTime % 60
        elapsedTime /= 60
        val minutes: Long = elapsedTime % 60
        val hours: Long = (elapsedTime / 60) % 24
        formattedTime = String.format("%%0%dd", 2).format(seconds)
        return String.format("%%0%dd", 2).format(hours) + ":" + String.format(
            "%%0%dd",
            2
        ).format(
            minutes
        ) + ":" + formattedTime
    }



    /**
     * Replaces the countdown with one lasting totalTime minus diffMain milliseconds, with a floor
     * of 1000. For example, 900,000 and 300,000 give 600,000, while 300,000 and 900,000 give 1000.
     * The remaining time is held in a LongRef passed to LiveTrackingCountDownTimer with its
     * starting value. Nothing starts while the activity is finishing.
     */
    fun runCountDownTimer(totalTime: Int, diffMain: Long) {

        if (!this.isFinishing){
            val diffFinal = Ref.LongRef()
            diffFinal.element = totalTime - diffMain
            if (diffFinal.element < 1) diffFinal.element = 1000
            if (timer != null) {
                timer?.cancel()
                timer = null
            }
            timer = LiveTrackingCountDownTimer(this, diffFinal, 1000, diffFinal.element, 1000)
            if (!this.isFinishing) {
                timer?.cancel();
                timer!!.start();
            }
        }
    }
    /**
     * For the started status, stores the first driving time and counts down the rest of the trip.
     * 900 seconds is 900,000 ms, so a trip started 300,000 ms ago leaves 600,000 ms; an overdue
     * trip also gets 600,000 ms, and runCountDownTimer then takes 1000 off. ditanceTime must be
     * whole seconds and start_trip_at must be set. For delivered and completed, the time text
     * shows congratulations or completed instead.
     */
    override fun onGetDistanceTime(ditanceTime: String) {
hideProgress()
        if (orderStatus == AppConstants.ORDER_STARTED && driverDistanceTime == "") {
            driverDistanceTime = ditanceTime!!
            val start_trip_at: Long = getDateinMilliSeconds(dashboardOrderData!!.start_trip_at!!)
            val driverTimeInMili: Int = driverDistanceTime.toInt()*1000
            val currentTimeInMili: Long = System.currentTimeMillis()
            var diffStartTrip: Long = (driverTimeInMili - (currentTimeInMili - start_trip_at))
            Log.e("diffStartTrip","$diffStartTrip ==driverTimeInMili==$driverTimeInMili====$currentTimeInMili")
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
            runCountDownTimer(diffStartTrip.toInt(), 1000)
            binding!!.tvCancels.visibility=View.INVISIBLE
        }

        if (orderStatus == AppConstants.ORDER_DELIVERED) {
            binding!!.tvDestinationTime.text=getString(R.string.congratulations)
            binding!!.tvDestinationTime.visibility=View.VISIBLE
        } else if (orderStatus == AppConstants.ORDER_COMPLETED) {
            binding!!.tvDestinationTime.text=getString(R.string.completed)
            binding!!.tvDestinationTime.visibility=View.VISIBLE
        }
    }

    /**
     * Only clears progress; the value is not shown.
     */
    override fun onGetRestAndUserDistanceTime(ditanceTime: String) {
        hideProgress()
    }

    /**
     * Sets the title and four step icons for a stage number. Stages 0 and 5 leave the three later
     * steps inactive, 1 fills cooking, 6 and 2 add tracking, and 3 and 4 add home. Stage 3 also
     * opens the order detail screen in a new cleared task, stops the countdown and finishes, once
     * per screen through isLaunched.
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
                if (!isLaunched) {
                    isLaunched = true
                    val intent = Intent(this, UserOrderDetailActivityNew::class.java)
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



    /**
     * Replaces the route. The old line is always removed, and a new one is drawn only for
     * accepted, driver assigned and started, so other statuses leave the map without a route.
     * points is an encoded polyline string that PolyUtil decodes.
     */
    override fun onDrawPolyLine(points: String) {
        polyLIne?.remove()
        polyLineLIst = PolylineOptions()

            // draw line after accept or driver assign and live status
            if (orderStatus == AppConstants.ORDER_ACCEPTED
                || orderStatus == AppConstants.ORDER_DRIVE_ASSIGNED
                || orderStatus == AppConstants.ORDER_STARTED
            ) {
                // The decoded points go into fresh options styled red, 9 px wide, dotted and
                // geodesic.
                val list = PolyUtil.decode(points)
                val lines = ArrayList<LatLng>()
                lines.addAll(list)
                polyLineLIst.addAll(list)
                polyLineLIst.width(9f)
                polyLineLIst.color(Color.RED)
                // mMap is lateinit, so it must be set before the first route arrives, or this call
                // throws.
                polyLineLIst.pattern(PATTERN_DOTTED)
                polyLineLIst.geodesic(true)
                polyLIne = mMap.addPolyline(polyLineLIst)
            }

    }


    /**
     * Reuses one dialog field: the first call creates the dialog, and later calls dismiss and
     * reconfigure it. Okay stops the countdown, finishes this screen, and opens the order detail
     * screen in a cleared task with mStatus as STATUS.
     */
    fun showOrderCancelledDialog() {


        if (dialog == null) {
            dialog = Dialog(this)
        } else {
            dialog!!.dismiss()
        }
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
            intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent1)
        }
        if (!isFinishing && dialog != null && !dialog!!.isShowing) {
            dialog!!.show()
        }
    }


    /**
     * Asks for confirmation in a fresh dialog that cannot be cancelled. Yes asks the view model to
     * cancel, and the screen closes when onCancelOrder is called; No only closes the dialog.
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
     * Stops both timers and leaves the screen when the cancel result arrives.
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

    /**
     * Posts a high-priority notification with Reject and Accept actions that open HomeActivity
     * with the order and restaurant ids, title and message. The data map must hold a numeric
     * notificationId and every key read with !!, or this throws. On Android O and later, the
     * channel and group named by CHANNELID are created first; creating them again with the same id
     * is allowed.
     */
    fun showNotification(data: Map<String, String>) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel = NotificationChannel(CHANNELID, CHANNELID, importance)
            notificationChannel.enableLights(true)
            notificationManager!!.createNotificationChannel(notificationChannel)

            val channelGroups: MutableList<NotificationChannelGroup> = ArrayList()

            channelGroups.add(NotificationChannelGroup(CHANNELID, CHANNELID))
            notificationManager!!.createNotificationChannelGroups(channelGroups)
        }

        val notificationid = data["notificationId"]!!.toInt()
        val intent = Intent(this, HomeActivity::class.java)

        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra("notificationId", notificationid.toString() + "")
        intent.putExtra(KEY_TYPE, AppConstants.ORDER_ACCEPTED)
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
        intent9.action = AppConstants.ORDER_CANCELLED


        // Both actions use notificationId as their request code. The reject intent differs by its
        // action, so the two PendingIntents stay separate, and FLAG_UPDATE_CURRENT refreshes their
        // extras.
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
        // Posting with the same id replaces an earlier notification that has that id.
        notificationManager!!.notify(notificationid, mBuilder)
    }

    /**
     * This is shared by every instance of the activity. Only the last listener passed to
     * onRefreshListener is kept, until that listener's screen ends.
     */
    companion object {
        @JvmStatic
        var mRefreshData: RefreshDataListenner? = null

        /**
         * Replaces any stored listener. JvmStatic exposes this function and the field as static
         * members to Java callers.
         */
        @JvmStatic
        fun onRefreshListener(listener: RefreshDataListenner) {
            mRefreshData = listener
        }

    }

}
