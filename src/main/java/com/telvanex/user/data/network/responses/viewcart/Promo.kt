/*
 * Every field has a default, so Promo() builds with no arguments; only promocode_id may be null.
 */
package com.telvanex.user.data.network.responses.viewcart

import com.telvanex.user.data.network.responses.promo.Coupon

data class Promo(
    val status: String = "",
    val _id: String = "",
    val user_id: String = "",
    val promocode_id: Coupon? = null,
    val created_at: String = "",
    val updated_at: String = "",
    val __v: String = ""
)
