/*
 * Describes one add-on group and its toppings; isSelected and restaurant_id are var, so they can
 * change after construction.
 */
package com.telvanex.user.data.network.responses.addToppings

data class AddOnOptions(
    val addon_name: String = "",
    val addon_type: String = "",
    val selectable: String = "",
    val toppings: ArrayList<AddOnToppings> = ArrayList(),
    val _id: Long = 0L,
    var isSelected: Boolean = false,
    var restaurant_id: Long = 0L
)
