/*
 * Declares the Retrofit interface for every HTTP call the app makes, plus a factory that builds a
 * working instance of it. Each suspend method maps to one endpoint. Retrofit turns the method's
 * annotations into headers, form fields, multipart parts, query parameters or a JSON body, and
 * uses its return type to pick the converter for the reply. Most calls send a language value and a
 * session token as headers, and position, paging and keywords often travel as headers too. Callers
 * get an instance through the companion invoke, which wires in the network interceptor, logging,
 * long timeouts and the converter chain, and then call the methods from coroutines.
 */
package com.telvanex.user.data.network

import com.telvanex.restaurant.data.network.responses.address.AddressResponse
import com.telvanex.restaurant.data.network.responses.address.AddressResponse2
import com.telvanex.restaurant.data.network.responses.address.CheckOutResponse
import com.telvanex.user.data.db.entities.AddressRequest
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
import com.telvanex.user.data.network.responses.invitedetail.InviteDetailResponse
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
import com.telvanex.user.util.AppConstants
import com.google.gson.JsonObject

import java.util.HashMap
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Every method returns a Retrofit Response rather than a bare body, so an HTTP error status does
 * not throw. Callers must check isSuccessful and expect body() to be null on failure, while
 * connection failures still surface as exceptions from the suspend call. Relative paths below
 * resolve against AppConstants.API_BASE_LIVE_URL, set in invoke.
 */
interface MyApi {

    /**
     * Gson serializes the map as one JSON object using each value's runtime type, so an Int 5 is
     * sent as the number 5 and the String "5" as a string.
     */
    @POST("user/signup")
    suspend fun userLogin(
        @Header("lang") language: String,
        @Body data: HashMap<String, Any>
    ): Response<LoginResponse>

    /**
     * Takes the same JSON-map shape as userLogin and sends no token header, so it works before a
     * session token exists.
     */
    @POST("user/verify/otp")
    suspend fun verifyOtp(
        @Header("lang") language: String,
        @Body data: HashMap<String, Any>
    ): Response<OtpResponse>

    /**
     * FormUrlEncoded sends an application/x-www-form-urlencoded body, and each Field value is
     * URL-encoded under its field name. Every FormUrlEncoded call below follows this pattern.
     */
    @FormUrlEncoded
    @POST("user/dashboard/order/detail_android")
    suspend fun getOrderDetail(
        @Header("lang") language: String,
        @Header("token") token: String,
        @Field("order_id") order_id: String
    ): Response<OrderDetailResponse>

    /**
     * With Url the caller supplies the whole target, including any query string. An absolute URL
     * replaces the base URL, and a relative one is resolved against it.
     */
    @GET
    suspend fun getCommentData(
        @Header("lang") language:String,
        @Header("token") token:String,
        @Url url:String
    ):Response<CommentResponse>

    /**
     * The comment call and the reply call share one request shape, a string-to-string map sent as
     * JSON, but their replies are decoded into different types.
     */
    @POST("user/dashboard/add/comment")
    suspend fun addComment(
        @Header("lang") language:String,
        @Header("token") token:String,
        @Body singleRestaurant:HashMap<String,String>
    ):Response<DummyResponse>

    @POST("user/dashboard/reply/comment")
    suspend fun addReplayComment(
        @Header("lang") language:String,
        @Header("token") token:String,
        @Body singleRestaurant:HashMap<String,String>
    ):Response<DataCommentSuccessResponse>

    /**
     * Edits and deletions identify the comment only by the id field, and updateComment also sends
     * the new text as comment.
     */
    @FormUrlEncoded
    @POST("user/dashboard/edit/comment")
    suspend fun updateComment(
        @Header("lang") language:String,
        @Header("token") token:String,
        @Field("id") id:String,
        @Field("comment") comment:String
    ):Response<DummyResponse>

    @FormUrlEncoded
    @POST("user/dashboard/remove/comment")
    suspend fun deleteComment(
        @Header("lang") language:String,
        @Header("token") token:String,
        @Field("id") id:String
    ):Response<DummyResponse>

