/*
 * Relays user, cart, language and notification operations to MainRepository, reading stored data
 * back as LiveData fetched from the repository on each property access. Loading notifications
 * reports progress through the optional authListener: onStarted before the request, then onSuccess
 * with the list or onFailure with a message. Set authListener before calling isIntenerAvailable,
 * which dereferences it unconditionally on the offline path.
 */
package com.telvanex.user.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.telvanex.user.data.db.entities.CartData
import com.telvanex.user.data.db.entities.MyAppLanguage
import com.telvanex.user.data.db.entities.User
import com.telvanex.user.data.network.responses.notification.NotificationItemData
import com.telvanex.user.data.preferences.SharedPreferencesNameRepository
import com.telvanex.user.data.repositories.MainRepository
import com.telvanex.user.ui.listener.NotificationListener
import com.telvanex.user.util.ApiException
import com.telvanex.user.util.Coroutines
import com.telvanex.user.util.NoInternetException

class NotificationViewModel(private val repository: MainRepository) : ViewModel() {
    var authListener: NotificationListener? = null


    /**
     * repository.getUser() is called on every read of this property rather than held in a field.
     */
    val loggedInUser: LiveData<User> get() = repository.getUser()
    fun deleteUser() {
        repository.deleteUser()
    }

    fun saveUser(user: User){
        Coroutines.main {
            repository.saveUser(user)
        }
    }

    val cartListData: LiveData<List<CartData>> get() = repository.getCartListData()
    fun deleteCartListData() {
        repository.deleteCartList()
    }

    fun saveCartList(cartList: ArrayList<CartData>) {
        Coroutines.main {
            repository.saveCartData(cartList)
        }
    }


    /**
     * page and limit are forwarded unchanged to repository.getNotificatios.
     */
    fun getNotifications(
        page : Int,
        limit : Int
    ) {
        // onStarted runs on the calling thread before the Coroutines.main block is entered.
        authListener?.onStarted()
        Coroutines.main {
            try {
                val countryListResponse = repository.getNotificatios(page,limit)

                val dataList: ArrayList<NotificationItemData> = countryListResponse.data.notifications

                // Only data.notifications from the response reaches the listener; any other
                // response fields are dropped.
                authListener?.onSuccess(dataList)
            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch(e: Exception){
                authListener?.onFailure(e.message ?: e.toString())

            }
        }
    }

    fun getPreference(): SharedPreferencesNameRepository {
        return  repository.getPrefernces()
    }

    /**
     * The connectivity check has a side effect: when offline it calls onFailure with a fixed
     * message before returning false.
     */
    fun isIntenerAvailable(): Boolean {
        return if (repository.isInternet()) true
        else {
            authListener!!.onFailure("Please make sure you have a active internet connection.")
            false
        }
    }

    val userId: String
        get() = repository.getUserId()

    /**
     * Suspending, so it must be called from a coroutine; it returns the Long from
     * repository.updateLanguage as is.
     */
    suspend fun updateLanguage(appLanguage: MyAppLanguage): Long {
        return repository.updateLanguage(appLanguage)
    }

    val myAppLanguage: LiveData<MyAppLanguage>
        get() = repository.getMyAppLanguage()

    fun deleteLanguage() {
        repository.deleteLanguage()
    }

}
