/*
 * Drives phone-number login, OTP verification and profile saving through MainRepository, and
 * reports results to an optional LoginListener. Each network action follows the same path: it
 * calls onStarted, launches work through Coroutines.main, calls the repository, and passes either
 * the returned data or the server message back to the listener. Successful OTP and profile
 * responses are also stored locally through repository.saveUser. The listener has to be assigned
 * before these calls, or their results are dropped.
 */
package com.telvanex.user.ui.viewmodel

import android.content.Intent
import android.view.View

import androidx.lifecycle.ViewModel

import com.telvanex.user.data.db.entities.MyAppLanguage
import com.telvanex.user.data.db.entities.User
import com.telvanex.user.data.repositories.MainRepository
import com.telvanex.user.ui.activity.LoginActivity
import com.telvanex.user.ui.listener.LoginListener
import com.telvanex.user.util.ApiException
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.Coroutines
import com.telvanex.user.util.NoInternetException
import com.telvanex.user.util.printLog

import okhttp3.RequestBody

@Suppress("SpellCheckingInspection")
class LoginViewModel(
    private val repository: MainRepository
) : ViewModel() {

    /**
     * When null, every callback is skipped through the safe calls, except in isIntenerAvailable,
     * which uses !! and throws when offline.
     */
    var authListener: LoginListener? = null

    fun saveUser(user: User) {
        Coroutines.main {
            repository.saveUser(user)
        }
    }

    /**
     * Calls repository.getUser again on every read; nothing is cached here.
     */
    val loggedInUser get() = repository.getUser()

    /**
     * Success passes authResponse.data to onLoginSuccess without saving anything, while a false
     * success flag sends the server message to onFailure.
     */
    fun onLoginButtonClick(countryCode: String, strPhone: String) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val authResponse = repository.userLogin(countryCode, strPhone)
                if (authResponse.success) {
                    val data = authResponse.data
                    authListener?.onLoginSuccess(data)

                } else {
                    authListener?.onFailure(authResponse.message)
                }
            } catch (e: ApiException) {
                // Messages from ApiException and NoInternetException are asserted non-null. Other
                // exceptions fall back to toString when they have no message.
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                authListener?.onFailure(e.message ?: e.toString())
            }
        }
    }

    fun onVerifyOtp(
        countryCode: String,
        strPhone: String,
        strOtp: String,
        str_device_token: String,
        strUserStaus: String
    ) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val authResponse = repository.verifyOtp(countryCode, strPhone, strOtp, str_device_token,strUserStaus)
                if (authResponse.success) {
                    val data = authResponse.data
                    // The listener is notified before the user is saved, so it cannot rely on the
                    // stored user yet. The save happens only when the response carries a non-null
                    // user.
                    authListener?.onVerifySuccess(data)
                    data.user?.let { repository.saveUser(it) }
                } else {
                    authListener?.onFailure(authResponse.message)
                }
            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                authListener?.onFailure(e.message ?: e.toString())
            }
        }
    }

    fun saveProfile(
        profile_picture: RequestBody,
        name: RequestBody,
        user_status: RequestBody,
        email: RequestBody,
        upline_code: RequestBody
    ) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val authResponse =
                    repository.saveProfile(profile_picture, name, user_status, email, upline_code)
                if (authResponse.success) {

                    // The order is: success callback, then local save, then the server message
                    // passed to onFailureMessage.
                    val data: User = authResponse.data.user
                    authListener?.onSuccessProfile(data)
                    repository.saveUser(data)
                    authListener?.onFailureMessage(authResponse.message)
                } else {
                    authListener?.onFailure(authResponse.message)
                }
            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                authListener?.onFailure(e.message ?: e.toString())
            }
        }
    }

    /**
     * Takes plain strings instead of multipart parts and calls the repository's image-less save.
     */
    fun saveProfileWithoutImage(
        name: String,
        user_status: String,
        email: String,
        upline_code: String
    ) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val authResponse =
                    repository.saveProfileWithouImage(name, user_status, email, upline_code)

                if (authResponse.success) {

                    val data: User = authResponse.data.user
                    // Unlike saveProfile, the message callback runs before onSuccessProfile, and
                    // the save comes after both.
                    authListener?.onFailureMessage(authResponse.message)
                    authListener?.onSuccessProfile(data)
                    repository.saveUser(data)
                } else {
                    authListener?.onFailure(authResponse.message)
                }
            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                authListener?.onFailure(e.message ?: e.toString())
            }
        }
    }

    /**
     * Takes a View so it can serve as a click handler, and starts LoginActivity from that view's
     * context.
     */
    fun onLogin(view: View) {
        Intent(view.context, LoginActivity::class.java).also {
            view.context.startActivity(it)
        }
    }

    /**
     * Both getters ask the repository for a fresh preference object on each access.
     */
    val preference get() = repository.getPrefernces()

    val languagePreference get() = repository.getLAnguagePRefs()
    val referalCode: String get() {
        // ref is returned as soon as subscribe returns. It holds the stored code only if the
        // stream emits synchronously; otherwise the initial value is returned. Errors are ignored
        // by the empty handler.
        var ref: String = ""
        languagePreference.getStringValue(AppConstants.REFEREL_CODE).subscribe({ data ->
            ref = data
            printLog("getISLanguageSelected 1 ", "login ->  " + ref);
        }, {

        })
        printLog("getISLanguageSelected 2 ", "login ->  " + ref);
        return ref
    }

    /**
     * Reading this property has a side effect: when offline it also reports a failure message to
     * the listener.
     */
    val isIntenerAvailable: Boolean get() {
        if (repository.isInternet()) {
            return true
        } else {
            authListener!!.onFailure("Please make sure you have a active internet connection.")
            return false
        }
    }

    ///Database operations
    suspend fun updateLanguage(appLanguage: MyAppLanguage) = repository.updateLanguage(appLanguage)

    /**
     * Both calls pass straight through to the repository, unlike updateLanguage, which must be
     * called from a coroutine because it is suspend.
     */
    fun getMyAppLanguage() = repository.getMyAppLanguage()

    fun deleteLanguage() = repository.deleteLanguage()

}
