/*
 * Pairs a nested NotificationID with per-user fields, all with defaults, so a default instance
 * holds an empty NotificationID.
 */
package com.telvanex.user.data.network.responses.notification

/**
 * isExpanded is a var, unlike the other fields, so it can be toggled in place.
 */
data class NotificationItemData(
    val notification_id: NotificationID = NotificationID(),
    val read: String = "",
    val type: String = "",
    val _id: String = "",
    var isExpanded: Boolean = false,
    val user_id: String = "",
    val created_at: String = "",
    val updated_at: String = "",
    val __v: Long = 0
)
