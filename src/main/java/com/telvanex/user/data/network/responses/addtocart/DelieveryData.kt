/*
 * Holds a delivery record linking user, restaurant and order to cart ids, distance, charges and
 * status.
 */
package com.telvanex.user.data.network.responses.addtocart

import com.telvanex.user.data.network.responses.dashboard.Restaurants

/**
 * Every property has a default, so it can be built without arguments.
 */
data class DelieveryData(
    val user_id: Long = 0,
    val driver_id: Any = Any(),
    val restaurant_id: Restaurants = Restaurants(),
    val order_id: Long = 0,
    val cart_id: ArrayList<Long> = arrayListOf(),
    val distance: Double = 0.0,
    val delivery_charges: Double = 0.0,
    val delivery_charges_tax: Double = 0.0,
    val status: String = "",
    val _id: Long = 0,
    val created_at: String = "",
    val updated_at: String = "",
    val __v: Long = 0
)
