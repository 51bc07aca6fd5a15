package com.telvanex.user.data.network.responses.dashboard

import com.telvanex.user.data.network.responses.addToppings.AddOnOptions

/**
 * Dish represents a single dish item of a dashboard response.
 */
data class Dish(
    val name: String = "",
    val category_id: CategoryId = CategoryId(),
    val price: Double = 0.0,
    val is_recomend: String = "no",
    val restaurant_id: Restaurants = Restaurants(),
    val options: ArrayList<AddOnOptions> = arrayListOf(),
    val description: String = "",
    val discount_type: String = "none",
    val discount_percentage: String = "0",
    val coupon_code: String = "",
    val image: String = "",
    val dish_images: ArrayList<String> = arrayListOf(),
    val sold_qty: String = "",
    val created_by: String = "admin",
    val status: String = "Inactive",
    var like: String = "no",
    var total_likes: Long = 0L,
    val user_rated: String = "",
    val total_rating: Float = 0f,
    var is_favourite: String = "no",
    var total_favourites: Long = 0L,
    var total_comments: String = "",
    var is_commentable: String = "",
    var total_shares: String = "",
    val _id: Long = 0L,
    var quantity: Int = 0,
    val created_at: String = "",
    val updated_at: String = "",
    var isPromoApplied: Boolean = false,
    var isMainPromocodeApplied: Boolean = false,
    val __v: Long = 0L
)
