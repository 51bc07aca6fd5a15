/*
 * Immutable record with name, image, dates, ids and an embedded Dish; every field has a default,
 * so it builds with no arguments.
 */
package com.telvanex.user.data.network.responses.dashboard

data class Banner(
    val name: String = "",
    val description: String = "",
    val image: String = "",
    val percentage: String = "0",
    val dish_id: Dish = Dish(),
    val start_date: String = "",
    val status: String = "",
    val end_date: String = "",
    val _id: Long = 0,
    val restaurant_id: Long = 0,
    val created_at: String = "",
    val updated_at: String = "",
    val __v: Long = 0
)
