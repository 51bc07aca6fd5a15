/*
 * Maps one cart add-on option from JSON through Gson, nesting its chosen toppings as
 * ToppingOrdered items under the case-sensitive key "Toppingsincarts".
 */
package com.telvanex.user.data.network.responses.newRes

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so keys missing from the JSON keep them; the ids are Double, so 42
 * reads as 42.0.
 */
data class Optionsincart(

    @SerializedName("addon_name")
    var addon_name: String? = "",

    @SerializedName("addon_type")
    var addon_type: String? = "",

    @SerializedName("selectable")
    var selectable: String? = "",

    @SerializedName("status")
    var status: String? = "",

    @SerializedName("Toppingsincarts")
    var toppingsincarts : List<ToppingOrdered> = arrayListOf(),

    @SerializedName("_id")
    var _id: Double? = 0.0,

    @SerializedName("cart_id")
    var cart_id: Double? = 0.0,

    @SerializedName("restaurant_id")
    var restaurant_id: Double? = 0.0,

    @SerializedName("created_at")
    var created_at: String? = "",

    @SerializedName("updated_at")
    var updated_at: String? = ""

)
