/*
 * Describes one shopping-cart item as a row in the Room cart_data table. It holds the dish, the
 * chosen toppings, the quantity and several price and discount figures, keyed by _id.
 */
package com.telvanex.user.data.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.telvanex.user.data.network.responses.addToppings.AddOnToppings
import com.telvanex.user.data.network.responses.dashboard.Dish

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Two items
 * with the same _id share one primary key.
 */
@Entity(tableName = "cart_data")
data class CartData(
    val order_id: Long? = 0,
    val user_id: Long? = 0,
    var restaurant_id: Any? = Any(),
    val dish_id: Dish? = Dish(),
    val dish_price: Double? = 0.0,
    val topping_price: Double? = 0.0,
    val quantity: Long? = 0,
    val addup: Double = 0.0,
    val status: String? = "",
    val discount_type : String? ="",
    val reason : String? = "",
    val item_total : Double? = 0.0,
    @PrimaryKey val _id: Long = 0,
    val toppings: MutableList<AddOnToppings>? = mutableListOf(),
    val created_at: String? = "",
    val updated_at: String? = "",
    val __v: Long? = 0,
    var isExpanded:Boolean? =false,
    val cartItemPriceDiscounted: Double = 0.0,
    val cartitemPrice: Double = 0.0
)
