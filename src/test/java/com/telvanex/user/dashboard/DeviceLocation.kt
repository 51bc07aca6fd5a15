/*
 * Puts the test device at a chosen place. Both location permissions are granted, the GPS provider
 * is switched on, and one GPS fix with these coordinates is handed to the location manager's
 * shadow, so code that asks for location reads them.
 */
package com.telvanex.user.dashboard

import android.Manifest
import android.location.Location
import android.location.LocationManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The user allowed location and the device is at this place (GPS on). */
fun deviceAt(latitude: Double, longitude: Double) {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    val manager = app.getSystemService(LocationManager::class.java)
    shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
        this.latitude = latitude
        this.longitude = longitude
        // The fix carries the run's current time rather than zero.
        time = System.currentTimeMillis()
    })
}
