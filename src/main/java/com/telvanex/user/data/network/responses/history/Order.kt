/*
 * Holds one order record from the history responses: amounts as Double, identifiers as Long,
 * statuses and timestamps as strings, plus a delivery address, a driver and per-restaurant
 * breakdowns.
 */
package com.telvanex.user.data.network.responses.history

import com.telvanex.user.data.db.entities.AddressRequest

/**
 * Every property has a default, so an Order can be built with no arguments. Only the last three
 * properties are var. delivery_address, driver_id and bear_discount default to null, while
 * rate_driver is nullable but starts as an empty string.
 */
data class Order(
    val user_id:Long=0,
    val dish_price:Double=0.0,
    val topping_price:Double=0.0,
    val discount:Double=0.0,
    val coupon_code:String="",
    val coupon_type:String="",
    val coupon_valid_for:String="",
    val coupon_discount:Double=0.0,
    val tax:Double=0.0,
    val delivery_charges:Double=0.0,
    val total_amount:Double=0.0,
    val total_items:Int=0,
    val order_total:Double=0.0,
    val delivery_address:AddressRequest?=null,
    val delivery_charges_tax:Double=0.0,
    val driver_id:DriveId?=null,
    val rate_driver:String?="",
    val payment_method:String="",
    val payment_status:String="",
    val balance:Double=0.0,
    val quantity:Int=0,
    val bear_discount:String?=null,
    val restaurant_wise:ArrayList<RestaurantWise> = ArrayList(),
    val status:String="",
    val _id:Long=0,
    val restaurant_id:ArrayList<Long> = arrayListOf(),
    val coupon_restaurants:ArrayList<Long> = ArrayList(),
    val assigned:ArrayList<Long> = ArrayList(),
    val created_at:String="",
    val updated_at:String="",
    val arrive_to_user_location_at:String="",
    val start_trip_at:String="",
    val __v:Long=0,
    var tax_applicable: String = "",
    var tax_percent: Double=0.0,
    var driver_order_amount: Double=0.0
)
