/*
 * Lets the user pick an address by moving a map: wherever the camera comes to rest becomes the
 * candidate latitude and longitude, and saving sends those coordinates to the view model for
 * reverse geocoding and then an address update. Those two fields are shared by every path: camera
 * idle, the device's last known location, the previously saved address and the geocoded result
 * each overwrite them. The view model reports back through the PickAddressListener callbacks.
 * onSuccessSelectedAddress recenters the map. onGetAddrssSuccess shows the address and, only after
 * the save button was pressed, triggers onUpdateAddress, whose success returns the address to the
 * caller and closes the screen.
 */
package com.telvanex.user.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.Geocoder
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.github.florent37.runtimepermission.kotlin.askPermission
import com.telvanex.user.R
import com.telvanex.user.data.db.entities.AddressRequest
import com.telvanex.user.data.db.entities.User
import com.telvanex.user.data.network.responses.address.AddressData
import com.telvanex.user.databinding.ActivityPickAddressBinding
import com.telvanex.user.ui.factory.MainViewModelFactory
import com.telvanex.user.ui.listener.PickAddressListener
import com.telvanex.user.ui.viewmodel.PickAddressViewModel
import com.telvanex.user.util.getLocationMode
import com.telvanex.user.util.printLog
import com.telvanex.user.util.showAppErrorMessage
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance
import java.io.IOException
import java.util.Locale

/**
 * Acts as the map callback and the view model's listener. Kodein supplies the view model factory.
 */
class PickAddressActivity : BaseActivity(), OnMapReadyCallback, PickAddressListener, KodeinAware {

    override val kodein by kodein()

    private val factory: MainViewModelFactory by instance()
    private var binding: ActivityPickAddressBinding? = null
    private var viewModel: PickAddressViewModel? = null

    private var locationRequest: LocationRequest? = null

    private lateinit var mMap: GoogleMap
    private var mapFragment: SupportMapFragment? = null
    private var geocoder: Geocoder? = null
    /**
     * The starting 20.5 is above maxZoomLevel, so zoom-in stays inactive until one zoom-out brings
     * it to 20.0. The map's zoom preferences clamp the camera to the 8 to 20 range either way.
     */
    private var zoomValue = 20.5f
    private var minZoomLEvel = 8.0F
    private var maxZoomLevel = 20.0F

    /**
     * Both start at 0.0, which the save button treats as nothing picked yet.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    private var locationManage: LocationManager? = null

    private var onCameraIdleListener: GoogleMap.OnCameraIdleListener? = null
    private var request = AddressRequest()
    private var user = User()
    /**
     * Set only by the save button, so a geocode result leads to an address update only when the
     * user asked to save.
     */
    private var toCheckout = false

    private var city = ""
    private var district = ""
    private var state = ""
    private var pinCode = ""
    private var address = ""
    private var area = ""
    private var country = ""
    private var completeAddress = ""

