/*
 * Wraps a single-restaurant reply as a message, success flag and payload, each with a default.
 */
package com.telvanex.user.data.network.responses.singlerestaurant

data class SingleRestaurantResponse(val message: String = "", val success: Boolean = false, val data: SingleRestaurantResponseData = SingleRestaurantResponseData())
