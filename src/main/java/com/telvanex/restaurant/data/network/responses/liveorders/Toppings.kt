/*
 * Data holder for one topping; every field has a default, so a no-argument instance holds empty
 * strings and zeros.
 */
package com.telvanex.restaurant.data.network.responses.liveorders

data class Toppings(
    val topping_name: String = "",
    val price: Double = 0.0,
    val position: Int = 0,
    val status: String = "",

    val _id: Long = 0,
    val addon_id: Long = 0,
    val created_at: String = "",
    val updated_at: String = "",
    val __v: Long = 0
)
