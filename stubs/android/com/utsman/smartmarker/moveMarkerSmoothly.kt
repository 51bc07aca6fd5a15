// Stand-in for utsman SmartMarker's com.utsman.smartmarker.moveMarkerSmoothly (not served).
package com.utsman.smartmarker

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

/** Slides the marker to newLatLng over one second; with rotate, first turns it to face the way it goes. */
fun Marker.moveMarkerSmoothly(newLatLng: LatLng, rotate: Boolean) {
    val from = position
    if (rotate) {
        val bearing = Math.toDegrees(Math.atan2(newLatLng.longitude - from.longitude, newLatLng.latitude - from.latitude))
        rotation = ((bearing + 360) % 360).toFloat()
    }
    ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1000
        interpolator = LinearInterpolator()
        addUpdateListener {
            val f = it.animatedFraction.toDouble()
            position = LatLng(from.latitude + (newLatLng.latitude - from.latitude) * f,
                from.longitude + (newLatLng.longitude - from.longitude) * f)
        }
        start()
    }
}
