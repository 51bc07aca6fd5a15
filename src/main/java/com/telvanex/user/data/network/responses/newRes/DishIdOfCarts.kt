/*
 * Maps one cart dish entry from JSON onto nullable properties using SerializedName keys.
 */
package com.telvanex.user.data.network.responses.newRes

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin adds a no-arg constructor and absent keys keep them;
 * explicit JSON nulls still yield null.
 */
data class DishIdOfCarts(
    @SerializedName("cart_id")
    var cartId: Int? = 0,
    @SerializedName("created_at")
    var createdAt: String? = "",
    @SerializedName("discount_percentage")
    var discountPercentage: Double? = 0.0,
    @SerializedName("dish_id")
    var dishId: Int? = 0,
    @SerializedName("dish_images")
    var dishImages: List<String>? = listOf(),
    @SerializedName("_id")
    var id: Int? = 0,
    @SerializedName("image")
    var image: String? = "",
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("Optionsincart")
    var optionsincart: List<Optionsincart>? = arrayListOf(),
    @SerializedName("price")
    var price: Double? = 0.0,
    @SerializedName("__v")
    var v: Int? = 0
)
