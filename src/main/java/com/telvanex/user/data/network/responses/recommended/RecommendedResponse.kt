/*
 * Wraps a recommended dishes reply with its message, success flag and RecomendedData payload.
 */
package com.telvanex.user.data.network.responses.recommended

data class RecommendedResponse(
    val message: String = "",
    val success: Boolean = false,
    val data: RecomendedData = RecomendedData()
)
