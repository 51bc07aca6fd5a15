/*
 * Describes a promotion's image, discount type and discount amounts, with every field nullable and
 * defaulted.
 */
package com.telvanex.user.data.network.responses.dashboard

data class Promotions(
    val image: String? = "",
    val discount_type: String? = "",
    val discount: Double? =0.0,
    val discount_from: Double? = 0.0,
    val discount_to: Double? = 0.0
)