    /**
     * Position travels in headers rather than query parameters and is converted with toString, so
     * 11.5 becomes the header value "11.5". No language or token header is sent, and the raw
     * JsonObject leaves all parsing to the caller.
     */
    @GET("user/dashboard/get/GeoAddress")
    suspend fun getAddressFromGoogleV2(
        @Header("latitude") latitude: Double,
        @Header("longitude") longitude: Double
    ): Response<JsonObject>

    // The part name carries the file name of the uploaded picture
    @Multipart
    @POST("user/edit/profile")
    suspend fun saveUserProfile(
        @Header("lang") language: String,
        @Header("token") token: String,
        @Part("profile_picture\"; filename=\"myfile.jpg\" ") profile_picture: RequestBody,
        @Part("name") name: RequestBody,
        @Part("user_status") user_status: RequestBody,
        @Part("email") email:RequestBody,
        @Part("upline_code") upline_code: RequestBody
    ): Response<ProfileResponse>

    /**
     * Uses the same path as saveUserProfile, but sends a form body with no picture part. A caller
     * uses one or the other depending on whether an image goes along.
     */
    @FormUrlEncoded
    @POST("user/edit/profile")
    suspend fun saveProfileWithoutImage(
        @Header("lang") language: String,
        @Header("token") token: String,
        @Field("name") name: String,
        @Field("user_status") user_status: String,
        @Field("email") email: String,
        @Field("upline_code") upline_code: String
    ): Response<ProfileResponse>

    /**
     * The location is sent only in the latitude and longitude headers, and the reply is decoded as
     * the generic DummyResponse.
     */
    @GET("user/dashboard/check/location")
    suspend fun getLocationService(
        @Header("lang") language: String,
        @Header("token") token: String,
        @Header("latitude") latitude: Double,
        @Header("longitude") longitude: Double
    ): Response<DummyResponse>

    /**
     * The body is whatever string pairs the caller puts in the map. The reply is decoded into
     * DummyResponse2 rather than DummyResponse.
     */
    @POST("user/update-token")
    suspend fun updateToken(
        @Header("lang") language: String,
        @Header("token") token: String,
        @Body hashMap: HashMap<String, String>
    ): Response<DummyResponse2>

    /**
     * Both dashboard calls decode into DashboardResponse. dashBoardDataAndroid targets data_v3 and
     * adds the app_version header.
     */
    @GET("user/dashboard/all/data")
    suspend fun dashBoardData(
        @Header("lang") language: String,
        @Header("token") token: String,
        @Header("latitude") latitude: Double,
        @Header("longitude") longitude: Double,
    ): Response<DashboardResponse>

    @GET("user/dashboard/all/data_v3")
    suspend fun dashBoardDataAndroid(
        @Header("lang") language: String,
        @Header("token") token: String,
        @Header("latitude") latitude: Double,
        @Header("longitude") longitude: Double,
        @Header("app_version") app_version: String,
    ): Response<DashboardResponse>

    /**
     * Paging is sent as page and limit headers, for example page 2 with limit 10, and the reply
     * uses the same DashboardResponse type as the full dashboard.
     */
    @GET("user/dashboard/all/data_home_restaurant_list")
    suspend fun getHomeDataRestaurants(
        @Header("lang") language: String,
        @Header("token") token: String,
        @Header("latitude") latitude: Double,
        @Header("longitude") longitude: Double,
        @Header("page") page: Int,
        @Header("limit") limit: Int
    ): Response<DashboardResponse>

    /**
     * Several methods reach this path with different shapes. This one is a POST with no body,
     * which Retrofit sends with an empty request body. searchAllRestaurant adds a keyword header,
     * the Khemar variants send the keyword as a form field, and allPromotionRestaurant posts a
     * JSON map and decodes a SearchResponse.
     */
    @POST("user/dashboard/all/restaurants")
    suspend fun allRestaurant(
        @Header("page") page: Int,
        @Header("lang") language: String,
        @Header("token") token: String,
        @Header("latitude") latitude: Double,
        @Header("longitude") longitude: Double
    ): Response<AllRestaurantResponse>

