/*
 * Callbacks for following one order: user and address data as User, order details, two
 * distance-and-time strings, and a polyline from a points String. It also covers map redirection
 * by latitude, longitude and restaurant name, cancellation with a DummyResponse, order accept or
 * reject messages, and a call by number String.
 */
package com.telvanex.user.ui.listener

import com.telvanex.user.data.db.entities.User
import com.telvanex.user.data.network.responses.DummyResponse
import com.telvanex.user.data.network.responses.newRes.UserOrderDetailsNew

interface LiveTrackingListener {

    fun onStarted()

    fun onSuccess(user: User)

    fun onFailure(message: String)
    fun onGetAddrssSuccess(jsonObject: User)
    fun onAcceptOrder(message: String)

    fun onRejectOrder(message: String)
    fun onGetDistanceTime(ditanceTime: String)
    fun onGetRestAndUserDistanceTime(ditanceTime: String)
    fun onRedirectToMap(latitude: Double, longitude: Double, restaurantName: String)
    fun onCancelOrder(cancelOrderResponse: DummyResponse)
    fun onOrderDetailSuccess(dashboardOrder: UserOrderDetailsNew)
    fun onDrawPolyLine(points: String)
    fun callFunction(number: String)
}
