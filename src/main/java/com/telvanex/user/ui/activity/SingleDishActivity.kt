/*
 * Shows one dish's detail screen and lets the user add it, or dishes from its recommended and
 * similar grids, to the cart. hitApi asks SingleDishViewModel for the dish. Through authListener
 * the view model calls back into this activity, and onSuccess renders the banner, prices, store
 * state, counters and the two filtered grids. Adding goes from onProductAdd to
 * onBottomLyoutBehaviour, which either posts at once, opens the toppings sheet or opens the repeat
 * sheet. Picks made in the sheet collect in selectedTopings and mSingleList until buttonAdd builds
 * an AddToCart. Every dish or cart response replaces cartList and then runs emptyLists and
 * setCartData, which recompute per-dish quantities. A socket channel named after the dish ID
 * pushes the same payload shapes into onNewMessage.
 */
package com.telvanex.user.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.github.florent37.runtimepermission.kotlin.askPermission
import com.telvanex.restaurant.ui.adapters.DishReccomendedAdapter
import com.telvanex.restaurant.ui.adapters.DishSimilarAdapter
import com.telvanex.user.AppApplication
import com.telvanex.user.R
import com.telvanex.user.data.db.entities.CartData
import com.telvanex.user.data.network.requests.AddToCart
import com.telvanex.user.data.network.requests.SingleSelection
import com.telvanex.user.data.network.responses.addToppings.AddOnOptions
import com.telvanex.user.data.network.responses.addToppings.AddOnToppings
import com.telvanex.user.data.network.responses.addtocart.AddToCartData
import com.telvanex.user.data.network.responses.dashboard.Dish
import com.telvanex.user.data.network.responses.dish.DishData
import com.telvanex.user.data.socket.AppSocketListener
import com.telvanex.user.data.socket.SocketListener
import com.telvanex.user.databinding.ActivitySingleDishBinding
import com.telvanex.user.ui.adapter.DishPagerAdapter
import com.telvanex.user.ui.adapter.ItemDishToppingsAdapter
import com.telvanex.user.ui.factory.MainViewModelFactory
import com.telvanex.user.ui.listener.OnPagerItemListener
import com.telvanex.user.ui.listener.SingleDishListener
import com.telvanex.user.ui.viewmodel.SingleDishViewModel
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.AnimAtionAddTOCart
import com.telvanex.user.util.avoidClickOnFirstOnlySpecialItem
import com.telvanex.user.util.createAppLink
import com.telvanex.user.util.getGlideProgress
import com.telvanex.user.util.getLocationMode
import com.telvanex.user.util.isFreeDelivery
import com.telvanex.user.util.printLog
import com.telvanex.user.util.removeArrayDuplicates
import com.telvanex.user.util.setDishData2
import com.telvanex.user.util.showAlertSpecificOrder
import com.telvanex.user.util.showAppErrorMessage
import com.telvanex.user.util.showEffect
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson

import io.socket.emitter.Emitter

import java.util.ArrayList
import java.util.Locale
import java.util.Timer

import kotlin.collections.reverse

import org.json.JSONException
import org.json.JSONObject
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

/**
 * Implements the adapter, view-model and socket listener interfaces, so every screen event comes
 * back to this one object. Kodein supplies the view-model factory through the kodein property.
 */
