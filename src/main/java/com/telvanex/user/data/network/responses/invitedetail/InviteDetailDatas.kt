/*
 * Wraps a DataDetail with a message and a success flag; only data has a default.
 */
package com.telvanex.user.data.network.responses.invitedetail

data class InviteDetailDatas(
    val message: String,
    val success: Boolean,
    val data: DataDetail = DataDetail()
)
