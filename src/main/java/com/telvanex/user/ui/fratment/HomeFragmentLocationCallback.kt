/*
 * Passes each location fix to the HomeFragment on the UI thread: it stores the coordinates, sets
 * isFirstTime and calls hitApi.
 */
package com.telvanex.user.ui.fratment

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

class HomeFragmentLocationCallback(
    private val fragment: HomeFragment
) : LocationCallback() {

    override fun onLocationResult(locationResult: LocationResult) {
        // When a batch holds several fixes, hitApi runs once per fix in order, so the fragment
        // keeps the last fix's coordinates.
        locationResult.locations.forEach { location ->
            fragment.activity!!.runOnUiThread {
                fragment.isFirstTime = true
                fragment.latitude = location.latitude
                fragment.longitude = location.longitude
                fragment.hitApi()
            }
        }
    }
}
