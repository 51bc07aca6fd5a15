/*
 * Wraps a cart payload with a message and success flag; data defaults to an empty ViewCartData.
 */
package com.telvanex.user.data.network.responses.viewcart

data class ViewCartResponse(
    val message: String = "",
    val success: Boolean = false,
    val data: ViewCartData = ViewCartData()
)
