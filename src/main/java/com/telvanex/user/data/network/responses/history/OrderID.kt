/*
 * Holds one order record from the order history data: its prices, coupon, tax, delivery, payment
 * and status values, plus nested user, driver and restaurant objects. Every property has a
 * default, so the class can be built with no arguments. A value left out becomes zero, an empty
 * string, an empty list or a default-built object.
 */
package com.telvanex.user.data.network.responses.history

import com.telvanex.user.data.db.entities.User
import com.telvanex.user.data.network.responses.dashboard.Restaurants

/**
 * Eight properties, including delivery_charges, the order totals, the timestamps and
 * remainingTime, are var and can be reassigned after construction; the rest are fixed.
 * delivery_address is typed Any, so its runtime type must be checked before use. bear_discount is
 * the only nullable property.
 */
data class OrderID(
    val user_id: User = User(),
    val dish_price: Double = 0.00,
    val topping_price: Double = 0.0,
    val discount: Double = 0.0,
    val coupon_code: String = "",
    val coupon_type: String = "",
    val coupon_valid_for: String = "",
    val coupon_discount: Double = 0.0,
    val tax: Double = 0.0,
    var delivery_charges: Double = 0.0,
    val total_amount: Double = 0.0,
    val order_total: Double = 0.0,
    val driver_order_amount: Double = 0.0,
    val delivery_address: Any = Any(),
    val delivery_charges_tax: Double = 0.0,
    val driver_id: DriveId = DriveId(),
    val payment_method: String = "",
    val payment_status: String = "",
    val balance: Double = 0.0,
    val restaurant_wise: List<RestaurantWise> = arrayListOf(),
    val status: String = "",
    val _id: String = "",
    val bear_discount: String? = "",
    val restaurant_id: Restaurants = Restaurants(),
    val coupon_restaurants: ArrayList<Long> = arrayListOf(),
    var created_at: String = "",
    var updated_at: String = "",
    var total_items: Int = 0,
    val __v: String = "",
    var total_order_amount: Double = 0.0,
    var total_order_tax: Double = 0.0,
    var restaurant_order_amount: Double = 0.0,
    val restaurant_earning: Double = 0.0,
    var remainingTime: String = ""
)
