/*
 * Holds one cart line of an order-history response: ids, dish, prices, quantity, status, coupon
 * and tax fields, toppings and timestamps.
 */
package com.telvanex.user.data.network.responses.history

import com.telvanex.restaurant.data.network.responses.liveorders.CartToppings

/**
 * Every property has a default, so it builds with no arguments; only coupon, tax and addup fields
 * are var, and toppings may be null.
 */
data class CartId(
    val order_id: Long = 0L,
    val user_id: Long = 0L,
    val restaurant_id: Long = 0L,

    val dish_id: DishId = DishId(),
    val dish_price: Double = 0.0,
    val topping_price: Double = 0.0,
    val quantity: Int = 0,
    val item_total: Double = 0.0,
    val status: String = "",
    val reason: String = "",
    val _id: Long = 0L,

    var coupan_discout: Double = 0.0,
    var coupan_type: String = "",
    var isPromoCodeApplied : Boolean = false,

    var tax_applicable: String = "",
    var tax_percent: Double = 0.0,

    var addup : Double = 0.0,


    val toppings: List<CartToppings>? = ArrayList<CartToppings>(),

    val created_at: String = "",
    val updated_at: String = "",

    val cartItemPriceDiscounted: Double = 0.0,
    val cartitemPrice: Double = 0.0,
    val __v: Long = 0L
)
