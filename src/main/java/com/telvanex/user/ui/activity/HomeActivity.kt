/*
 * Main screen of the user app: a bottom navigation swaps fragments into one container, and intents
 * opened from notifications are routed by their extras to other screens, to dialogs, or to accept
 * and reject calls on the view model. onCreate and onNewIntent read a TYPE extra and open the
 * order detail or comment screen, or show a cancelled-item or cancelled-order dialog;
 * processInlineReply turns notification actions built by showNotification into view model calls.
 * The view model reports back through the HomeActivityListener callbacks, which hide the progress
 * indicator, show a toast and close the shared item dialog. FRAGMENTTAG, the name of the last
 * fragment shown, drives back handling and the routing of activity results. The instance registers
 * itself with AppSocketListener, subscribes to a per-user order event once connected, and
 * unsubscribes in onDestroy.
 */
package com.telvanex.user.ui.activity

import android.Manifest
import android.app.Dialog
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.location.LocationManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.github.florent37.runtimepermission.kotlin.askPermission
import com.telvanex.restaurant.ui.adapters.CancelledItemDetailAdapter
import com.telvanex.user.AppApplication
import com.telvanex.user.R
import com.telvanex.user.data.db.entities.CartData
import com.telvanex.user.data.network.responses.newRes.MyCart
import com.telvanex.user.data.socket.AppSocketListener
import com.telvanex.user.data.socket.SocketListener
import com.telvanex.user.databinding.ActivityHomeBinding
import com.telvanex.user.ui.factory.MainViewModelFactory
import com.telvanex.user.ui.fratment.FavouriteFoodFragment
import com.telvanex.user.ui.fratment.HomeFragment
import com.telvanex.user.ui.fratment.InviteEarnFragment
import com.telvanex.user.ui.fratment.MyOrderFragment
import com.telvanex.user.ui.fratment.NotificationFragment
import com.telvanex.user.ui.fratment.ProfileFragment
import com.telvanex.user.ui.fratment.PromoActivity
import com.telvanex.user.ui.fratment.SettingFragment
import com.telvanex.user.ui.listener.HomeActivityListener
import com.telvanex.user.ui.viewmodel.HomeActivityViewModel
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.changeLanguage
import com.telvanex.user.util.getLocationMode
import com.telvanex.user.util.printLog
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.json.JSONException
import org.json.JSONObject
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

/**
 * Acts as the view model's callback target through HomeActivityListener and receives connection
 * events from AppSocketListener through SocketListener.
 */
class HomeActivity : BaseActivity(), HomeActivityListener, KodeinAware, SocketListener {
    override val kodein by closestKodein()
    /**
     * Resolved lazily from Kodein. Its first use is in onCreate, when the view model is created.
     */
    private val factory: MainViewModelFactory by instance()
    /**
     * binding and viewModel are set early in onCreate. Later code reaches them through !!, so no
     * method that uses them may run before that point.
     */
    private var binding: ActivityHomeBinding? = null
    private var viewModel: HomeActivityViewModel? = null
    private val APPTAG = HomeActivity::class.java.simpleName
    private var locationManage: LocationManager? = null
    /**
     * Simple class name of the last fragment passed to replaceFragment, also used as its back
     * stack name. It holds the ProfileFragment name until the first replace, and popBack does not
     * update it.
     */
    private var FRAGMENTTAG = ProfileFragment::class.java.simpleName
    /**
     * One reusable dialog listing cancelled items. initDialog builds it once, orderDetailDialog
     * refills and shows it, and dismiss() closes it.
     */
    private var promoDialog: Dialog? = null
    private var badge: BadgeDrawable? = null
    private var gson: Gson? = null
    /**
     * DATA extra from the launch intent. The code shown only logs it.
     */
    private var screenType: String = ""
    /**
     * These keys name the extras on the notification action intents. showNotification writes them
     * and processInlineReply reads them back, and KEY_ORDER_ID and KEY_RESTAURANT_ID also look up
     * values in the incoming data map.
     */
    val KEY_TYPE = "key_type"
    var KEY_ORDER_ID = "key_order_id"
    val KEY_RESTAURANT_ID = "key_restaurant_id"
    private var KEY_TITLE = "key_title"
    private val KEY_REPLY_HISTORY = "key_reply_history"
    private var appInstance: AppApplication? = null
    /**
     * Fixed id for the confirmation notification posted by processInlineReply, so each new
     * confirmation replaces the one before it.
     */
    private val NOTIFICATION_ID = 32
    private var notificationManager: NotificationManager? = null
    /**
     * Used as the channel id, the channel name and the channel group id.
     */
    private var CHANNELID = "Reject"
    private var adapter: CancelledItemDetailAdapter?=null
    /**
     * Reused by showOrderCancelledDialog across calls instead of creating a new dialog each time.
     */
    private var dialog: Dialog? = null

    /**
     * The same instance has to be passed to both addOnHandler and off for the removal to match, so
     * it is created once per activity.
     */
    private val onNewMessage = OnNewMessageListener(this@HomeActivity)
    /**
     * True from onPause until the next onResume. orderDetailDialog returns early while it is set,
     * so no dialog is shown on a paused screen.
     */
    var isActivityInBackground = false
    /**
     * Set to 1 only when the launch intent has COMING_FROM_CART_SCREEN equal to 1, and showPromo
     * then does nothing.
     */
    var isFromCartScreen=0


