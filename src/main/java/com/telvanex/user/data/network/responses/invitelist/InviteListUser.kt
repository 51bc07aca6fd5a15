/*
 * Holds one user entry of an invite list response in a mutable data class whose property names
 * keep underscore keys such as upline_code and _id.
 */
package com.telvanex.user.data.network.responses.invitelist

/**
 * Every property has a default, so Kotlin generates a no-argument constructor. Most properties are
 * nullable and start as empty strings or zero, but referal_income, rewards and upline_earned are
 * non-null Doubles starting at 0.0.
 */
data class InviteListUser(
    var name: String? = "",
    var mobile: String? = "",
    var upline_code: String? = "",
    var email: String? = "",
    var otp: String? = "",
    var referal_code: String? = "",
    var registered_via: String? = "",
    var profile_picture: String? = "",
    var avg_rating: Double? = 0.0,
    var longitude: Double? = 0.0,
    var latitude: Double? = 0.0,
    var default_address: Any? = Any(),
    var wallet_balance: String? = "",
    var default_language: String? = "",
    var user_status: String? = "",
    var status: String? = "",
    var referal_income: Double = 0.0,
    var rewards: Double = 0.0,
    var upline_earned: Double = 0.0,
    var _id: Long? = 0,
    var created_at: String? = "",
    var updated_at: String? = ""
)
