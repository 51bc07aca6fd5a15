/*
 * Pairs a message and success flag with a Gson JsonObject payload that is empty by default.
 */
package com.telvanex.user.data.network.responses

import com.google.gson.JsonObject

data class DummyResponse2(
    val message: String = "",
    val success: Boolean = false,
    val data: JsonObject = JsonObject()
)
