/*
 * Pairs an invite-list user's details with their total income and total invited count, both
 * defaulting to zero.
 */
package com.telvanex.user.data.network.responses.invitedetail

import com.telvanex.user.data.network.responses.invitelist.InviteListUser

data class InviteDetailUser(
    val details: InviteListUser = InviteListUser(),
    val total_income: Double = 0.0,
    val total_invited: Long = 0
)
