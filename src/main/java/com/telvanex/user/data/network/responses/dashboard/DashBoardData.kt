/*
 * Holds the dashboard payload: restaurant and dish lists, categories, banners, promotions, the
 * user, cart entries, a notification count and optional tracking.
 */
package com.telvanex.user.data.network.responses.dashboard

import com.telvanex.user.data.db.entities.CartData
import com.telvanex.user.data.db.entities.User

/**
 * Only tracking may be null; with no arguments every list is empty, notifications is zero and user
 * is a new User.
 */
data class DashBoardData(
    val top_restaurants: ArrayList<Restaurants> = arrayListOf(),
    val recent_restaurants: ArrayList<Restaurants> = arrayListOf(),
    val nearby: ArrayList<Restaurants> = arrayListOf(),
    val categories: ArrayList<Category> = arrayListOf(),
    val recommended: ArrayList<Dish> = arrayListOf(),
    val top_ordered: ArrayList<Dish> = arrayListOf(),
    val specialsOffers: ArrayList<Dish> = arrayListOf(),
    val banners: ArrayList<Banner> = arrayListOf(),
    val user: User = User(),
    val cart: ArrayList<CartData> = arrayListOf(),
    val notifications: Int = 0,
    val promotions: ArrayList<Promotions> = arrayListOf(),
    val tracking: UserTracking? = null
)