class SingleDishActivity : BaseActivity(), SingleDishListener, OnPagerItemListener, KodeinAware, SocketListener {
    private val APPTAG: String = SingleDishActivity::class.java.getSimpleName()
    var binding: ActivitySingleDishBinding? = null
    override val kodein: Kodein by kodein()
    private val factory: MainViewModelFactory by instance()
    var viewModel: SingleDishViewModel? = null
    private var appInstance: AppApplication? = null
    private var locationManage: LocationManager? = null
    private lateinit var mImageAdapter: DishPagerAdapter
    /**
     * Banner image URLs. onSuccess replaces this list and setBannerData reverses it in place.
     * onImageViewClick hands it to the full-screen viewer as JSON.
     */
    private var mImageList: ArrayList<String> = ArrayList()
    private var currentPage = 0
    private var timer: Timer? = null
    private val DELAY_MS: Long = 100 //delay in milliseconds before task is to be executed
    private val PERIOD_MS: Long = 5000 // time in milliseconds between
    /**
     * Toppings sheet: it lists the options of the dish being added. buttonAdd posts from it and
     * buttonCancel or the close icon hides it.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    /**
     * Repeat sheet, shown when a dish with options already has a quantity. It offers to reuse the
     * toppings of its cart line or to choose again.
     */
    private var bottomSheetBehaviorRepeat: BottomSheetBehavior<LinearLayout>? = null
    private var mToppingsAdapter: ItemDishToppingsAdapter? = null
    /**
     * Single-choice picks as addon and topping ID pairs. onAddSingle keeps at most one entry per
     * addOnId, and buttonAdd adds their topping IDs to the request.
     */
    private var mSingleList: ArrayList<SingleSelection> = ArrayList()
    private lateinit var mRecommendedAdapter: DishReccomendedAdapter
    private lateinit var mSimmilarAdapter: DishSimilarAdapter
    private var mRecommendedList: ArrayList<Dish> = ArrayList()
    private var mSimmilarList: ArrayList<Dish> = ArrayList()
    private var needToAdd: Boolean = true
    /**
     * Options shown in the toppings sheet. setBottomSheetData swaps in the chosen dish's own
     * options list and passes it to mToppingsAdapter.
     */
    private var mAddOnOptionList: ArrayList<AddOnOptions> = ArrayList()
    /**
     * Topping IDs from multi-choice options, added and removed by the adapter callbacks. Opening
     * the sheet resets it, and buttonRepeat rebuilds it from a cart line.
     */
    private var selectedTopings: ArrayList<Long> = ArrayList()
    private var greenColor = 0
    private var yellowColor = 0
    private var SELECTED_POSITION = 0
    /**
     * SELECTED_DISH is the grid dish last passed to onProductAdd or onProductRemove. MAIN_DISH is
     * the dish this screen shows, set by onSuccess.
     */
    private var SELECTED_DISH: Dish? = null
    private var MAIN_DISH: Dish? = null
    /**
     * Picks which dish the sheet buttons act on. TYPEPRODUCT means MAIN_DISH and any other value
     * means SELECTED_DISH.
     */
    private var SELECTION_TYPE: String? = AppConstants.TYPEPRODUCT
    /**
     * Cart lines from the latest dish or cart response. If it is non-empty, each add first goes
     * through the same-restaurant check, and an empty list makes goToCart do nothing.
     */
    var cartList = ArrayList<CartData>()
    /**
     * Toppings copied from the matching cart line when the user repeats a dish.
     */
    private var mListAddOnOptions: ArrayList<AddOnToppings?>? = ArrayList<AddOnToppings?>()
    /**
     * Socket payloads are tried as DishData (their "data" object when present), then AddToCartData,
     * then Dish, and each fallback runs only when the step before it throws. An exception from
     * onSuccess itself, such as a null product, also drops through to the cart parse.
     */
    private val onNewMessage: Emitter.Listener = Emitter.Listener { args ->
        val data = args[0]
        // Socket callbacks arrive off the main thread, and every branch below touches views, so
        // the whole handling runs on the UI thread.
        runOnUiThread(Runnable {
            if (data == null) {
                return@Runnable
            }
            printLog(APPTAG, "onNewMessage-> $data")
            try {
                try {
                    // A payload that is not a JSON object makes JSONObject throw, so it goes
                    // straight to the cart parse below.
                    Gson().getAdapter(DishData::class.java).fromJson(JSONObject(data.toString()).optJSONObject("data")?.toString() ?: data.toString())?.let {
                        onSuccess(it)
                        hideProgress()
                    }

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    try {
                        Gson().getAdapter(AddToCartData::class.java).fromJson(data.toString())?.let {
                            ongetCartData("cart", it)
                            hideProgress()
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()

                        try {
                            // Only whether the payload parses as a Dish matters here. A match
                            // reloads the whole screen through onSuccessShare, which calls hitApi.
                            Gson().getAdapter(Dish::class.java).fromJson(data.toString())?.let {
                                onSuccessShare()
                            }

                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        })
    }
    /**
     * Both stay 0.0 until checkCurrentLOcation gets a last known location. hitApi and the grid
     * adapters use them as they stand, so the load from onResume may carry 0.0, 0.0.
     */
    private var latitude :Double = 0.0
    private var longitude :Double = 0.0
    private var locationRequest : LocationRequest? = null
    /**
     * Dish of the latest like or favourite request. updateLikedItem matches the response to list
     * items by this dish's _id.
     */
    private var likedDish = Dish()
    /**
     * Fixed paging values sent with every getSingleDish call.
     */
    private var page: Int = 1
    private var limit: Int = 7
    private var shareImageUrl: String = ""
    /**
     * Binding and view model must exist before any listener below, and authListener must be set
     * before the first request so results reach this activity. The first dish load itself comes
     * from onResume, which runs after onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        locationManage=getSystemService(LOCATION_SERVICE) as LocationManager
        appInstance = application as AppApplication
        binding = DataBindingUtil.setContentView(this, R.layout.activity_single_dish)
        viewModel = ViewModelProviders.of(this, factory).get(SingleDishViewModel::class.java)
        viewModel!!.authListener = this
        binding!!.viewmodel = viewModel
        binding!!.shimmerViewContainer.showEffect(true)
        // Location is requested right away. If a last known location arrives, checkCurrentLOcation
        // loads the dish again with real coordinates.
        openLOcationPermissionDialog(false)
        bottomSheetBehavior = BottomSheetBehavior.from(binding!!.bottomSheetLayout)
        bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_HIDDEN)
        bottomSheetBehaviorRepeat = BottomSheetBehavior.from(binding!!.bottomSheetLayoutRepeat)
        bottomSheetBehaviorRepeat!!.setState(BottomSheetBehavior.STATE_HIDDEN)
        greenColor = ContextCompat.getColor(this, R.color.text_color_green)
        yellowColor = ContextCompat.getColor(this, R.color.text_color_yellow)
        // All adapters are created before any response arrives, because onSuccess and setCartData
        // call the lateinit grid adapters.
        setViewPagerData()
        setRecomendedAdapter()
        setSimilarAdapter()
        setToppingsAdapter()
        binding!!.ivCloseBottomSheet.setOnClickListener(View.OnClickListener {
            bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_HIDDEN)
            dimeffect(false)
        })
        binding!!.ivBack.setOnClickListener({
            onBackPressed()
        })
        // verticalOffset is 0 when the bar is fully expanded and grows negative as it collapses.
        // For example, with a collapsing layout of 600 px and a toolbar of 150 px, the title shows
        // only at offset -450.
        binding!!.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            // show the title only once the toolbar is fully collapsed
            if (verticalOffset == -(binding!!.collapsing.height) + binding!!.zToolbar.height) {
                binding!!.tvTitle.visibility = View.VISIBLE
            } else {
                binding!!.tvTitle.visibility = View.GONE
            }
        })
        // The cart button follows the cart list the view model keeps, which saveCartList feeds.
        // onResume hides the button before each reload.
        viewModel!!.getCartListData().observe(this, Observer { list ->
            if (list != null && list.isNotEmpty()) {
                binding!!.llCart.visibility = View.VISIBLE
            } else {
                binding!!.llCart.visibility = View.GONE
            }
        })
        binding!!.MyRating.setOnClickListener({
            // Rating is offered only while user_rated is exactly "not_rated".
            if (MAIN_DISH != null && MAIN_DISH!!.user_rated == "not_rated") {
                openRateDialog(MAIN_DISH!!._id.toString())
            }
        })
        binding!!.buttonAdd.setOnClickListener(View.OnClickListener {
            var dish = Dish()
            var dishID: Long
            var restaurantId: String
            // SELECTION_TYPE and SELECTED_DISH are set in onProductAdd. The dish is the one the
            // sheet opened for, even if the lists are rebuilt in between.
            if (SELECTION_TYPE.equals(AppConstants.TYPE_RECCOMENDED)) {
                dish = SELECTED_DISH!!
                dishID = SELECTED_DISH!!._id
                restaurantId = SELECTED_DISH!!.restaurant_id._id.toString()
            } else if (SELECTION_TYPE.equals(AppConstants.TYPEPRODUCT)) {
                dish = MAIN_DISH!!
                dishID = MAIN_DISH!!._id
                restaurantId = MAIN_DISH!!.restaurant_id._id.toString()
            } else {
                dish = SELECTED_DISH!!
                dishID = SELECTED_DISH!!._id
                restaurantId = SELECTED_DISH!!.restaurant_id._id.toString()
            }
            // Single-choice picks live only in mSingleList, so their topping IDs join the
            // multi-choice IDs here to form the request's toppings.
            if (mSingleList.isNotEmpty()) {
                for (i in 0 until mSingleList.size) {
                    selectedTopings.add(mSingleList[i].toppingId)
                }
            }
            hideBottomSheet()
            val addToCart = AddToCart()
            addToCart.dish_id = dishID
            addToCart.restaurant_id = restaurantId
            addToCart.toppings = removeArrayDuplicates(selectedTopings)
            // If the cart is non-empty and belongs to another restaurant, the flow goes to the
            // force-add dialog, which clears the cart first. If the cart is empty, the item is
            // added directly.
            if (cartList.size > 0) {
                if (!viewModel!!.isSameRes(dish.restaurant_id._id!!, cartList)) {
                    showForceAddToCart(addToCart)
                    return@OnClickListener
                }
            }
            // The result of the add arrives in ongetCartData, which updates the quantities.
            viewModel!!.addOrUpdateCart(AppConstants.ADD, addToCart)
        })
        binding!!.llCart.setOnClickListener { v: View? ->
            goToCart()
        }
        binding!!.ivCloseBottomSheetRepeat.setOnClickListener(View.OnClickListener {
            bottomSheetBehaviorRepeat!!.setState(BottomSheetBehavior.STATE_HIDDEN)
            dimeffect(false)
        })
        binding!!.buttonCancelRepeat.setOnClickListener(View.OnClickListener {
            bottomSheetBehaviorRepeat!!.setState(BottomSheetBehavior.STATE_HIDDEN)
            dimeffect(false)
        })
        binding!!.buttonCancel.setOnClickListener(View.OnClickListener {
            bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_HIDDEN)
            dimeffect(false)
        })
        // Repeats the dish with the toppings of its existing cart line instead of opening the
        // toppings sheet.
        binding!!.buttonRepeat.setOnClickListener(View.OnClickListener { v: View? ->
            var dish = Dish()
            mListAddOnOptions = ArrayList<AddOnToppings?>()
            mListAddOnOptions!!.clear()
            var dishID: Long
            var restaurantId: String
            if (SELECTION_TYPE.equals(AppConstants.TYPE_RECCOMENDED)) {
                dish = SELECTED_DISH!!
                dishID = SELECTED_DISH!!._id
                restaurantId = SELECTED_DISH!!.restaurant_id._id.toString()
            } else if (SELECTION_TYPE.equals(AppConstants.TYPEPRODUCT)) {
                dish = MAIN_DISH!!
                dishID = MAIN_DISH!!._id
                restaurantId = MAIN_DISH!!.restaurant_id._id.toString()
            } else {
                dish = SELECTED_DISH!!
                dishID = SELECTED_DISH!!._id
                restaurantId = SELECTED_DISH!!.restaurant_id._id.toString()
            }
            // Each matching line overwrites mListAddOnOptions, so the last cart line for the dish
            // wins. For example, lines for dish 12 with toppings [3] and then [4, 9] repeat as [4,
            // 9]. If no line matches, the repeat is sent with no toppings.
            if (!cartList.isEmpty()) {
                for (i in cartList.indices) {
                    val temp = ArrayList<AddOnToppings?>()
                    temp.clear()
                    if (dishID == cartList[i].dish_id!!._id) {
                        temp.addAll(cartList[i].toppings!!)
                        mListAddOnOptions = temp
                    }
                }
            }
            selectedTopings = ArrayList()
            for (i in mListAddOnOptions!!.indices) {
                selectedTopings.add(mListAddOnOptions!!.get(i)!!._id)

            }
            hideBottomSheet()
            val addToCart = AddToCart()
            addToCart.dish_id = dishID
            addToCart.restaurant_id = restaurantId
            addToCart.toppings = selectedTopings
            bottomSheetBehaviorRepeat!!.setState(BottomSheetBehavior.STATE_HIDDEN)
            dimeffect(false)
            if (cartList.size > 0) {
                if (!viewModel!!.isSameRes(dish.restaurant_id._id!!, cartList)) {
                    showForceAddToCart(addToCart)
                    return@OnClickListener
                }
            }
            viewModel!!.addOrUpdateCart(AppConstants.ADD, addToCart)
        })


        // Closes the repeat sheet and opens the toppings sheet fresh for the same dish.
        // setBottomSheetData resets all earlier picks.
        binding!!.buttonIWillChoose.setOnClickListener(View.OnClickListener {
            bottomSheetBehaviorRepeat!!.setState(BottomSheetBehavior.STATE_HIDDEN)
            dimeffect(false)
            if (SELECTION_TYPE.equals(AppConstants.TYPEPRODUCT)) {
                setBottomSheetData(MAIN_DISH!!)
            } else {
                setBottomSheetData(SELECTED_DISH!!)
            }
        })

        // AppConstants.selectedView is the view that the add-to-cart animation in ongetCartData
        // starts from.
        binding!!.ivPlus.setOnClickListener {
            if (MAIN_DISH == null) return@setOnClickListener
            AppConstants.selectedView = binding!!.ivPlus
            onProductAdd(AppConstants.TYPEPRODUCT, "", MAIN_DISH!!, 0)
        }

        // Decrease is offered only while the dish has a quantity. The view model's canDecrease
        // call handles the request.
        binding!!.ivMinus.setOnClickListener {
            if (MAIN_DISH != null && MAIN_DISH!!.quantity > 0) {
                onProductRemove(AppConstants.TYPEPRODUCT, "", MAIN_DISH!!, 0)
            }
        }

        binding!!.llLike.setOnClickListener {
            if (MAIN_DISH == null) return@setOnClickListener
            onLikeOrfavourite(MAIN_DISH!!._id.toString(), 0, MAIN_DISH!!, AppConstants.LIKE)
        }

        binding!!.ivFavourite.setOnClickListener {
            if (MAIN_DISH == null) return@setOnClickListener
            onLikeOrfavourite(MAIN_DISH!!._id.toString(), 0, MAIN_DISH!!, AppConstants.FAVOURITE)
        }

        binding!!.ivComment.setOnClickListener {
            if (MAIN_DISH != null) {
                onAddComment(MAIN_DISH!!._id.toString(), MAIN_DISH!!.restaurant_id._id.toString())
            }
        }
        // setBannerData reverses dish_images in place, because mImageList holds the same list. So
        // the last entry here is the first image the server sent. For example, the server sends
        // [a, b, c], the banner shows c first, and the share uses a.
        binding!!.ivShare.setOnClickListener {
            if (MAIN_DISH != null) {
                var imageLink = ""
                if (MAIN_DISH!!.dish_images != null && MAIN_DISH!!.dish_images!!.count() > 0) {
                    imageLink = MAIN_DISH!!.dish_images!![MAIN_DISH!!.dish_images!!.size - 1]
                } else if (MAIN_DISH!!.image != null && !MAIN_DISH!!.image!!.isEmpty()) {
                    imageLink = MAIN_DISH!!.image!!
                }
                onShare(0, MAIN_DISH!!._id.toString(), MAIN_DISH!!.restaurant_id._id.toString(), imageLink)
            }
        }
        // Registering as the active listener before restartSocket lets onSocketConnected subscribe
        // to this dish's channel once the connection is up.
        AppSocketListener.instance!!.setActiveSocketListener(this)
        AppSocketListener.instance!!.restartSocket()
    }

    /**
     * The screen reloads on every resume, so returning from the cart, comment or other screens
     * refreshes quantities and counters.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel != null) {
            binding!!.llCart.visibility = View.GONE
            hitApi()
        }
    }

    override fun onSocketConnected() {
        printLog(APPTAG, "onSocketConnected")
        // Removing the handler before adding it keeps a reconnect from stacking a second copy of
        // onNewMessage on the same event. The event name is SOCKET_SINGLE_DISH, a dash, and the
        // dish ID.
        AppSocketListener.instance!!.off("${AppConstants.SOCKET_SINGLE_DISH}-${viewModel!!.getDishID()}", onNewMessage)
        AppSocketListener.instance!!.addOnHandler("${AppConstants.SOCKET_SINGLE_DISH}-${viewModel!!.getDishID()}", onNewMessage)

    }

    override fun onDestroy() {
        // Unsubscribes with the same event name and listener it registered with, then stops
        // receiving socket callbacks.
        AppSocketListener.instance!!.off("${AppConstants.SOCKET_SINGLE_DISH}-${viewModel!!.getDishID()}", onNewMessage)
        AppSocketListener.instance!!.removeActiveSocketListener(this)
        super.onDestroy()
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

 /**
  * If avoidClickOnFirstOnlySpecialItem flags the cart, an alert is shown instead of opening the
  * cart. An empty cart opens nothing.
  */
 private   fun goToCart() {
        if (avoidClickOnFirstOnlySpecialItem(cartList)) {
            showAlertSpecificOrder(cartList, this)
            return
        }
        if (cartList.size > 0) {
            startActivity(Intent(this, MyCartActivity::class.java))
        }
    }

    /**
     * Shown when a cart response has multiple set. The dialog cannot be cancelled, so the user
     * must choose the cart or cancel. The window is centered, with a light dim of 0.2.
     */
    fun goToCartDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_go_to_cart_alert)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.clearFlags(0)
            var params = dialog.window!!.attributes
            params.gravity = Gravity.CENTER
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            params.dimAmount = 0.2f
            dialog.window!!.attributes = params
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        (dialog.findViewById(R.id.tv_go_to_cart) as TextView).setOnClickListener(View.OnClickListener {
            dialog.dismiss()
            goToCart()
        })
        (dialog.findViewById(R.id.tv_cancel_cart) as TextView).setOnClickListener(View.OnClickListener {
            dialog.dismiss()
        })
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    /**
     * The adapter starts with the empty mAddOnOptionList. setBottomSheetData later gives it the
     * options of the dish being added.
     */
    private fun setToppingsAdapter() {
        mToppingsAdapter = ItemDishToppingsAdapter(this, this)
        val manager = LinearLayoutManager(this)
        manager.setOrientation(RecyclerView.VERTICAL)
        binding!!.rvToppings.setLayoutManager(manager)
        mToppingsAdapter!!.setAppList(mAddOnOptionList)
        binding!!.rvToppings.setAdapter(mToppingsAdapter)
    }

    private fun setRecomendedAdapter() {
        mRecommendedAdapter = DishReccomendedAdapter(this, this)
        // Two-column vertical grid. setRecommendedData fills it only when the filtered list is
        // non-empty.
        val manager = GridLayoutManager(this, 2)
        manager.setOrientation(RecyclerView.VERTICAL)
        binding!!.rvRecommended.setLayoutManager(manager)
        binding!!.rvRecommended.setAdapter(mRecommendedAdapter)
    }

    /**
     * The dish ID is stored in AppConstants.shareDishId so that onActivityResult can report the
     * share again for request code 1. createAppLink builds the link with the chosen image.
     */
    override fun onShare(pos: Int, toString: String, restaurant_id: String, imageLink: String) {
        AppConstants.shareDishId = toString
        createAppLink(this, toString, restaurant_id, imageLink)
        viewModel!!.shareProduct(toString)
    }


    private fun setSimilarAdapter() {
        mSimmilarAdapter = DishSimilarAdapter(this, this)
        val manager = GridLayoutManager(this, 2)
        manager.setOrientation(RecyclerView.VERTICAL)
        binding!!.rvSimilar.setLayoutManager(manager)
        binding!!.rvSimilar.setAdapter(mSimmilarAdapter)
    }

    /**
     * The whole section is hidden when filtering left no recommended dish. The adapter also gets
     * the current coordinates.
     */
    private fun setRecommendedData() {
        if (mRecommendedList.isNotEmpty()) {
            mRecommendedAdapter.setAppList(mRecommendedList, latitude, longitude)
            binding!!.llRecommended.visibility = View.VISIBLE
        } else {
            binding!!.llRecommended.visibility = View.GONE
        }
    }

    private fun setSimilarData() {
        if (mSimmilarList.isNotEmpty()) {
            mSimmilarAdapter.setAppList(mSimmilarList, latitude, longitude)
            binding!!.llSimilar.visibility = View.VISIBLE
        } else {
            binding!!.llSimilar.visibility = View.GONE
        }
    }

    override fun onStarted() {
        showProgress(true, center = 80)
    }

    /**
     * Applies a full dish response. It replaces MAIN_DISH, the images, both grids and cartList.
     * The grids are zeroed by emptyLists and refilled from the cart by setCartData. A null product
     * throws at the next line before any view changes.
     */
    override fun onSuccess(dishData: DishData) {
        hideProgress()
        println("--- dish----")
        val dish = dishData.product!!
        MAIN_DISH = dish
        binding!!.MyRating!!.setText(MAIN_DISH!!.total_rating.toString())
        // dish_images is preferred, then the single image. If neither exists the list stays empty
        // and setBannerData hides the banner.
        mImageList = ArrayList()
        if (dish.dish_images != null && !dish.dish_images!!.isEmpty()) {
            mImageList = dish.dish_images!!
        } else if (dish.image != null && !dish.image!!.isEmpty()) {
            mImageList.add(dish.image!!)
        }
        setBannerData()
        if (dish.name != null && !dish.name!!.isEmpty()) {
            binding!!.tvDishName.text = "" + dish.name
            binding!!.tvDishName.isSelected = true
        }
        if (dish.restaurant_id.est_cooking_time != null && !dish.restaurant_id.est_cooking_time!!.isEmpty()) {
            binding!!.tvCookingTime.text = dish.restaurant_id.est_cooking_time.toString() + " " + getString(R.string.min)
        }
        // The closed overlay needs both checks: store_status must be "closed" and
        // changeStoreTiming of the store timing must also give "closed".
        if (dish.restaurant_id.store_status.equals("closed") && dish.restaurant_id.changeStoreTiming(dish.restaurant_id.store_timing).equals("closed")) {
            binding!!.relativeClosedRestView.visibility = View.VISIBLE
            (binding!!.relativeClosedRestView as View).findViewById<TextView>(R.id.tvStoreTiming).text =dish.restaurant_id.store_timing
        } else {
            binding!!.relativeClosedRestView.visibility = View.GONE
        }

        // This uses the quantity the server sent. setCartData below recomputes it from the cart
        // lines when the cart is non-empty.
        if (dish.quantity > 0) {
            binding!!.tvSelectedItem.visibility = View.VISIBLE
            binding!!.ivMinus.visibility = View.VISIBLE
        } else {
            binding!!.tvSelectedItem.visibility = View.GONE
            binding!!.ivMinus.visibility = View.GONE
        }
        // The sold count is shown only when present and not "0", in the format AppConstants.getK
        // gives.
        if (dish.sold_qty != null && dish.sold_qty.toString().isNotEmpty() && !dish.sold_qty.toString().equals("0")) {
            binding!!.tvTotalSold.text = AppConstants.getK(dish.sold_qty!!) + " " + getString(R.string.sold)
        }
        if (dish.restaurant_id.est_delivery_time != null && !dish.restaurant_id.est_delivery_time!!.isEmpty()) {
            binding!!.tvDelieveryTime.text = dish.restaurant_id.est_delivery_time.toString() + " " + getString(R.string.min)
        }
        setDishData2(dish, binding!!.rlDiscountPrice, binding!!.rlRibbonDiscount, binding!!.tvActualPrice, binding!!.tvDiscountPrice, binding!!.tvDiscountPrice1, this, binding!!.tvDiscountName)
        if (isFreeDelivery(dish)) {
            binding!!.tvDeliveryType.visibility = View.VISIBLE
        }
        // Add controls appear only when the dish status equals ACTIVE ignoring case and the
        // lowercased store status equals AppConstants.OPEN.
        if (dish.status!!.lowercase(Locale.getDefault()) == AppConstants.ACTIVE!!.lowercase(Locale.getDefault())) {
            if (dish.restaurant_id.store_status!!.lowercase(Locale.getDefault()) == AppConstants.OPEN) {
                binding!!.llAdd.visibility = View.VISIBLE
            } else {
                binding!!.llAdd.visibility = View.GONE
            }
        } else {
            binding!!.llAdd.visibility = View.GONE
        }
        if (dish.restaurant_id.store_status!!.lowercase(Locale.getDefault()) == AppConstants.OPEN) {
            binding!!.tvDot.setImageResource(R.drawable.veg_sign)
        } else {
            binding!!.tvDot.setImageResource(R.drawable.inactive_sign)
        }
        binding!!.tvSelectedItem.text = "" + dish.quantity
        // A grid dish is kept only if its status is not INACTIVE and neither its store status nor
        // its changeStoreTiming result is "closed", all compared in lower case. For example, a
        // dish with status "Active" whose store status is "Closed" is dropped.
        mRecommendedList = ArrayList()
        if (dishData.recommended != null && !dishData.recommended!!.isEmpty()) {
            for (i in dishData.recommended!!.indices) {
                val addData = dishData.recommended!![i]
                if (addData.status!!.lowercase(Locale.getDefault()) != AppConstants.INACTIVE!!.lowercase(Locale.getDefault())) {
                    if (addData.restaurant_id.store_status!!.lowercase(Locale.getDefault()) != "closed" && addData.restaurant_id.changeStoreTiming(addData.restaurant_id.store_timing).lowercase(Locale.getDefault()) != "closed") {
                        mRecommendedList.add(addData)
                    }
                }
            }
        }
        mSimmilarList = ArrayList()
        if (dishData.similar != null && !dishData.similar!!.isEmpty()) {
            for (i in dishData.similar!!.indices) {
                val addData = dishData.similar!![i]
                if (addData.status!!.lowercase(Locale.getDefault()) != AppConstants.INACTIVE!!.lowercase(Locale.getDefault())) {
                    if (addData.restaurant_id.store_status!!.lowercase(Locale.getDefault()) != "closed" && addData.restaurant_id.changeStoreTiming(addData.restaurant_id.store_timing).lowercase(Locale.getDefault()) != "closed") {
                        mSimmilarList.add(addData)
                    }
                }
            }
        }
        // With no cart in the response, cartList becomes empty and the view model's saved cart is
        // left as it was.
        cartList=ArrayList()
        if(dishData.cart!=null){
            cartList = dishData.cart!!
            viewModel!!.saveCartList(cartList)
        }

        emptyLists()
        // set cart data
        setCartData()
        if (dish.is_favourite.equals("yes")) {
            binding!!.ivFavourite.setImageResource(R.drawable.ic_heart_theme)
        } else {
            binding!!.ivFavourite.setImageResource(R.drawable.heart)
        }
        if (dish.like.equals("yes")) {
            binding!!.ivLike.setImageResource(R.drawable.ic_like_theme)
        } else {
            binding!!.ivLike.setImageResource(R.drawable.like)
        }
        binding!!.tvLike.setText(dish.total_likes.toString())
        binding!!.tvComment.setText(dish.total_comments.toString() + " ")
        binding!!.tvShares.setText(dish.total_shares.toString())
        binding!!.tvFavourite.setText(dish.total_favourites.toString())
        binding!!.MyRating!!.setText(MAIN_DISH!!.total_rating.toString())
        binding!!.shimmerViewContainer.showEffect(false)
    }

    /**
     * Stops the shimmer as well as the progress, so a failed load does not leave the placeholder
     * running.
     */
    override fun onFailure(message: String) {
        hideProgress()
        binding!!.shimmerViewContainer.showEffect(false)
        showAppErrorMessage(message, this)
    }

    /**
     * Called by the banner adapter for each page. Glide loads the image at the view's current size
     * and falls back to the items drawable on error.
     */
    override fun onLoadImage(image: String, imageView: ImageView) {
        try {
            Glide.with(this).load(image).override(imageView.width, imageView.height).placeholder(getGlideProgress(this)).error(R.drawable.items).into(imageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The indicator count starts from the still empty image list. setBannerData corrects it once
     * images arrive.
     */
    private fun setViewPagerData() {
        mImageAdapter = DishPagerAdapter(this, this)
        binding!!.viewpager.setAdapter(mImageAdapter)
        binding!!.pageIndicatorView.setCount(mImageList.size)
        binding!!.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                binding!!.pageIndicatorView.setSelection(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * reverse works in place on the same list as dish.dish_images, so the dish's own list is
     * reversed too. The detail block is hidden together with the banner.
     */
    private fun setBannerData() {
        if (!mImageList.isEmpty()) {
            mImageList!!.reverse()
            mImageAdapter.updateList(mImageList)
            binding!!.pageIndicatorView.setCount(mImageList.size)
            binding!!.llBanner.visibility = View.VISIBLE
            binding!!.llTopDetail.visibility = View.VISIBLE
        } else {
            binding!!.llBanner.visibility = View.GONE
            binding!!.llTopDetail.visibility = View.GONE
        }
    }

    /**
     * The IDs are stored under DISH_ID and RESTAURANT_ID before the new screen starts. This screen
     * then finishes, so opening a dish from a grid replaces the current one.
     */
    override fun openSingleDish(dish_id: String, restaurant_id: String) {
        viewModel!!.getPreference().saveStringValue(AppConstants.DISH_ID, dish_id)
        viewModel!!.getPreference().saveStringValue(AppConstants.RESTAURANT_ID, restaurant_id)
        startActivity(Intent(this, SingleDishActivity::class.java))
        finish()
    }

    /**
     * A cart response with multiple set only opens goToCartDialog, and cartList is not updated.
     * Otherwise the cart replaces cartList, and the animation runs only when the cart is non-empty
     * and a source view was recorded.
     */
    override fun ongetCartData(type: String, cartData: AddToCartData) {
        hideProgress()
        if (cartData.multiple) {
            goToCartDialog()
            return
        }
        cartList = ArrayList()
        cartList = cartData.cart!!
        if (cartList.size > 0 && AppConstants.selectedView!=null) {
            val selectedView = AppConstants.selectedView!!
            AnimAtionAddTOCart(selectedView, binding!!.tvCount, this)
        }
        viewModel!!.saveCartList(cartList)
        emptyLists() //empty all list and put new values
        setCartData()
    }

    /**
     * Zeroes every grid quantity so dishes no longer in the cart lose their old counts. Each
     * exception is caught and printed, so a bad item cannot abort a response handler.
     */
    internal fun emptyLists() {
        try {
            if (mRecommendedList.isNotEmpty()){
                for(i in 0 until mRecommendedList.size){
                    mRecommendedList.get(i).quantity=0
                }
            }
            if (mSimmilarList.isNotEmpty()){
                for(i in 0 until  mSimmilarList.size){
                    mSimmilarList.get(i).quantity=0
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    /**
     * Each dish's quantity is the sum over all cart lines with its ID. For example, lines for dish
     * 12 with quantities 2 and 1, say with different toppings, show 3. Each block has its own try,
     * so a bad line stops only that block. Both grids are redrawn at the end.
     */
    internal fun setCartData() {
        if (cartList.isNotEmpty()) {
            try {
                if (mRecommendedList.isNotEmpty()) {
                    for (i in 0 until mRecommendedList.size) {
                        mRecommendedList[i].quantity = 0
                        for (j in 0 until cartList.size) {
                            if (mRecommendedList[i]._id == cartList[j].dish_id!!._id) {
                                mRecommendedList[i].quantity = mRecommendedList[i].quantity + cartList[j].quantity!!.toInt()
                            }
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            try {
                if (MAIN_DISH != null) {
                    MAIN_DISH!!.quantity = 0
                    for (i in 0 until cartList.size) {
                        if (MAIN_DISH!!._id == cartList[i].dish_id!!._id) {
                            MAIN_DISH!!.quantity = MAIN_DISH!!.quantity + cartList[i].quantity!!.toInt()
                            binding!!.tvSelectedItem.text = "" + MAIN_DISH!!.quantity
                        }
                    }
                    if (MAIN_DISH!!.quantity > 0) {
                        binding!!.tvSelectedItem.visibility = View.VISIBLE
                        binding!!.ivMinus.visibility = View.VISIBLE
                    } else {
                        binding!!.tvSelectedItem.visibility = View.GONE
                        binding!!.ivMinus.visibility = View.GONE
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            try {
                if (mSimmilarList.isNotEmpty()) {
                    for (i in 0 until mSimmilarList.size) {
                        mSimmilarList[i].quantity = 0
                        for (j in 0 until cartList.size) {
                            if (mSimmilarList[i]._id == cartList[j].dish_id!!._id) {
                                mSimmilarList[i].quantity = mSimmilarList[i].quantity + cartList[j].quantity!!.toInt()
                            }
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } else {
            // With an empty cart, the main dish always ends at 0, so the counter and the minus
            // button are hidden. The grids rely on emptyLists, which callers run first.
            if (MAIN_DISH != null ) {
                MAIN_DISH!!.quantity = 0
                binding!!.tvSelectedItem.text = "" + MAIN_DISH!!.quantity
                if (MAIN_DISH!!.quantity > 0) {
                    binding!!.tvSelectedItem.visibility = View.VISIBLE
                    binding!!.ivMinus.visibility = View.VISIBLE
                } else {
                    binding!!.tvSelectedItem.visibility = View.GONE
                    binding!!.ivMinus.visibility = View.GONE
                }
            } else {
                binding!!.tvSelectedItem.text = "0"
                binding!!.tvSelectedItem.visibility = View.GONE
                binding!!.ivMinus.visibility = View.GONE
            }
        }
        setSimilarData()
        setRecommendedData()
    }

    /**
     * Applies a like or favourite result locally, without reloading. Grid items change their own
     * like count by one. A favourite changes only the flag, never a count.
     */
    private fun updateLikedItem(isLiked: Boolean, type: String) {

        if (mSimmilarList.isNotEmpty()) {
            for (i in 0 until mSimmilarList.size) {
                if (mSimmilarList[i]._id == likedDish._id) {
                    if (type == AppConstants.FAVOURITE) {
                        if (isLiked) {
                            mSimmilarList[i].is_favourite = "yes"
                        } else {
                            mSimmilarList[i].is_favourite = "no"
                        }
                    } else {
                        if (isLiked) {
                            mSimmilarList[i].total_likes = mSimmilarList[i].total_likes + 1
                            mSimmilarList[i].like = "yes"
                        } else {
                            mSimmilarList[i].total_likes = mSimmilarList[i].total_likes - 1
                            mSimmilarList[i].like = "no"
                        }
                    }
                }
            }
        }

        if (MAIN_DISH != null) {
            if (MAIN_DISH!!._id == likedDish._id) {
                if (type == AppConstants.FAVOURITE) {
                    if (isLiked) {
                        MAIN_DISH!!.is_favourite = "yes"
                        binding!!.ivFavourite.setImageResource(R.drawable.ic_heart_theme)
                    } else {
                        binding!!.ivFavourite.setImageResource(R.drawable.heart)
                        MAIN_DISH!!.is_favourite = "no"
                    }
                }
                else {
                    // When the main dish was liked, likedDish is the MAIN_DISH object itself, so
                    // the new count is its old count plus or minus one. For example, 4 becomes 5
                    // on like, and on unlike a result of 0 or less shows "0".
                    if (isLiked) {
                        MAIN_DISH!!.like = "yes"
                        MAIN_DISH!!.total_likes = likedDish.total_likes + 1
                        binding!!.tvLike.setText("" + MAIN_DISH!!.total_likes.toString())
                        binding!!.ivLike.setImageResource(R.drawable.ic_like_theme)
                    } else {
                        binding!!.ivLike.setImageResource(R.drawable.like)
                        MAIN_DISH!!.total_likes = likedDish.total_likes - 1
                        MAIN_DISH!!.like = "no"
                        if (MAIN_DISH!!.total_likes > 0) {
                            binding!!.tvLike.setText("" + MAIN_DISH!!.total_likes.toString())
                        } else {
                            binding!!.tvLike.setText("0")
                        }
                    }
                }
            }
        }

        if (mRecommendedList.isNotEmpty()) {
            for (i in 0 until mRecommendedList.size) {
                if (mRecommendedList[i]._id == likedDish._id) {
                    if (type == AppConstants.FAVOURITE) {
                        if (isLiked) {
                            mRecommendedList[i].is_favourite = "yes"
                        } else {
                            mRecommendedList[i].is_favourite = "no"
                        }
                    }
                    else
                    {
                        if (isLiked) {
                            mRecommendedList[i].total_likes = mRecommendedList[i].total_likes + 1
                            mRecommendedList[i].like = "yes"
                        } else {
                            mRecommendedList[i].total_likes = mRecommendedList[i].total_likes - 1
                            mRecommendedList[i].like = "no"
                        }
                    }
                }
            }
        }
        setRecommendedData()
        setSimilarData()
    }

    /**
     * Three paths. A dish with options that is already in the cart opens the repeat sheet. A dish
     * with options and quantity 0 opens the toppings sheet. A dish without options is posted at
     * once with no toppings, after the same-restaurant check. options must be non-null.
     */
    private fun onBottomLyoutBehaviour(type: String, from: String, dish: Dish, position: Int) {
        if (dish.options!!.isNotEmpty()) {
            if (dish.quantity > 0) {
                showRepeatBottomSheet()
            } else {
                setBottomSheetData(dish)
            }
        } else {
            var addToCart = AddToCart()
            addToCart.dish_id = dish._id
            addToCart.restaurant_id = dish.restaurant_id._id.toString()
            addToCart.toppings = ArrayList()
            if (cartList.size > 0) {
                if (!viewModel!!.isSameRes(dish.restaurant_id._id!!, cartList)) {
                    showForceAddToCart(addToCart)
                    return
                }
            }
            viewModel!!.addOrUpdateCart(AppConstants.ADD, addToCart)
        }
    }

    /**
     * On confirm, the cart is cleared through the view model. The restaurant ID is saved under
     * "restroID_" and set on the application when it differs from the saved one or none is saved.
     * It is always saved under "restroIDForceAdd_", and the item is then sent with FORCE_ADD.
     * Cancelling leaves the cart unchanged.
     */
    fun showForceAddToCart(addToCart: AddToCart) {
        var dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_force_add_to_cart_alert)
        dialog.setCancelable(true)
        dialog.findViewById<TextView>(R.id.tv_cancel).setOnClickListener(View.OnClickListener { dialog!!.dismiss() })
        dialog.findViewById<TextView>(R.id.tv_confirm).setOnClickListener(View.OnClickListener {
            dialog!!.dismiss()
            viewModel!!.clearCart(this)
            if (appInstance == null) return@OnClickListener
            val previousRestroID = viewModel!!.GetFromPref_RestroID("restroID_")
            if (previousRestroID!!.isEmpty() || previousRestroID != addToCart.restaurant_id) {
                viewModel!!.SaveToPref_RestroID(addToCart.restaurant_id!!, "restroID_")
                appInstance!!.setRestoreId(addToCart.restaurant_id)
            }
            viewModel!!.SaveToPref_RestroID(addToCart.restaurant_id!!, "restroIDForceAdd_")
            viewModel!!.addOrUpdateCart(AppConstants.FORCE_ADD, addToCart)
        })
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.clearFlags(0)
            var params = dialog.window!!.attributes
            params.gravity = Gravity.CENTER
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            params.dimAmount = 0.2f
            dialog.window!!.attributes = params
        }
        dialog.show()
    }

    /**
     * Toggles the sheet: if it is already expanded, this call hides it and removes the dim.
     */
    private fun showRepeatBottomSheet() {
        if (bottomSheetBehaviorRepeat!!.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehaviorRepeat!!.setState(BottomSheetBehavior.STATE_EXPANDED)
            dimeffect(true)
        } else {
            bottomSheetBehaviorRepeat!!.setState(BottomSheetBehavior.STATE_HIDDEN)
            dimeffect(false)
        }
    }

    /**
     * Resets all picks for the dish. The first topping of each option that is both "single" and
     * "mandatory" is preselected through onAddSingle, and every other topping is cleared. For
     * example, a mandatory single "size" option with S, M and L starts with S.
     */
    private fun setBottomSheetData(dish: Dish) {
        mSingleList = ArrayList()
        mSingleList.clear()
        for (i in dish.options!!.indices) {
            val add = dish.options!![i]
            val isSingle = add.addon_type.equals("single") && add.selectable.equals("mandatory")
            for (j in add.toppings!!.indices) {
                if (isSingle && j == 0) {
                    onAddSingle(add._id, add.toppings!![j]._id)
                    dish.options!![i].toppings!![j].isSelected = true
                } else {
                    dish.options!![i].toppings!![j].isSelected = false
                }
            }
        }
        selectedTopings = ArrayList()
        selectedTopings.clear()
        mAddOnOptionList = ArrayList()
        mAddOnOptionList!!.clear()
        // The adapter gets the dish's own options list, so the isSelected flags set above are what
        // it shows.
        mAddOnOptionList = (dish.options as ArrayList<AddOnOptions>?)!!
        mToppingsAdapter!!.setAppList(mAddOnOptionList)
        // Toggles like showRepeatBottomSheet: if the sheet is already expanded, this call hides
        // it, with the picks already reset.
        if (bottomSheetBehavior!!.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_EXPANDED)
            dimeffect(true)
        } else {
            bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_HIDDEN)
            dimeffect(false)
        }
    }

    /**
     * For TYPEPRODUCT the passed dish is ignored and MAIN_DISH is used. Other types record the
     * grid dish so the sheet buttons act on it.
     */
    override fun onProductAdd(type: String, from: String, dish: Dish, position: Int) {
        SELECTION_TYPE = type
        if (type == AppConstants.TYPEPRODUCT) {
            onBottomLyoutBehaviour(type, from, MAIN_DISH!!, position)
        } else {
            SELECTED_POSITION = position
            SELECTED_DISH = dish
            onBottomLyoutBehaviour(type, from, dish, position)
        }
    }

    /**
     * Only the dish ID is sent, and canDecrease in the view model handles the decrease.
     */
    override fun onProductRemove(type: String, from: String, dish: Dish, position: Int) {
        if (type == AppConstants.TYPEPRODUCT) {
            SELECTION_TYPE = type
            val cartdata = AddToCart()
            cartdata.dish_id = MAIN_DISH!!._id
            viewModel!!.canDecrease(cartdata)
        } else {
            SELECTION_TYPE = type
            SELECTED_POSITION = position
            SELECTED_DISH = dish
            val cartdata = AddToCart()
            cartdata.dish_id = dish._id
            viewModel!!.canDecrease(cartdata)
        }

    }

    private fun hideBottomSheet() {
        bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_HIDDEN)
        dimeffect(false)
    }

    /**
     * Opening a sheet dims the activity window to 0.95. Closing keeps the dim flag but sets the
     * amount to 0, which removes the visible dim.
     */
    fun dimeffect(isTrue: Boolean) {
        if (isTrue) {
            val window = window
            val params = window.attributes
            params.dimAmount = 0.95f
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.attributes = params
        } else {
            val window = window
            val params = window.attributes
            params.dimAmount = 0f
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.attributes = params
        }
    }

    /**
     * Starts a new empty multi-choice selection.
     */
    override fun onAddToppings(addOnList: ArrayList<AddOnOptions>) {
        selectedTopings = ArrayList()
        printLog("onSelected :  ", "  " + Gson().toJson(selectedTopings))
    }
    /**
     * The same ID can be appended more than once. buttonAdd passes the list through
     * removeArrayDuplicates.
     */
    override fun onToppingAdded(topping: Long) {
        selectedTopings.add(topping)
        printLog("onToppingAdded : ", "" + Gson().toJson(selectedTopings))
    }

    /**
     * Removes one matching entry and then calls itself, so every copy of the ID goes, one per
     * call. The break right after removal ends iteration over the changed list. For example,
     * removing 5 from [5, 7, 5] gives [7, 5], then [7], and then the search stops.
     */
    override fun onToppingRemoved(topping: Long) {
        if (selectedTopings.isNotEmpty()) {
            for (model in selectedTopings) {
                if (model.equals(topping)) {
                    selectedTopings.remove(model)
                    onToppingRemoved(topping)
                    break
                }
            }
        }
        printLog("onToppingRemoved : ", "" + Gson().toJson(selectedTopings))
    }

    /**
     * Keeps one entry per addOnId: a second pick in the same group replaces the topping. For
     * example, (size, S) followed by onAddSingle(size, L) leaves (size, L). The local needToAdd
     * shadows the field of the same name.
     */
    override fun onAddSingle(addOnId: Long, toppingId: Long) {
        val single = SingleSelection()
        single.addOnId = addOnId
        single.toppingId = toppingId
        var needToAdd = true
        if (!mSingleList.isEmpty()) {
            for (model in mSingleList) {
                if (model.addOnId == addOnId) {
                    model.toppingId = toppingId
                    needToAdd = false
                    break
                }
            }
            if (needToAdd) {
                mSingleList!!.add(single)
            }
        } else {
            mSingleList.add(single)
        }
        printLog("onAddSingle : ", "  " + Gson().toJson(mSingleList))
    }

    /**
     * Removes every entry for addOnId, whatever its topping, using the same remove, recurse and
     * break pattern as onToppingRemoved.
     */
    override fun onRemoveSingle(addOnId: Long, toppingId: Long) {
        if (mSingleList.isNotEmpty()) {
            for (model in mSingleList) {
                if (model.addOnId == addOnId) {
                    mSingleList.remove(model)
                    onRemoveSingle(addOnId, toppingId)
                    break
                }
            }
        }
        printLog("onRemoveSingle : ", "  " + Gson().toJson(mSingleList))
    }

    /**
     * The viewer gets the images in banner order, which is the reversed server order.
     */
    override fun onImageViewClick() {
        if (mImageList.isNotEmpty()) {
            val data = Gson().toJson(mImageList)
            val intent = Intent(this, ImageViewActivity::class.java)
            intent.putExtra(AppConstants.DATA, data)
            startActivity(intent)
        }
    }


    /**
     * On grant, if the GPS provider is off and getLocationMode returns 0, the no-GPS alert is
     * shown. Otherwise a high-accuracy request with a 5-second interval is built and the last
     * location is read. A temporary denial offers to ask again, and a permanent denial opens the
     * app's settings.
     */
    fun openLOcationPermissionDialog(showAlert: Boolean) {
        // check location permission
        askPermission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION) {
            //all permissions already granted or just granted
            val gpsMode: Int = getLocationMode(this)
            if (!locationManage!!.isProviderEnabled(LocationManager.GPS_PROVIDER) && gpsMode == 0) {
                buildAlertMessageNoGps()
            } else {
                locationRequest = LocationRequest.create()
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    .setInterval(5 * 1000L)
                checkCurrentLOcation()
            }
        }.onDeclined { e ->
            if (e.hasDenied()) {
                //the list of denied permissions
                for (permission in e.denied) {
                }
                AlertDialog.Builder(this)
                    .setMessage(getString(R.string.please_accept_our_permission))
                    .setPositiveButton(android.R.string.yes, { dialog, which -> e.askAgain() }) //ask again
                    .setNegativeButton(android.R.string.no, { dialog, which -> })
                    .show()
            }
            if (e.hasForeverDenied()) {
                //the list of forever denied permissions, user has check 'never ask again'
                for (permission in e.foreverDenied) {
                }
                // you need to open setting manually if you really need it
                e.goToSettings();
            }
        }
    }

    /**
     * Reached only from the permission-granted callback. A one-shot read of the last known
     * location: a null location leaves the coordinates at their old values and triggers no load.
     */
    @SuppressLint("MissingPermission")
    private fun checkCurrentLOcation() {
        val fusedLocationProviderClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        fusedLocationProviderClient.lastLocation.addOnSuccessListener { location ->
            if (location != null) {
                printLog("location : ", " lastLocation " + location.latitude + "  ->  " + location.longitude);
                latitude = location.latitude
                longitude = location.longitude
                // A second load runs with real coordinates, so the grids get them for distance.
                hitApi()
            } else {
                printLog("location : ", " lastLocation not found");
            }
        }
    }

    /**
     * The alert cannot be dismissed by tapping outside. OK opens the system location settings.
     * Coming back resumes the activity, which reloads the dish with the coordinates as they stand.
     * Location is not read again on that path.
     */
    private fun buildAlertMessageNoGps() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.gps_is_off))
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok,
                { dialog, id -> startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) })
            .setNegativeButton(android.R.string.no,
                { dialog, id -> dialog.cancel() })
        val alert: AlertDialog = builder.create()
        alert.setCancelable(false)
        alert.show()
    }

    /**
     * Single entry point for loading. It runs on resume, after a location arrives, and after a
     * share.
     */
    private fun hitApi() {
        viewModel!!.getSingleDish(latitude, longitude, page, limit)
    }

    override fun onItemFavourite(isLiked: Boolean) {
        hideProgress()
        updateLikedItem(isLiked, AppConstants.FAVOURITE)
    }

    override fun onItemLiked(isLiked: Boolean) {
        hideProgress()
        updateLikedItem(isLiked, AppConstants.LIKE)
    }

    /**
     * likedDish is recorded before the request so that updateLikedItem can find the item when the
     * result comes back.
     */
    override fun onLikeOrfavourite(dish_id: String, position: Int, dish: Dish, type: String) {
        hideProgress()
        likedDish = dish
        if (type == AppConstants.FAVOURITE) {
            viewModel!!.onFavouriteItem(dish_id)
        } else {
            viewModel!!.onLikeItem(dish_id)
        }
    }

    /**
     * The IDs are stored in preferences before CommentActivity starts. When the user comes back,
     * onResume reloads and the comment count updates.
     */
    override fun onAddComment(dish_id: String, restaurant_id: String) {
        viewModel!!.getPreference().saveStringValue(AppConstants.DISH_ID, dish_id)
        viewModel!!.getPreference().saveStringValue(AppConstants.RESTAURANT_ID, restaurant_id)
        startActivity(Intent(this, CommentActivity::class.java))
    }

    /**
     * The dialog cannot be dismissed except through its buttons. A rating below 1 shows an error
     * through onFailure and keeps the dialog open. Skip just closes it.
     */
    private fun openRateDialog( dishId: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_rate_dish_alert)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.clearFlags(0)
            val params = dialog.window!!.attributes
            params.gravity = Gravity.CENTER
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            params.dimAmount = 0.2f
            dialog.window!!.attributes = params
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        (dialog.findViewById(R.id.tv_confirm) as TextView).setOnClickListener {

            val myrat = dialog.findViewById(R.id.MyRating) as com.telvanex.user.util.RatingBar
            if (myrat.rating < 1) {
                onFailure(getString(R.string.minimum_rating_should_be_one))
            } else {
                dialog.dismiss()
                val  r = dialog.findViewById(R.id.MyRating) as com.telvanex.user.util.RatingBar
                onRating(r.rating, dishId)
            }
        }
        (dialog.findViewById(R.id.tv_skip) as TextView).setOnClickListener(View.OnClickListener { dialog.dismiss() })

        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    private fun onRating(rating: Float, dishId: String) {
        viewModel!!.onDishRating(rating, dishId)
    }

    /**
     * After 1.5 seconds this screen restarts itself and finishes, so the dish is reloaded with the
     * new rating.
     */
    override fun onRatingSuccess() {
        hideProgress()
        Handler().postDelayed({
            val reIntent = Intent(this, SingleDishActivity::class.java)
            startActivity(reIntent)
            finish()
        }, 1500)
    }

    override fun onFailureMessage(message: String) {
        hideProgress()
        showToastMessage(message)
    }

    /**
     * A result with request code 1 reports the share of the dish that onShare stored in
     * AppConstants.shareDishId.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            if (viewModel != null) {
                viewModel!!.shareProduct(AppConstants.shareDishId)
            }
        }
    }

    /**
     * Reloads the dish so counters such as the share total refresh.
     */
    override fun onSuccessShare() {
        hitApi()
    }
}
