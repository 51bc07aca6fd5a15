/*
 * Holds one order's details as Gson reads them from a JSON response. Each property is bound to its
 * JSON key by @SerializedName, so the Kotlin names may differ from the keys in case and spelling.
 * Money, tax, discount and distance figures arrive as Doubles, and the cart arrives as a list of
 * MyCart. Timestamps and times stay plain unparsed strings, and nested objects come from
 * delivery_address, Restaurants and DriveId.
 */
package com.telvanex.user.data.network.responses.newRes

import com.telvanex.user.data.network.responses.dashboard.Restaurants
import com.telvanex.user.data.network.responses.history.DriveId
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * Gson can use. Keys absent from the JSON then keep these defaults: 0.0, an empty string, an empty
 * list or a fresh nested object. A key sent as null overwrites its default with null, so readers
 * must still handle null. Properties typed Any take whatever JSON value appears, for example a
 * string, number, map or list. All properties are var, so a parsed instance can be changed after
 * reading, and rate_driver starts as the text "0" rather than a number.
 */
data class UserOrderDetailsNew(
    @SerializedName("addUpPercentage")
    var addUpPercentage: Double? = 0.0,
    @SerializedName("addUpTotal")
    var addUpTotal: Double?  =0.0,
    @SerializedName("coupon_valid_for")
    var couponValidFor: Any? = Any(),
    @SerializedName("deli_tax")
    var deliTax: Double?  =0.0,
    @SerializedName("delivery_address")
    var delivery_address: delivery_address? = delivery_address(),
    @SerializedName("DeliveryFee")
    var deliveryFee: Double?  =0.0,
    @SerializedName("delivery_type")
    var deliveryType: String? = "",
    @SerializedName("discountOnFoodItemsRestaurants")
    var discountOnFoodItemsRestaurants: Double? = 0.0,
    @SerializedName("distance")
    var distance: Double? = 0.0,
    @SerializedName("driver_order_amount")
    var driverOrderAmount: Double? = 0.0,
    @SerializedName("IsPromoCodeApplied")
    var isPromoCodeApplied: Boolean? = false,
    @SerializedName("isTaxable")
    var isTaxable: Boolean? = false,
    @SerializedName("myCart")
    var myCart: List<MyCart>? = listOf(),
    @SerializedName("original_cart_price")
    var originalCartPrice: Double? = 0.0,
    @SerializedName("payment_method")
    var paymentMethod: String? = "",
    @SerializedName("PromoCodeName")
    var promoCodeName: Any? = Any(),
    @SerializedName("promo_coupon_specific")
    var promoCouponSpecific: Any? = Any(),
    @SerializedName("promocode_discount")
    var promocodeDiscount: Double? = 0.0,
    @SerializedName("promocodeDiscountAmount")
    var promocodeDiscountAmount: Double? = 0.0,
    @SerializedName("promotion_type")
    var promotionType: Any? = Any(),
    @SerializedName("restaurant_id")
    var restaurantId: Restaurants? = Restaurants(),
    @SerializedName("SubTotal")
    var subTotal: Double? = 0.0,
    @SerializedName("SubtotalRestaurant")
    var subtotalRestaurant: Double? = 0.0,
    @SerializedName("sumOfAllToppings")
    var sumOfAllToppings: Double? = 0.0,
    @SerializedName("Tax")
    var tax: Double? = 0.0,
    @SerializedName("taxValueInPercentage")
    var taxValueInPercentage: Double? = 0.0,
    @SerializedName("totalCartItemDiscountedPriceRestaurant")
    var totalCartItemDiscountedPriceRestaurant: Double? = 0.0,
    @SerializedName("TotalInclVat")
    var totalInclVat: Double? = 0.0,
    @SerializedName("TotalInclVatRestaurants")
    var totalInclVatRestaurants: Double? = 0.0,
    @SerializedName("total_qty")
    var totalQty: Int? = 0,
    @SerializedName("vatForResturant")
    var vatForResturant: Double? = 0.0,
    @SerializedName("updated_at")
    var updated_at: String? = "",
    @SerializedName("created_at")
    var created_at: String? = "",
    @SerializedName("arrive_to_user_location_at")
    var arrive_to_user_location_at: String? = "",
    @SerializedName("start_trip_at")
    var start_trip_at: String? = "",
    @SerializedName("_id")
    var _id: Long? = 0,
    @SerializedName("status")
    var status: String? = "",
    @SerializedName("driver_id")
    var driver_id: DriveId? = DriveId(),
    @SerializedName("est_delivery_time")
    var est_delivery_time: String? = "",
    @SerializedName("est_cooking_time")
    var est_cooking_time: String? = "",
    @SerializedName("rate_driver")
    var rate_driver: String? = "0"


)
