/*
 * Bundles a message, a success flag and a list of dishes, each defaulting when omitted.
 */
package com.telvanex.user.data.network.responses.singlerestaurant

data class SingleRestaurantProductResponse(
    val message: String = "",
    val success: Boolean = false,
    val data : SingleRestaurantProductResponseData = SingleRestaurantProductResponseData()
)
