/*
 * Wraps NotificationData with a message and success flag, which default to empty and false.
 */
package com.telvanex.user.data.network.responses.notification

data class NotificationResponse(
    val message: String = "",
    val success: Boolean = false,
    val data: NotificationData = NotificationData()
)
