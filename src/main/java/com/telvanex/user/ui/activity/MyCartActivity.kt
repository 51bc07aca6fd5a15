/*
 * Shows the user's cart grouped by restaurant, with a price summary, promo code handling, topping
 * editing and checkout. onCreate wires the view model and observes the stored address and cart
 * list, then asks for cart data. The view model answers through the MyCartListener callbacks
 * (onSuccess, ongetCartData, addPromoCodeSucess, onPromoCodeRemoved), which overwrite the shared
 * fields mCartList, mDeleveryList, cartSummary, taxPercentage and the promo fields. viewCartList
 * regroups mCartList into mRestaurantList, and setAllCartData renders the totals, using the server
 * summary when present and setActualAmount otherwise. Socket cart messages, and returning with
 * needToRefresh set, trigger a refetch; checkout goes through PickAddressActivity and
 * onActivityResult.
 */
package com.telvanex.user.ui.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telvanex.restaurant.data.network.responses.address.CheckOutResponse
import com.telvanex.restaurant.ui.adapters.CartListAdapter
import com.telvanex.user.R
import com.telvanex.user.data.db.entities.CartData
import com.telvanex.user.data.db.entities.User
import com.telvanex.user.data.network.requests.AddQuantitiy
import com.telvanex.user.data.network.requests.AddToCart
import com.telvanex.user.data.network.requests.CheckoutRequest
import com.telvanex.user.data.network.requests.SingleSelection
import com.telvanex.user.data.network.responses.addToppings.AddOnOptions
import com.telvanex.user.data.network.responses.addToppings.AddOnToppings
import com.telvanex.user.data.network.responses.addtocart.AddToCartData
import com.telvanex.user.data.network.responses.addtocart.DelieveryData
import com.telvanex.user.data.network.responses.addtocart.RestaurantWiseList
import com.telvanex.user.data.network.responses.dashboard.Restaurants
import com.telvanex.user.data.network.responses.promo.PromoCodeData
import com.telvanex.user.data.network.responses.viewcart.CartSummaryX
import com.telvanex.user.data.network.responses.viewcart.Data
import com.telvanex.user.data.network.responses.viewcart.ViewCartData
import com.telvanex.user.data.socket.AppSocketListener
import com.telvanex.user.data.socket.SocketListener
import com.telvanex.user.databinding.ActivityMyCartBinding
import com.telvanex.user.ui.adapter.CartItemToppingsAdapter
import com.telvanex.user.ui.factory.MainViewModelFactory
import com.telvanex.user.ui.listener.MyCartListener
import com.telvanex.user.ui.viewmodel.MyCartViewModel
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.avoidClickOnFirstOnlySpecialItem
import com.telvanex.user.util.calculatePercentage
import com.telvanex.user.util.getGlideProgress
import com.telvanex.user.util.getTwoDecimalString
import com.telvanex.user.util.printLog
import com.telvanex.user.util.removeArrayDuplicates
import com.telvanex.user.util.showAlertSpecificOrder
import com.telvanex.user.util.showAppErrorMessage
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import io.socket.emitter.Emitter
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class MyCartActivity : BaseActivity(), MyCartListener, KodeinAware,
      SocketListener {


    /**
     * Log tag for the socket lifecycle callbacks.
     */
    private val APPTAG = MyCartActivity::class.java.simpleName
    override val kodein by kodein()
    private val factory: MainViewModelFactory by instance()
    private var binding: ActivityMyCartBinding? = null
    /**
     * Assigned in onCreate; every later `!!` access assumes onCreate has already run.
     */
    var viewModel: MyCartViewModel? = null
    /**
     * Created by setCartAdapter in onCreate; viewCartList reads its current list to carry
     * expansion state over.
     */
    private lateinit var mMyCartAdapter: CartListAdapter
    /**
     * Flat list of cart rows from the latest server response; it is the input to viewCartList and
     * to the special-item checks before checkout.
     */
    var mCartList: ArrayList<CartData> = ArrayList()

    /**
     * Updated by the address observer together with strAddress.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    /**
     * Set before leaving for PickAddressActivity; onResume refetches the cart while it is true,
     * and nothing shown here sets it back to false.
     */
    var needToRefresh = false

    /**
     * Server-computed totals. When non-null, setAllCartData shows these figures; when null, it
     * falls back to the local calculation in setActualAmount.
     */
    var cartSummary: CartSummaryX? = null

    /**
     * Percentage from the latest response's tax_percent, applied by setActualAmount to the taxable
     * item total.
     */
    private var taxPercentage = 0.0
    /**
     * Running values rebuilt on each setActualAmount call; subtotal is also compared against the
     * coupon discount.
     */
    private var subtotal = 0.0
    private var vatCharge = 0.0
    private var delievery_fees = 0.0
    private var coupaon_discount = 0.0
    /**
     * Chooses between the promo and non-promo paths in viewCartList and stops dish discounts from
     * shrinking the add-up amount in setActualAmount.
     */
    private var isPromoCodeApplied = false
    /**
     * Holds the raw cart list from the latest response.
     */
    private var fixedArrayList: ArrayList<CartData>? = kotlin.collections.ArrayList()
    /**
     * One-shot guard so setActualAmount asks the server to drop an oversized coupon only once;
     * removePromoCode re-arms it three seconds later.
     */
    private var needtoRemoveCoupan = true

    /**
     * Topping dialog built once by setUpDialog and reused for every cart row.
     */
    private var mToppingDialog: Dialog? = null
    private var mToppingsAdapter: CartItemToppingsAdapter? = null
    /**
     * Topping ids to send for the edited row. It may hold duplicates, which removeArrayDuplicates
     * strips before the update request.
     */
    private var selectedTopings = kotlin.collections.ArrayList<Long>()
    private var mAddOnOptionList = ArrayList<AddOnOptions>()
    /**
     * Cart row whose toppings are being edited; set in onOpenAddOptions and read by the dialog's
     * add button.
     */
    private var SELECTED_CART_ID: Long = 0
    /**
     * Built when Next is tapped and kept until PickAddressActivity returns with request code 101,
     * then sent to checkOut.
     */
    private var mCheckOutRequest = CheckoutRequest()
    /**
     * Single-choice picks, with at most one entry per addOnId (see onAddSingle); merged into
     * selectedTopings when the dialog is confirmed.
     */
    private var mSingleList = kotlin.collections.ArrayList<SingleSelection>()
    /**
     * Cart rows grouped per restaurant, rebuilt by viewCartList; feeds the adapter, the totals and
     * the closed-store check.
     */
    private var mRestaurantList = kotlin.collections.ArrayList<RestaurantWiseList>()
    private var strAddress = ""

    // My Cart
    private var PROMO_COUPON_TYPE: String = AppConstants.SINGLE
    /**
     * Copied from the applied coupon's promotion_type; matching AMOUNT or PERCENT
     * (case-insensitively) decides between a fixed and a percentage coupon discount.
     */
    private var PROMO_COUPON_DISCOUNT_TYPE: String = AppConstants.PERCENT
    /**
     * Coupon value: a money amount for AMOUNT coupons, a percentage for PERCENT coupons.
     */
    private var PROMO_DISCOUNT_AMOUNT = 0.0
    private var COUPAN_SPECIFIC: String = ""
    /**
     * Generated code of the applied coupon, passed back to removePromoCode.
     */
    private var PROMO_CODE = ""

    /**
     * Restaurant ids a SINGLE-type coupon is limited to; empty for other types, and
     * calculatePromoCode then only counts items under TYPE_ALL.
     */
    private var PROMOCODE_RESTAURANTS = kotlin.collections.ArrayList<Long>()
    /**
     * Per-restaurant delivery data (charge, charge tax, distance), matched to restaurants by
     * restaurant_id._id.
     */
    private var mDeleveryList = ArrayList<DelieveryData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_cart)
        // The factory comes from Kodein, so the view model is built with its injected
        // dependencies.
        viewModel = ViewModelProviders.of(this, factory).get(MyCartViewModel::class.java)
        // The view model reports progress, results and errors back through the MyCartListener
        // overrides of this activity.
        viewModel!!.authListener = this
        binding!!.viewmodel = viewModel

        // The cart adapter must exist before any data arrives, because viewCartList reads
        // mMyCartAdapter.list.
        setCartAdapter()
        // Created before setUpDialog, which binds this adapter to the dialog's RecyclerView.
        mToppingsAdapter = CartItemToppingsAdapter(this, this)
        setUpDialog()
        // Initial fetch; the response comes back through the listener callbacks.
        viewModel!!.getCartData()
        binding!!.ivBack.setOnClickListener {
            onBackPressed()
        }
        // The empty-cart button restarts at HomeActivity, with CLEAR_TASK plus NEW_TASK clearing
        // the back stack.
        binding!!.llEmpty.rootView.findViewById<TextView>(R.id.tv_add_item).setOnClickListener {
            val intent = Intent(this@MyCartActivity, HomeActivity::class.java)
            intent.flags =
                  Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }

        binding!!.ivRemovePromocode.setOnClickListener {
            // Sends the currently applied code; on success onPromoCodeRemoved resets the local
            // promo state.
            viewModel!!.removePromoCode(PROMO_CODE)
        }

        viewModel!!.getUserAddress().observe(
            this, { item ->
                printLog("DBADDRESS : ", "  ->  " + Gson().toJson(item))
                // A null entry, or an entry with a null or empty address, shows the add-address
                // prompt instead of the address text.
                if (item != null) {
                    if (item.address != null && item.address!!.isNotEmpty()) {
                        latitude = item.latitude
                        longitude = item.longitude
                        strAddress = item.address!!
                        binding!!.tvAddAddress.visibility = View.GONE
                        binding!!.tvUserAddress.visibility = View.VISIBLE
                    } else {
                        strAddress = ""
                        binding!!.tvAddAddress.visibility = View.VISIBLE
                        binding!!.tvUserAddress.visibility = View.GONE
                    }
                } else {
                    strAddress = ""
                    binding!!.tvAddAddress.visibility = View.VISIBLE
                    binding!!.tvUserAddress.visibility = View.GONE
                }
                // Runs in every branch, so a cleared address also clears the text shown.
                binding!!.tvUserAddress.text = strAddress
            }
        )


        // The cart list LiveData is handled by CartObserver, which is given this activity.
        viewModel!!.getCartListData().observe(this, CartObserver(this))


        // Both entry points open the picker with request code 102. onActivityResult acts only on
        // 101, so for these the refresh comes from needToRefresh in onResume.
        binding!!.tvAddAddress.setOnClickListener {
            needToRefresh = true
            val intent = Intent(this@MyCartActivity, PickAddressActivity::class.java)
            startActivityForResult(intent, 102)
        }

        binding!!.ivNextDeliveryDetail.setOnClickListener {
            needToRefresh = true
            val intent = Intent(this@MyCartActivity, PickAddressActivity::class.java)
            startActivityForResult(intent, 102)
        }

        binding!!.ivNextUser.setOnClickListener {
        }


        binding!!.tvNext.setOnClickListener {

            // Checkout is blocked while the cart breaks the special-item rule, and the
            // specific-order alert is shown instead.
            if (avoidClickOnFirstOnlySpecialItem(mCartList)) {
                showAlertSpecificOrder(mCartList, this)
                return@setOnClickListener
            }


            // Type of payments
            val paymentMethod = if (binding!!.rbWallet.isChecked) {
                AppConstants.WALLET
            } else {
                AppConstants.COD
            }

            val checkoutRequest = CheckoutRequest()
            checkoutRequest.payment_method = paymentMethod
            // Read through the view model; onSuccess stores the Firebase token under DEVICE_TOKEN.
            checkoutRequest.device_token = getDeviceToken()

            // Check for Restaurants distance
            for (i in mRestaurantList.indices) {
                if (mRestaurantList[i].retaurant.distance!!.isNotEmpty() && mRestaurantList[i].retaurant.distance!!.toDouble() >= 5) {
                    break
                }
            }

            // The first restaurant whose store_status equals "closed" (ignoring case) stops the
            // checkout and its name goes into the error message.
            var isRestaurantClosed = false
            var restaurantname = ""
            for (i in mRestaurantList.indices) {
                if (mRestaurantList[i].retaurant.store_status!!.toLowerCase() == "closed") {
                    restaurantname = mRestaurantList[i].retaurant.restaurant_name!!
                    isRestaurantClosed = true
                    break
                }
            }

            // The request is not sent yet. It is kept in mCheckOutRequest and sent from
            // onActivityResult once the picker returns RESULT_OK with code 101.
            if (!isRestaurantClosed) {
                val intent = Intent(this@MyCartActivity, PickAddressActivity::class.java)
                startActivityForResult(intent, 101)
                mCheckOutRequest = checkoutRequest
                needToRefresh = true

            } else {
                val strToast =""+restaurantname+" "+this.getString(R.string.is_closed)
                onFailure( strToast )
            }
        }

        binding!!.tvHaveCouponCode.setOnClickListener {
            setUpPromoDialog()
        }
        // Registers as the active listener and restarts the socket, so onSocketConnected
        // subscribes this user's cart channel.
        AppSocketListener.instance!!.setActiveSocketListener(this)
        AppSocketListener.instance!!.restartSocket()

        // Hidden unconditionally, so the payment choice above resolves to COD unless rbWallet is
        // checked in some other way.
        binding!!.rbWallet.visibility = View.GONE
    }

    /**
     * Used to fill the checkout request when Next is tapped.
     */
    private fun getDeviceToken(): String {
        return viewModel!!.getDeviceToken()
    }

    /**
     * Resets every piece of local promo state and rebuilds the grouped list from the summary's
     * myCart. The summary must be non-null, because `cart!!` throws otherwise.
     */
    private fun removePromoCode(cart: CartSummaryX?) {
        isPromoCodeApplied = false
        coupaon_discount = 0.0
        PROMO_CODE = ""
        // With the type set to empty, neither the AMOUNT nor the PERCENT branch in setActualAmount
        // matches, so the coupon discount stays 0 even though PROMO_DISCOUNT_AMOUNT keeps its old
        // value.
        PROMO_COUPON_DISCOUNT_TYPE = ""
        binding!!.tvHaveCouponCode.visibility = View.VISIBLE
        binding!!.llPromoDiscount.visibility = View.GONE
        mRestaurantList = ArrayList()
        mRestaurantList.clear()
        mCartList.clear()
        // The cart is replaced by the server's post-removal rows before viewCartList regroups and
        // re-renders them.
        mCartList.addAll(cart!!.myCart)
        viewCartList(mCartList)

        if (!isFinishing) {
            // Re-arms the one-shot coupon-removal guard after three seconds; this is skipped when
            // the activity is already finishing.
            Handler().postDelayed({ needtoRemoveCoupan = true }, 3000)
        }
    }

    /**
     * Subscribes to the per-user channel, named SOCKET_CART_DATA plus "-" plus the user id.
     */
    override fun onSocketConnected() {
        printLog(APPTAG, "onSocketConnected")
        // Unsubscribing first keeps reconnects from attaching onNewMessage twice.
        AppSocketListener.instance!!.off(AppConstants.SOCKET_CART_DATA + "-" + viewModel!!.getUserId(), onNewMessage)
        AppSocketListener.instance!!.addOnHandler(AppConstants.SOCKET_CART_DATA + "-" + viewModel!!.getUserId(), onNewMessage)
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

    override fun onDestroy() {
        // Drops the channel handler and the active-listener registration so socket events no
        // longer reach a destroyed activity.
        AppSocketListener.instance!!.off(AppConstants.SOCKET_CART_DATA + "-" + viewModel!!.getUserId(), onNewMessage)
        AppSocketListener.instance!!.removeActiveSocketListener(this)
        super.onDestroy()
    }

    override fun onResume() {
        // The refetch is delayed two seconds after returning and runs on every resume while
        // needToRefresh is true.
        if (needToRefresh) {
            Handler().postDelayed(
                {
                    showProgress(false, 17)
                    viewModel!!.getCartData()
                }, 2000
            )
        }
        super.onResume()
    }


    /**
     * Any message on the cart channel triggers a full refetch. The payload is only logged.
     */
    private val onNewMessage = Emitter.Listener { args ->
        val data = args[0].toString()
        printLog("ChatSockets :", "" + data)
        if (data != null) {
            // Posted to the main looper because socket callbacks can arrive off the main thread
            // and the posted code shows progress on the screen.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    showProgress(false, 17)
                    viewModel!!.getCartData()
                }, 200
            )
        }
    }


    /**
     * Not cancelable, so only the cancel button, the close icon and the add button dismiss it.
     */
    private fun setUpDialog() {
        mToppingDialog = Dialog(this)
        mToppingDialog!!.setCancelable(false)
        mToppingDialog!!.setContentView(R.layout.dialog_toopings_alert)
        if (mToppingDialog!!.window != null) {
            mToppingDialog!!.window!!.setBackgroundDrawableResource(
                android.R.color.transparent
            )
        }

        (mToppingDialog!!.findViewById(R.id.rv_toppings) as RecyclerView).adapter =
              mToppingsAdapter

        (mToppingDialog!!.findViewById(R.id.button_cancel) as TextView).setOnClickListener {
            mToppingDialog!!.dismiss()
        }

        (mToppingDialog!!.findViewById(R.id.iv_close_bottom_sheet) as ImageView).setOnClickListener {
            mToppingDialog!!.dismiss()
        }
        (mToppingDialog!!.findViewById(R.id.button_add) as TextView).setOnClickListener {
            mToppingDialog!!.dismiss()
            if (mSingleList.isNotEmpty()) {

                for (item in mSingleList.indices) {
                    selectedTopings.add(mSingleList[item].toppingId)
                }
            }
            val addToCart = AddToCart()
            addToCart.cart_id = SELECTED_CART_ID
            addToCart.toppings = removeArrayDuplicates(selectedTopings)
            viewModel!!.addOrUpdateCart(AppConstants.UPDATE, addToCart)
        }
    }

    /**
     * A new dialog is built on every tap. A blank code (after trimming) keeps the dialog open and
     * shows an error, and only a non-blank code is sent to the server.
     */
    private fun setUpPromoDialog() {
        val mPromoDialog = Dialog(this)
        mPromoDialog.setCancelable(false)
        mPromoDialog.setContentView(R.layout.dialog_promoo_alert)
        if (mPromoDialog.window != null) {
            mPromoDialog.window!!.setBackgroundDrawableResource(
                android.R.color.transparent
            )
        }
        (mPromoDialog.findViewById(R.id.iv_close) as ImageView).setOnClickListener {
            mPromoDialog.dismiss()
        }
        (mPromoDialog.findViewById(R.id.tv_add) as TextView).setOnClickListener {
            val promoCode = (mPromoDialog.findViewById(R.id.et_promo_code) as EditText).text.toString().trim()
            if (promoCode.isNotEmpty()) {
                mPromoDialog.dismiss()
                hitApiForPromo(promoCode)
            } else {
                val strToast = this@MyCartActivity.getString(R.string.please_enter_promo_code)
                onFailure(strToast)
            }
        }

        if (!mPromoDialog.isShowing) {
            mPromoDialog.show()
        }
    }

    /**
     * Confirms the delivery address before checkout. Yes sends checkOut with the given request, No
     * opens the picker with code 101, and change-location or close only dismisses the dialog.
     */
    private fun addressDialog(address: String, checkOutRequest: CheckoutRequest) {
        val mPromoDialog = Dialog(this)
        mPromoDialog.setCancelable(false)
        mPromoDialog.setContentView(R.layout.dialog_location_confirmation_alert)
        if (mPromoDialog.window != null) {
            mPromoDialog.window!!.setBackgroundDrawableResource(
                android.R.color.transparent
            )

            mPromoDialog.window!!.clearFlags(0)
            val attributes = mPromoDialog.window!!.attributes
            attributes.gravity = Gravity.CENTER
            // The dim flag is set with dimAmount 0, so the window behind is not darkened.
            attributes.flags = attributes.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            attributes.dimAmount = 0.0f
            mPromoDialog.window!!.attributes = attributes
        }
        (mPromoDialog.findViewById(R.id.iv_close_location) as ImageView).setOnClickListener {
            mPromoDialog.dismiss()
        }

        (mPromoDialog.findViewById(R.id.tv_no) as TextView).setOnClickListener {
            mPromoDialog.dismiss()
            needToRefresh = true
            val intent = Intent(this@MyCartActivity, PickAddressActivity::class.java)
            startActivityForResult(intent, 101)
        }

        (mPromoDialog.findViewById(R.id.tv_location_address) as TextView).text = "" + address
        (mPromoDialog.findViewById(R.id.tv_yes_address) as TextView).setOnClickListener {
            mPromoDialog.dismiss()
            viewModel!!.checkOut(checkOutRequest)
        }

        (mPromoDialog.findViewById(R.id.tv_change_location) as TextView).setOnClickListener {
            mPromoDialog.dismiss()
        }

        if (!mPromoDialog.isShowing) {
            mPromoDialog.show()
        }
    }

    /**
     * Only RESULT_OK with request code 101 is handled: a non-empty address extra is stored and the
     * saved checkout request is sent. A null data intent throws at `data!!`.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 101) {
                val address = data!!.getStringExtra("address")
                if (address != "") {
                    strAddress = data.getStringExtra("address").toString()
                    viewModel!!.checkOut(mCheckOutRequest)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The outcome arrives through addPromoCodeSucess or onFailure.
     */
    private fun hitApiForPromo(promo: String) {
        viewModel!!.applyPromoCode(promo)
    }

    /**
     * The summary is stored before removePromoCode, so setAllCartData renders the post-removal
     * server totals.
     */
    override fun onPromoCodeRemoved(cartData: Data) {
        hideProgress()
        cartSummary = cartData.cartData.cartSummary
        removePromoCode(cartData.cartData.cartSummary)
    }

    /**
     * Ignores the flag and always leaves the screen.
     */
    override fun goBackNoCartActive(b: Boolean) {
        onBackPressed()
        finish()
    }

    /**
     * Rebuilds the selection state for one cart row from its saved toppings before showing the
     * dialog. If the dish has options, the row's toppings list must be non-null. Example: options
     * A{1,2} and B{3} with saved toppings 2 and 3 give selectedTopings [2,3], flags set on 2 and
     * 3, and mSingleList [A→2, B→3].
     */
    override fun onOpenAddOptions(cartData: CartData) {
        SELECTED_CART_ID = cartData._id!!
        val mToppings = cartData.dish_id!!.options
        val myTopings = cartData.toppings
        // Fresh lists, so picks from a previously edited row do not leak into this one.
        mSingleList = ArrayList()
        mSingleList.clear()
        selectedTopings = ArrayList()
        selectedTopings.clear()
        //getSavedToppings
        if (mToppings != null) {
            // For each option and each saved topping, the id is added once per option in which it
            // is found.
            for (mAddOnOptions in mToppings) {
                val mTopings = mAddOnOptions.toppings
                for (myTops in myTopings!!) {
                    val myTops_ID = myTops._id
                    for (alltopings in mTopings) {
                        val toppingsId = alltopings._id
                        if (myTops_ID == toppingsId) {
                            selectedTopings.add(toppingsId!!)
                            break
                        }
                    }
                }
            }
        }
        // Clears every isSelected flag before marking the saved ones. This only happens when at
        // least one saved topping matched, and repeating the clear per id has the same effect as
        // doing it once.
        if (selectedTopings.isNotEmpty()) {

            for (item in selectedTopings) {
                val itemTopingsId = item.toLong()
                for (i in mToppings!!.indices) {
                    val mTopings = mToppings[i].toppings
                    for (j in mTopings.indices) {
                        mToppings[i].toppings[j].isSelected = false
                    }
                }
            }
        }




        if (selectedTopings.isNotEmpty()) {

            for (item in selectedTopings) {
                val itemTopingsId = item.toLong()
                for (i in mToppings!!.indices) {
                    val mTopings = mToppings[i].toppings
                    for (j in mTopings.indices) {
                        if (itemTopingsId == mToppings[i].toppings[j]._id) {
                            mToppings[i].toppings[j].isSelected = true
                            // Registering each match through onAddSingle keeps one pick per
                            // add-on, so the last matching topping of an add-on wins.
                            onAddSingle(mToppings[i]._id!!, mToppings[i].toppings[j]._id!!)
                        }
                    }
                }
            }
        }


        printLog("Selected Data : ", Gson().toJson(selectedTopings) + "\n" + Gson().toJson(mToppings))

        // The adapter gets the same option objects whose isSelected flags were just changed.
        mToppingsAdapter!!.setAppList(mToppings)
        if (mToppingDialog != null) {
            if (!mToppingDialog!!.isShowing) {
                mToppingDialog!!.show()
            }
        }
    }

    /**
     * Only the cart id is sent; type tells the server which direction to change the quantity.
     */
    override fun onIncreaseOrDecrease(type: String, cartData: CartData) {
        val addQuantitiy = AddQuantitiy()
        addQuantitiy.cart_id = cartData._id!!
        viewModel!!.inCreaseOrDecreaseCart(type, addQuantitiy)
    }

    private fun setCartAdapter() {
        mMyCartAdapter = CartListAdapter(this, this)
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        binding!!.rvMyCart.layoutManager = manager
        binding!!.rvMyCart.adapter = mMyCartAdapter
    }

    /**
     * The id is stored as a string preference under RESTAURANT_ID before SingleRestaurantActivity
     * opens.
     */
    override fun saveRestaurantId(restaurant_id: Long) {
        viewModel!!.getPreference().saveStringValue(
            AppConstants.RESTAURANT_ID, "" + restaurant_id
        )
        startActivity(Intent(this, SingleRestaurantActivity::class.java))
    }


    /**
     * Shows the grouped list or the empty view, then fills the summary. Server totals take
     * precedence, and the local calculation runs only when there is no summary and both the
     * grouped and flat lists are non-empty.
     */
    private fun setAllCartData() {
        if (mRestaurantList.isNotEmpty()) {
            if (cartSummary == null) {
                mMyCartAdapter.setAppList(mRestaurantList, false)
            } else {
                // The adapter receives the server's promo flag, or false when there is no summary.
                mMyCartAdapter.setAppList(mRestaurantList, cartSummary!!.IsPromoCodeApplied)
            }
            binding!!.llMain.visibility = View.VISIBLE
            binding!!.llEmpty.visibility = View.GONE

        } else {
            binding!!.llMain.visibility = View.GONE
            binding!!.llEmpty.visibility = View.VISIBLE
        }

        if (cartSummary != null) {
            val cData = cartSummary!!
            Log.e("CartSummaryCall ---", "1")
            // Every amount is prefixed with "$ " and formatted by getTwoDecimalString. The
            // VAT-inclusive total fills both the total and the payment rows.
            binding!!.tvSubtotalAmount.text = "$ " + getTwoDecimalString(cData.SubTotal)
            binding!!.tvDeliveryAmount.text = "$ " + getTwoDecimalString(cData.DeliveryFee)
            binding!!.tvVatAmount.text = "$ " + getTwoDecimalString(cData.Tax)
            if (cData.IsPromoCodeApplied) {
                binding!!.tvCoupanDiscount.visibility = View.VISIBLE
                binding!!.tvPromocodeDiscount.visibility = View.VISIBLE
                binding!!.tvCoupanDiscount.text = cData.PromoCodeName + " " + getString(R.string.applied)
                binding!!.tvPromocodeDiscount.text = "$ " + getTwoDecimalString(cData.promocodeDiscountAmount)
            } else {
                binding!!.tvCoupanDiscount.visibility = View.GONE
                binding!!.tvPromocodeDiscount.visibility = View.GONE
            }
            binding!!.tvTotalAmount.text = "$ " + getTwoDecimalString(cData.TotalInclVat)
            binding!!.tvTotalPaymentAmount.text = "$ " + getTwoDecimalString(cData.TotalInclVat)
        } else {
            Log.e("CartSummaryCall ---", "2")
            if (mRestaurantList.isNotEmpty() && mCartList.isNotEmpty()) {
                setActualAmount()
            }
        }
    }


    /**
     * Computes subtotal, delivery and VAT locally from dish prices, add-up percentages, toppings
     * and dish discounts, then checks the coupon against the subtotal. Any exception, such as a
     * null discount_type or quantity, is caught and ends the calculation with the values reached
     * so far.
     */
    private fun setActualAmount() {

        try {
            subtotal = 0.0
            vatCharge = 0.0
            delievery_fees = 0.0
            if (mRestaurantList.isNotEmpty()) {
                var totalPriceTax = 0.0
                for (i in mRestaurantList.indices) {
                    val mList = mRestaurantList[i].cartDataList
                    if (mList.isNotEmpty()) {
                        for (j in mList.indices) {
                            val mDish = mList[j].dish_id
                            val unitPrice = mDish!!.price
                            var addonvalue = 0.0
                            var addonvalue2 = 0.0
                            // addonvalue is the restaurant's add-up percentage of the full price.
                            // addonvalue2 uses the price after the dish discount, except when a
                            // promo code is applied or the discount type is unknown, in which case
                            // both use the full price.
                            if (mDish.restaurant_id.addup_value != null && mDish.restaurant_id.addup_value!! > 0) {
                                val newAddonValue: Double = mDish.restaurant_id.addup_value!!
                                val discountType = mDish.discount_type?.toLowerCase()
                                val discount_value = AppConstants.AMOUNT.toLowerCase()
                                val discount_value2 = AppConstants.PERCENT.toLowerCase()
                                if (discountType == discount_value && !isPromoCodeApplied) {
                                    val decountPrice = mDish.discount_percentage!!.toDouble()
                                    addonvalue = calculatePercentage(newAddonValue, unitPrice)
                                    addonvalue2 = calculatePercentage(newAddonValue, unitPrice - decountPrice)
                                } else if (discountType == discount_value2 && !isPromoCodeApplied) {
                                    val decountPrice = mDish.discount_percentage!!.toDouble()
                                    val newDAmount = calculatePercentage(decountPrice, mDish.price)
                                    val newPrice = mDish.price - newDAmount
                                    addonvalue = calculatePercentage(newAddonValue, mDish.price)
                                    addonvalue2 = calculatePercentage(newAddonValue, newPrice)

                                } else {
                                    addonvalue = calculatePercentage(newAddonValue, mDish.price)
                                    addonvalue2 = calculatePercentage(newAddonValue, mDish.price)
                                }

                            }

                            var topping_price = 0.0
                            if (mList[j].toppings != null && mList[j].toppings!!.isNotEmpty()) {
                                for (k in mList[j].toppings!!.indices) {
                                    topping_price += mList[j].toppings!![k].price
                                }
                            }

                            // quantity comes from the cart row, and discount_type must be non-null
                            // here, unlike the null-safe read above.
                            val quantity = mList[j].quantity!!.toDouble()
                            val discountType = mDish.discount_type!!.toLowerCase()
                            val discount_value = AppConstants.AMOUNT.toLowerCase()
                            val discount_value2 = AppConstants.PERCENT.toLowerCase()
                            val subTotalAll : Double
                            // With an AMOUNT dish discount, for example price 10, toppings 2,
                            // discount 3 and quantity 2, the amount is 2 × (10 + addonvalue2 + 2 −
                            // 3). A dish marked isPromoApplied skips the dish discount and uses
                            // the full-price add-up instead.
                            subTotalAll = if (discountType == discount_value) {
                                if (mDish.discount_percentage != null && mDish.discount_percentage!!.toDouble() > 0) {
                                    val decountPrice = mDish.discount_percentage!!.toDouble()
                                    if (mDish.isPromoApplied) {
                                        (unitPrice + addonvalue + topping_price)
                                    } else {
                                        (unitPrice + addonvalue2 + topping_price - decountPrice)
                                    }
                                } else {
                                    (unitPrice + addonvalue2 + topping_price)

                                }
                            }
                            // Coupon discounts are priced like percentage discounts
                            else if (discountType == discount_value2 || discountType == AppConstants.COUPAN.toLowerCase()) {
                                if (mDish.discount_percentage != null && mDish.discount_percentage!!.toDouble() > 0) {
                                    val decountPrice = mDish.discount_percentage!!.toDouble()
                                    // A percentage dish discount lowers the price by
                                    // calculatePercentage(discount, price) before the add-up and
                                    // toppings are added.
                                    val newDAmount = calculatePercentage(decountPrice, unitPrice)
                                    val newPrice = unitPrice - newDAmount
                                    if (mDish.isPromoApplied) {
                                        (unitPrice + addonvalue + topping_price)
                                    } else {
                                        (newPrice + addonvalue2 + topping_price)
                                    }
                                } else {
                                    (unitPrice + addonvalue2 + topping_price)
                                }
                            } else {
                                (unitPrice + addonvalue2 + topping_price)
                            }
                            // Every row adds to the subtotal. Only rows from restaurants with
                            // tax_applicable equal to "yes" add to the taxable base.
                            val amount = quantity * subTotalAll
                            subtotal += amount

                            if (mDish.restaurant_id.tax_applicable == "yes") {
                                totalPriceTax += amount
                            }
                        }

                    }

                    printLog("totalPriceTax 509 : ", " $totalPriceTax")
                }

                // VAT is taxPercentage of the taxable base, plus each taxed restaurant's delivery
                // charge tax.
                vatCharge += calculatePercentage(taxPercentage, totalPriceTax)
                printLog("vatCharge : 512 ", " $vatCharge")

                var delievery_fees_include_tax = 0.0

                if (mDeleveryList.isNotEmpty()) {
                    for (i in mDeleveryList.indices) {
                        // Delivery charges from every restaurant count, whether or not that
                        // restaurant is taxed.
                        delievery_fees += mDeleveryList[i].delivery_charges
                        if (mDeleveryList[i].restaurant_id.tax_applicable == "yes") {
                            delievery_fees_include_tax += mDeleveryList[i].delivery_charges_tax
                        }
                    }

                }

                vatCharge += delievery_fees_include_tax
                printLog("vatCharge 522 : ", " $vatCharge")

                // Only the delivery and VAT rows are written here. The subtotal and total rows are
                // left as they were.
                binding!!.tvDeliveryAmount.text = "$ " + getTwoDecimalString(delievery_fees)
                binding!!.tvVatAmount.text = "$ " + getTwoDecimalString(vatCharge)
            }

            // A fixed coupon uses PROMO_DISCOUNT_AMOUNT as is. A percentage coupon takes that
            // percentage of subtotal plus VAT. Any other type, including the empty type set by
            // removePromoCode, gives 0.
            coupaon_discount = 0.0
            if (PROMO_COUPON_DISCOUNT_TYPE == AppConstants.AMOUNT || PROMO_COUPON_DISCOUNT_TYPE.toLowerCase() == AppConstants.AMOUNT.toLowerCase()
            ) {
                if (PROMO_DISCOUNT_AMOUNT > 0) {
                    coupaon_discount = PROMO_DISCOUNT_AMOUNT
                }
            } else if (PROMO_COUPON_DISCOUNT_TYPE == AppConstants.PERCENT || PROMO_COUPON_DISCOUNT_TYPE.toLowerCase() == AppConstants.PERCENT.toLowerCase()) {
                if (PROMO_DISCOUNT_AMOUNT > 0) {
                    coupaon_discount += calculatePercentage(PROMO_DISCOUNT_AMOUNT, (subtotal + vatCharge))
                }
            } else {
                coupaon_discount += 0.0
            }

            // A discount equal to or above the subtotal fails: with subtotal 8 and a fixed coupon
            // of 10, removal is requested once (guarded by needtoRemoveCoupan) and the error is
            // shown on every pass.
            if (!(subtotal > coupaon_discount)) {
                if (needtoRemoveCoupan) {
                    needtoRemoveCoupan = false
                    viewModel!!.removePromoCode(PROMO_CODE)
                }
                onFailure(getString(R.string.discount_amount_should_be_lessar_than_subtotal))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Appends without checking, so the same id can be listed more than once.
     */
    override fun onToppingAdded(toppingId: Long) {
        selectedTopings.add(toppingId)
        printLog("onToppingAdded : ", "CART : " + Gson().toJson(selectedTopings))
    }

    /**
     * Removes the first match and then recurses, so every copy goes. Removing 4 from [4,7,4]
     * leaves [7], and the recursion stops once no match remains.
     */
    override fun onToppingRemoved(toppingId: Long) {
        if (selectedTopings.isNotEmpty()) {
            for (i in selectedTopings.indices) {
                val mID = selectedTopings[i]
                if (mID == toppingId) {
                    selectedTopings.removeAt(i)
                    onToppingRemoved(toppingId)
                    break
                }
            }
        }
        printLog(
            "onToppingRemoved : ", "CART : " + Gson().toJson(selectedTopings) + "mSingleList : " + Gson().toJson(mSingleList)
        )
    }

    /**
     * The same recursive removal as onToppingRemoved, applied to mSingleList by toppingId.
     */
    override fun onToppingRemovedFromSingleList(toppingId: Long) {
        if (mSingleList.isNotEmpty()) {
            for (i in mSingleList.indices) {
                if (mSingleList[i].toppingId == toppingId) {
                    mSingleList.removeAt(i)
                    onToppingRemovedFromSingleList(toppingId)
                    break
                }
            }
        }
        printLog(
            "onToppingRemoved : ", "CART : " + Gson().toJson(selectedTopings) + "mSingleList : " + Gson().toJson(mSingleList)
        )
    }

    /**
     * Keeps one entry per addOnId. If [A→1] is stored and A→2 arrives, the entry becomes [A→2],
     * while a new add-on B is appended.
     */
    override fun onAddSingle(addOnId: Long, toppingId: Long) {
        val singleSelection = SingleSelection()
        singleSelection.addOnId = addOnId
        singleSelection.toppingId = toppingId
        if (mSingleList.isNotEmpty()) {
            var isNeedToAdd = true
            for (i in mSingleList.indices) {
                if (mSingleList[i].addOnId == addOnId) {
                    mSingleList[i].toppingId = toppingId
                    isNeedToAdd = false
                    break
                }
            }
            if (isNeedToAdd) {
                mSingleList.add(singleSelection)
            }
        } else {
            mSingleList.add(singleSelection)
        }
        printLog("onAddSingle : ", "cart  " + Gson().toJson(mSingleList))
    }

    /**
     * Drops the add-on's single pick and one of its toppings from selectedTopings. Nothing happens
     * when mSingleList is already empty.
     */
    override fun onRemoveSingle(addOnId: Long, toppingId: Long, toppings: ArrayList<AddOnToppings>) {
        if (mSingleList.isNotEmpty()) {
            for (i in mSingleList.indices) {
                if (mSingleList[i].addOnId == addOnId) {
                    mSingleList.removeAt(i)
                    break
                }
            }

            removeSelectedtoppings(toppings)
        }
        printLog(
            "onRemoveSingle : ", "cart  " + Gson().toJson(mSingleList) + "   -  " + Gson().toJson(selectedTopings)
        )
    }

    /**
     * Its parameter holds the add-on's toppings. Only the first selected id found among them is
     * removed, after which the method returns.
     */
    private fun removeSelectedtoppings(mSingleList: ArrayList<AddOnToppings>) {
        if (selectedTopings.isNotEmpty()) {
            if (mSingleList.isNotEmpty()) {
                var isNeedToRemove = false
                for (i in selectedTopings.indices) {
                    val selectedId = selectedTopings[i]
                    for (j in mSingleList.indices) {
                        if (selectedId == mSingleList[j]._id) {
                            isNeedToRemove = true
                            break
                        }
                    }
                    if (isNeedToRemove) {
                        selectedTopings.removeAt(i)
                        return
                    }
                }
            }
        }
    }

    override fun onStarted() {
        // Shows the progress indicator while a view model request runs; the result callbacks hide
        // it.
        showProgress(false, 17)
    }

    /**
     * Handles a full cart fetch. It copies the coupon, delivery list, tax rate, cart rows and
     * summary into the fields, saves the rows and user, and refreshes the device token. It does
     * not regroup or render the list itself.
     */
    override fun onSuccess(cartData: ViewCartData) {
        hideProgress()
        // Promo fields are set only when the response carries a coupon. Without one, the earlier
        // promo state is kept.
        if (cartData.promo != null) {
            if (cartData.promo!!.promocode_id != null) {
                isPromoCodeApplied = true
                binding!!.tvHaveCouponCode.visibility = View.GONE
                binding!!.llPromoDiscount.visibility = View.VISIBLE
                PROMO_CODE = cartData.promo!!.promocode_id!!.generate_code
                COUPAN_SPECIFIC = cartData.promo!!.promocode_id!!.coupon_specific
                PROMO_DISCOUNT_AMOUNT = cartData.promo!!.promocode_id!!.discount
                PROMO_COUPON_DISCOUNT_TYPE = cartData.promo!!.promocode_id!!.promotion_type
                PROMO_COUPON_TYPE = cartData.promo!!.promocode_id!!.type



                if (PROMO_COUPON_TYPE == AppConstants.SINGLE && cartData.promo!!.promocode_id!!.restaurant_id.toString()
                            .isNotEmpty()
                ) {
                    // The coupon's restaurant_id is read as a list of numbers and converted to
                    // Long ids, so that calculatePromoCode can compare them with restaurantId.
                    PROMOCODE_RESTAURANTS = (cartData.promo!!.promocode_id!!.restaurant_id as ArrayList<*>).mapTo(ArrayList()) { (it as Number).toLong() }
                } else {
                    PROMOCODE_RESTAURANTS = ArrayList()
                }
            }
        }

        mDeleveryList = ArrayList()
        mDeleveryList.clear()
        mDeleveryList = cartData.delivery

        taxPercentage = cartData.tax_percent
        mRestaurantList = ArrayList()
        mRestaurantList.clear()
        // The rows and stored cart change only when the summary has myCart. Otherwise mCartList
        // keeps its earlier rows.
        if (cartData.cartSummary?.myCart != null) {
            fixedArrayList = cartData.cartSummary!!.myCart
            mCartList = cartData.cartSummary!!.myCart
            viewModel!!.saveCartList(mCartList)
        }


        if (cartData.cartSummary != null) {
            cartSummary = cartData.cartSummary
        } else {
            cartSummary = null
        }

        updateUserData(cartData.user)


        // get DeviceToken
        try {
            // The token is saved under DEVICE_TOKEN when the Firebase task completes. A failed
            // task is only logged.
            FirebaseInstanceId.getInstance().instanceId
                .addOnCompleteListener(
                    OnCompleteListener { task ->
                        if (!task.isSuccessful) {
                            printLog("MyCartActivity", "getInstanceId failed" + task.exception)
                            return@OnCompleteListener
                        }
                        // Get new Instance ID token
                        val token: String? =
                              task.result?.token
                        viewModel!!.getPreference().saveStringValue(AppConstants.DEVICE_TOKEN, token!!)
                        printLog("MyCartActivity", token)
                    }
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles the response to an add, update or quantity change. An empty cart sends the user back
     * to HomeActivity; otherwise the rows are replaced and saved.
     */
    override fun ongetCartData(type: String, newCArtData: AddToCartData) {
        hideProgress()

        fixedArrayList = newCArtData.cart
        cartSummary = newCArtData.cartSummary

        mDeleveryList = ArrayList()
        mDeleveryList.clear()
        mDeleveryList = newCArtData.delivery
        taxPercentage = newCArtData.tax_percent
        updateUserData(newCArtData.user)
        if (newCArtData.cart != null) {
            if (newCArtData.cart!!.size == 0) {
                val intent = Intent(this, HomeActivity::class.java)
                intent.flags =
                      Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            } else {
                mCartList = ArrayList()
                mCartList.clear()
                mCartList.addAll(newCArtData.cart!!)
                viewModel!!.saveCartList(mCartList)
            }
        }

        // Alert
        if (avoidClickOnFirstOnlySpecialItem(mCartList)) {
            showAlertSpecificOrder(mCartList, this)
            binding!!.tvNext.setBackgroundResource(R.drawable.button_theme_background_grey)
        } else {
            binding!!.tvNext.setBackgroundResource(R.drawable.button_theme_background)
        }
    }

    /**
     * Adds to coupaon_discount for the applied coupon and marks each eligible dish isPromoApplied,
     * which setActualAmount reads on the next render. Eligible rows are all rows for TYPE_ALL, or
     * only rows of restaurants in PROMOCODE_RESTAURANTS. Their base is quantity × (price +
     * add-up), without toppings or dish discounts.
     */
    private fun calculatePromoCode() {

        var totalAmount = 0.0

        for (i in mRestaurantList.indices) {
            if (PROMO_COUPON_TYPE == AppConstants.TYPE_ALL) {
                for (j in mRestaurantList[i].cartDataList.indices) {
                    val subcartData = mRestaurantList[i].cartDataList[j]
                    val dish = subcartData.dish_id
                    dish!!.isPromoApplied = true
                    var addonvalue = 0.0
                    if (subcartData.dish_id!!.restaurant_id.addup_value != null && subcartData.dish_id!!.restaurant_id.addup_value!! > 0) {
                        val newAddonValue: Double = subcartData.dish_id!!.restaurant_id.addup_value!!
                        addonvalue = newAddonValue.toDouble()
                        addonvalue = calculatePercentage(addonvalue, subcartData.dish_id!!.price)
                        printLog("addUpPrice1 ", "" + newAddonValue + " -> " + addonvalue + " -> " + subcartData.dish_id!!.price)
                    }
                    val unitPrice = subcartData.dish_id!!.price + addonvalue
                    val quantity = subcartData.quantity!!.toDouble()
                    totalAmount += quantity * unitPrice
                    printLog("TYPE_ALL ", "" + totalAmount)
                }
            } else if (PROMOCODE_RESTAURANTS.isNotEmpty()) {
                for (k in PROMOCODE_RESTAURANTS.indices) {

                    val restrictedRestaurantId = PROMOCODE_RESTAURANTS[k]

                    if (restrictedRestaurantId == mRestaurantList[i].restaurantId) {
                        for (j in mRestaurantList[i].cartDataList.indices) {
                            val subcartData = mRestaurantList[i].cartDataList[j]
                            val dish = subcartData.dish_id
                            dish!!.isPromoApplied = true
                            var addonvalue = 0.0
                            if (subcartData.dish_id!!.restaurant_id.addup_value != null && subcartData.dish_id!!.restaurant_id.addup_value!! > 0) {
                                val newAddonValue: Double = subcartData.dish_id!!.restaurant_id.addup_value!!
                                addonvalue = newAddonValue.toDouble()
                                addonvalue = calculatePercentage(addonvalue, subcartData.dish_id!!.price)
                                printLog("addUpPrice2 ", "" + newAddonValue + " -> " + addonvalue + " -> " + subcartData.dish_id!!.price)
                            }
                            val unitPrice = subcartData.dish_id!!.price + addonvalue
                            val quantity = subcartData.quantity!!.toDouble()
                            totalAmount += quantity * unitPrice
                            printLog("Single ", "" + totalAmount)
                        }
                    }
                }
            }
        }

        // A fixed coupon replaces the discount. A percentage coupon adds that percentage of the
        // eligible base plus the vatCharge left by the last setActualAmount. Callers reset
        // coupaon_discount to 0 first.
        if (PROMO_COUPON_DISCOUNT_TYPE == AppConstants.AMOUNT || PROMO_COUPON_DISCOUNT_TYPE.toLowerCase() == AppConstants.AMOUNT.toLowerCase()
        ) {
            if (PROMO_DISCOUNT_AMOUNT > 0) {
                coupaon_discount = PROMO_DISCOUNT_AMOUNT
                printLog("PROMO_DISCOUNT_AMOUNT ", "" + getTwoDecimalString(coupaon_discount))
            }
        } else if (PROMO_COUPON_DISCOUNT_TYPE == AppConstants.PERCENT || PROMO_COUPON_DISCOUNT_TYPE.toLowerCase() == AppConstants.PERCENT.toLowerCase()) {
            if (PROMO_DISCOUNT_AMOUNT > 0) {
                coupaon_discount += calculatePercentage(PROMO_DISCOUNT_AMOUNT, (totalAmount + vatCharge))
                printLog("PERCENT ", "" + getTwoDecimalString(coupaon_discount))
            }
        } else {
            coupaon_discount += 0.0
        }
    }

    /**
     * Groups rows by their dish's restaurant _id in first-seen order. For example, rows a(r1),
     * b(r2), c(r1) become r1:{a,c} and r2:{b}. Each group also gets a fixedCart copy and the
     * matching delivery distance. An empty input only empties mRestaurantList, without
     * re-rendering.
     */
    fun viewCartList(mList: ArrayList<CartData>) {

        mRestaurantList = ArrayList()
        mRestaurantList.clear()

        if (mList.isNotEmpty()) {
            for (i in mList.indices) {
                var alreadyAddedRestaurant = false
                var selectedPostion = 0
                if (mRestaurantList.isNotEmpty()) {
                    val checkId = mList[i].dish_id!!.restaurant_id._id
                    for (j in mRestaurantList.indices) {
                        if (checkId == mRestaurantList[j].restaurantId) {
                            alreadyAddedRestaurant = true
                            selectedPostion = j
                            break
                        }
                    }

                    // Check
                    if (alreadyAddedRestaurant) {
                        val multipleLists = mRestaurantList[selectedPostion]
                        val mArrayList = multipleLists.cartDataList
                        mArrayList.add(mList[i])
                        multipleLists.cartDataList = mArrayList

                        val mFixedDishList = multipleLists.fixedCart
                        mFixedDishList.add(mList[i])
                        multipleLists.fixedCart = mFixedDishList

                        if (mDeleveryList.isNotEmpty()) {
                            for (k in mDeleveryList.indices) {
                                val restaurantId = mDeleveryList[k].restaurant_id._id
                                if (restaurantId == multipleLists.retaurant._id) {
                                    // The distance is written into the restaurant object taken
                                    // from the dish, as a string, so the closed and distance
                                    // checks at checkout can read it.
                                    multipleLists.retaurant.distance = "" + mDeleveryList[k].distance
                                    break
                                }
                            }
                        }
                        mRestaurantList[selectedPostion] = multipleLists
                    } else {
                        val multipleLists = RestaurantWiseList()
                        multipleLists.restaurantId = mList[i].dish_id!!.restaurant_id._id!!
                        multipleLists.retaurant = mList[i].dish_id!!.restaurant_id
                        if (mDeleveryList.isNotEmpty()) {
                            for (k in mDeleveryList.indices) {
                                val restaurantId = mDeleveryList[k].restaurant_id._id
                                if (restaurantId == multipleLists.retaurant._id) {
                                    multipleLists.retaurant.distance = "" + mDeleveryList[k].distance
                                    break
                                }
                            }
                        }
                        val mData = ArrayList<CartData>()
                        mData.add(mList[i])
                        multipleLists.cartDataList = mData
                        val mList1 = ArrayList<CartData>()
                        mList1.add(mList[i])
                        multipleLists.fixedCart = mList1
                        mRestaurantList.add(multipleLists)
                    }
                } else {
                    val multipleList = RestaurantWiseList()
                    multipleList.restaurantId = mList[i].dish_id!!.restaurant_id._id!!
                    multipleList.retaurant = mList[i].dish_id!!.restaurant_id


                    if (mDeleveryList.isNotEmpty()) {
                        for (k in mDeleveryList.indices) {
                            val restaurantId = mDeleveryList[k].restaurant_id._id
                            if (restaurantId == multipleList.retaurant._id) {
                                multipleList.retaurant.distance = "" + mDeleveryList[k].distance
                                break
                            }
                        }
                    }


                    val mData = ArrayList<CartData>()
                    mData.add(mList[i])
                    multipleList.cartDataList = mData

                    val mList1 = ArrayList<CartData>()
                    mList1.add(mList[i])
                    multipleList.fixedCart = mList1

                    mRestaurantList.add(multipleList)
                }
            }

            // Copies each restaurant's isExpanded state from the adapter's current list, so open
            // groups stay open after a refresh.
            if (mRestaurantList.isNotEmpty()) {
                if (mMyCartAdapter.list.isNotEmpty()) {
                    for (allList in mRestaurantList.indices) {
                        for (excarpitList in mMyCartAdapter.list.indices) {
                            val mrestaurantListId = mRestaurantList[allList].restaurantId
                            if (mrestaurantListId == mMyCartAdapter.list[excarpitList].restaurantId) {
                                val mList = mRestaurantList[allList]
                                mList.isExpanded = mMyCartAdapter.list[excarpitList].isExpanded
                            }
                        }
                    }
                }
            }




            if (mRestaurantList.isNotEmpty()) {
                // Promo Code Check
                if (isPromoCodeApplied) {
                    setAllCartData()
                    coupaon_discount = 0.0
                    calculatePromoCode()
                } else {
                    // Without a coupon, every dish's promo flag is cleared so setActualAmount
                    // applies dish discounts again.
                    for (i in mRestaurantList.indices) {
                        for (j in mRestaurantList[i].cartDataList.indices) {
                            val dish = mRestaurantList[i].cartDataList[j].dish_id
                            dish!!.isPromoApplied = false
                        }
                    }
                    coupaon_discount = 0.0
                    setAllCartData()
                }

                if (mRestaurantList.isNotEmpty()) {
                    binding!!.llRestaurantName.removeAllViews()
                    binding!!.llRestaurantDistance.removeAllViews()
                    for (i in mRestaurantList.indices) {
                        val restaurantName = "" + mRestaurantList[i].retaurant.restaurant_name
                        // A non-empty distance is shown as "<distance> km", and an empty one as
                        // "-". Both columns are cleared first, so each rebuild lists every
                        // restaurant once.
                        val restaurantDistance = if (mRestaurantList[i].retaurant.distance!!.isNotEmpty()) {
                            mRestaurantList[i].retaurant.distance
                        } else {
                            "-"
                        }


                        val distance: String = if (restaurantDistance != "-") {
                            restaurantDistance + " " + "km"
                        } else {
                            "-"
                        }

                        val tvName = TextView(this)
                        tvName.text = restaurantName
                        val tvDistance = TextView(this)
                        tvDistance.text = distance
                        binding!!.llRestaurantName.addView(tvName)
                        binding!!.llRestaurantDistance.addView(tvDistance)
                    }

                    setAllCartData()
                }
            }
        }
    }

    /**
     * Stores the coupon and summary, then regroups the returned rows. When the response cart is
     * null or empty, mCartList and mRestaurantList are left empty and nothing is re-rendered.
     */
    override fun addPromoCodeSucess(promoCodeData: PromoCodeData) {
        hideProgress()
        cartSummary = promoCodeData.cartSummary
        mRestaurantList = ArrayList()
        mRestaurantList.clear()
        isPromoCodeApplied = true
        binding!!.tvHaveCouponCode.visibility = View.GONE
        binding!!.llPromoDiscount.visibility = View.VISIBLE
        PROMO_CODE = promoCodeData.coupon.generate_code
        COUPAN_SPECIFIC = promoCodeData.coupon.coupon_specific
        PROMO_DISCOUNT_AMOUNT = promoCodeData.coupon.discount
        PROMO_COUPON_DISCOUNT_TYPE = promoCodeData.coupon.promotion_type
        PROMO_COUPON_TYPE = promoCodeData.coupon.type

        if (PROMO_COUPON_TYPE == AppConstants.SINGLE && promoCodeData.coupon.restaurant_id.toString()
                    .isNotEmpty()
        ) {
            PROMOCODE_RESTAURANTS = (promoCodeData.coupon.restaurant_id as ArrayList<*>).mapTo(ArrayList()) { (it as Number).toLong() }
        } else {
            PROMOCODE_RESTAURANTS = ArrayList()
        }

        mCartList = ArrayList()
        if (promoCodeData.cart != null) {
            if (promoCodeData.cart.isNotEmpty()) {
                mCartList = promoCodeData.cart
                viewModel!!.saveCartList(mCartList)
                viewCartList(promoCodeData.cart)
            }
        }
    }

    /**
     * A null user changes nothing. Otherwise the name line shows "name | email", or just whichever
     * of the two is present, and the user is saved along with a default address that has an
     * address text.
     */
    private fun updateUserData(user: User?) {

        if (user != null) {
            var userFullName: String = if (user.name != null && user.name!!.isNotEmpty()) {
                user.name!!
            } else {
                ""
            }
            if (user.email != null && user.email!!.isNotEmpty()) {
                if (userFullName.isNotEmpty()) {
                    userFullName = "$userFullName | ${user.email}"
                } else {
                    userFullName = user.email!!
                }
            }
            viewModel!!.saveUser(user)
            if (user.default_address != null && user.default_address!!.address != null) {
                viewModel!!.saveAddress(user.default_address!!)
            }
            binding!!.tvName.text = userFullName
            if (user.mobile != null && user.mobile!!.isNotEmpty()) {
                // The country code and mobile are joined with a space, and the row is blanked when
                // there is no mobile.
                binding!!.tvContactNumber.text = user.country_code + " " + user.mobile
            } else {
                binding!!.tvContactNumber.text = ""
            }
            if (user.profile_picture != null && user.profile_picture!!.isNotEmpty()) {
                onLoadImage(user.profile_picture!!, binding!!.ivUserImage)
            }
        }
    }

    /**
     * Every error is shown. Two exact, case-sensitive messages also close the screen.
     */
    override fun onFailure(message: String) {
        hideProgress()
        showAppErrorMessage(message, this)
        if (message == "please refresh your cart" || message == "Somethig went wrong.") {
            super.onBackPressed()
            finish()
        }
    }

    override fun onLoadImage(image: String, imageView: ImageView) {
        try {
            // The image is sized to the view's current width and height, and the items drawable is
            // shown on a load error. Exceptions are only printed.
            Glide.with(this@MyCartActivity).load(image).override(imageView.width, imageView.height)
                .placeholder(getGlideProgress(this@MyCartActivity)).error(R.drawable.items).into(imageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRestaurantClick(restaurant: Restaurants) {
    }

    /**
     * Returns to HomeActivity with COMING_FROM_CART_SCREEN set to 1, clearing the back stack.
     */
    override fun onCheckOutSuccess(message: String) {
        hideProgress()
        showToastMessage(message)
        val intent = Intent(this, HomeActivity::class.java)
        intent.putExtra(AppConstants.COMING_FROM_CART_SCREEN, 1)
        intent.flags =
              Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    override fun onCheckOutSuccess(message: CheckOutResponse) {
        hideProgress()
        // The order id is saved as a string under ORDER_ID before the cart screen finishes and
        // LiveTrackingActivity opens with isCartToOpen set to true.
        viewModel!!.getPreference().saveStringValue(AppConstants.ORDER_ID, "" + message.order_id)

        finish()
        startActivity(
            Intent(this, LiveTrackingActivity::class.java)
                  .putExtra("isCartToOpen", true)
        )
    }

}
