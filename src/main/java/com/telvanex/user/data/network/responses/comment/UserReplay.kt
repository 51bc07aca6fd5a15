/*
 * Holds a user's name and profile picture, both nullable and defaulting to empty.
 */
package com.telvanex.user.data.network.responses.comment

data class UserReplay(
    var name: String? = "",
    var profile_picture: String? = "",
)
