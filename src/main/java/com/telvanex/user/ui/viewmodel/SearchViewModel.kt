/*
 * Connects a search screen to MainRepository for item search, promotions, cart changes, likes,
 * favourites, sharing and cart loading, and reports results through authListener callbacks instead
 * of LiveData. Most network methods first fire a start callback (onStarted, or onSearch for
 * search) and then launch a Coroutines.main block. That block calls the repository, forwards the
 * data when success is true, and otherwise forwards the server message to onFailure. ApiException,
 * NoInternetException and any other exception are all turned into onFailure. Other members pass
 * through to local user, cart and language storage, and isSameRes checks a cart's restaurant by
 * converting Gson maps into JSONObject.
 */
package com.telvanex.user.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.telvanex.user.data.db.entities.CartData
import com.telvanex.user.data.db.entities.MyAppLanguage
import com.telvanex.user.data.db.entities.User
import com.telvanex.user.data.network.requests.AddToCart
import com.telvanex.user.data.preferences.SharedPreferencesNameRepository
import com.telvanex.user.data.repositories.MainRepository
import com.telvanex.user.ui.listener.SearchListener
import com.telvanex.user.util.ApiException
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.Coroutines
import com.telvanex.user.util.NoInternetException
import com.google.gson.internal.LinkedTreeMap

import org.json.JSONException
import org.json.JSONObject

