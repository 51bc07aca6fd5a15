/*
 * A ViewModel that passes user, language, order-id and preference calls through to MainRepository,
 * and runs the order-detail, cancel and payment requests inside Coroutines.main. Results go back
 * through the optional CustomerDetailListener. Each request method calls onStarted first, then
 * either its success callbacks or onFailure with a message.
 */
package com.telvanex.user.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.telvanex.user.data.db.entities.MyAppLanguage
import com.telvanex.user.data.db.entities.User
import com.telvanex.user.data.preferences.SharedPreferencesNameRepository
import com.telvanex.user.data.repositories.MainRepository
import com.telvanex.user.ui.listener.CustomerDetailListener
import com.telvanex.user.util.ApiException
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.Coroutines
import com.telvanex.user.util.NoInternetException

class CustomeDetailViewModel(private val repository: MainRepository) : ViewModel() {
    /**
     * Set this before calling the request methods: callbacks are made with safe calls, so while it
     * is null, results are silently dropped.
     */
    var authListener: CustomerDetailListener? = null
    fun getLoggedInUser(): LiveData<User> = repository.getUser()

    fun deleteUser() = repository.deleteUser()



    fun saveUser(user: User) {
        // The save is fire-and-forget, with no listener callback and no error handling here.
        Coroutines.main {
            repository.saveUser(user)
        }
    }

    fun getRestaurantOrderDetail() {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val response = repository.getOrderDetail()
                if (response.success) {
                    val data = response.data
                    authListener?.onGetRestaurantOrderDetail(data)
                } else {
                    authListener?.onFailure(response.message)
                }
            } catch (e: ApiException) {
                // ApiException and NoInternetException messages are passed on as they are, while
                // any other exception's message gets the "Warning! : " prefix.
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                authListener?.onFailure("Warning! : ${e.message}")
            }
        }

    }

    fun cancelOrder() {
        authListener?.onStarted()
        Coroutines.main {

            try {
                val response = repository.cancelOrder()
                if (response.success) {
                    // On success, the server message is delivered through onFailureMessage before
                    // onOrderCanceled is signalled.
                    authListener!!.onFailureMessage(response.message)
                    authListener!!.onOrderCanceled()
                } else {
                    authListener?.onFailure(response.message)
                }
            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                authListener?.onFailure("Warning! : ${e.message}")
            }
        }

    }

    fun onConfirmPayment(type: String, order_id: String) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                // The after-receive payment request is always sent; for a WALLET type the QR
                // payment for order_id is sent too, and only its response decides the outcome
                // reported.
                var response = repository.getPaymentAfterRecieveOrder()
                if (type == AppConstants.WALLET) {
                    response = repository.payWitQr(order_id)
                }
                if (response.success) {
                    // On success, the confirmation callback comes first and the server message is
                    // then shown through showErrorMessage.
                    authListener?.onConfirmPAyment()
                    authListener?.showErrorMessage(response.message)
                } else {
                    authListener?.onFailure(response.message)
                }
            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                authListener?.onFailure("Warning! : ${e.message}")
            }
        }


    }
    fun getPreference():SharedPreferencesNameRepository{
        return repository.getPrefernces()
    }
    fun getFromRestaurant():String{
        var restaurantId=""
        // The lambda assigns the local variable, so the stored value is returned only if the
        // source emits before subscribe returns; otherwise, or on error, the initial empty string
        // is returned.
        getPreference().getStringValue(AppConstants.FROM_RESTUARNT).subscribe({
            restaurantId=it
        },{
            // errors are ignored; the empty id is returned
        })
        return restaurantId
    }
    fun getOrderId():String{
        return repository.getOrderId()
    }
    suspend fun updateLanguage(appLanguage: MyAppLanguage) = repository.updateLanguage(appLanguage)

    fun getMyAppLanguage(): LiveData<MyAppLanguage> = repository.getMyAppLanguage()

    fun deleteLanguage()=repository.deleteLanguage()
}
