/*
 * Serves a settings screen from MainRepository: the stored user, cart list and language come out
 * as LiveData, saves of user and cart run inside Coroutines.main while deletes are called
 * directly, and preference stores are handed out as they are. The SettingListener gets onStarted
 * from the login click and onFailure from the internet check.
 */
package com.telvanex.user.ui.viewmodel

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.telvanex.user.data.db.entities.CartData
import com.telvanex.user.data.db.entities.MyAppLanguage
import com.telvanex.user.data.db.entities.User
import com.telvanex.user.data.preferences.LanguagePreferences
import com.telvanex.user.data.preferences.SharedPreferencesNameRepository
import com.telvanex.user.data.repositories.MainRepository
import com.telvanex.user.ui.listener.SettingListener
import com.telvanex.user.util.Coroutines

class SettingViewModel(private val repository: MainRepository) : ViewModel() {
    val loggedInUser: LiveData<User>
        get() = repository.getUser()
    var authListener: SettingListener? = null

    fun deleteUser() {
        repository.deleteUser()
    }

    fun saveUser(user: User) {
        Coroutines.main {
            repository.saveUser(user)
        }
    }

    /**
     * Calls repository.getCartListData() on every read, the same way loggedInUser calls getUser().
     */
    val cartListData: LiveData<List<CartData>>
        get() = repository.getCartListData()

    fun deleteCartListData() {
        repository.deleteCartList()
    }

    fun saveCartList(cartList: ArrayList<CartData>) {
        Coroutines.main {
            repository.saveCartData(cartList)
        }
    }



    /**
     * Only signals onStarted; no repository call happens here.
     */
    fun onLoginButtonClick(view: View) {
        authListener?.onStarted()
    }

    fun getPreference(): SharedPreferencesNameRepository {
        return repository.getPrefernces()
    }

    fun getLanguagePreference(): LanguagePreferences{
        return repository.getLAnguagePRefs()
    }

    /**
     * Returns true when the repository reports connectivity; otherwise it sends a fixed message to
     * authListener, which must already be set because of !!, and returns false.
     */
    fun isIntenerAvailable(): Boolean {
        if (repository.isInternet())
            return true
        authListener!!.onFailure("Please make sure you have a active internet connection.")
        return false
    }

    suspend fun updateLanguage(appLanguage: MyAppLanguage) : Long{
        return repository.updateLanguage(appLanguage)
    }

    fun getMyAppLanguage() : LiveData<MyAppLanguage> {
        return repository.getMyAppLanguage()
    }

    fun deleteLanguage(){
        repository.deleteLanguage()
    }
}
