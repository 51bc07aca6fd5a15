/*
 * Bundles a message, a success flag and restaurant data, each with its own default.
 */
package com.telvanex.user.data.network.responses.restaurant

data class AllRestaurantResponse(
    val message: String = "",
    val success: Boolean = false,
    val data : AllRestaurantData = AllRestaurantData()
)
