/*
 * Holds paging and filter values in mutable fields, so callers can change them after construction.
 */
package com.telvanex.user.data.network.responses.singlerestaurant

data class SingleRestaurantRequest(
    var page: Int = 0,
    var limit: Int = 0,
    var category_id: String = "",
    var restaurant_id: String = ""
)
