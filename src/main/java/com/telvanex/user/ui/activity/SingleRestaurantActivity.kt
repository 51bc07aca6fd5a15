/*
 * Shows one restaurant's page and lets the user add dishes to the cart, remove them, pick
 * toppings, and like, favourite or share dishes. The page has header details, promotions, category
 * tabs, a horizontal recommended row and a paged two-column product grid. The view model sits at
 * the centre: the activity asks it for dashboard data, category pages and cart changes, and it
 * answers through SingleRestaurantListener callbacks such as onSuccess, onCategoryProductSuccess
 * and ongetCartData. Shared state lives in fields: the recommended and all-product lists,
 * cartList, the paging fields, and the selection fields that onProductAdd sets before the
 * bottom-sheet buttons read them. After each cart or list change, updatEAllProductList recomputes
 * every dish's quantity from cartList and pushes both lists to their adapters. The last known
 * location and a socket message on this restaurant's channel both trigger a fresh dashboard
 * request.
 */
package com.telvanex.user.ui.activity

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.speech.RecognizerIntent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.github.florent37.runtimepermission.kotlin.askPermission
import com.telvanex.restaurant.ui.adapters.SingleRestaurantAllProductAdapter
import com.telvanex.restaurant.ui.adapters.SingleRestaurantRecommendedAdapter
import com.telvanex.user.AppApplication
import com.telvanex.user.R
import com.telvanex.user.data.db.entities.CartData
import com.telvanex.user.data.network.requests.AddToCart
import com.telvanex.user.data.network.requests.SingleSelection
import com.telvanex.user.data.network.responses.addToppings.AddOnOptions
import com.telvanex.user.data.network.responses.addToppings.AddOnToppings
import com.telvanex.user.data.network.responses.addtocart.AddToCartData
import com.telvanex.user.data.network.responses.dashboard.Category
import com.telvanex.user.data.network.responses.dashboard.Dish
import com.telvanex.user.data.network.responses.dashboard.Restaurants
import com.telvanex.user.data.network.responses.singlerestaurant.CoupanCode
import com.telvanex.user.data.network.responses.singlerestaurant.SingleRestaurantResponseData
import com.telvanex.user.data.network.responses.viewcart.ViewCartData
import com.telvanex.user.data.socket.AppSocketListener
import com.telvanex.user.data.socket.SocketListener
import com.telvanex.user.databinding.ActivitySingleRestaurantBinding
import com.telvanex.user.ui.adapter.ItemToppingsAdapter
import com.telvanex.user.ui.adapter.PromotionPagerAdapter
import com.telvanex.user.ui.adapter.SingleRestaurantEmptyPagerAdapter
import com.telvanex.user.ui.factory.MainViewModelFactory
import com.telvanex.user.ui.listener.SingleRestaurantListener
import com.telvanex.user.ui.viewmodel.SingleRestaurantViewModel
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.VH
import com.telvanex.user.util.AnimAtionAddTOCart
import com.telvanex.user.util.avoidClickOnFirstOnlySpecialItem
import com.telvanex.user.util.createAppLink
import com.telvanex.user.util.getLocationMode
import com.telvanex.user.util.getTwoDecimalString
import com.telvanex.user.util.getUtilCategory
import com.telvanex.user.util.printLog
import com.telvanex.user.util.promptSpeechInputActvity
import com.telvanex.user.util.removeArrayDuplicates
import com.telvanex.user.util.showAlertSpecificOrder
import com.telvanex.user.util.showAppErrorMessage
import com.telvanex.user.util.showEffect
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.paginate.Paginate
import com.paginate.recycler.LoadingListItemCreator
import com.jakewharton.rxbinding2.widget.textChanges
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

import io.socket.emitter.Emitter

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

/**
 * The activity listens to both the view model, which reports results through
 * SingleRestaurantListener, and the app socket through SocketListener. Each adapter is built with
 * this activity for both constructor arguments, so their taps arrive at the override methods
 * below.
 */
