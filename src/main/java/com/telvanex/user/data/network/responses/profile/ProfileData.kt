/*
 * Holds the single User nested inside ProfileResponse's data field.
 */
package com.telvanex.user.data.network.responses.profile

import com.telvanex.user.data.db.entities.User

data class ProfileData(
        val user: User = User()
)
