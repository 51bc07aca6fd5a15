/*
 * Forwards a dish screen's comment, like, favourite, cart, user and language actions to
 * MainRepository. Each network action announces onStarted, runs its request inside
 * Coroutines.main, and then routes the result to a success callback or to onFailure with the
 * server message or exception text. Comment, like, favourite, delete and update results go to
 * authListener, while reply results go to authListener1. Both listeners are assigned from outside,
 * and the ?. calls do nothing while a listener is null. The dish and restaurant ids are read from
 * shared preferences each time a request is built, so they must be stored before these calls run.
 */
package com.telvanex.user.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.telvanex.user.data.db.entities.CartData
import com.telvanex.user.data.db.entities.MyAppLanguage
import com.telvanex.user.data.db.entities.User
import com.telvanex.user.data.preferences.SharedPreferencesNameRepository
import com.telvanex.user.data.repositories.MainRepository
import com.telvanex.user.ui.listener.CommentListener
import com.telvanex.user.ui.listener.CommentReplayListener
import com.telvanex.user.util.ApiException
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.Coroutines
import com.telvanex.user.util.NoInternetException

class CommentViewModel(private val repository: MainRepository) : ViewModel() {
    /**
     * A get() property re-reads repository.getUser() on every access, so callers should observe
     * one retrieved instance rather than reading the property repeatedly.
     */
    val loggedInUser : LiveData<User> get() = repository.getUser()
    fun deleteUser(){
        repository.deleteUser()
    }

    fun saveUser(user: User) {
        // The save is launched through Coroutines.main, so saveUser returns before the repository
        // write completes.
        Coroutines.main {
            repository.saveUser(user)
        }
    }

    //Cart
    val cartListData: LiveData<List<CartData>> get() = repository.getCartListData()
    fun deleteCartListData(){
        repository.deleteCartList()
    }

    fun saveCartList(cartList: ArrayList<CartData>){
        Coroutines.main {
            repository.saveCartData(cartList)
        }
    }

    /**
     * authListener takes every result except replies; authListener1 takes only reply results from
     * addReplayComment.
     */
    var authListener: CommentListener? = null
    var authListener1: CommentReplayListener? = null
    fun getCommentData(){
        authListener?.onStarted()
        Coroutines.main {
            try {
                // The URL is COMMENT_URL with the stored dish id appended directly; if getDishID
                // produced nothing, only the base URL is requested.
                val data = repository.getCommentData(AppConstants.COMMENT_URL + getDishID())
                if(data.success) {
                    authListener?.onSuccess(data.data)
                } else {
                    authListener?.onFailure(data.message)
                }
            } catch (e: ApiException) {
                // The specific exceptions are caught before Exception so their own messages reach
                // the listener; the final branch uses toString when an exception carries no
                // message.
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                authListener?.onFailure(e.message ?: e.toString())
            }
        }
    }

    fun addComment(comment: String){
        authListener?.onStarted()
        Coroutines.main {
            try {
                // The request body carries the text plus the restaurant and dish ids from
                // preferences, so a comment is tied to whichever dish was last stored.
                val data = HashMap<String,String>()
                data["comment"] = comment
                data["restaurant_id"] = getRestaurantID()
                data["dish_id"] = getDishID()
                val responseData = repository.addComment(data)
                if(responseData.success) {
                    authListener?.onCommentSucees()
                } else {
                    authListener?.onFailure(responseData.message)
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

    fun addReplayComment(comment: String,comment_id: String){
        authListener1?.onStarted()
        Coroutines.main {
            try {
                val data = HashMap<String,String>()
                data["comment"] = comment
                data["comment_id"] = comment_id
                val responseData = repository.addReplayComment(data)
                // Comparing with true means a null success counts as failure; on success the first
                // element of data is handed to the reply listener.
                if(responseData.success == true) {
                    authListener1?.onCommentSucees(responseData.data?.get(0)!!)
                } else {
                    // A missing server message is sent as an empty string through
                    // onFailureMessage, which is separate from the exception path's onFailure.
                    authListener1?.onFailureMessage(responseData.message ?: "")
                }
            } catch (e: ApiException) {
                authListener1?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener1?.onFailure(e.message!!)
            } catch (e: Exception) {
                authListener1?.onFailure(e.message ?: e.toString())
            }
        }
    }

    fun getPreference(): SharedPreferencesNameRepository {
        return repository.getPrefernces()
    }

    /**
     * result only receives the preference value if the stream emits during subscribe; otherwise
     * the initial empty string is returned. Errors are ignored by the empty error handler, which
     * also leaves the empty string.
     */
    fun getDishID(): String {
        var result = ""
        getPreference().getStringValue(AppConstants.DISH_ID)
            .subscribe({
                result = it
            }, {})
        return result
    }

    /**
     * Uses the same synchronous-subscribe pattern as getDishID, reading RESTAURANT_ID instead.
     */
    fun getRestaurantID(): String {
        var result = ""
        getPreference().getStringValue(AppConstants.RESTAURANT_ID)
            .subscribe({
                result = it
            }, {})
        return result
    }

    fun getUserId(): String{
        return repository.getUserId()
    }

    fun onLikeItem(dish_id: String) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val data = repository.likeItem(dish_id)
                if(data.success) {
                    // The server toggles the like, and the message tells which way: "dish_unliked"
                    // gives onItemLiked(false), and any other successful message, for example
                    // "dish_liked", gives true.
                    if (data.message == "dish_unliked"){
                        authListener?.onItemLiked(false)
                    } else {
                        authListener?.onItemLiked(true)
                    }
                } else {
                    authListener?.onFailure(data.message)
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
                val data = repository.favouriteItem(dish_id)
                if(data.success) {
                    // Works like the like toggle: only "removed_from_favourite" reports false, and
                    // every other successful message reports the item as favourited.
                    if (data.message == "removed_from_favourite"){
                        authListener?.onItemFavourite(false)
                    } else {
                        authListener?.onItemFavourite(true)
                    }
                } else {
                    authListener?.onFailure(data.message)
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

    fun onDeleteComment(dish_id: String) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                // The value named dish_id is passed unchanged to deleteComment.
                val data = repository.deleteComment(dish_id)
                if(data.success) {
                    authListener?.onDeleted()
                } else {
                    authListener?.onFailure(data.message)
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

    fun onUpdateComment(dish_id: String, comment: String) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val data = repository.updateComment(dish_id, comment)
                if(data.success) {
                    // A successful update is reported through onDeleted, the same callback as a
                    // delete, so that handler must cover both outcomes.
                    authListener?.onDeleted()
                } else {
                    authListener?.onFailure(data.message)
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

    fun isIntenerAvailable(): Boolean {
        // When the repository reports no connection, the same message is sent to both listeners
        // through !!, so authListener and authListener1 must both be set before this is called.
        return if (repository.isInternet()) {
            true
        } else {
            authListener!!.onFailure("Please make sure you have a active internet connection.")
            authListener1!!.onFailure("Please make sure you have a active internet connection.")
            false
        }
    }

    fun getToken(): String {
        return repository.getToken()
    }
    //langauage update
    suspend fun updateLanguage(appLanguage: MyAppLanguage): Long {
        // This is a suspend function, so it must be called from a coroutine; it returns the Long
        // the repository yields for the stored language.
        return repository.updateLanguage(appLanguage)
    }

    fun getMyAppLanguage(): LiveData<MyAppLanguage>{
        return repository.getMyAppLanguage()
    }
    fun deleteLanguage(){
        repository.deleteLanguage()
    }
}
