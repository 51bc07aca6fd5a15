/*
 * Backs the live order-tracking screen. Each action either reads a value straight from the
 * injected MainRepository or starts a request inside Coroutines.main and reports the outcome to
 * the single authListener. Order detail, cancel, accept and reject requests report back through
 * their own success callbacks or onFailure. The three Google helpers parse the first route or
 * matrix element out of a raw Gson JsonObject and pass on only its duration value. The listener
 * must be set before any request is started, because every callback is made through a null-safe
 * call.
 */
package com.telvanex.user.ui.viewmodel

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.telvanex.user.data.db.entities.MyAppLanguage
import com.telvanex.user.data.db.entities.User
import com.telvanex.user.data.network.responses.DummyResponse
import com.telvanex.user.data.network.responses.orderdetail.OrderDetailResponse
import com.telvanex.user.data.preferences.LanguagePreferences
import com.telvanex.user.data.preferences.SharedPreferencesNameRepository
import com.telvanex.user.data.repositories.MainRepository
import com.telvanex.user.ui.listener.LiveTrackingListener
import com.telvanex.user.util.ApiException
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.Coroutines
import com.telvanex.user.util.NoInternetException
import com.telvanex.user.util.printLog
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException

class LiveTrackingViewModel(private val repository: MainRepository): ViewModel() {

    /**
     * Every callback uses ?., so while this is null, all results and errors are silently dropped.
     * Only the listener assigned most recently is notified.
     */
    var authListener: LiveTrackingListener? = null

    /**
     * Returns the repository's LiveData unchanged, so observers see whatever updates the
     * repository pushes.
     */
    fun getLoggedInUser():LiveData<User> {
        return repository.getUser()
    }

    fun getOrderDetail() {
        // Called before the coroutine is launched, so the listener always hears onStarted before
        // any success or failure for this request.
        authListener?.onStarted()

        Coroutines.main {
            try {
                val authResponse = repository.getOrderDetail()


                // A successful response hands only its data to the listener and returns early, so
                // onFailure is not also called. Otherwise the server's message becomes the failure
                // text.
                if (authResponse.success) {
                    val orderDetailResponse = authResponse.data
                    authListener?.onOrderDetailSuccess(orderDetailResponse)
                    return@main
                }

                authListener?.onFailure(authResponse.message)

            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: JsonSyntaxException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                // Any other exception is logged and reported through onFailure.
                Log.e("Internet", "Internet exception")
                // Falls back to toString() when the exception has no message, so the listener
                // still receives a non-null string.
                authListener?.onFailure(e.message ?: e.toString())
            }
        }
    }

