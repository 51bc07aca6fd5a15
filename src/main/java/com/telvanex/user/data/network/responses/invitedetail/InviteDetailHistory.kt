/*
 * Holds one level's invite count and earnings, all defaulting to zero.
 */
package com.telvanex.user.data.network.responses.invitedetail

data class InviteDetailHistory(
    val level: Int = 0,
    val invited: Long = 0,
    val earned: Double = 0.0
)