    /**
     * A GET counterpart to allRestaurant for top restaurants; searchTopRestaurant uses the same
     * path with an extra keyword header.
     */
    @GET("user/dashboard/top/restaurants")
    suspend fun allTopRestaurant(
        @Header("page") page: Int,
        @Header("lang") language: String,
        @Header("token") token: String,
        @Header("latitude") latitude: Double,
        @Header("longitude") longitude: Double
    ): Response<AllRestaurantResponse>

    /**
     * The keyword goes as a header, so it is not URL-encoded. OkHttp refuses header values that
     * contain control characters and, by default, non-ASCII characters.
     */
    @POST("user/dashboard/all/restaurants")
    suspend fun searchAllRestaurant(
        @Header("page") page: Int,
        @Header("lang") language: String,
        @Header("token") token: String,
        @Header("latitude") latitude: Double,
        @Header("longitude") longitude: Double,
        @Header("keyword") keyword: String
    ): Response<AllRestaurantResponse>

    /**
     * Filter criteria go in the JSON body while paging and position stay in headers. Although it
     * shares its path with allRestaurant, the reply is decoded as SearchResponse.
     */
    @POST("user/dashboard/all/restaurants")
    suspend fun allPromotionRestaurant(
        @Header("page") page: Int,
        @Header("limit") limit: Int,
        @Header("lang") language: String,
        @Header("token") token: String,
        @Header("latitude") latitude: Double,
        @Header("longitude") longitude: Double,
        @Body hashMap: HashMap<String,Any>
    ): Response<SearchResponse>

    @GET("user/dashboard/top/restaurants")
    suspend fun searchTopRestaurant(
        @Header("page") page: Int,
        @Header("lang") language: String,
        @Header("token") token: String,
        @Header("latitude") latitude: Double,
        @Header("longitude") longitude: Double,
        @Header("keyword") keyword: String
    ): Response<AllRestaurantResponse>

    /**
     * The JSON map body selects the restaurant, while the user's position rides in headers.
     */
    @POST("user/dashboard/single/restaurant")
    suspend fun singLerastaurantData(
        @Header("lang") language: String,
        @Header("token") token: String,
        @Header("latitude") latitude: Double,
        @Header("longitude") longitude: Double,
        @Body hashMap: HashMap<String, Any>
    ): Response<SingleRestaurantResponse>

    /**
     * Products come from a JSON map body alone, with no position or paging headers.
     */
    @POST("user/dashboard/products")
    suspend fun getCategorySingleRestaurant(
        @Header("lang") language: String,
        @Header("token") token: String,
        @Body singleRestaurant: HashMap<String, Any>
    ): Response<SingleRestaurantProductResponse>

    /**
     * This method and the next three take every header from the map, so the caller must put any
     * language or token in it. Each value is sent through toString, and Retrofit throws
     * IllegalArgumentException if a key or value is null.
     */
    @GET("user/dashboard/all/recommended_android")
    suspend fun getRecommendedAll(
        @HeaderMap hashMap: HashMap<String, Any>
    ): Response<RecommendedResponse>

    /**
     * Follows the same header-map contract as getRecommendedAll; only the path differs, and the
     * reply is again RecommendedResponse.
     */
    @GET("user/dashboard/all/top/ordered_android")
    suspend fun getTopOrderAll(
        @HeaderMap hashMap: HashMap<String, Any>
    ): Response<RecommendedResponse>

    @GET("user/dashboard/all/top/ordered_and_free_delivery_android")
    suspend fun getTopFreeDeliveryOrderAll(
        @HeaderMap hashMap: HashMap<String, Any>
    ): Response<RecommendedResponse>

    /**
     * The call has no body or path parameter, so anything that identifies the restaurant has to
     * travel in the header map.
     */
    @GET("user/dashboard/single/restaurant/recommended")
    suspend fun getRestaurantRecommended(
        @HeaderMap hashMap: HashMap<String, Any>
    ): Response<RecommendedResponse>

