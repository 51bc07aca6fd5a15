/*
 * Wraps the invited users' details in a mutable list that starts empty.
 */
package com.telvanex.user.data.network.responses.invitelist

import com.telvanex.user.data.network.responses.invitedetail.InviteUserDetail

import java.util.ArrayList

data class Details (

    val users: ArrayList<InviteUserDetail> = ArrayList()
)
