/*
 * Connects the home screen to MainRepository. Local reads and deletes pass straight through, and
 * saves are wrapped in Coroutines.main blocks. Order accept and reject, token update and logout
 * send onStarted to authListener first, then either a success callback or onFailure carrying the
 * exception's message. The screen should set authListener before calling these methods, since a
 * null listener makes the callbacks silently skipped.
 */
package com.telvanex.user.ui.viewmodel

import androidx.lifecycle.ViewModel
import com.telvanex.user.data.db.entities.CartData
import com.telvanex.user.data.db.entities.MyAppLanguage
import com.telvanex.user.data.db.entities.User
import com.telvanex.user.data.preferences.SharedPreferencesNameRepository
import com.telvanex.user.data.repositories.MainRepository
import com.telvanex.user.ui.listener.HomeActivityListener
import com.telvanex.user.util.ApiException
import com.telvanex.user.util.Coroutines
import com.telvanex.user.util.NoInternetException
import com.telvanex.user.util.printLog

class HomeActivityViewModel(private val repository: MainRepository) : ViewModel() {
    /**
     * Every callback goes through a safe call, so with no listener results are dropped; only
     * isIntenerAvailable uses !! and needs it set.
     */
    var authListener: HomeActivityListener? = null

    val loggedInUser get() = repository.getUser()

    fun deleteUser() {
        repository.deleteUser()
    }

    fun saveUser(user: User) {
        Coroutines.main {
            repository.saveUser(user)
        }
    }

    fun getCartListData() = repository.getCartListData()

    fun deleteCartListData() {
        repository.deleteCartList()
    }

    fun deleteAdress() {
        repository.deleteAddress()
    }

    fun saveCartList(cartList: ArrayList<CartData>) {
        Coroutines.main {
            repository.saveCartData(cartList)
        }
    }

    /**
     * The toString().toLong() round trip logs the same value, for example 12 becomes "12" and then
     * 12 again.
     */
    fun onAcceptOrder(restaurant_id: Long, order_id: Long) {
        printLog("ORDER_ACCEPTED :", "  ->  " + restaurant_id.toString().toLong() + "  " + order_id.toString().toLong())
        authListener?.onStarted()
        Coroutines.main {
            try {
                val dummyResponse = repository.onAcceptOrder(restaurant_id, order_id)
                // The response message is forced non-null, so a null message throws here and lands
                // in the generic catch below.
                authListener?.onAcceptOrder(dummyResponse.message!!)
            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                // Falls back to toString() when the exception carries no message, so onFailure
                // always gets text.
                authListener?.onFailure(e.message ?: e.toString())
            }

        }
    }


    /**
     * Same flow as onAcceptOrder, but the result is reported through onRejectOrder.
     */
    fun onRejectOrder(restaurant_id: Long, order_id: Long) {
        printLog("ORDER_CANCELLED :", "  ->  " + restaurant_id.toString().toLong() + "  " + order_id.toString().toLong())
        authListener?.onStarted()
        Coroutines.main {
            try {
                val dummyResponse = repository.onRejectOrder(restaurant_id, order_id)
                authListener?.onRejectOrder(dummyResponse.message!!)
            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                authListener?.onFailure(e.message ?: e.toString())
            }

        }
    }


    fun updateToken(data: HashMap<String, String>) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val dummyResponse = repository.updateToken(data)

                // On success the message goes to onSuccessToken, and then data is checked for a
                // promo flag. For example, {"shouldShowPromo": true} triggers showPromo, while
                // false or a missing key does nothing more.
                if (dummyResponse.success) {
                    authListener?.onSuccessToken(dummyResponse.message!!)

                    val jsonElement = dummyResponse.data

                    jsonElement?.let {

                        if (it.has("shouldShowPromo")) {
                            val shouldShowPromo = it.get("shouldShowPromo")
                            if (shouldShowPromo.asBoolean) {
                                authListener?.showPromo()
                            }
                        }
                    }
                    // Leaves the block so that onFailure below runs only when success is false.
                    return@main
                }
                authListener?.onFailure(dummyResponse.message)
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
     * Only reports the server result; this method clears no local data itself.
     */
    fun onLogout() {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val dummyResponse = repository.onLogOut()
                if (dummyResponse.success) {
                    authListener?.onLOgoutSuccess()
                    return@main
                }
                authListener?.onFailure(dummyResponse.message)
            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                authListener?.onFailure(e.message ?: e.toString())
            }

        }
    }

    val preference: SharedPreferencesNameRepository get() {
        return repository.getPrefernces()
    }

    /**
     * Returns true when online. When offline it reports a fixed message through the listener and
     * returns false, and it throws if authListener is unset.
     */
    fun isIntenerAvailable(): Boolean {
        return if (repository.isInternet()) {
            true
        } else {
            authListener!!.onFailure("Please make sure you have a active internet connection.")
            false
        }
    }

    val userId get() = repository.getUserId()

    fun getRedirectFor() = repository.getRedirectFor()
    /**
     * Declared suspend, so callers must invoke it from a coroutine, unlike the save methods, which
     * wrap their repository calls in Coroutines.main themselves.
     */
    suspend fun updateLanguage(appLanguage: MyAppLanguage) = repository.updateLanguage(appLanguage)
    val myAppLanguage get() = repository.getMyAppLanguage()

    fun deleteLanguage() {
        repository.deleteLanguage()
    }
}
