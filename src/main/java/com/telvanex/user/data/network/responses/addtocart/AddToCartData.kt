/*
 * Carries the add-to-cart payload: user, delivery options, tax percent, cart lines and an optional
 * summary.
 */
package com.telvanex.user.data.network.responses.addtocart

import com.telvanex.user.data.db.entities.CartData
import com.telvanex.user.data.db.entities.User
import com.telvanex.user.data.network.responses.viewcart.CartSummaryX

data class AddToCartData(
    val user: User = User(),
    val multiple: Boolean = false,
    val delivery: ArrayList<DelieveryData> = ArrayList(),
    val tax_percent: Double = 0.0,
    val cart: ArrayList<CartData> = ArrayList(),
    val cartSummary: CartSummaryX? = null
)
