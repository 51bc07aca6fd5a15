/*
 * Callbacks for one order's details: loading start, the UserOrderDetailsNew result, image loading,
 * payment confirmation and cancellation. Errors have three separate message-carrying paths:
 * onFailure, onFailureMessage and showErrorMessage.
 */
package com.telvanex.user.ui.listener

import android.widget.ImageView
import com.telvanex.user.data.network.responses.newRes.UserOrderDetailsNew

interface CustomerDetailListener {

    fun onStarted()

    fun onGetRestaurantOrderDetail(restaurantDetailData: UserOrderDetailsNew)

    fun onLoadImage(image: String, imageView: ImageView)

    fun onFailure(message: String)

    fun onFailureMessage(message: String)

    fun onConfirmPAyment()
    fun onOrderCanceled()

    fun showErrorMessage(message: String)
}
