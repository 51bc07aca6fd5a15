/*
 * Holds an invite list reply's message, a success flag that defaults to false, and the list data.
 */
package com.telvanex.user.data.network.responses.invitelist

data class InviteListResponse (

    val message : String = "",
    val success : Boolean = false,
    val data    : InviteListData    = InviteListData()
)
