/*
 * Bridges the customer app's server API, its local database and two preference stores behind
 * suspend and plain functions. Most network methods read the display language and auth token
 * through getLanguage and getToken, pack arguments into a map or request object, and hand the API
 * call as a block to the inherited apiRequest. Several calls also read order, restaurant or driver
 * ids from preferences instead of taking them as arguments, so those values must be stored before
 * the calls run. Database methods forward to DAOs, and the class keeps no mutable state of its
 * own.
 */
package com.telvanex.user.data.repositories

import androidx.lifecycle.LiveData

import com.telvanex.restaurant.data.network.responses.address.AddressResponse
import com.telvanex.restaurant.data.network.responses.address.AddressResponse2
import com.telvanex.restaurant.data.network.responses.address.CheckOutResponse
import com.telvanex.user.data.db.AppDatabase
import com.telvanex.user.data.db.entities.AddressRequest
import com.telvanex.user.data.db.entities.CartData
import com.telvanex.user.data.db.entities.MyAppLanguage
import com.telvanex.user.data.db.entities.User
import com.telvanex.user.data.network.MyApi
import com.telvanex.user.data.network.NetworkConnectionInterceptor
import com.telvanex.user.data.network.SafeApiRequest
import com.telvanex.user.data.network.requests.AddQuantitiy
import com.telvanex.user.data.network.requests.AddToCart
import com.telvanex.user.data.network.requests.CheckoutRequest
import com.telvanex.user.data.network.responses.DummyResponse
import com.telvanex.user.data.network.responses.DummyResponse2
import com.telvanex.user.data.network.responses.addtocart.AddToCartResponse
import com.telvanex.user.data.network.responses.allsearch.SearchResponse
import com.telvanex.user.data.network.responses.comment.CommentResponse
import com.telvanex.user.data.network.responses.comment.DataCommentSuccessResponse
import com.telvanex.user.data.network.responses.dashboard.DashboardResponse
import com.telvanex.user.data.network.responses.dashboard.appVersionResponse
import com.telvanex.user.data.network.responses.dish.DishResponse
import com.telvanex.user.data.network.responses.favourite.FavouriteFoodResponse
import com.telvanex.user.data.network.responses.history.HistoryResponse
import com.telvanex.user.data.network.responses.invitedetail.InviteDetailDatas
import com.telvanex.user.data.network.responses.invitelist.InviteListResponse
import com.telvanex.user.data.network.responses.login.LoginResponse
import com.telvanex.user.data.network.responses.notification.NotificationResponse
import com.telvanex.user.data.network.responses.orderdetail.OrderDetailResponse
import com.telvanex.user.data.network.responses.otp.OtpResponse
import com.telvanex.user.data.network.responses.profile.ProfileResponse
import com.telvanex.user.data.network.responses.promo.PromoCodeResponse
import com.telvanex.user.data.network.responses.recommended.RecommendedResponse
import com.telvanex.user.data.network.responses.restaurant.AllRestaurantResponse
import com.telvanex.user.data.network.responses.singlerestaurant.SingleRestaurantProductResponse
import com.telvanex.user.data.network.responses.singlerestaurant.SingleRestaurantResponse
import com.telvanex.user.data.network.responses.viewcart.RemoveCartResponse
import com.telvanex.user.data.network.responses.viewcart.ViewCartResponse
import com.telvanex.user.data.network.responses.wallet.WalletResponse
import com.telvanex.user.data.preferences.LanguagePreferences
import com.telvanex.user.data.preferences.SharedPreferencesNameRepository
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.getDeviceName
import com.google.gson.JsonObject

import okhttp3.RequestBody

/**
 * All five dependencies are injected through the constructor, and the class keeps no fields beyond
 * them, so every language, token or id value is re-read from preferences on each call.
 */
