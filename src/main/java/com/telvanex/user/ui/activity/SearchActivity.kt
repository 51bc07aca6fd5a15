/*
 * Runs a location-based search over restaurants and dishes, or, when started with a "promotion"
 * extra, a paged list of promoted restaurants, and lets the user add dishes to the cart from the
 * results. onCreate wires the views and starts the location permission flow; the first location
 * fix calls hitApi, which asks SearchViewModel for data, and results return through the
 * SearchListener callbacks such as onSuccess, onFailure, ongetCartData and onSuccessCartApi. The
 * two result lists share one paging state (page, isLastPage, needToAddItem, isLoadingItems,
 * isFirstTime). cartList mirrors the server cart, and updatEAllProductList copies its quantities
 * into mDishList before both lists are rebound. Adding a dish that has options goes through a
 * toppings bottom sheet, or a repeat sheet if the dish is already in the cart. A dish from a
 * different restaurant than the cart's goes through a confirmation dialog instead of being added
 * directly.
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
import android.provider.Settings
import android.speech.RecognizerIntent
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.github.florent37.runtimepermission.kotlin.askPermission
import com.telvanex.restaurant.ui.adapters.SearchDishAdapter
import com.telvanex.restaurant.ui.adapters.SearchRestaurantAdapter
import com.telvanex.user.R
import com.telvanex.user.data.db.entities.CartData
import com.telvanex.user.data.network.requests.AddToCart
import com.telvanex.user.data.network.requests.SingleSelection
import com.telvanex.user.data.network.responses.addToppings.AddOnOptions
import com.telvanex.user.data.network.responses.addToppings.AddOnToppings
import com.telvanex.user.data.network.responses.addtocart.AddToCartData
import com.telvanex.user.data.network.responses.allsearch.SearchData
import com.telvanex.user.data.network.responses.dashboard.Dish
import com.telvanex.user.data.network.responses.dashboard.Restaurants
import com.telvanex.user.data.network.responses.viewcart.ViewCartData
import com.telvanex.user.databinding.ActivitySearchBinding
import com.telvanex.user.ui.adapter.ItemSearchToppingsAdapter
import com.telvanex.user.ui.factory.MainViewModelFactory
import com.telvanex.user.ui.listener.SearchListener
import com.telvanex.user.ui.viewmodel.SearchViewModel
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.VH
import com.telvanex.user.util.AnimAtionAddTOCart
import com.telvanex.user.util.avoidClickOnFirstOnlySpecialItem
import com.telvanex.user.util.getGlideProgress
import com.telvanex.user.util.getLocationMode
import com.telvanex.user.util.getTwoDecimalString
import com.telvanex.user.util.hide
import com.telvanex.user.util.printLog
import com.telvanex.user.util.requestOneFix
import com.telvanex.user.util.promptSpeechInputActvity
import com.telvanex.user.util.removeArrayDuplicates
import com.telvanex.user.util.show
import com.telvanex.user.util.showAlertSpecificOrder
import com.telvanex.user.util.showAppErrorMessage
import com.telvanex.user.util.showEffect
import com.telvanex.user.util.shareOtherApp
import com.telvanex.user.util.rangebar.RangeSeekBar
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.paginate.Paginate
import com.paginate.recycler.LoadingListItemCreator
import kotlinx.android.synthetic.main.dialog_force_add_to_cart_alert.*

import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

/**
 * Acts as the SearchListener for the view model (set as authListener in onCreate) and is passed as
 * `this` to the three adapters. Kodein supplies the view model factory.
 */
class SearchActivity : BaseActivity(), SearchListener, KodeinAware {
    override val kodein by kodein()
    private lateinit var mRestaurantAdapter: SearchRestaurantAdapter
    private lateinit var mDishAdapter: SearchDishAdapter
    private lateinit var mToppingsAdapter: ItemSearchToppingsAdapter
    private lateinit var binding: ActivitySearchBinding
    private val factory: MainViewModelFactory by instance()
    /**
     * Restaurants currently shown. In promotion mode each page is appended to it; in keyword mode
     * page 1 replaces it and later pages append. Restaurants whose store_status equals "closed",
     * ignoring case, are never added.
     */
    private var mRestaurantList: ArrayList<Restaurants> = ArrayList()
    /**
     * Dishes currently shown. The sheet buttons index it with SELECTED_POSITION, so an adapter
     * position must match an index in this list. updatEAllProductList overwrites each dish's
     * quantity from cartList.
     */
    private var mDishList: ArrayList<Dish> = ArrayList()
    /**
     * Single-choice topping picks, at most one SingleSelection per addOnId: onAddSingle replaces
     * the toppingId of an existing group instead of adding a second entry.
     */
    private var mSingleList: ArrayList<SingleSelection> = ArrayList()
    /**
     * 1-based page number sent with every request. onLoadMore increments it, onFailure rolls a
     * failed load-more back, and the keyword setter and onSuccessShare reset it to 1.
     */
    private var page = 1
    /**
     * Page size sent to the server. onSuccess treats more than 9 items (that is, a full page of
     * 10) as a sign that another page may follow.
     */
    private var limit = 10
    /**
     * Gate for onLoadMore. Cleared once a response holds 9 or fewer items, and set again by the
     * keyword setter and onSuccessShare.
     */
    private var needToAddItem = true
    private var isLoading: Boolean = false
    private var mSelectedCategory = "all"
    private var needToAdd = true
    lateinit var viewModel: SearchViewModel
    private var mAddOnOptionList: ArrayList<AddOnOptions> = ArrayList()
    /**
     * Topping ids to send with the next add. It may hold duplicates, because buttonAdd passes it
     * through removeArrayDuplicates. It is reset by setBottomSheetData, onAddToppings and
     * buttonRepeat.
     */
    private var selectedTopings: ArrayList<Long> = ArrayList()
    /**
     * Both selectedPosition and SELECTED_POSITION are set from the adapter position in
     * onProductAdd and onProductRemove. Only selectedPosition is also set by onLikeOrfavourite,
     * and it is the row that updateLikedItem refreshes.
     */
    private var selectedPosition: Int = 0
    private var SELECTION_TYPE: String = AppConstants.TYPE_RECCOMENDED
    private var SELECTED_POSITION: Int = 0
    /**
     * The dish last passed to onProductAdd or onProductRemove. buttonIWillChoose dereferences it
     * with !!, so it must be set before the repeat sheet can be used.
     */
    private var SELECTED_DISH: Dish? = null
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    /**
     * Local copy of the cart, replaced by updateCartview and ongetCartData. It is read by
     * goToCart, by the same-restaurant checks and by updatEAllProductList.
     */
    private var cartList: ArrayList<CartData> = ArrayList()
    private lateinit var locationManage: LocationManager
    private var mListAddOnOptions: ArrayList<AddOnToppings> = ArrayList()
    private lateinit var bottomSheetBehaviorRepeat: BottomSheetBehavior<LinearLayout>
    /**
     * 0.0 for both latitude and longitude means no fix yet; hitApi sends a request only once at
     * least one of them is non-zero.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    /**
     * sort_by, start_range and end_range hold filter values as strings, where empty means not set.
     * openFilterDialog writes them and hitApi passes them to onSearchApi.
     */
    private var sort_by = ""
    private var start_range = ""
    private var end_range = ""
    /**
     * True while a load-more request is in flight. Paginate reads it through isLoading() and does
     * not trigger again meanwhile. onSuccess clears it, and onFailure clears it after undoing the
     * page increment.
     */
    private var isLoadingItems = false
    /**
     * Reported to Paginate through hasLoadedAllItems(), so once it is true no further onLoadMore
     * calls come from the scroll listener.
     */
    private var isLastPage = false
    private var locationRequest: LocationRequest? = null
    /**
     * Set just before opening the system location settings, so that onResume knows to run the
     * permission and GPS check again when the user comes back.
     */
    private var awaitingLocationSettings: Boolean = false
    /**
     * Callback returned by requestOneFix. Kept so that onDestroy can unregister it from the fused
     * location client.
     */
    private var locationCallback: LocationCallback? = null
    /**
     * Dish whose like or favourite request is pending. updateLikedItem matches rows by its _id,
     * because the response only carries a boolean.
     */
    private var likedDish = Dish()
    /**
     * True until the first onSuccess. While true, onLoadMore does nothing and each location fix
     * starts a search; afterwards, location fixes only update the coordinates.
     */
    private var isFirstTime = true
    private var yellowColor = 0
    private var greenCOlor = 0

