/*
 * Bundles the coupon, user, cart lines, tax percent, delivery and cart summary, and gives every
 * field a default value.
 */
package com.telvanex.user.data.network.responses.promo

import com.telvanex.user.data.db.entities.CartData
import com.telvanex.user.data.db.entities.User
import com.telvanex.user.data.network.responses.viewcart.CartSummaryX
import java.util.ArrayList

data class PromoCodeData(
    val coupon: Coupon = Coupon(),
    val user: User = User(),
    val cart: ArrayList<CartData> = arrayListOf(),
    val tax_percent: Double = 0.0,
    val delivery: Any = Any(),
    val cartSummary: CartSummaryX? = null
)
