/*
 * Loads the restaurant list for a page, location and keyword through MainRepository and reports
 * start, success or failure to an optional AllRestaurantListener. It also exposes the stored user,
 * cart list, preferences and app language, and passes saves and deletes on to the repository.
 * authListener must be set before onGetDashboardData for results to reach a screen.
 */
package com.telvanex.user.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.telvanex.user.data.db.entities.CartData
import com.telvanex.user.data.db.entities.MyAppLanguage
import com.telvanex.user.data.db.entities.User
import com.telvanex.user.data.preferences.SharedPreferencesNameRepository
import com.telvanex.user.data.repositories.MainRepository
import com.telvanex.user.ui.listener.AllRestaurantListener
import com.telvanex.user.util.ApiException
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.Coroutines
import com.telvanex.user.util.NoInternetException

class AllRestaurantViewModel (
    private val repository: MainRepository) : ViewModel() {

    var authListener: AllRestaurantListener? = null

    /**
     * A custom getter calls the repository on every read instead of keeping one cached LiveData.
     */
    val loggedInUser : LiveData<User> get() = repository.getUser()
    val preference: SharedPreferencesNameRepository get() = repository.getPrefernces()
    val cartListData: LiveData<List<CartData>> get() = repository.getCartListData()
    fun deleteUser() = repository.deleteUser()
    fun deleteCartListData() = repository.deleteCartList()
    fun saveUser(user: User) {
        Coroutines.main {
            repository.saveUser(user)
        }
    }
    fun saveCartList(cartList: ArrayList<CartData>) {
        Coroutines.main {
            repository.saveCartData(cartList)
        }
    }

    /**
     * onStarted fires before the request. Every error path ends in onFailure, so a listener always
     * receives exactly one outcome.
     */
    fun onGetDashboardData(page : Int,latitude : Double,longitude : Double,keyword : String) {
        authListener?.onStarted()
        Coroutines.main{
            try {
                // The source value comes from getFromRestaurant, so an empty string is sent when
                // the preference has not emitted during the call.
                val getDashBoardData = repository.getAllRestaurantData(getFromRestaurant(),page,latitude,longitude,keyword)
                if(getDashBoardData.success) {
                    authListener?.onSuccess(getDashBoardData.data.restaurants)
                }else {
                    authListener?.onFailure(getDashBoardData.message)
                }
            }catch (apiException : ApiException){
                authListener?.onFailure(apiException.message!!)
            }
            catch (networkException : NoInternetException){
                this.authListener?.onFailure(networkException.message!!)
            }
            catch (e: Exception){
                // Falls back to toString() when the exception has no message, so onFailure always
                // gets a non-null string.
                this.authListener?.onFailure(e.message ?: e.toString())
            }
        }
    }

    // Reads the stored value synchronously; stays empty if nothing is emitted or an error occurs
    fun getFromRestaurant(): String {
        var from = ""
        // The lambda writes to the captured local variable, so only a value emitted during
        // subscribe itself is returned.
        preference.getStringValue(AppConstants.FROM_RESTUARNT).subscribe({next ->
            from = next
        },{ throwable ->
        })
        return from
    }
    /**
     * Requires authListener to be set when there is no connection. In that case it reports a fixed
     * message through onFailure before returning false.
     */
    fun isIntenerAvailable() : Boolean{
        if(repository.isInternet()){
            return true
        }
        else{
            this.authListener!!.onFailure("Please make sure you have a active internet connection.")
            return false
        }
    }

    /**
     * It is a suspend function, so it must be called from a coroutine. It returns the repository's
     * Long result unchanged.
     */
    suspend fun updateLanguage(appLanguage: MyAppLanguage): Long{
        return repository.updateLanguage(appLanguage)
    }

    val  myAppLanguage : LiveData<MyAppLanguage> get() = repository.getMyAppLanguage()
    fun deleteLanguage() = repository.deleteLanguage()

}
