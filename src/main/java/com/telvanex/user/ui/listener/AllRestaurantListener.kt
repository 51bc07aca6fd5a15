/*
 * Callback contract for a list of Restaurants: progress start, the loaded list, loading an image
 * into an ImageView, failure text, and a tap on one restaurant.
 */
package com.telvanex.user.ui.listener

import android.widget.ImageView
import com.telvanex.user.data.network.responses.dashboard.Restaurants

interface AllRestaurantListener {

    fun onStarted()

    fun onSuccess(allRestaurants: ArrayList<Restaurants>)

    fun onLoadImage(image: String, imageView: ImageView)

    fun onFailure(message: String)

    fun onItemClick(restaurant: Restaurants)
}
