/*
 * Carries a cart summary as values only: amounts as Double, promo state as Boolean and String, and
 * the cart lines in myCart.
 */
package com.telvanex.user.data.network.responses.viewcart

import com.telvanex.user.data.db.entities.CartData

import java.util.ArrayList

/**
 * No code here relates SubTotal, Tax and TotalInclVat; the class keeps whatever values it is
 * given.
 */
data class CartSummaryX(
    val DeliveryFee: Double,
    val IsPromoCodeApplied: Boolean,
    val PromoCodeName: String,
    val SubTotal: Double,
    val Tax: Double,
    val TotalInclVat: Double,
    val coupon_valid_for: String,
    val deli_tax: Double,
    val delivery_type: String,
    val distance: Double,
    val idPromoUsageOver: Boolean,
    val isTaxable: Boolean,
    val myCart: ArrayList<CartData>,
    val original_cart_price: Double,
    val promo_coupon_specific: String,
    val promocodeDiscountAmount: Double,
    val promocode_discount: Double,
    val promotion_type: String,
    val sumOfAllToppings: Double,
    val taxValueInPercentage: Double,
    val total_qty: Int
)
