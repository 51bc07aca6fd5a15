/*
 * Wraps a promo code reply with its message, success flag and PromoCodeData payload.
 */
package com.telvanex.user.data.network.responses.promo

data class PromoCodeResponse(
val message: String = "",
val success: Boolean = false,
val data: PromoCodeData = PromoCodeData()
)
