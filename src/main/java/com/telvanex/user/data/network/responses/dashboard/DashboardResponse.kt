/*
 * Wraps a dashboard reply: a message, a success flag, untyped update data as a JsonObject, and the
 * DashBoardData body.
 */
package com.telvanex.user.data.network.responses.dashboard

import com.google.gson.JsonObject

data class DashboardResponse(
    val message: String = "",
    val success: Boolean = false,
    val app_update_data : JsonObject = JsonObject(),
    val data: DashBoardData = DashBoardData(),
)
