package com.telvanex.user.ui.activity

import android.animation.ValueAnimator
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.telvanex.user.R
import com.telvanex.user.data.db.entities.User
import com.telvanex.user.data.network.responses.history.RestaurantWise
import com.telvanex.user.data.socket.SocketListener
import com.telvanex.user.databinding.ActivityLiveTrackingBinding
import com.telvanex.user.ui.adapter.RestaurantDetailAdapter
import com.telvanex.user.ui.listener.CustomerDetailListener
import com.telvanex.user.ui.listener.LiveTrackingListener
import com.telvanex.user.ui.viewmodel.LiveTrackingViewModel
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.RefreshDataListenner
import com.telvanex.user.util.getDriverMarkerResourceFromView
import com.telvanex.user.util.getUserMarkerBitmapFromView
import com.telvanex.user.util.showAppErrorMessage
import com.telvanex.user.util.maputil.AnimationUtils
import com.telvanex.user.util.maputil.MapUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.utsman.smartmarker.moveMarkerSmoothly
import org.kodein.di.KodeinAware

class LiveTrackingActivity : BaseActivity(), OnMapReadyCallback, LiveTrackingListener, KodeinAware, CustomerDetailListener, SocketListener {
    var binding: ActivityLiveTrackingBinding? = null
    lateinit var mMap: GoogleMap
    var viewModel: LiveTrackingViewModel? = null
    private var mMarkerOption: MarkerOptions? = null
    private var latitude = AppConstants.DEFAULT_LATITUDE
    private var longitude = AppConstants.DEFAULT_LONGITUDE
    private var zoomValue = 16.5F
    private var minZoomLEvel = 3F
    private var maxZoomLevel = 20F
    private var userMarker: Marker? = null
    private var driverMarker: Marker? = null
    private var restaurantMarker: Marker? = null
    private lateinit var mRestaurantAdapter: RestaurantDetailAdapter
    private var mRestaurantList: ArrayList<RestaurantWise> = ArrayList()
    private var UserLAtitude: Double = 0.0
    private var UserLongitude: Double = 0.0
    private var deLiveryLatitude: Double = 0.0
    private var deliveryLongitude: Double = 0.0
    private var SELECTED_POSITION: Int = 0
    private var isCartToOpen = false
    private var strPrivateKey = ""
    var isFirstTime = true

    override fun onBackPressed() {
        if (isCartToOpen) {
            val intent = Intent(this, HomeActivity::class.java)
            intent.putExtra(AppConstants.COMING_FROM_CART_SCREEN, 1)
            // Clearing the task makes HomeActivity the only screen left, so back does not return
            // here.
            intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        } else
            super.onBackPressed()

        // finish runs on both paths, after super.onBackPressed on the second one.
        finish()
    }

