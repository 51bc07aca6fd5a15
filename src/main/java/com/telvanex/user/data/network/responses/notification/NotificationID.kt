/*
 * Carries one notification's text, restaurant and dish ids, media strings and schedule fields,
 * each defaulting to an empty string, an empty list or zero.
 */
package com.telvanex.user.data.network.responses.notification

import java.util.ArrayList

/**
 * Only child_image is a var, so that list can be replaced after construction.
 */
data class NotificationID(
    val title: String = "",
    val description: String = "",
    val notify_type: String = "",
    var child_image: ArrayList<String> = arrayListOf(),
    val restaurant_id: String = "",
    val dish_id: String = "",
    val type: String = "",
    val status: String = "",
    val image: String = "",
    val video: String = "",
    val schedule_date: String = "",
    val schedule_time: String = "",
    val _id: String = "",
    val created_at: String = "",
    val updated_at: String = "",
    val __v: Long = 0
)
