/*
 * Describes an add-on group and the toppings it holds, as nested inside live-order data.
 */
package com.telvanex.restaurant.data.network.responses.liveorders

import java.util.ArrayList

data class AddOnId(
    val addon_name: String = "",
    val addon_type: String = "",
    val toppings: ArrayList<Toppings> = ArrayList<Toppings>(),
    val _id: Long = 0,
    val restaurant_id: Long = 0,
    val created_at: String = "",
    val updated_at: String = "",
    val __v: Long = 0
)