    private fun setViewPagerData() {
        val llBottomSheet = binding!!.bottomSheet
        val sheetBehavior = BottomSheetBehavior.from(llBottomSheet)

        // Only the last of these three assignments, STATE_HIDDEN, is the state the sheet is asked
        // to end in, and setHideable(false) comes after it.
        sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        // Peek height, page margin and padding are in raw pixels, so their on-screen size changes
        // with screen density.
        sheetBehavior.peekHeight = 340

        sheetBehavior.setHideable(false)
        mRestaurantAdapter = RestaurantDetailAdapter(this, this)
        binding!!.viewpagerRestaurant.adapter = mRestaurantAdapter
        binding!!.viewpagerRestaurant.pageMargin = 15
        // The 30 px side padding leaves room for the neighbouring pages to show at the edges.
        binding!!.viewpagerRestaurant.setPadding(30, 10, 30, 10)
        // Keeps up to three pages on each side of the current one alive.
        binding!!.viewpagerRestaurant.offscreenPageLimit = 3
        val pageOffset = 3f
        // Shifts neighbouring pages slightly toward the center
        val pageTransformer = ViewPager.PageTransformer { page, position ->
            page.translationX = -pageOffset * position
        }
        binding!!.viewpagerRestaurant.setPageTransformer(true, pageTransformer)
        // Reads the orderStatus field as it stands at this point; while it is still "" the sheet
        // is shown.
        setRestaurantData(orderStatus)
        binding!!.viewpagerRestaurant.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                SELECTED_POSITION = position
                // onPageScrolled fires many times during a drag and reports the page at the left
                // edge, so the saved restaurant ID can change repeatedly before a page settles.
                // The bounds check stops an index equal to the list size from throwing.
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

    private fun setRestaurantData(orderStatus: String) {
        // Only these statuses, including the literal "arrived", hide the sheet; any other value,
        // including an empty string, shows it.
        if (orderStatus == AppConstants.ORDER_DRIVE_ASSIGNED || orderStatus == AppConstants.ORDER_PICKED_UP ||
                orderStatus == AppConstants.ORDER_DISPATCHED || orderStatus == "arrived" || orderStatus == AppConstants.ORDER_STARTED
        ) {
            binding!!.bottomSheet.visibility = View.GONE
        } else {
            binding!!.bottomSheet.visibility = View.VISIBLE

        }

    }

    override fun onFailure(message: String) {
        // Skips the progress and error UI once the activity is finishing.
        if (!isFinishing) {
            hideProgress()
            showAppErrorMessage(message, this)
        }
    }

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
                // Goes through onFailure, so no message is shown if the activity is finishing.
                onFailure(message)
            }
        }
    }

    override fun onStarted() {
        // The progress dialog appears only while isFirstTime is true.
        if (isFirstTime)
            if (!isFinishing) {
                showProgress(true,17)
            }
    }

    /*
    Method to draw restaurant marker on map
    * */
    private fun drawRestaurantMarkerOnMap(latitude: Double, longitude: Double, imagePath: String?) {
        val latLong = LatLng(latitude, longitude)
        // The marker is drawn once; later calls with new coordinates leave it where it is.
        if (restaurantMarker == null) {
            try {
                if (!imagePath.isNullOrEmpty()) {
                    // Glide loads asynchronously and restaurantMarker is set only in the callback,
                    // so a call made before the bitmap arrives still sees null and starts another
                    // load.
                    Glide.with(this)
                            .asBitmap()
                            .load(imagePath)
                            .into(object : CustomTarget<Bitmap?>() {
                                // mMap must already be set by onMapReady, otherwise reading the
                                // lateinit property throws.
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
                                    // mMarkerOption is shared by the restaurant and user marker
                                    // methods and is overwritten by each load.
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
                // This catch covers only starting the load; a failed load calls Glide's
                // onLoadFailed, which is not overridden, so no marker is added.
                e.printStackTrace()
            }
        }
    }


    /*
   Method to draw User Marker Bitmap
   * */
    private fun drawuserMarkerOnMap(latitude: Double, longitude: Double, imagePath: String?) {
        val latLong = LatLng(latitude, longitude)
        // The first call creates the marker, and later calls animate the existing marker to the
        // new point.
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
    var orderStatus = ""
    fun drawDriverMarker(latitude: Double, longitude: Double) {
        val moveTo = LatLng(latitude, longitude)
        if (driverMarker == null) {
            // The first fix places the driver marker directly; later fixes move it smoothly.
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
        // The start is captured once, so each frame interpolates from the same fixed origin.
        val startPosition: LatLng? = movingCabMarker.position
        val valueAnimator: ValueAnimator = AnimationUtils.carAnimator()
        valueAnimator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { va: ValueAnimator ->
            if (latLng != null && startPosition != null) {
                val multiplier = va.animatedFraction
                // Straight-line blend of the two points: at fraction 0.25, going from latitude 10
                // to 20 gives 12.5.
                val nextLocation = LatLng(
                        multiplier * latLng.latitude + (1 - multiplier) * startPosition.latitude,
                        multiplier * latLng.longitude + (1 - multiplier) * startPosition.longitude
                )
                movingCabMarker.position = nextLocation
                val rotation = MapUtils.getRotation(startPosition, nextLocation)
                if (!rotation.isNaN()) {
                }
                // Centres the icon on the coordinate instead of the default bottom-centre anchor.
                movingCabMarker.setAnchor(.5f, .5f)
                // The camera follows the marker only while getDriverLocationCounter() is below 10.
                if (getDriverLocationCounter() < 10) {
                    zoomValue = 16.5F
                    setMapCenter(nextLocation.latitude, nextLocation.longitude)
                }
            }
        })
        valueAnimator.start()
    }

    private fun hitApi() {
        Log.e("HitAPI", "-----")
        // Any coordinate at or below zero skips the request, which includes every point south of
        // the equator or west of the prime meridian.
        if (UserLAtitude > 0.0 && UserLongitude > 0.0 && deLiveryLatitude > 0.0 && deliveryLongitude > 0.0) {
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
        // The isInitialized check keeps camera moves made before onMapReady from throwing; those
        // moves are dropped.
        if (this::mMap.isInitialized && mMap != null) {
            // Resets any zoom the user chose back to 16.5 on every recentre.
            zoomValue = 16.5F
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
        mMap = googleMap

        mMap.mapType = GoogleMap.MAP_TYPE_TERRAIN
        // Camera zoom is limited to the range 3 to 20.
        mMap.setMaxZoomPreference(maxZoomLevel)
        mMap.setMinZoomPreference(minZoomLEvel)

        mMap.setOnCameraChangeListener(object : GoogleMap.OnCameraChangeListener {
            override fun onCameraChange(p0: CameraPosition?) {
                // Keeps zoomValue in step with the user's zoom; a null camera position here
                // throws.
                zoomValue = p0!!.zoom
            }
        })
    }

    override fun onSuccess(user: User) {
        hideProgress()
    }

    override fun onGetAddrssSuccess(addressRequest: User) {
        hideProgress()
    }

    companion object {
        /**
         * Reading mRefreshData before onRefreshListener has been called throws
         * UninitializedPropertyAccessException. The static field keeps the listener for as long as
         * the process lives.
         */
        @JvmStatic
        lateinit var mRefreshData: RefreshDataListenner

        @JvmStatic
        fun onRefreshListener(listener: RefreshDataListenner) {
            mRefreshData = listener
        }
    }
}
