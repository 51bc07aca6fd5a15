/*
 * Describes one access point of a geocoded place: its type, two locations, its position along a
 * segment and its unsuitable travel modes.
 */
package com.telvanex.user.data.network.responses.googleAddress

data class AccessPoints(
    val access_point_type: String = "",
    val location: Location = Location(),
    val location_on_segment: Location = Location(),
    val place_id: String = "",
    val segment_position: Double = 0.0,
    val unsuitable_travel_modes: ArrayList<Any> = arrayListOf()
)
