/*
 * Carries only a message and success flag, defaulting to empty and false.
 */
package com.telvanex.user.data.network.responses

data class DummyResponse(
    val message: String = "",
    val success: Boolean = false
)