    /**
     * Gson serializes AddToCart into the JSON body. updateCartToppings and canDecrease use the
     * same type, so changing its fields changes all three requests.
     */
    @POST("user/dashboard/add/to/cart")

    suspend fun addToCart(
        @Header("lang") language: String,
        @Header("token") token: String,
        @Body singleRestaurant: AddToCart
    ): Response<AddToCartResponse>

    @POST("user/dashboard/update/toppings")
    suspend fun updateCartToppings(
        @Header("lang") language: String,
        @Header("token") token: String,
        @Body singleRestaurant: AddToCart
    ): Response<AddToCartResponse>

    /**
     * Sends no cart identifier; the only inputs specific to the caller are the lang and token
     * headers.
     */
    @GET("user/dashboard/view/cart_android")
    suspend fun viewCart(
        @Header("lang") language: String,
        @Header("token") token: String
    ): Response<ViewCartResponse>

    /**
     * Increase and decrease share the AddQuantitiy body and the AddToCartResponse reply and differ
     * only by path.
     */
    @POST("user/dashboard/increase/quantity")
    suspend fun increaseCartQuantity(
        @Header("lang") language: String,
        @Header("token") token: String,
        @Body singleRestaurant: AddQuantitiy
    ): Response<AddToCartResponse>

    @POST("user/dashboard/decrease/quantity")
    suspend fun decreaseCartQuantity(
        @Header("lang") language: String,
        @Header("token") token: String,
        @Body singleRestaurant: AddQuantitiy
    ): Response<AddToCartResponse>

    /**
     * Unlike the quantity calls, this one posts a whole AddToCart body, to decrease/dish.
     */
    @POST("user/dashboard/decrease/dish")
    suspend fun canDecrease(
        @Header("lang") language: String,
        @Header("token") token: String,
        @Body singleRestaurant: AddToCart
    ): Response<AddToCartResponse>

    /**
     * applyPromo and removePromo both send the code as the promocode form field but decode into
     * different response types.
     */
    @FormUrlEncoded
    @POST("user/dashboard/apply/coupon")
    suspend fun applyPromo(
        @Header("lang") language: String,
        @Header("token") token: String,
        @Field("promocode") promoCode: String
    ): Response<PromoCodeResponse>

    @FormUrlEncoded
    @POST("user/dashboard/remove/promocode")
    suspend fun removePromo(
        @Header("lang") language: String,
        @Header("token") token: String,
        @Field("promocode") promoCode: String
    ): Response<RemoveCartResponse>

    /**
     * Favourite and like each send only the dish id as the dish_id form field and get
     * DummyResponse back.
     */
    @FormUrlEncoded
    @POST("user/dashboard/favourite/product_android")
    suspend fun favourireItem(
        @Header("lang") language: String,
        @Header("token") token: String,
        @Field("dish_id") dish_id: String
    ): Response<DummyResponse>

    @FormUrlEncoded
    @POST("user/dashboard/like/product")
    suspend fun likeItem(
        @Header("lang") language: String,
        @Header("token") token: String,
        @Field("dish_id") dish_id: String
    ): Response<DummyResponse>

    /**
     * Sends page and limit headers plus a string map as the JSON body, which is why it is a POST
     * rather than a GET.
     */
    @POST("user/dashboard/favorites")
    suspend fun getFavouriteFood(
        @Header("lang") language: String,
        @Header("token") token: String,
        @Header("page") page: Int,
        @Header("limit") limit: Int,
        @Body hashMap: HashMap<String, String>
    ): Response<FavouriteFoodResponse>

    /**
     * Mixes paging and position headers with the id and restaurant_id form fields in one request.
     */
    @FormUrlEncoded
    @POST("user/dashboard/single/dish")
    suspend fun getDishData(
        @Header("lang") language: String,
        @Header("token") token: String,
        @Header("page") page: Int,
        @Header("limit") limit: Int,
        @Header("latitude") latitude: Double,
        @Header("longitude") longitude: Double,
        @Field("id") dish_id: String,
        @Field("restaurant_id") restaurant_id: String
    ): Response<DishResponse>