    /**
     * Appends the key to the base URL and asks for a metric, driving route. Only the first leg's
     * duration is passed on, through onGetDistanceTime. The log line prints the base URL without
     * the key.
     */
    fun getAddressFromGoogle(currentLat: Double,currentLong: Double,destinationLat: Double,destinationLong: Double, key: String) {
        val url = AppConstants.GOOGLE_DISTANCE_TIME_URL + key
        printLog("GoogleUrl : "," ${AppConstants.GOOGLE_DISTANCE_TIME_URL}")

        Coroutines.main {
            try {
                val authResponse = repository.getAddressFromGoogle(url,"metric",currentLat,currentLong,destinationLat,destinationLong,"driving")


                // If "status" is anything but "OK", the coroutine ends without calling the
                // listener. If "status" is absent, get returns null and .asString throws, which
                // the final catch turns into onFailure.
                if (authResponse["status"].asString == "OK") {
                    printLog("status : ","OK")

                    if (authResponse.has("routes")) {
                        val routesArray = authResponse.getAsJsonArray("routes")

                        // A missing or empty "routes" array ends the request quietly, with no
                        // callback.
                        if (routesArray.size() > 0) {
                            val routeObject = routesArray[0].asJsonObject

                            // Assumes "legs" has at least one entry. An empty array throws
                            // IndexOutOfBoundsException, which is reported through onFailure.
                            val legs = routeObject.getAsJsonArray("legs")[0].asJsonObject
                            if (legs.has("duration")) {
                                // asString turns the numeric value into text, so a value of 754
                                // reaches the listener as "754".
                                val distanceTime = legs["duration"].asJsonObject["value"].asString
                                authListener?.onGetDistanceTime(distanceTime)
                            }

                            val poly = routeObject.getAsJsonObject("overview_polyline")
                            val encodedString = poly["points"].asString
                            return@main
                        }
                        return@main
                    }
                    return@main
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
     * Makes the same request and does the same parsing as getAddressFromGoogle. The only
     * difference is that the duration goes to onGetRestAndUserDistanceTime, so the listener can
     * tell this leg apart from the other one.
     */
    fun getAddressFromUserToRestaurntGoogle(currentLat: Double,currentLong: Double,destinationLat: Double,destinationLong: Double, key: String) {
        val url = AppConstants.GOOGLE_DISTANCE_TIME_URL + key
        printLog("GoogleUrl : "," ${AppConstants.GOOGLE_DISTANCE_TIME_URL}")

        Coroutines.main {
            try {
                val authResponse = repository.getAddressFromGoogle(url,"metric",currentLat,currentLong,destinationLat,destinationLong,"driving")


                if (authResponse["status"].asString == "OK") {
                    printLog("status : ","OK")

                    if (authResponse.has("routes")) {
                        val routesArray = authResponse.getAsJsonArray("routes")

                        if (routesArray.size() > 0) {
                            val routeObject = routesArray[0].asJsonObject

                            val legs = routeObject.getAsJsonArray("legs")[0].asJsonObject
                            if (legs.has("duration")) {
                                val distanceTime = legs["duration"].asJsonObject["value"].asString
                                // Called only when the first leg has a "duration" object.
                                // Otherwise this request produces no callback at all.
                                authListener?.onGetRestAndUserDistanceTime(distanceTime)
                            }

                            val poly = routeObject.getAsJsonObject("overview_polyline")
                            val encodedString = poly["points"].asString
                            return@main
                        }
                        return@main
                    }
                    return@main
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
     * This getter and the ones that follow delegate directly to the repository with no caching
     * here, so each call returns the repository's current value.
     */
    fun getUserImage(): String? {
        return repository.getUserImage()
    }

    fun getPreference(): SharedPreferencesNameRepository {
        return repository.getPrefernces()
    }

    /**
     * May return null. Callers must handle a missing language preference store.
     */
    fun getSimplePreference(): LanguagePreferences? {
        return repository.getLAnguagePRefs()
    }

    fun getOrderId(): String? {
        return repository.getOrderId()
    }

    fun getDriverId(): String? {
        return repository.getDriverId()
    }

    fun getUserID(): String? {
        return repository.getUserId()
    }


    /**
     * Must be called from a coroutine. The Long? result from the repository is returned unchanged.
     */
    suspend fun updateLanguage(appLanguage: MyAppLanguage): Long? {
        return repository.updateLanguage(appLanguage)
    }

    fun getMyAppLanguage(): LiveData<MyAppLanguage>? {
        return repository.getMyAppLanguage()
    }

    fun deleteLanguage():Unit {
        return repository.deleteLanguage()
    }

    /**
     * Follows the same flow as getOrderDetail, but on success the whole response, not only its
     * data, goes to onCancelOrder.
     */
    fun cancelOrder() {
        authListener?.onStarted()

        Coroutines.main {
            try {
                val authResponse = repository.cancelOrder()


                if (authResponse.success) {

                    authListener?.onCancelOrder(authResponse)

                    return@main
                }

                authListener?.onFailure(authResponse.message)

            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                // Only unexpected exceptions carry the "Warning! : " prefix. API and connectivity
                // failures pass their messages through unchanged.
                authListener?.onFailure("Warning! : " + (e.message ?: e.toString()))
            }
        }
    }

    /**
     * Uses the distance-matrix URL constant instead of the directions one. It logs both coordinate
     * pairs, separated by "---" and "==".
     */
    fun getDistanceFromGoogle(currentLat: Double,currentLong: Double,destinationLat: Double,destinationLong: Double, key: String) {
        val url = AppConstants.GOOGLE_DISTACE_MATRIX_TIME_URL + key
        printLog("GoogleUrl : "," ${AppConstants.GOOGLE_DISTACE_MATRIX_TIME_URL}---${currentLat}---${currentLong}---${destinationLat}==$destinationLong")

        Coroutines.main {
            try {
                // Takes the same unit and travel-mode arguments as the route requests. The
                // response is read as rows[0].elements[0].duration.value.
                val authResponse = repository.getDistanceFromGoogle(url,"metric",currentLat,currentLong,destinationLat,destinationLong,"driving")

                    printLog("status---------------- : ","OK")
                printLog("status---------------- : ","$authResponse")

                    // A status other than "OK" ends the request with no callback.
                    if (authResponse["status"].asString == "OK") {
                        if (authResponse.has("rows")) {
                            val rowsArray = authResponse.getAsJsonArray("rows")

                            // An empty rows array, or a first element without "duration", returns
                            // with no callback. An empty elements array throws, and the catch
                            // reports it through onFailure.
                            if (rowsArray.size() > 0) {
                                val rowobject = rowsArray[0].asJsonObject

                                val elementsArray = rowobject.getAsJsonArray("elements")

                                val elementObject = elementsArray[0].asJsonObject

                                if (elementObject.has("duration")) {
                                    val distanceTime = elementObject["duration"].asJsonObject
                                    printLog("distanceTime : ",distanceTime.toString())
                                    val mDurationTime = distanceTime["value"].asString

                                    // Reports through the same onGetDistanceTime callback as
                                    // getAddressFromGoogle, so the listener cannot tell which
                                    // request produced the value.
                                    authListener?.onGetDistanceTime(mDurationTime)
                                }
                            }
                            return@main
                        }

                        // Reached only when the response has status "OK" but no "rows" key.
                        authListener?.onFailure("Address not found!")
                        return@main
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





    // ACCEPT
    fun onAcceptOrder(restaurant_id:Long, order_id:Long) {

        // The restaurant and order ids are logged before the request starts, so they appear in the
        // log even if the request fails.
        printLog("ORDER_ACCEPTED :","  ->  $restaurant_id  $order_id")

        authListener?.onStarted()

        Coroutines.main {
            try {
                // The response message is forwarded to onAcceptOrder without checking any success
                // field. Only a thrown exception leads to onFailure.
                val authResponse = repository.onAcceptOrder(restaurant_id,order_id)

                authListener?.onAcceptOrder(authResponse.message)
                return@main


            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
                return@main
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
                return@main
            } catch (e: Exception) {
                authListener?.onFailure(e.message ?: e.toString())
                return@main
            }
        }
    }

    // REJECT
    fun onRejectOrder(restaurant_id:Long, order_id:Long) {

        printLog("ORDER_CANCELLED :","  ->  $restaurant_id  $order_id")

        authListener?.onStarted()

        Coroutines.main {
            try {
                // As in onAcceptOrder, the message goes to onRejectOrder whatever the server
                // reported. Failures reach the listener only as exceptions.
                val authResponse = repository.onRejectOrder(restaurant_id,order_id)

                    authListener?.onRejectOrder(authResponse.message)

                    return@main


            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
                return@main
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
                return@main
            } catch (e: Exception) {
                authListener?.onFailure(e.message ?: e.toString())
                return@main
            }
        }
    }

}
