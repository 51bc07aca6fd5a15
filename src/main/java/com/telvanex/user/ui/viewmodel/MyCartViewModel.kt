/*
 * Connects a cart screen to MainRepository. Local data (user, address, cart list, app language) is
 * exposed as LiveData or written straight through the repository. Remote cart operations report
 * back through the MyCartListener held in authListener. Each remote method first calls onStarted,
 * then runs its repository call inside Coroutines.main, and finishes with either a success
 * callback carrying the response data or onFailure with a message. Preference lookups go through
 * the repository's SharedPreferencesNameRepository and are turned into plain strings by
 * subscribing in place.
 */
package com.telvanex.user.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.telvanex.user.data.db.entities.AddressRequest
import com.telvanex.user.data.db.entities.CartData
import com.telvanex.user.data.db.entities.MyAppLanguage
import com.telvanex.user.data.db.entities.User
import com.telvanex.user.data.network.requests.AddQuantitiy
import com.telvanex.user.data.network.requests.AddToCart
import com.telvanex.user.data.network.requests.CheckoutRequest
import com.telvanex.user.data.network.responses.addtocart.AddToCartResponse
import com.telvanex.user.data.network.responses.promo.PromoCodeResponse
import com.telvanex.user.data.network.responses.viewcart.RemoveCartResponse
import com.telvanex.user.data.preferences.SharedPreferencesNameRepository
import com.telvanex.user.data.repositories.MainRepository
import com.telvanex.user.ui.listener.MyCartListener
import com.telvanex.user.util.ApiException
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.Coroutines
import com.telvanex.user.util.NoInternetException
import com.telvanex.user.util.printLog

class MyCartViewModel(private val repository: MainRepository) : ViewModel()  {
    /**
     * Receives every result of the remote calls through safe calls, so it must be assigned before
     * they run; while it is null, those results are dropped.
     */
    var authListener: MyCartListener? = null

    fun getLoggedInUser(): LiveData<User> {
        return repository.getUser()
    }
    fun deleteUser() {
        repository.deleteUser()
    }
    fun getUserAddress(): LiveData<AddressRequest> {
        return repository.getAddress()
    }
    /**
     * The write runs inside Coroutines.main, so this method returns before the save has
     * necessarily finished.
     */
    fun saveUser(user: User) {
        Coroutines.main {
            repository.saveUser(user)
        }
    }
    fun saveAddress(user: AddressRequest) {
        Coroutines.main {
            repository.saveAddress(user)
        }
    }
    /**
     * Reads the locally stored cart list, which saveCartList writes and deleteCartListData clears.
     */
    fun getCartListData(): LiveData<List<CartData>> {
        return repository.getCartListData()
    }