    /**
     * The keyword is a form field here, so it is URL-encoded in the body instead of sent as raw
     * header text. searchAllRestaurantWithoutPageKhemar is identical except that it omits the page
     * header.
     */
    @FormUrlEncoded
    @POST("user/dashboard/all/restaurants")
    suspend fun searchAllRestaurantKhemar(
        @Header("page") page: Int,
        @Header("lang") language: String,
        @Header("token") token: String,
        @Header("latitude") latitude: Double,
        @Header("longitude") longitude: Double,
        @Field("keyword") keyword: String
    ): Response<AllRestaurantResponse>

    @FormUrlEncoded
    @POST("user/dashboard/all/restaurants")
    suspend fun searchAllRestaurantWithoutPageKhemar(
        @Header("lang") language: String,
        @Header("token") token: String,
        @Header("latitude") latitude: Double,
        @Header("longitude") longitude: Double,
        @Field("keyword") keyword: String
    ): Response<AllRestaurantResponse>

    /**
     * The keyword map is sent as JSON, so any characters in the search text are escaped by Gson.
     * Results are paged through headers like the other list calls.
     */
    @POST("user/dashboard/search/item_android")
    suspend fun searchItems(
        @Header("lang") language: String,
        @Header("token") token: String,
        @Header("page") page: Int,
        @Header("limit") limit: Int,
        @Header("latitude") latitude: Double,
        @Header("longitude") longitude: Double,
        @Body keyword: HashMap<String, String>
    ): Response<SearchResponse>

    /**
     * A POST with no parameters, sent with an empty body and identified only by the lang and token
     * headers.
     */
    @POST("user/dashboard/get/address_android")
    suspend fun getSelectedAddress(
        @Header("lang") language: String,
        @Header("token") token: String
    ): Response<AddressResponse2>

    /**
     * AddressRequest is serialized straight into the JSON body, so its field names as Gson maps
     * them decide the wire format.
     */
    @POST("user/dashboard/update/address_android")
    suspend fun updateAddress(
        @Header("lang") language: String,
        @Header("token") token: String,
        @Body body: AddressRequest
    ): Response<AddressResponse>

    /**
     * Gson turns CheckoutRequest into the JSON body, and the reply is decoded as CheckOutResponse.
     */
    @POST("user/dashboard/checkout_android")
    suspend fun checkOut(
        @Header("lang") language: String,
        @Header("token") token: String,
        @Body body: CheckoutRequest
    ): Response<CheckOutResponse>

    /**
     * onAcceptOrder and onRejectOrder take the same free-form map and return the same reply type;
     * only the path decides which answer is sent for an order change.
     */
    @POST("user/dashboard/accept/modification")
    suspend fun onAcceptOrder(
        @Header("lang") language: String,
        @Header("token") token: String,
        @Body hashMap: HashMap<String, Any>
    ): Response<DummyResponse>

    @POST("user/dashboard/cancel/restaurant/order")
    suspend fun onRejectOrder(
        @Header("lang") language: String,
        @Header("token") token: String,
        @Body hashMap: HashMap<String, Any>
    ): Response<DummyResponse>

    /**
     * Cancels by order id sent as a form field, unlike onRejectOrder's JSON map.
     */
    @FormUrlEncoded
    @POST("user/dashboard/cancel-order")
    suspend fun cancelOrder(
        @Header("lang") language: String,
        @Header("token") token: String,
        @Field("order_id") order_id: String
    ): Response<DummyResponse>

    /**
     * Every value in the map is a Double, so Gson writes each one as a JSON number, for example
     * 25.0.
     */
    @POST("user/dashboard/transfer/balance")
    suspend fun transferAmount(
        @Header("lang") language: String,
        @Header("token") token: String,
        @Body hashMap: HashMap<String, Double>
    ): Response<DummyResponse>

