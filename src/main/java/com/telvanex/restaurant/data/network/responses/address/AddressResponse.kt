/*
 * Holds a server reply whose data payload has no fixed type.
 */
package com.telvanex.restaurant.data.network.responses.address

data class AddressResponse(
    val message: String = "",
    val success: Boolean = false,
    val data: Any = Any()
)
