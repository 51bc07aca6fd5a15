/*
 * Holds one cart entry parsed from a JSON response, with Gson matching each property to the key in
 * its SerializedName annotation rather than to its Kotlin name.
 */
package com.telvanex.user.data.network.responses.newRes

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin generates a no-argument constructor, so keys
 * missing from the JSON keep these defaults. A key sent as explicit null still sets the property
 * to null, so readers must null-check. Since reason and the toppingOrdered elements are typed Any,
 * Gson fills them with generic values, such as maps for objects and Double for numbers.
 */
data class MyCart(
    @SerializedName("addup")
    var addup: Double? = 0.0,
    @SerializedName("cartItemPriceDiscountedRestaurant")
    var cartItemPriceDiscountedRestaurant: Double? = 0.0,
    @SerializedName("cartItemPriceOriginalRestaurant")
    var cartItemPriceOriginalRestaurant: Double? = 0.0,
    @SerializedName("created_at")
    var createdAt: String? = "",
    @SerializedName("discount_type")
    var discountType: String? = "",
    @SerializedName("dish_discount")
    var dishDiscount: Double? = 0.0,
    @SerializedName("dish_id")
    var dishId: Int? = 0,
    @SerializedName("dish_id_of_carts")
    var dishIdOfCarts: DishIdOfCarts? = DishIdOfCarts(),
    @SerializedName("dish_price")
    var dishPrice: Double? = 0.0,
    @SerializedName("_id")
    var id: Int? = 0,
    @SerializedName("item_total")
    var itemTotal: Double? = 0.0,
    @SerializedName("order_id")
    var orderId: Double? = 0.0,
    @SerializedName("quantity")
    var quantity: Int? = 0,
    @SerializedName("reason")
    var reason: Any? = Any(),
    @SerializedName("restPrice")
    var restPrice: Double? = 0.0,
    @SerializedName("restaurant_id")
    var restaurantId: Int? = 0,
    @SerializedName("status")
    var status: String? = "",
    @SerializedName("toppingOrdered")
    var toppingOrdered: List<Any>? = listOf(),
    @SerializedName("topping_price")
    var toppingPrice: Double? = 0.0,
    @SerializedName("updated_at")
    var updatedAt: String? = "",
    @SerializedName("user_id")
    var userId: Int? = 0,
    @SerializedName("__v")
    var v: Int? = 0
)
