package com.telvanex.user.ui.activity

import android.app.NotificationManager
import android.content.Context
import android.location.Geocoder
import android.location.LocationManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.user.AppApplication
import com.telvanex.user.R
import com.telvanex.user.data.network.responses.newRes.MyCart
import com.telvanex.user.data.socket.AppSocketListener
import com.telvanex.user.data.socket.SocketListener
import com.telvanex.user.databinding.ActivityLiveTrackingBinding
import com.telvanex.user.ui.adapter.CustomeOrderDetailAdapterNew
import com.telvanex.user.ui.listener.CustomerDetailListener
import com.telvanex.user.ui.listener.LiveTrackingListener
import com.telvanex.user.ui.viewmodel.LiveTrackingViewModel
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.RefreshDataListenner
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import com.google.gson.Gson
import java.util.Locale
import kotlin.jvm.JvmStatic
import org.kodein.di.KodeinAware

// This part of the class holds the companion object, the activity's setup in onCreate,
// the resume and pause handling, the periodic API polling and the cart adapter setup.
// Members used here, declared in other parts:
//   fun callFunction(s: String)
//   private fun openLOcationPermissionDialog()
//   private fun setViewPagerData()
//   private fun setMapCenter(latitude: Double, longitude: Double)
//   override fun onBackPressed()
//   fun onFailure(message: String)
//   private fun openRejectDialog()
//   private val factory: MainViewModelFactory
class LiveTrackingActivity : BaseActivity(), OnMapReadyCallback, LiveTrackingListener, KodeinAware, CustomerDetailListener, SocketListener {
    lateinit var binding: ActivityLiveTrackingBinding

