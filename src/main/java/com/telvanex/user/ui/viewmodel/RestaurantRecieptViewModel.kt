/*
 * Connects a rating screen to MainRepository: it exposes the stored user and language as LiveData,
 * forwards user and language writes, and submits restaurant or driver ratings. Each rating call
 * first signals onStarted, then, from inside Coroutines.main, reports onRatingSuccess or onFailure
 * to the optional authListener.
 */
package com.telvanex.user.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.telvanex.user.data.db.entities.MyAppLanguage
import com.telvanex.user.data.db.entities.User
import com.telvanex.user.data.preferences.SharedPreferencesNameRepository
import com.telvanex.user.data.repositories.MainRepository
import com.telvanex.user.ui.listener.RestaurantRecieptListener
import com.telvanex.user.util.ApiException
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.Coroutines
import com.telvanex.user.util.NoInternetException

class RestaurantRecieptViewModel(private val repository: MainRepository) : ViewModel() {

    val loggedInUser: LiveData<User>
        get() = repository.getUser()
    /**
     * Null until the screen sets it; since every call on it uses ?., a rating still runs without a
     * listener but its outcome goes unreported.
     */
    var authListener: RestaurantRecieptListener? = null
    fun deleteUser() {
        repository.deleteUser()
    }

    fun saveUser(user: User) {
        Coroutines.main {
            repository.saveUser(user)
        }
    }

    /**
     * The branch follows response.success: true gives onRatingSuccess(message, TYPE_RESTAURANT),
     * false passes the server message to onFailure.
     */
    fun onRatingRestaurant(rating: Float, comments: String) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val response = repository.rateToRestaurant(rating, comments)
                if (response.success) {
                    authListener?.onRatingSuccess(response.message, AppConstants.TYPE_RESTAURANT)
                } else {
                    authListener?.onFailure(response.message)
                }

            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                // Any other exception gets a prefix, so a message "timeout" becomes "Warning :
                // timeout"; ApiException and NoInternetException messages pass through unchanged.
                authListener?.onFailure("Warning : " + e.message)
            }
        }
    }

    /**
     * Same flow as onRatingRestaurant, but it calls rateToDriver and tags success with TYPE_DRIVER
     * so one listener can tell the two ratings apart.
     */
    fun onRatingDriver(rating: Float, comments: String) {

        authListener?.onStarted()
        Coroutines.main {
            try {
                val response = repository.rateToDriver(rating, comments)
                if (response.success) {
                    authListener?.onRatingSuccess(response.message, AppConstants.TYPE_DRIVER)
                } else {
                    authListener?.onFailure(response.message)
                }

            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                authListener?.onFailure("Warning : " + e.message)
            }
        }

    }

    fun getPreference(): SharedPreferencesNameRepository {
        return repository.getPrefernces()
    }

    /**
     * Suspends, so it must be called from a coroutine; the repository's Long result is returned as
     * is.
     */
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