class MainRepository(
    private val api: MyApi,
    private val db: AppDatabase,
    private val appPrefrences: SharedPreferencesNameRepository,
    private val languagePrefs: LanguagePreferences,
    private val intenetceptor: NetworkConnectionInterceptor

) : SafeApiRequest() {
    /*
     * User Authentication
     * */
    suspend fun userLogin(countryCode: String, phone: String): LoginResponse {
        // The login request body is a plain map keyed by the server's field names, so renaming a
        // key here changes what the server receives.
        val map = HashMap<String, Any>()
        map["country_code"] = countryCode
        map["mobile"] = phone
        return apiRequest { api.userLogin(getLanguage(), map) }
    }

    /**
     * The subscriber callback writes the stored value into the local variable, and the method
     * returns whatever that variable holds once subscribe returns. It only sees the stored value
     * when the source emits during the subscribe call. A read error is ignored and leaves the
     * empty default.
     */
    fun getLanguage(): String {
        var language = ""
        (languagePrefs.getStringValue(AppConstants.LANGUAGE)).subscribe({ value ->
            language = value
        }, { th ->

        })
        // Normalises the stored code: an empty value falls back to AppConstants.EN, a stored "km"
        // becomes AppConstants.KH, and any other value passes through unchanged. For example, "km"
        // in, AppConstants.KH out.
        if (language.isEmpty()) {
            language = AppConstants.EN
        } else if (language == "km") {
            language = AppConstants.KH
        }
        return language
    }

    /**
     * Uses the same synchronous subscribe pattern as getLanguage against the app preferences and
     * returns an empty string when nothing is delivered. getOrderDetail, cancelOrder,
     * getPaymentAfterRecieveOrder and both rating calls depend on this value.
     */
    fun getOrderId(): String {
        var ORDER_ID = ""
        (getPrefernces().getStringValue(AppConstants.ORDER_ID)).subscribe({ value ->
            ORDER_ID = value
        }, { th ->

        })
        return ORDER_ID
    }

    fun getUserId(): String {
        var USER_ID = ""
        (getPrefernces().getStringValue(AppConstants.USER_ID)).subscribe({ value ->
            USER_ID = value
        }, { th ->

        })
        return USER_ID
    }

    fun getRedirectFor(): String {
        var REDIRECT_FOR = ""
        (getPrefernces().getStringValue(AppConstants.REDIRECT_FOR)).subscribe({ value ->
            REDIRECT_FOR = value
        }, { th ->

        })
        return REDIRECT_FOR
    }

    fun getDriverId(): String {
        var DRIVER_ID = ""
        (getPrefernces().getStringValue(AppConstants.DRIVER_ID)).subscribe({ value ->
            DRIVER_ID = value
        }, { th ->

        })
        return DRIVER_ID
    }

    /**
     * Supplies the restaurant id that getSingleRestaurantRecommended and rateToRestaurant send, so
     * it must be saved before either is called.
     */
    fun getRestaurantId(): String {
        var RESTAURANT_ID = ""
        (getPrefernces().getStringValue(AppConstants.RESTAURANT_ID)).subscribe({ value ->
            RESTAURANT_ID = value
        }, { th ->

        })
        return RESTAURANT_ID
    }

    fun getUserImage(): String {
        var USER_IMAGE = ""
        (getPrefernces().getStringValue(AppConstants.USER_IMAGE)).subscribe({ value ->
            USER_IMAGE = value
        }, { th ->

        })
        return USER_IMAGE
    }

    /**
     * Supplies the credential passed to almost every API method below. If no token has been
     * stored, those calls receive an empty string.
     */
    fun getToken(): String {
        var TOKEN = ""
        (getPrefernces().getStringValue(AppConstants.TOKEN)).subscribe({ value ->
            TOKEN = value
        }, { th ->

        })
        return TOKEN
    }

    /**
     * Sends the OTP together with device details (platform constant, device name and the fixed
     * version string "0.4.7") so the server can register the device along with the session.
     */
    suspend fun verifyOtp(
        countryCode: String,
        phone: String,
        otp: String,
        device_token: String,
        user_status: String
    ): OtpResponse {
        // The map is built inside the apiRequest block, so it is rebuilt each time that block
        // runs.
        return apiRequest {
            val map = HashMap<String, Any>()
            map["country_code"] = countryCode
            map["mobile"] = phone
            map["otp"] = otp
            map["device_token"] = device_token
            map["user_status"] = user_status
            map["device_type"] = AppConstants.ANDROID
            map["device_name"] = getDeviceName()
            map["app_version"] = "0.4.7"
            api.verifyOtp(getLanguage(), map)
        }
    }

    /**
     * Takes pre-built multipart bodies, so encoding the image and text parts is left to the
     * caller. saveProfileWithouImage is the plain-string variant for when no picture is sent.
     */
    suspend fun saveProfile(
        profile_picture: RequestBody,
        name: RequestBody,
        user_status: RequestBody,
        email: RequestBody,
        upline_code: RequestBody
    ): ProfileResponse {
        return apiRequest {
            api.saveUserProfile(
                getLanguage(),
                getToken(), profile_picture, name, user_status, email, upline_code
            )
        }
    }

    suspend fun saveProfileWithouImage(
        name: String,
        user_status: String,
        email: String,
        upline_code: String
    ): ProfileResponse {
        return apiRequest { api.saveProfileWithoutImage(getLanguage(), getToken(),name, user_status, email, upline_code) }
    }

    suspend fun getSingleRestaurantData(latitude: Double, longitude: Double): DashboardResponse {
        return apiRequest { api.dashBoardData(getLanguage(), getToken(), latitude, longitude) }
    }

    /**
     * Sends the same fixed "0.4.7" version string as verifyOtp and getAppVersion. The three must
     * be kept in step when that value changes.
     */
    suspend fun getDashBoardAndroid(latitude: Double, longitude: Double): DashboardResponse {
        return apiRequest {
            api.dashBoardDataAndroid(
                getLanguage(),
                getToken(),
                latitude,
                longitude,
                "0.4.7"
            )
        }
    }

    /**
     * Paged dashboard variant: page and limit are passed straight through without any bounds
     * check.
     */
    suspend fun getHomeDataRestaurants(
        latitude: Double,
        longitude: Double,
        page: Int,
        limit: Int
    ): DashboardResponse {
        return apiRequest {
            api.getHomeDataRestaurants(
                getLanguage(),
                getToken(),
                latitude,
                longitude,
                page, limit
            )
        }
    }

    suspend fun getAppVersion(): appVersionResponse {
        return apiRequest {
            api.getAppVersion(
                getLanguage(),
                getToken(),
                "0.4.7"
            )
        }
    }


    /**
     * The token is passed in two argument positions of onLogout.
     */
    suspend fun onLogOut(): DummyResponse {
        return apiRequest {
            api.onLogout(
                getLanguage(),
                getToken(),
                getToken()
            )
        }
    }

    /**
     * Both ids go into a map under "restaurant_id" and "order_id" as Long values. onRejectOrder
     * builds an identical body and only the endpoint differs.
     */
    suspend fun onAcceptOrder(restaurant_id: Long, order_id: Long): DummyResponse {
        val map = HashMap<String, Any>()
        map["restaurant_id"] = restaurant_id
        map["order_id"] = order_id
        return apiRequest { api.onAcceptOrder(getLanguage(), getToken(), map) }
    }

    suspend fun onRejectOrder(restaurant_id: Long, order_id: Long): DummyResponse {
        val map = HashMap<String, Any>()
        map["restaurant_id"] = restaurant_id
        map["order_id"] = order_id
        return apiRequest { api.onRejectOrder(getLanguage(), getToken(), map) }
    }

    /**
     * Overload of getSingleRestaurantData that takes a restaurant id. The id arrives as a String
     * and is converted with toInt, so a non-numeric or out-of-range id throws
     * NumberFormatException before any request is made.
     */
    suspend fun getSingleRestaurantData(
        latitude: Double,
        longitude: Double,
        restaurantID: String
    ): SingleRestaurantResponse {
        val map = HashMap<String, Any>()
        map["restaurant_id"] = restaurantID.toInt()
        return apiRequest {
            api.singLerastaurantData(getLanguage(), getToken(),latitude, longitude, map)
        }
    }

    /**
     * The caller-built map is forwarded unchanged, so its keys must already match the server's
     * field names.
     */
    suspend fun getCategoryProductData(hashMap: HashMap<String, Any>): SingleRestaurantProductResponse {
        return apiRequest { api.getCategorySingleRestaurant(getLanguage(), getToken(), hashMap) }
    }

    suspend fun getFavouriteFood(
        page: Int,
        limit: Int,
        hashMap: HashMap<String, String>
    ): FavouriteFoodResponse {
        return apiRequest {
            api.getFavouriteFood(
                getLanguage(),
                getToken(), page, limit, hashMap
            )
        }
    }

    suspend fun getNotificatios(page: Int, limit: Int): NotificationResponse {
        return apiRequest { api.getNotifications(getLanguage(), getToken(), page, limit) }
    }

    /**
     * Picks one of four request shapes. For example, from == TYPE_TOP with an empty keyword lists
     * top restaurants by page, TYPE_TOP with a keyword searches them, any other from with an empty
     * keyword lists all restaurants, and otherwise an unpaged search is issued.
     */
    suspend fun getAllRestaurantData(
        from: String,
        page: Int,
        latitude: Double,
        longitude: Double,
        keyword: String
    ): AllRestaurantResponse {
        return if (from == AppConstants.TYPE_TOP) {
            if (keyword.isEmpty()) {
                apiRequest {
                    api.allTopRestaurant(
                        page,
                        getLanguage(),
                        getToken(),
                        latitude,
                        longitude
                    )
                }
            } else {
                apiRequest {
                    api.searchTopRestaurant(
                        page,
                        getLanguage(),
                        getToken(),
                        latitude,
                        longitude, keyword
                    )
                }
            }
        } else {
            if (keyword.isEmpty()) {
                apiRequest { api.allRestaurant(page, getLanguage(), getToken(), latitude, longitude) }
            } else {
                // Compares the normalised language to the literal "kh". Whether that matches
                // depends on the value of AppConstants.KH, which getLanguage returns for a stored
                // "km".
                if (getLanguage() == "kh") {
                    apiRequest {
                        api.searchAllRestaurantWithoutPageKhemar(
                            getLanguage(),
                            getToken(),
                            latitude, longitude,
                            keyword
                        )
                    }
                } else {
                    apiRequest {
                        api.searchAllRestaurantWithoutPageKhemar(
                            getLanguage(),
                            getToken(),
                            latitude,
                            longitude, keyword
                        )
                    }
                }
            }

        }
    }

    /**
     * Sends everything, token included, as one map. filter is applied last with putAll, so a
     * filter key such as "page" overwrites the value set above. For example, page = 2 with filter
     * {"page" to "5"} sends "5".
     */
    suspend fun getSingleRestaurantRecommended(
        limit: Int,
        page: Int,
        latitude: Double,
        longitude: Double,
        filter: Map<String, String> = emptyMap()
    ): RecommendedResponse {
        val map = HashMap<String, Any>()
        map["lang"] = getLanguage()
        map["token"] = getToken()
        map["latitude"] = latitude
        map["longitude"] = longitude
        // The restaurant id comes from preferences as a String rather than from an argument, so it
        // reflects whatever restaurant was last saved there.
        map["restaurant_id"] = getRestaurantId()
        map["limit"] = limit
        map["page"] = page
        map.putAll(filter)
        return apiRequest { api.getRestaurantRecommended(map) }
    }

    /**
     * Same map layout as getSingleRestaurantRecommended without restaurant_id. getTopFreeAll and
     * getTopOrderAll repeat this layout for their own endpoints.
     */
    suspend fun getRecommendeAll(
        limit: Int,
        page: Int,
        latitude: Double,
        longitude: Double,
        filter: Map<String, String> = emptyMap()
    ): RecommendedResponse {
        val map = HashMap<String, Any>()
        map["lang"] = getLanguage()
        map["token"] = getToken()
        map["latitude"] = latitude
        map["longitude"] = longitude
        map["limit"] = limit
        map["page"] = page
        map.putAll(filter)
        return apiRequest { api.getRecommendedAll(map) }
    }

    suspend fun getTopFreeAll(
        limit: Int,
        page: Int,
        latitude: Double,
        longitude: Double,
        filter: Map<String, String> = emptyMap()
    ): RecommendedResponse {
        val map = HashMap<String, Any>()
        map["lang"] = getLanguage()
        map["token"] = getToken()
        map["latitude"] = latitude
        map["longitude"] = longitude
        map["limit"] = limit
        map["page"] = page
        map.putAll(filter)
        return apiRequest { api.getTopFreeDeliveryOrderAll(map) }
    }

    suspend fun getTopOrderAll(
        limit: Int,
        page: Int,
        latitude: Double,
        longitude: Double,
        filter: Map<String, String> = emptyMap()
    ): RecommendedResponse {
        val map = HashMap<String, Any>()
        map["lang"] = getLanguage()
        map["token"] = getToken()
        map["latitude"] = latitude
        map["longitude"] = longitude
        map["limit"] = limit
        map["page"] = page
        map.putAll(filter)
        return apiRequest { api.getTopOrderAll(map) }
    }



    /**
     * Fetches the cart from the server. The locally cached cart is read separately through
     * getCartListData.
     */
    suspend fun getCartData(): ViewCartResponse {
        return apiRequest { api.viewCart(getLanguage(), getToken()) }
    }

    suspend fun getwalletData(): WalletResponse {
        return apiRequest { api.getwalletdata(getLanguage(), getToken()) }
    }

    suspend fun getOrderHistory(page: Int, limit: Int): HistoryResponse {
        return apiRequest { api.getOrderHistory(getLanguage(), getToken(), page, limit) }
    }

    /**
     * The argument order given to getDishData differs from this method's parameter order: page and
     * limit come before the coordinates, and dishId and restaurant_id come last. Keep this in mind
     * when either signature changes.
     */
    suspend fun getDishData(
        dishId: String,
        restaurant_id: String,
        latitude: Double,
        longitude: Double,
        page: Int,
        limit: Int
    ): DishResponse {
        return apiRequest {
            api.getDishData(
                getLanguage(),
                getToken(),
                page,
                limit,
                latitude,
                longitude,dishId, restaurant_id
            )
        }
    }

    /**
     * The caller supplies the URL, which lets paging links returned in a previous CommentResponse
     * be followed as they are.
     */
    suspend fun getCommentData(url: String): CommentResponse {
        return apiRequest { api.getCommentData(getLanguage(), getToken(), url) }
    }

    suspend fun getLocationService(
        latitude: Double,
        longitude: Double
    ): DummyResponse {
        return apiRequest {
            api.getLocationService(
                getLanguage(), getToken(),
                latitude, longitude
            )
        }
    }

    /**
     * Caller-supplied search fields are sent as a string map alongside paging and location.
     */
    suspend fun searchItem(
        data: HashMap<String, String>,
        latitude: Double,
        longitude: Double,
        page: Int,
        limit: Int
    ): SearchResponse {
        return apiRequest {
            api.searchItems(
                getLanguage(),
                getToken(),
                page, limit, latitude, longitude, data
            )
        }

    }

    /**
     * Promotion search with a discount range. For example, 10.0 and 50.0 are sent as discount_from
     * and discount_to with a lowercased percent type and an empty keyword.
     */
    suspend fun getPromotions(
        discountFrom: Double,
        discountTo: Double,
        latitude: Double,
        longitude: Double,
        page: Int,
        limit: Int
    ): SearchResponse {

        return apiRequest {
            val map = HashMap<String, Any>()
            map["discount_from"] = discountFrom
            map["discount_to"] = discountTo
            map["discount_type"] = AppConstants.PERCENT.toLowerCase()
            map["keyword"] = ""
            api.allPromotionRestaurant(
                page,
                limit,
                getLanguage(),
                getToken(),
                latitude,
                longitude, map
            )
        }

    }

    suspend fun likeItem(dishId: String): DummyResponse {
        return apiRequest { api.likeItem(getLanguage(), getToken(), dishId) }
    }

    suspend fun deleteComment(dishId: String): DummyResponse {
        return apiRequest { api.deleteComment(getLanguage(), getToken(), dishId) }
    }

    suspend fun updateComment(dishId: String, comments: String): DummyResponse {
        return apiRequest { api.updateComment(getLanguage(), getToken(), dishId, comments) }
    }


    suspend fun onDishRating(rating: Float, dishId: String): DummyResponse {
        return apiRequest { api.onDishRating(getLanguage(), getToken(), rating, dishId) }
    }

    suspend fun skipRating(dishId: String): DummyResponse {
        return apiRequest { api.skipDishRating(getLanguage(), getToken(), dishId) }
    }

    suspend fun favouriteItem(dishId: String): DummyResponse {
        return apiRequest { api.favourireItem(getLanguage(), getToken(), dishId) }
    }

    /**
     * Takes no order argument. The order id is read from preferences when the request is built.
     */
    suspend fun getPaymentAfterRecieveOrder(): DummyResponse {
        return apiRequest {
            api.getPaymentAfterRecieveOrder(
                getLanguage(),
                getToken(),
                getOrderId()
            )
        }
    }

    /**
     * Unlike getPaymentAfterRecieveOrder, the order id is passed in by the caller here.
     */
    suspend fun payWitQr(order_id: String): DummyResponse {
        return apiRequest {
            api.payWithQr(
                getLanguage(),
                getToken(),
                order_id
            )
        }
    }

    suspend fun getOrderDetail(): OrderDetailResponse {
        return apiRequest { api.getOrderDetail(getLanguage(), getToken(), getOrderId()) }
    }


    suspend fun cancelOrder(): DummyResponse {
        return apiRequest { api.cancelOrder(getLanguage(), getToken(), getOrderId()) }
    }

    suspend fun checkOut(payment_type: CheckoutRequest): CheckOutResponse {
        return apiRequest { api.checkOut(getLanguage(), getToken(), payment_type) }
    }

    /**
     * Combines the stored order id and restaurant id with the caller's rating and comment, so both
     * ids must be in preferences for the right order to be rated.
     */
    suspend fun rateToRestaurant(rating: Float, comments: String): DummyResponse {
        return apiRequest {
            api.rateToRestaurant(
                getLanguage(),
                getToken(),
                getOrderId(),
                getRestaurantId(), rating, comments
            )
        }
    }

    /**
     * Same as rateToRestaurant but uses the stored driver id.
     */
    suspend fun rateToDriver(rating: Float, comments: String): DummyResponse {
        return apiRequest {
            api.rateToDriver(
                getLanguage(),
                getToken(),
                getOrderId(),
                getDriverId(), rating, comments
            )
        }
    }

    /**
     * The amount is wrapped in a single-entry map under "amount".
     */
    suspend fun transferAmount(amount: Double): DummyResponse {
        val map = HashMap<String, Double>()
        map["amount"] = amount
        return apiRequest { api.transferAmount(getLanguage(), getToken(), map) }
    }

    suspend fun addToCart(data: AddToCart): AddToCartResponse {
        return apiRequest { api.addToCart(getLanguage(), getToken(), data) }
    }

    suspend fun applyPromo(promoCode: String): PromoCodeResponse {
        return apiRequest { api.applyPromo(getLanguage(), getToken(), promoCode) }
    }

    suspend fun removePromoCode(promoCode: String): RemoveCartResponse {
        return apiRequest { api.removePromo(getLanguage(), getToken(), promoCode) }
    }

    /**
     * dishId is converted with toLong, so a non-numeric id throws NumberFormatException before the
     * request is sent.
     */
    suspend fun shareProduct(dishId: String): DummyResponse {
        return apiRequest { api.shareProduct(getLanguage(), getToken(), dishId.toLong()) }
    }

    suspend fun updateToken(data: HashMap<String, String>): DummyResponse2 {
        return apiRequest { api.updateToken(getLanguage(), getToken(), data) }
    }

    /**
     * Uses the same AddToCart payload and response type as addToCart, but sends it to the
     * toppings-update endpoint.
     */
    suspend fun updateCartToppings(data: AddToCart): AddToCartResponse {
        return apiRequest {
            api.updateCartToppings(
                getLanguage(),
                getToken(),
                data
            )
        }
    }

    /**
     * inCreaseQuantity and deCreaseQuantity take the same AddQuantitiy payload and differ only in
     * endpoint.
     */
    suspend fun inCreaseQuantity(data: AddQuantitiy): AddToCartResponse {
        return apiRequest {
            api.increaseCartQuantity(
                getLanguage(),
                getToken(),
                data
            )
        }
    }

    suspend fun deCreaseQuantity(data: AddQuantitiy): AddToCartResponse {
        return apiRequest {
            api.decreaseCartQuantity(
                getLanguage(),
                getToken(),
                data
            )
        }
    }

    /**
     * Takes a full AddToCart payload rather than AddQuantitiy and returns the usual cart response.
     */
    suspend fun canDecrease(data: AddToCart): AddToCartResponse {
        return apiRequest { api.canDecrease(getLanguage(), getToken(), data) }
    }

    suspend fun addComment(data: HashMap<String, String>): DummyResponse {
        return apiRequest { api.addComment(getLanguage(), getToken(), data) }
    }

    /**
     * Reply comments return DataCommentSuccessResponse, while addComment returns DummyResponse.
     */
    suspend fun addReplayComment(data: HashMap<String, String>): DataCommentSuccessResponse {
        return apiRequest { api.addReplayComment(getLanguage(), getToken(), data) }
    }

    suspend fun updateAddress(body: AddressRequest): AddressResponse {
        return apiRequest { api.updateAddress(getLanguage(), getToken(), body) }
    }

    suspend fun getSelectedAddress(): AddressResponse2 {
        return apiRequest { api.getSelectedAddress(getLanguage(), getToken()) }
    }


    /**
     * Sends only coordinates, with no language or token, unlike the server calls above.
     */
    suspend fun getAddressFromGoogle(lat: Double, lng: Double): JsonObject {
        return apiRequest { api.getAddressFromGoogleV2(lat, lng) }
    }

    /**
     * Sends only the token. getInviteAndEarnDetaillevel also sends the language and a level
     * number.
     */
    suspend fun getInviteAndEarnDetail(): InviteDetailDatas {
        return apiRequest { api.inviteDetail(getToken()) }
    }

    suspend fun getInviteAndEarnDetaillevel(level: Int): InviteListResponse {
        return apiRequest { api.inviteDetaillLevel(getLanguage(), getToken(), level) }
    }


    /**
     * Overload that takes a full URL and key from the caller. Coordinates are joined as "lat,lng"
     * strings, for example 11.5 and 104.9 become "11.5,104.9" for both origin and destination.
     */
    suspend fun getAddressFromGoogle(
        url: String,
        language: String,
        currentLat: Double,
        currentLong: Double,
        destinationLat: Double,
        destinationLong: Double,
        key: String
    ): JsonObject {
        return apiRequest {
            api.getAddressFromGoogle(
                url, language,
                "$currentLat" + "," + "$currentLong",
                "$destinationLat" + "," + "$destinationLong", key
            )
        }
    }

    /**
     * Builds origin and destination the same way as getAddressFromGoogle, and passes the fixed
     * string "imperial" in the units position of the request.
     */
    suspend fun getDistanceFromGoogle(
        url: String,
        units: String,
        currentLat: Double,
        currentLong: Double,
        destinationLat: Double,
        destinationLong: Double,
        key: String
    ): JsonObject {
        return apiRequest {
            api.getDistanceFromGoogle(
                url, "imperial",
                "$currentLat" + "," + "$currentLong",
                "$destinationLat" + "," + "$destinationLong", key
            )
        }
    }

    ///DataBase part
    suspend fun saveUser(user: User) = db.getUserDao().upsert(user)

    /**
     * Returns the DAO's result directly without suspending, so any wrapping such as an observable
     * type is decided by the DAO.
     */
    fun getUser() = db.getUserDao().getuser()

    fun deleteUser() = db.getUserDao().deleteUser()

    /**
     * Clears the cached cart before inserting, so items missing from the new list do not linger
     * next to it. The order matters: inserting first would be undone by the delete.
     */
    suspend fun saveCartData(cartLIst: List<CartData>) {
        deleteCartList()
        db.getCartDataDao().saveCartData(cartLIst)
    }

    /**
     * Adds one row without clearing, unlike saveCartData.
     */
    suspend fun insertCartItem(cartLIst: CartData) {
        db.getCartDataDao().insertCartItem(cartLIst)
    }

    fun getCartListData() = db.getCartDataDao().getCartData()

    fun deleteCartList() = db.getCartDataDao().deleteCartList()

    suspend fun saveAddress(addressRequest: AddressRequest) =
        db.getAddressDao().insertAddress(addressRequest)

    /**
     * getAddress and deleteAddress forward straight to the address DAO, just as the user and
     * language methods do for their DAOs.
     */
    fun getAddress() = db.getAddressDao().getAddress()

    fun deleteAddress() = db.getAddressDao().deleteAddress()

    /**
     * Writes the language entity to the database. This is separate from the preference value read
     * by getLanguage, so updating one does not change the other here.
     */
    suspend fun updateLanguage(appLanguage: MyAppLanguage) =
        db.getLanguageDao().updateLanguage(appLanguage)

    fun getMyAppLanguage() = db.getLanguageDao().getLanguage()

    fun deleteLanguage() = db.getLanguageDao().deleteLanguage()

    /**
     * Exposes the injected preference store so callers can write the ids and token that the
     * getters above read back.
     */
    fun getPrefernces(): SharedPreferencesNameRepository {
        return appPrefrences;
    }

    fun getLAnguagePRefs(): LanguagePreferences {
        return languagePrefs;
    }

    /**
     * Delegates the connectivity check to the injected interceptor, so callers can check
     * connectivity before issuing a request.
     */
    fun isInternet(): Boolean {
        return intenetceptor.isInternetAvailable();
    }


}
