/*
 * Holds the payload of a single-restaurant reply: the restaurant, its recommended dishes and
 * categories, the user, coupons, cart lines and several numeric totals.
 */
package com.telvanex.user.data.network.responses.singlerestaurant

import com.telvanex.user.data.db.entities.CartData
import com.telvanex.user.data.db.entities.User
import com.telvanex.user.data.network.responses.dashboard.Category
import com.telvanex.user.data.network.responses.dashboard.Dish
import com.telvanex.user.data.network.responses.dashboard.Restaurants

import java.util.ArrayList

/**
 * Every field has a default, so SingleRestaurantResponseData() yields empty lists, a default
 * restaurant and user, and zeros. Note that total_items is a Double while total_sold is an Int.
 */
data class SingleRestaurantResponseData(val restaurant: Restaurants = Restaurants(), val recommended: ArrayList<Dish> = ArrayList(), val categories: ArrayList<Category> = ArrayList(), val user: User = User(), val coupons:ArrayList<CoupanCode> = ArrayList(), val cart:ArrayList<CartData> = ArrayList(), val tax_percent:Double = 0.0, val distance:Double = 0.0,
                                        val total_items:Double = 0.0, val max_distance: Double = 0.0, val total_sold:Int = 0)
