/*
 * Holds one coupon's code, promotion type, discount, status, start and expiry dates kept as plain
 * strings, and record ids and timestamps. restaurant_id is typed Any, so callers must check its
 * type before using it.
 */
package com.telvanex.user.data.network.responses.singlerestaurant

data class CoupanCode(
    val generate_code: String = "",
    val promotion_type: String = "",
    val start_date: String = "",
    val expire_date: String = "",
    val restaurant_id: Any = Any(),
    val discount: String = "",
    val status: String = "",
    val type: String = "",
    val coupon_specific: String = "",
    val _id: Long = 0,
    val created_at: String = "",
    val updated_at: String = "",
    val __v: Long = 0
)
