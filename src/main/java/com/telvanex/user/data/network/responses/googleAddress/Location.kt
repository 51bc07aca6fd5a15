/*
 * Holds a latitude and longitude pair, each defaulting to 0.0.
 */
package com.telvanex.user.data.network.responses.googleAddress

data class Location(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
)
