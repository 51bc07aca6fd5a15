/*
 * Wraps invite detail data with a message and a success flag, false by default.
 */
package com.telvanex.user.data.network.responses.invitedetail

data class InviteDetailResponse(
    val message: String = "",
    val success: Boolean = false,
    val data: InviteDetailData = InviteDetailData()
)
