/*
 * Backs a single-dish screen by passing dish, like, rating, favourite, share and cart requests to
 * one MainRepository and reporting each outcome to authListener. Every network action calls
 * onStarted first, then starts a Coroutines.main block that turns the response or any thrown
 * exception into one success callback or onFailure. Dish and restaurant ids are not passed in:
 * getSingleDish reads them from preferences inside its coroutine, at the moment the request runs.
 * The cart helpers decide whether saved cart entries belong to a given restaurant by turning the
 * Gson maps inside them into JSONObject values.
 */
package com.telvanex.user.ui.viewmodel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.telvanex.user.data.db.entities.CartData
import com.telvanex.user.data.db.entities.MyAppLanguage
import com.telvanex.user.data.db.entities.User
import com.telvanex.user.data.network.requests.AddToCart
import com.telvanex.user.data.preferences.SharedPreferencesNameRepository
import com.telvanex.user.data.repositories.MainRepository
import com.telvanex.user.ui.listener.SingleDishListener
import com.telvanex.user.util.ApiException
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.Coroutines
import com.telvanex.user.util.NoInternetException
import com.google.gson.internal.LinkedTreeMap
import org.json.JSONException
import org.json.JSONObject

class SingleDishViewModel(
        private val repository: MainRepository) : ViewModel(){

    /**
     * Receives every outcome; while it is null the requests still run, but results are dropped
     * because calls go through ?., except in isIntenerAvailable, which uses !!.
     */
    var authListener: SingleDishListener? = null

    fun getLoggedInUser() : LiveData<User>{
        return repository.getUser()
    }

    fun deleteUser(){
        repository.deleteUser()
    }

    fun saveUser(user: User){
        Coroutines.main {
            repository.saveUser(user)
        }
    }

    fun getCartListData() : LiveData<List<CartData>>{

        return repository.getCartListData()
    }

    fun deleteCartListData(){
        repository.deleteCartList()
    }

    fun saveCartList(cartList : ArrayList<CartData>){

        Coroutines.main {
            repository.saveCartData(cartList)
        }
    }

    /**
     * latitude and longitude go to the repository with the page and limit values as given, next to
     * the stored dish and restaurant ids.
     */
    fun getSingleDish(
            latitude: Double,
            longitude: Double,
            page: Int,
            limit: Int) {

        authListener?.onStarted()

        Coroutines.main {

            try {

                // getDishID and getRestaurantID run here, inside the coroutine, so preference
                // values saved before the block starts are the ones sent.
                val response = repository.getDishData(getDishID(), getRestaurantID(), latitude,longitude,page, limit)

                if (response.success) {
                    authListener?.onSuccess(response.data)
                } else {
                    authListener?.onFailure(response.message)
                }

            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                // Exceptions of any other type report their message, or their toString form when
                // the message is null.
                authListener?.onFailure(e.message ?: e.toString())
            }

        }

    }

    fun onLikeItem(dish_id : String) {

        authListener?.onStarted()


        Coroutines.main {

            try {

                val response = repository.likeItem(dish_id)

                if (response.success) {
                    // The success message picks the reported state: exactly "dish_unliked" gives
                    // onItemLiked(false), and any other success message gives true.
                    if(response.message.equals("dish_unliked")) {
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
            } catch (e: Exception) {
                authListener?.onFailure(e.message ?: e.toString())
            }

        }
    }



    fun onDishRating(rating: Float,dish_id: String) {

        authListener?.onStarted()


        Coroutines.main {

            try {

                val response = repository.onDishRating(rating,dish_id)

                if (response.success) {
                    // On success the server message is sent through onFailureMessage before
                    // onRatingSuccess; onSkipDishRating makes the same two calls in the reverse
                    // order.
                    authListener?.onFailureMessage(response.message)
                    authListener?.onRatingSuccess()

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


    fun onSkipDishRating(dish_id: String) {

        authListener?.onStarted()


        Coroutines.main {

            try {

                val response = repository.skipRating(dish_id)

                if (response.success) {
                    authListener?.onRatingSuccess()
                    authListener?.onFailureMessage(response.message)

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



    fun onFavouriteItem(dish_id : String) {

        authListener?.onStarted()


        Coroutines.main {

            try {

                val response = repository.favouriteItem(dish_id)

                if (response.success) {
                    // Exactly "removed_from_favourite" reports false, and any other success
                    // message reports the item as favourite.
                    if(response.message.equals("removed_from_favourite")) {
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
            } catch (e: Exception) {
                authListener?.onFailure(e.message ?: e.toString())
            }

        }
    }


    /**
     * type chooses the request: ADD posts the object unchanged, FORCE_ADD first sets
     * force_add_cart on the caller's own AddToCart instance, and any other value goes to
     * updateCartToppings.
     */
    fun addOrUpdateCart(type : String,addToCart: AddToCart) {

        authListener?.onStarted()

        Coroutines.main {

            try {

                var response = when{
                    type.equals(AppConstants.ADD)   -> repository.addToCart(addToCart)
                    type.equals(AppConstants.FORCE_ADD)   ->{
                        addToCart.force_add_cart = true
                        repository.addToCart(addToCart)
                    }
                    else                            -> repository.updateCartToppings(addToCart)
                }

                if (response.success) {
                    // The INCREASE tag lets the listener tell this result apart from the DECREASE
                    // result that canDecrease sends through the same callback.
                    authListener?.ongetCartData(AppConstants.INCREASE,response.data)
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


    fun canDecrease(addToCart: AddToCart) {

        authListener?.onStarted()

        Coroutines.main {

            try {

                val response =  repository.canDecrease(addToCart)

                if (response.success) {
                    authListener?.ongetCartData(AppConstants.DECREASE,response.data)
                } else {
                    authListener?.onFailure(response.message)
                }

            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                // A generic exception with a null or empty message is reported by its string form.
                if(!e.message.isNullOrEmpty())authListener?.onFailure(e.message!!)
                else authListener?.onFailure(e.toString())
            }

        }
    }




    /**
     * Each call asks the repository again, so every preference read and write below goes through
     * this accessor.
     */
    fun getPreference() : SharedPreferencesNameRepository{
        return repository.getPrefernces()
    }


    /**
     * dishID changes only if the subscription emits before the return; a value that arrives later,
     * or an error, which is ignored, leaves the empty string.
     */
    fun getDishID() : String{
        var dishID = ""
        getPreference().getStringValue(AppConstants.DISH_ID).subscribe(
                { e -> dishID = e },
                { error -> }
        )
        return dishID
    }




    // The force-add confirmation empties the saved cart before the dish of the other restaurant is added
    fun clearCart(activity: Activity) {
        deleteCartListData()
    }

    /**
     * Works like getDishID with a caller-given key; the var is nullable, but it starts as an empty
     * string, not null.
     */
    fun GetFromPref_RestroID(key: String): String? {
        var value: String? = ""
        getPreference().getStringValue(key).subscribe({ e -> value = e }, { error -> })
        return value
    }

    /**
     * The value comes first and the key second, the reverse of GetFromPref_RestroID's single key
     * argument.
     */
    fun SaveToPref_RestroID(value: String, key: String) {
        getPreference().saveStringValue(key, value)
    }

    fun getRestaurantID() : String{
        var restaurantID = ""
        getPreference().getStringValue(AppConstants.RESTAURANT_ID).subscribe(
                { e -> restaurantID = e },
                { error -> }
        )
        return restaurantID
    }

    /**
     * When offline this sends a fixed message to the listener before returning false, so
     * authListener must be set before calling it.
     */
    fun isIntenerAvailable() : Boolean{
        return if(repository.isInternet()){
            true
        }else{

            authListener!!.onFailure("Please make sure you have a active internet connection.")
            false
        }
    }

    fun getToken() = repository.getToken()


    /**
     * Declared suspend, so it can only be called from a coroutine or another suspend function.
     */
    suspend fun updateLanguage(appLanguage : MyAppLanguage) = repository.updateLanguage(appLanguage)


    fun getMyAppLanguage(): LiveData<MyAppLanguage>{
        return repository.getMyAppLanguage()
    }

    fun deleteLanguage() {
        repository.deleteLanguage()

    }


    /**
     * An empty cart counts as a match, so a first item is never blocked; otherwise one matching
     * entry is enough, e.g. entries with restaurant _id 4 and 9 against restIdLong 9 return true
     * at the second entry, while against 5 they return false.
     */
    fun isSameRes(restIdLong: Long, cartList : ArrayList<CartData>)  : Boolean{
        if(cartList.size == 0){
              return true
        }

        for(data in cartList){
            // The cast expects restaurant_id to hold a Gson map; any other runtime type throws
            // ClassCastException here and leaves isSameRes.
            var restaurant_id = data.restaurant_id as LinkedTreeMap<String, Object>
            var JSONobj = convertKeyValueToJSON(restaurant_id)
            // JSONObject.getLong turns any stored number into a long, so a Gson-parsed 9.0 equals
            // 9; a missing "_id" throws JSONException.
            if(JSONobj!!.getLong("_id") == restIdLong){
                 return true
            }
        }
        return false
    }


    // Nested maps are converted recursively into nested JSON objects.
    fun convertKeyValueToJSON(ltm: LinkedTreeMap<String, Object>): JSONObject? {
        val jsonObject = JSONObject()
        for (entry in ltm.entries) {
            try {
                if (entry.value is LinkedTreeMap<*, *>)
                    // Appending "" makes each key a String before it is put into the JSONObject.
                    jsonObject.put(entry.key.toString() + "", convertKeyValueToJSON(entry.value as LinkedTreeMap<String, Object>))
                else jsonObject.put(entry.key.toString() + "", entry.value)
            } catch (e: JSONException) {
                // A failed put skips only that entry; the loop goes on with the remaining entries.
                e.printStackTrace()
            }
        }
        return jsonObject
    }

    fun shareProduct(dish_id : String) {
        authListener?.onStarted()


        Coroutines.main {

            try {

                val response = repository.shareProduct(dish_id)

                if (response.success) {
                    // Success carries no data, only the onSuccessShare signal.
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

}
