package com.telvanex.user.ui.activity

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import com.bumptech.glide.Glide
import com.telvanex.user.R
import com.telvanex.user.data.network.requests.ClusterMarkers
import com.telvanex.user.data.network.responses.history.RestaurantWise
import com.telvanex.user.data.network.responses.newRes.UserOrderDetailsNew
import com.telvanex.user.databinding.ActivityLiveTrackingBinding
import com.telvanex.user.ui.adapter.RestaurantDetailAdapter
import com.telvanex.user.ui.listener.CustomerDetailListener
import com.telvanex.user.ui.listener.LiveTrackingListener
import com.telvanex.user.ui.viewmodel.LiveTrackingViewModel
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.dialog_err
import com.telvanex.user.util.getDateinMilliSeconds
import com.telvanex.user.util.getGlideProgress
import com.telvanex.user.util.getMarkerBitmapFromView
import com.telvanex.user.data.socket.SocketListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import java.util.Date
import java.util.Timer
import java.util.concurrent.TimeUnit
import org.kodein.di.KodeinAware

// This file is an excerpt of LiveTrackingActivity. It covers the handling of
// loaded order details: locations, driver and restaurant data, map markers,
// and which panels and buttons to show for the current order status.
// Members used here but declared in other parts of the class:
//   private fun setRestaurantData(orderStatus: String)
//   private fun drawRestaurantMarkerOnMap(latitude: Double, longitude: Double, profilePicture: String)
//   private fun drawuserMarkerOnMap(latitude: Double, longitude: Double, profilePicture: String)
//   fun drawDriverMarker(latitude: Double, longitude: Double)
//   private fun hitApi()
//   private fun setOrderDetailData(data: UserOrderDetailsNew)
//   private fun initFinishDialog()
//   private fun startTimer()
//   fun runCountDownTimer(totalTime: Int, diffMain: Long)
//   private fun setButtonStatus(status: Int)
//   fun showOrderCancelledDialog()
class LiveTrackingActivity : BaseActivity(), OnMapReadyCallback, LiveTrackingListener,
    KodeinAware, CustomerDetailListener, SocketListener {

    internal var viewModel: LiveTrackingViewModel? = null
    internal var binding: ActivityLiveTrackingBinding? = null
    private lateinit var mRestaurantAdapter: RestaurantDetailAdapter
    private var mOrderId: String? = null
    internal var orderStatus = ""
    private var latitude = AppConstants.DEFAULT_LATITUDE
    private var longitude = AppConstants.DEFAULT_LONGITUDE
    internal lateinit var mMap: GoogleMap
    private var isOneTimeAPICall = false
    private var dashboardOrderData: UserOrderDetailsNew? = null
    private var checkJ = 0
    private var checkK = 0
    private var checkL = 0
    private var checkM = 0
    private var checkO = 0
    private var countDownStart = 0
    private var listemplty = false
    internal var timer: CountDownTimer? = null
    private var UserName: String? = ""
    private var driverNumber = ""
    private var userImage = ""
    private var resImage = ""
    private var markerList = ArrayList<Marker>()

    /**
     * This handles a loaded order. It is called on every reload, so state that must be set up only
     * once is guarded by the check flags, countDownStart and isOneTimeAPICall.
     */
    override fun onOrderDetailSuccess(dashboardOrder: UserOrderDetailsNew) {
        // A successful load dismisses any error dialog still showing from an earlier failure.
        if (dialog_err != null && dialog_err!!.isShowing) {
            dialog_err?.dismiss()
        }

        hideProgress()

        dashboardOrderData = dashboardOrder

        val orderDate = dashboardOrderData!!.created_at?.let { getDateinMilliSeconds(it) }

        val pickedUpTimeMillis =
            dashboardOrderData!!.arrive_to_user_location_at?.let { getDateinMilliSeconds(it) }
        val startTripTime =
            dashboardOrderData!!.start_trip_at?.let { getDateinMilliSeconds(it) }

        // diff is the number of milliseconds since the order was created, and diff2 is the number
        // since the driver reached the user location. For example, an order created 10 minutes ago
        // gives diff = 600,000.
        val currentTimeMillis = Date().time   // current time
        val diff = currentTimeMillis - orderDate!!
        val diff2 = currentTimeMillis - pickedUpTimeMillis!!
        startTripTime!!
        mOrderId = dashboardOrderData!!._id.toString()
        orderStatus = dashboardOrderData!!.status.toString()

        // The user location is updated only when both coordinates are present. Otherwise the
        // previous values are kept, starting at 0.0.
        if (dashboardOrderData!!.delivery_address!!.latitude != null && dashboardOrderData!!.delivery_address!!.longitude != null) {
            UserLAtitude = dashboardOrderData!!.delivery_address!!.latitude!!
            UserLongitude = dashboardOrderData!!.delivery_address!!.longitude!!
        }

        if (dashboardOrderData!!.driver_id != null) {


            val driver_id = dashboardOrderData!!.driver_id?._id?.toInt().toString()

            viewModel?.preference?.saveStringValue(AppConstants.DRIVER_ID, driver_id)
            if (dashboardOrderData!!.driver_id!!.latitude != null &&
                dashboardOrderData!!.driver_id!!.longitude != null
            ) {
                deLiveryLatitude = dashboardOrderData!!.driver_id!!.latitude!!
                deliveryLongitude = dashboardOrderData!!.driver_id!!.longitude!!
            }
        }

        // Both times default to 0. If parsing fails, DeleveryTime is reset to 0, but restTime
        // keeps any value parsed before the exception.
        var restTime = 0
        var DeleveryTime = 0


        try {


            if (dashboardOrderData!!.restaurantId!!.latitude != null
                && dashboardOrderData!!.restaurantId!!.longitude != null
            ) {
                restLatitude = dashboardOrderData!!.restaurantId!!.latitude!!
                restLongitude = dashboardOrderData!!.restaurantId!!.longitude!!
            }
            // The estimates arrive as minute strings. A null value reaches the !! and throws, and
            // a non-numeric value throws NumberFormatException; both land in the catch below.
            restTime = dashboardOrderData!!.est_cooking_time?.let { Integer.parseInt(it) }!!
            DeleveryTime = dashboardOrderData!!.est_delivery_time?.let { Integer.parseInt(it) }!!


        } catch (ex: Exception) {
            ex.printStackTrace()
            DeleveryTime = 0
        }


        // The adapter always receives a single entry, built from this order's restaurant.
        val restaurantWiseList: MutableList<RestaurantWise> = java.util.ArrayList()

        val dummy = RestaurantWise()
        dummy.restaurant_id = dashboardOrderData!!.restaurantId!!
        restaurantWiseList.add(dummy)
        mRestaurantAdapter.updateList(restaurantWiseList)


        dashboardOrderData!!.status?.let { setRestaurantData(it) }
        if (dashboardOrderData!!.status != null) {
            orderStatus = dashboardOrderData!!.status.toString()
        }

        binding!!.llTimeChart.visibility = View.VISIBLE
        binding!!.llLoadinOrdering.visibility = View.GONE

        dashboardOrderData!!.status?.let { Log.e("--------------------", it) }


        getPreferences(Context.MODE_PRIVATE)
        // Each status branch does its full setup only the first time that status is seen. Its
        // check flag then stays at 1, so later reloads with the same status only refresh the
        // button state.
        if (orderStatus == AppConstants.ORDER_ACCEPTED || orderStatus == AppConstants.ORDER_DRIVE_ASSIGNED) {


            if (checkJ == 0) {
                binding!!.nestedScrollOrderDetail.visibility = View.VISIBLE
                setButtonStatus(1)


                // Minutes become milliseconds, so 20 minutes gives 1,200,000 ms. The second
                // argument is the time elapsed since updated_at, not the time left. It falls back
                // to 1000 ms when updated_at is missing or not positive.
                var totalTimeInMilis = restTime * 60000
                // The previous countdown is cancelled first so that two timers never drive the
                // same views.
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

            if (checkL == 0) {
                setButtonStatus(1)


                binding!!.tvMainTitle.text = getString(R.string.about_delivery)
                binding!!.nestedScrollOrderDetail.visibility = View.VISIBLE
                // The budget is cooking plus delivery time, measured from order creation. For
                // example, 15 + 25 minutes gives 2,400,000 ms, and diff is how much of it has
                // already passed.
                val totalTimeInMilis = (restTime + DeleveryTime) * 60000
                timer?.cancel()
                runCountDownTimer(totalTimeInMilis, diff)
                binding!!.tvCancels.visibility = View.INVISIBLE

            }
            checkL = 1


        } else if (orderStatus == AppConstants.ORDER_PICKED_UP) {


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

            // An empty driverDistanceTime means no distance or time is known yet, so the API is
            // called again.
            if (driverDistanceTime == "") {
                hitApi()
            }


            if (checkM == 0) {
                setButtonStatus(2)
                // Once the trip has started, both the elapsed Timer and the countdown are stopped
                // and cleared, so neither can update the UI again.
                timerTask?.cancel()
                timerTask = null
                timer?.cancel()
                timer = null
                binding!!.tvCancels.visibility = View.INVISIBLE
            }

            checkM = 1
        } else if (orderStatus == "arrived") {

            // countDownStart makes sure the arrival timer starts only once, even though details
            // reload many times while the status is "arrived".
            if (countDownStart == 0) {
                countDownStart = 1


                // This is the number of whole seconds since arrival at the user location, clamped
                // at 0 if the server time is ahead. For example, diff2 = 90,500 gives 90.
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
            binding!!.nestedScrollOrderDetail.visibility = View.GONE
            setButtonStatus(3)
            binding!!.tvCancels.visibility = View.INVISIBLE
        } else if (orderStatus.equals(AppConstants.ORDER_PENDING)) {
            binding!!.llLoadinOrdering.visibility = View.VISIBLE
            if (checkO == 0) {
                binding!!.llTimeChart.visibility = View.GONE
                binding!!.nestedScrollOrderDetail.visibility = View.VISIBLE
                setButtonStatus(5)

            }

            checkO = 1
            binding!!.tvCancels.visibility = View.VISIBLE
        } else {
            binding!!.nestedScrollOrderDetail.visibility = View.GONE
            setButtonStatus(0)
            binding!!.tvCancels.visibility = View.VISIBLE
        }

        // The driver panel replaces the bottom sheet only after dispatch, and only when a driver
        // is attached. Every other status shows the bottom sheet.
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
                    Glide.with(this).load(dashboardOrderData!!.driver_id!!.profile_picture)
                        .placeholder(getGlideProgress(this))
                        .error(R.drawable.user_placeholder)
                        .into(binding!!.profileImage)
                } catch (ex: java.lang.Exception) {

                }

            }

            UserName = dashboardOrderData!!.driver_id!!.name
            binding!!.tvUserName.text = dashboardOrderData!!.driver_id!!.name.toString()
            if (dashboardOrderData!!.driver_id!!.mobile != null) {
                driverNumber =
                    dashboardOrderData!!.driver_id!!.country_code + dashboardOrderData!!.driver_id!!.mobile
                binding!!.tvMobileNumber.text = driverNumber
            }


            // The driver marker is drawn only when both coordinates are above 0.0; otherwise no
            // marker is drawn for the driver.
            if (dashboardOrderData!!.driver_id!!.latitude != null && dashboardOrderData!!.driver_id!!.latitude!! > 0.0
                && dashboardOrderData!!.driver_id!!.longitude != null && dashboardOrderData!!.driver_id!!.longitude!! > 0.0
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
            // The rating bar changes only for a positive average. Otherwise it keeps whatever it
            // showed before.
            if (dashboardOrderData!!.driver_id!!.avg_rating!! > 0) {
                binding!!.MyRating.rating = dashboardOrderData!!.driver_id!!.avg_rating!!
            }

        }
        val deliveryFee = dashboardOrder.deliveryFee
        val markerlist = java.util.ArrayList<ClusterMarkers>()
        // The marker title is the distance with " km" appended, so 3.5 becomes "3.5 km". Both
        // restaurant coordinates must be non-null here.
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

        drawRestaurantMarkerOnMap(restaurantMarker.latLng.latitude, restaurantMarker.latLng.longitude, resImage)
        markerlist.add(restaurantMarker)


        if (orderStatus == AppConstants.ORDER_DRIVE_ASSIGNED) {
            if (dashboardOrderData!!.driver_id != null
                && dashboardOrderData!!.driver_id!!.latitude != null
                && dashboardOrderData!!.driver_id!!.latitude!! > 0.0
                && dashboardOrderData!!.driver_id!!.longitude != null
                && dashboardOrderData!!.driver_id!!.longitude!! > 0.0
            ) {
                deLiveryLatitude = dashboardOrderData!!.driver_id!!.latitude!!
                deliveryLongitude = dashboardOrderData!!.driver_id!!.longitude!!
            }
        }

        // The empty title and id 0 keep this entry out of the snippet matching in the loop below.
        val userMarker = ClusterMarkers(
            "",
            LatLng(latitude, longitude),
            R.drawable.map_location,
            0,
            ""
        )


        markerlist.add(userMarker)

        if (listemplty && !markerList.isEmpty()) {
            listemplty = false
        }

        for (i in markerlist.indices) {
            // The user marker has an empty title, so only the restaurant marker gets through to
            // the update logic below.
            if (markerlist[i].title.isEmpty())
                continue
            // Once the order is picked up, the restaurant marker is found by its snippet (the
            // restaurant id) and removed from both the map and markerList.
            if (markerlist[i].status == AppConstants.ORDER_PICKED_UP) {
                for (j in markerList.indices) {
                    if (markerList[j].snippet == markerlist[i].id.toString()) {

                        markerList[j].remove()
                        // After removeAt, the later indices shift down. The loop stops at the
                        // first match so it never reads a moved or out-of-range entry.
                        markerList.removeAt(j)
                        break
                    }
                }
            }


            if (listemplty) {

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
                // Existing markers are moved rather than recreated. The match is made on the
                // snippet, which holds the marker id.
                for (j in markerList.indices) {


                    if (markerList[j].snippet.equals(markerlist[i].id.toString())) {
                        if (markerList[j].snippet.equals(markerlist[i].id.toString())) {
                            markerList[j].position = markerlist[i].latLng
                        }
                    }


                }
            }
        }

        // hitApi runs on the first successful load only; later reloads rely on their own triggers.
        if (!isOneTimeAPICall) {
            hitApi()
            isOneTimeAPICall = true
        }

        drawuserMarkerOnMap(UserLAtitude, UserLongitude, userImage)


        // The task is cleared so Back cannot return to tracking a delivered order. The countdown
        // is cancelled before this screen finishes.
        if (orderStatus == AppConstants.ORDER_DELIVERED) {

            startActivity(
                Intent(
                    this,
                    UserOrderDetailActivityNew::class.java
                ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            timer?.cancel()
            finish()
        }

        if (orderStatus == AppConstants.CANCELLED) {


            showOrderCancelledDialog()

        }
        if (orderStatus == AppConstants.ORDER_COMPLETED) {


            initFinishDialog()

        }

        // This still runs when finish() was called above, because finish() does not return early.
        setOrderDetailData(dashboardOrder)


    }

    private var UserLAtitude = 0.0
    private var UserLongitude = 0.0
    private var deLiveryLatitude = 0.0
    private var deliveryLongitude = 0.0
    private var restLatitude = 0.0
    private var restLongitude = 0.0

    private var driverDistanceTime = ""

    private var timerTask: Timer? = null
    private var elapsedTime: Long = 0 //seconds


}
