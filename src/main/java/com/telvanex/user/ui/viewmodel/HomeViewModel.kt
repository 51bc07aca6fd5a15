/*
 * Connects the home screens to MainRepository: stored user, cart, language and address data are
 * exposed as LiveData, and network requests cover the dashboard, restaurant pages, cart edits,
 * sharing, likes and favourites. Most request methods call authListener?.onStarted() and then run
 * the repository call inside Coroutines.main, reporting the outcome through the same listener,
 * with separate callbacks for success, a failure message and a logout. authListener is the one
 * piece of state every request shares, so it must be set before a request starts or its callbacks
 * are skipped by the safe calls. Some successful responses also write cart data back through
 * saveCartData, and getLocationService goes on to start the dashboard and first restaurant-page
 * requests.
 */
package com.telvanex.user.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.telvanex.user.data.db.entities.AddressRequest
import com.telvanex.user.data.db.entities.CartData
import com.telvanex.user.data.db.entities.MyAppLanguage
import com.telvanex.user.data.db.entities.User
import com.telvanex.user.data.network.requests.AddToCart
import com.telvanex.user.data.preferences.SharedPreferencesNameRepository
import com.telvanex.user.data.repositories.MainRepository
import com.telvanex.user.ui.listener.HomeListener
import com.telvanex.user.util.ApiException
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.Coroutines
import com.telvanex.user.util.LogOutException
import com.telvanex.user.util.NoInternetException
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap

import org.json.JSONException
import org.json.JSONObject

class HomeViewModel(private val repository: MainRepository) : ViewModel() {

    /**
     * Receives every result callback; while null, requests still run but all callbacks are
     * skipped, except in isIntenerAvailable, which dereferences it with !!.
     */
    var authListener: HomeListener? = null
    /**
     * Re-serializes response objects to JSON text so that org.json can read the force_update flag.
     */
    var gson = Gson()


