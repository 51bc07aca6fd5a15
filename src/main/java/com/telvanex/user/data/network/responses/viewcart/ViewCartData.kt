/*
 * Groups a cart payload: user, delivery entries, tax percent, a multiple flag, cart items, and an
 * optional promo and summary.
 */
package com.telvanex.user.data.network.responses.viewcart

import com.telvanex.user.data.db.entities.CartData
import com.telvanex.user.data.db.entities.User
import com.telvanex.user.data.network.responses.addtocart.DelieveryData

/**
 * Only promo and cartSummary can be null; every other field falls back to an empty or zero
 * default.
 */
data class ViewCartData(
    val promo: Promo? = null,
    val user: User = User(),
    val delivery: ArrayList<DelieveryData> = ArrayList(),
    val tax_percent: Double = 0.0,
    val multiple: Boolean = false,
    val cart: ArrayList<CartData> = ArrayList(),
    val cartSummary: CartSummaryX? = null
)
