/*
 * Describes one promotion coupon as flat fields, each with a default value.
 */
package com.telvanex.user.data.network.responses.promo

/**
 * Because restaurant_id is typed Any, callers must check its runtime type before using it.
 */
data class Coupon(
        val generate_code: String = "",
        val promotion_type: String = "",
        val start_date: String = "",
        val expire_date: String = "",
        val restaurant_id: Any = Any(),
        val discount: Double = 0.0,
        val status: String = "",
        val type: String = "",
        val _id: Long = 0L,
        val created_at: String = "",
        val updated_at: String = "",
        val coupon_specific: String = "",
        val __v: String = ""
)
