/*
 * Wraps a message, a success flag and OtpData, defaulting to failure with empty data.
 */
package com.telvanex.user.data.network.responses.otp

data class OtpResponse(
        val message: String="",
        val success: Boolean=false,
        val data: OtpData= OtpData()
)
