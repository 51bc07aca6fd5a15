/*
 * Pairs an invite-detail user with a history list; both default to empty.
 */
package com.telvanex.user.data.network.responses.invitedetail

data class InviteDetailData(
    val user: InviteDetailUser = InviteDetailUser(),
    val history: ArrayList<InviteDetailHistory> = ArrayList()
)
