/*
 * Holds the mutable list of notification items, which starts empty when no list is passed.
 */
package com.telvanex.user.data.network.responses.notification

import java.util.ArrayList

data class NotificationData(
    val notifications: ArrayList<NotificationItemData> = arrayListOf()
)