    /**
     * Paging callbacks for rvRestaurants. They read and write the same page, isLoadingItems and
     * isLastPage as dishcallbacks, so scrolling either list asks for the next page of the same
     * search.
     */
    val restaurantcallbacks: Paginate.Callbacks = object : Paginate.Callbacks {
        override fun onLoadMore() {
            // Skipped before the first result arrives, since Paginate can ask for more data while
            // the list is still empty. Example: after page 1 returns 10 dishes, scrolling near the
            // end sets page to 2 and isLoadingItems to true before hitApi.
            if (needToAddItem && !isFirstTime) {
                page = page.plus(1)
                isLoadingItems = true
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

    /**
     * Same logic as restaurantcallbacks, attached to rvDushes. A load-more started from either
     * list advances the shared page.
     */
    val dishcallbacks: Paginate.Callbacks = object : Paginate.Callbacks {
        override fun onLoadMore() {
            if (needToAddItem && !isFirstTime) {
                page = page.plus(1)
                isLoadingItems = true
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

    /**
     * The binding must be created before the bottom sheets are looked up from it, and the adapters
     * must exist before any response arrives. The location permission flow started here is what
     * eventually calls hitApi with real coordinates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        locationManage = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        yellowColor = ContextCompat.getColor(this, R.color.text_color_yellow)
        greenCOlor = ContextCompat.getColor(this, R.color.text_color_green)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search)
        viewModel = ViewModelProviders.of(this, factory).get(SearchViewModel::class.java)
        binding.viewModel = viewModel
        viewModel.authListener = this
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetLayout)
        // Both sheets start hidden. The topping and repeat sheets are toggled later by
        // setBottomSheetData and showRepeatBottomSheet.
        bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_HIDDEN)
        bottomSheetBehaviorRepeat = BottomSheetBehavior.from(binding.bottomSheetLayoutRepeat)
        bottomSheetBehaviorRepeat!!.setState(BottomSheetBehavior.STATE_HIDDEN)
        isFirstTime = true
        binding.shimmerViewContainer.showEffect(true)
        setRestaurantAdapter()
        setDishesAdapter()
        setToppingsAdapter()
        // Starts the permission, GPS and location chain that ends in checkCurrentLOcation, which
        // calls hitApi while isFirstTime is still true.
        openLOcationPermissionDialog(false)
        if (intent != null) {
            if (intent.hasExtra("title")) {
                binding.tvTitle.text = intent.getStringExtra("title")!!.toString()
            }
            if (intent.hasExtra("category_id")) {
                // Passed unchanged to onSearchApi on every keyword search. It stays empty when the
                // extra is absent.
                category_id = intent.getStringExtra("category_id")!!
            }
            if (intent.hasExtra("keyword")) {
                // Assigning keyword runs its setter, which resets page to 1 and reopens paging
                // before the text is shown in etSearch.
                keyword = intent.getStringExtra("keyword")!!
                binding.etSearch.setText(keyword)
                binding.etSearch.setSelection(keyword.length)
            }
            if (intent.hasExtra("promotion")) {
                // The title shows the integer extra followed by " %": for example, promotion 20
                // gives "20 %". The search bar is hidden, because promotion mode never searches by
                // keyword.
                binding.tvTitle.text = "" + intent.getIntExtra("promotion", 0) + " %"
                binding.emptyView.visibility = View.GONE
                binding.shimmerViewContainer.showEffect(true)
                binding.searchHolder.visibility = View.GONE
                binding.rvRestaurants.requestFocus()
            }
        }
        // In promotion mode the request is sent at once. If no fix exists yet, hitApi only shows
        // the GPS hint, and the later location fix calls hitApi again because isFirstTime is still
        // true. Otherwise keyword searches are left to SearchActivityKeywordWatcher.
        if (intent.hasExtra("promotion")) {
            binding.etSearch.clearFocus()
            hitApi()
        } else
            binding.etSearch.addTextChangedListener(SearchActivityKeywordWatcher(this))
        binding.etSearch.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                binding.etSearch.setCursorVisible(hasFocus)
            }
        }
        // The filter icon is hidden here, so openFilterDialog is not opened from this icon.
        binding.ivFilter.visibility = View.GONE
        binding.ivVoiceSearch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // onActivityResult handles VOICE_SEARCH_CODE by putting the first recognised
                // phrase into etSearch.
                promptSpeechInputActvity(this@SearchActivity)
            }
        })
        // Cart changes are observed for the life of the activity through
        // SearchActivityCartObserver.
        viewModel.getCartListData().observe(this, SearchActivityCartObserver)
        binding.ivCloseBottomSheet.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_HIDDEN)
                dimeffect(false)
            }
        })
        binding.ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })
        binding.buttonAdd.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Builds the add request from the dish at SELECTED_POSITION. Single-choice picks
                // from mSingleList are merged into selectedTopings first. Example: selectedTopings
                // [5] and mSingleList toppings [7, 9] give [5, 7, 9] before removeArrayDuplicates
                // is applied.
                var productId = mDishList.get(SELECTED_POSITION)._id
                if (!mSingleList.isNullOrEmpty()) {
                    (0 until mSingleList.size).forEach {
                        selectedTopings.add(mSingleList.get(it).toppingId)
                    }
                }
                hideBottomSheet()
                var data = AddToCart()
                data.dish_id = productId
                data.restaurant_id = viewModel.restaurantID
                data.toppings = removeArrayDuplicates(selectedTopings)
                printLog("buttonAdd", "  " + Gson().toJson(removeArrayDuplicates(selectedTopings)))
                // A non-empty cart from a different restaurant makes isSameRes return false. The
                // request then goes to showForceAddToCart, and nothing is added here.
                if (cartList.size > 0) {
                    if (!viewModel.isSameRes(
                            mDishList[SELECTED_POSITION].restaurant_id._id!!,
                            cartList
                        )
                    ) {
                        showForceAddToCart(data)
                        return
                    }
                }
                viewModel.addOrUpdateCart(AppConstants.ADD, data)
            }
        })
        binding.llCart.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                goToCart()
            }
        })
        binding.ivCloseBottomSheetRepeat.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                bottomSheetBehaviorRepeat!!.setState(BottomSheetBehavior.STATE_HIDDEN)
                dimeffect(false)
            }
        })
        binding.buttonCancelRepeat.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                bottomSheetBehaviorRepeat!!.setState(BottomSheetBehavior.STATE_HIDDEN)
                dimeffect(false)
            }
        })
        binding.buttonCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_HIDDEN)
                dimeffect(false)
            }
        })
        binding.buttonRepeat.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Repeats the toppings of the cart line for the selected dish. If several cart
                // lines have the same dish id, the last one found wins. Example: lines with
                // toppings [1] and then [2] leave mListAddOnOptions as [2].
                mListAddOnOptions = ArrayList()
                mListAddOnOptions.clear()
                var productId = mDishList.get(SELECTED_POSITION)._id
                if (!cartList.isNullOrEmpty()) {
                    (0 until cartList.size).forEach {
                        var array = java.util.ArrayList<AddOnToppings>()
                        array.clear()
                        if (productId == cartList.get(it).dish_id!!._id) {
                            array.addAll(cartList.get(it).toppings!!)
                            mListAddOnOptions = array
                        }
                    }
                }
                // Replaced outright rather than merged, so any earlier selections are dropped and
                // only the repeated line's topping ids are sent.
                selectedTopings = ArrayList()
                (0 until mListAddOnOptions.size).forEach {
                    selectedTopings.add(mListAddOnOptions.get(it)._id)
                }
                hideBottomSheet()
                var data = AddToCart()
                data.dish_id = productId
                data.restaurant_id = viewModel.restaurantID
                data.toppings = selectedTopings
                bottomSheetBehaviorRepeat!!.setState(BottomSheetBehavior.STATE_HIDDEN)
                dimeffect(false)
                viewModel.addOrUpdateCart(AppConstants.ADD, data)
            }
        })

        binding.buttonIWillChoose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                bottomSheetBehaviorRepeat!!.setState(BottomSheetBehavior.STATE_HIDDEN)
                dimeffect(false)
                // Opens the topping sheet for the same dish so the user picks fresh options
                // instead of repeating the cart line.
                setBottomSheetData(SELECTED_DISH!!)
            }
        })

    }

    override fun onStarted() {
    }

    override fun onShare(pos: Int, productId: String, toString1: String) {
        // Opens the share flow and reports the share to the view model. onSuccessShare then
        // reloads the first page.
        shareOtherApp(AppConstants.SHARE_URL, this)
        viewModel.shareProduct(productId)
    }

    /**
     * Reloads from the first page after a share.
     */
    override fun onSuccessShare() {
        // Paging is reset before the reload. Only promotion mode clears mRestaurantList here,
        // because onSuccess appends restaurants in that mode, while in keyword mode a page-1
        // response rebuilds both lists itself.
        page = 1
        isLastPage = false
        needToAddItem = true
        if (intent.hasExtra("promotion")) {
            mRestaurantList = ArrayList()
        }
        hitApi()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Sums quantity into count and cartItemPriceDiscounted into total over every cart line, then
     * shows them in the cart bar. Example: quantities 2 and 1 with prices 4.5 and 3.0 give count 3
     * and total 7.5, formatted with getTwoDecimalString. An empty list hides the bar.
     */
    fun updateCartview(list: List<CartData>) {
        var count = 0L
        var total = 0.0
        if (list.isNullOrEmpty()) {
            // Empty lists, including the listOf() passed by onSuccessCartApi and noCartAtMoment,
            // take this branch, so the ArrayList cast below only runs on non-empty lists.
            cartList.clear()
        } else {
            cartList = list as ArrayList<CartData>
        }
        var visibility = View.GONE
        if (list.isNotEmpty()) {
            visibility = View.VISIBLE
            for (i in 0 until list.size) {
                count = count.plus(list.get(i).quantity!!)
                total = total.plus(list[i].cartItemPriceDiscounted)
            }
        }
        // The view updates are posted to the UI thread, so this method can be called from any
        // thread.
        runOnUiThread {
            binding.tvPrice.text = getString(R.string.currency_sign) + getTwoDecimalString(total)
            binding.llCart.visibility = visibility
            binding.tvCount.text = "" + count.toInt().toString()
        }
    }

    override fun onSuccessCartApi(viewCartData: ViewCartData) {
        // A missing cart is treated the same as an empty one, which hides the cart bar.
        if (viewCartData.cart == null) {
            updateCartview(listOf())
            return
        }
        updateCartview(viewCartData.cart)
    }

    override fun noCartAtMoment(goneCart: Boolean) {
        updateCartview(listOf())
    }

    override fun updateCartViewFromResponse(myCart: ArrayList<CartData>) {
        updateCartview(myCart)
    }

    /**
     * Sends either the promotion request or the keyword search for the current page. The answer
     * arrives in onSuccess or onFailure.
     */
    fun hitApi() {
        // latitude and longitude start at 0.0 and are set only by checkCurrentLOcation. Until both
        // are still 0.0, no request is sent and the GPS hint is shown instead.
        if (latitude != 0.0 || longitude != 0.0) {
            // The empty view is reset to the not-found text but kept hidden. onSuccess decides
            // whether to show it once results arrive.
            binding.emptyView.text =
                getString(R.string.item_you_are_looking_for_notfound)
            binding.emptyView.visibility = View.GONE
            Log.e("TESTH", "on search api")
            if (intent.hasExtra("promotion")) {
                // The promotion range comes from intent extras and defaults to 0.0 when an extra
                // is missing.
                var from = intent.getDoubleExtra(AppConstants.PROMOTION_FROM, 0.0)
                var to = intent.getDoubleExtra(AppConstants.PROMOTION_TO, 0.0)
                viewModel.getPromotions(from, to, latitude, longitude, page = page, limit = limit)
            } else {
                viewModel.onSearchApi(
                    latitude,
                    longitude,
                    keyword,
                    sort_by, start_range, end_range, category_id, page = page, limit = limit
                )
            }
        } else {
            binding.emptyView.text =
                getString(R.string.please_make_sure_gps)
            binding.emptyView.visibility = View.VISIBLE
        }
    }

    private fun goToCart() {
        // When avoidClickOnFirstOnlySpecialItem returns true for the cart, an alert is shown
        // instead of opening the cart. Otherwise the cart screen opens only if the cart has at
        // least one line.
        if (avoidClickOnFirstOnlySpecialItem(cartList)) {
            showAlertSpecificOrder(cartList, this)
        } else {
            if (cartList.size > 0) {
                startActivity(Intent(this, MyCartActivity::class.java))
            }
        }
    }

    override fun onDestroy() {
        // Stops location updates that requestOneFix may have started. The callback is null if
        // lastLocation already returned a fix.
        locationCallback?.let { LocationServices.getFusedLocationProviderClient(this).removeLocationUpdates(it) }
        super.onDestroy()
    }

    private fun setToppingsAdapter() {
        mToppingsAdapter = ItemSearchToppingsAdapter(this, this)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.rvToppings.layoutManager = layoutManager
        mToppingsAdapter.setAppList(mAddOnOptionList)
        binding.rvToppings.adapter = mToppingsAdapter
    }

    private fun setRestaurantAdapter() {
        mRestaurantAdapter = SearchRestaurantAdapter(this, this)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.rvRestaurants.layoutManager = layoutManager
        binding.rvRestaurants.adapter = mRestaurantAdapter
        // Paginate calls restaurantcallbacks.onLoadMore when the user scrolls within 2 items of
        // the end. It shows a row from CustomLoadingListItemCreator while isLoading() is true.
        Paginate.with(binding.rvRestaurants, restaurantcallbacks).setLoadingTriggerThreshold(2)
            .addLoadingListItem(true).setLoadingListItemCreator(CustomLoadingListItemCreator())
            .build()
        // Binds whatever mRestaurantList holds at this point, which is empty during onCreate, so
        // the restaurant section starts hidden.
        setRestaurantData()
    }

    private fun setDishesAdapter() {
        mDishAdapter = SearchDishAdapter(this, this)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.rvDushes.layoutManager = layoutManager
        binding.rvDushes.adapter = mDishAdapter
        // Same paging setup as the restaurant list, but with dishcallbacks.
        Paginate.with(binding.rvDushes, dishcallbacks).setLoadingTriggerThreshold(2)
            .addLoadingListItem(true).setLoadingListItemCreator(CustomLoadingListItemCreator())
            .build()
        setDishData()
    }

    private fun setRestaurantData() {
        // When the list is empty only the section is hidden; the adapter keeps its previous items.
        if (!mRestaurantList.isNullOrEmpty()) {
            mRestaurantAdapter.setAppList(mRestaurantList)
            binding.llRestaurant.visibility = View.VISIBLE
        } else binding.llRestaurant.visibility = View.GONE
    }

    private fun setDishData() {
        if (!mDishList.isNullOrEmpty()) {
            // The current coordinates are passed along with the dishes.
            mDishAdapter.setAppList(
                mDishList,
                latitude,
                longitude
            )
            binding.llDishes.visibility = View.VISIBLE
        } else binding.llDishes.visibility = View.GONE
    }

    override fun onSearch() {
        binding.progressSearch.show()
    }

    /**
     * Stops the progress indicators and clears isLoadingItems, then merges the page into the
     * lists. Promotion mode and keyword mode use different merge rules.
     */
    override fun onSuccess(searschdata: SearchData) {
        binding.progressSearch.hide()
        hideProgress()
        isLoadingItems = false
        if (intent.hasExtra("promotion")) {
            if (!searschdata.restaurants.isNullOrEmpty()) {
                // Example: 10 restaurants means another page may exist; 7 marks the last page. All
                // restaurants that are not closed are appended, since paging in this mode only
                // moves forward.
                if (searschdata.restaurants.size > 9) {
                    needToAddItem = true
                } else {
                    isLastPage = true
                    needToAddItem = false
                }
                for (i in searschdata.restaurants) {
                    if (!i.store_status!!.toLowerCase().equals(("closed".toLowerCase()))) {
                        mRestaurantList.add(i)
                    }
                }
            } else {
                isLastPage = true
                needToAddItem = false
            }
            binding.rvRestaurants.requestFocus()
        } else {
            // In keyword mode, only the dish count decides whether more pages follow. The
            // restaurant count is not considered.
            if (!searschdata.dishes.isNullOrEmpty() && searschdata.dishes.size > 9) {
                needToAddItem = true
            } else {
                isLastPage = true
                needToAddItem = false
            }
            // With an empty keyword both lists are emptied and the response content is not shown.
            if (keyword.length == 0) {
                mRestaurantList = ArrayList()
                mDishList = ArrayList()
            } else if (page == 1) {
                mRestaurantList = ArrayList()
                if (!searschdata.restaurants.isNullOrEmpty()) {
                    for (i in 0 until searschdata.restaurants.size) {
                        val i = searschdata.restaurants.get(i)
                        if (!i.store_status!!.toLowerCase()
                                .equals(("closed".toLowerCase()))
                        ) {
                            mRestaurantList.add(i)
                        }
                    }
                }
                mDishList = ArrayList()
                if (!searschdata.dishes.isNullOrEmpty()) {
                    for (i in 0 until searschdata.dishes.size) {
                        val i = searschdata.dishes.get(i)
                        if (i.restaurant_id != null) {
                            if (!i.status.toLowerCase()
                                    .equals((AppConstants.INACTIVE.toLowerCase()))
                            ) {
                                if (!i.restaurant_id.store_status!!.toLowerCase()
                                        .equals(("closed".toLowerCase()))
                                ) {
                                    mDishList.add(i)
                                }
                            }
                        }
                    }
                }
            } else {
                // Later pages are appended. Here a dish or restaurant must also not be "closed"
                // according to changeStoreTiming(store_timing), a check that page 1 does not make.
                if (!searschdata.dishes.isNullOrEmpty()) {
                    for (i in 0 until searschdata.dishes.size) {
                        val i = searschdata.dishes.get(i)
                        if (i.restaurant_id != null && !i.status.toLowerCase().equals((AppConstants.INACTIVE.toLowerCase()))) {
                            if (!i.restaurant_id.store_status!!.toLowerCase()
                                    .equals(("closed".toLowerCase()))
                            ) {
                                if (!i.restaurant_id.changeStoreTiming(i.restaurant_id.store_timing)!!
                                        .toLowerCase()
                                        .equals(("closed".toLowerCase()))
                                )
                                    mDishList.add(i)
                            }
                        }
                    }
                }
                if (!searschdata.restaurants.isNullOrEmpty()) {
                    for (i in 0 until searschdata.restaurants.size) {
                        val i = searschdata.restaurants.get(i)
                        if (!i.store_status!!.toLowerCase()
                                .equals(("closed".toLowerCase()))
                        ) {
                            if (!i.changeStoreTiming(i.store_timing)!!
                                    .toLowerCase()
                                    .equals(("closed".toLowerCase()))
                            )
                                mRestaurantList.add(i)
                        }
                    }
                }
            }
            // The empty view reflects the merged lists, not just this response. It is only updated
            // in keyword mode.
            if (!mDishList.isNullOrEmpty() || !mRestaurantList.isNullOrEmpty()) {
                binding.emptyView.visibility = View.GONE
            } else {
                binding.emptyView.visibility = View.VISIBLE
            }
        }
        // Copies the cart quantities onto the dishes and rebinds both sections before the search
        // field loses focus.
        updatEAllProductList()
        binding.etSearch.clearFocus()
        // From here on, onLoadMore may request further pages, and new location fixes no longer
        // start a search.
        isFirstTime = false
    }

    override fun onFailure(message: String) {
        binding.progressSearch.hide()
        hideProgress()
        // Only a failed load-more rolls the page back. Example: a failed request for page 3
        // returns page to 2, so the next onLoadMore asks for page 3 again.
        if (isLoadingItems) {
            page = page.minus(1)
            isLoadingItems = false
        }
        // The shimmer is stopped and the error shown only if the activity is not finishing.
        if (!isFinishing) {
            binding.shimmerViewContainer.showEffect(false)
            showAppErrorMessage(message, this@SearchActivity)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        // The cart bar is hidden until getCartDataApi answers through onSuccessCartApi or
        // noCartAtMoment, which show it again if the cart has lines.
        binding.llCart.visibility = View.GONE
        viewModel.getCartDataApi()
        super.onResume()
        // Coming back from the location settings opened by buildAlertMessageNoGps re-runs the
        // permission and GPS check, which can lead to the first search.
        if (awaitingLocationSettings) {
            awaitingLocationSettings = false
            openLOcationPermissionDialog(false)
        }
    }

    /**
     * Shown by ongetCartData when the add response sets multiple. It cannot be dismissed by back
     * or by an outside touch, so only its go-to-cart and cancel buttons close it.
     */
    fun goToCartDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_go_to_cart_alert)
        if (dialog.window != null) {
            val window: Window? = dialog.window
            window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.clearFlags(0)
            val lp: WindowManager.LayoutParams = dialog.window!!.attributes
            // Gravity.CENTER or Gravity.CENTER equals Gravity.CENTER. Together with
            // FLAG_DIM_BEHIND and dimAmount 0.2, the dialog is centred over a lightly dimmed
            // screen.
            lp.gravity = Gravity.CENTER or Gravity.CENTER
            lp.flags = lp.flags or (WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            lp.dimAmount = 0.2f
            dialog.window!!.attributes = lp
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val tvGoToCart = dialog.findViewById(R.id.tv_go_to_cart) as TextView
        tvGoToCart.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
                goToCart()
            }
        })
        val tvCancelCart = dialog.findViewById(R.id.tv_cancel_cart) as TextView
        tvCancelCart.setOnClickListener(
            SearchActivityGoToCartDismissListener(dialog)
        )
        if (!dialog.isShowing)
            dialog.show()
    }

    /**
     * Lets the user pick a price range and a sort order, stored in start_range, end_range and
     * sort_by, then reruns hitApi with them.
     */
    fun openFilterDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_filter_search_alert)
        if (dialog.window != null) {
            val window: Window? = dialog.window
            window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.clearFlags(0)
            val lp: WindowManager.LayoutParams = dialog.window!!.attributes
            lp.gravity = Gravity.CENTER or Gravity.CENTER
            lp.flags = lp.flags or (WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            lp.dimAmount = 0.2f
            dialog.window!!.attributes = lp
        }
        val rangeSeekbar = dialog.findViewById(R.id.rangeSeekbar) as RangeSeekBar
        rangeSeekbar.setOnRangeSeekBarChangeListener(object :
            RangeSeekBar.OnRangeSeekBarChangeListener {
            override fun onProgressChanged(
                seekbar: RangeSeekBar?,
                progressStart: Int,
                progressEnd: Int,
                fromUser: Boolean
            ) {
                // Only user drags change the stored range. Programmatic setProgress calls, such as
                // the restore below, leave start_range and end_range untouched.
                if (fromUser) {
                    start_range = progressStart.toString()
                    end_range = progressEnd.toString()
                    val tvStart = dialog.findViewById(R.id.tv_start) as TextView
                    tvStart.text = start_range + getString(R.string.currency_sign)
                    val tvEnd = dialog.findViewById(R.id.tv_end) as TextView
                    tvEnd.text = end_range + getString(R.string.currency_sign)
                }
            }

            override fun onStartTrackingTouch(seekbar: RangeSeekBar?) {
            }

            override fun onStopTrackingTouch(seekbar: RangeSeekBar?) {
            }

        })
        // sort_by holds the lowercased label of the checked radio button, so the earlier choice is
        // restored by comparing it with each button's lowercased text.
        if (!sort_by.isNullOrEmpty()) {
            if (sort_by.equals((dialog.findViewById(R.id.rb_low) as RadioButton).text.toString().toLowerCase()))
                (dialog.findViewById(R.id.rb_low) as RadioButton).isChecked = true
            else if (sort_by.equals((dialog.findViewById(R.id.rb_high) as RadioButton).text.toString().toLowerCase()))
                (dialog.findViewById(R.id.rb_high) as RadioButton).isChecked = true
        }
        // Both range ends are written from Int.toString in the listener, so toInt can parse them
        // back for setProgress. The range is restored only when both ends are set.
        if (!start_range.isNullOrEmpty() && !end_range.isNullOrEmpty()) {
            (dialog.findViewById(R.id.tv_start) as TextView).text =
                start_range + getString(R.string.currency_sign)
            (dialog.findViewById(R.id.tv_end) as TextView).text =
                end_range + getString(R.string.currency_sign)
            (dialog.findViewById(R.id.rangeSeekbar) as RangeSeekBar).setProgress(
                start_range.toInt(),
                end_range.toInt()
            )
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val tvAplyFilter = dialog.findViewById(R.id.tv_apply_filter) as TextView
        tvAplyFilter.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
                // rb_high is checked first, and sort_by is cleared when neither button is checked,
                // so the next request carries no sort order.
                if ((dialog.findViewById(R.id.rb_high) as RadioButton).isChecked) {
                    sort_by =
                        (dialog.findViewById(R.id.rb_high) as RadioButton).text.toString()
                            .toLowerCase()
                } else if ((dialog.findViewById(R.id.rb_low) as RadioButton).isChecked) {
                    sort_by =
                        (dialog.findViewById(R.id.rb_low) as RadioButton).text.toString()
                            .toLowerCase()
                } else {
                    sort_by = ""
                }
                hitApi()
            }
        })
        val ivCloseSearchFilter = dialog.findViewById(R.id.iv_close_search_filter) as ImageView
        ivCloseSearchFilter.setOnClickListener(
            SearchActivityFilterDismissListener(dialog)
        )
        if (!dialog.isShowing)
            dialog.show()
    }

    override fun onLoadImage(image: String, imageView: ImageView) {
        // Loads the image at the ImageView's current size, with a progress placeholder and
        // R.drawable.items on error. Any exception is only printed.
        try {
            Glide.with(this).load(image).override(imageView.width, imageView.height)
                .placeholder(getGlideProgress(this)).error(
                    R.drawable.items
                ).into(imageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun ongetCartData(type: String, cartData: AddToCartData) {
        hideProgress()
        // When the response sets multiple, only the go-to-cart dialog is shown, and the cart list
        // and dish quantities are left unchanged.
        if (cartData.multiple) {
            goToCartDialog()
            return
        }
        if (cartData.cart != null) {
            cartList = cartData.cart
            if (!cartList.isNullOrEmpty()) {
                // The add-to-cart animation runs from AppConstants.selectedView to the cart count,
                // and only when that view is set and the new cart is non-empty.
                if (AppConstants.selectedView != null) {
                    AnimAtionAddTOCart(
                        AppConstants.selectedView!!,
                        binding.tvCount,
                        this
                    )
                }
            }
            updateCartview(cartList)
            updatEAllProductList()
        }
    }

    /**
     * Builds the loading row that Paginate appends while a page is loading. The row is static, so
     * binding does nothing.
     */
    private class CustomLoadingListItemCreator : LoadingListItemCreator {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.custom_loading_list_item, parent, false)
            // Wraps the inflated custom_loading_list_item view.
            return VH(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        }
    }

    /**
     * Any assignment restarts paging. Example: after scrolling to page 4, setting a new keyword
     * puts page back to 1 and clears isLastPage, so hitApi asks for the first page of the new
     * search.
     */
    var keyword = ""
        set(value) {
            field = value
            page = 1
            isLastPage = false
            needToAddItem = true
        }
    private var category_id = ""

    /**
     * Chooses how an add tap proceeds. A dish with options opens the repeat sheet if it already
     * has a quantity, or the topping sheet otherwise. A dish without options is added at once with
     * no toppings, subject to the same-restaurant check.
     */
    private fun onBottomLyoutBehaviour(
        type: String,
        from: String,
        dishData: Dish,
        position: Int
    ) {
        if (dishData.options != null && dishData.options.isNotEmpty()) {
            if (dishData.quantity > 0) {
                showRepeatBottomSheet()
            } else {
                setBottomSheetData(dishData)
            }
        } else {
            var data = AddToCart()
            data.dish_id = dishData._id
            data.restaurant_id = viewModel.restaurantID
            data.toppings = ArrayList()
            if (cartList.size > 0) {
                if (!viewModel.isSameRes(dishData.restaurant_id._id!!, cartList)) {
                    showForceAddToCart(data)
                    return
                }
            }
            viewModel.addOrUpdateCart(AppConstants.ADD, data)
        }
    }

    /**
     * Asks before adding a dish from a different restaurant. The layout's tvCancel and tvClearCart
     * views are reached through the synthetic dialog import.
     */
    fun showForceAddToCart(addToCart: AddToCart) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_force_add_to_cart_alert)
        // Cancelable. SearchActivityForceAddListener receives the pending request, so confirming can
        // carry on with the add.
        dialog.setCancelable(true)
        dialog.tvCancel.setOnClickListener(
            ForceAddDismissListener(dialog)
        )
        dialog.tvClearCart.setOnClickListener(
            SearchActivityForceAddListener(dialog, this, addToCart)
        )
        if (dialog.window != null) {
            val window: Window? = dialog.window
            window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.clearFlags(0)
            val lp: WindowManager.LayoutParams = dialog.window!!.attributes
            lp.gravity = Gravity.CENTER or Gravity.CENTER
            lp.flags = lp.flags or (WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            lp.dimAmount = 0.2f
            dialog.window!!.attributes = lp
        }
        dialog.show()
    }

    private fun showRepeatBottomSheet() {
        // Toggles the sheet: a second call while it is expanded hides it and removes the dim.
        if (bottomSheetBehaviorRepeat!!.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehaviorRepeat!!.setState(BottomSheetBehavior.STATE_EXPANDED)
            dimeffect(true)
        } else {
            bottomSheetBehaviorRepeat!!.setState(BottomSheetBehavior.STATE_HIDDEN)
            dimeffect(false)
        }
    }

    /**
     * Prepares the topping sheet. For every option group with addon_type "single" and selectable
     * "mandatory", the first topping is preselected and recorded through onAddSingle; all other
     * toppings are unselected. Example: group A (single, mandatory: t1, t2) and group B (multiple)
     * give t1 selected and mSingleList holding A→t1.
     */
    private fun setBottomSheetData(dishData: Dish) {
        mSingleList = ArrayList()
        mSingleList.clear()
        var topings = dishData.options
        for (pos1 in 0 until topings.size) {
            var isChecked = false
            if (topings[pos1].addon_type.equals("single") && topings[pos1].selectable.equals(
                    "mandatory"
                )
            ) {
                isChecked = true
            }
            for (pos in 0 until topings[pos1].toppings.size) {
                if (isChecked && pos == 0) {
                    onAddSingle(topings[pos1]._id!!, topings[pos1].toppings[pos]._id!!)
                    topings[pos1].toppings[pos].isSelected = true
                } else {
                    topings[pos1].toppings[pos].isSelected = false
                }
            }
        }
        // selectedTopings is reset after the loop. This order is possible because onAddSingle only
        // writes mSingleList.
        selectedTopings = ArrayList()
        selectedTopings.clear()
        mAddOnOptionList = ArrayList()
        mAddOnOptionList.clear()
        // The list is the dish's own options object, so the isSelected flags set above stay on the
        // dish after the sheet closes.
        mAddOnOptionList = topings
        mToppingsAdapter.setAppList(mAddOnOptionList)
        if (bottomSheetBehavior!!.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_EXPANDED)
            dimeffect(true)
        } else {
            bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_HIDDEN)
            dimeffect(false)
        }
    }

    override fun onProductAdd(type: String, from: String, dishData: Dish, position: Int) {
        // Records which dish and position the sheet buttons will act on before deciding between
        // the sheets and a direct add.
        selectedPosition = position
        SELECTION_TYPE = type
        SELECTED_POSITION = position
        SELECTED_DISH = dishData
        onBottomLyoutBehaviour(type, from, dishData, position)
    }

    override fun onProductRemove(type: String, from: String, dishData: Dish, position: Int) {
        selectedPosition = position
        SELECTION_TYPE = type
        SELECTED_POSITION = position
        SELECTED_DISH = dishData
        // Only the dish id is sent; the view model's canDecrease decides what happens to the cart.
        var data = AddToCart()
        data.dish_id = dishData._id
        viewModel.canDecrease(data)
    }

    fun hideBottomSheet() {
        bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_HIDDEN)
        dimeffect(false)
    }

