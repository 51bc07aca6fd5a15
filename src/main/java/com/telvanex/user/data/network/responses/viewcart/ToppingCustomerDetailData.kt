/*
 * Groups CartToppings under a name and id, defaulting to an empty name, zero id and empty list.
 */
package com.telvanex.user.data.network.responses.viewcart

import com.telvanex.restaurant.data.network.responses.liveorders.CartToppings

import java.util.ArrayList

class ToppingCustomerDetailData(
    var name: String = "",
    var id: Long = 0,
    var list: ArrayList<CartToppings> = arrayListOf()
)
