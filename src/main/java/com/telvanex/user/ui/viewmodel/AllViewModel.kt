/*
 * Connects screens to MainRepository for dish listings, the cart, likes, favourites, shares, the
 * stored user and the app language. Local data is read as LiveData or written through
 * Coroutines.main, and the calling method returns no result. Each network method first calls
 * onStarted on authListener, then launches Coroutines.main, awaits the repository call and reports
 * exactly one outcome: a success callback, or onFailure with the server message or the exception
 * text. Results only reach the screen if authListener is assigned before the call. isSameRes and
 * convertKeyValueToJSON compare a restaurant id against the restaurants of the items in a cart
 * list.
 */
package com.telvanex.user.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.telvanex.user.data.db.entities.CartData
import com.telvanex.user.data.db.entities.MyAppLanguage
import com.telvanex.user.data.db.entities.User
import com.telvanex.user.data.network.requests.AddToCart
import com.telvanex.user.data.network.responses.addtocart.AddToCartResponse
import com.telvanex.user.data.preferences.SharedPreferencesNameRepository
import com.telvanex.user.data.repositories.MainRepository
import com.telvanex.user.ui.listener.AllListener
import com.telvanex.user.util.ApiException
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.Coroutines
import com.telvanex.user.util.NoInternetException
import com.google.gson.internal.LinkedTreeMap

import io.reactivex.functions.Consumer

import org.json.JSONException
import org.json.JSONObject

/**
 * Holds no data of its own apart from the listener; every value comes from the repository passed
 * in.
 */
class AllViewModel(private val repository: MainRepository) : ViewModel() {


    /**
     * Receives every callback from the methods below. Nearly all of them use it through ?., so
     * while it is null their outcomes are silently dropped.
     */
    var authListener: AllListener? = null

    fun getLoggedInUser(): LiveData<User> {
        return repository.getUser()
    }

    fun deleteUser(){
        repository.deleteUser()
    }

    /**
     * The save is handed to Coroutines.main and the caller gets no completion signal, so a read
     * straight afterwards may not yet see the new user.
     */
    fun saveUser(user: User) {
        Coroutines.main {
            repository.saveUser(user)
        }
    }

    /**
     * Because this is a get() property, every read asks the repository again instead of keeping a
     * value.
     */
    val cartListData: LiveData<List<CartData>> get() {
        return repository.getCartListData()
    }

    fun deleteCartListData() {
        repository.deleteCartList()
    }

    fun saveCartList(cartList: List<CartData>) {
        Coroutines.main {
            repository.saveCartData(cartList)
        }
    }

    // The list filter: the search field's keyword and sort_by when given, and the price range only when both ends are set
    private fun filter(sortBy: String, startRange: String, endRange: String, keyword: String): Map<String, String> {
        // Example: filter("price", "10", "", "pizza") gives {keyword=pizza, sort_by=price}.
        // min_price is dropped because endRange is empty. With all four arguments empty, the map
        // is empty and no filter is applied.
        val map = HashMap<String, String>()
        if (keyword.isNotEmpty()) map["keyword"] = keyword
        if (sortBy.isNotEmpty()) map["sort_by"] = sortBy
        if (startRange.isNotEmpty() && endRange.isNotEmpty()) {
            map["min_price"] = startRange
            map["max_price"] = endRange
        }
        return map
    }

    /**
     * The empty-string defaults mean "no filter". onStarted fires synchronously before the request
     * starts. page is passed back through onSuccess, so the listener knows which page the dishes
     * belong to.
     */
    fun getSingleRestaurantRecommended(limit: Int, page: Int, latitude: Double, longitude: Double, sortBy: String = "", startRange: String = "", endRange: String = "", keyword: String = "") {
        authListener?.onStarted()

        Coroutines.main {
            try {
                val registerResponse = repository.getSingleRestaurantRecommended(limit, page, latitude, longitude, filter(sortBy, startRange, endRange, keyword))
                if (registerResponse.success)
                    authListener?.onSuccess(registerResponse.data.dishes, page)
                else {
                    authListener?.onFailure(registerResponse.message)
                }

            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                // The generic catch falls back to toString() when the exception has no message, so
                // onFailure always gets a non-null string.
                authListener?.onFailure(e.message ?: e.toString())
            }

        }
    }

