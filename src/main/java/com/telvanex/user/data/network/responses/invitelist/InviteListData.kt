/*
 * Groups the user details with this level's earnings total and the asked level, both strings that
 * default to empty.
 */
package com.telvanex.user.data.network.responses.invitelist

data class InviteListData (

    val details                      : Details = Details(),
    val total_earned_from_this_level : String  = "",
    val asked_level                  : String  = "",
)
