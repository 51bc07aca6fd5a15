/*
 * Wraps the list of OrderID entries of an order-history response.
 */
package com.telvanex.user.data.network.responses.history

data class Data(
    val orders: ArrayList<OrderID> = ArrayList()
)
