/*
 * Connects a food category screen to MainRepository and reports each result through authListener.
 * User, cart and language data come straight from repository calls, some as LiveData. Search,
 * cart, like, favourite and share requests are launched through Coroutines.main. Each request
 * first signals onStarted (onSearch for search), then reports the server data on success, or the
 * server message on failure. Thrown ApiException, NoInternetException or other exceptions go to
 * onFailure. isSameRes and convertKeyValueToJSON check locally whether a restaurant id matches the
 * restaurant of any item in a cart list.
 */
package com.telvanex.user.ui.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.telvanex.user.data.db.entities.CartData
import com.telvanex.user.data.db.entities.MyAppLanguage
import com.telvanex.user.data.db.entities.User
import com.telvanex.user.data.network.requests.AddToCart
import com.telvanex.user.data.preferences.SharedPreferencesNameRepository
import com.telvanex.user.data.repositories.MainRepository
import com.telvanex.user.ui.listener.FoodCategoryListener
import com.telvanex.user.util.ApiException
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.Coroutines
import com.telvanex.user.util.NoInternetException
import com.google.gson.internal.LinkedTreeMap

import java.util.ArrayList
import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

class FoodCategoryViewModel(private val repository: MainRepository):ViewModel() {
    /**
     * Every request callback is called with a safe call, so while this is null the results are
     * dropped without notice. isIntenerAvailable is the exception: it dereferences this with !!.
     */
    var authListener: FoodCategoryListener? = null
    /**
     * The getter calls repository.getUser() on every read rather than caching one LiveData.
     */
    val loggedInUser:LiveData<User> get() = repository.getUser()
    fun deleteUser()=repository.deleteUser()
    fun saveUser(user: User) {
        Coroutines.main {
            repository.saveUser(user)
        }
    }
    val cartListData: LiveData<List<CartData>> get() = repository.getCartListData()
    fun deleteCartListData()=repository.deleteCartList()

