/*
 * Describes one topping with price and position; status and isSelected are var, and addon_id is
 * typed Any.
 */
package com.telvanex.user.data.network.responses.addToppings

data class AddOnToppings(
    val topping_name: String = "",
    val price: Double = 0.0,
    var status: String = "",
    val _id: Long = 0L,
    val position: Long = 0L,
    val addon_id: Any = Any(),
    var isSelected: Boolean = false
)
