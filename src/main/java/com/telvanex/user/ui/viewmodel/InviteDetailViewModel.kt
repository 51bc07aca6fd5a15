/*
 * Connects the invite-and-earn and wallet screens to MainRepository. Each network action first
 * calls onStarted on authListener, then runs the repository call inside Coroutines.main and
 * reports back to the listener. A successful response goes to a success callback, while an
 * unsuccessful one goes to onFailure with the server message. The language helpers read preference
 * values and return them synchronously from subscriptions.
 */
package com.telvanex.user.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.telvanex.user.data.db.entities.MyAppLanguage
import com.telvanex.user.data.db.entities.User
import com.telvanex.user.data.preferences.LanguagePreferences
import com.telvanex.user.data.preferences.SharedPreferencesNameRepository
import com.telvanex.user.data.repositories.MainRepository
import com.telvanex.user.ui.listener.InviteDetailListener
import com.telvanex.user.util.ApiException
import com.telvanex.user.util.Coroutines
import com.telvanex.user.util.NoInternetException
import com.telvanex.user.util.printLog

class InviteDetailViewModel(
        private val repository: MainRepository
) : ViewModel() {



    /**
     * Nullable, and every call through it uses ?. so callbacks are dropped without error while it
     * is unset; set it before starting any request.
     */
    var authListener: InviteDetailListener? = null

    fun getLoggedInUser(): LiveData<User> = repository.getUser()

    fun deleteUser() = repository.deleteUser()

    fun saveUser(user: User) {
        Coroutines.main {
            repository.saveUser(user)
        }
    }

    /**
     * Only response.data.details.users reaches the listener on success; the rest of the level
     * response is discarded.
     */
    fun getInviteList(
          level : Int
    ){
        authListener?.onStarted()

        Coroutines.main {
            try {

                val response = repository.getInviteAndEarnDetaillevel(level)

                if (response.success) {
                    authListener?.onSuccessInviteList(response.data.details.users)
                } else {
                    authListener?.onFailure(response.message)

                }

            } catch (e: ApiException) {
                // ApiException and NoInternetException messages pass through unchanged, while any
                // other exception is reported with a "Warning : " prefix, e.g. "Warning :
                // timeout".
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                authListener?.onFailure("Warning : ${e.message}")
            }
        }


    }

    /**
     * Unlike getInviteList, the whole response object is handed to onSuccessInviteDetail.
     */
    fun getInviteDetail() {
        authListener?.onStarted()

        Coroutines.main {
            try {

                val authResponse = repository.getInviteAndEarnDetail()

                if (authResponse.success) {
                    authListener?.onSuccessInviteDetail(authResponse)
                } else {
                    authListener?.onFailure(authResponse.message)

                }

            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                authListener?.onFailure("Warning : ${e.message}")
            }
        }


    }

    fun getWalletdata() {

        authListener?.onStarted()

        Coroutines.main {
            try {
                val authResponse = repository.getwalletData()

                if (authResponse.success) {
                    // The response carries both the user and the wallet history; the user is
                    // passed to saveUser before the history reaches onGetWalletData.
                    val user = authResponse.data
                    saveUser(user.user)
                    authListener?.onGetWalletData(user.wallet_history)

                } else {
                    authListener?.onFailure(authResponse.message)
                }

            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                authListener?.onFailure("Warning : ${e.message}")
            }
        }


    }


    /**
     * The amount is forwarded to the repository as given; no range check happens here.
     */
    fun onTransferAmount(amount: Double) {
        authListener?.onStarted()

        Coroutines.main {
            try {

                val authResponse = repository.transferAmount(amount)

                if (authResponse.success) {
                    // On success, the server message is delivered through onFailureMessage first,
                    // then onAmountTransferSucess fires, in that order.
                    authListener?.onFailureMessage(authResponse.message)
                    authListener?.onAmountTransferSucess()

                } else {
                    authListener?.onFailure(authResponse.message)

                }

            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                authListener?.onFailure("Warning : ${e.message}")
            }
        }


    }

    /**
     * Gives callers the repository's preference stores directly, so reads and writes bypass this
     * view model.
     */
    fun getPreference(): SharedPreferencesNameRepository {
        return repository.getPrefernces()
    }

    fun getLanguagePreference(): LanguagePreferences {
        return repository.getLAnguagePRefs()
    }

    /**
     * Suspending, so it must be called from a coroutine.
     */
    suspend fun updateLanguage(appLanguage: MyAppLanguage) = repository.updateLanguage(appLanguage)

    fun getMyAppLanguage(): LiveData<MyAppLanguage> = repository.getMyAppLanguage()

    fun deleteLanguage() = repository.deleteLanguage()

    fun getFromLanguage(): String {
        var fromLanguage = ""

        // fromLanguage is set only if the source emits during subscribe; otherwise, or on error
        // (the empty handler ignores it), the empty default is returned.
        getLanguagePreference().getStringValue("language_from").subscribe({ fromLanguage = it }, {})
        return fromLanguage
    }

    fun getISLanguageSelected(): Boolean {
        var isLanguageConfigured = false

        // Same capture pattern: the result stays false unless a value is emitted synchronously,
        // and the two logs show the value inside and after the subscription.
        getLanguagePreference().getBooleanValue("selected_language").subscribe({

            isLanguageConfigured = it
            printLog("getISLanguageSelected 1 ","change -> "+ " "+isLanguageConfigured)



        }, {})
        printLog("getISLanguageSelected 2 ","change -> "+ " "+isLanguageConfigured)
        return isLanguageConfigured
    }

}
