/*
 * Carries the login payload's status, otp and mobile strings, each defaulting to empty.
 */
package com.telvanex.user.data.network.responses.login

data class LoginData(val user_status: String = "",
                     val otp: String = "",
                     val mobile: String = "")