    private var strAddress = ""
    private var fromCurrentLocation = false
    private var gson: Gson? = null

    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        locationManage = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pick_address)
        // The activity registers itself as authListener, so all view model results come back
        // through the override methods below.
        viewModel = ViewModelProviders.of(this, factory).get(PickAddressViewModel::class.java)
        viewModel!!.authListener = this
        binding!!.viewmodel = viewModel
        // Keeps the latest non-null user so onGetAddrssSuccess has one to pass to onUpdateAddress.
        viewModel!!.loggedInUser.observe(this, { if (it != null) user = it })
        gson = Gson()
        geocoder = Geocoder(this, Locale.getDefault())
        // 5 * 1000 gives a 5000 ms interval at high accuracy.
        locationRequest = LocationRequest.create()
            .setPriority(
                LocationRequest.PRIORITY_HIGH_ACCURACY
            ).setInterval(5 * 1000.toLong())
        mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // onMapReady runs once the map is available; until then mMap is uninitialised.
        mapFragment!!.getMapAsync(this)

        configureCameraIdle()
        // Asked on every start so the map can center on the device's last known location.
        openLOcationPermissionDialog()
        binding!!.ivCurrentLocation.setOnClickListener {
            fromCurrentLocation = true
            openLOcationPermissionDialog()
        }
        binding!!.ivZoomIn.setOnClickListener {
            // Steps of 0.5 from 8.0 to 20.0: at 19.5 one more tap reaches 20.0, and further taps
            // do nothing.
            if (zoomValue < maxZoomLevel) {
                zoomValue += 0.5f
                setMapCenter()
            }
        }
        binding!!.ivZoomOut.setOnClickListener {
            if (zoomValue > minZoomLEvel) {
                zoomValue -= 0.5f
                setMapCenter()
            }
        }

        binding!!.saveAddress.setOnClickListener {
            // Any point other than the initial 0.0, 0.0 counts as a chosen point; those initial
            // values mean nothing has been picked yet.
            if (latitude != 0.0 || longitude != 0.0) {
                toCheckout = true
                // The result arrives in onGetAddrssSuccess, where toCheckout makes it continue to
                // the update.
                viewModel!!.getAddressFromGoogle(latitude, longitude)
            } else {
                val strChooseValidAddress = getString(R.string.please_select_valid_address)
                onFailure(strChooseValidAddress)
            }
        }
        binding!!.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    private fun configureCameraIdle() {
        // onMapReady attaches this listener, so it has to be assigned before the map reports
        // ready. Each time the camera stops, its target becomes the picked coordinates.
        onCameraIdleListener = GoogleMap.OnCameraIdleListener {
            val latLng = mMap.cameraPosition.target
            try {
                latitude = latLng.latitude
                longitude = latLng.longitude
                if (latitude > 0) {
                } else {
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

    }

    @SuppressLint("MissingPermission")
    private fun checkCurrentLOcation() {
        val mFusedLocationClient: FusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(this)
        mFusedLocationClient.lastLocation
            .addOnSuccessListener { location ->
                if (location != null) run {
                    printLog(
                        "location : ", " lastLocation " + location.latitude +
                                "  ->  " + location.longitude
                    )
                    // Both branches move the map to the device location. The current-location
                    // button's flag is only cleared here.
                    if (fromCurrentLocation) {
                        latitude = location.latitude
                        longitude = location.longitude
                        fromCurrentLocation = false
                        setMapCenter()

                    } else {
                        latitude = location.latitude
                        longitude = location.longitude
                        setMapCenter()
                    }
                } else {
                    printLog("location : ", " lastLocation not found")
                }
            }
    }

    @SuppressLint("CheckResult")
    fun openLOcationPermissionDialog() {
        // The callback runs only once the location permissions are granted.
        askPermission(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            callback = {
                val gpsStatus = getLocationMode(this)

                printLog("LOCATION MODE : ", " = $gpsStatus")

                if (!locationManage!!.isProviderEnabled(LocationManager.GPS_PROVIDER) && gpsStatus == 0) {
                    buildAlertMessageNoGps()
                } else {
                    locationRequest = LocationRequest.create()
                        .setPriority(
                            LocationRequest.PRIORITY_HIGH_ACCURACY
                        ).setInterval(5 * 1000.toLong())
                    checkCurrentLOcation()
                }

            }).onDeclined { e ->
            if (e.hasDenied()) {
                for (s in e.denied) {
                }
                AlertDialog.Builder(this)
                    .setMessage(getString(R.string.please_accept_our_permission))
                    .setPositiveButton(android.R.string.yes) { _, _ -> e.askAgain() }
                    .setNegativeButton(android.R.string.no) { di: DialogInterface, _ ->
                        di.dismiss()
                    }
                    .show()
            }
            if (e.hasForeverDenied()) {
                for (s in e.foreverDenied) {
                }
                e.goToSettings()
            }
        }
    }

    private fun buildAlertMessageNoGps() {
        val builder = AlertDialog.Builder(this)
        // The dialog can't be dismissed by tapping outside it. OK opens the system location
        // settings and the negative button just closes it.
        builder.setMessage(getString(R.string.gps_is_off))
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setNegativeButton(android.R.string.no) { dialog, _ -> dialog.cancel() }
        val alert = builder.create()
        alert.setCancelable(false)
        alert.show()


    }

    private fun setMapCenter() {
        // Zoom taps, the location result or the saved address can arrive before onMapReady.
        // Without this check, reading the lateinit map would throw
        // UninitializedPropertyAccessException.
        if (::mMap.isInitialized) {
            mMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        latitude,
                        longitude
                    ), zoomValue
                )
            )
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        mMap.setMaxZoomPreference(maxZoomLevel)
        mMap.setMinZoomPreference(minZoomLEvel)
        mMap.setOnCameraIdleListener(onCameraIdleListener)
        // Loads the previously saved address; the answer arrives in onSuccessSelectedAddress.
        viewModel?.getSelectedAddress()
    }

    override fun onSuccessSelectedAddress(addressRequest: AddressData) {
        hideProgress()
        // A null coordinate here throws NullPointerException.
        val mLat = addressRequest.latitude!!
        val mLong = addressRequest.longitude!!
        // A latitude of exactly 0.0 is treated as no saved address. Otherwise the label is filled
        // by geocoding; toCheckout is still false, so nothing is saved.
        if (mLat != 0.0) {
            latitude = mLat
            longitude = mLong
            viewModel!!.getAddressFromGoogle(latitude, longitude)
            setMapCenter()
        } else {
            val sb = StringBuilder()
            sb.append(" No data!")
            Toast.makeText(this, sb, Toast.LENGTH_LONG).show()
        }
    }

    override fun onFailure(message: String) {
        hideProgress()
        showAppErrorMessage(message, this)
    }

    override fun onStarted() {
        // Displays the progress indicator that every success and failure callback hides again.
        showProgress(true, 17)
    }

    override fun onSuccess(user: AddressRequest) {
        hideProgress()
        val strAddressUpdatedSuccessfully = getString(R.string.address_updated_successfully)
        Toast.makeText(this, strAddressUpdatedSuccessfully, Toast.LENGTH_LONG).show()
        val sd = Intent()
        // The caller reads the updated address string under the key "address".
        sd.putExtra("address", user.address)
        setResult(RESULT_OK, sd)
        finish()
    }

    override fun onGetAddrssSuccess(addressRequest: AddressRequest) {
        hideProgress()
        val strAdd = addressRequest.address
        // The "" + prefix turns a null address into the text "null" rather than failing.
        binding!!.draggResult.text = "" + strAdd
        request = addressRequest
        // The map coordinates are replaced with the ones from the geocoding result, so a later
        // save uses those.
        this.latitude = request.latitude
        this.longitude = request.longitude
        printLog("addressRequest : ", "" + gson!!.toJson(request))
        if (toCheckout) {

            // Reached only after the save button set toCheckout. Its success arrives in onSuccess,
            // which finishes the activity.
            viewModel!!.onUpdateAddress(user, addressRequest)
        }
    }

}
