/*
 * Holds one dish record as a data class where every field has a default, so an instance can be
 * built with no arguments and any value left out of the constructor falls back to its default.
 */
package com.telvanex.user.data.network.responses.history

import com.telvanex.user.data.network.responses.addToppings.AddOnOptions
import com.telvanex.user.data.network.responses.dashboard.Category

/**
 * The var fields (like, total_likes, is_favourite, total_favourites, quantity, isPromoApplied) can
 * be changed on an instance after it is built; the others stay fixed.
 */
data class DishId(
    val name: String = "",
    val category_id: Category= Category(),
    val price: Double = 0.0,
    val is_recomend: String = "no",
    val restaurant_id: Any = Any(),
    val options: ArrayList<AddOnOptions> = ArrayList(),
    val description: String = "",
    val discount_type: String = "none",
    val discount_percentage: String = "0",
    val coupon_code: String = "",
    val image: String = "",
    val dish_images: ArrayList<String> = ArrayList(),
    val sold_qty: String = "",
    val created_by: String = "admin",
    val status: String = "Inactive",
    var like: String = "no",
    var total_likes: Long = 0,
    var is_favourite: String = "no",
    var total_favourites: Long = 0,
    val _id: Long = 0,
    var quantity: Int = 0,
    val created_at: String = "",
    val updated_at: String = "",
    var isPromoApplied : Boolean = false,
    val __v: Long = 0L,
)
