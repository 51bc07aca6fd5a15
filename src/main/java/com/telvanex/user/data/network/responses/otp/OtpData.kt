/*
 * Holds the token, user status and User that make up OtpResponse's data.
 */
package com.telvanex.user.data.network.responses.otp

import com.telvanex.user.data.db.entities.User

data class OtpData(
        val token: String="",
        val user_status: String="",
        val user: User = User()
)