    /**
     * Follows the same steps as getSingleRestaurantRecommended, but uses the repository's
     * all-recommended endpoint.
     */
    fun getAllRecommended(limit: Int, page: Int, latitude: Double, longitude: Double, sortBy: String = "", startRange: String = "", endRange: String = "", keyword: String = "") {
        authListener?.onStarted()

        Coroutines.main {
            try {
                val registerResponse = repository.getRecommendeAll(limit, page, latitude, longitude, filter(sortBy, startRange, endRange, keyword))
                if (registerResponse.success)
                    authListener?.onSuccess(registerResponse.data.dishes, page)
                else {
                    authListener?.onFailure(registerResponse.message)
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

    /**
     * Unlike the other listing methods, success goes to onSuccessFreeDevlivery, and that callback
     * is not given the page number.
     */
    fun getTopFreeAll(limit: Int, page: Int, latitude: Double, longitude: Double, sortBy: String = "", startRange: String = "", endRange: String = "", keyword: String = "") {
        authListener?.onStarted()

        Coroutines.main {
            try {
                val response = repository.getTopFreeAll(limit, page, latitude, longitude, filter(sortBy, startRange, endRange, keyword))
                if (response.success)
                    authListener?.onSuccessFreeDevlivery(response.data.dishes)
                else {
                    authListener?.onFailure(response.message)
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

    /**
     * Reports through onSuccess with page, like the recommended listings.
     */
    fun getTopOrderAll(limit: Int, page: Int, latitude: Double, longitude: Double, sortBy: String = "", startRange: String = "", endRange: String = "", keyword: String = "") {
        authListener?.onStarted()

        Coroutines.main {
            try {
                val response = repository.getTopOrderAll(limit, page, latitude, longitude, filter(sortBy, startRange, endRange, keyword))
                if (response.success)
                    authListener?.onSuccess(response.data.dishes, page)
                else {
                    authListener?.onFailure(response.message)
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

    /**
     * type chooses the request. ADD posts the item as it is. FORCE_ADD sets force_add_cart first
     * and then posts. Any other value, including an unknown one, goes to updateCartToppings. On
     * success, all three branches report INCREASE.
     */
    fun addOrUpdateCart(type: String, addToCart: AddToCart) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val registerResponse: AddToCartResponse = if (type == AppConstants.ADD) {
                    repository.addToCart(addToCart)
                } else if (type == AppConstants.FORCE_ADD) {
                    // This changes the caller's own AddToCart object, so the flag stays true if
                    // that object is reused later.
                    addToCart.force_add_cart = true
                    repository.addToCart(addToCart)
                } else {
                    repository.updateCartToppings(addToCart)
                }

                if (registerResponse.success)
                    authListener?.ongetCartData(AppConstants.INCREASE, registerResponse.data)
                else {
                    authListener?.onFailure(registerResponse.message)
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

    /**
     * On success the updated cart data is reported with DECREASE, so the listener can tell it
     * apart from an add or update.
     */
    fun canDecrease(addToCart: AddToCart) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val response = repository.canDecrease(addToCart)
                if (response.success)
                    authListener?.ongetCartData(AppConstants.DECREASE, response.data)
                else {
                    authListener?.onFailure(response.message)
                }
            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                // An unexpected error with a null or empty message is reported using the
                // exception's string form instead.
                val message = e.message
                if (!message.isNullOrEmpty()) {
                    authListener?.onFailure(message)
                } else {
                    authListener?.onFailure(e.toString())
                }
            }
        }
    }

    fun onLikeItem(dish_id: String) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val response = repository.likeItem(dish_id)
                if (response.success) {
                    // Only the exact message "dish_unliked" counts as unliked. Any other message
                    // on a successful response is reported as liked.
                    if (response.message == "dish_unliked")
                        authListener?.onItemLiked(false)
                    else
                        authListener?.onItemLiked(true)
                } else {
                    authListener?.onFailure(response.message)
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

    fun onFavouriteItem(dish_id: String) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val response = repository.favouriteItem(dish_id)
                if (response.success) {
                    // Only the exact message "removed_from_favourite" means removed. Any other
                    // message on a successful response is reported as favourited.
                    if (response.message == "removed_from_favourite")
                        authListener?.onItemFavourite(false)
                    else
                        authListener?.onItemFavourite(true)
                } else {
                    authListener?.onFailure(response.message)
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

    val preference: SharedPreferencesNameRepository get() {
        return repository.getPrefernces()
    }

    /**
     * id is only filled in if the observable emits while subscribe is still running. If it emits
     * later, or signals an error (which the empty Consumer swallows), the getter returns "".
     */
    val restaurantID: String get() {
        var id = ""
        preference.getStringValue(AppConstants.RESTAURANT_ID).subscribe(Consumer { res -> id = res },
                Consumer { })
        return id
    }

    /**
     * Has no side effect when online. When offline it reports the message through the listener,
     * which must be non-null here, and then returns false.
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
     * Must be called from a coroutine. It passes back the repository's nullable Long without
     * changing it.
     */
    suspend fun updateLanguage(appLanguage: MyAppLanguage): Long? {
        return repository.updateLanguage(appLanguage)
    }

    fun getMyAppLanguage(): LiveData<MyAppLanguage> {
        return repository.getMyAppLanguage()
    }

    fun deleteLanguage() {
        repository.deleteLanguage()
    }

    /**
     * Success carries no data, so onSuccessShare only signals that the share was accepted.
     */
    fun shareProduct(dish_id: String) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val response = repository.shareProduct(dish_id)
                if (response.success) {
                    authListener?.onSuccessShare()
                } else {
                    authListener?.onFailure(response.message)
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

    /**
     * An empty list returns true, so the first item can always be added. Otherwise the result is
     * true as soon as any item's restaurant matches restIdLong. Example: Gson reads _id 7 as 7.0,
     * getLong turns it into 7, and that matches 7L.
     */
    fun isSameRes(restIdLong: Long, cartList: ArrayList<CartData>): Boolean {

        if (cartList.size == 0)
            return true

        for (data in cartList) {
            // restaurant_id must be a Gson LinkedTreeMap holding an _id key. If it is some other
            // type the cast throws, and if _id is missing getLong throws a JSONException.
            val jsonObject = convertKeyValueToJSON(data.restaurant_id as LinkedTreeMap<String, Any?>)
            val rest_id = jsonObject.getLong("_id")
            if (rest_id == restIdLong) return true
        }
        return false
    }

    // Gson maps nested objects to LinkedTreeMap; convert them recursively into a JSONObject
    fun convertKeyValueToJSON(ltm: LinkedTreeMap<String, Any?>): JSONObject {
        val jsonObject = JSONObject()
        val set = ltm.entries
        // Nested maps are converted by recursion. Lists and scalar values are put in as they are.
        for ((key, value) in set) {
            try {
                if (value is LinkedTreeMap<*, *>) {
                    jsonObject.put(key, convertKeyValueToJSON(value as LinkedTreeMap<String, Any?>))
                    continue
                }
                jsonObject.put(key, value)
            } catch (ie: JSONException) {
                ie.printStackTrace()
            }

        }
        return jsonObject
    }

    /**
     * A failed response with the message "order_over" is sent to noCartAtMoment(true) rather than
     * treated as an error. Every other failure goes to onFailure.
     */
    fun getCartDataApi() {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val response = repository.getCartData()
                if (response.success) {
                    authListener?.onSuccessCartApi(response.data)
                } else {
                    if (!response.success && response.message == "order_over") {
                        authListener?.noCartAtMoment(true)
                    } else {
                        authListener?.onFailure(response.message)
                    }
                }
            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                // Only unexpected exceptions print their stack trace before being reported.
                e.printStackTrace()
                authListener?.onFailure(e.message ?: e.toString())
            }
        }
    }

}
