/*
 * Callbacks for a list of OrderID entries. Tracking and item taps pass the order's String id
 * together with the OrderID, while reorder takes only a Long id.
 */
package com.telvanex.user.ui.listener

import com.telvanex.user.data.network.responses.history.OrderID

interface HistoryListener {
    fun onStarted()

    fun onSuccess(orders: ArrayList<OrderID>)

    fun onFailure(message: String)

    fun onClickTracking(_id: String, order: OrderID)
    fun onClickItem(_id: String, order: OrderID)
    fun onclickReorder(_id: Long)
}