    companion object{
        /**
         * Last created instance, exposed statically. The dialog builders use it as their context.
         */
        var homeActivity:HomeActivity?=null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getIntExtra defaults to 0, so a missing extra or any value other than 1 leaves
        // isFromCartScreen at 0.
        if(intent.hasExtra(AppConstants.COMING_FROM_CART_SCREEN)&&intent.getIntExtra(AppConstants.COMING_FROM_CART_SCREEN,0)==1){
            isFromCartScreen=1
        }

        appInstance = application as AppApplication
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        gson = Gson()

        // Must be set before initDialog runs further down, because initDialog builds its dialog
        // with homeActivity!!.
        homeActivity=this
        binding = DataBindingUtil.setContentView(this@HomeActivity, R.layout.activity_home)
        viewModel = ViewModelProviders.of(this@HomeActivity,factory).get(HomeActivityViewModel::class.java)
        // With authListener set, the view model's results come back to this activity's callbacks.
        viewModel!!.authListener = this@HomeActivity
        if (intent != null) {
            if (intent.hasExtra(AppConstants.DATA)) {
                screenType = intent.getStringExtra(AppConstants.DATA)!!
            }
            if (intent.hasExtra(AppConstants.TYPE)) {
                printLog("type 1", intent.getStringExtra(AppConstants.TYPE)+" "+screenType)
                val type = intent.getStringExtra(AppConstants.TYPE)

                // type is nullable, and Kotlin's nullable equals returns false for null, so a
                // missing TYPE matches no branch. For example, TYPE "trip_finished" with driver_id
                // and order_id both present opens the order detail screen.
                if (type.equals("trip_finished")) {
                    try {
                        printLog("screenTYpe :", "  -> $screenType")
                        if (intent.hasExtra("driver_id") && intent.hasExtra("order_id")) {
                            val driverId = intent.getStringExtra("driver_id")
                            val orderId = intent.getStringExtra("order_id")
                            printLog("mapData : ", "  ->  $orderId   $driverId")
                            if(orderId!=null && driverId!=null)
                                openConfirmPaymentScreen(orderId,driverId)
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }else if(type.equals("arrive_to_user")){
                    try {
                        printLog("screenTYpe :", "  -> $screenType")
                        if (intent.hasExtra("driver_id") && intent.hasExtra("order_id")) {
                            val driverId = intent.getStringExtra("driver_id")
                            val orderId = intent.getStringExtra("order_id")
                            printLog("mapData : ", "  ->  $orderId   $driverId")
                            if(orderId!=null && driverId!=null)
                                openConfirmPaymentScreen(orderId,driverId)
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }else if (type.equals("comment")) {
                    try {
                        printLog("screenTYpe :", "  -> $screenType")
                        if (intent.hasExtra("restaurant_id") && intent.hasExtra("restaurant_id")) {
                            val restaurantId = intent.getStringExtra("restaurant_id")
                            val dishId = intent.getStringExtra("dish_id")
                            printLog("TYPE_COMMENT : ", "  ->  $restaurantId   $dishId")
                            if(dishId!=null && restaurantId!=null)
                                onAddComment(dishId,restaurantId)
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }else  if (type.equals("item_cancelled")) {
                    try {
                        printLog("screenTYpe :", "  -> $screenType")
                        if (intent.hasExtra("restaurant_id") && intent.hasExtra("order_id")) {
                            val restaurantId = intent.getStringExtra("restaurant_id")
                            val orderId = intent.getStringExtra("order_id")
                            val title = intent.getStringExtra("title")
                            val message = intent.getStringExtra("message")
                            printLog("TYPE_ORDER_CANCELLED : ", "  ->  $restaurantId   $orderId")
                            if(title!=null && message!=null && restaurantId!=null && orderId!=null)
                            cancelDialodinitDialog(title,message,restaurantId,orderId)
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }else  if (type.equals("ORDER_CANCEL")) {
                    try {
                        printLog("screenTYpe :", "  -> $screenType")
                        if (intent.hasExtra("title") && intent.hasExtra("message")) {
                            val title = intent.getStringExtra("title")
                            val message = intent.getStringExtra("message")
                            if(title!=null && message!=null)
                                cancelDialodinitDialogSimple(title,message)
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }
        }
        try {
            val mgr = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Removes every notification this app has posted, each time the screen is created.
            mgr.cancelAll()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Applies the stored language on every non-null emission. The language field itself is
        // assumed to be set.
        viewModel!!.myAppLanguage.observe(this@HomeActivity, Observer { appLanguage ->
            if (appLanguage != null) {

                changeLanguage(this@HomeActivity, appLanguage.language!!)
            }
        })

        // Reads the notificationId extra of the launch intent and cancels that single
        // notification.
        clearExistingNotifications()

        binding!!.viewmodel = viewModel
        // The listener must be attached before onAddByID below, because setting the selected item
        // is what triggers the first replaceFragment with HomeFragment.
        binding!!.navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)
        locationManage = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        initDialog()
        onAddByID(R.id.navigation_home)
        checkUserStatus()
        // The activity registers as the active listener before the restart so that connection
        // callbacks such as onSocketConnected reach it.
        AppSocketListener.instance!!.setActiveSocketListener(this@HomeActivity)
        AppSocketListener.instance!!.restartSocket()
        // The token arrives asynchronously. On failure it is logged and nothing is saved; on
        // success it is stored under DEVICE_TOKEN and sent to updateToken in a map under the key
        // "token".
        FirebaseMessaging.getInstance()!!.token.addOnCompleteListener(object :OnCompleteListener<String>{
            override fun onComplete(task: Task<String>) {
                if (!task.isSuccessful) {
                    Log.e("Fetching token failed", task.exception.toString())
                    return
                }
                val token = task.result
                viewModel!!.preference.saveStringValue(
                    AppConstants.DEVICE_TOKEN,
                    token!!
                )
                printLog("LoginActivity", token)
                val hashMap: HashMap<String, String> =
                    HashMap<String, String>()
                hashMap["token"] = token
                viewModel!!.updateToken(hashMap)
            }
        })
    }


    /**
     * Setting selectedItemId runs mOnNavigationItemSelectedListener, so this is how code switches
     * tabs and their fragments.
     */
    override fun onAddByID(id: Int) {
        binding!!.navView.selectedItemId = id
    }

    override fun onLogOut() {
        showLogoutDialog(AppConstants.LOGOUT)
    }

    /**
     * The ids reach CommentActivity through preferences rather than intent extras, so they must be
     * saved before startActivity.
     */
    override fun onAddComment(dish_id: String,restaurant_id:String) {
        viewModel!!.preference.saveStringValue(AppConstants.DISH_ID,dish_id)
        viewModel!!.preference.saveStringValue(AppConstants.RESTAURANT_ID,restaurant_id)

        val intent = Intent(this@HomeActivity, CommentActivity::class.java)
        startActivity(intent)
    }

    override fun showPromo() {
        if(isFromCartScreen!=1)
            startActivity(Intent(this@HomeActivity, PromoActivity::class.java))
    }

    /**
     * type ends up as the DATA argument of the fragment; see replaceFragment.
     */
    override fun onAddFragment(fragment: Fragment, type: String) {
        replaceFragment(fragment, type)
    }

    override fun onLoadImage(image: String, imageView: ImageView) {
    }

    /**
     * Always returns true, so the navigation listener handles every selection.
     */
    private val isClickedQuickly: Boolean
        get() {
            return true
        }

    /**
     * Only the comment and item_cancelled types are dispatched here. Other types are ignored, and
     * the activity's own getIntent() is left unchanged.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            printLog("intent Extra : "," "+intent.extras)
            if (intent.hasExtra(AppConstants.TYPE)) {
                printLog("type 2", intent.getStringExtra(AppConstants.TYPE)+" "+screenType)
                val type = intent.getStringExtra(AppConstants.TYPE)

                if (type.equals("comment")) {
                    try {
                        printLog("screenTYpe 2:", "  -> $screenType")
                        // Unlike onCreate, this branch requires both restaurant_id and dish_id to
                        // be present.
                        if (intent.hasExtra("restaurant_id") && intent.hasExtra("dish_id")) {
                            val restaurantId = intent.getStringExtra("restaurant_id")
                            val dishId = intent.getStringExtra("dish_id")
                            printLog("TYPE_COMMENT 2: ", "  ->  $restaurantId   $dishId")
                            if(dishId!=null && restaurantId!=null)
                                onAddComment(dishId,restaurantId)
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }else  if (type.equals("item_cancelled")) {
                    try {
                        printLog("screenTYpe 3:", "  -> $screenType")
                        if (intent.hasExtra("restaurant_id") && intent.hasExtra("order_id")) {
                            val restaurantId = intent.getStringExtra("restaurant_id")
                            val orderId = intent.getStringExtra("order_id")
                            val title = intent.getStringExtra("title")
                            val message = intent.getStringExtra("message")
                            printLog("TYPE_COMMENT : ", "  ->  $restaurantId   $orderId")
                            if(title!=null && message!=null && restaurantId!=null && orderId!=null)
                                cancelDialodinitDialog(title,message,restaurantId,orderId)
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }
        }


        // Runs for every new intent after the TYPE dispatch. Accept and reject actions from
        // showNotification arrive here, because their SINGLE_TOP and CLEAR_TOP flags deliver them
        // to an existing instance.
        processInlineReply(intent!!)
    }

    /**
     * The ids are passed through preferences under ORDER_ID and DRIVER_ID, then the order detail
     * screen is opened. Any exception is only printed.
     */
    fun openConfirmPaymentScreen(order_id:String,driver_id:String){
        try{
            viewModel!!.preference.saveStringValue(AppConstants.ORDER_ID,order_id)
            viewModel!!.preference.saveStringValue(AppConstants.DRIVER_ID,driver_id)
            val intent = Intent(this@HomeActivity, UserDetailOrderDetailActivity::class.java)
            startActivity(intent)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    private fun clearExistingNotifications() {
        // showNotification stores the id as a String, so it is parsed here. "17" cancels
        // notification 17, while a missing or non-numeric value falls back to cancel(0).
        val data = intent.getStringExtra("notificationId")?.toIntOrNull() ?: 0
        val mgr = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        mgr.cancel(data)
    }

    /**
     * The Accept/Reject notification actions carry key_type and the ids as extras. An intent without
     * key_type does nothing. Any key_type value other than ORDER_ACCEPTED is treated as a rejection.
     */
    private fun processInlineReply(intent: Intent) {
        val remoteInput = intent.extras
        if (remoteInput != null && remoteInput.containsKey(KEY_TYPE)) {
            printLog("NEWINTENT DATA ", "->  ${Gson().toJson(remoteInput.getCharSequence(AppConstants.DATA))}")
            // showNotification stored these extras as Strings, so getCharSequence returns those
            // Strings and the comparison below compares content.
            val inputString = remoteInput.getCharSequence(KEY_TYPE)
            val orderId = remoteInput.getCharSequence(KEY_ORDER_ID)
            val restaurant_id = remoteInput.getCharSequence(KEY_RESTAURANT_ID)
            val title = remoteInput.getCharSequence(KEY_TITLE)
            val type = remoteInput.getCharSequence(AppConstants.TYPE)
            printLog("processInlineReply : ","  $type")
            val inputText = inputString.toString()
            val repliedNotification = NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.logo)

            if (inputString!! == AppConstants.ORDER_ACCEPTED) {
                repliedNotification
                    .setContentText( getString(R.string.order_accepted).toString())
                // Both ids must be decimal strings. For example, "42" parses to 42L, while a
                // missing id becomes "null" and toLong throws NumberFormatException.
                printLog("ORDER_ACCEPTED :", "  ->  ${restaurant_id.toString().toLong()}  ${orderId.toString().toLong()}")

                viewModel!!.onAcceptOrder(restaurant_id.toString().toLong(),orderId.toString().toLong())
            }else{
                repliedNotification
                    .setContentText( getString(R.string.cancelled).toString())
                printLog("ORDER_CANCELLED :", "  ->  ${restaurant_id.toString().toLong()}  ${orderId.toString().toLong()}")

                viewModel!!.onRejectOrder(restaurant_id.toString().toLong(),orderId.toString().toLong())
            }

            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Posts a short confirmation ("accepted" or "cancelled") under NOTIFICATION_ID. The
            // outcome of the server call arrives separately through onAcceptOrder, onRejectOrder
            // or onFailure.
            notificationManager.notify(NOTIFICATION_ID, repliedNotification.build())
        }
    }

    /**
     * Each item creates a fresh fragment with an empty type and returns true, which marks the item
     * as selected. Any other item id falls through to false, and the selection is not shown.
     */
    private val mOnNavigationItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        if (isClickedQuickly) {
            when (item.itemId) {
                R.id.navigation_home -> {
                    replaceFragment(HomeFragment(), "")

                    return@OnNavigationItemSelectedListener true
                }
                R.id.navigation_history -> {
                    replaceFragment(MyOrderFragment(), "")
                    return@OnNavigationItemSelectedListener true
                }
                R.id.navigation_notification -> {
                    replaceFragment(NotificationFragment(), "")
                    return@OnNavigationItemSelectedListener true
                }
                R.id.navigation_invite_earn -> {
                    replaceFragment(InviteEarnFragment(), "")
                    return@OnNavigationItemSelectedListener true
                }
                R.id.navigation_setting -> {
                    replaceFragment(SettingFragment(), "")
                    return@OnNavigationItemSelectedListener true
                }
            }
        }
        false
    }

    /**
     * Built once from onCreate. Cancelled items are attached to rv_items through the adapter, and
     * the title and buttons are filled in later by orderDetailDialog. dimAmount is 0, so
     * FLAG_DIM_BEHIND has no visible effect.
     */
    fun initDialog() {
        promoDialog = Dialog(homeActivity!!)
        promoDialog!!.setCancelable(false)
        promoDialog!!.setContentView(R.layout.dialog_cancel_itrms_alert)
        if (promoDialog!!.window != null) {
            promoDialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            promoDialog!!.window!!.clearFlags(0)
            val wlp = promoDialog!!.window!!.attributes
            wlp.gravity = Gravity.CENTER
            wlp.flags = wlp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            wlp.dimAmount = 0.0f
            promoDialog!!.window!!.attributes = wlp
        }
        adapter=CancelledItemDetailAdapter(this@HomeActivity)
        promoDialog!!.findViewById<RecyclerView>(R.id.rv_items).adapter = adapter
    }

    /**
     * A new dialog is built on each call and is not stored. Each button dismisses its own dialog
     * first, because the later onAcceptOrder and onRejectOrder callbacks only close promoDialog,
     * not this one.
     */
    fun cancelDialodinitDialog(title:String,message:String,restaurant_id:String,order_id:String) {
        var dialog = Dialog(homeActivity!!)
        dialog!!.setCancelable(false)
        dialog!!.setContentView(R.layout.dialog_cancel_itrms_notification_alert)
        if (dialog!!.window != null) {
            dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog!!.window!!.clearFlags(0)
            val wlp = dialog!!.window!!.attributes
            wlp.gravity = Gravity.CENTER
            wlp.flags = wlp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            wlp.dimAmount = 0.0f
            dialog!!.window!!.attributes = wlp
        }
        dialog!!.findViewById<TextView>(R.id.tv_cancel_item_title_notifications).text = title
        dialog!!.findViewById<TextView>(R.id.tv_cancel_item_message_notifications).text = message

        dialog!!.findViewById<TextView>(R.id.tv_cancel_order_notifications).setOnClickListener( object:View.OnClickListener{
            override fun onClick(view: View?) {
                dialog.dismiss()
                // Parses both ids to Long for the view model. For example, "12" and "305" become
                // 12L and 305L, and a non-numeric id throws NumberFormatException.
                viewModel!!.onRejectOrder(restaurant_id.toString().toLong(),order_id.toString().toLong())
            }
        })

        dialog!!.findViewById<TextView>(R.id.tv_confirm_order_notifications).setOnClickListener( object:View.OnClickListener{
            override fun onClick(view: View?) {
                dialog.dismiss()
                viewModel!!.onAcceptOrder(restaurant_id.toString().toLong(),order_id.toString().toLong())
            }
        })
        dialog!!.show()
    }

    /**
     * Reuses the cancelled-item layout. Only the confirm button stays active, and View.INVISIBLE
     * keeps the hidden button's space in the layout.
     */
    fun cancelDialodinitDialogSimple(title:String,message:String) {
        var dialog = Dialog(homeActivity!!)
        dialog!!.setCancelable(false)
        dialog!!.setContentView(R.layout.dialog_cancel_itrms_notification_alert)
        if (dialog!!.window != null) {
            dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog!!.window!!.clearFlags(0)
            val wlp = dialog!!.window!!.attributes
            wlp.gravity = Gravity.CENTER
            wlp.flags = wlp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            wlp.dimAmount = 0.0f
            dialog!!.window!!.attributes = wlp
        }
        dialog!!.findViewById<TextView>(R.id.tv_cancel_item_title_notifications).text = title
        dialog!!.findViewById<TextView>(R.id.tv_cancel_item_message_notifications).text = message

        dialog!!.findViewById<TextView>(R.id.tv_cancel_order_notifications).visibility =View.INVISIBLE
        dialog!!.findViewById<TextView>(R.id.tv_confirm_order_notifications).setOnClickListener( object:View.OnClickListener{
            override fun onClick(view: View?) {
                dialog.dismiss()

                // The current instance finishes first, so the relaunch below replaces it instead
                // of stacking a second Home screen.
                finish()
                overridePendingTransition(0, 0)
                // getIntent() is the intent that first created this activity, not one delivered to
                // onNewIntent. Its type is dropped so the restarted screen does not show this
                // dialog again. Both transitions are set to 0 so the finish and restart are not
                // animated.
                getIntent().removeExtra(AppConstants.TYPE)
                startActivity(getIntent())
                overridePendingTransition(0, 0)
            }
        })
        dialog!!.show()
    }

    override fun onSuccessToken(message: String) {
        hideProgress()
    }

    /**
     * Removing the handler before adding it keeps a reconnect from registering it twice. The event
     * name is the SOCKET_CURRENT_ORDER constant followed by '-' and the user id.
     */
    override fun onSocketConnected() {
        printLog(APPTAG, "onSocketConnected")
        AppSocketListener.instance!!.off(AppConstants.SOCKET_CURRENT_ORDER + '-' + viewModel!!.userId,onNewMessage)
        AppSocketListener.instance!!.addOnHandler(AppConstants.SOCKET_CURRENT_ORDER + '-' + viewModel!!.userId, onNewMessage)
    }

    override fun onSocketConnectionError() {
        printLog(APPTAG, "onSocketConnectionError")
    }

    override fun onSocketConnectionTimeOut() {
        printLog(APPTAG, "onSocketConnectionTimeOut")
    }

    override fun onSocketDisconnected() {
        printLog(APPTAG, "onSocketDisconnected")
    }

    //for cart data
    inner class CartDataListType : TypeToken<List<CartData>>() {

    }

    //for old cart data
    inner class MyCartListType : TypeToken<List<MyCart>>() {

    }

    /**
     * The TypeToken subclass keeps the generic element type for Gson. Gson builds a List as an
     * ArrayList, which matches the declared return type.
     */
    fun fromString(value: String): ArrayList<CartData> {
        val listType = CartDataListType().getType()
        return Gson().fromJson(value, listType)
    }

    fun fromStringMyCart(value: String): ArrayList<MyCart> {
        val listType = MyCartListType().getType()
        return Gson().fromJson(value, listType)
    }

    /**
     * Throws JSONException when value is not a valid JSON object.
     */
    @Throws(JSONException::class)
    fun getMapFromString(value: String): JSONObject {
        return JSONObject(value)
    }



    override fun onDestroy() {

        // The static reference is cleared before super.onDestroy, unless a newer Home has set it.
        if (homeActivity == this) homeActivity=null
        // Removes the handler with the same event name and handler instance used in
        // onSocketConnected, then unregisters this activity so that socket callbacks stop reaching
        // it.
        AppSocketListener.instance?.off(AppConstants.SOCKET_CURRENT_ORDER + '-' + viewModel?.userId, onNewMessage)
        AppSocketListener.instance?.removeActiveSocketListener(this)
        super.onDestroy()
    }

    /**
     * For example, 3 gives a visible red badge showing 3 on the notification tab, offset by 10
     * horizontally and 15 vertically, while 0 or a negative count hides the badge. Nothing is
     * changed while the activity is finishing.
     */
    fun setNotification(pending_order_count: Int) {
        if (!isFinishing) {
            if (pending_order_count > 0) {
                badge = binding!!.navView.getOrCreateBadge(R.id.navigation_notification)
                badge!!.setVisible(true)
                badge!!.setNumber(pending_order_count)
                badge!!.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.text_color_red
                    )
                )
                badge!!.setHorizontalOffset(10)
                badge!!.setVerticalOffset(15)
            } else {
                badge = binding!!.navView.getOrCreateBadge(R.id.navigation_notification)
                badge!!.setVisible(false)
            }
        }
    }

    override fun onResume() {
        try {
            // Clears the keep-screen-on flag on every resume.
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        isActivityInBackground = false
        super.onResume()
        // NEEDREFRESH is set by the OK button of the GPS dialog. Returning from location settings
        // therefore re-runs checkUserStatus once, and the flag is then reset.
        if (AppConstants.NEEDREFRESH) {
            checkUserStatus()
            AppConstants.NEEDREFRESH = false
        }
    }


    override fun onPause() {
        isActivityInBackground = true
        super.onPause()

    }


    private fun checkUserStatus() {
      // Each call registers the observer on loggedInUser, tied to this activity's lifecycle.
      viewModel!!.loggedInUser.observe(this,CheckUserStatusObserver)
    }

    fun replaceFragment(fragment: Fragment, type: String) {
        // The fragment receives type under DATA. FRAGMENTTAG is updated before the transaction so
        // the back stack entry and the fragment tag share the same name.
        val bundle = Bundle()
        bundle.putString(AppConstants.DATA, type)
        fragment.arguments = bundle
        FRAGMENTTAG = fragment.javaClass.simpleName
        // commitAllowingStateLoss lets this run after onSaveInstanceState without throwing, at the
        // cost of the transaction possibly missing from saved state.
        supportFragmentManager.beginTransaction().addToBackStack(FRAGMENTTAG).replace(R.id.nav_host_fragment, fragment, FRAGMENTTAG).commitAllowingStateLoss()
    }

    fun popBack() {
        try {
            // Pops everything back to and including the latest entry named FRAGMENTTAG.
            supportFragmentManager.popBackStackImmediate(FRAGMENTTAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            printLog("FRAGMENTTAG  :  ", "$FRAGMENTTAG")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * super.onBackPressed is never called, so the back key never pops the fragment back stack.
     * Outside Home it switches to the home tab, and on Home it asks whether to exit.
     */
    override fun onBackPressed() {
        if (FRAGMENTTAG.toString() == HomeFragment::class.java.simpleName) {
            showLogoutDialog(AppConstants.EXIT)
        } else {
            onAddByID(R.id.navigation_home)
        }
    }

    /**
     * type selects the flow. EXIT replaces the message text and confirming calls finishAffinity;
     * any other value keeps the layout's message and confirming calls viewModel.onLogout, whose
     * success returns through onLOgoutSuccess.
     */
    fun showLogoutDialog(type: Int) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_signout)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.clearFlags(0)
            val wlp = dialog.window!!.attributes
            wlp.gravity = Gravity.CENTER
            wlp.flags = wlp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            wlp.dimAmount = 0.2f
            dialog.window!!.attributes = wlp
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        if (type == AppConstants.EXIT) {
            dialog.findViewById<TextView>(R.id.tv_message).text = getString(R.string.want_exit)
        }
        dialog.findViewById<TextView>(R.id.tv_cancel).visibility = View.VISIBLE
        dialog.findViewById<TextView>(R.id.tv_yes)
            .setOnClickListener {
                dialog.dismiss()
                if (type == AppConstants.EXIT) {
                    finishAffinity()
                } else {
                    viewModel!!.onLogout()
                }
            }
        dialog.findViewById<TextView>(R.id.tv_cancel).setOnClickListener(DismissDialogClickListener(dialog))
        // The dialog is shown only if the activity is not finishing and this dialog is not already
        // showing.
        if (!isFinishing) {
            if (!dialog.isShowing) dialog.show()
        }
    }

    override fun onLOgoutSuccess() {
        hideProgress()
        LogOut()
    }

    fun LogOut() {
        // Runs on AsyncTask's background executor so the database and preference deletes stay off
        // the main thread. User, address, preferences and cart data are cleared before
        // LoginActivity starts and the task's activities finish.
        AsyncTask.execute {
            val intent = Intent(this@HomeActivity, LoginActivity::class.java)
            viewModel!!.deleteUser()
            viewModel!!.deleteAdress()
            viewModel!!.preference.clearPreferences()
            viewModel!!.deleteCartListData()
            startActivity(intent)
            finishAffinity()
        }
    }

    fun openLOcationPermissionDialog() {
        // Asks for both fine and coarse location. Once granted, the GPS prompt appears only if the
        // GPS provider is off and getLocationMode returns 0.
        askPermission(*arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {

            //all permissions already granted or just granted
            val locationMode = getLocationMode(this@HomeActivity)
            printLog("LOCATION MODE : ", " = " + locationMode)
            if (!locationManage!!.isProviderEnabled(LocationManager.GPS_PROVIDER) && locationMode == 0) {
                buildAlertMessageNoGps()
            }
        }.onDeclined { e ->
            if (e.hasDenied()) {

                //the list of denied permissions
                for (permission in e.denied) {
                }

                // For permissions denied without "never ask again", a dialog offers to ask again.
                AlertDialog.Builder(this@HomeActivity)
                    .setMessage(getString(R.string.please_accept_our_permission))
                    .setPositiveButton(android.R.string.yes) { dialog, which -> e.askAgain() } //ask again
                    .setNegativeButton(android.R.string.no) { dialog, which -> } //do nothing
                    .show()
            }

            // For permissions denied with "never ask again", the app settings screen is opened.
            if (e.hasForeverDenied()) {
                //the list of forever denied permissions, user has check 'never ask again'
                for (permission in e.foreverDenied) {
                }
                // you need to open setting manually if you really need it
                e.goToSettings()
            }
        }
    }

    /**
     * OK sets NEEDREFRESH before opening location settings, so onResume re-checks the user status
     * on return. The dialog cannot be cancelled, so the user must choose a button.
     */
    private fun buildAlertMessageNoGps() {
        val builder = AlertDialog.Builder(this@HomeActivity)
        builder.setMessage(getString(R.string.gps_is_off))
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok,DialogInterface.OnClickListener{ dialogInterface, i ->
                AppConstants.NEEDREFRESH=true
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            })
            .setNegativeButton(android.R.string.no,NoGpsCancelListener)
        val alert = builder.create()
        alert.setCancelable(false)
        alert.show()
    }

    override fun onStarted() {
        showProgress(true, Gravity.CENTER)
    }


    /**
     * Accept and reject results follow the same path: the progress indicator is hidden, the
     * message is shown as a toast, and promoDialog is closed if it is showing.
     */
    override fun onAcceptOrder(message: String) {
        hideProgress()
        showToastMessage(message)
        dismiss()
    }

    override fun onRejectOrder(message: String) {
        hideProgress()
        showToastMessage(message)
        dismiss()

    }


    override fun onFailure(message: String) {
        hideProgress()
        showToastMessage(message)
    }

    /**
     * Skipped while paused. Otherwise the dialog is closed, refilled with the new items and title,
     * and reshown. setOnClickListener replaces the old listeners, so the buttons always act on the
     * latest ids. The dialog stays open after a click until onAcceptOrder or onRejectOrder closes
     * it.
     */
    fun orderDetailDialog(title: String,orderLIst:ArrayList<MyCart>,orderID:Long,restaurant_id: Long) {
        if (isActivityInBackground) {
            return
        }

        if (promoDialog != null) {
            promoDialog!!.dismiss()
        }
        // adapter and promoDialog are both created in initDialog, so a non-null adapter means
        // promoDialog exists as well.
        if(adapter!=null) {
            adapter!!.setAppList(orderLIst)
            promoDialog!!.findViewById<TextView>(R.id.tv_cancel_item_message).text = title

            promoDialog!!.findViewById<TextView>(R.id.tv_cancel_order).setOnClickListener(View.OnClickListener {
                viewModel!!.onRejectOrder(restaurant_id,orderID)
            })

            promoDialog!!.findViewById<TextView>(R.id.tv_confirm_order).setOnClickListener(View.OnClickListener {
                viewModel!!.onAcceptOrder(restaurant_id,orderID)
            })

            if (promoDialog != null) {
                if (!promoDialog!!.isShowing && !isFinishing) {
                    try {
                        promoDialog!!.show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Closes promoDialog only when it is showing and the activity is not finishing.
     */
    fun dismiss() {
        if (promoDialog != null) {
            if (promoDialog!!.isShowing && !isFinishing) {
                promoDialog!!.dismiss()
            }
        }
    }

    fun turnGPSOn() {
        val provider = Settings.Secure.getString(contentResolver, Settings.Secure.LOCATION_PROVIDERS_ALLOWED)

        if (!provider.contains("gps")) {
            val poke = Intent()
            poke.setClassName(
                "com.android.settings",
                "com.android.settings.widget.SettingsAppWidgetProvider"
            )
            poke.addCategory(Intent.CATEGORY_ALTERNATIVE)
            poke.data = Uri.parse("3")
            sendBroadcast(poke)
        }
    }

    fun showNotification(data: Map<String, String>) {

        // Channels exist only from Android O. Creating the same channel and group again leaves the
        // existing ones in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                NotificationChannel(CHANNELID, CHANNELID, NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.enableLights(true)
            notificationManager!!.createNotificationChannel(notificationChannel)
            val groups: ArrayList<NotificationChannelGroup> = ArrayList<NotificationChannelGroup>()
            groups.add(NotificationChannelGroup(CHANNELID, CHANNELID))
            notificationManager!!.createNotificationChannelGroups(groups)
        }

        // The data map must hold notificationId, the order and restaurant id keys, title and
        // message. Any missing key throws through !!, and notificationId must parse as an Int.
        val notificationId = data.get("notificationId")!!.toInt()

        // The two intents differ only in key_type: ORDER_ACCEPTED here and ORDER_CANCELLED below.
        // processInlineReply treats any value other than ORDER_ACCEPTED as a rejection. SINGLE_TOP
        // with CLEAR_TOP sends them to an existing Home instance through onNewIntent.
        val intent = Intent(this@HomeActivity, HomeActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("notificationId", notificationId.toString())
        intent.putExtra(KEY_TYPE, AppConstants.ORDER_ACCEPTED)
        intent.putExtra(KEY_ORDER_ID, data[KEY_ORDER_ID]!!)
        intent.putExtra(KEY_RESTAURANT_ID, data[KEY_RESTAURANT_ID]!!)
        intent.putExtra("title", data["title"]!!)
        intent.putExtra("message", data["message"]!!)

        val intentReject = Intent(this@HomeActivity, HomeActivity::class.java)
        intentReject.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intentReject.putExtra("notificationId", notificationId.toString())
        intentReject.putExtra(KEY_TYPE, AppConstants.ORDER_CANCELLED)
        intentReject.putExtra(KEY_ORDER_ID, data[KEY_ORDER_ID]!!)
        intentReject.putExtra(KEY_RESTAURANT_ID, data[KEY_RESTAURANT_ID]!!)
        intentReject.putExtra("title", data["title"]!!)
        intentReject.putExtra("message", data["message"]!!)

        // The request codes keep the two PendingIntents distinct. For example, notificationId 7
        // gives 14 for accept and 15 for reject. Without separate codes, intents that differ only
        // in extras would share one PendingIntent, and FLAG_UPDATE_CURRENT would overwrite it.
        val pendingIntent = PendingIntent.getActivity(
            this@HomeActivity,
            notificationId * 2,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val action = NotificationCompat.Action.Builder(
            android.R.drawable.sym_action_chat,
            "Accept Order",
            pendingIntent
        ).setAllowGeneratedReplies(true)

            .build()

        val pendingIntentReject = PendingIntent.getActivity(
            this@HomeActivity,
            notificationId * 2 + 1,
            intentReject,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val actionReject =
            NotificationCompat.Action.Builder(
                android.R.drawable.ic_menu_close_clear_cancel,
                "Reject  Order",
                pendingIntentReject
            ).setAllowGeneratedReplies(true)
                .build()

        PendingIntent.getActivity(this@HomeActivity, notificationId, intent, PendingIntent.FLAG_IMMUTABLE)

        // Sound, priority and lights set on the builder apply below Android O. From O on, the
        // channel's own settings are used.
        val defaultSoundUri = Uri.parse("android.resource://$packageName/${R.raw.new_order}")
        val notification = NotificationCompat.Builder(this@HomeActivity, CHANNELID)
            .setContentTitle(data.get("title"))
            .setContentText(data.get("message"))
            .setPriority(Notification.PRIORITY_HIGH)
            .setDefaults(Notification.DEFAULT_ALL)
            .setAutoCancel(true)
            .setLights(Color.BLUE, 500, 500)
            .setVibrate(longArrayOf(500, 500, 500, 500, 500, 500, 500, 500, 500))
            .setSound(defaultSoundUri)
            .setSmallIcon(R.drawable.ic_notification_icon)
            .addAction(actionReject)
            .addAction(action)

        // Posted under notificationId. The action intents carry the same id as a string, which
        // clearExistingNotifications parses when such an intent launches the activity.
        notificationManager!!.notify(notificationId, notification.build())
    }

    private fun getActualIntent(
        data: Map<String, String>,
        notificatioId: Int,
        orderAccepted: String
    ): Intent {
        val intent =
            Intent(this@HomeActivity, HomeActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("notificationId", notificatioId.toString())
        intent.putExtra(KEY_TYPE, orderAccepted)
        intent.putExtra(KEY_ORDER_ID, data.get(KEY_ORDER_ID)!!)
        intent.putExtra(KEY_RESTAURANT_ID, data.get(KEY_RESTAURANT_ID)!!)
        intent.putExtra("title", data.get("title")!!)
        intent.putExtra("message", data.get("message")!!)
        return intent
    }



    /**
     * Forwards results only when the current tab is FavouriteFoodFragment or HomeFragment, through
     * their static instance fields. Results for any other tab are dropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (FRAGMENTTAG==FavouriteFoodFragment::class.java.simpleName) {
            if (FavouriteFoodFragment.favouriteFoodFragment!=null){
               FavouriteFoodFragment.favouriteFoodFragment!!.onActivityResult(requestCode, resultCode, data)
            }
        }else if (FRAGMENTTAG==HomeFragment::class.java.simpleName){
            if(HomeFragment.homeFragment!=null){
                HomeFragment.homeFragment!!.onActivityResult(requestCode,resultCode,data)
            }
        }
    }


    fun showOrderCancelledDialog(valueString: String) {
        // The dialog is created on first use and reused afterwards. Any open one is dismissed
        // before its content is replaced.
        if (dialog == null) {
            dialog = Dialog(this@HomeActivity)
        } else {
            dialog!!.dismiss()
        }

        try {
            // requestWindowFeature throws once content has been set, which is always the case
            // after the first use, so the exception is swallowed.
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        } catch (e: Exception) {
        }

        dialog!!.setContentView(R.layout.dialog_cancel_order)

        if (dialog!!.window != null) {
            dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog!!.window!!.clearFlags(0)
            val wlp = dialog!!.window!!.attributes
            wlp.gravity = Gravity.CENTER
            wlp.flags = wlp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            wlp.dimAmount = 0.2f
            dialog!!.window!!.attributes = wlp
        }
        dialog!!.findViewById<TextView>(R.id.tv_message).text = valueString
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)

        // Okay only dismisses the dialog; nothing else happens.
        dialog!!.findViewById<TextView>(R.id.tvOkayOrderCancel).setOnClickListener {
            dialog!!.dismiss()
        }

        if (!isFinishing && dialog != null) {
            if (!dialog!!.isShowing)
                dialog!!.show()
        }
    }

}
