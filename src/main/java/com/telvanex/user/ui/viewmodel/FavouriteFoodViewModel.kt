/*
 * Connects a favourites screen to MainRepository. Local user, cart and language calls pass
 * straight through to the repository. Each network action (favourite list, add, update or decrease
 * cart, like, favourite, share) calls onStarted, then runs its request inside Coroutines.main. It
 * reports back through authListener with either a result callback or onFailure. isSameRes and
 * convertKeyValueToJSON read restaurant ids out of Gson-parsed cart entries.
 */
package com.telvanex.user.ui.viewmodel

import androidx.lifecycle.ViewModel

import com.telvanex.user.data.db.entities.CartData
import com.telvanex.user.data.db.entities.MyAppLanguage
import com.telvanex.user.data.db.entities.User
import com.telvanex.user.data.network.requests.AddToCart
import com.telvanex.user.data.network.responses.addtocart.AddToCartResponse
import com.telvanex.user.data.preferences.SharedPreferencesNameRepository
import com.telvanex.user.data.repositories.MainRepository
import com.telvanex.user.ui.listener.FavouriteFoodListener
import com.telvanex.user.util.ApiException
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.Coroutines
import com.telvanex.user.util.NoInternetException
import com.google.gson.internal.LinkedTreeMap

import org.json.JSONException
import org.json.JSONObject

class FavouriteFoodViewModel(private val repository: MainRepository) : ViewModel() {

	/**
	 * Sole output channel for every asynchronous result; while it is null, the safe calls drop
	 * results without notice, but isIntenerAvailable dereferences it with !! and throws when
	 * offline.
	 */
	var authListener: FavouriteFoodListener? = null

	fun getLoggedInUser() = repository.getUser()

	fun deleteUser() {
		repository.deleteUser()
	}

	fun saveUser(user: User) {
		// The save is launched inside Coroutines.main, so this method returns before the user is
		// stored.
		Coroutines.main {
			repository.saveUser(user)
		}
	}

	fun getCartListData() = repository.getCartListData()

	fun deleteCartListData() {
		repository.deleteCartList()
	}

	fun saveCartList(cartList: List<CartData>) {
		Coroutines.main {
			repository.saveCartData(cartList)
		}
	}

	// function to get favourite food data
	fun onGetFavouriteData(page: Int, limit: Int, keyword: String, sortBy: String, startRange: String, endRange: String) {

		authListener?.onStarted()
		// Only non-empty filters are sent. The price range goes only as a pair: startRange "10"
		// with endRange "" sends neither min_price nor max_price.
		val apiParams = HashMap<String, String>()

		if (keyword.isNotEmpty())
			apiParams["keyword"] = keyword

		if (sortBy.isNotEmpty())
			apiParams["sort_by"] = sortBy

		if (startRange.isNotEmpty() && endRange.isNotEmpty()) {
			apiParams["min_price"] = startRange
			apiParams["max_price"] = endRange
		}

		Coroutines.main {
			try {
				val foodByCategoryResponse = repository.getFavouriteFood(page, limit, apiParams)

				if (foodByCategoryResponse.success) {
					// A null favourites list and an empty one are both reported as an empty
					// ArrayList, so onSuccess always gets a list.
					if (foodByCategoryResponse.data.favorites != null && foodByCategoryResponse.data.favorites!!.isNotEmpty()) {
						authListener?.onSuccess(foodByCategoryResponse.data.favorites!!)
					} else {
						authListener?.onSuccess(ArrayList())
					}
				} else {
					authListener?.onFailure(foodByCategoryResponse.message)
				}
			} catch (e: ApiException) {
				// The messages of ApiException and NoInternetException are taken as non-null via
				// !!, while any other exception falls back to its toString form.
				authListener?.onFailure(e.message!!)
			} catch (e: NoInternetException) {
				authListener?.onFailure(e.message!!)
			} catch (e: Exception) {
				e.printStackTrace()
				authListener?.onFailure(e.message ?: e.toString())
			}
		}
	}