    /**
     * Dims the activity window to 0.95 while a sheet is open. Undimming keeps FLAG_DIM_BEHIND and
     * sets the amount to 0.0.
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

    override fun onAddToppings(addOnList: ArrayList<AddOnOptions>) {
        // Starts a new multi-choice selection; the passed list is only received, not stored.
        selectedTopings = ArrayList()
        printLog("onSelected :  ", "  " + Gson().toJson(selectedTopings))
    }

    override fun onToppingAdded(productId: Long) {
        // Duplicates are allowed here; buttonAdd removes them with removeArrayDuplicates before
        // sending.
        selectedTopings.add(productId)
        printLog("onToppingAdded : ", "" + Gson().toJson(selectedTopings))
    }

    override fun onToppingRemoved(productId: Long) {
        if (!selectedTopings.isNullOrEmpty()) {
            // Removes the first matching id, then calls itself again so every copy goes away. The
            // break stops this loop from using indices that the removal has shifted. Example: [3,
            // 5, 3] with 3 gives [5, 3] and then [5].
            for (i in 0 until selectedTopings.size) {
                val i1 = selectedTopings.get(i)
                if (i1 != null && i1.equals(productId)) {
                    selectedTopings.removeAt(i)
                    onToppingRemoved(productId)
                    break
                }
            }
        }
        printLog("onToppingRemoved : ", "" + Gson().toJson(selectedTopings))
    }

    override fun onAddSingle(addOnId: Long, toppingId: Long) {
        // Keeps one pick per add-on group. Example: with A→t1 already stored, onAddSingle(A, t2)
        // changes it to A→t2 instead of adding a second A entry.
        var data = SingleSelection()
        data.addOnId = addOnId
        data.toppingId = toppingId
        var canAdd = true
        if (!mSingleList.isNullOrEmpty()) {
            for (i in 0 until mSingleList.size) {
                if (mSingleList.get(i).addOnId == addOnId) {
                    mSingleList.get(i).toppingId = toppingId
                    canAdd = false
                    break
                }
            }
            if (canAdd) {
                mSingleList.add(data)
            }
        } else {
            mSingleList.add(data)
        }
        printLog("onAddSingle : ", "  " + Gson().toJson(mSingleList))
    }

    override fun onRemoveSingle(addOnId: Long, toppingId: Long) {
        // Matches by addOnId only, so the group's pick is removed whatever toppingId is passed.
        // The recursion clears every entry of that group.
        if (!mSingleList.isNullOrEmpty()) {
            for (i in 0 until mSingleList.size) {
                if (mSingleList.get(i).addOnId == addOnId) {
                    mSingleList.removeAt(i)
                    onRemoveSingle(addOnId, toppingId)
                    break
                }
            }
        }
        printLog("onRemoveSingle : ", "  " + Gson().toJson(mSingleList))
    }

    override fun onCategoryProductSuccess(products: ArrayList<Dish>) {
        // Category products are not shown on this screen; only the progress is hidden.
        hideProgress()
    }

    private fun updatEAllProductList() {
        printLog("called : ", "yes")
        // Sets each dish's quantity to the sum over all cart lines with the same dish id. Example:
        // dish d in two lines with quantities 1 and 2 gets 3. An empty cart sets every quantity to
        // 0.
        if (!cartList.isNullOrEmpty()) {
            (0 until mDishList.size).forEach { i ->
                val get_id = mDishList.get(i)._id
                mDishList.get(i).quantity = 0
                (0 until cartList.size).forEach { i1 ->
                    val _id = cartList.get(i1).dish_id!!._id
                    if (get_id == _id) {
                        mDishList.get(i).quantity =
                            mDishList.get(i).quantity + cartList.get(i1).quantity!!.toInt()
                    }
                }
            }
        } else {
            (0 until mDishList.size).forEach {
                mDishList.get(it).quantity = 0
            }
        }
        // Rebinding both sections pushes the new quantities into the adapters and ends the loading
        // shimmer.
        setRestaurantData()
        setDishData()
        binding.shimmerViewContainer.showEffect(false)
    }

    //FOR LIKED or  FAVOURITE

    private fun updateLikedItem(isLiked: Boolean, type: String) {
        (0 until mDishList.size).forEach {
            // Rows are matched by likedDish._id. Favourite only toggles is_favourite between "yes"
            // and "no", while like also moves total_likes by one, for example 4 becomes 5 when
            // liked.
            if (mDishList[it]._id == likedDish._id) {
                if (type.equals(AppConstants.FAVOURITE)) {
                    if (isLiked)
                        mDishList[it].is_favourite = "yes"
                    else mDishList[it].is_favourite = "no"
                } else {
                    if (isLiked) {
                        mDishList[it].like = "yes"
                        mDishList[it].total_likes = mDishList[it].total_likes.plus(1)
                    } else {
                        mDishList[it].like = "no"
                        mDishList[it].total_likes = mDishList[it].total_likes.minus(1)
                    }
                }
            }
        }
        // Only the row at selectedPosition, as set in onLikeOrfavourite, is redrawn.
        mDishAdapter.notifyItemChanged(selectedPosition)
    }

    private fun callEmptyList() {
        (0 until mDishList.size).forEach {
            mDishList.get(it).quantity = 0
        }
    }

    override fun openSingleDish(dish_id: String, restaurant_id: String) {
        // The ids are handed over through preferences rather than intent extras before
        // SingleDishActivity starts.
        viewModel.preference.saveStringValue(AppConstants.DISH_ID, dish_id)
        viewModel.preference.saveStringValue(AppConstants.RESTAURANT_ID, restaurant_id)
        startActivity(Intent(this, SingleDishActivity::class.java))
    }

    //HERE WE ARE HANDLING PERMISSION CHECK
    fun openLOcationPermissionDialog(isClick: Boolean) {
        // Requests fine and coarse location. When granted, it checks GPS, then builds a
        // high-accuracy request with a 5-second interval and looks up the location. The decline
        // handlers either offer to ask again or open the app settings.
        askPermission(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) {
            //all permissions already granted or just granted
            var locationMode = getLocationMode(this)
            printLog("LOCATION MODE : ", " = " + locationMode)
            // The no-GPS dialog is shown only when the GPS provider is off and getLocationMode
            // returns 0. If either check passes, the lookup goes ahead.
            if (!locationManage!!.isProviderEnabled(LocationManager.GPS_PROVIDER) && locationMode == 0) {
                buildAlertMessageNoGps()
            } else {
                // This request is only used by checkCurrentLOcation when no last location is
                // cached.
                locationRequest = LocationRequest.create()
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    .setInterval(5000)
                checkCurrentLOcation()
            }
        }.onDeclined { e ->
            if (e.hasDenied()) {
                //the list of denied permissions
                e.denied.forEach {

                }
                // The user can retry the permission request through askAgain, or dismiss the
                // dialog, in which case no search starts.
                AlertDialog.Builder(this)
                    .setMessage(getString(R.string.please_accept_our_permission))
                    .setPositiveButton(android.R.string.yes) { dialog, which ->
                        e.askAgain()
                    } //ask again
                    .setNegativeButton(android.R.string.no) { dialog, which ->
                        dialog.dismiss()
                    }
                    .show()
            }
            // Permissions denied with "never ask again" can only be granted in the app settings,
            // so the user is sent there directly.
            if (e.hasForeverDenied()) {
                //the list of forever denied permissions, user has check 'never ask again'
                e.foreverDenied.forEach {

                }
                // you need to open setting manually if you really need it
                e.goToSettings()
            }
        }

    }

    /**
     * Gets coordinates from the fused provider's last known location. Only while isFirstTime is
     * true does a fix start a search; later fixes just update latitude and longitude for the next
     * hitApi.
     */
    private fun checkCurrentLOcation() {
        val fusedLocationClient =
            LocationServices.getFusedLocationProviderClient(this)
        fusedLocationClient.lastLocation
            .addOnSuccessListener(object : OnSuccessListener<Location?> {
                override fun onSuccess(p0: Location?) {
                    // lastLocation can be null, for example when no fix is cached. Then updates
                    // are requested with locationRequest, and the first fix is used instead.
                    if (p0 != null) {
                        printLog("location : ", " lastLocation " + p0.latitude + "  ->  " + p0.longitude)
                        latitude = p0.latitude
                        longitude = p0.longitude
                        if (isFirstTime) {
                            hitApi()
                        }

                    } else {
                        printLog("location : ", " lastLocation not found")
                        locationRequest?.let {
                            // Keeps the returned callback in locationCallback so that onDestroy
                            // can unregister it.
                            locationCallback = fusedLocationClient.requestOneFix(it) { location ->
                                latitude = location.latitude
                                longitude = location.longitude
                                if (isFirstTime) {
                                    hitApi()
                                }
                            }
                        }

                    }
                }

            })
    }

