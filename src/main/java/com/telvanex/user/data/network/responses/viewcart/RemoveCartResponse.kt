/*
 * Pairs a Data payload with a message string and a success flag.
 */
package com.telvanex.user.data.network.responses.viewcart

data class RemoveCartResponse(
    val data: Data,
    val message: String,
    val success: Boolean
)
