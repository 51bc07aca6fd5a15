/*
 * Holds a location's type string and coordinate numbers, defaulting both to empty.
 */
package com.telvanex.user.data.network.responses.dashboard

data class LocationData(
    val type: String = "",
    val coordinates: ArrayList<Double> = arrayListOf()
)