    /**
     * A non-cancelable prompt. OK sets awaitingLocationSettings and opens the location settings,
     * so onResume checks again on return. The negative button is handled by NoGpsCancelListener.
     */
    private fun buildAlertMessageNoGps() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.gps_is_off))
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok,
                object : DialogInterface.OnClickListener {
                    override fun onClick(p0: DialogInterface?, p1: Int) {
                        awaitingLocationSettings = true
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    }

                })
            .setNegativeButton(
                android.R.string.no,
                NoGpsCancelListener
            )
        val alert = builder.create()
        alert.setCancelable(false)
        alert.show()
    }

    override fun onItemFavourite(isLiked: Boolean) {
        hideProgress()
        // The response only says liked or not, so the row to change is found through likedDish.
        updateLikedItem(isLiked, AppConstants.FAVOURITE)
    }

    override fun onItemLiked(isLiked: Boolean) {
        hideProgress()
        updateLikedItem(isLiked, AppConstants.LIKE)
    }

    override fun onItemClick(restaurants: Restaurants) {
        // The restaurant id is stored in preferences before SingleRestaurantActivity starts.
        viewModel.preference.saveStringValue(
            AppConstants.RESTAURANT_ID,
            "" + restaurants._id!!.toString()
        )
        startActivity(Intent(this, SingleRestaurantActivity::class.java))
    }

    override fun onLikeOrfavourite(dish_id: String, position: Int, dish: Dish, type: String) {
        hideProgress()
        // Remembers the row and the dish before the request, because onItemLiked and
        // onItemFavourite receive only a boolean.
        selectedPosition = position
        likedDish = dish
        if (type.equals(AppConstants.FAVOURITE)) {
            viewModel.onFavouriteItem(dish_id)
        } else {
            viewModel.onLikeItem(dish_id)
        }
    }

    override fun onAddComment(dish_id: String, restaurant_id: String) {
        // Stores the dish and restaurant ids in preferences for CommentActivity, as openSingleDish
        // does.
        viewModel.preference.saveStringValue(AppConstants.DISH_ID, dish_id)
        viewModel.preference.saveStringValue(AppConstants.RESTAURANT_ID, restaurant_id)
        startActivity(Intent(this, CommentActivity::class.java))

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            AppConstants.VOICE_SEARCH_CODE -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val result = data!!.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                    // A missing or empty result list shows a toast and leaves the search text
                    // unchanged.
                    if (result == null || result.size <= 0) {
                        showToastMessage(getString(R.string.voice_not_recognise_properly))
                        return
                    }
                    // Only the first recognition candidate is used, and the cursor is placed after
                    // it.
                    binding.etSearch.setText("" + result.get(0))
                    binding.etSearch.setSelection(result.get(0).length)
                }
            }
        }
    }
}
