package com.telvanex.user.ui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.telvanex.user.R
import com.telvanex.user.data.network.responses.dashboard.Restaurants
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.getGlideProgress
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_restaurant_location.*

class RestaurantLocationActivity : AppCompatActivity(), OnMapReadyCallback {

    private lateinit var mMap: GoogleMap
    private var restaurant: Restaurants? = null
    private var lattitude = AppConstants.DEFAULT_LATITUDE
    private var longitude = AppConstants.DEFAULT_LONGITUDE
    private var zoomValue = 17.5F
    private var minZoomLEvel = 4.0F
    private var maxZoomLevel = 19.0F

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_restaurant_location)
        if (intent != null && intent.hasExtra(AppConstants.DATA)) {
            val data = intent.getStringExtra(AppConstants.DATA)
            restaurant = Gson().fromJson(data, Restaurants::class.java)
            restaurant?.let {
                tv_restaurant_name.text = it.restaurant_name.toString()
                tv_restaurant_timing.text = it.store_timing.toString()
                tv_cooking_time.text = "${it.est_cooking_time}${getString(R.string.min)}"
                tv_delievery_time.text = "${it.est_delivery_time}${getString(R.string.min)}"
                tv_restaurant_location.text = it.address.toString()
                // Throws if the JSON has no latitude or longitude. Without the DATA extra, the
                // default coordinates are used instead.
                lattitude = it.latitude!!
                longitude = it.longitude!!

                tv_rating.text = it.avg_rating.toString()
                tv_rating.visibility = View.VISIBLE
                try {
                    // With no image URL, the image view keeps its layout content. Load errors here
                    // are only logged.
                    if (it.image != null && it.image!!.isNotEmpty()) {
                        Glide.with(this).load(it.image).placeholder(getGlideProgress(this)).error(R.drawable.items)
                            .into(iv_restaurant_image)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
        // This cast fails if R.id.map in the layout is not a SupportMapFragment.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)



        iv_zoom_in.setOnClickListener {
            // Steps of 0.5 from 17.5 land exactly on the bounds, so zoom stays between 4.0 and
            // 19.0.
            if (zoomValue < maxZoomLevel) {
                zoomValue += 0.5F
                setMapCenter(lattitude, longitude)
            }
        }

        iv_zoom_out.setOnClickListener {
            if (zoomValue > minZoomLEvel) {
                zoomValue -= 0.5F
                setMapCenter(lattitude, longitude)
            }
        }

        iv_current_location.setOnClickListener {
            setMapCenter(lattitude, longitude)
        }


        iv_back.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()

    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * This is where we can add markers or lines, add listeners or move the camera. In this case,
     * we add a marker at the restaurant's location.
     * If Google Play services is not installed on the device, the user will be prompted to install
     * it inside the SupportMapFragment. This method will only be triggered once the user has
     * installed Google Play services and returned to the app.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        // Add a marker at the restaurant and move the camera
        val sydney = LatLng(lattitude, longitude)
        // Falls back to an empty marker title when no restaurant was passed.
        val mTitle = restaurant?.restaurant_name ?: ""
        mMap.addMarker(MarkerOptions().position(sydney).title(mTitle))
        // Centers the map at once without animation; setMapCenter then animates to zoomValue,
        // which newLatLng leaves unchanged.
        mMap.moveCamera(CameraUpdateFactory.newLatLng(sydney))
        setMapCenter(lattitude, longitude)
    }

    private fun setMapCenter(lat: Double, lng: Double) {
        // Zoom and recenter clicks can arrive before onMapReady; without this check they would
        // throw on the uninitialized map. The changed zoomValue is still kept and applied once the
        // map is ready.
        if (::mMap.isInitialized) {
            mMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(lat, lng), zoomValue
                )
            )
        }
    }
}
