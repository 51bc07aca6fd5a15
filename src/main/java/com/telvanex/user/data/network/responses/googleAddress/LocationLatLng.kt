/*
 * Holds a coordinate pair under short lat/lng names, both defaulting to 0.0.
 */
package com.telvanex.user.data.network.responses.googleAddress

data class LocationLatLng(
    val lat: Double = 0.0,
    val lng: Double = 0.0
)
