/*
 * Maps one chosen topping, an element of the toppingsincarts list in Optionsincart, from JSON
 * through Gson.
 */
package com.telvanex.user.data.network.responses.newRes

import com.google.gson.annotations.SerializedName

/**
 * SerializedName binds keys to renamed properties, such as topping_id to toppingId and __v to v;
 * cart_id and _id are Int here but Double in Optionsincart.
 */
data class ToppingOrdered(

    @SerializedName("cart_id")
    var cartId: Int? = 0,

    @SerializedName("created_at")
    var createdAt: String? = "",

    @SerializedName("_id")
    var id: Int? = 0,

    @SerializedName("position")
    var position: Int? = 0,

    @SerializedName("price")
    var price: Double? = 0.0,

    @SerializedName("status")
    var status: String? = "",

    @SerializedName("topping_id")
    var toppingId: String? = "",

    @SerializedName("topping_name")
    var toppingName: String? = "",

    @SerializedName("updated_at")
    var updatedAt: String? = "",

    @SerializedName("__v")
    var v: Int? = 0
)
