/*
 * Relays the single-restaurant screen's actions to MainRepository and reports the outcomes to a
 * nullable SingleRestaurantListener. Each network method first calls onStarted, then runs the
 * repository call inside Coroutines.main. It then routes success data, certain known server
 * messages, or an error text to a matching listener callback. Local data (user, cart rows,
 * language) is handed back as LiveData or passed straight to the repository. Dashboard and
 * category requests take the restaurant id from shared preferences through getRestaurantID, and
 * every callback is skipped while authListener is null.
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
import com.telvanex.user.ui.listener.SingleRestaurantListener
import com.telvanex.user.util.ApiException
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.Coroutines
import com.telvanex.user.util.LogOutException
import com.telvanex.user.util.NoInternetException
import com.google.gson.internal.LinkedTreeMap

import org.json.JSONException
import org.json.JSONObject

class SingleRestaurantViewModel(private val repository: MainRepository) : ViewModel() {
    /**
     * Callbacks go through safe calls, so results are dropped while this is null.
     * isIntenerAvailable is the exception: it uses !! and throws when no listener has been set.
     */
    var authListener: SingleRestaurantListener? = null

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


    /**
     * A failed response whose message is "order_over" is not treated as an error; it becomes
     * noCartAtMoment(true), and any other failure message goes to onFailure. In the general catch,
     * e.toString() is used when the exception has no message.
     */
    fun getCartDataApi() {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val cartResponse = repository.getCartData()
                if (cartResponse.success) {
                    cartResponse.data.let {
                        authListener?.onSuccessCartApi(viewCartData = it)
                    }
                } else {
                    if(cartResponse.message == "order_over"){
                        authListener?.noCartAtMoment(true)
                    } else{
                        authListener?.onFailure(cartResponse.message)
                    }
                }

            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            }catch (e:Exception){
                e.printStackTrace()
                authListener?.onFailure(e.message ?: e.toString())
            }

        }
    }

    /**
     * Reads the locally stored cart rows as LiveData, not from the cart API used by
     * getCartDataApi.
     */
    fun getCartListData(): LiveData<List<CartData>> {
        return repository.getCartListData()
    }

    // An empty cart, or one holding an item of this restaurant, counts as the same restaurant
    fun isSameRes(restIdLong: Long, cartList:ArrayList<CartData>): Boolean{
        if(cartList.size==0){
            return true
        }
        for(data in cartList){
            // restaurant_id is an untyped field, so Gson leaves a nested object as a
            // LinkedTreeMap. It is cast and rebuilt as a JSONObject here, and the cast throws if
            // the field holds anything else.
            val restLTM:LinkedTreeMap<String,Any> = data.restaurant_id as LinkedTreeMap<String, Any>
            val restJson = convertKeyValueToJSON(restLTM)
            // Gson stores untyped numbers as Double, so an id of 12 arrives as 12.0 and getLong
            // turns it into 12. With rows for restaurants 12 and 30, restIdLong 30 returns true at
            // the second row and 5 returns false. getLong throws if "_id" is missing or not
            // numeric.
            if(restJson.getLong("_id") == restIdLong){
               return true
            }
        }
        return false
    }

    /**
     * Copies the map key by key, so each nested LinkedTreeMap becomes a nested JSONObject and each
     * other value is put as is. A put that throws JSONException, such as one given a NaN or
     * infinite Double, is printed and only that key is left out.
     */
    fun convertKeyValueToJSON(ltm:LinkedTreeMap<String,Any>): JSONObject {
        var json = JSONObject()
        for ((k, v) in ltm) {
            try {
                if(v is LinkedTreeMap<*,*>){
                    json.put(k, convertKeyValueToJSON(v as LinkedTreeMap<String, Any>))
                }else {
                    json.put(k, v)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        return json
    }


    fun deleteCartListData() {
        repository.deleteCartList()
    }

    fun saveCartList(cartList: List<CartData>) {
        Coroutines.main {
            repository.saveCartData(cartList)
        }
    }

    /**
     * Sends the stored restaurant id with the coordinates. Only ApiException, NoInternetException
     * and LogOutException are turned into onFailure here; this method has no general Exception
     * catch like its neighbours.
     */
    fun onGetDashboardData(latitude: Double, longitude: Double) {

        authListener?.onStarted()
        Coroutines.main {

            try {
                val response = repository.getSingleRestaurantData(latitude, longitude, getRestaurantID())
                if (response.success) {
                    authListener?.onSuccess(dashboardData = response.data)
                } else {
                    authListener?.onFailure(response.message)
                }
            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: LogOutException) {
                authListener?.onFailure(e.message!!)
            }
        }
    }

    fun onGetCategoryData(page: Int, limit: Int, category_id: String,keyword: String) {

        authListener?.onStarted()

        //request map
        val map: HashMap<String, Any> = HashMap()
        // Example: page 2, limit 10 and an empty keyword give a map with page, limit, category_id
        // and restaurant_id only. The keyword key is added only when the text is non-empty.
        map["page"] = page
        map["limit"] = limit
        if(keyword.length != 0) {
            map["keyword"] = keyword
        }
        map["category_id"] = category_id
        map["restaurant_id"] = getRestaurantID()

        Coroutines.main {
            try {

                val response = repository.getCategoryProductData(map)
                if (response.success) {
                    val dashboardResponse = response.data.products
                    // Only the products list is passed on, together with the requested page, so
                    // the listener can tell which page the items belong to.
                    authListener?.onCategoryProductSuccess(
                        dashboardResponse, page
                    )
                } else {
                    authListener?.onFailure(response.message)
                }

            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            }catch (e: Exception) {
                authListener?.onFailure(e.message ?: e.toString())
            }

        }
    }

    fun addOrUpdateCart(type: String, addToCart: AddToCart) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                // ADD calls addToCart, FORCE_ADD calls it too after setting force_add_cart, and
                // any other type falls through to updateCartToppings.
                val response = if (type == AppConstants.ADD) {
                    repository.addToCart(addToCart)
                }else if(type == AppConstants.FORCE_ADD){
                    // This sets the flag on the caller's own AddToCart object, so it is still true
                    // if that object is sent again.
                    addToCart.force_add_cart = true
                    repository.addToCart(addToCart)
                } else {
                    repository.updateCartToppings(addToCart)
                }

                if (response.success) {
                    // Every successful branch is reported as INCREASE, whichever of the three
                    // calls was made.
                    authListener?.ongetCartData(type = AppConstants.INCREASE, cartData = response.data)
                } else {
                    authListener?.onFailure(response.message)
                }

            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            }catch (e: Exception) {
                authListener?.onFailure(e.message ?: e.toString())
            }

        }
    }

    fun canDecrease(addToCart: AddToCart) {

        authListener?.onStarted()
        Coroutines.main {
            try {

                val response = repository.canDecrease(addToCart)
                if (response.success) {
                    // Success is reported as DECREASE, which lets the listener tell it apart from
                    // the INCREASE results of addOrUpdateCart.
                    authListener?.ongetCartData(type = AppConstants.DECREASE, cartData = response.data)
                } else {
                    authListener?.onFailure(response.message)
                }

            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            }catch (e: Exception) {
                val msg:String? = e.message
                // An unexpected exception with a null or empty message produces no callback, so
                // the listener gets onStarted with nothing after it.
                if (!msg.isNullOrEmpty()) {
                    authListener?.onFailure(e.message ?: e.toString())
                }
            }

        }
    }

    fun onLikeItem(dish_id:String) {

        authListener?.onStarted()
        Coroutines.main {
            try {

                val response = repository.likeItem(dish_id)
                if (response.success) {
                    // A successful response means the like was toggled. "dish_unliked" maps to
                    // false, and any other success message maps to true.
                    if(response.message == "dish_unliked"){
                        authListener?.onItemLiked(false)
                    }else{
                        authListener?.onItemLiked(true)
                    }
                } else {
                    authListener?.onFailure(response.message)
                }

            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            }catch (e: Exception){
                authListener?.onFailure(e.message ?: e.toString())
            }

        }
    }

    fun onFavouriteItem(dish_id:String) {

        authListener?.onStarted()
        Coroutines.main {
            try {

                val response = repository.favouriteItem(dish_id)
                if (response.success) {
                    // Same toggle as onLikeItem: "removed_from_favourite" maps to false, and any
                    // other success message maps to true.
                    if(response.message == "removed_from_favourite"){
                        authListener?.onItemFavourite(false)
                    }else{
                        authListener?.onItemFavourite(true)
                    }
                } else {
                    authListener?.onFailure(response.message)
                }

            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            }catch (e: Exception){
                authListener?.onFailure(e.message ?: e.toString())
            }

        }
    }

    /**
     * Sends the accept request for the given restaurant and order, and reports exceptions through
     * onFailure.
     */
    fun onAcceptOrder(restaurant_id: Long, order_id: Long) {
        authListener?.onStarted()
        Coroutines.main {
            try {

                val response = repository.onAcceptOrder(restaurant_id, order_id)

            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            }catch (e:Exception){
                authListener?.onFailure(e.message ?: e.toString())
            }

        }
    }
    /**
     * Mirrors onAcceptOrder against the reject endpoint.
     */
    fun onRejectOrder(restaurant_id: Long, order_id: Long) {
        authListener?.onStarted()
        Coroutines.main {
            try {

                val response = repository.onRejectOrder(restaurant_id, order_id)

            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            }catch (e:Exception){
                authListener?.onFailure(e.message ?: e.toString())
            }

        }
    }

    fun getPreference(): SharedPreferencesNameRepository {
        return repository.getPrefernces()
    }

    fun getRestaurantID(): String {
        var restID: String = ""
        // restID is assigned inside the subscribe callback but returned right after subscribe
        // returns. So only a value emitted during the subscribe call itself is seen, and an error
        // leaves restID at its initial value.
        getPreference().getStringValue(AppConstants.RESTAURANT_ID).subscribe({
            restID = it
        }, {

        })
        return restID
    }

    fun shareProduct(dish_id: String){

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
            }catch (e:Exception){
                authListener?.onFailure(e.message ?: e.toString())
            }

        }
    }

    fun isIntenerAvailable(): Boolean {
        // When the repository reports no connection, a fixed message is also sent to onFailure
        // before false is returned, so callers need not report it themselves.
        return if (repository.isInternet())
            true
        else {
            authListener!!.onFailure("Please make sure you have a active internet connection.")
            false
        }
    }

    suspend fun updateLanguage(appLanguage: MyAppLanguage): Long {
        // Suspends and returns whatever Long the repository's language update gives back, so it
        // must be called from a coroutine.
        return repository.updateLanguage(appLanguage)
    }

    fun getMyAppLanguage(): LiveData<MyAppLanguage> {
        return repository.getMyAppLanguage()
    }

    fun deleteLanguage() {
        return repository.deleteLanguage()
    }

}
