/*
 * Wraps a message, a success flag and ProfileData, defaulting to failure with an empty User.
 */
package com.telvanex.user.data.network.responses.profile

data class ProfileResponse(
        val message: String="",
        val success: Boolean=false,
        val data: ProfileData= ProfileData()
)
