/*
 * Holds the optional list of favourite entries carried by a favourites response.
 */
package com.telvanex.user.data.network.responses.favourite

data class FavouriteFoodData(
    val favorites: ArrayList<FavouriteItemData>? = null
)
