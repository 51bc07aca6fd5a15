/*
 * ViewModel for an address-picking screen that passes address updates, selected-address lookups
 * and reverse geocoding to MainRepository and reports each result through an optional
 * PickAddressListener. Each network action calls onStarted, runs its work in Coroutines.main, and
 * then calls either a success callback or onFailure. API errors, no-internet errors and any other
 * exception all become onFailure messages. Cart, user, address and language calls are thin
 * pass-throughs to the repository.
 */
package com.telvanex.user.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.telvanex.user.data.db.entities.AddressRequest
import com.telvanex.user.data.db.entities.CartData
import com.telvanex.user.data.db.entities.MyAppLanguage
import com.telvanex.user.data.db.entities.User
import com.telvanex.user.data.preferences.SharedPreferencesNameRepository
import com.telvanex.user.data.repositories.MainRepository
import com.telvanex.user.ui.listener.PickAddressListener
import com.telvanex.user.util.ApiException
import com.telvanex.user.util.Coroutines
import com.telvanex.user.util.NoInternetException

class PickAddressViewModel(private val repository: MainRepository) : ViewModel() {

    /**
     * Nullable. When it is null, onStarted and onFailure are skipped, but the success callbacks
     * and isIntenerAvailable dereference it with !! and throw.
     */
    var authListener: PickAddressListener? = null

    /**
     * This is a getter, so each read asks the repository for the LiveData again.
     */
    val loggedInUser: LiveData<User> get() = repository.getUser()

    fun onUpdateAddress(user: User, body: AddressRequest) {
        authListener?.onStarted()

        Coroutines.main {
            try {
                val authResponse = repository.updateAddress(body)

                // On success the user's default_address is set to the same body, and then the user
                // and the address are both saved locally, so the stored copies agree.
                if (authResponse.success) {
                    user.default_address = body
                    saveAddrees(user, body)
                    authListener!!.onSuccess(body)
                } else {
                    authListener?.onFailure(authResponse.message)
                }

            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                // Falls back to toString when the exception has no message, so onFailure still
                // receives text.
                authListener?.onFailure(e.message ?: e.toString())
            }
        }
    }


    fun getSelectedAddress() {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val authResponse = repository.getSelectedAddress()
                if (authResponse.success) {
                    authListener!!.onSuccessSelectedAddress(authResponse.data)
                } else {
                    authListener?.onFailure(authResponse.message)
                }

            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                authListener?.onFailure(e.message ?: e.toString())
            }
        }
    }

    fun getCartListData(): LiveData<List<CartData>> {
        return repository.getCartListData()
    }
    fun deleteCartListData() {
        repository.deleteCartList()
    }

    fun saveCartList(cartList: ArrayList<CartData>){
        Coroutines.main {
            repository.saveCartData(cartList)
        }
    }
    /**
     * Both writes run in one Coroutines.main block, with the user saved first and then the
     * address.
     */
    fun saveAddrees(user: User, addressRequest: AddressRequest) {


        Coroutines.main {
            repository.saveUser(user)
            repository.saveAddress(addressRequest)
        }

    }

    // Reverse-geocodes the coordinates and maps the returned "keyData" onto an AddressRequest
    fun getAddressFromGoogle(lat: Double, lang: Double) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val authResponse = repository.getAddressFromGoogle(lat, lang)
                // Only the presence of "data" is checked. If "keyData" or any field read below is
                // missing, the code throws and the generic Exception branch handles it.
                if (authResponse.has("data")) {
                    val json = authResponse.get("data").asJsonObject.get("keyData").asJsonObject
                    val address = AddressRequest()
                    address.address = json.get("address").asString
                    address.pinCode = json.get("pinCode").asString
                    // The latitude and longitude come from the call's own arguments, not from the
                    // response.
                    address.latitude = lat
                    address.longitude = lang
                    // province is filled with the "country" value, and commune and village are
                    // filled with the "city" value.
                    address.province = json.get("country").asString
                    address.district = json.get("district").asString
                    address.country = json.get("country").asString
                    address.city = json.get("city").asString
                    address.commune = json.get("city").asString
                    address.village = json.get("city").asString
                    authListener!!.onGetAddrssSuccess(address)
                } else {
                    authListener?.onFailure("Address not found!")
                }

            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                authListener?.onFailure(e.message ?: e.toString())

            }
        }
    }

    fun getPreference(): SharedPreferencesNameRepository {
        return repository.getPrefernces()
    }

    /**
     * Returns the repository's connectivity check. When there is no connection, it also sends a
     * fixed message through onFailure.
     */
    fun isIntenerAvailable(): Boolean {
        return if (repository.isInternet()) {
            true
        } else {
            authListener!!.onFailure("Please make sure you have a active internet connection.")
            false
        }
    }


    /**
     * Suspends until the repository update finishes and returns the Long that it produces.
     */
    suspend fun updateLanguage(appLanguage: MyAppLanguage): Long {
        return repository.updateLanguage(appLanguage)
    }

    fun getMyAppLanguage(): LiveData<MyAppLanguage> {
        return repository.getMyAppLanguage()
    }

    fun deleteLanguage() {
        repository.deleteLanguage()
    }

}
