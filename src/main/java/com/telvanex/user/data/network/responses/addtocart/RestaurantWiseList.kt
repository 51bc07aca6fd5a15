/*
 * Groups cart entries by restaurant, keeping an expanded flag and two cart lists.
 */
package com.telvanex.user.data.network.responses.addtocart

import com.telvanex.user.data.db.entities.CartData
import com.telvanex.user.data.network.responses.dashboard.Restaurants

/**
 * All properties are mutable with defaults, so a group can start empty.
 */
data class RestaurantWiseList (
    var isExpanded :Boolean = false,
    var restaurantId:Long = 0,
    var cartDataList : ArrayList<CartData> = arrayListOf(),
    var fixedCart : ArrayList<CartData> = arrayListOf(),
    var retaurant : Restaurants = Restaurants()
)
