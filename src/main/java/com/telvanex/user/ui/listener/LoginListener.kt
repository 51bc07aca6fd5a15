/*
 * Login callbacks: verification delivers OtpData, login delivers LoginData and the profile
 * delivers a User. Failures are split across two message callbacks.
 */
package com.telvanex.user.ui.listener

import com.telvanex.user.data.db.entities.User
import com.telvanex.user.data.network.responses.login.LoginData
import com.telvanex.user.data.network.responses.otp.OtpData

interface LoginListener {

    fun onStarted()

    fun onVerifySuccess(otpData : OtpData )

    fun onLoginSuccess(data : LoginData )

    fun onFailureMessage(message : String )

    fun onFailure(message: String)
    fun onSuccessProfile(user: User)
}