    fun saveCartList(cartList:List<CartData>) {
        Coroutines.main {
            repository.saveCartData(cartList)
        }
    }
    /**
     * Builds the query map from the filters and hands it to repository.searchItem along with the
     * location and paging values. Only a success response reaches onSuccess.
     */
    fun onSearchApi(latitude: Double, longitude: Double, keyword:String,
                    sortBy:String, startRange:String, endRange:String, category_id:String,
                    page:Int, limit:Int) {
        authListener?.onSearch()
        // keyword is always put, even when it is empty. The other filters are added only when
        // non-empty. For example, sortBy "", startRange "10" and endRange "" gives a map holding
        // only keyword.
        val map= HashMap<String,String>()
        map["keyword"]=keyword
        if (!TextUtils.isEmpty(sortBy)) {
            map["sort_by"] = sortBy
        }
        // The price filter is only sent when both bounds are given
        if(!TextUtils.isEmpty(startRange) && !TextUtils.isEmpty(endRange)){
            map["min_price"]=startRange
            map["max_price"]=endRange
        }
        if(!TextUtils.isEmpty(category_id)) {
            map["category_id"] = category_id
        }
        // The three catch blocks all end in onFailure. A generic exception whose message is null
        // falls back to its toString().
        Coroutines.main {
            try {
                val searchRespons = repository.searchItem(map,latitude,longitude,page,limit)
                if (searchRespons.success) {
                    authListener?.onSuccess(searchRespons.data)

                } else {
                    authListener?.onFailure(searchRespons.message)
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
     * type picks the repository call. Every successful path reports AppConstants.INCREASE to
     * ongetCartData, whether the item was added or updated.
     */
    fun addOrUpdateCart(type:String,addToCart: AddToCart) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                // FORCE_ADD adds with force_add_cart set; any type other than ADD or FORCE_ADD goes
                // to updateCartToppings.
                val cartData= if(type == AppConstants.ADD) {
                      repository.addToCart(addToCart)
                } else if (type == AppConstants.FORCE_ADD) {
                    // This changes the caller's AddToCart object, so the flag stays set if the
                    // same object is passed again.
                    addToCart.force_add_cart = true
                    repository.addToCart(addToCart)
                } else {
                    repository.updateCartToppings(addToCart)
                }

                if (cartData.success) {
                    authListener?.ongetCartData(AppConstants.INCREASE,cartData.data)
                } else {
                    authListener?.onFailure(cartData.message)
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
     * Asks the repository whether the quantity can go down. On success it reports
     * AppConstants.DECREASE with the returned cart data, so the listener can tell this apart from
     * addOrUpdateCart.
     */
    fun canDecrease(addToCart: AddToCart) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val cartData= repository.canDecrease(addToCart)
                if (cartData.success) {
                    authListener?.ongetCartData(AppConstants.DECREASE,cartData.data)
                } else {
                    authListener?.onFailure(cartData.message)
                }

            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                // A generic exception with a null or empty message is passed on by its string form.
                if(!e.message.isNullOrEmpty())
                authListener?.onFailure(e.message!!)
                else authListener?.onFailure(e.toString())
            }
        }
    }
    fun onLikeItem(dish_id: String) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val dummyResponse = repository.likeItem(dish_id)
                if (dummyResponse.success) {
                    // Only the exact message "dish_unliked" counts as unliked. Any other message
                    // on a successful response reports the item as liked.
                    if(dummyResponse.message.equals("dish_unliked")) {
                        authListener?.onItemLiked(false)
                    }else{
                        authListener?.onItemLiked(true)
                    }
                } else {
                    authListener?.onFailure(dummyResponse.message)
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
                val dummyResponse = repository.favouriteItem(dish_id)
                if (dummyResponse.success) {
                    // Only the exact message "removed_from_favourite" means the item is no longer
                    // a favourite. Any other successful message reports it as a favourite.
                    if(dummyResponse.message.equals("removed_from_favourite")) {
                        authListener?.onItemFavourite(false)
                    }else{
                        authListener?.onItemFavourite(true)
                    }
                } else {
                    authListener?.onFailure(dummyResponse.message)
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
    fun getPreference(): SharedPreferencesNameRepository=repository.getPrefernces()
    /**
     * Returns restaurantId as it stands when subscribe returns. A value that arrives only after
     * subscribe returns is never seen, and the empty string is returned instead.
     */
    fun getRestaurantID():String{
        var restaurantId:String=""
        // Reads the stored id; errors are ignored and leave the empty default
        getPreference().getStringValue(AppConstants.RESTAURANT_ID).subscribe({
            restaurantId=it
        },{

        }
        )
        return restaurantId
    }
    /**
     * On a missing connection it sends a fixed message to onFailure and returns false. Calling
     * this with no listener set throws at the !!.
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
     * Hands back the Long from repository.updateLanguage unchanged. It must be called from a
     * coroutine.
     */
    suspend fun updateLanguage(appLanguage: MyAppLanguage):Long {
        return repository.updateLanguage(appLanguage)
    }

    fun getMyAppLanguage() = repository.getMyAppLanguage()

    fun deleteLanguage() = repository.deleteLanguage()
    /**
     * A successful share calls onSuccessShare with no data. A failed one passes the server message
     * to onFailure.
     */
    fun shareProduct(dish_id:String) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val dummyResponse = repository.shareProduct(dish_id)
                if (dummyResponse.success) {
                    authListener?.onSuccessShare()
                } else {
                    authListener?.onFailure(dummyResponse.message)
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
     * Each item's restaurant_id is expected to be a Gson LinkedTreeMap holding an "_id". A missing
     * or non-numeric "_id" makes getLong throw JSONException, and a restaurant_id of another type
     * makes the cast fail.
     */
    @Throws(JSONException::class)
    fun isSameRes(restIdLong: Long,cartList: ArrayList<com.telvanex.user.data.db.entities.CartData>
    ):Boolean{
        // An empty cart matches any restaurant.
        if(cartList.size==0){
            return true
        }
        // Returns at the first item whose restaurant "_id" equals restIdLong. For example, cart
        // items from restaurants 5 and 7 give true for 7 and false for 9.
        cartList.forEach {data->
            val json= convertKeyValueToJSON(data.restaurant_id as LinkedTreeMap<String, Any>)
             // Gson stores untyped JSON numbers as Double, and getLong turns a value such as 7.0
             // into 7 for the comparison.
             if(json.getLong("_id")==restIdLong){
                return true
            }
        }
        return false
    }
    /**
     * Copies the map into a JSONObject key by key, keeping insertion order.
     */
    fun convertKeyValueToJSON(ltm: LinkedTreeMap<String, Any>): JSONObject {
        val json = JSONObject()
        for ((key, value) in ltm) {
            try {
                // Nested maps are converted recursively
                if (value is LinkedTreeMap<*, *>)
                    json.put(key, convertKeyValueToJSON(value as LinkedTreeMap<String, Any>))
                else
                    json.put(key, value)
            } catch (e: JSONException) {
                // A key whose value JSONObject.put rejects is logged and left out, and the
                // remaining keys are still copied.
                e.printStackTrace()
            }

        }
        return json
    }

}
