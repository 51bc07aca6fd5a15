/*
 * Holds one topping in a cart along with its price, position and status.
 */
package com.telvanex.restaurant.data.network.responses.liveorders

data class CartToppings(
    val topping_name: String = "",
    val price: Double = 0.0,
    val position: Int = 0,
    val status: String = "",
    val _id: Long = 0,
    val addon_id: AddOnId = AddOnId(),
    val created_at: String = "",
    val updated_at: String = "",
    val __v: Long = 0
)
