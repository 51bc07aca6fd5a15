/*
 * Holds one user's profile, device, wallet, referral and block details as immutable values, with
 * every property defaulted so an instance can be built from any subset of fields.
 */
package com.telvanex.user.data.network.responses.invitedetail

/**
 * Balances, ratings and dates are kept as strings, while referral income, coordinates and earnings
 * from this user are doubles defaulting to 0.0, so an unset number looks the same as a real zero.
 */
data class InviteUserDetail(
    val name: String = "",
    val mobile: String = "",
    val country_code: String = "",
    val email: String = "",
    val upline_code: String = "",
    val referal_code: String = "",
    val otp: String = "",
    val registered_via: String = "",
    val profile_picture: String = "",
    val device_token: String = "",
    val device_type: String = "",
    val app_version: String = "",
    val device_name: String = "",
    val avg_rating: String = "",
    val wallet_balance: String = "",
    val referal_income: Double = 0.0,
    val rewards: String = "",
    val longitude: Double = 0.0,
    val latitude: Double = 0.0,
    val default_address: String = "",
    val default_language: String = "",
    val user_status: String = "",
    val status: String = "",
    val block_start_date: String = "",
    val block_end_date: String = "",
    val block_reason: String = "",
    val upline_earned: String = "",
    val earned_from_this_user: Double = 0.0,
    val _id: String = "",
    val created_at: String = "",
    val updated_at: String = "",
    val __v: String = ""
)
