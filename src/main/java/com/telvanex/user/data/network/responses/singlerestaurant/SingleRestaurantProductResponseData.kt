/*
 * Wraps the products list of Dish items, empty unless a list is passed.
 */
package com.telvanex.user.data.network.responses.singlerestaurant

import com.telvanex.user.data.network.responses.dashboard.Dish

data class SingleRestaurantProductResponseData(
    val products : ArrayList<Dish> = java.util.ArrayList()
)
