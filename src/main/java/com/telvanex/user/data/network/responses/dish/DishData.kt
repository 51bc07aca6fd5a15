/*
 * Bundles one dish with recommended dishes, similar dishes and cart entries; the defaults give an
 * empty dish and empty lists.
 */
package com.telvanex.user.data.network.responses.dish

import com.telvanex.user.data.db.entities.CartData
import com.telvanex.user.data.network.responses.dashboard.Dish

data class DishData(
    val product:Dish = Dish(),
    val recommended:ArrayList<Dish> = arrayListOf(),
    val similar:ArrayList<Dish> = arrayListOf(),
    val cart:ArrayList<CartData> = arrayListOf<CartData>()

)
