/*
 * Wraps a list of Restaurants, which starts empty when no list is passed.
 */
package com.telvanex.user.data.network.responses.restaurant

import com.telvanex.user.data.network.responses.dashboard.Restaurants

data class AllRestaurantData(
    val restaurants : ArrayList<Restaurants> = java.util.ArrayList()
)
