/*
 * Exposes MainRepository's user, cart and language data to a screen, mostly forwarding each call
 * unchanged. The screen gets feedback only through the optional authListener. onLoginButtonClick
 * just signals onStarted, and isIntenerAvailable pushes an offline message to the listener, which
 * requires it to be set.
 */
package com.telvanex.user.ui.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.telvanex.user.data.db.entities.CartData
import com.telvanex.user.data.db.entities.MyAppLanguage
import com.telvanex.user.data.db.entities.User
import com.telvanex.user.data.preferences.SharedPreferencesNameRepository
import com.telvanex.user.data.repositories.MainRepository
import com.telvanex.user.ui.listener.InviteEarnListener
import com.telvanex.user.util.Coroutines

class InviteEarnViewModel(private val repository: MainRepository) : ViewModel() {

    /**
     * Target for onStarted and for the offline message; null is allowed except on
     * isIntenerAvailable's offline path.
     */
    var authListener: InviteEarnListener? = null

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

    /**
     * The list is passed to repository.saveCartData inside a Coroutines.main block.
     */
    fun saveCartList(cartList: ArrayList<CartData>) {
        Coroutines.main {
            repository.saveCartData(cartList)
        }

    }

    /**
     * Only notifies authListener.onStarted; if no listener is set, the click has no effect.
     */
    fun onLoginButtonClick(view: View) {
        authListener?.onStarted()
    }

    fun getPreference(): SharedPreferencesNameRepository {
        return repository.getPrefernces()
    }

    /**
     * Returns true when online. Otherwise it calls onFailure with a fixed message through !!, so
     * authListener must be non-null, and it returns false.
     */
    fun isIntenerAvailable(): Boolean {
        if (repository.isInternet()) {
            return true
        }
        authListener!!.onFailure("Please make sure you have a active internet connection.")
        return false
    }

    suspend fun updateLanguage(appLanguage: MyAppLanguage): Long {
        return repository.updateLanguage(appLanguage)
    }

    /**
     * Each read fetches the LiveData from the repository anew.
     */
    val myAppLanguage: LiveData<MyAppLanguage>
        get() = repository.getMyAppLanguage()

    fun deleteLanguage() {
        repository.deleteLanguage()
    }
}
