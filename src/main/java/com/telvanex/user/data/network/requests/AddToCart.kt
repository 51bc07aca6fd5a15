/*
 * Request body for adding a dish with chosen topping ids to a cart, with a force_add_cart flag.
 */
package com.telvanex.user.data.network.requests

import java.util.ArrayList

data class AddToCart(
    var dish_id:Long = 0L,
    var restaurant_id:String = "",
    var cart_id:Long = 0L,
    var toppings:ArrayList<Long> = arrayListOf(),
    var force_add_cart:Boolean = false
)