    private var appInstance: AppApplication? = null
    private var notificationManager: NotificationManager? = null
    private var gson: Gson? = null
    private var geocoder: Geocoder? = null
    private var mapFragment: SupportMapFragment? = null
    private var latitude = AppConstants.DEFAULT_LATITUDE
    private var longitude = AppConstants.DEFAULT_LONGITUDE
    private var zoomValue = 16.5f
    private var minZoomLEvel: Float = 3f
    private var maxZoomLevel: Float = 20f
    private var locationManage: LocationManager? = null
    private lateinit var viewModel : LiveTrackingViewModel
    private var listemplty = false
    var timer: CountDownTimer? = null
    private var mCartList: ArrayList<MyCart>? = null
    private var mAudioManager: AudioManager? = null
    private var driverNumber = ""
    private var strPrivateKey = ""
    private var userImage = ""
    private var isCartToOpen = false
    var isFirstTime = true
    private var isExpanded = false
    private var markerList = ArrayList<Marker>()
    var isInBackground: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appInstance = application as AppApplication
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        strPrivateKey = getString(R.string.google_map_key)
        locationManage = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_tracking)

        viewModel = ViewModelProviders.of(this,  factory)[LiveTrackingViewModel::class.java]
        // Set before hitApiUntilSuccess triggers the first getOrderDetail, so its results reach
        // this activity.
        viewModel.authListener = this
        binding.viewmodel = viewModel

        viewModel.loggedInUser.observe(this, {
            // A null or empty picture keeps the previous userImage.
            if (it != null && it.profile_picture!= null && it.profile_picture!!.isNotEmpty()){
                userImage =  it.profile_picture!!
            }
        })

        isCartToOpen = intent.getBooleanExtra("isCartToOpen", false)
        gson = Gson()
        geocoder = Geocoder(this, Locale.getDefault())
        // Must follow setContentView, which inflates the map fragment. The cast throws if R.id.map
        // holds another fragment type.
        mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment!!.getMapAsync(this)
        openLOcationPermissionDialog()
        hitApiUntilSuccess()

        // A failure is swallowed here, leaving the audio manager or player unset.
        try {
            mAudioManager = (getSystemService(Context.AUDIO_SERVICE) as AudioManager)
            AppConstants.mediaLiveOrderPlayer = MediaPlayer.create(this, R.raw.driver_assigned)
        } catch (e: Exception) {

        }

        binding.ivCurrentLocation.setOnClickListener {
            openLOcationPermissionDialog()
        }

        binding.ivZoomIn.setOnClickListener {
            // The limit is checked before the 0.5 step. From 16.5, seven taps reach exactly 20,
            // and twenty-seven zoom-out taps reach exactly 3.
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

        binding.ivBack.setOnClickListener {
            // The countdown is stopped before leaving so it does not keep running.
            if (timer!= null)
                timer!!.cancel()
            onBackPressed()
        }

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

        // This activity becomes the socket's active listener before the socket restarts, so events
        // after the restart come here.
        AppSocketListener.instance!!.setActiveSocketListener(this)
        AppSocketListener.instance!!.restartSocket()
        if (markerList.isEmpty())
            listemplty = true

        setCartAdapter()
        binding.rlMore.setOnClickListener {
            if (isExpanded){
                isExpanded = false
                binding.ivMore.setImageResource(R.drawable.arrow_downs)
                binding.tvCount.visibility = View.VISIBLE
                // Shows how many items lie beyond the first four. For example, 6 cart items give
                // "2". mCartList must be set before this is tapped.
                binding.tvCount.text = (mCartList!!.size - 4).toString()
            }
            else{
                isExpanded = true
                binding.tvCount.visibility = View.GONE
                binding.ivMore.setImageResource(R.drawable.arrow_down)
            }
            // mMyCartAdapter exists by now because setCartAdapter runs before this listener is
            // attached.
            mMyCartAdapter.changeStatus(isExpanded)
        }
    }

    override fun onResume() {
        // Cleared before super.onResume so a poll that fires during resume already counts as
        // foreground.
        isInBackground = false
        super.onResume()
        // Every resume returns to the default zoom and recentres, dropping any zoom the user
        // chose.
        zoomValue = 16.5f
        setMapCenter(latitude, longitude)
    }

    override fun onPause() {
        isInBackground = true
        super.onPause()
    }

    private lateinit var mHandler: Handler
    private lateinit var mRunnable: Runnable

    // Polls the order details every 7 seconds until the activity finishes
    fun hitApiUntilSuccess() {
        // The loop stops only here: once the activity is finishing, no further run is posted.
        if (isFinishing)
            return

        // isInBackground is still null on the first call from onCreate, before onResume runs, so
        // the first fetch goes out. While paused, the loop keeps rescheduling but skips the
        // request.
        if (isInBackground != true && !isFinishing) {
            viewModel.getOrderDetail()
        }

        if(!::mRunnable.isInitialized) {
            mRunnable = object : Runnable {
                override fun run() {
                    hitApiUntilSuccess()
                }
            }
        }
        if(!::mHandler.isInitialized) {
            // Bound to the calling thread's looper, the main thread when reached from onCreate. It
            // is created once and reused for every later post.
            mHandler = Handler(Looper.myLooper()!!)
        }
        // Each call posts exactly one follow-up run, so one chain of polls continues every 7000
        // ms.
        mHandler.postDelayed(mRunnable, 7000)
    }

    // region cart Section
    private lateinit var mMyCartAdapter: CustomeOrderDetailAdapterNew


    private fun setCartAdapter() {
        mMyCartAdapter = CustomeOrderDetailAdapterNew(this, this)
        val linearLayoutManagaer = LinearLayoutManager(this)
        linearLayoutManagaer.orientation = RecyclerView.VERTICAL
        binding.rvMyCart.layoutManager = linearLayoutManagaer
        binding.rvMyCart.adapter = mMyCartAdapter
    }

    // endregion

    companion object{

        /**
         * Reading this before onRefreshListener has been called throws. Each call replaces the
         * single shared listener.
         */
        @JvmStatic
        lateinit var mRefreshData: RefreshDataListenner

        @JvmStatic
        fun onRefreshListener(listener: RefreshDataListenner) {
            mRefreshData = listener
        }
    }
}