    fun deleteCartListData()  {
        repository.deleteCartList()
    }
    fun saveCartList(cartList :ArrayList<CartData>) {
        Coroutines.main {
            repository.saveCartData(cartList)
        }
    }
    /**
     * Loads the cart from the server and routes the outcome to one of three listener callbacks,
     * depending on the response flag and message.
     */
    fun getCartData() {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val loginResponse = repository.getCartData()
                // On success only the response's data reaches the listener, and return@main leaves
                // the coroutine block at once.
                if (loginResponse.success) {
                    val data = loginResponse.data
                    authListener?.onSuccess(data)
                    return@main
                } else if(!loginResponse.success && loginResponse.message.equals("order_over")){
                    authListener?.goBackNoCartActive(true)
                } else {
                    authListener?.onFailure(loginResponse.message)
                }
            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {

                // This handler catches anything the two typed handlers above do not. A null
                // message falls back to the exception's toString so the listener still gets text.
                e.printStackTrace()
                authListener?.onFailure(e.message ?: e.toString())
            }
        }
    }

    /**
     * Sends the checkout request. On success the whole response, not just its data, is handed to
     * onCheckOutSuccess.
     */
    fun checkOut(checkOut : CheckoutRequest) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val loginResponse = repository.checkOut(checkOut)
                if (loginResponse.success) {
                    loginResponse.message
                    authListener?.onCheckOutSuccess(loginResponse)
                    return@main
                } else {
                    authListener?.onFailure(loginResponse.message)
                }
            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {

                authListener?.onFailure(e.message ?: e.toString())
                e.printStackTrace()
            }
        }
    }
    /**
     * The type selects the endpoint: a value equal to AppConstants.ADD adds a new item, and any
     * other value updates the item's toppings. Both paths return an AddToCartResponse and share
     * the same result handling.
     */
    fun addOrUpdateCart(type :String ,addToCart : AddToCart) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                var loginResponse: AddToCartResponse
                if(type.equals(AppConstants.ADD)){
                    loginResponse = repository.addToCart(addToCart)
                }else{
                    loginResponse = repository.updateCartToppings(addToCart)
                }
                if (loginResponse.success) {
                    val data = loginResponse.data
                    // The type is passed back with the data, so the listener can tell which
                    // operation produced this cart.
                    authListener?.ongetCartData(type,data)
                    return@main
                } else {
                    authListener?.onFailure(loginResponse.message)
                }
            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {

                e.printStackTrace()
                authListener?.onFailure(e.message ?: e.toString())
            }
        }
    }
    /**
     * Applies the promo code on the server and, on success, gives the response data to
     * addPromoCodeSucess.
     */
    fun applyPromoCode(promoCode : String){
        authListener?.onStarted()
        Coroutines.main {
            try {
                var loginResponse: PromoCodeResponse = repository.applyPromo(promoCode)
                if (loginResponse.success) {
                    var data = loginResponse.data
                    authListener?.addPromoCodeSucess(data)
                    return@main
                } else {
                    authListener?.onFailure(loginResponse.message)

                }
            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                e.printStackTrace()
                authListener?.onFailure(e.message ?: e.toString())
            }
        }
    }

    /**
     * Unlike the methods above, there is no else branch here. The early return on success is the
     * only thing that keeps onFailure from also being called.
     */
    fun removePromoCode(promoCode : String){
        authListener?.onStarted()
        Coroutines.main {
            try {
                var loginResponse: RemoveCartResponse = repository.removePromoCode(promoCode)
                if (loginResponse.success) {
                    authListener?.onPromoCodeRemoved(loginResponse.data)
                    return@main
                }
                authListener?.onFailure(loginResponse.message)
            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                e.printStackTrace()
                authListener?.onFailure(e.message ?: e.toString())
            }
        }
    }
    /**
     * Works the same way as addOrUpdateCart. A type equal to AppConstants.INCREASE raises the
     * quantity and any other value lowers it, and both results go to ongetCartData.
     */
    fun inCreaseOrDecreaseCart(type :String ,addToCart : AddQuantitiy) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                var loginResponse: AddToCartResponse
                if(type.equals(AppConstants.INCREASE)){
                    loginResponse = repository.inCreaseQuantity(addToCart)
                }else{
                    loginResponse = repository.deCreaseQuantity(addToCart)
                }
                if (loginResponse.success) {
                    val data = loginResponse.data
                    authListener?.ongetCartData(type,data)
                    return@main
                } else {
                    authListener?.onFailure(loginResponse.message)
                }
            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {

                e.printStackTrace()
                authListener?.onFailure(e.message ?: e.toString())
            }
        }
    }


     /**
      * Every preference read below goes through this repository object.
      */
     fun getPreference() : SharedPreferencesNameRepository {
         return repository.getPrefernces()
    }
     /**
      * Starts with an empty string and overwrites it only from the success callback, ignoring
      * errors. The value returned is whatever that callback had assigned by the time subscribe
      * returned.
      */
     fun getFromRestaurant() : String{
        var restaurantId = ""
         getPreference().getStringValue(AppConstants.FROM_RESTUARNT)
        .subscribe({
            restaurantId = it },{

        })
         return restaurantId
    }

     /**
      * Reads the USER_ID preference the same way as getFromRestaurant, so the same empty-string
      * result applies when nothing was emitted in time.
      */
     fun getUserId() : String{
        var restaurantId = ""
         getPreference().getStringValue(AppConstants.USER_ID)
            .subscribe({
                restaurantId = it},{

            })
         return restaurantId
    }
     /**
      * Same pattern as above, except that an error is logged through printLog rather than ignored.
      */
     fun getDeviceToken() : String {
        var strDeviceToken = ""
         getPreference().getStringValue(AppConstants.DEVICE_TOKEN)
            .subscribe({
                strDeviceToken = it
            },{
                printLog("strDeviceToken Error : ", ""+it)
            })
         return strDeviceToken
    }


    /**
     * Returns the repository's connectivity check. When offline, it also reports a fixed message
     * through onFailure before returning false.
     */
    fun isIntenerAvailable(): Boolean {
            if (repository.isInternet()) {
                return true
            } else {
                authListener!!.onFailure("Please make sure you have a active internet connection.")
                return false
            }

    }
    /**
     * A suspend function, so callers must invoke it from a coroutine. It returns the Long produced
     * by the repository's update.
     */
    suspend fun updateLanguage(appLanguage: MyAppLanguage): Long {
        return repository.updateLanguage(appLanguage)
    }
    /**
     * Together with updateLanguage and deleteLanguage, this forwards straight to the repository
     * with no listener involvement.
     */
    fun getMyAppLanguage() : LiveData<MyAppLanguage>{
        return repository.getMyAppLanguage()
    }
    fun deleteLanguage(){
        repository.deleteLanguage()
    }
}
