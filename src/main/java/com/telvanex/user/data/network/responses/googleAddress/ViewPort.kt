/*
 * Holds a box given by northeast and southwest corners, each defaulting to 0.0, 0.0.
 */
package com.telvanex.user.data.network.responses.googleAddress

data class ViewPort(
    val northeast: LocationLatLng = LocationLatLng(0.0, 0.0),
    val southwest: LocationLatLng = LocationLatLng(0.0, 0.0)
)
