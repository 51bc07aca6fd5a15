package com.telvanex.user.dashboard

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.ApiKey
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LastLocationRequest
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.concurrent.Executor

/**
 * Stand-in for Google Play services' fused location provider, which needs the Play services app that a
 * Robolectric run lacks (its client fails at once). The app's LocationServices calls get a client that
 * answers from Android's own LocationManager, whose location a test sets through Robolectric.
 */
@Implements(LocationServices::class)
class ShadowLocationServices {
    companion object {
        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = DeviceLocationClient(context)

        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient = DeviceLocationClient(activity)
    }
}

/** The fused client's calls that the app makes, answered by the device's LocationManager (GPS provider). */
class DeviceLocationClient(context: Context) : FusedLocationProviderClient {
    private val manager = context.getSystemService(LocationManager::class.java)

    override fun getLastLocation(): Task<Location> =
        Tasks.forResult(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER) ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER))

    override fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void> {
        val listener = LocationListener { callback.onLocationResult(LocationResult.create(listOf(it))) }
        removeLocationUpdates(callback)
        listeners[callback] = listener
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.interval, 0f, listener, looper ?: Looper.getMainLooper())
        return Tasks.forResult(null)
    }

    override fun removeLocationUpdates(callback: LocationCallback): Task<Void> {
        listeners.remove(callback)?.let { manager.removeUpdates(it) }
        return Tasks.forResult(null)
    }

    override fun flushLocations(): Task<Void> = throw UnsupportedOperationException()
    override fun getCurrentLocation(priority: Int, token: CancellationToken?): Task<Location> = throw UnsupportedOperationException()
    override fun getCurrentLocation(request: CurrentLocationRequest, token: CancellationToken?): Task<Location> = throw UnsupportedOperationException()
    override fun getLastLocation(request: LastLocationRequest): Task<Location> = throw UnsupportedOperationException()
    override fun getLocationAvailability(): Task<LocationAvailability> = throw UnsupportedOperationException()
    override fun removeLocationUpdates(intent: PendingIntent): Task<Void> = throw UnsupportedOperationException()
    override fun removeLocationUpdates(listener: com.google.android.gms.location.LocationListener): Task<Void> = throw UnsupportedOperationException()
    override fun requestLocationUpdates(request: LocationRequest, intent: PendingIntent): Task<Void> = throw UnsupportedOperationException()
    override fun requestLocationUpdates(request: LocationRequest, listener: com.google.android.gms.location.LocationListener, looper: Looper?): Task<Void> = throw UnsupportedOperationException()
    override fun requestLocationUpdates(request: LocationRequest, executor: Executor, callback: LocationCallback): Task<Void> = throw UnsupportedOperationException()
    override fun requestLocationUpdates(request: LocationRequest, executor: Executor, listener: com.google.android.gms.location.LocationListener): Task<Void> = throw UnsupportedOperationException()
    override fun setMockLocation(location: Location): Task<Void> = throw UnsupportedOperationException()
    override fun setMockMode(mockMode: Boolean): Task<Void> = throw UnsupportedOperationException()
    override fun getApiKey(): ApiKey<Api.ApiOptions.NoOptions> = throw UnsupportedOperationException()

    companion object {
        private val listeners = HashMap<LocationCallback, LocationListener>()
    }
}

/** The user allowed location and the device is at this place (GPS on). */
fun deviceAt(latitude: Double, longitude: Double) {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    val manager = app.getSystemService(LocationManager::class.java)
    shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
        this.latitude = latitude
        this.longitude = longitude
        time = System.currentTimeMillis()
    })
}
