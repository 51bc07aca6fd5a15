/*
 * Holds one order entry of a history response: ids, cart items, restaurant, delivery charges, tax,
 * status and timestamps.
 */
package com.telvanex.user.data.network.responses.history

import com.telvanex.user.data.network.responses.dashboard.Restaurants
import com.telvanex.user.data.network.responses.newRes.MyCart

/**
 * Every parameter has a default, so RestaurantWise() yields zeros and empties; restaurant_id is
 * the only var and holds a whole Restaurants object.
 */
data class RestaurantWise(

    val user_id: Long = 0,
    val driver_id: Any = Any(),
    var restaurant_id: Restaurants = Restaurants(),
    val order_id: Long = 0,
    val cart_id: ArrayList<MyCart> = ArrayList(),
    val distance: Double = 0.0,
    val delivery_charges: Double = 0.0,
    val delivery_charges_tax: Double = 0.0,
    val status: String = "",
    val tax_applicable: String = "",
    val tax_percent: Double = 0.0,
    val delivery_type: String = "",
    val _id: Long = 0,
    val created_at: String = "",
    val updated_at: String = "",
    val __v: Long = 0
)