	// function to add or update cart
	fun addOrUpdateCart(type: String, addToCart: AddToCart) {
		authListener?.onStarted()
		Coroutines.main {
			try {
				val addToCartResponse: AddToCartResponse

				// Any type other than AppConstants.ADD, whatever its value, goes to
				// updateCartToppings.
				if (type == AppConstants.ADD) {
					addToCartResponse = repository.addToCart(addToCart)
				} else {
					addToCartResponse = repository.updateCartToppings(addToCart)
				}

				if (addToCartResponse.success) {
					val cartData = addToCartResponse.data
					// Adding and updating both report INCREASE, so the listener cannot tell these
					// two paths apart by this flag.
					authListener?.ongetCartData(AppConstants.INCREASE, cartData)
				} else {
					authListener?.onFailure(addToCartResponse.message)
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
				val addToCartResponse = repository.canDecrease(addToCart)
				if (addToCartResponse.success) {
					val cartData = addToCartResponse.data
					// A successful canDecrease reports the returned cart data with DECREASE; the
					// listener applies the change.
					authListener?.ongetCartData(AppConstants.DECREASE, cartData)
				} else {
					authListener?.onFailure(addToCartResponse.message)
				}
			} catch (e: ApiException) {
				authListener?.onFailure(e.message!!)
			} catch (e: NoInternetException) {
				authListener?.onFailure(e.message!!)
			} catch (e: Exception) {
				// A generic exception with a null or empty message is reported by its string form.
				if (!e.message.isNullOrEmpty()) authListener?.onFailure(e.message!!)
				else authListener?.onFailure(e.toString())
			}
		}
	}

	fun onLikeItem(dish_id: String) {
		authListener?.onStarted()
		Coroutines.main {
			try {
				val loginResponse = repository.likeItem(dish_id)
				if (loginResponse.success) {
					// The new like state comes from the message text. "dish_unliked" gives false,
					// and any other message on a successful response gives true.
					if (loginResponse.message == "dish_unliked") {
						authListener?.onItemLiked(false)
					} else {
						authListener?.onItemLiked(true)
					}
				} else {
					authListener?.onFailure(loginResponse.message)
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
				val loginResponse = repository.favouriteItem(dish_id)
				if (loginResponse.success) {
					// Only the exact message "removed_from_favourite" gives false; every other
					// successful message marks the dish as favourite.
					if (loginResponse.message == "removed_from_favourite") {
						authListener?.onItemFavourite(false)
					} else {
						authListener?.onItemFavourite(true)
					}
				} else {
					authListener?.onFailure(loginResponse.message)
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

	fun getPreference(): SharedPreferencesNameRepository = repository.getPrefernces()

	fun getRestaurantID(): String {
		var restaurantID: String = ""
		// restaurantID is set only inside the subscribe callback. It is returned filled only if
		// the stream emits during subscribe; otherwise the initial value comes back. Errors are
		// ignored by the empty handler.
		getPreference().apply {
			getStringValue(AppConstants.RESTAURANT_ID).subscribe({ restaurantID = it }, {})
		}
		return restaurantID
	}

	fun isIntenerAvailable(): Boolean {
		// When offline, this method also pushes a fixed failure message to the listener before
		// returning false.
		if (repository.isInternet()) {
			return true
		} else {
			authListener!!.onFailure("Please make sure you have a active internet connection.")
			return false
		}
	}

	/**
	 * A suspend function, so it must be called from a coroutine.
	 */
	suspend fun updateLanguage(appLanguage: MyAppLanguage) = repository.updateLanguage(appLanguage)
	fun getMyAppLanguage() = repository.getMyAppLanguage()
	fun deleteLanguage() {
		repository.deleteLanguage()
	}

	fun shareProduct(dish_id: String) {
		authListener?.onStarted()
		Coroutines.main {
			try {
				val loginResponse = repository.shareProduct(dish_id)
				if (loginResponse.success) {
					authListener?.onSuccessShare()
				} else {
					authListener?.onFailure(loginResponse.message)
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

	fun isSameRes(restIdLong: Long,cartList: ArrayList<CartData>):Boolean{
		// An empty cart accepts dishes from any restaurant.
		if(cartList.size==0) {
			return true
		}

		cartList.forEach {
			// Each restaurant_id is cast to a Gson LinkedTreeMap and converted so "_id" can be
			// read as a long. The first match returns true: a cart entry {_id: 5} with restIdLong
			// 5 gives true. getLong throws JSONException if "_id" is missing.
			val w = convertKeyValueToJSON(it.restaurant_id as LinkedTreeMap<String?, Any?>)
			if (w!!.getLong("_id")==restIdLong) {
				return true
			}
		}
		return false
	}

	// converts a gson LinkedTreeMap into a JSONObject, nested maps included
	fun convertKeyValueToJSON(ltm: LinkedTreeMap<String?, Any?>): JSONObject? {
		val json = JSONObject()
		// Works on an array copy of the entries, and nested maps are converted recursively. A
		// JSONException on one entry is printed and that key is skipped, while the rest are still
		// added, so the result is never null.
		for ((key, value) in ltm.entries.toTypedArray()) {
			try {
				if (value is LinkedTreeMap<*, *>) {
					json.put(key.toString(), convertKeyValueToJSON(value as LinkedTreeMap<String?, Any?>))
				} else {
					json.put(key.toString(), value)
				}
			} catch (e: JSONException) {
				e.printStackTrace()
			}
		}
		return json
	}

}