class SearchViewModel(
    private val repository: MainRepository
) : ViewModel() {

    /**
     * Set this before calling any method, or results are silently dropped by the null-safe calls;
     * isIntenerAvailable uses !! and throws instead when offline with no listener.
     */
    var authListener: SearchListener? = null
fun getLoggedInUser() = repository.getUser()

    fun deleteUser()= repository.deleteUser()

    /**
     * The save runs inside the Coroutines.main block, so the caller does not wait for it to
     * finish.
     */
    fun saveUser(user : User)= Coroutines.main{
        repository.saveUser(user)
    }

    fun getCartListData() = repository.getCartListData()

    fun deleteCartListData()=  repository.deleteCartList()


    fun saveCartList(cartList: List<CartData>)= Coroutines.main{
        repository.saveCartData(cartList)
    }

    /**
     * Unlike the other network methods this fires no start callback. A null response fails the !!
     * check, and the resulting NullPointerException is caught by the generic branch and reported
     * through onFailure.
     */
    fun getPromotions(
        discountFrom: Double,
        discountTo: Double,
        latitude: Double,
        longitude: Double,
        page: Int,
        limit: Int
    )= Coroutines.main {
        try {
        val response= repository.getPromotions(discountFrom, discountTo, latitude,  longitude, page, limit)
        if (response!!.success) {
        authListener?.onSuccess(response.data)
    }
    else{
        authListener?.onFailure(response.message)
    }
    }
    catch (e: ApiException){
        // The ApiException and NoInternetException branches require the exception to carry a
        // message, because of the !! on it.
        authListener?.onFailure(e.message!!)
    } catch (e: NoInternetException){
        authListener?.onFailure(e.message!!)
    }
    catch (e:Exception){
        authListener?.onFailure(e.message ?: e.toString())
    }
    }

    /**
     * The filter map is built before launching. The keyword is always sent, even when blank, while
     * sort_by and category_id are added only when non-empty. Prices are sent only as a pair:
     * startRange "10" with endRange "" sends neither min_price nor max_price.
     */
    fun onSearchApi(latitude: Double, longitude: Double, keyword: String, sortBy: String, startRange: String, endRange: String, category_id : String, page: Int, limit: Int) {
        authListener?.onSearch()
        val filtersList: HashMap<String, String> = HashMap()
        filtersList["keyword"] = keyword
        if (sortBy.isNotEmpty()){
            filtersList["sort_by"] = sortBy
        }
        if (startRange.isNotEmpty() && endRange.isNotEmpty()){
            filtersList["min_price"] = startRange
            filtersList["max_price"] = endRange
        }
        if (category_id.isNotEmpty()){
            filtersList["category_id"] = category_id
        }
        Coroutines.main {
            try {
                val response = repository.searchItem(filtersList, latitude, longitude, page, limit)
                if (response!!.success) {
                    authListener?.onSuccess(response.data)
                } else {
                    authListener?.onFailure(response.message)
                }
            }
            catch (e: ApiException){
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException){
                authListener?.onFailure(e.message!!)
            }
            catch (e:Exception){
                authListener?.onFailure(e.message ?: e.toString())
            }
        }
    }

    /**
     * type picks the endpoint. ADD sends the object as given. FORCE_ADD first sets force_add_cart
     * on the caller's own object, then uses the same addToCart call. Any other value goes to
     * updateCartToppings.
     */
    fun addOrUpdateCart(type: String, addToCart: AddToCart) {
        authListener?.onStarted()
        Coroutines.main{
            try {
                val response = when(type){
                    AppConstants.ADD -> repository.addToCart(addToCart)
                    AppConstants.FORCE_ADD -> {
                        addToCart.force_add_cart = true
                        repository.addToCart(addToCart)
                    }
                    else ->{
                        repository.updateCartToppings(addToCart)
                    }
                }
                if (response!!.success) {
                    // INCREASE is reported for all three branches, including topping updates.
                    authListener?.ongetCartData(AppConstants.INCREASE, response.data)
                    // The cart view is updated only when the response carries cartSummary.
                    response.data.cartSummary?.let { authListener?.updateCartViewFromResponse(it.myCart) }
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
     * Only asks the repository whether the quantity may drop; a success is reported to
     * ongetCartData tagged DECREASE with the returned data.
     */
    fun canDecrease(addToCart: AddToCart) {
        authListener?.onStarted()
        Coroutines.main{
            try {
                val response = repository.canDecrease(addToCart)
                if (response!!.success) {
                    authListener?.ongetCartData(AppConstants.DECREASE, response.data)
                } else {
                    authListener?.onFailure(response.message)
                }
            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                // An exception without a message is reported by its string form.
                if (!e.message.isNullOrEmpty()){
                    authListener?.onFailure(e.message!!)
                } else {
                    authListener?.onFailure(e.toString())
                }

            }
        }
    }

    /**
     * The server message decides the new state. Only the exact text "dish_unliked" maps to false,
     * and any other message on success maps to true.
     */
    fun onLikeItem(dish_id:String) {
        authListener?.onStarted()
        Coroutines.main{
            try {
                val response = repository.likeItem(dish_id)
                if (response!!.success) {
                    when {
                        response.message == "dish_unliked" -> {
                            authListener?.onItemLiked(false)
                        }
                        else -> {
                            authListener?.onItemLiked(true)
                        }
                    }
                }
                else{
                    authListener?.onFailure(response.message)
                }
            }
            catch (e: ApiException){
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException){
                authListener?.onFailure(e.message!!)
            }
            catch (e:Exception){
                authListener?.onFailure(e.message ?: e.toString())
            }
        }
    }

    /**
     * Same toggle rule as onLikeItem. Only "removed_from_favourite" reports false, and every other
     * successful message reports true.
     */
    fun onFavouriteItem(dish_id: String) {
        authListener?.onStarted()
        Coroutines.main{
            try {
                val response = repository.favouriteItem(dish_id)
                if (response!!.success) {
                    when {
                        response.message == "removed_from_favourite" -> {
                            authListener?.onItemFavourite(false)
                        }
                        else -> {
                            authListener?.onItemFavourite(true)
                        }
                    }
                }
                else{
                    authListener?.onFailure(response.message)
                }
            }
            catch (e: ApiException){
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException){
                authListener?.onFailure(e.message!!)
            }
            catch (e:Exception){
                authListener?.onFailure(e.message ?: e.toString())
            }
        }
    }

    /**
     * Fetched from the repository on every access rather than stored.
     */
    val preference: SharedPreferencesNameRepository get() {
        return repository.getPrefernces()
    }

    /**
     * The local starts empty and is replaced only if the success callback runs before the return.
     * Errors go to the empty handler, so a failed read, or one that emits later, leaves the getter
     * returning the initial value.
     */
    val restaurantID: String get() {
        var restaurantID = ""
        preference.getStringValue(AppConstants.RESTAURANT_ID).subscribe({ restaurantID = it }, {})
        return restaurantID
    }

    /**
     * Returns true without touching the listener. When offline it reports a fixed message to
     * onFailure and returns false, so callers can skip the request.
     */
    fun isIntenerAvailable(): Boolean{
        if (repository.isInternet()){
            return true
        }else{
            authListener!!.onFailure("Please make sure you have a active internet connection.")
            return false
        }
    }

    /**
     * Declared suspend, so callers must already be in a coroutine; unlike saveUser it launches
     * nothing itself.
     */
    suspend fun updateLanguage(appLanguage: MyAppLanguage)=
        repository.updateLanguage(appLanguage)
    fun getMyAppLanguage() = repository.getMyAppLanguage()
    fun deleteLanguage() = repository.deleteLanguage()

    /**
     * An empty cart counts as the same restaurant, so the first item from any restaurant is
     * accepted. Otherwise it returns true as soon as one item's restaurant_id map has an _id equal
     * to restIdLong. For example, items with _id 5 and 7 match 7 on the second item, while 9
     * returns false.
     */
    fun isSameRes(restIdLong: Long, cartList: ArrayList<CartData>): Boolean {
        if (cartList.size == 0){
            return true
        }
        for (data in cartList) {
            // Each item's restaurant_id must be a Gson map. Gson usually holds numbers there as
            // Double, such as 7.0, and getLong turns that into 7.
            val restDetails = convertKeyValueToJSON(data.restaurant_id as LinkedTreeMap<String?, Any?>)
            if (restDetails.getLong("_id") == restIdLong) {
                return true
            }
        }
        return false
    }

    /**
     * Rebuilds a Gson LinkedTreeMap as a JSONObject. Nested maps are converted recursively, while
     * other values, lists included, are put as they are. Keys go through toString, so a null key
     * becomes "null".
     */
    fun convertKeyValueToJSON(ltm: LinkedTreeMap<String?, Any?>): JSONObject {
        val jsonObject = JSONObject()
        for (entry in ltm.entries) {
            try {
                if (entry.value is LinkedTreeMap<*, *>) {
                    jsonObject.put(entry.key.toString(), convertKeyValueToJSON(entry.value as LinkedTreeMap<String?, Any?>))
                } else {
                    jsonObject.put(entry.key.toString(), entry.value)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return jsonObject
    }

    /**
     * Success carries no data to the listener; only onSuccessShare is called.
     */
    fun shareProduct(dish_id: String) {
        authListener?.onStarted()
        Coroutines.main{
            try {
                val response = repository.shareProduct(dish_id)
                if (response!!.success) {
                   authListener?.onSuccessShare()
                }
                else{
                    authListener?.onFailure(response.message)
                }
            }
            catch (e: ApiException){
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException){
                authListener?.onFailure(e.message!!)
            }
            catch (e:Exception){
                authListener?.onFailure(e.message ?: e.toString())
            }
        }
    }

    /**
     * Loads the server-side cart. A failed response whose message is "order_over" is not an error
     * here and calls noCartAtMoment(true) instead of onFailure.
     */
    fun getCartDataApi() {
        authListener?.onStarted()
        Coroutines.main{
            try {
                val response = repository.getCartData()
                if (response!!.success) {
                    authListener?.onSuccessCartApi(response.data)
                }
                else{
                    if (!response.success && response.message == "order_over"){
                        authListener?.noCartAtMoment(true)
                    }else {
                        authListener?.onFailure(response.message)
                    }
                }
            }
            catch (e: ApiException){
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException){
                authListener?.onFailure(e.message!!)
            }
            catch (e:Exception){
                // Only this method prints the stack trace before reporting a generic exception.
                e.printStackTrace()
                authListener?.onFailure(e.message ?: e.toString())
            }
        }
    }
}
