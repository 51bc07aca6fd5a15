/*
 * Pairs a driver id with a record id, both defaulting to empty strings.
 */
package com.telvanex.user.data.network.responses.dashboard

data class UserTracking(
    val driver_id: String = "" ,
    val _id: String = ""
)
