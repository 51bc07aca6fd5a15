package com.telvanex.user.data.network.requests

import com.google.android.gms.maps.model.LatLng

/**
 * One marker drawn on the tracking map: its title, place, icon, id and order status.
 */
class ClusterMarkers(
    val title: String,
    val latLng: LatLng,
    val icon: Int,
    val id: Long?,
    val status: String?
)