    /**
     * Sends two separate tokens: the token header carries the session, and apptoken goes in a form
     * field that is also named token.
     */
    @FormUrlEncoded
    @POST("user/logout")
    suspend fun onLogout(
        @Header("lang") language: String,
        @Header("token") token: String,
        @Field("token") apptoken: String
    ): Response<DummyResponse>

    /**
     * The history list is paged with page and limit headers, like the other list calls.
     */
    @GET("user/dashboard/order/history_android")
    suspend fun getOrderHistory(
        @Header("lang") language: String,
        @Header("token") token: String,
        @Header("page") page: Int,
        @Header("limit") limit: Int
    ): Response<HistoryResponse>

    /**
     * scan/code receives only the order_id form field.
     */
    @FormUrlEncoded
    @POST("user/dashboard/scan/code")
    suspend fun payWithQr(
        @Header("lang") language: String,
        @Header("token") token: String,
        @Field("order_id") order_id: String
    ): Response<DummyResponse>

    /**
     * rating is a Float written as decimal text, so 4.5f is sent as "4.5". The second id argument
     * goes out under the field name driver_id.
     */
    @FormUrlEncoded
    @POST("user/dashboard/rate/driver")
    suspend fun rateToDriver(
        @Header("lang") language: String,
        @Header("token") token: String,
        @Field("order_id") order_id: String,
        @Field("driver_id") restaurant_id: String,
        @Field("rating") rating: Float,
        @Field("comments") comments: String
    ): Response<DummyResponse>

    /**
     * Sends the same fields as rateToDriver, except that the id is sent as restaurant_id.
     */
    @FormUrlEncoded
    @POST("user/dashboard/rate/restaurant")
    suspend fun rateToRestaurant(
        @Header("lang") language: String,
        @Header("token") token: String,
        @Field("order_id") order_id: String,
        @Field("restaurant_id") restaurant_id: String,
        @Field("rating") rating: Float,
        @Field("comments") comments: String
    ): Response<DummyResponse>

    /**
     * Skipping a rating sends only the dish_id form field.
     */
    @FormUrlEncoded
    @POST("user/dashboard/skip/rating")
    suspend fun skipDishRating(
        @Header("lang") language: String,
        @Header("token") token: String,
        @Field("dish_id") dish_id: String
    ): Response<DummyResponse>



    /**
     * Sends the Float rating and the dish id as form fields.
     */
    @FormUrlEncoded
    @POST("user/dashboard/rate/dish")
    suspend fun onDishRating(
        @Header("lang") language: String,
        @Header("token") token: String,
        @Field("rating") rating: Float,
        @Field("dish_id") dish_id: String
    ): Response<DummyResponse>

    /**
     * Sends only the order_id form field, to confirm/recieved.
     */
    @FormUrlEncoded
    @POST("user/dashboard/confirm/recieved")
    suspend fun getPaymentAfterRecieveOrder(
        @Header("lang") language: String,
        @Header("token") token: String,
        @Field("order_id") order_id: String
    ): Response<DummyResponse>

    /**
     * The Long dish id is written as its decimal text in the dish_id field.
     */
    @FormUrlEncoded
    @POST("user/dashboard/share/product")
    suspend fun shareProduct(
        @Header("lang") language: String,
        @Header("token") token: String,
        @Field("dish_id") dishId: Long
    ): Response<DummyResponse>

    /**
     * Url gives the full endpoint. Retrofit URL-encodes each Query value and appends it after any
     * query already present in that URL.
     */
    @GET
    suspend fun getAddressFromGoogle(
        @Url url: String,
        @Query("units") units: String,
        @Query("origin") origin: String,
        @Query("destination") destination: String,
        @Query("mode") mode: String
    ):retrofit2.Response<JsonObject>

