/*
 * Carries an order's cart summary as one immutable value: totals, tax, promo and delivery fields,
 * cart lines and an optional delivery address.
 */
package com.telvanex.user.data.network.responses.orderdetail

import com.telvanex.user.data.db.entities.AddressRequest
import com.telvanex.user.data.db.entities.CartData

import java.util.ArrayList

/**
 * Every property has a default, so this can be built with no arguments: numbers start at zero,
 * strings empty, flags false and delivery_address null. The myCart default calls arrayListOf() on
 * each construction, so no two instances share one default list, though that list is still
 * mutable.
 */
data class CartSummaryOrderDetail(
    val restaurant_name: String="",
    val DeliveryFee: Double = 0.0,
    val IsPromoCodeApplied: Boolean = false,
    val PromoCodeName: String="",
    val SubTotal: Double = 0.0,
    val Tax: Double = 0.0,
    val TotalInclVat: Double = 0.0,
    val coupon_valid_for: String="",
    val deli_tax: Double = 0.0,
    val delivery_type: String="",
    val distance: Double = 0.0,
    val idPromoUsageOver: Boolean = false,
    val isTaxable: Boolean = false,
    val myCart: ArrayList<CartData> = arrayListOf(),
    val original_cart_price: Double = 0.0,
    val promo_coupon_specific: String="",
    val promocodeDiscountAmount: Double = 0.0,
    val promocode_discount: Double = 0.0,
    val promotion_type: String="",
    val sumOfAllToppings: Double = 0.0,
    val taxValueInPercentage: Double = 0.0,
    val total_qty: Int = 0,
    val cartitemPrice: Double = 0.0,
    val delivery_address: AddressRequest? = null,
)
