/*
 * Wraps a favourites reply: its message, success flag and favourites payload.
 */
package com.telvanex.user.data.network.responses.favourite

data class FavouriteFoodResponse(
    val message: String  = "",
    val success: Boolean  = false,
    val data: FavouriteFoodData = FavouriteFoodData()
)