    /**
     * Differs from getAddressFromGoogle only in its query names: origins, destinations and
     * travelMode instead of origin, destination and mode.
     */
    @GET
    suspend fun getDistanceFromGoogle(
        @Url url: String,
        @Query("units") units: String,
        @Query("origins") origin: String,
        @Query("destinations") destination: String,
        @Query("travelMode") mode: String
    ):retrofit2.Response<JsonObject>

    /**
     * Notifications are paged through the page and limit headers.
     */
    @GET("user/dashboard/notifications")
    suspend fun getNotifications(
        @Header("lang") language:String,
        @Header("token") token: String,
        @Header("page") page:Int,
        @Header("limit") limit:Int
    ):Response<NotificationResponse>

    /**
     * app_version is sent as plain header text, and the reply is decoded into appVersionResponse.
     */
    @GET("user/dashboard/app_version")
    suspend fun getAppVersion(
        @Header("lang") language: String,
        @Header("token") token: String,
        @Header("app_version") app_version: String
    ):Response<appVersionResponse>

    /**
     * The wallet history call sends only the lang and token headers, with no paging.
     */
    @GET("user/dashboard/wallet/history")
    suspend fun getwalletdata(
        @Header("lang") language:String,
        @Header("token") token:String
    ):Response<WalletResponse>

    /**
     * Referral income details come back from a GET carrying only the lang and token headers.
     */
    @GET("user/dashboard/referal/income/details")
    suspend fun getInvitedetail(
        @Header("lang") language:String,
        @Header("token") token:String
    ):Response<InviteDetailResponse>

    /**
     * The Int argument is sent as the level form field. inviteDetaillLevel sends the same field to
     * list_by_levels.
     */
    @FormUrlEncoded
    @POST("user/dashboard/level/wise/user")
    suspend fun getInviteList(
        @Header("lang") language:String,
        @Header("token") token:String,
        @Field("level") restaurant_id:Int
    ):Response<InviteListResponse>

    /**
     * Only the token header is sent here, with no lang header, and the POST carries an empty body.
     */
    @POST("user/dashboard/invitee/detail_of_levels")
    suspend fun inviteDetail(
        @Header("token") token:String
    ):Response<InviteDetailDatas>

    @FormUrlEncoded
    @POST("user/dashboard/invitee/list_by_levels")
    suspend fun inviteDetaillLevel(
        @Header("lang") language:String,
        @Header("token") token:String,
        @Field("level") level:Int
    ):Response<InviteListResponse>

    /**
     * The companion lets callers write MyApi(networkConnectionInterceptor) by way of the operator
     * invoke.
     */
    companion object {
        // Each call builds a new OkHttpClient and Retrofit instance, so separate instances share
        // no connection pool; a caller that wants one shared pool has to keep a single instance.
        operator fun invoke(
            networkConnectionInterceptor: NetworkConnectionInterceptor
        ): MyApi {
            val interceptor = HttpLoggingInterceptor()
            // BASIC level prints only the request line and the response status, with no headers or bodies.
            interceptor.level = HttpLoggingInterceptor.Level.BASIC
            // At BASIC level no headers are printed, so this redaction only takes effect if the
            // level is raised to HEADERS or BODY. It then masks the session token in the logs.
            interceptor.redactHeader("token")
            // Connect, read and write each allow five minutes, so a stalled call can keep its
            // coroutine suspended that long in each phase. Application interceptors run in the
            // order they are added, so networkConnectionInterceptor handles each call before the
            // logging interceptor sees it.
            val okkHttpclient = OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES)
                .writeTimeout(5, TimeUnit.MINUTES)
                .addInterceptor(networkConnectionInterceptor)
                .addInterceptor(interceptor)
                .build()

            // Retrofit uses the first converter factory that returns a converter for a type, so
            // NullOnEmptyConverterFactory is offered every type before GsonConverterFactory. Gson
            // accepts any type, so it has to be registered last.
            return Retrofit.Builder()
                .client(okkHttpclient)
                .baseUrl(AppConstants.API_BASE_LIVE_URL)
                .addConverterFactory(NullOnEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(MyApi::class.java)
        }


    }
}
