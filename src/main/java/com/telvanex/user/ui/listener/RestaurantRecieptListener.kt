/*
 * onRatingSuccess carries a message and a type string, beside the no-argument onSuccess.
 */
package com.telvanex.user.ui.listener

interface RestaurantRecieptListener {

    fun onStarted()

    fun onSuccess()

    fun onFailure(message: String)

    fun onRatingSuccess(message: String, type: String)
}
