package com.telvanex.user.util.maputil

import com.google.android.gms.maps.model.LatLng
import kotlin.math.abs
import kotlin.math.atan

/**
 * Map helpers for the moving driver's marker.
 */
object MapUtils {
    // The heading in degrees (0 = north, clockwise) from start to end; NaN when they are equal
    fun getRotation(start: LatLng, end: LatLng): Float {
        val latDifference = abs(start.latitude - end.latitude)
        val lngDifference = abs(start.longitude - end.longitude)
        val angle = Math.toDegrees(atan(lngDifference / latDifference)).toFloat()
        return when {
            start.latitude < end.latitude && start.longitude < end.longitude -> angle
            start.latitude >= end.latitude && start.longitude < end.longitude -> 180 - angle
            start.latitude >= end.latitude && start.longitude >= end.longitude -> 180 + angle
            else -> 360 - angle
        }
    }
}