    /**
     * Delegates on every access, so each read returns whatever LiveData the repository hands out
     * rather than a cached field.
     */
    val loggedInUser: LiveData<User> get() {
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
     * Fetches the server cart; on a failed response the message decides the callback, for example
     * message "order_over" gives noCartAtMoment(true) while message "x" gives onFailure("x").
     */
    fun getCartDataApi() {
        authListener?.onStarted()

        Coroutines.main {
            try {
                val response = repository.getCartData()
                if (response.success) {
                    val data = response.data
                    authListener?.onSuccessCartApi(data)
                } else {
                    if (!response.success && response.message.equals("order_over")) {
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
                e.printStackTrace()
                // Falls back to toString() when the exception has no message, so onFailure still
                // receives a non-null string.
                authListener?.onFailure(e.message ?: e.toString())
            }
        }
    }

    /**
     * On success the listener gets the data before any cart inside it is saved locally; on failure
     * only a true force_update flag in app_update_data leads to askForForceUpdate with the server
     * message, and every other failure ends in onFailureNoMessage.
     */
    fun onGetDashboardData(latitude: Double, longitude: Double) {
        authListener?.onStarted()
        Coroutines.main {
            try {

                val response = repository.getDashBoardAndroid(latitude, longitude)
                if (!response.success) {
                    if (response.app_update_data.has("force_update")) {

                        // getBoolean throws JSONException when the value is not a boolean; that
                        // exception is caught by the generic handler below.
                        val obj = JSONObject(gson.toJson(response.app_update_data))
                        if (obj.getBoolean("force_update")) {
                            authListener?.askForForceUpdate(response.message!!)
                            // return@main ends only this coroutine block, so onFailureNoMessage is
                            // not called after a forced update prompt.
                            return@main
                        }
                    }

                    authListener?.onFailureNoMessage()
                    return@main
                }
                val data = response.data
                authListener?.onSuccess(data)
                // Runs after onSuccess, so the listener sees the data before the cart is stored.
                data.cart?.let { repository.saveCartData(it) }
            } catch (e: LogOutException) {
                // A logout is routed to onLogOutException rather than onFailure.
                authListener?.onLogOutException(e.message!!)
            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                // Any other exception gets a fixed connection message, and only when it carries a
                // message; one whose message is null produces no callback at all.
                if (e.message != null) {
                    authListener?.onFailure("Can not reach to server! please check internet!")
                }
            }
        }
    }

    /**
     * Loads one page of nearby restaurants; decreaseResPageCount is called when the request fails
     * or the page comes back empty, but not when an exception is thrown.
     */
    fun getHomeDataRestaurants(latitude: Double, longitude: Double, page: Int, limit: Int) {
        authListener?.onStarted()
        Coroutines.main {
            try {

                val response = repository.getHomeDataRestaurants(latitude, longitude, page, limit)
                if (response.success) {
                    val data = response.data
                    authListener?.onSuccessRestaurantList(data)
                    // Example: a successful page with nearby null or of size 0 still goes to
                    // onSuccessRestaurantList first, then decreaseResPageCount is called.
                    if (data.nearby == null || data.nearby!!.size == 0) {
                        authListener?.decreaseResPageCount()
                    }
                } else {
                    authListener?.decreaseResPageCount()
                    authListener?.onFailure(response.message)
                }
            } catch (e: LogOutException) {
                authListener?.onLogOutException(e.message!!)
            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                if (e.message != null) {
                    authListener?.onFailure("Can not reach to server! please check internet!")
                }
            }
        }
    }

    /**
     * After onStarted, the only possible callback is askForForceUpdate, sent when the response
     * succeeds and force_update is true; failed responses and every exception end without a
     * callback.
     */
    fun getAppVersion() {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val response = repository.getAppVersion()
                if (response.success) {
                    if (response.data.has("force_update")) {
                        val obj = JSONObject(gson.toJson(response.data))
                        if (obj.getBoolean("force_update")) {
                            authListener?.askForForceUpdate(response.message!!)
                            return@main
                        }
                    }
                }
            } catch (e: LogOutException) {
            } catch (e: ApiException) {
            } catch (e: NoInternetException) {
            } catch (e: Exception) {
                e.message
            }
        }
    }

    /**
     * Success gives onSuccessShare; a failed response passes the server message to onFailure.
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
     * Parameters come as limit, page, then coordinates, unlike getHomeDataRestaurants; only the
     * dishes list of the response reaches the listener.
     */
    fun getTopFreeAll(limit: Int, page: Int, latitude: Double, longitude: Double) {
        authListener?.onStarted()

        Coroutines.main {
            try {
                val response = repository.getTopFreeAll(limit, page, latitude, longitude)
                if (response.success) {
                    val data = response.data.dishes
                    authListener?.onSuccessFreeDevlivery(data)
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
     * Returns true when the cart is empty or any item's restaurant_id map has an "_id" equal to
     * restIdLong, else false; for example items with _id 7 and 9 give true for 9 and false for 5.
     */
    fun isSameRes(restIdLong: Long, cartList: ArrayList<CartData>): Boolean {
        if (cartList.size == 0) {
            return true;
        } else {
            for (data in cartList) {
                val restIdObj =
                    convertKeyValueToJSON(data.restaurant_id as LinkedTreeMap<String, Any>)
                // Gson stores numbers in these maps as Double, and getLong converts them, so 9.0
                // compares equal to 9L.
                if (restIdObj.getLong("_id") == restIdLong) {
                    return true;
                }
            }
            return false;
        }
    }

    // Gson parses nested objects into LinkedTreeMap; convert them recursively.
    fun convertKeyValueToJSON(ltm: LinkedTreeMap<String, Any>): JSONObject {
        // Values other than maps, lists included, are put as they are; a JSONException from one
        // put is printed, that key is left out, and the remaining keys are still added.
        val json = JSONObject()
        for ((key, value) in ltm.entries) {
            try {
                if (value is LinkedTreeMap<*, *>) {
                    json.put(key.toString(), convertKeyValueToJSON(value as LinkedTreeMap<String, Any>))
                } else {
                    json.put(key.toString(), value)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return json
    }


    /**
     * A failed coverage response gives onServiceNotAvailable; a successful one starts the
     * dashboard request and page 1 of restaurants with limit 15, each calling onStarted itself;
     * exceptions here produce no callback.
     */
    fun getLocationService(latitude: Double, longitude: Double) {
        Coroutines.main {
            try {
                val response = repository.getLocationService(latitude, longitude)
                if (!response.success) {
                    authListener?.onServiceNotAvailable()
                    return@main
                } else {
                    onGetDashboardData(latitude, longitude)
                    getHomeDataRestaurants(latitude, longitude, 1, 15)
                }
            } catch (e: Exception) {
            }
        }
    }


    /**
     * type picks the request: AppConstants.ADD adds, FORCE_ADD sets force_add_cart before adding,
     * and any other value updates toppings. On success onBannerAddedSuceess gets the data, and
     * only when cartSummary.myCart is present is the view updated and myCart saved locally.
     */
    fun addOrUpdateCart1(type: String, addToCart: AddToCart) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val response = when {
                    type.equals(AppConstants.ADD) -> repository.addToCart(addToCart)
                    type.equals(AppConstants.FORCE_ADD) -> {
                        // Sets the flag on the caller's AddToCart object, so it stays true if that
                        // object is passed again.
                        addToCart.force_add_cart = true
                        repository.addToCart(addToCart)
                    }
                    else -> repository.updateCartToppings(addToCart)
                }

                if (!response.success) {
                    authListener?.onFailure(response.message)
                } else {
                    val data = response.data
                    authListener?.onBannerAddedSuceess(data)
                    data.cartSummary?.let {
                        if (it.myCart != null) {
                            // The view receives data.cart, while the list saved just below is
                            // cartSummary.myCart.
                            authListener?.updateCartViewFromResponse(data.cart)
                            it.myCart?.let {
                                repository.saveCartData(it)
                            }
                        }


                    }
                }
            } catch (e: LogOutException) {
                authListener?.onLogOutException(e.message!!)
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
     * Picks the request the same way as addOrUpdateCart1, but success goes to ongetCartData tagged
     * INCREASE and nothing is saved locally.
     */
    fun addOrUpdateCart(type: String, addToCart: AddToCart) {
        authListener?.onStarted()

        Coroutines.main {
            try {
                val response = when {
                    type.equals(AppConstants.ADD) -> repository.addToCart(addToCart)
                    type.equals(AppConstants.FORCE_ADD) -> {
                        addToCart.force_add_cart = true
                        repository.addToCart(addToCart)
                    }
                    else -> repository.updateCartToppings(addToCart)
                }

                if (response.success) {
                    val data = response.data
                    authListener?.ongetCartData(AppConstants.INCREASE, data)
                    // The cart view is updated only when the response carries cartSummary. Unlike the other
                    // requests, this one has no catch-all: only ApiException, NoInternetException and
                    // LogOutException are caught here.
                    data.cartSummary?.let { authListener?.updateCartViewFromResponse(it.myCart) }

                } else {
                    authListener?.onFailure(response.message)
                }
            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: LogOutException) {
                authListener?.onLogOutException(e.message!!)
            }
        }
    }

    /**
     * There is no request type to choose here; the AddToCart object is sent to canDecrease as
     * given.
     */
    fun canDecrease(addToCart: AddToCart) {
        authListener?.onStarted()

        Coroutines.main {
            try {
                val response = repository.canDecrease(addToCart)
                if (response.success) {
                    val data = response.data
                    authListener?.ongetCartData(AppConstants.DECREASE, data)
                    // The same cartSummary check as the add path, tagged DECREASE so the listener
                    // can tell the two apart.
                    data.cartSummary?.let { authListener?.updateCartViewFromResponse(it.myCart) }
                } else {
                    authListener?.onFailure(response.message)
                }
            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                // Errors with a null or empty message are reported by their string form.
                val message = e.message
                if (!message.isNullOrEmpty()) {
                    authListener?.onFailure(message)
                } else {
                    authListener?.onFailure(e.toString())
                }
            }
        }
    }


    /**
     * On success the message decides the state: "dish_unliked" gives onItemLiked(false), and any
     * other success message gives onItemLiked(true).
     */
    fun onLikeItem(dish_id: String) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val response = repository.likeItem(dish_id)
                if (response.success) {
                    if (response.message.equals("dish_unliked")) {
                        authListener?.onItemLiked(false)
                    } else {
                        authListener?.onItemLiked(true)
                    }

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
     * On success "removed_from_favourite" gives onItemFavourite(false), and any other success
     * message gives onItemFavourite(true).
     */
    fun onFavouriteItem(dish_id: String) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val response = repository.favouriteItem(dish_id)
                if (response.success) {
                    if (response.message.equals("removed_from_favourite")) {
                        authListener?.onItemFavourite(false)
                    } else {
                        authListener?.onItemFavourite(true)
                    }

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
     * Delegates on each access, like the other getters here.
     */
    val preference: SharedPreferencesNameRepository get() {
        return repository.getPrefernces();
    }

    val redirectFor: String get() {
        return repository.getRedirectFor()
    }

    /**
     * Returns the repository's connectivity answer; on false it also sends a fixed message to
     * onFailure, and a null authListener at that point throws NullPointerException.
     */
    fun isIntenerAvailable(): Boolean {
        if (repository.isInternet()) {
            return true;
        } else {
            authListener!!.onFailure("Please make sure you have a active internet connection.")
        }
        return false;
    }

    /**
     * Being suspend, this must be called from a coroutine; it returns the repository's Long result
     * unchanged.
     */
    suspend fun updateLanguage(appLanguage: MyAppLanguage): Long {
        return repository.updateLanguage(appLanguage);
    }

    fun getMyAppLanguage(): LiveData<MyAppLanguage> {
        return repository.getMyAppLanguage()
    }

    fun deleteLanguage() {
        repository.deleteLanguage()
    }

    /**
     * Fetched from the repository on every access rather than held in a field.
     */
    val userAddress: LiveData<AddressRequest> get() {
        return repository.getAddress();
    }
}
