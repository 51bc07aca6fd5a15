/*
 * Carries a cart-view payload: cart lines, an optional summary, delivery entries, promo, tax and
 * user.
 */
package com.telvanex.user.data.network.responses.viewcart

import com.telvanex.user.data.db.entities.CartData
import com.telvanex.user.data.db.entities.User
import com.telvanex.user.data.network.responses.addtocart.DelieveryData

import java.util.ArrayList

/**
 * Cart, promo and tax_percent have no defaults and must be supplied. Promo is untyped Any, and
 * cartSummary may be null.
 */
data class CartDataData(
    val cart: ArrayList<CartData>,
    val cartSummary: CartSummaryX?=null,
    val delivery:ArrayList<DelieveryData> = ArrayList(),
    val promo: Any,
    val tax_percent: Int,
    val user: User = User()
)
