/*
 * Wraps the add-to-cart reply: a message, a success flag and the payload.
 */
package com.telvanex.user.data.network.responses.addtocart

data class AddToCartResponse(
    val message: String = "",
    val success: Boolean = false,
    val `data`: AddToCartData = AddToCartData()
)
