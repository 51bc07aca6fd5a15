/*
 * Describes one saved favourite entry, with an embedded Dish rather than a numeric id. Every field
 * has a default, so a missing key leaves zero, an empty string or null.
 */
package com.telvanex.user.data.network.responses.favourite

import com.telvanex.user.data.network.responses.dashboard.Dish

data class FavouriteItemData(
    val  _id: Long = 0,
    val user_id: Long = 0 ,
    val dish_id: Dish? = null,
    val created_at: String = "",
    val updated_at: String = "",
    val __v: Long  = 0,
)
