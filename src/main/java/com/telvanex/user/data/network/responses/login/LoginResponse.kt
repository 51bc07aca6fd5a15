/*
 * Wraps the server message, success flag and a LoginData payload, defaulting to empty, false and
 * blank data.
 */
package com.telvanex.user.data.network.responses.login

data class LoginResponse(
    val message: String = "",
    val success: Boolean = false,
    val data: LoginData = LoginData()
)
