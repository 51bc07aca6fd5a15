/*
 * Holds a level, earnings text and invitee count, all defaulting to zero.
 */
package com.telvanex.user.data.network.responses.invitedetail

data class InviteeData (
    val level:Int=0,
    val earnedFromThem:String="0.000",
    val invitee:Int=0
)
