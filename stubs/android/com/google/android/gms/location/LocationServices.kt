// Stand-in for Google Play services' LocationServices: the served fused location client needs the Play
// services app, which isn't here, and never answers. This one hands out a client that answers from
// Android's own LocationManager, whose position the device (or a Robolectric run) sets. Only the calls
// that the app makes are answered.
package com.google.android.gms.location

import android.app.PendingIntent
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.ApiKey
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = DeviceLocationClient(context)
}

/** The fused client's calls that the app makes, answered by the device's LocationManager (GPS, else network). */
private class DeviceLocationClient(context: Context) : FusedLocationProviderClient {
    private val manager = context.getSystemService(LocationManager::class.java)

    override fun getLastLocation(): Task<Location> =
        Tasks.forResult(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER) ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER))

    override fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void> {
        val listener = android.location.LocationListener { callback.onLocationResult(LocationResult.create(listOf(it))) }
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
    override fun removeLocationUpdates(listener: LocationListener): Task<Void> = throw UnsupportedOperationException()
    override fun requestLocationUpdates(request: LocationRequest, intent: PendingIntent): Task<Void> = throw UnsupportedOperationException()
    override fun requestLocationUpdates(request: LocationRequest, listener: LocationListener, looper: Looper?): Task<Void> = throw UnsupportedOperationException()
    override fun requestLocationUpdates(request: LocationRequest, executor: Executor, callback: LocationCallback): Task<Void> = throw UnsupportedOperationException()
    override fun requestLocationUpdates(request: LocationRequest, executor: Executor, listener: LocationListener): Task<Void> = throw UnsupportedOperationException()
    override fun setMockLocation(location: Location): Task<Void> = throw UnsupportedOperationException()
    override fun setMockMode(mockMode: Boolean): Task<Void> = throw UnsupportedOperationException()
    override fun getApiKey(): ApiKey<Api.ApiOptions.NoOptions> = throw UnsupportedOperationException()

    companion object {
        // keyed by the app's callback, as Play services keeps them, so any client removes a callback's updates
        private val listeners = HashMap<LocationCallback, android.location.LocationListener>()
    }
}
