/*
 * Pairs order accept and reject actions, keyed by restaurant and order Long ids, with a message
 * result for each outcome.
 */
package com.telvanex.user.ui.listener

interface BaseListener {
    fun accept(restaurant_id : Long, order_id : Long)
    fun reject(restaurant_id : Long, order_id : Long)
    fun onAcceptOrder(message: String)

    fun onRejectOrder(message: String)
}
