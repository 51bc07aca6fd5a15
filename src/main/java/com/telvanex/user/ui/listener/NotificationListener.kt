/*
 * Callbacks for a NotificationItemData list: full and thumbnail image loading, replacing one item
 * at a position, playing a video or showing a full-size image from a String, item taps with a type
 * and URL, and adding a comment.
 */
package com.telvanex.user.ui.listener

import android.widget.ImageView
import com.telvanex.user.data.network.responses.notification.NotificationItemData

interface NotificationListener {

    fun onStarted()

    fun onSuccess(notificationList: ArrayList<NotificationItemData>)

    fun onLoadImage(image: String, imageView: ImageView)

    fun onFailure(message: String)

    fun onLoadThumbImage(image: String, imageView: ImageView)

    fun onUpdateList(notificationList: NotificationItemData, position: Int)

    fun playVideo(image: String)

    fun showFullSizeImage(image: String)

    fun onClickItem(type: String, url: String)
    fun onAddComment(dish_id: String, restaurant_id: String)

}
