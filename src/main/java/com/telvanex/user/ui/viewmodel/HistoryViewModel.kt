/*
 * Connects a screen to MainRepository. Most members simply forward to the repository;
 * getOrderHistory loads one page of orders and reports its progress and result through the
 * optional authListener. That listener should be set before getOrderHistory is called, or its
 * callbacks are skipped. It must also be set before isIntenerAvailable is called while offline,
 * because that path dereferences it with !!.
 */
package com.telvanex.user.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.telvanex.user.data.db.entities.CartData
import com.telvanex.user.data.db.entities.MyAppLanguage
import com.telvanex.user.data.db.entities.User
import com.telvanex.user.data.preferences.SharedPreferencesNameRepository
import com.telvanex.user.data.repositories.MainRepository
import com.telvanex.user.ui.listener.HistoryListener
import com.telvanex.user.util.ApiException
import com.telvanex.user.util.Coroutines
import com.telvanex.user.util.NoInternetException

class HistoryViewModel(private val repository: MainRepository) : ViewModel() {

    /**
     * Receives the getOrderHistory callbacks and the offline message from isIntenerAvailable;
     * while null, getOrderHistory reports nothing.
     */
    var authListener: HistoryListener? = null

    fun getLoggedInUser(): LiveData<User> {
        return repository.getUser()
    }

    fun deleteUser() {
        repository.deleteUser()
    }

    fun saveUser(user: User) {
        Coroutines.main {
            repository.saveUser(user)
        }
    }

    fun getCartListData(): LiveData<List<CartData>> {
        return repository.getCartListData()
    }

    fun deleteCartListData() {
        repository.deleteCartList()
    }

    fun saveCartList(cartList: ArrayList<CartData>) {
        Coroutines.main {
            repository.saveCartData(cartList)
        }

    }

    /**
     * onStarted is called before the coroutine is launched. The response status then picks the
     * path: true passes data.orders to onSuccess, and false passes the server's message to
     * onFailure.
     */
    fun getOrderHistory(page: Int, limit: Int) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val orderHistoryResponse = repository.getOrderHistory(page, limit)
                if (orderHistoryResponse.status) {
                    val data = orderHistoryResponse.data
                    authListener?.onSuccess(data.orders)
                } else {
                    authListener?.onFailure(orderHistoryResponse.message)
                }
            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                // An exception with a null message is reported by its toString(), so this branch
                // always hands text to onFailure.
                authListener?.onFailure(e.message ?: e.toString())
            }
        }
    }

    fun getPreference(): SharedPreferencesNameRepository {
        return repository.getPrefernces()
    }

    /**
     * When online, this returns true without touching the listener. When offline, it sends a fixed
     * message to authListener and returns false.
     */
    fun isIntenerAvailable(): Boolean {
        if (repository.isInternet()) {
            return true
        }
        authListener!!.onFailure("Please make sure you have a active internet connection.")
        return false
    }

    /**
     * Because this is a custom getter, every read asks the repository again; nothing is cached
     * here.
     */
    val userId: String
        get() = repository.getUserId()

    /**
     * This is a suspend function, so callers need a coroutine; it returns the repository's Long
     * result unchanged.
     */
    suspend fun updateLanguage(appLanguage: MyAppLanguage): Long {
        return repository.updateLanguage(appLanguage)
    }

    /**
     * Each access fetches the LiveData from the repository again, so observers should keep the
     * instance they subscribe to.
     */
    val myAppLanguage: LiveData<MyAppLanguage>
        get() = repository.getMyAppLanguage()

    fun deleteLanguage() {
        repository.deleteLanguage()
    }
}
