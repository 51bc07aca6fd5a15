/*
 * Holds the string keys, status codes, endpoint addresses and small helpers for order, cart,
 * driver and account handling, all in one companion object. Most values are fixed once in the init
 * block, while a few fields are mutable and shared by every caller in the process. The init block
 * first picks the REST, socket and map bases from an optional "app.backend" system property, then
 * builds derived URLs from them, so that order must hold. The helpers shorten counts, format the
 * span between two timestamps, and acquire or release one cached wake lock.
 */
package com.telvanex.user.util

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.PowerManager
import android.view.View
import java.util.Date
import java.util.concurrent.TimeUnit

class AppConstants {
    /**
     * The property initializers and the init block run once, in the order written, when the class
     * is first used. Each val declared without a value gets its single assignment inside init.
     */
    companion object {
        /**
         * There is one copy of these mutable fields for the whole process. A value written by one
         * caller stays visible to all others until it is overwritten, and none of it outlives the
         * process.
         */
        var ISSHOWINGMODIFIEDDIALOG:Boolean=false
        var isExpanded:Boolean=false
        var selectedView: View?=null
        var imageUri:Uri?=null
        var HISTORY_ITEM_POS:Int=0
        var NEEDREFRESH:Boolean=false
        val PROMOTION_FROM:String = "PROMOTION_FROM"
        val PROMOTION_TO:String = "PROMOTION_TO"
        val COMING_FROM_CART_SCREEN:String = "COMING_FROM_CART_SCREEN"
        val TYPE_OF_DATA:String = "typeOfData"
        val TYPE_SPECIAL:String = "special"
        val IS_DEBUG = false
        val LOGOUT = 0
        val API_BASE_LIVE_URL :String
        val SOCKET_BASE_LIVE_URL :String
        val COMMENT_URL :String
        val SINGLE_DISH_URL :String
        val GOOGLE_LOCATION_URL :String
        val GOOGLE_DISTANCE_TIME_URL :String
        val GOOGLE_DISTACE_MATRIX_TIME_URL :String
        val GOOGLE_DESTINATION :String
        val GOOGLE_END_URL :String
        val GOOGLE_KEY_PATH :String
        val LATLNG :String
        val SENSOR :String
        val DEFAULT_LATITUDE: Double
        val DEFAULT_LONGITUDE: Double
        val MAXDISTANCE: Double
        /**
         * shareDishId and SHARE_URL are var, so unlike the vals around them they can be replaced
         * after init, which only seeds them.
         */
        var shareDishId:String
        var SHARE_URL: String

        /**
         * Socket event and field names, fixed in init. Some share their string with other
         * constants: SOCKET_DRIVER_ARRIVED_TO_USER, TYPE_TRIP_FINISHED and TYPE_TRIP_FINISH are
         * all "trip_finished", so a match on one matches all three.
         */
        val SOCKET_SINGLE_DISH: String
        val SOCKET_SINGLE_RESTAURANT: String
        val SOCKET_CART_DATA: String
        val SOCKET_MODIFY_ORDER: String
        val SOCKET_CURRENT_ORDER: String
        val SOCKET_USER_HISTORY: String
        val SOCKET_DRIVER_ARRIVED_TO_USER: String
        val SOCKET_DRIVER_LOCATION: String
        val SOCKET_NOTIFICATION_DETAIL: String
        val SOCKET_DISH_ID: String
        val SOCKET_RESTAURANT_ID: String
        val SOCKET_CART_ID: String
        val SOCKET_TOKEN: String
        val SOCKET_USER_ID: String
        val SOCKET_GROUP: String
        val CLOSE_TIMER: Long
        val MAX_SIZE: Int

        /**
         * Keys and status values, fixed in init. ACTIVE is "active" but USER_ACTIVE1 and
         * DISH_ACTIVE are "Active", so a case-sensitive equals between them is false. ORDER_STATUS
         * repeats STATUS, and ORDER_COD and ORDER_WALLET repeat COD and WALLET.
         */
        val DATE: String
        val DATA: String
        val TYPE: String
        val USER: String
        val UPLINE_CODE: String
        val REFEREL_CODE: String
        val STATUS: String
        val IS_FROM_LIST: String
        val LONGITUDE: String
        val LATITUDE: String
        val USER_ID: String
        val CART_ITEM: String
        val USER_NAME: String
        val USER_EMAIL: String
        val USER_IMAGE: String
        val USER_PHONE: String
        val LANGUAGE: String
        val EXISTING: String
        val ACTIVE: String
        val USER_ACTIVE1: String
        val INACTIVE: String
        val ORDER_ID: String
        val CANCELLED: String
        val REJECTED: String
        val DISH_ACTIVE: String
        val DISH_INACTIVE: String
        val EN: String
        val KH: String
        val ZH: String
        val KM: String
        val CODEWITHPLUS: String
        val CODE: String
        val REGISTER_TYPE: String
        val STORAGE_PERMISSION: Int

        val COPY: String
        val SHARE: String
        val ONLINE: String

        val RECIEPT: String
        /**
         * WALLET_AMOUNT is seeded with the text "0" and stays a String, so callers must parse it
         * before any arithmetic.
         */
        var WALLET_AMOUNT: String
        /**
         * CAMERA, GALLERY and REQUEST_INVITE get 1, 2 and 3 here and the same numbers again in
         * init. Being var, they can still change later.
         */
        var CAMERA = 1
        var GALLERY = 2

        var REQUEST_INVITE = 3
        val VOICE_SEARCH_CODE: Int
        val KEY_IS_RATED: String
        val RATING_NEVER: String
        val RATING_LATER: String
        val RATING_RATED:String
        val APPDIRECTORY: String
        val EXIT: Int
        val USER_STATUS_INACTIVE: String
        val USER_STATUS_ACTIVE: String

        val WALLET_STATUS_APPROVE:String
        val WALLET_STATUS_DECLINE:String
        val TIMER_TIME: Long
        /**
         * NEW_USER through USER_ACTIVE are the strings "0" to "3", not Ints, so they compare by
         * equals.
         */
        val NEW_USER: String
        val OTP_VERIFIED: String
        val PROFILE_UPDATED: String
        val USER_ACTIVE: String
        val ANDROID: String
        val DEVICE_TOKEN: String
        val TOKEN: String
        val REDIRECT_FOR: String
        val RESTAURANT_ID: String
        val DRIVER_ID: String
        val DISH_ID: String
        val SHARE_DISH_ID: String
        val SHARE_RESSTAURANT_ID: String
        val USER_STATUS: String
        val OTP: String
        val FACEBOOK: String
        val NUMBER: String

        val OPEN: String
        val CLOSE: String
        val NONE: String
        val SPECIFIC: String
        val COUPAN: String
        val PERCENT: String
        val PERCENTAGE: String
        val AMOUNT: String
        val TYPE_ALL: String
        val TYPE_TOP: String
        val FROM_RESTUARNT: String
        val TYPEPRODUCT: String
        val TYPE_RECCOMENDED: String


        val ADD_FROM_SEARCH: String
        val ADD_FROM_SIMPLE: String
        val UPDATE: String
        val ADD: String
        val FORCE_ADD: String
        val INCREASE: String
        val DECREASE: String

        val SINGLE: String
        val MULTIPLE: String

        val COD: String
        val WALLET: String

        val TYPE_DRIVER: String
        val TYPE_RESTAURANT: String


        //order status
        val ORDER_STATUS: String
        val ORDER_PENDING: String
        val ORDER_DELIVERED: String
        val ORDER_ACCEPTED: String
        val ORDER_CANCELLED: String
        val ORDER_DISPATCHED: String
        val ORDER_DRIVE_ASSIGNED : String
        val ORDER_PICKED_UP: String
        val ORDER_COMPLETED: String
        val ORDER_STARTED: String


        val ORDER_COD: String
        val ORDER_WALLET: String

        val CURRENCY_SIGN: String

        /**
         * Returns whatever the REST base holds at call time. COMMENT_URL calls this during init,
         * so API_BASE_LIVE_URL must already be assigned above that line.
         */
        fun getUrl(): String {
            return API_BASE_LIVE_URL
        }

        // Shortens counts of a thousand or more to whole thousands with a "K" suffix
        fun getK(soldQty: String): String {
            var soldQtyUpdate = soldQty
            // toInt throws NumberFormatException for text that is not a whole number, such as ""
            // or "1.5", and nothing here catches it. Integer division truncates: "1500" gives
            // "1K", "12999" gives "12K", and "999" or a negative count comes back unchanged.
            val no = soldQty.toInt()

            if (no >= 1000) {
                soldQtyUpdate = (no / 1000).toString() + "K"
            }

            return soldQtyUpdate
        }

        /**
         * Both strings go through getActualDate. Any exception along the way, including a null
         * date reaching !!, is printed and swallowed, and the result is then "".
         */
        fun getDeliveryTime(start_trip_at: String, arrivedToUser: String): String {
            try {
                val date1: Date? = getActualDate(start_trip_at)
                val date2: Date? = getActualDate(arrivedToUser)

                val differenceInTime : Long? = date2!!.time - date1!!.time

                // Minutes come from the whole difference, and seconds are what is left after those
                // whole minutes. For 125000 ms that is 2 minutes and 125 - 120 = 5 seconds, giving
                // "02 min, 05 sec". Minutes are not rolled into hours: 3725000 ms gives "62 min,
                // 05 sec". If the second time is earlier, both parts are negative: -125000 ms
                // gives "-2 min, -5 sec".
                return java.lang.String.format(
                    "%02d min, %02d sec",
                    TimeUnit.MILLISECONDS.toMinutes(differenceInTime!!),

                        TimeUnit.MILLISECONDS.toSeconds(differenceInTime) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(differenceInTime)
                        )

                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Nothing in this object creates, starts or releases the player. It only keeps the
         * reference, which stays reachable until someone sets it back to null.
         */
        var mediaLiveOrderPlayer: MediaPlayer? = null
        val ITEM_ADD: String
        val FAVOURITE: String
        val LIKE: String

        /**
         * getLockPrevention creates this lock on its first call and stores it. Nothing here resets
         * it to null.
         */
        private var wakeLock: PowerManager.WakeLock? = null

        /**
         * acquire() has no timeout, so the lock stays held until getLockAllow releases it. The
         * isHeld check keeps a second call from acquiring again, which keeps a reference-counted
         * lock at one, so a single release frees it.
         */
        fun getLockPrevention(mContext: Context) {
            val pm = mContext.getSystemService(Context.POWER_SERVICE) as PowerManager
            val wl = wakeLock ?: pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "GPS WAKELOCK, ZOMBIES NEVER DIE!")
            wakeLock = wl
            if (!wl.isHeld)
                wl.acquire()
        }

        /**
         * This uses the WakeLock kept by getLockPrevention when there is one. isHeld reports only
         * on the object it is called on.
         */
        fun getLockAllow(mContext: Context) {
            val pm = mContext.getSystemService(Context.POWER_SERVICE) as PowerManager
            // If getLockPrevention never ran, this fallback is a fresh lock that was never
            // acquired. isHeld is then false, the call does nothing, and the fallback is not
            // stored.
            val mWakeLock = wakeLock ?: pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock")

            // Any exception from isHeld or release is printed and dropped, so the caller never
            // sees it. wakeLock keeps the same object, so a later getLockPrevention acquires it
            // again.
            try {
                if (mWakeLock.isHeld)
                    mWakeLock.release()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }

        /**
         * This code shares the value 1 with CAMERA, STORAGE_PERMISSION and EXIT. A result handler
         * that checks several of them cannot tell them apart by code alone.
         */
        const val REQUEST_CODE_MY_PICK = 1
        const val NOT_RATED: String = "not_rated"
        const val SKIPPED: String = "skipped"
        const val PRIVACY_URL = "https://company.example/privacy-policy"

        const val CENTERNUMBER = "+855000000000"

        const val MANDATORY: String = "mandatory"



        init {
            // The REST base ends in "/" and the paths below have no leading slash, so plain
            // concatenation gives a single separator. The socket base has neither the "/api/"
            // segment nor a trailing slash.
            // -Dapp.backend=http://127.0.0.1:PORT points the REST base, the socket (PORT + 1) and the
            // Google bases at a backend on this machine; without it the given hosts stay
            val backend: String? = System.getProperty("app.backend")
            // Without the property, map requests go to the public Google host. With it, they go to
            // the same backend address as the REST calls.
            val google = backend ?: "https://maps.googleapis.com"
            API_BASE_LIVE_URL = if (backend == null) "https://api.company.example/api/" else "$backend/api/"
            SOCKET_BASE_LIVE_URL = if (backend == null) "https://api.company.example" else backend.substringBeforeLast(':') + ":" + (backend.substringAfterLast(':').toInt() + 1)
            // COMMENT_URL is a full address because it includes getUrl(). SINGLE_DISH_URL below is
            // a relative path, so whoever uses it must add the base.
            COMMENT_URL = getUrl() + "user/dashboard/get/comments/"
            SINGLE_DISH_URL = "user/dashboard/single/dish/"
            // The geocode base ends in "?", so parameters follow it directly. The directions and
            // distance-matrix bases end in "key=", so the key must come next. GOOGLE_DESTINATION,
            // GOOGLE_END_URL and GOOGLE_KEY_PATH begin with "&" and only fit after a parameter
            // already present.
            GOOGLE_LOCATION_URL = "$google/maps/api/geocode/json?"
            GOOGLE_DISTANCE_TIME_URL = "$google/maps/api/directions/json?key="
            GOOGLE_DISTACE_MATRIX_TIME_URL = "$google/maps/api/distancematrix/json?key="
            GOOGLE_DESTINATION = "&destination="
            GOOGLE_END_URL = "&sensor=false&units=metric&mode=driving"
            GOOGLE_KEY_PATH = "&key="
            LATLNG = "latlng"
            SENSOR = "sensor"


            DEFAULT_LATITUDE = 11.5654082
            DEFAULT_LONGITUDE = 104.9094313

            MAXDISTANCE = 15.0

            shareDishId = ""
            SHARE_URL = "https://play.google.com/store/apps/details?id=com.telvanex.user"


            SOCKET_SINGLE_DISH = "user_single_dish"
            SOCKET_SINGLE_RESTAURANT = "user_single_restaurant"
            SOCKET_CART_DATA = "cart_data"
            SOCKET_MODIFY_ORDER = "order_modified"
            SOCKET_CURRENT_ORDER = "current_order"
            SOCKET_USER_HISTORY = "user_order_history"
            SOCKET_DRIVER_ARRIVED_TO_USER = "trip_finished"
            SOCKET_DRIVER_LOCATION = "get_driver_location"
            SOCKET_NOTIFICATION_DETAIL ="user_notifications"
            SOCKET_DISH_ID = "dish_id"
            SOCKET_RESTAURANT_ID = "restaurant_id"
            SOCKET_CART_ID = ""
            SOCKET_TOKEN = "token"
            SOCKET_USER_ID = "user_id"
            SOCKET_GROUP = "group"

            // 1000.toLong() widens before the multiply, so the product is a Long: 15000 here and
            // 30000 for TIMER_TIME.
            CLOSE_TIMER = 15 * 1000.toLong()
            MAX_SIZE = 400

            DATE = "date"
            DATA = "data"
            TYPE = "type"
            USER = "user"
            UPLINE_CODE = "upline_code"
            REFEREL_CODE = "referel_code"
            STATUS = "status"
            IS_FROM_LIST = "IS_FROM_LIST"
            LONGITUDE = "longitude"
            LATITUDE = "latitude"
            USER_ID = "user_id"

            CART_ITEM = "cart_item"
            USER_NAME = "user_name"
            USER_EMAIL = "user_email"
            USER_IMAGE = "user_image"
            USER_PHONE = "user_phone"
            LANGUAGE = "languale"
            EXISTING = "existing"
            ACTIVE = "active"
            USER_ACTIVE1 = "Active"
            INACTIVE = "Inactive"
            ORDER_ID = "order_id"
            CANCELLED = "cancelled"
            REJECTED = "rejected by restaurant"
            DISH_ACTIVE = "Active"
            DISH_INACTIVE = "Inactive"
            EN = "en"
            KH = "kh"
            ZH = "zh"
            KM = "km"
            CODEWITHPLUS = "code_with_plus"
            CODE = "code"
            REGISTER_TYPE = "register"
            STORAGE_PERMISSION = 1

            COPY = "copy"
            SHARE = "share"
            ONLINE = "Online"
            RECIEPT = "Receipt"
            WALLET_AMOUNT = "0"
            CAMERA = 1
            GALLERY = 2

            REQUEST_INVITE = 3
            VOICE_SEARCH_CODE = 4
            // KEY_SAVED_AT is declared further down, but as a const val it is fixed at compile
            // time and inlined. Its value is therefore ready before init runs, and changing it
            // changes KEY_IS_RATED too.
            KEY_IS_RATED = KEY_SAVED_AT
            RATING_NEVER = "rating_never"
            RATING_LATER = "rating_later"
            RATING_RATED = "rating_rated"
            APPDIRECTORY = "/GOGO/User"
            EXIT = 1
            USER_STATUS_INACTIVE = "F"
            USER_STATUS_ACTIVE = "A"

            WALLET_STATUS_APPROVE="success"
            WALLET_STATUS_DECLINE="failed"
            TIMER_TIME = 30 * 1000.toLong()
            NEW_USER = "0"
            OTP_VERIFIED = "1"
            PROFILE_UPDATED = "2"
            USER_ACTIVE = "3"
            ANDROID = "android"
            DEVICE_TOKEN = "device_token"
            TOKEN = "token"
            REDIRECT_FOR = "redirect_for"
            RESTAURANT_ID = "restaurantID"
            DRIVER_ID = "driverID"
            DISH_ID = "dishID"
            SHARE_DISH_ID = "productID"
            SHARE_RESSTAURANT_ID = "restuarentID"
            USER_STATUS = "user_status"
            OTP = "otp"
            FACEBOOK = "facebook"
            NUMBER = "number"

            OPEN = "open"
            CLOSE = "close"
            NONE = "None"
            SPECIFIC = "specific_price"
            COUPAN = "Coupon"
            PERCENT = "Percent"
            PERCENTAGE = "percentage"
            AMOUNT = "amount"
            TYPE_ALL = "all"
            TYPE_TOP = "top"

            FROM_RESTUARNT = "from_restaurant"
            TYPEPRODUCT = "type_product"
            TYPE_RECCOMENDED = "type_reccomended"
            ADD_FROM_SEARCH = "add_from_search"
            ADD_FROM_SIMPLE = "add_from_simple"
            UPDATE = "update"
            ADD = "add"
            FORCE_ADD = "force_add"
            INCREASE = "increase"
            DECREASE = "decrease"

            SINGLE = "single"
            MULTIPLE = "multiple"

            COD = "cod"
            WALLET = "wallet"

            TYPE_DRIVER = "type_driver"
            TYPE_RESTAURANT = "type_restaurant"

            ORDER_STATUS = "status"
            ORDER_PENDING = "pending"
            ORDER_DELIVERED = "delivered"
            ORDER_ACCEPTED = "accepted"
            ORDER_CANCELLED = "cancelled"
            ORDER_DISPATCHED = "dispatched"
            ORDER_DRIVE_ASSIGNED = "driver_assigned"
            ORDER_PICKED_UP = "picked_up"
            ORDER_COMPLETED = "completed"
            ORDER_STARTED = "started"

            ORDER_COD = "cod"
            ORDER_WALLET = "wallet"

            // The backslash escapes the template sign, so the value is the single character $.
            CURRENCY_SIGN = "\$"

            ITEM_ADD = "add"
            FAVOURITE = "favourite"
            LIKE = "like"
        }


        //define socket Constants
        const val socketConnection = "socket.connection"
        const val connectionFailure = "failedToConnect"
        const val PROMOTION = "promotion"

        /**
         * Each const is replaced by its literal wherever it is used. Several repeat values set in
         * init: API_DISH_ID and SOCKET_DISH_ID are both "dish_id", and API_LAT and API_LONG equal
         * LATITUDE and LONGITUDE.
         */
        const val API_ID = "id"
        const val API_PAGE = "page"
        const val API_LIMIT = "limit"
        const val API_LAT = "latitude"
        const val API_LONG = "longitude"
        const val API_KEYWORD = "keyword"
        const val API_DISH_ID = "dish_id"
        const val API_RESTAURANT_ID = "restaurant_id"
        const val API_TOKEN = "token"
        const val API_DEVICE_TOKEN = "device_token"
        const val API_LANG = "lang"
        const val API_COUNTRY_CODE = "country_code"
        const val API_MOBILE = "mobile"
        const val API_OTP = "otp"
        const val API_USER_STATUS = "user_status"
        const val API_ORDER_ID = "order_id"

        //define Api Constants
        const val KEYWORD = "keyword"

        //Define API status Constants
        const val ORDER_ARRIVED = "arrived"
        const val ORDER_ARRIVED_TO_RESTAURANT = "arrived_to_restaurant"
        const val TYPE_MESSAGE = "message"
        const val TYPE_COMMENT = "comment"
        const val TYPE_COMPLETED = "completed"
        const val TYPE_ORDER_CANCELLED = "item_cancelled"
        const val TYPE_DISH_ID = "dish_id"
        const val TYPE_RESTAURANT_ID = "restaurant_id"
        const val TYPE_ORDER_ID = "order_id"
        const val TYPE_DRIVER_ID = "driver_id"
        const val TYPE_TRIP_FINISHED = "trip_finished"
        const val TYPE_TITLE = "title"
        const val TYPE_TRIP_FINISH = "trip_finished"
        const val TYPE_ARRIVED_TO_USER = "arrive_to_user"
        const val LANGUAGE_FROM = "language_from"
        const val LANGUAGE_KHMER = "km"
        const val LANGUAGE_ENGLISH = "en"
        const val LANGUAGE_CHIENESE = "zh"
        const val DEVICE_TYPE = "device_type"
        const val APP_VERSION = "app_version"
        const val DEVICE_NAME = "device_name"
        const val CATEGORY_ID = "category_id"
        const val CLOSED = "closed"
        const val TITLE = "title"
        const val KEY_SAVED_AT="key_saved_at"
        const val FROM_SPLASH = "from_splash"
        const val STATIC_RATING = "4.5"

        //define Api Response friendly Constants

        const val TYPE_SYS_ORDER_CANCELLED = "ORDER_CANCEL"

        /*deep link*/
        const val GOGO_DEEP_LINK = "links.brand.example"
        const val GOGO_DEEP_LINK_DOMAIN_URL = "https://brand.example"
        const val GOGO_DEEP_LINK_FULL_URL = "https://links.brand.example/Tbeh"
        const val FROM_HOME = "from_home"
        const val IS_LANGUAGE_SELECTED = "selected_language"

        /**
         * A fixed sample object. Its "reply_id" array holds five replies, each with reply_type
         * "restaurant" or "user", and the first reply has its own nested "reply_id" array with one
         * more. Being const, the concatenation is folded at compile time.
         */
        const val JSON_COMMENT = "{\n" +
                "  \"reply_id\": [\n" +
                "    {\n" +
                "      \"reply_type\": \"restaurant\",\n" +
                "      \"reply_text\": \"Hiii11111 RRRR\",\n" +
                "      \"_id\": 2,\n" +
                "      \"comment_id\": 4,\n" +
                "      \"reply_date\": \"2021-01-05T09:25:48.120Z\",\n" +
                "      \"__v\": 0,\n" +
                "      \"reply_id\": [\n" +
                "        {\n" +
                "          \"reply_type\": \"restaurant\",\n" +
                "          \"reply_text\": \"Hiii11111 RRRR 22222222\",\n" +
                "          \"_id\": 2,\n" +
                "          \"comment_id\": 4,\n" +
                "          \"reply_date\": \"2021-01-05T09:25:48.120Z\",\n" +
                "          \"__v\": 0\n" +
                "        }\n" +
                "      ]\n" +
                "    },\n" +
                "    {\n" +
                "      \"reply_type\": \"restaurant\",\n" +
                "      \"reply_text\": \"Hiii11111 RRRR 11111\",\n" +
                "      \"_id\": 3,\n" +
                "      \"comment_id\": 4,\n" +
                "      \"reply_date\": \"2021-01-05T09:26:58.552Z\",\n" +
                "      \"__v\": 0\n" +
                "    },\n" +
                "    {\n" +
                "      \"reply_type\": \"user\",\n" +
                "      \"reply_text\": \"lorem ipsum reply\",\n" +
                "      \"_id\": 4,\n" +
                "      \"comment_id\": 4,\n" +
                "      \"reply_date\": \"2021-01-05T09:28:53.685Z\",\n" +
                "      \"__v\": 0\n" +
                "    },\n" +
                "    {\n" +
                "      \"reply_type\": \"user\",\n" +
                "      \"reply_text\": \"41 R\",\n" +
                "      \"_id\": 5,\n" +
                "      \"comment_id\": 4,\n" +
                "      \"reply_date\": \"2021-01-05T09:33:17.113Z\",\n" +
                "      \"__v\": 0\n" +
                "    },\n" +
                "    {\n" +
                "      \"reply_type\": \"restaurant\",\n" +
                "      \"reply_text\": \"Hiii R Reply 41\",\n" +
                "      \"_id\": 6,\n" +
                "      \"comment_id\": 4,\n" +
                "      \"reply_date\": \"2021-01-05T09:34:26.756Z\",\n" +
                "      \"__v\": 0\n" +
                "    }\n" +
                "  ]\n" +
                "}"
    }
}
