/*
 * Holds a result's geometry: its coordinates, location type label and viewport.
 */
package com.telvanex.user.data.network.responses.googleAddress

data class GeoMetry(
    val location: LocationLatLng = LocationLatLng(),
    val location_type: String = "",
    val viewport: ViewPort = ViewPort(),
)
