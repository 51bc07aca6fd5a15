/*
 * Holds a checkout reply that carries a numeric order id beside an untyped data payload.
 */
package com.telvanex.restaurant.data.network.responses.address

data class CheckOutResponse(
    val message: String = "",
    val success: Boolean = false,
    val order_id: Long=0,
    val data: Any = Any()
)
