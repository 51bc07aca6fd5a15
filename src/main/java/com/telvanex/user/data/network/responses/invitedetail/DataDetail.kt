/*
 * Groups an inviter's details with their earnings, invitee count, wallet balance and invitee list.
 */
package com.telvanex.user.data.network.responses.invitedetail

/**
 * total_earn is a String that defaults to "0.000".
 */
data class DataDetail(
    val main_user_details: InviteUserDetail = InviteUserDetail(),
    val total_earn: String = "0.000",
    val total_invitee: Int = 0,
    val wallet_balance: Double = 0.0,
    val hierarchy_lengt: Int = 0,
    val invitee: ArrayList<InviteeData> = ArrayList()
)