class SingleRestaurantActivity : BaseActivity(), SingleRestaurantListener, KodeinAware,
    SocketListener {

    override val kodein by kodein()
    /**
     * Resolved lazily through Kodein the first time onCreate reads it to build the view model.
     */
    private val factory: MainViewModelFactory by instance()

    private lateinit var binding: ActivitySingleRestaurantBinding
    /**
     * Set in onCreate; onResume and onDestroy check isInitialized before they touch it.
     */
    lateinit var viewModel: SingleRestaurantViewModel

    private val APPTAG = SingleRestaurantActivity::class.java.simpleName
    private var yellowColor: Int = 0
    /**
     * Drives the promotion auto-slider started in setViewPagerData; onDestroy cancels it so no
     * further page changes are posted.
     */
    private var timer: Timer? = null
    /**
     * Index the auto-slider moves to next; onPageScrolled also overwrites it with the page being
     * shown.
     */
    private var currentPage = 0
    private var greenCOlor: Int = 0
    /**
     * Latitude and longitude stay at 0.0 until checkCurrentLOcation gets a last known location, so
     * an earlier dashboard request from onResume or the socket is sent with zeros.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    private var locationManage: LocationManager? = null
    private var appInstance: AppApplication? = null
    private var locationRequest: LocationRequest? = null
    private var restaurant: Restaurants? = null
    /**
     * Category tabs: onSuccess puts getUtilCategory() at index 0, followed by the server
     * categories; a selected tab's position indexes into this list.
     */
    private var mEmptyList = ArrayList<Category>()
    private var mPromotionList = ArrayList<CoupanCode>()
    private var mRecommendedList = ArrayList<Dish>()
    private var mAllProductList = ArrayList<Dish>()
    /**
     * At most one entry per add-on group; onAddSingle replaces the topping of an existing addOnId
     * instead of adding a second entry.
     */
    private var mSingleList = ArrayList<SingleSelection>()
    /**
     * One-based page number for category requests; a new keyword, tab, or share success sets it
     * back to 1, and onFailure steps it back after a failed pagination load.
     */
    private var page = 1
    private var limit = 10
    /**
     * Starts as "all" and becomes the _id of the selected category tab.
     */
    private var mSelectedCategory = "all"
    /**
     * Turned off when a page comes back empty, which stops onLoadMore from asking for more pages.
     */
    private var needToAddItem = true

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    private lateinit var bottomSheetBehaviorRepeat: BottomSheetBehavior<LinearLayout>
    private var mAddOnOptionList = ArrayList<AddOnOptions>()
    /**
     * Topping ids picked in the toppings sheet; buttonAdd merges in the single-choice picks and
     * sends the list through removeArrayDuplicates.
     */
    private var selectedTopings = ArrayList<Long>()

    /**
     * Tells which list SELECTED_POSITION indexes: the recommended list for TYPE_RECCOMENDED,
     * otherwise mAllProductList.
     */
    private var SELECTION_TYPE: String = AppConstants.TYPE_RECCOMENDED
    /**
     * cartList is the mutable list used for quantity sums and same-restaurant checks. mCartList
     * holds whatever list updateCartview last received and gates opening the cart.
     */
    private var cartList: ArrayList<CartData> = ArrayList()
    private var mListAddOnOptions = ArrayList<AddOnToppings>()
    private var gravity = Gravity.CENTER
    /**
     * isLoadingItems and isLastPage are the answers Paginate reads through isLoading and
     * hasLoadedAllItems.
     */
    private var isLoadingItems = false
    private var isLastPage = false
    private val DELAY_MS: Long = 100 //delay in milliseconds before task is to be executed
    private val PERIOD_MS: Long = 5000 // time in milliseconds between successive task executions.


    /**
     * Dish of the last like or favourite request; updateLikedItem matches list entries by its _id.
     */
    private var likedDish: Dish = Dish()
    /**
     * While true, onLoadMore does nothing, and onStarted shows progress; the first category page
     * or a tab selection clears it.
     */
    private var isFirstTime = true
    /**
     * Default radius handed to both adapters until onSuccess replaces it with the server's
     * max_distance.
     */
    private var max_distance: Double = 5.0
    private var restaurant_distance: Double = 4.0
    private var keyword: String = ""
    /**
     * Makes the first updatEAllProductList call only set quantities; later calls also push both
     * lists to the adapters.
     */
    private var needToCheck = true
    private var needToHitCategoryApi = true
    /**
     * Marks what caused the next request: "product", "like", "pagination" or "success". onStarted
     * shows progress only for the first load, "like" and "product", so pagination loads rely on
     * the grid's loading row.
     */
    private var from: String = "product"

    private var mRecommendedAdapter: SingleRestaurantRecommendedAdapter? = null
    private var mAllProductAdapter: SingleRestaurantAllProductAdapter? = null
    private var mPromotionAdapter: PromotionPagerAdapter? = null
    private var mEmptyPAgerAdapter: SingleRestaurantEmptyPagerAdapter? = null
    private var mToppingsAdapter: ItemToppingsAdapter? = null
    private var SELECTED_POSITION = 0
    /**
     * Dish from the last onProductAdd or onProductRemove; buttonIWillChoose reopens the toppings
     * sheet for it.
     */
    private var SELECTED_DISH: Dish? = null
    /**
     * Keeps the latest dashboard response.
     */
    private var mDashboardData: SingleRestaurantResponseData = SingleRestaurantResponseData()
    private var mCartList: List<CartData> = ArrayList<CartData>()

    /**
     * Socket events arrive on the socket library's thread, so the dashboard refresh is posted to
     * the main thread, where the view model callbacks then update views.
     */
    private val onNewMessage = Emitter.Listener {
        runOnUiThread {
            viewModel.onGetDashboardData(latitude, longitude)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        locationManage = this.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        appInstance = this.getApplication() as AppApplication
        yellowColor = ContextCompat.getColor(this, R.color.text_color_yellow)
        greenCOlor = ContextCompat.getColor(this, R.color.text_color_green)

        // The binding has to exist before any view is touched, so the content view is set first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_single_restaurant)
        viewModel = ViewModelProviders.of(this, factory).get(SingleRestaurantViewModel::class.java)
        binding.viewModel = viewModel
        // Every view-model result comes back through this listener, so it is set before any
        // request can start from location, typing or the socket.
        viewModel.authListener = this

        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetLayout)
        // Both sheets start hidden; onBottomLyoutBehaviour later expands one of them, and the
        // close and cancel buttons hide them again.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        bottomSheetBehaviorRepeat = BottomSheetBehavior.from(binding.bottomSheetLayoutRepeat)
        bottomSheetBehaviorRepeat.state = BottomSheetBehavior.STATE_HIDDEN

        // The shimmers run until onSuccess stops the header one and onCategoryProductSuccess stops
        // the grid one; onFailure stops both.
        binding.shimmerViewContainer.showEffect(true)
        binding.shimmerViewContainer1.showEffect(true)


        // The adapters are wired before any data arrives. setRecomendedAdapter hides the empty
        // recommended row, setAllProductAdapter installs pagination, and setViewPagerData starts
        // the slide timer.
        setEmptyViewPagerData()
         setRecomendedAdapter()
        setAllProductAdapter()
        setToppingsAdapter()
        setViewPagerData()

        binding.tvRecomendedAll.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {

                val intent =
                    Intent(this@SingleRestaurantActivity, AllRecommendedRestaurantActivity::class.java)
                startActivity(intent)
            }
        })

        binding.ivInfo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Does nothing until onSuccess has stored a restaurant; the restaurant is
                // serialized with Gson and passed as a string extra under AppConstants.DATA.
                if (restaurant != null) {
                    val rest: String = Gson().toJson(restaurant)
                    val intent = Intent(this@SingleRestaurantActivity, RestaurantLocationActivity::class.java)
                    intent.putExtra(AppConstants.DATA, rest)
                    startActivity(intent)
                }
            }
        })

        // Asked on every creation. If permission is granted and location is on,
        // checkCurrentLOcation sends the first dashboard request with real coordinates.
        openLOcationPermissionDialog(false)

        binding.ivCloseBottomSheet.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                dimeffect(false)
            }
        })

        binding.ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                onBackPressed()
            }
        })

        binding.ivSearchVoice.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                promptSpeechInputActvity(this@SingleRestaurantActivity)
            }
        })
        // Search again once typing (or the voice result) has paused
        binding.etSearch.textChanges().skipInitialValue().debounce(800L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe({ text ->
            keyword = text.toString()
            // A new keyword restarts paging. With page at 1, onCategoryProductSuccess replaces the
            // grid instead of appending, and clearing isLastPage lets pagination resume.
            page = 1
            isLastPage = false
            hitApi()
        }, { e ->
            e.printStackTrace()
        })

        // Confirms the toppings sheet for the dish that onProductAdd recorded through
        // SELECTION_TYPE and SELECTED_POSITION.
        binding.buttonAdd.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                var dish: Dish = Dish()
                // vendorId holds the dish's _id and is sent as dish_id.
                var vendorId: Long

                if (SELECTION_TYPE == AppConstants.TYPE_RECCOMENDED) {
                    vendorId = mRecommendedList.get(SELECTED_POSITION)._id
                    dish = mRecommendedList.get(SELECTED_POSITION)
                } else {
                    vendorId = mAllProductList.get(SELECTED_POSITION)._id
                    dish = mAllProductList.get(SELECTED_POSITION)
                }

                // The sheet's single-choice picks are appended to selectedTopings, so the same id
                // can appear twice. For example, [7] plus picks 7 and 9 gives [7, 7, 9] before
                // removeArrayDuplicates is applied.
                if (!mSingleList.isEmpty()) {
                    for (i in 0..mSingleList.size - 1) {
                        selectedTopings.add(mSingleList.get(i).toppingId)
                    }
                }
                hideBottomSheet()
                var cart = AddToCart()
                cart.dish_id = vendorId
                cart.restaurant_id = viewModel.getRestaurantID()
                cart.toppings = removeArrayDuplicates(selectedTopings)
                printLog("buttonAdd", "  " + Gson().toJson(removeArrayDuplicates(selectedTopings)))
                // When the cart already holds items and viewModel.isSameRes reports another
                // restaurant, the user must confirm in showForceAddToCart, which sends FORCE_ADD
                // instead of ADD; the dish must carry restaurant_id._id.
                if (cartList != null && cartList.size > 0) {
                    val isSame = viewModel.isSameRes(dish.restaurant_id!!._id!!, cartList)
                    if (!isSame) {
                        showForceAddToCart(cart)
                        return
                    }
                }
                viewModel.addOrUpdateCart(AppConstants.ADD, cart)

            }
        })

        binding.llCart.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                goToCart()
            }
        })

        binding.ivCloseBottomSheetRepeat.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                bottomSheetBehaviorRepeat.state = BottomSheetBehavior.STATE_HIDDEN
                dimeffect(false)
            }
        })

        binding.buttonCancelRepeat.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                bottomSheetBehaviorRepeat.state = BottomSheetBehavior.STATE_HIDDEN
                dimeffect(false)
            }
        })

        binding.buttonCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                dimeffect(false)
            }
        })

        // Repeats an earlier customisation. Every cart entry for this dish overwrites
        // mListAddOnOptions, so the last matching entry wins: with dish 12 in the cart twice,
        // first with toppings [3] and then [4, 5], the request carries [4, 5].
        binding.buttonRepeat.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                mListAddOnOptions = ArrayList()
                mListAddOnOptions.clear()
                var vendorId: Long

                if (SELECTION_TYPE == AppConstants.TYPE_RECCOMENDED) vendorId =
                    mRecommendedList.get(SELECTED_POSITION)._id
                else vendorId = mAllProductList.get(SELECTED_POSITION)._id


                if (!cartList.isEmpty()) {
                    for (i in 0..cartList.size - 1) {
                        var mAddList: ArrayList<AddOnToppings> = ArrayList()
                        mAddList.clear()
                        if (vendorId == cartList.get(i).dish_id!!._id) {
                            mAddList.addAll(cartList.get(i).toppings!!)
                            mListAddOnOptions = mAddList
                        }
                    }
                }

                // If the dish is not in the cart, this list stays empty and the request carries no
                // toppings.
                selectedTopings = ArrayList()
                for (i in 0..mListAddOnOptions.size - 1) {
                    selectedTopings.add(mListAddOnOptions.get(i)._id)
                }

                hideBottomSheet()
                var cart = AddToCart()
                cart.dish_id = vendorId
                cart.restaurant_id = viewModel.getRestaurantID()
                cart.toppings = selectedTopings

                // hideBottomSheet above closes only the toppings sheet, so the repeat sheet is
                // closed here before the request goes out.
                bottomSheetBehaviorRepeat.state = BottomSheetBehavior.STATE_HIDDEN
                dimeffect(false)
                viewModel.addOrUpdateCart(AppConstants.ADD, cart)

            }
        })

        // Opens the toppings sheet with fresh defaults for SELECTED_DISH, which onProductAdd set
        // when this repeat sheet was shown.
        binding.buttonIWillChoose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                bottomSheetBehaviorRepeat.state = BottomSheetBehavior.STATE_HIDDEN
                dimeffect(false)
                setBottomSheetData(SELECTED_DISH!!)
            }
        })

        // The listener is registered before the restart so that onSocketConnected can subscribe to
        // this restaurant's channel; onDestroy removes both the handler and the listener.
        AppSocketListener.getInstance()!!.setActiveSocketListener(this)
        AppSocketListener.getInstance()!!.restartSocket()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the dashboard and cart on every return to the screen. The cart bar stays
        // hidden until onSuccessCartApi or noCartAtMoment sets its visibility.
        if (this::viewModel.isInitialized) {
            binding.llCart.visibility = View.GONE
            viewModel.onGetDashboardData(latitude, longitude)
            viewModel.getCartDataApi()
        }
    }

    /**
     * Cancels the slider, then unsubscribes with the same event name that onSocketConnected built,
     * so the handler stops firing once the activity is gone.
     */
    override fun onDestroy() {
        timer?.cancel()
        if (this::viewModel.isInitialized) {
            AppSocketListener.getInstance()?.off(AppConstants.SOCKET_SINGLE_RESTAURANT + "-" + viewModel.getRestaurantID(), onNewMessage)
        }
        AppSocketListener.getInstance()?.removeActiveSocketListener(this)
        super.onDestroy()
    }

    /**
     * isNoCart is ignored; the cart is always shown as empty.
     */
    override fun noCartAtMoment(isNoCart: Boolean) {
        updateCartview(emptyList())
    }

    override fun onSuccessCartApi(viewCartData: ViewCartData) {
        updateCartview(viewCartData.cart)
    }

    /**
     * Adds up item count and price. For example, entries with quantity 2 and 1 and
     * cartItemPriceDiscounted 10.0 and 4.5 show a count of 3 and a total of 14.5 through
     * getTwoDecimalString; the bar is hidden when the list is empty.
     */
    fun updateCartview(list: List<CartData>) {
        // A non-empty list is cast and kept as the same object, so cartList and mCartList then
        // share it; an empty list clears the previous cartList instead.
        if (list.isNotEmpty()) cartList = list as ArrayList<CartData>
        else cartList.clear()
        mCartList = list
        var itemCount = 0L
        var totalCartSum = 0.0
        val vsValue: Int

        if (list.isNotEmpty()) {
            vsValue = View.VISIBLE
            list.forEachIndexed { index, element ->
                itemCount += element.quantity!!
                // Each entry's cartItemPriceDiscounted is added as given, with no multiplication
                // by its quantity.
                totalCartSum += list.get(index).cartItemPriceDiscounted
            }
        } else {
            vsValue = View.GONE
        }
        // Posted to the main thread, so callers on any thread can use this method.
        this@SingleRestaurantActivity.runOnUiThread(java.lang.Runnable {
            binding.tvPrice.text = getString(R.string.currency_sign) + getTwoDecimalString(totalCartSum)
            binding.llCart.visibility = vsValue
            binding.tvCount.text = "" + itemCount.toInt().toString()
        })

    }

    /**
     * Sets up the promotion pager and its auto-advance. The first tick comes after DELAY_MS and
     * then one every PERIOD_MS. With 3 promotions the slider visits 0, 1 and 2, and when
     * currentPage reaches 3 it wraps to 0.
     */
    private fun setViewPagerData() {
        mPromotionAdapter = PromotionPagerAdapter(this)
        binding.viewpager.adapter = mPromotionAdapter


        // Created on the main thread from onCreate, so Update runs on the main thread even though
        // the Timer fires on its own thread.
        val handler = Handler()
        val Update = Runnable {
            if (currentPage == mPromotionList.size) currentPage = 0
            binding.viewpager.setCurrentItem(currentPage++, true)
        }

        // This will start the Auto Slider
        timer = Timer()
        timer!!.schedule(
            object : TimerTask() {
                override fun run() {
                    handler.post(Update)
                }
            }, DELAY_MS, PERIOD_MS
        )

        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Both user swipes and the slider's own scrolling report here, so the next tick
                // starts from the page actually on screen.
                currentPage = position
            }

            override fun onPageSelected(pos: Int) {
            }
        })
    }

    /**
     * Called from onSuccess; it only hides the promotion pager, and mPromotionList is used only in
     * the slider's wrap check.
     */
    private fun setPromotionData() {
        binding.viewpager.visibility = View.GONE
    }


    /**
     * The single entry point for product requests. It reads page, limit, mSelectedCategory and
     * keyword, so callers set those fields first; the answer comes in onCategoryProductSuccess or
     * onFailure.
     */
    private fun hitApi() {
        viewModel.onGetCategoryData(page, limit, mSelectedCategory, keyword)
    }

    /**
     * Uses the cached last location only. When there is none, nothing is requested and the
     * coordinates stay at their previous values.
     */
    private fun checkCurrentLOcation() {
        val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this@SingleRestaurantActivity)
        fusedLocationProviderClient.lastLocation.addOnSuccessListener(object : OnSuccessListener<Location> {
            override fun onSuccess(location: Location?) {
                if (location != null) {
                    printLog("location : ", " lastLocation " + location.latitude + "  ->  " + location.longitude)
                    latitude = location.latitude
                    // Stored before the request so later refreshes from onResume and the socket
                    // reuse these coordinates.
                    longitude = location.longitude
                    viewModel.onGetDashboardData(latitude, longitude)
                } else printLog("location : ", " lastLocation not found")
            }
        })
    }


    /**
     * The event name is SOCKET_SINGLE_RESTAURANT, then "-", then the restaurant id. off before
     * addOnHandler keeps reconnects from registering the same handler twice.
     */
    override fun onSocketConnected() {
        printLog(APPTAG, "onSocketConnected")
        AppSocketListener.getInstance()!!.off(AppConstants.SOCKET_SINGLE_RESTAURANT + "-" + viewModel.getRestaurantID(), onNewMessage)
        AppSocketListener.getInstance()!!.addOnHandler(AppConstants.SOCKET_SINGLE_RESTAURANT + "-" + viewModel.getRestaurantID(), onNewMessage)
    }

    /**
     * The error, timeout and disconnect callbacks only log; the handler is re-added on the next
     * connect.
     */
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
     * avoidClickOnFirstOnlySpecialItem decides whether an alert from showAlertSpecificOrder is
     * shown; otherwise the cart screen opens only when mCartList has items.
     */
    private fun goToCart() {
        if (cartList != null && avoidClickOnFirstOnlySpecialItem(cartList)) {
            showAlertSpecificOrder(cartList, this)
        } else {
            if (mCartList != null && mCartList.size > 0) {
                val intent = Intent(this@SingleRestaurantActivity, MyCartActivity::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * Starts with the empty mAddOnOptionList; setBottomSheetData later supplies the tapped dish's
     * options.
     */
    private fun setToppingsAdapter() {
        mToppingsAdapter = ItemToppingsAdapter(this, this)
        val linearLayoutManager1 = LinearLayoutManager(this)
        linearLayoutManager1.orientation = RecyclerView.VERTICAL
        binding.rvToppings.layoutManager = linearLayoutManager1
        mToppingsAdapter?.setAppList(mAddOnOptionList)
        binding.rvToppings.adapter = mToppingsAdapter
    }

    /**
     * setRecommendedData runs on the still-empty list, which hides the row until onSuccess
     * delivers dishes.
     */
    private fun setRecomendedAdapter() {
        mRecommendedAdapter = SingleRestaurantRecommendedAdapter(this, this)
        val linearLayoutManager1 = LinearLayoutManager(this)
        linearLayoutManager1.orientation = RecyclerView.HORIZONTAL
        binding.rvRecommended.layoutManager = linearLayoutManager1
        binding.rvRecommended.adapter = mRecommendedAdapter
        setRecommendedData()
    }

    /**
     * Paginate calls onLoadMore near the end of the grid unless isLoading or hasLoadedAllItems
     * says otherwise. The page advances only after the first load and while the last page had
     * items. If page 3 fails, onFailure steps back to 2, so the next scroll asks for 3 again.
     */
    val callbacks: Paginate.Callbacks = object : Paginate.Callbacks {
        override fun onLoadMore() {
            if (needToAddItem && !isFirstTime) {
                page++
                isLoadingItems = true
                from = "pagination"
                hitApi()
            }
        }

        override fun isLoading(): Boolean {
            return isLoadingItems
        }

        override fun hasLoadedAllItems(): Boolean {
            return isLastPage
        }
    }

    private fun setAllProductAdapter() {
        mAllProductAdapter = SingleRestaurantAllProductAdapter(this, this)
        val linearLayoutManager1 = GridLayoutManager(this, 2)
        linearLayoutManager1.orientation = RecyclerView.VERTICAL
        binding.rvAllRestaurant.layoutManager = linearLayoutManager1
        binding.rvAllRestaurant.adapter = mAllProductAdapter

        // A load is triggered within 2 items of the end, and CustomLoadingListItemCreator supplies
        // the loading row.
        Paginate.with(binding.rvAllRestaurant, callbacks)
            .setLoadingTriggerThreshold(2)
            .addLoadingListItem(true)
            .setLoadingListItemCreator(CustomLoadingListItemCreator())
            .build()
    }

    /**
     * Inflates custom_loading_list_item into a VH; the row binds no data.
     */
    private class CustomLoadingListItemCreator : LoadingListItemCreator {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.custom_loading_list_item, parent, false)
            return VH(
                view
            )
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        }
    }


    /**
     * AppConstants.shareDishId is kept so onActivityResult with request code 1 can report the same
     * dish again; the share is reported once here after createAppLink.
     */
    override fun onShare(position: Int, dish_id: String, restaurant_id: String, imageLink: String) {

        AppConstants.shareDishId = dish_id
        createAppLink(this, dish_id, restaurant_id, imageLink)
        viewModel.shareProduct(dish_id)
    }

    /**
     * Fetches the first page of the current category and keyword again, which replaces the grid.
     */
    override fun onSuccessShare() {
        page = 1
        hitApi()
    }

    /**
     * The row shows only when there are recommended dishes and no search keyword.
     */
    private fun setRecommendedData() {
        if (mRecommendedList != null && !mRecommendedList.isEmpty()) {
            mRecommendedAdapter?.setAppList(mRecommendedList, latitude, longitude, max_distance)

            if (keyword != null && keyword.length == 0) {
                binding.llRecommended.visibility = View.VISIBLE
            } else {
                binding.llRecommended.visibility = View.GONE
            }
        } else {
            binding.llRecommended.visibility = View.GONE
        }

    }

    /**
     * page is passed on to the adapter; the grid is hidden when the list is empty.
     */
    private fun setAllProductData(page: Int) {
        if (mAllProductList != null && !mAllProductList.isEmpty()) {
            mAllProductAdapter?.setAppList(mAllProductList, latitude, longitude, max_distance, page)
            binding.rvAllRestaurant.visibility = View.VISIBLE
        } else {
            binding.rvAllRestaurant.visibility = View.GONE
        }
    }


    /**
     * Runs in onCreate, when mEmptyList is still empty, so the margin loop below finds no tabs
     * yet; setCategoryData repeats it once categories arrive. setupWithViewPager with true
     * rebuilds the tabs when the adapter changes.
     */
    private fun setEmptyViewPagerData() {
        mEmptyPAgerAdapter = SingleRestaurantEmptyPagerAdapter(
            this@SingleRestaurantActivity,
            supportFragmentManager
        )
        binding.emptyViewpager.adapter = mEmptyPAgerAdapter
        binding.tabsFoodCategory.setupWithViewPager(binding.emptyViewpager, true)
        mEmptyPAgerAdapter!!.updateList(mEmptyList)
        setCategoryData()
        for (i in 0 until binding.tabsFoodCategory.tabCount) {

            // Child 0 of the TabLayout is its tab strip, and child i of the strip is tab i, which
            // gets a 5-pixel right margin.
            val vgTab = (binding.tabsFoodCategory.getChildAt(0) as ViewGroup).getChildAt(i)
            val vgTabCount = (vgTab.layoutParams as ViewGroup.MarginLayoutParams)
            vgTabCount.let {
                it.setMargins(0, 0, 5, 0)
                vgTab.requestLayout()
            }
        }


        binding.tabsFoodCategory.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A new tab resets paging, enables pagination by clearing isFirstTime, and sets
                // from to "product" so onStarted shows a centred progress.
                val position: Int = tab!!.position
                printLog("check POs : ", "  " + position)
                this@SingleRestaurantActivity.page = 1
                gravity = Gravity.CENTER
                // Tab position maps directly to mEmptyList, where index 0 is the getUtilCategory()
                // entry; the category's _id must be non-null.
                mSelectedCategory = mEmptyList.get(position)._id!!
                isFirstTime = false
                isLastPage = false
                from = "product"
                hitApi()
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })

    }


    /**
     * Hands the categories to the pager adapter and reapplies the tab margins; with no categories
     * the whole section is hidden.
     */
    private fun setCategoryData() {
        if (mEmptyList != null && !mEmptyList.isEmpty()) {
            mEmptyPAgerAdapter?.updateList(mEmptyList)
            for (i in 0 until binding.tabsFoodCategory.tabCount) {
                val vgTab = (binding.tabsFoodCategory.getChildAt(0) as ViewGroup).getChildAt(i)
                val vgTabCount = (vgTab.layoutParams as ViewGroup.MarginLayoutParams)
                vgTabCount.let {
                    it.setMargins(0, 0, 5, 0)
                    vgTab.requestLayout()
                }
            }
            binding.llFoodCategory.visibility = View.VISIBLE
        } else {
            binding.llFoodCategory.visibility = View.GONE
        }
    }

    /**
     * Shows progress only for the first load, likes and tab or search requests. The first argument
     * of showProgress is whether the cart has items, and gravity depends on the last response.
     */
    override fun onStarted() {
        if (cartList != null && cartList.size > 0) {
            if (isFirstTime || from == "like" || from == "product") showProgress(true, gravity)
        } else {
            if (isFirstTime || from == "like" || from == "product") showProgress(false, gravity)
        }
    }

    /**
     * After the first response, gravity switches to BOTTOM and from becomes "success", so later
     * refreshes show no progress until another action sets from.
     */
    override fun onSuccess(dashboardData: SingleRestaurantResponseData) {
        mDashboardData = dashboardData
        hideProgress()
        from = "success"
        gravity = Gravity.BOTTOM
        max_distance = dashboardData.max_distance
        restaurant = dashboardData.restaurant
        mPromotionList = ArrayList()
        mPromotionList = dashboardData.coupons
        mRecommendedList = dashboardData.recommended
        printLog("mPromotionList : ", "" + Gson().toJson(mPromotionList))
        setPromotionData()

        // For example, server categories [A, B] become tabs [util, A, B], and tab 2 selects B's
        // id; when categories are null there are no tabs at all.
        if (dashboardData.categories != null) {
            mEmptyList = ArrayList()
            mEmptyList.add(getUtilCategory())
            mEmptyList.addAll(dashboardData.categories)
        } else {
            mEmptyList = ArrayList()
        }

        if (dashboardData.restaurant != null) {
            binding.llSingleRestaurant.visibility = View.VISIBLE
            if (dashboardData.restaurant!!.image != null && !dashboardData.restaurant!!.image!!.isEmpty()) {
                var link = dashboardData.restaurant!!.image!!
                onLoadImage(link, binding.ivDishImage)
            }

            if (dashboardData.restaurant!!.restaurant_name != null && !dashboardData.restaurant!!.restaurant_name!!.isEmpty()) {
                binding.tvDishName.text = dashboardData.restaurant!!.restaurant_name
            }

            if (dashboardData.restaurant!!.est_cooking_time != null && !dashboardData.restaurant!!.est_cooking_time!!.isEmpty()) {
                binding.tvCookingTime.text =
                    dashboardData.restaurant!!.est_cooking_time.toString() + " " + getString(R.string.min)
                binding.tvCookingTime.visibility = View.VISIBLE
            } else {
                binding.tvCookingTime.visibility = View.GONE
            }
            binding.relativeClosedRestView.visibility = View.GONE
            binding.resCloseLabel.visibility = View.GONE
            // ignoreCase is false, so only the exact value "closed" shows the closed label and
            // overlay with store_timing; "Closed" does not match.
            if (dashboardData.restaurant!!.store_status.equals("closed", false)) {
                binding.resCloseLabel.visibility = View.VISIBLE
                binding.relativeClosedRestView.visibility = View.VISIBLE
                binding.relativeClosedRestView.findViewById<TextView>(R.id.tvStoreTiming).text =
                    dashboardData.restaurant!!.store_timing
                var storeTimings = dashboardData.restaurant!!.store_timing
                // The overlay is shown again only when changeStoreTiming returns "closed" for the
                // store timing text.
                var previousStoreStatus = dashboardData.restaurant!!.changeStoreTiming(storeTimings)
                if (previousStoreStatus == "closed") {
                    binding.relativeClosedRestView.visibility = View.VISIBLE
                    binding.relativeClosedRestView.findViewById<TextView>(R.id.tvStoreTiming).text = storeTimings
                }
            }

            if (dashboardData.restaurant!!.description != null && !dashboardData.restaurant!!.description!!.isEmpty()) {
                binding.tvRestaurantDescription.visibility = View.VISIBLE
                binding.tvRestaurantDescription.text = dashboardData.restaurant!!.description.toString()
            } else {
                binding.tvRestaurantDescription.visibility = View.GONE
            }

            if (dashboardData.restaurant!!.est_delivery_time != null && !dashboardData.restaurant!!.est_delivery_time!!.isEmpty()) {
                binding.tvDelieveryTime.text = dashboardData.restaurant!!.est_delivery_time.toString() + " " + this.getString(
                    R.string.min
                )
                binding.tvDelieveryTime.visibility = View.VISIBLE
            } else {
                binding.tvDelieveryTime.visibility = View.GONE
            }

            // Visibility depends on total_orders being non-empty and not "0", but the text shows
            // dashboardData.total_sold after AppConstants.getK.
            if (dashboardData.restaurant!!.total_orders != null && !dashboardData.restaurant!!.total_orders!!.isEmpty() && !dashboardData.restaurant!!.total_orders!!.equals(
                    "0"
                )
            ) {
                binding.tvTotalSold.visibility = View.VISIBLE
                var sold = dashboardData.total_sold.toString()
                var convertedSoldValue: String = AppConstants.getK(sold)
                binding.tvTotalSold.text = convertedSoldValue + " " + this.getString(R.string.sold)
            } else {
                binding.tvTotalSold.text = "";
                binding.tvTotalSold.visibility = View.GONE
            }

            // avg_rating must be non-null; a positive value is shown, and anything else shows
            // "4.5".
            if (dashboardData.restaurant!!.avg_rating!! > 0) {
                binding.tvRating.text = dashboardData.restaurant!!.avg_rating.toString()
                binding.tvRating.visibility = View.VISIBLE
            } else {
                binding.tvRating.text = "4.5"
                binding.tvRating.visibility = View.VISIBLE
            }
        } else binding.llSingleRestaurant.visibility = View.GONE

        setCategoryData()

        // The dashboard's cart becomes cartList for the quantity sums, but the cart bar is updated
        // only by updateCartview, which is not called here.
        if (dashboardData.cart != null) {
            // The same list is handed to the view model.
            cartList = dashboardData.cart
            viewModel.saveCartList(cartList)
        }

        // Applies cart quantities to both lists. On the first call after start, needToCheck makes
        // it skip the adapter refresh.
        updatEAllProductList()
        binding.shimmerViewContainer.showEffect(false)

    }

    override fun onFailure(message: String) {
        hideProgress()
        // The page is stepped back only when the failure came from a pagination load, so the same
        // page is asked for again.
        if (isLoadingItems) {
            isLoadingItems = false
            page--
        }
        binding.shimmerViewContainer.showEffect(false)
        binding.shimmerViewContainer1.showEffect(false)
        showAppErrorMessage(message, this)
    }

    /**
     * Shown when an add reports multiple entries. The dialog can only be closed through its two
     * buttons, and "go to cart" runs goToCart after dismissing.
     */
    fun goToCartDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_go_to_cart_alert)
        when {
            dialog.window != null -> {
                dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                dialog.window!!.clearFlags(0)
                val wlp: WindowManager.LayoutParams = dialog.window!!.attributes
                wlp.gravity = Gravity.CENTER
                wlp.flags = wlp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                wlp.dimAmount = 0.2f
                dialog.window!!.attributes = wlp
            }
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        dialog.findViewById<TextView>(R.id.tv_go_to_cart)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    dialog.dismiss()
                    goToCart()
                }
            })

        dialog.findViewById<TextView>(R.id.tv_cancel_cart)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    dialog.dismiss()
                }
            })
        if (!dialog.isShowing) dialog.show()
    }

    /**
     * Glide rejects loads for a finishing or destroyed activity, so late callbacks are skipped,
     * and any exception is caught and printed; failed loads show R.drawable.items.
     */
    override fun onLoadImage(image: String, imageView: ImageView) {
        try {
            if (!image.isEmpty()) {
                if (!isFinishing) {
                    Glide.with(this).load(image).error(R.drawable.items)
                        .into(imageView)

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Applies an add or remove result. When cartData.multiple is set, the dialog is shown and no
     * local counts change.
     */
    override fun ongetCartData(type: String, cartData: AddToCartData) {
        hideProgress()
        if (cartData.multiple) goToCartDialog()
        else {
            var vs: Int = 1
            // The change is +1 only when type equals AppConstants.INCREASE; every other type
            // subtracts 1.
            if (type == AppConstants.INCREASE) vs = 1 else vs = -1

            // The change goes to the selected dish and to the first dish with the same _id in the
            // other list. updatEAllProductList below then recomputes every quantity from cartList,
            // so these changes are provisional.
            if (SELECTION_TYPE == AppConstants.TYPE_RECCOMENDED) {
                mRecommendedList.get(SELECTED_POSITION).quantity = mRecommendedList.get(SELECTED_POSITION).quantity + vs
                var vendorID = mRecommendedList.get(SELECTED_POSITION)._id
                if (!mAllProductList.isEmpty()) {
                    for (i in 0..mAllProductList.size - 1) {
                        if (vendorID == mAllProductList.get(i)._id) {
                            mAllProductList.get(i).quantity = mAllProductList.get(i).quantity + vs
                            break
                        }
                    }
                }
            } else {
                mAllProductList.get(SELECTED_POSITION).quantity = mAllProductList.get(SELECTED_POSITION).quantity + vs
                var vendorID = mAllProductList.get(SELECTED_POSITION)._id
                if (!mRecommendedList.isEmpty()) {
                    for (i in 0..mRecommendedList.size - 1) {
                        if (vendorID == mRecommendedList.get(i)._id) {
                            mRecommendedList.get(i).quantity = mRecommendedList.get(i).quantity + vs
                            break
                        }
                    }
                }
            }

            if (cartData.cart != null) {
                // The null check is on cartData.cart, but the list is read from
                // cartData.cartSummary, which must then be non-null.
                cartList = cartData.cartSummary!!.myCart as ArrayList<CartData>

                // The add animation runs only when the new cart has items and a view was stored in
                // AppConstants.selectedView.
                if (!cartList.isEmpty() && AppConstants.selectedView != null) {
                    AnimAtionAddTOCart(AppConstants.selectedView!!, binding.tvCount, this)
                }
                updateCartview(cartList)
            }
            updatEAllProductList()
        }
    }

    /**
     * A dish with options that is already in the cart (quantity above 0) gets the repeat sheet,
     * and one not yet in the cart gets the toppings sheet. A dish without options is added at once
     * with no toppings, after the same-restaurant check against mCartList.
     */
    private fun onBottomLyoutBehaviour(type: String, from: String, dish: Dish, position: Int) {
        if (dish.options != null && !dish.options!!.isEmpty()) {
            if (dish.quantity > 0) {
                showRepeatBottomSheet()
            } else {
                setBottomSheetData(dish)
            }
        } else {
            var cart = AddToCart()
            cart.dish_id = dish._id
            cart.restaurant_id = viewModel.getRestaurantID()
            cart.toppings = ArrayList()
            if (mCartList != null && mCartList.size > 0) {
                val isSame = viewModel.isSameRes(dish.restaurant_id!!._id!!, mCartList as ArrayList<CartData>)
                if (!isSame) {
                    showForceAddToCart(cart)
                    return
                }
            }
            viewModel.addOrUpdateCart(AppConstants.ADD, cart)
        }

    }

    /**
     * The dialog can be dismissed; confirming resends the prepared request as FORCE_ADD.
     */
    fun showForceAddToCart(addToCart: AddToCart) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_force_add_to_cart_alert)
        dialog.setCancelable(true)

        dialog.findViewById<TextView>(R.id.tv_dismiss_dialog)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    dialog.dismiss()
                }
            })

        dialog.findViewById<TextView>(R.id.tv_confirm)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    dialog.dismiss()
                    viewModel.addOrUpdateCart(AppConstants.FORCE_ADD, addToCart)
                }
            })

        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.clearFlags(0)
            val wlp: WindowManager.LayoutParams = dialog.window!!.attributes
            wlp.gravity = Gravity.CENTER
            wlp.flags = wlp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            wlp.dimAmount = 0.2f
            dialog.window!!.attributes = wlp
        }
        dialog.show()
    }

    /**
     * The selection fields are stored first because the sheet buttons and ongetCartData read them
     * later.
     */
    override fun onProductAdd(type: String, from: String, dish: Dish, position: Int) {

        SELECTION_TYPE = type
        SELECTED_POSITION = position
        SELECTED_DISH = dish
        onBottomLyoutBehaviour(type, from, dish, position)
    }

    override fun onProductRemove(type: String, from: String, dish: Dish, position: Int) {

        SELECTION_TYPE = type
        SELECTED_POSITION = position
        SELECTED_DISH = dish
        // Only dish_id is set on the request; viewModel.canDecrease decides what happens next.
        var cart = AddToCart()
        cart.dish_id = dish._id
        viewModel.canDecrease(cart)
    }


    /**
     * Toggles the repeat sheet: a second call while it is expanded hides it and clears the dim.
     */
    private fun showRepeatBottomSheet() {
        if (bottomSheetBehaviorRepeat.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehaviorRepeat.state = BottomSheetBehavior.STATE_EXPANDED
            dimeffect(true);
        } else {
            bottomSheetBehaviorRepeat.state = BottomSheetBehavior.STATE_HIDDEN
            dimeffect(false)
        }
    }

    /**
     * For every group whose addon_type is "single" and selectable is "mandatory", the first
     * topping is preselected and recorded in mSingleList; all other toppings are unselected. For
     * example, such a group with toppings [11, 12] starts with 11 selected.
     */
    private fun setBottomSheetData(dish: Dish) {
        mSingleList = ArrayList()
        mSingleList.clear()

        // Only called for dishes with options, from onBottomLyoutBehaviour or for SELECTED_DISH.
        // The isSelected flags are written into the dish's own option objects, which the adapter
        // then receives.
        val allAddOns = dish.options!!

        for (i in 0..allAddOns.size - 1) {
            val singleMdt = (allAddOns.get(i).addon_type == "single"
                    && allAddOns.get(i).selectable == "mandatory")

            for (j in 0..allAddOns.get(i).toppings!!.size - 1) {
                if (singleMdt && j == 0) {
                    onAddSingle(allAddOns.get(i)._id, allAddOns.get(i).toppings!!.get(j)._id)
                    allAddOns.get(i).toppings!!.get(j).isSelected = true
                } else {
                    allAddOns.get(i).toppings!!.get(j).isSelected = false
                }
            }
        }

        // Cleared after the defaults are set, so the defaults exist only in mSingleList until
        // buttonAdd merges them.
        selectedTopings = ArrayList()
        selectedTopings.clear()

        mAddOnOptionList = ArrayList()
        mAddOnOptionList.clear()
        mAddOnOptionList = allAddOns
        mToppingsAdapter?.setAppList(mAddOnOptionList)
        // Toggles: if the sheet is already expanded, this call hides it instead.
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            dimeffect(true);
        } else {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            dimeffect(false)
        }


    }

    fun hideBottomSheet() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        dimeffect(false)
    }

    /**
     * Both branches keep FLAG_DIM_BEHIND set and change only dimAmount: 0.95 when a sheet opens
     * and 0.0 when it closes.
     */
    fun dimeffect(isTrue: Boolean) {
        if (isTrue) {
            val lp: WindowManager.LayoutParams = window.attributes
            lp.dimAmount = 0.95f
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.attributes = lp
        } else {
            val lp: WindowManager.LayoutParams = window.attributes
            lp.dimAmount = 0.0f
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.attributes = lp
        }
    }

    /**
     * The passed list is not read; the topping selection just starts over empty.
     */
    override fun onAddToppings(addOnList: ArrayList<AddOnOptions>) {
        selectedTopings = ArrayList()
        printLog("onSelected :  ", "  " + Gson().toJson(selectedTopings))
    }

    override fun onToppingAdded(topingID: Long) {
        selectedTopings.add(topingID)
        printLog("onToppingAdded : ", "" + Gson().toJson(selectedTopings))
    }

    /**
     * Removes one copy, then calls itself until no copy is left. For example, removing 4 from [4,
     * 7, 4] gives [7, 4] and then [7]. The break stops the loop, whose indices no longer match
     * after the removal.
     */
    override fun onToppingRemoved(topingID: Long) {
        if (!selectedTopings.isEmpty()) {
            for (i in 0..selectedTopings.size - 1) {
                if (selectedTopings.get(i) == topingID) {
                    selectedTopings.removeAt(i)
                    onToppingRemoved(topingID)
                    break
                }
            }
        }
        printLog("onToppingRemoved : ", "" + Gson().toJson(selectedTopings))
    }

    /**
     * For example, with (group 3, topping 11) already stored, onAddSingle(3, 12) changes it to (3,
     * 12), while onAddSingle(5, 20) adds a new entry.
     */
    override fun onAddSingle(addOnId: Long, toppingId: Long) {

        var singleSelection = SingleSelection()
        singleSelection.addOnId = addOnId
        singleSelection.toppingId = toppingId

        if (!mSingleList.isEmpty()) {
            var isNeedToAdd = true
            for (i in 0..mSingleList.size - 1) {
                if (mSingleList.get(i).addOnId == addOnId) {
                    isNeedToAdd = false
                    mSingleList.get(i).toppingId = toppingId
                    break
                }
            }
            if (isNeedToAdd) mSingleList.add(singleSelection)
        } else {
            mSingleList.add(singleSelection)
        }
        printLog("onAddSingle : ", "  " + Gson().toJson(mSingleList))
    }

    /**
     * toppingId is not compared, so every entry for addOnId is removed, one per recursive call.
     */
    override fun onRemoveSingle(addOnId: Long, toppingId: Long) {
        if (!mSingleList.isEmpty()) {
            for (i in 0..mSingleList.size - 1) {
                if (mSingleList.get(i).addOnId == addOnId) {
                    mSingleList.removeAt(i)
                    onRemoveSingle(addOnId, toppingId)
                    break
                }
            }
        }
        printLog("onRemoveSingle : ", "  " + Gson().toJson(mSingleList))
    }

    /**
     * Marks the end of paging when a page is empty. The progress, loading flag and isFirstTime are
     * cleared whatever the result.
     */
    override fun onCategoryProductSuccess(products: ArrayList<Dish>, responsePage: Int) {
        hideProgress()
        from = "success"
        isLoadingItems = false
        isFirstTime = false
        if (products != null && !products.isEmpty()) {
            needToAddItem = true
        } else {
            isLastPage = true
            needToAddItem = false
        }

        // responsePage, not the local page field, decides whether to replace or append. Page 1
        // keeps every dish whose status is not INACTIVE, while later pages keep only status
        // USER_ACTIVE1; both comparisons ignore case and need a non-null status.
        if (responsePage == 1) {
            mAllProductList = ArrayList()
            mAllProductList.clear()
            if (products != null && !products.isEmpty()) {
                for (i in 0..products.size - 1) {
                    var dish = products.get(i)
                    if (dish != null && dish.status!!.toLowerCase() != AppConstants.INACTIVE.toLowerCase()) {
                        mAllProductList.add(dish)
                    }
                }
            }
        } else {
            if (needToAddItem && products != null && !products.isEmpty()) {
                for (i in 0..products.size - 1) {
                    var dish = products.get(i)
                    if (dish != null && dish.status!!.toLowerCase() == AppConstants.USER_ACTIVE1.toLowerCase()) {
                        mAllProductList.add(dish)
                    }
                }
            }
        }

        updatEAllProductList()
        binding.shimmerViewContainer1.showEffect(false)

    }

    /**
     * Each dish's quantity is the sum over all cart entries for its _id. For example, dish 5 in
     * the cart with quantity 2 and 1, under different toppings, shows 3 in both lists; with an
     * empty cart every quantity becomes 0.
     */
    private fun updatEAllProductList() {
        printLog("called : ", "yes")
        if (cartList != null && !cartList.isEmpty()) {
            for (i in 0..mAllProductList.size - 1) {
                val id = mAllProductList.get(i)._id
                mAllProductList.get(i).quantity = 0
                for (j in 0..cartList.size - 1) {
                    if (id == cartList.get(j).dish_id!!._id) {
                        mAllProductList.get(i).quantity =
                            mAllProductList.get(i).quantity + cartList.get(j).quantity!!.toInt()
                    }
                }
            }
            for (i in 0..mRecommendedList.size - 1) {
                val id = mRecommendedList.get(i)._id
                mRecommendedList.get(i).quantity = 0
                for (j in 0..cartList.size - 1) {
                    if (id == cartList.get(j).dish_id!!._id) {
                        mRecommendedList.get(i).quantity =
                            mRecommendedList.get(i).quantity + cartList.get(j).quantity!!.toInt()
                    }
                }
            }
        } else {
            for (i in 0..mAllProductList.size - 1) {
                mAllProductList.get(i).quantity = 0
            }
            for (i in 0..mRecommendedList.size - 1) {
                mRecommendedList.get(i).quantity = 0
            }
        }

        if (needToCheck) needToCheck = false
        else {
            setRecommendedData()
            setAllProductData(page)
        }
    }


    /**
     * For a favourite, sets is_favourite to "yes" or "no"; for a like, sets like and moves
     * total_likes by one. Every entry in both lists that matches likedDish is changed, then both
     * adapters are refreshed.
     */
    private fun updateLikedItem(isLiked: Boolean, type: String) {
        for (i in 0..mAllProductList.size - 1) {
            if (mAllProductList.get(i)._id == likedDish._id) {

                if (type == AppConstants.FAVOURITE) {
                    if (isLiked) mAllProductList.get(i).is_favourite = "yes"
                    else mAllProductList.get(i).is_favourite = "no"
                } else {
                    if (isLiked) {
                        mAllProductList.get(i).like = "yes"
                        mAllProductList.get(i).total_likes = mAllProductList.get(i).total_likes + 1
                    } else {
                        mAllProductList.get(i).like = "no"
                        mAllProductList.get(i).total_likes = mAllProductList.get(i).total_likes - 1
                    }
                }

            }
        }
        for (i in 0..mRecommendedList.size - 1) {
            if (mRecommendedList.get(i)._id == likedDish._id) {
                if (type == AppConstants.FAVOURITE) {
                    if (isLiked) mRecommendedList.get(i).is_favourite = "yes"
                    else mRecommendedList.get(i).is_favourite = "no"
                } else {
                    if (isLiked) {
                        mRecommendedList.get(i).like = "yes"
                        mRecommendedList.get(i).total_likes = mRecommendedList.get(i).total_likes + 1
                    } else {
                        mRecommendedList.get(i).like = "no"
                        mRecommendedList.get(i).total_likes = mRecommendedList.get(i).total_likes - 1
                    }
                }
            }
        }
        setRecommendedData()
        setAllProductData(page)
    }

    /**
     * Zeroes both lists' quantities without refreshing the adapters.
     */
    private fun callEmptyList() {
        for (i in 0..mAllProductList.size - 1) {
            mAllProductList.get(i).quantity = 0
        }
        for (i in 0..mRecommendedList.size - 1) {
            mRecommendedList.get(i).quantity = 0
        }
    }

    /**
     * The ids go through preferences under DISH_ID and RESTAURANT_ID; the intent carries no
     * extras.
     */
    override fun openSingleDish(dish_id: String, restaurant_id: String) {
        viewModel.getPreference().saveStringValue(AppConstants.DISH_ID, dish_id)
        viewModel.getPreference().saveStringValue(AppConstants.RESTAURANT_ID, restaurant_id)
        val intent = Intent(this, SingleDishActivity::class.java)
        startActivity(intent)
    }

    /**
     * On grant, either asks to turn on location or fetches the last location. On a denial,
     * explains and offers to ask again; on a permanent denial, opens the app settings.
     */
    fun openLOcationPermissionDialog(openSettings: Boolean) {
        this.askPermission(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) {
            val locationMode = getLocationMode(this)
            //On Success
            printLog("LOCATION MODE : ", " = $locationMode")
            // The GPS alert appears only when the GPS provider is off and getLocationMode returns
            // 0; with GPS off but another mode active, the location is still read.
            if (!locationManage!!.isProviderEnabled(LocationManager.GPS_PROVIDER) && locationMode == 0) {
                buildAlertMessageNoGps()
            } else {
                // The high-accuracy request with a 5000 ms interval is only stored;
                // checkCurrentLOcation reads the cached last location.
                locationRequest = LocationRequest.create()
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    .setInterval(5000)
                checkCurrentLOcation()
            }

        }.onDeclined { e ->

            if (e.hasDenied()) {
                e.denied.forEach { permission ->

                }

                AlertDialog.Builder(this)
                    .setMessage(getString(R.string.please_accept_our_permission))
                    .setPositiveButton(android.R.string.yes, object : DialogInterface.OnClickListener {
                        override fun onClick(dialogInterface: DialogInterface?, i: Int) {
                            dialogInterface!!.dismiss()
                            e.askAgain();
                        }
                    }) // ask again
                    .setNegativeButton(android.R.string.no, object : DialogInterface.OnClickListener {
                        override fun onClick(dialogInterface: DialogInterface?, i: Int) {
                            dialogInterface!!.dismiss()
                        }
                    })
                    .show();

            }

            if (e.hasForeverDenied()) {
                e.foreverDenied.forEach { permission ->

                }
                // you need to open setting manually if you really need it
                e.goToSettings();
            }

        }
    }


    /**
     * The alert can't be cancelled. OK opens the location settings screen; coming back triggers
     * onResume, which requests the dashboard with the stored coordinates.
     */
    private fun buildAlertMessageNoGps() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.gps_is_off))
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok,
                DialogInterface.OnClickListener { dialogInterface, id ->
                    val intent2 =
                        Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    startActivity(intent2)
                })
            .setNegativeButton(android.R.string.no,
                DialogInterface.OnClickListener { dialog, id -> dialog.dismiss() })
        val alert: AlertDialog = builder.create()
        alert.setCancelable(false)
        alert.show()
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
     * likedDish is recorded before the request so the result callbacks know which dish to update,
     * and from "like" makes onStarted show progress.
     */
    override fun onLikeOrfavourite(dish_id: String, position: Int, dish: Dish, type: String) {
        hideProgress()
        from = "like"
        likedDish = dish
        if (type == AppConstants.FAVOURITE) viewModel.onFavouriteItem(dish_id)
        else viewModel.onLikeItem(dish_id)
    }

    /**
     * Passes the ids to CommentActivity through preferences, as openSingleDish does.
     */
    override fun onAddComment(dish_id: String, restaurant_id: String) {
        viewModel.getPreference().saveStringValue(AppConstants.DISH_ID, dish_id)
        viewModel.getPreference().saveStringValue(AppConstants.RESTAURANT_ID, restaurant_id)
        val intent = Intent(this, CommentActivity::class.java)
        startActivity(intent)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == AppConstants.VOICE_SEARCH_CODE) {
            if (resultCode == Activity.RESULT_OK && null != data) {
                val result: ArrayList<String>? =
                    data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                if (result != null && !result.isEmpty()) {
                    // Writing the first recognised phrase into etSearch fires the text-change
                    // stream, so the search runs once the 800 ms debounce passes.
                    binding.etSearch.setText("" + result.get(0))
                    binding.etSearch.setSelection(result.get(0).length)
                } else {
                    val mResponse: String =
                        getString(R.string.voice_not_recognise_properly)
                    showToastMessage(mResponse)
                }
            }
        } else if (requestCode == 1) {
            // Request code 1 reports a share again for the dish stored in
            // AppConstants.shareDishId.
            viewModel.shareProduct(AppConstants.shareDishId)
        }
    }

}
