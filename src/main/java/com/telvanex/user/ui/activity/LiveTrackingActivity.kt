package com.telvanex.user.ui.activity

import android.app.Dialog
import android.app.NotificationManager
import android.location.Geocoder
import android.location.LocationManager
import android.media.AudioManager
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import com.telvanex.restaurant.ui.adapters.CancelledItemDetailAdapter
import com.telvanex.user.AppApplication
import com.telvanex.user.data.network.responses.history.RestaurantWise
import com.telvanex.user.data.network.responses.newRes.MyCart
import com.telvanex.user.data.network.responses.newRes.UserOrderDetailsNew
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
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.gson.Gson
import io.socket.emitter.Emitter
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import java.util.ArrayList
import java.util.Arrays
import java.util.Timer
import kotlin.jvm.JvmStatic

/**
 * Screen that tracks a live order on a Google map. It receives the map, socket, tracking and
 * customer-detail callbacks itself.
 */
class LiveTrackingActivity : BaseActivity(), OnMapReadyCallback, LiveTrackingListener, KodeinAware, CustomerDetailListener, SocketListener {
    private val APPTAG = LiveTrackingActivity::class.java.simpleName
    lateinit var binding: ActivityLiveTrackingBinding
    lateinit var viewModel: LiveTrackingViewModel
    /**
     * Resolved from the nearest Kodein container in the context chain. The factory below is looked
     * up on first read, so it cannot be used before the activity has a context.
     */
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
     * The map falls back to these default coordinates until a real location is stored.
     */
    private var latitude = AppConstants.DEFAULT_LATITUDE
    private var longitude = AppConstants.DEFAULT_LONGITUDE
    private var counterCenterMap = 1
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so map calls
     * must wait for the map to be set.
     */
    lateinit var mMap: GoogleMap
    private var completeAddress = ""
    /**
     * The starting zoom of 16.5 lies inside the 3.0 to 20.0 range held below.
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
    var isFirstTime = true
    var driverLatitude = 0.0
    var driverLongitude = 0.0
    private var markerList: ArrayList<Marker> = ArrayList()
    var timer: CountDownTimer? = null
    var driverDistanceTime: String = ""
    private var countDownStart = 0
    private var polyLIne: Polyline? = null
    private var polyLineLIst: PolylineOptions = PolylineOptions()
    private val PATTERN_GAP_LENGTH_PX = 2f
    private val GAP: Gap = Gap(PATTERN_GAP_LENGTH_PX)
    private val DOT: Dot = Dot()
    /**
     * Repeats one dot followed by a 2 px gap, which draws a dotted line. Arrays.asList returns a
     * fixed-size list, so items cannot be added or removed.
     */
    private val PATTERN_DOTTED: List<PatternItem> = Arrays.asList(DOT, GAP)
    private var timerTask: Timer? = null
    private var mOrderId = ""
    var isLaunched = false
    private var isInBackground: Boolean? = false
    val KEY_TYPE = "key_type"
    var KEY_ORDER_ID = "key_order_id"
    val KEY_RESTAURANT_ID = "key_restaurant_id"
    private var KEY_TITLE = "key_title"
    /**
     * Each listener gets this activity while it is still being built. Fields declared further down
     * are not yet set when these constructors run.
     */
    private val onNewMessage: Emitter.Listener = NewMessageListener(this)
    private val onDiverArrived: Emitter.Listener = DiverArrivedListener(this)
    private val onDriverLOcation: Emitter.Listener = DriverLocationListener(this)
    private var retsaurantList: ArrayList<String> = ArrayList()
    private var locationRequest: LocationRequest? = null
    private var UserLAtitude = 0.0
    private var UserLongitude = 0.0
    private var checkJ = 0
    private var checkK = 0
    private var checkL = 0
    private var checkM = 0
    private var checkO = 0
    private var isOneTimeAPICall = false
    private var driverLocationCounter = 0
    private var isLockforDriveLocationCall = false

    var listemplty = false

    private var mCartList: ArrayList<MyCart> = ArrayList()
    private var PROMO_CODE = 0.0
    private var PROMO_COUPON_TYPE = AppConstants.SINGLE
    private var mRestaurantAdapter: RestaurantDetailAdapter? = null
    private var canCancelOrder = true
    private var isCartToOpen = false
    private var promoDialog: Dialog? = null
    private var mFrom: String = ""
    private var dashboardOrderData: UserOrderDetailsNew? = null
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
    /**
     * This must be assigned before first use, or a read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mMyCartAdapter: CustomeOrderDetailAdapterNew
    private var isExpanded = false
    private var SELECTED_POSITION = 0

    private var elapsedTime: Long = 1L
    /**
     * Built during construction from the current thread's Looper. On a thread without one,
     * myLooper() returns null and the !! throws NullPointerException.
     */
    private var h2 = Handler(Looper.myLooper()!!)

    private var appInstance: AppApplication? = null
    private var CHANNELID = "Reject"
    private var mapFragment: SupportMapFragment? = null


    /**
     * This is shared by every instance of the activity. Only the last listener passed to
     * onRefreshListener is kept.
     */
    companion object {
        @JvmStatic
        lateinit var mRefreshData: RefreshDataListenner

        @JvmStatic
        fun onRefreshListener(listener: RefreshDataListenner) {
            mRefreshData = listener
        }

    }

}
