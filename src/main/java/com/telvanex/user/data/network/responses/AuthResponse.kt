/*
 * Holds an outcome flag, message and User, all nullable, so callers must null-check each field.
 */
package com.telvanex.user.data.network.responses

import com.telvanex.user.data.db.entities.User

data class AuthResponse(
    val isSuccessful: Boolean?,
    val message: String?,
    val user: User?
)
