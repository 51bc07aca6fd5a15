/*
 * Room entity holding the locally stored user profile, with nullable fields defaulting to empty
 * strings or zero. Its key is fixed rather than generated, so stored profiles share one key by
 * default.
 */
package com.telvanex.user.data.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With no table name given, Room names the table after the class, User.
 */
@Entity
data class User(
    var name: String? = "",
    val country_code: String = "",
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
    var default_address: AddressRequest? = AddressRequest(),
    var wallet_balance: String? = "",
    var default_language: String? = "",
    var user_status: String? = "",
    var status: String? = "",
    var referal_income: Double = 0.0,
    var rewards: Double = 0.0,
    var upline_earned: Double = 0.0,
    var _id: Long? = 0L,
    var created_at: String? = "",
    var updated_at: String? = ""
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it. Every instance
     * starts at key 0 unless reassigned.
     */
    @PrimaryKey(autoGenerate = false)
    var uid: Int = CURRENT_USER_ID
}
