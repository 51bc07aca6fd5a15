/*
 * Wraps a message, a success flag and an untyped Gson JSON object as data.
 */
package com.telvanex.user.data.network.responses.dashboard

import com.google.gson.JsonObject

data class appVersionResponse(
    val message: String = "",
    val success: Boolean = false,
    val data: JsonObject = JsonObject()
)
