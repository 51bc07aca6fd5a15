/*
 * Shows a paged, searchable and filterable list of dishes fetched for the device's location, and
 * lets the user add dishes to a cart, pick toppings, and like, favourite, share or comment on
 * them. onCreate starts the location permission flow, and once a location is known, hitApi asks
 * AllViewModel for page 1. Results come back through the AllListener callbacks implemented here,
 * such as onSuccess, onFailure and ongetCartData. Scrolling, search text and the filter dialog all
 * write the fields that hitApi reads: page, keyword, sort_by, start_range and end_range. Cart
 * lines live in cartList, and updatEAllProductList copies per-dish cart quantities into
 * mAllProductList before each adapter refresh. Two bottom sheets, one for choosing toppings and
 * one for repeating an earlier choice, share the selection fields SELECTED_POSITION,
 * SELECTED_DISH, mSingleList and selectedTopings.
 */
package com.telvanex.user.ui.activity

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.speech.RecognizerIntent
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
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.github.florent37.runtimepermission.kotlin.askPermission
import com.telvanex.restaurant.ui.adapters.AllAdapter
import com.telvanex.user.R
import com.telvanex.user.data.db.entities.CartData
import com.telvanex.user.data.network.requests.AddToCart
import com.telvanex.user.data.network.requests.SingleSelection
import com.telvanex.user.data.network.responses.addToppings.AddOnOptions
import com.telvanex.user.data.network.responses.addToppings.AddOnToppings
import com.telvanex.user.data.network.responses.addtocart.AddToCartData
import com.telvanex.user.data.network.responses.dashboard.Dish
import com.telvanex.user.data.network.responses.dashboard.Restaurants
import com.telvanex.user.data.network.responses.viewcart.ViewCartData
import com.telvanex.user.databinding.ActivityAllBinding
import com.telvanex.user.ui.adapter.AllItemToppingsAdapter
import com.telvanex.user.ui.factory.MainViewModelFactory
import com.telvanex.user.ui.listener.AllListener
import com.telvanex.user.ui.viewmodel.AllViewModel
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.PaginationScrollListener
import com.telvanex.user.util.avoidClickOnFirstOnlySpecialItem
import com.telvanex.user.util.showAlertSpecificOrder
import com.telvanex.user.util.getTwoDecimalString
import com.telvanex.user.util.removeArrayDuplicates
import com.telvanex.user.util.showEffect
import com.telvanex.user.util.show
import com.telvanex.user.util.hide
import com.telvanex.user.util.promptSpeechInputActvity
import com.telvanex.user.util.createAppLink
import com.telvanex.user.util.showAppErrorMessage
import com.telvanex.user.util.getGlideProgress
import com.telvanex.user.util.AnimAtionAddTOCart
import com.telvanex.user.util.getLocationMode
import com.telvanex.user.util.printLog
import com.telvanex.user.util.requestOneFix
import com.telvanex.user.util.rangebar.RangeSeekBar
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.jakewharton.rxbinding2.widget.textChanges
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.dialog_filter_search_alert.*
import kotlinx.android.synthetic.main.dialog_go_to_cart_alert.*
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

/**
 * onCreate registers this activity as the view model's authListener, so every AllListener callback
 * below reads and writes this activity's fields.
 */
class AllTopOrderHomeActivity : BaseActivity(), AllListener, KodeinAware {

    /**
     * Set in onCreate and used with !! everywhere, so no method that touches it may run before
     * onCreate.
     */
    internal var viewModel: AllViewModel? = null
    override val kodein by closestKodein()
    private val factory: MainViewModelFactory by instance()
    private lateinit var mAllProductAdapter: AllAdapter
    private var mAllProductList: ArrayList<Dish> = ArrayList()
    private var mSingleList: ArrayList<SingleSelection> = ArrayList()
    /**
     * 1-based page number sent with limit. It is reset to 1 for a new search, filter or share,
     * raised by the scroll listener, and lowered again by onFailure when a later page fails.
     */
    private var page: Int = 1
    private var limit: Int = 10
    private var binding: ActivityAllBinding? = null
    /**
     * Set while a request for a later page is in flight. The scroll listener reads it so that it
     * does not ask for the next page twice.
     */
    private var isLoading: Boolean = false
    private var isLastPage: Boolean = false
    /**
     * Becomes false when a page comes back empty, which stops loadMoreItems from raising page.
     * hitApi sets it back to true whenever it loads page 1.
     */
    private var needToAdd = true
    private var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    private var mAddOnOptionList: ArrayList<AddOnOptions> = ArrayList()
    private var selectedTopings: ArrayList<Long> = ArrayList()
    private var mToppingsAdapter: AllItemToppingsAdapter? = null
    /**
     * Adapter position of the dish last tapped for add or remove. buttonAdd, buttonRepeat and
     * ongetCartData index mAllProductList with it, so it must still be a valid index when those
     * run.
     */
    private var SELECTED_POSITION = 0
    private var SELECTED_DISH: Dish? = null
    private var SELECTION_TYPE = AppConstants.TYPE_RECCOMENDED
    /**
     * Last cart received from the server; an empty list means no cart. It drives the
     * same-restaurant check, the per-dish quantities and the cart bar.
     */
    private var cartList: ArrayList<CartData> = ArrayList()
    private var mListAddOnOptions: ArrayList<AddOnToppings> = ArrayList()
    /**
     * Stays 0.0 until checkCurrentLOcation gets a location. The values are sent with every list
     * request and handed to the adapter.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    private var locationManage: LocationManager? = null
    private var locationRequest: LocationRequest? = null
    /**
     * Together with likedDish, this records which row a like or favourite request was for, so
     * updateLikedItem can update it when the answer arrives.
     */
    private var selectedAdapterPosition: Int = 0
    private var likedDish: Dish = Dish()
    private var yellowColor: Int = 0
    private var greenCOlor: Int = 0
    private lateinit var bottomSheetBehaviorRepeat: BottomSheetBehavior<LinearLayout>
    private var isFirstTime: Boolean = true
    /**
     * Set just before the system location settings screen opens, so onResume knows to rerun the
     * permission and location flow when the user comes back.
     */
    private var awaitingLocationSettings: Boolean = false
    /**
     * Kept so that onDestroy can remove the location updates that checkCurrentLOcation asked for
     * when no last location existed.
     */
    private var locationCallback: LocationCallback? = null


    /**
     * Current search text, sort order and price range. All start empty and are sent on every list
     * request through hitApi.
     */
    private var keyword: String = ""
    private var sort_by: String = ""
    private var start_range: String = ""
    private var end_range: String = ""
    private var type: String = AppConstants.TYPE_ALL

    /**
     * A null cart in the response is treated the same as an empty one, so the cart bar hides and
     * cartList is cleared.
     */
    override fun onSuccessCartApi(viewCartData: ViewCartData) {
        var cartList: List<CartData> = ArrayList()
        if (viewCartData.cart == null) {
            updateCartview(cartList)
        } else {
            cartList = viewCartData.cart!!
            updateCartview(cartList)
        }
    }

    override fun noCartAtMoment(isFirstTime: Boolean) {
        updateCartview(ArrayList())
    }

    /**
     * Rebuilds the cart bar from the given lines. For example, lines with quantities 2 and 1 and
     * discounted prices 5.0 and 3.5 show a count of 3 and a total of 8.5, formatted by
     * getTwoDecimalString.
     */
    fun updateCartview(cartList: List<CartData>) {

        if (!cartList.isEmpty()) {
            // A non-empty list is kept as cartList itself; an empty one clears the existing list
            // instead of replacing it.
            this.cartList = cartList as ArrayList<CartData>
        } else {
            this.cartList.clear()
        }

        var totalPrice: Double = 0.0
        var totalQuantity: Long = 0
        // 8 is the value of View.GONE and 0 the value of View.VISIBLE, so the bar is shown only
        // when the cart has at least one line.
        var count: Int = 8
        if (!cartList.isEmpty()) {
            count = 0
            for (i in cartList.indices) {
                totalQuantity += cartList[i].quantity!!
                totalPrice = totalPrice + cartList[i].cartItemPriceDiscounted
            }
        }

        // View writes go through runOnUiThread, so this method may be called from a thread other
        // than the main one.
        runOnUiThread {
            binding!!.tvPrice.text =
                getString(R.string.currency_sign) + getTwoDecimalString(totalPrice)
            binding!!.llCart.visibility = count
            binding!!.tvCount.text = "" + totalQuantity.toInt()

        }

    }

    override fun onResume() {
        super.onResume()
        // The cart bar stays hidden until getCartDataApi answers through onSuccessCartApi or
        // noCartAtMoment, which set its visibility from the cart contents.
        binding!!.llCart.visibility = View.GONE
        viewModel!!.getCartDataApi()
        // This is true only after buildAlertMessageNoGps sent the user to location settings. The
        // flag is cleared first so the flow runs once per return.
        if (awaitingLocationSettings) {
            awaitingLocationSettings = false
            openLOcationPermissionDialog(false)
        }
    }

    override fun onDestroy() {
        // Stops the location updates requested in checkCurrentLOcation, if any, before the
        // activity goes away.
        locationCallback?.let { LocationServices.getFusedLocationProviderClient(this).removeLocationUpdates(it) }
        super.onDestroy()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        locationManage = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        yellowColor = ContextCompat.getColor(this, R.color.text_color_yellow)
        greenCOlor = ContextCompat.getColor(this, R.color.text_color_green)
        // The binding must exist before the view model is attached to it and before any view below
        // is looked up.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_all)
        viewModel = ViewModelProviders.of(this, factory).get(AllViewModel::class.java)
        binding!!.viewModel = viewModel
        viewModel!!.authListener = this

        bottomSheetBehavior = BottomSheetBehavior.from(binding!!.bottomSheetLayout)
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN

        bottomSheetBehaviorRepeat = BottomSheetBehavior.from(binding!!.bottomSheetLayoutRepeat)
        bottomSheetBehaviorRepeat.state = BottomSheetBehavior.STATE_HIDDEN

        // The shimmer runs until the first list answer; both onSuccess and onFailure switch it
        // off.
        binding!!.shimmerViewContainer.showEffect(true)

        binding!!.tvTitle.text = getString(R.string.top_order)
        // Both adapters are created before the location flow starts, because a location result
        // calls hitApi, and its answer fills the lateinit mAllProductAdapter.
        setAllProductAdapter()
        setToppingsAdapter()
        openLOcationPermissionDialog(false)

        binding!!.ivFilter.setOnClickListener {
            openFilterDialog()
        }

        binding!!.ivCloseBottomSheet.setOnClickListener {
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
            dimeffect(false)
        }

        binding!!.ivBack.setOnClickListener {
            this.onBackPressed()
        }

        binding!!.ivVoiceSearch.setOnClickListener {
            promptSpeechInputActvity(this@AllTopOrderHomeActivity)
        }
        // Search again once typing (or the voice result) has paused
        binding!!.etSearch.textChanges().skipInitialValue().debounce(800L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe({ text ->
            keyword = text.toString()
            // A new keyword always restarts from the first page, so the old results are replaced
            // rather than added to.
            page = 1
            hitApi()
        }, { e ->
            e.printStackTrace()
        })



        // Sends the dish at SELECTED_POSITION to the cart with the toppings chosen in the toppings
        // sheet.
        binding!!.buttonAdd.setOnClickListener {
            val dishId = mAllProductList[SELECTED_POSITION]._id
            // Single-choice toppings live in mSingleList, one per add-on group, so they are
            // appended to the multi-choice ids already in selectedTopings.
            if (!mSingleList.isEmpty()) {
                for (i in mSingleList.indices) {
                    selectedTopings.add(mSingleList[i].toppingId)
                }
            }

            hideBottomSheet()
            val addToCart = AddToCart()
            addToCart.dish_id = dishId
            addToCart.restaurant_id = viewModel!!.restaurantID
            // The merged list goes through removeArrayDuplicates, because a topping id can be in
            // both lists.
            addToCart.toppings = removeArrayDuplicates(selectedTopings)
            // When the cart already holds dishes and isSameRes says the new dish's restaurant
            // differs, the user must confirm in showForceAddToCart before anything is sent.
            if (cartList.size > 0) {
                if (!viewModel!!.isSameRes(
                        mAllProductList[SELECTED_POSITION].restaurant_id!!._id!!,
                        cartList
                    )
                ) {
                    showForceAddToCart(addToCart)
                    return@setOnClickListener
                }
            }

            viewModel!!.addOrUpdateCart(AppConstants.ADD, addToCart)
        }

        binding!!.llCart.setOnClickListener {
            goToCart()
        }

        binding!!.ivCloseBottomSheetRepeat.setOnClickListener {
            bottomSheetBehaviorRepeat.state = BottomSheetBehavior.STATE_HIDDEN
            dimeffect(false)
        }

        binding!!.buttonCancelRepeat.setOnClickListener {
            bottomSheetBehaviorRepeat.state = BottomSheetBehavior.STATE_HIDDEN
            dimeffect(false)
        }

        binding!!.buttonCancel.setOnClickListener {
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
            dimeffect(false)
        }


        // Adds the dish again with the same toppings as its cart line.
        binding!!.buttonRepeat.setOnClickListener {
            val dishId = mAllProductList[SELECTED_POSITION]._id
            mListAddOnOptions = ArrayList()
            mListAddOnOptions.clear()
            if (!cartList.isEmpty()) {
                for (i in 0 until cartList.size) {
                    val addOns: ArrayList<AddOnToppings> = ArrayList()
                    addOns.clear()
                    // The loop keeps going after a match, so the last matching cart line wins. For
                    // example, with lines for this dish with toppings [1] and then [2, 3], the
                    // repeat sends [2, 3].
                    if (dishId == cartList[i].dish_id!!._id) {
                        addOns.addAll(cartList[i].toppings!!)
                        mListAddOnOptions = addOns
                    }
                }
            }
            selectedTopings = ArrayList()
            for (i in 0 until mListAddOnOptions.size) {
                selectedTopings.add(mListAddOnOptions[i]._id)
            }
            hideBottomSheet()
            val addToCart = AddToCart()
            addToCart.dish_id = dishId
            addToCart.restaurant_id = viewModel!!.restaurantID
            addToCart.toppings = selectedTopings
            bottomSheetBehaviorRepeat.state = BottomSheetBehavior.STATE_HIDDEN
            dimeffect(false)
            viewModel!!.addOrUpdateCart(AppConstants.ADD, addToCart)
        }

        // Opens the toppings sheet fresh for SELECTED_DISH, which onProductAdd set. This resets
        // all earlier topping choices.
        binding!!.buttonIWillChoose.setOnClickListener {
            bottomSheetBehaviorRepeat.state = BottomSheetBehavior.STATE_HIDDEN
            dimeffect(false)
            setBottomSheetData(SELECTED_DISH!!)

        }
    }

    /**
     * Every list request goes through here with the current filters and location. Loading page 1
     * re-enables paging by setting needToAdd.
     */
    private fun hitApi() {
        if (page == 1) needToAdd = true
        viewModel!!.getTopOrderAll(limit, page, latitude, longitude, sort_by, start_range, end_range, keyword)
    }

    /**
     * Builds a non-cancelable dialog for sort order and price range. Apply reloads from page 1,
     * and the close button restores the range that was in effect when the dialog opened.
     */
    fun openFilterDialog() {
        var dialog = Dialog(this!!)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setContentView(R.layout.dialog_filter_search_alert)
        // Transparent background, centred, with a light 0.2 dim behind it. goToCartDialog and
        // showForceAddToCart repeat the same window setup.
        if (dialog!!.window != null) {
            dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.clearFlags(0)
            val wlmp = dialog.window!!.attributes
            wlmp.gravity = Gravity.CENTER
            wlmp.flags = wlmp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            wlmp.dimAmount = 0.2f
            dialog.window!!.attributes = wlmp
        }

        dialog.rangeSeekbar.setOnRangeSeekBarChangeListener(object : RangeSeekBar.OnRangeSeekBarChangeListener {
            override fun onProgressChanged(
                seekbar: RangeSeekBar,
                progressStart: Int,
                progressEnd: Int,
                fromUser: Boolean
            ) {
                // Only drags by the user write the range fields. The programmatic setProgress
                // below does not overwrite them.
                if (fromUser) {
                    start_range = progressStart.toString()
                    end_range = progressEnd.toString()
                    dialog.tv_start.text = start_range + getString(R.string.currency_sign)
                    dialog.tv_end.text = end_range + getString(R.string.currency_sign)
                }

            }

            override fun onStartTrackingTouch(seekbar: RangeSeekBar) {

            }

            override fun onStopTrackingTouch(seekbar: RangeSeekBar) {

            }

        })

        // sort_by holds the lower-cased label text of a radio button, so the saved choice is
        // matched back by comparing with each label the same way.
        if (sort_by!!.isNotEmpty()) {
            if (sort_by == dialog.rb_low.text.toString().toLowerCase())
                dialog.rb_low.isChecked = true
            else if (sort_by == dialog.rb_high.text.toString().toLowerCase())
                dialog.rb_high.isChecked = true

        }

        // The range is restored only when both ends are set. Both must parse as integers, since
        // they came from the seek bar's progress values.
        if (start_range!!.isNotEmpty() && end_range!!.isNotEmpty()) {
            dialog.tv_start.text = start_range + getString(R.string.currency_sign)
            dialog.tv_end.text = end_range + getString(R.string.currency_sign)
            dialog.rangeSeekbar.setProgress(start_range!!.toInt(), end_range!!.toInt())
        }
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)
        // The range fields were already written while dragging, so Apply only has to read the
        // radio buttons. With neither checked, sort_by becomes empty.
        dialog.tv_apply_filter.setOnClickListener {
            dialog!!.dismiss()

            if (dialog.rb_high.isChecked) {
                sort_by = dialog.rb_high.text.toString().toLowerCase()
            } else {
                if (dialog.rb_low.isChecked)
                    sort_by = dialog.rb_low.text.toString().toLowerCase()
                else
                    sort_by = ""
            }
            page = 1
            hitApi()
        }

        // Snapshot taken while the dialog is built, so closing without applying undoes any
        // dragging done in this dialog.
        val appliedStartRange = start_range
        val appliedEndRange = end_range
        dialog.iv_close_search_filter.setOnClickListener {
            start_range = appliedStartRange
            end_range = appliedEndRange
            dialog.dismiss()
        }

        if (!dialog!!.isShowing()) {
            dialog!!.show()
        }
    }


    /**
     * If avoidClickOnFirstOnlySpecialItem returns true for the cart, an alert is shown instead.
     * Otherwise the cart screen opens only when the cart has lines.
     */
    private fun goToCart() {
        if (avoidClickOnFirstOnlySpecialItem(cartList)) {
            showAlertSpecificOrder(cartList, this)
        } else if (cartList.size > 0) {
            startActivity(Intent(this, MyCartActivity::class.java))
        }
    }


    /**
     * The adapter is first given mAddOnOptionList; setBottomSheetData later hands it each dish's
     * options list.
     */
    private fun setToppingsAdapter() {
        mToppingsAdapter = AllItemToppingsAdapter(this, this)
        var categoryLinearLayoutManager2 = LinearLayoutManager(this)
        categoryLinearLayoutManager2!!.orientation = LinearLayoutManager.VERTICAL
        binding!!.rvToppings!!.layoutManager = categoryLinearLayoutManager2
        mToppingsAdapter!!.setAppList(mAddOnOptionList)
        binding!!.rvToppings!!.adapter = mToppingsAdapter
    }

    private fun setAllProductAdapter() {
        mAllProductAdapter = AllAdapter(this, this)
        var categoryLinearLayoutManager2 = LinearLayoutManager(this)
        categoryLinearLayoutManager2!!.orientation = LinearLayoutManager.VERTICAL
        binding!!.rvAllRestaurant!!.layoutManager = categoryLinearLayoutManager2
        binding!!.rvAllRestaurant!!.adapter = mAllProductAdapter

        // Paging is driven by isLoading and isLastPage from this activity, and loadMoreItems asks
        // for the next page through hitApi.
        binding!!.rvAllRestaurant.addOnScrollListener(object :
            PaginationScrollListener(categoryLinearLayoutManager2!!) {
            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun isLoading(): Boolean {
                return isLoading
            }

            // isLoading is set before the request and cleared in onSuccess,
            // onCategoryProductSuccess and onFailure. page only advances while needToAdd holds.
            override fun loadMoreItems() {
                isLoading = true
                if (needToAdd) {
                    page++
                    hitApi()

                }
            }
        })
    }

    /**
     * Shows the empty view when no dish is left after filtering. Otherwise it hands the list and
     * the current location to the adapter.
     */
    private fun setAllProductData() {
        if (mAllProductList != null && !mAllProductList.isEmpty()) {
            mAllProductAdapter!!.setAppList(mAllProductList, latitude, longitude)
            binding!!.rvAllRestaurant!!.visibility = View.VISIBLE
            binding!!.emptyView.visibility = View.GONE
        } else {
            binding!!.rvAllRestaurant!!.visibility = View.GONE
            binding!!.emptyView!!.visibility = View.VISIBLE
        }
    }

    /**
     * Stores the dish id in AppConstants.shareDishId, which onActivityResult reads for request
     * code 1. It also bumps the share count shown, parsed from its string, so "4" becomes "5".
     */
    override fun onShare(
        position: Int,
        dish_id: String,
        restaurant_id: String,
        imageLink: String
    ) {
        AppConstants.shareDishId = dish_id
        mAllProductList[position].total_shares =
            (mAllProductList[position].total_shares.toInt() + 1).toString()
        mAllProductAdapter.notifyItemChanged(position)
        createAppLink(this, dish_id, restaurant_id, imageLink)

    }


    /**
     * The first page shows the full-screen progress; later pages show only the list's progressBar.
     */
    override fun onStarted() {
        if (page == 1) {
            showProgress(true, Gravity.CENTER)
        } else {
            needToShow(true)
        }
    }

    fun needToShow(isShow: Boolean) {
        if (isShow)
            binding!!.progressBar.show()
        else
            binding!!.progressBar.hide()
    }


    /**
     * sentPagenumber decides whether the list is replaced or added to. Dishes with a null
     * restaurant_id, or whose status matches AppConstants.INACTIVE ignoring case, are never kept.
     */
    override fun onSuccess(dishList: ArrayList<Dish>, sentPagenumber: Int) {
        hideProgress()
        needToShow(false)
        isLoading = false
        // An empty page ends paging, so later scrolls do not raise page until a page-1 load sets
        // needToAdd again.
        if (dishList.isEmpty()) {
            needToAdd = false
        }
        if (sentPagenumber == 1) {
            mAllProductList.clear()
            if (dishList.size != 0) {
                val size = dishList.size
                for (i in 0 until size) {
                    val dish = dishList[i]
                    if (dish.restaurant_id != null)
                        if (!dish.status.toLowerCase().equals(AppConstants.INACTIVE.toLowerCase())) {
                            mAllProductList.add(dish)
                        }
                }
            }
        } else {
            // Later pages are added only while needToAdd holds. An empty page has already set it
            // to false above, so it adds nothing.
            if (needToAdd && dishList.size != 0) {
                val size = dishList.size
                for (i in 0 until size) {
                    val dish = dishList[i]
                    if (dish.restaurant_id != null)
                        if (!dish.status.toLowerCase().equals(AppConstants.INACTIVE.toLowerCase())) {
                            mAllProductList.add(dish)
                        }
                }
            }
        }
        // Cart quantities are merged in before the adapter is updated.
        updatEAllProductList()
        binding!!.shimmerViewContainer.showEffect(false)
    }


    override fun onFailure(message: String) {
        hideProgress()
        needToShow(false)
        // Only a failed later-page load is undone. For example, page 3 failing sets page back to
        // 2, so the next scroll asks for page 3 again.
        if (isLoading && page > 1) page--
        isLoading = false
        binding!!.shimmerViewContainer.showEffect(false)
        showAppErrorMessage(message, this)

    }

    /**
     * Shown when the add-to-cart answer has multiple set; Go to cart leads to goToCart.
     */
    fun goToCartDialog() {
        var dialog = Dialog(this!!)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setContentView(R.layout.dialog_go_to_cart_alert)
        if (dialog!!.window != null) {
            dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.clearFlags(0)
            val wlmp = dialog.window!!.attributes
            wlmp.gravity = Gravity.CENTER
            wlmp.flags = wlmp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            wlmp.dimAmount = 0.2f
            dialog.window!!.attributes = wlmp
        }

        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)
        dialog.tv_go_to_cart.setOnClickListener {
            dialog!!.dismiss()
            goToCart()
        }

        dialog.tv_cancel_cart.setOnClickListener {
            dialog.dismiss()
        }

        if (!dialog!!.isShowing()) {
            dialog!!.show()
        }
    }

    /**
     * Loads the image at the view's current width and height, with a progress placeholder and
     * R.drawable.items on error. Exceptions are only printed.
     */
    override fun onLoadImage(image: String, imageView: ImageView) {
        try {
            Glide.with(this!!)
                .load(image)
                .override(imageView.width, imageView.height)
                .placeholder(getGlideProgress(this!!))
                .error(R.drawable.items)
                .into(imageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles the answer to an add, update or decrease request. Unless the answer has multiple
     * set, it replaces cartList with the returned cart and refreshes the list and the cart bar.
     */
    override fun ongetCartData(type: String, cartData: AddToCartData) {

        hideProgress()

        if (cartData.multiple) {
            goToCartDialog()
        } else {
            var value = -1
            // INCREASE counts as +1, and every other type counts as -1, on the quantity of the
            // dish at SELECTED_POSITION.
            if (type.equals(AppConstants.INCREASE)) {
                value = 1
            }
            val dishId = mAllProductList[SELECTED_POSITION]._id
            if (!mAllProductList.isEmpty()) {
                for (i in 0 until mAllProductList.size) {
                    if (dishId == mAllProductList[i]._id) {
                        mAllProductList[i].quantity =
                            mAllProductList[i].quantity + value
                        break
                    }
                }
            }
            // The add-to-cart animation runs from AppConstants.selectedView to the count label
            // only when the returned cart has lines and a view was recorded.
            if (cartData.cart != null) {
                cartList = cartData.cart!!
                    if (!cartList.isEmpty()){
                        if (AppConstants.selectedView!=null)
                            AnimAtionAddTOCart(AppConstants.selectedView!!,binding!!.tvCount,this@AllTopOrderHomeActivity)
                    }
                updateCartview(cartList)
            }
            // This recomputes every dish quantity from cartList, so the final numbers always
            // follow the server cart.
            updatEAllProductList()
        }
    }


    /**
     * A dish without options goes straight to the cart. A dish with options that is already in the
     * cart opens the repeat sheet; otherwise the toppings sheet opens.
     */
    private fun onBottomLyoutBehaviour(
        type: String,
        from: String,
        dish: Dish,
        position: Int
    ) {

        if (dish.options == null || dish.options!!.isEmpty()) {
            val addToCart = AddToCart()
            addToCart.dish_id = dish._id
            addToCart!!.restaurant_id = viewModel!!.restaurantID
            addToCart.toppings = ArrayList()
            if (cartList.size > 0) {
                // The same different-restaurant check as in buttonAdd; sending waits for the
                // user's confirmation.
                if (!viewModel!!.isSameRes(dish.restaurant_id!!._id!!, cartList)) {
                    showForceAddToCart(addToCart)
                    return@onBottomLyoutBehaviour
                }
            }

            viewModel!!.addOrUpdateCart(AppConstants.ADD, addToCart)


        } else {
            if (dish.quantity > 0) {
                showRepeatBottomSheet()
            } else {
                setBottomSheetData(dish)
            }
        }
    }

    /**
     * Cancelable confirmation shown when the dish's restaurant differs from the cart's. Confirm
     * sends the same AddToCart request unchanged.
     */
    fun showForceAddToCart(addToCart: AddToCart) {
        var dialog = Dialog(this!!)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setContentView(R.layout.dialog_force_add_to_cart_alert)
        dialog!!.setCancelable(true)

        dialog!!.findViewById<TextView>(R.id.tv_cancel_cart)!!
            .setOnClickListener {
                dialog.dismiss()
            }

        dialog!!.findViewById<TextView>(R.id.tv_confirm_force)!!.setOnClickListener {
            dialog.dismiss()
            viewModel!!.addOrUpdateCart(AppConstants.ADD, addToCart)
        }

        if (dialog!!.window != null) {
            dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.clearFlags(0)
            val wlmp = dialog.window!!.attributes
            wlmp.gravity = Gravity.CENTER
            wlmp.flags = wlmp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            wlmp.dimAmount = 0.2f
            dialog.window!!.attributes = wlmp
        }
        dialog!!.show()
    }

    /**
     * Acts as a toggle: it expands the repeat sheet and dims the screen, or hides the sheet if it
     * is already expanded.
     */
    private fun showRepeatBottomSheet() {
        if (bottomSheetBehaviorRepeat.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehaviorRepeat.state = BottomSheetBehavior.STATE_EXPANDED
            dimeffect(true)

        } else {
            bottomSheetBehaviorRepeat.state = BottomSheetBehavior.STATE_HIDDEN
            dimeffect(false)
        }
    }

    /**
     * Resets the topping choices for the dish and then toggles the toppings sheet.
     */
    private fun setBottomSheetData(dish: Dish) {

        mSingleList = ArrayList()
        mSingleList.clear()
        for (i in 0 until dish.options!!.size) {
            var isMandatory: Boolean = false
            // In a group whose addon_type is "single" and whose selectable is "mandatory", the
            // first topping is preselected and recorded through onAddSingle. Every other topping
            // is cleared.
            if (dish.options!![i].addon_type == "single" && dish.options!![i].selectable == "mandatory") {
                isMandatory = true
            }
            for (j in 0 until dish.options!![i].toppings.size) {
                if (isMandatory && j == 0) {
                    onAddSingle(dish.options!![i]._id, dish.options!![i].toppings[j]._id)
                    dish.options!![i].toppings[j].isSelected = true
                } else {
                    dish.options!![i].toppings[j].isSelected = false
                }

            }
        }

        // Multi-choice selections start empty for each opening; mSingleList was reset above.
        selectedTopings = ArrayList()
        selectedTopings.clear()
        mAddOnOptionList = ArrayList()
        mAddOnOptionList.clear()
        // The adapter is given the dish's own options list, so the isSelected flags set above are
        // the ones it shows.
        mAddOnOptionList = dish.options!!
        mToppingsAdapter!!.setAppList(mAddOnOptionList)
        if (bottomSheetBehavior!!.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
            dimeffect(true)

        } else {
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
            dimeffect(false)
        }
    }

    /**
     * Records the dish and its position for the sheet buttons and ongetCartData. The cast requires
     * restaurant_id to be a non-null Restaurants, or it throws before anything is recorded.
     */
    override fun onProductAdd(type: String, from: String, dish: Dish, position: Int) {
        dish.restaurant_id as Restaurants
        SELECTION_TYPE = type
        SELECTED_POSITION = position
        SELECTED_DISH = dish
        onBottomLyoutBehaviour(type, from, dish, position)
    }

    /**
     * Records the selection the same way as onProductAdd, then asks the view model about
     * decreasing the dish's cart line.
     */
    override fun onProductRemove(type: String, from: String, dish: Dish, position: Int) {
        SELECTION_TYPE = type
        SELECTED_POSITION = position
        SELECTED_DISH = dish

        val addToCart = AddToCart()
        addToCart.dish_id = dish!!._id

        viewModel!!.canDecrease(addToCart)

    }

    fun hideBottomSheet() {
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
        dimeffect(false)
    }

    /**
     * The dim flag is always added. Turning the dim off only sets the amount to 0.0, while turning
     * it on sets 0.95.
     */
    fun dimeffect(isTrue: Boolean) {
        if (isTrue) {
            val lp = window.attributes
            lp.dimAmount = 0.95f
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.attributes = lp
        } else {
            val lp = window.attributes
            lp.dimAmount = 0.0f
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.attributes = lp
        }
    }

    /**
     * Starts a new empty multi-choice selection.
     */
    override fun onAddToppings(addOnList: ArrayList<AddOnOptions>) {
        selectedTopings = ArrayList()
        printLog("onSelected :  ", "  " + Gson().toJson(selectedTopings))
    }

    override fun onToppingAdded(toppingId: Long) {
        selectedTopings.add(toppingId)
        printLog("onToppingAdded : ", "" + Gson().toJson(selectedTopings))
    }

    /**
     * Removes every copy of the id: after each removal it calls itself again until no copy is
     * left. For example, [4, 9, 4] with 4 becomes [9].
     */
    override fun onToppingRemoved(toppingId: Long) {
        if (!selectedTopings.isEmpty()) {
            for (i in 0 until selectedTopings.size) {
                if (selectedTopings[i] != null) {
                    if (selectedTopings[i] == toppingId) {
                        selectedTopings.removeAt(i)
                        onToppingRemoved(toppingId)
                        break
                    }
                }
            }
        }
        printLog("onToppingRemoved : ", "" + Gson().toJson(selectedTopings))
    }

    /**
     * Keeps one entry per add-on group. For example, choosing topping 10 and then topping 11 in
     * group 7 leaves the single entry (7, 11).
     */
    override fun onAddSingle(addOnId: Long, toppingId: Long) {
        var addTop = true
        var toppingAdd = SingleSelection()
        toppingAdd.addOnId = addOnId
        toppingAdd.toppingId = toppingId

        if (!mSingleList.isEmpty()) {
            for (i in 0 until mSingleList.size) {
                if (mSingleList[i].addOnId == addOnId) {
                    mSingleList[i].toppingId = toppingId
                    addTop = false
                    break
                }
            }

            if (addTop) {
                mSingleList.add(toppingAdd)
            }

        } else {

            mSingleList.add(toppingAdd)
        }
        printLog("onAddSingle : ", "  " + Gson().toJson(mSingleList))
    }

    /**
     * Removes every entry for the group, repeating itself after each removal; the topping id is
     * not compared.
     */
    override fun onRemoveSingle(addOnId: Long, toppingId: Long) {
        if (!mSingleList.isEmpty()) {
            for (i in 0 until mSingleList.size) {
                if (mSingleList[i].addOnId == addOnId) {
                    mSingleList.removeAt(i)
                    onRemoveSingle(addOnId, toppingId)
                    break
                }
            }
        }
        printLog("onRemoveSingle : ", "  " + Gson().toJson(mSingleList))
    }

    /**
     * Unlike onSuccess, this keeps the dishes without filtering. On page 1 it keeps the passed
     * list object itself as mAllProductList.
     */
    override fun onCategoryProductSuccess(products: ArrayList<Dish>) {
        hideProgress()
        this.isLoading = false
        this.needToAdd = !products.isEmpty()
        if (this.page == 1) {
            this.mAllProductList = ArrayList()
            this.mAllProductList.clear()
            this.mAllProductList = products
        } else if (this.needToAdd && !products.isEmpty()) {
            this.mAllProductList.addAll(products)
        }
        updatEAllProductList()
    }

    /**
     * Each dish's quantity is the sum over all cart lines for that dish. For example, two lines
     * for one dish with quantities 2 and 1 give 3; with an empty cart, every quantity becomes 0.
     */
    private fun updatEAllProductList() {
        if (!cartList.isEmpty()) {
            val size = mAllProductList.size
            for (i in 0 until size) {
                val dishId = mAllProductList[i]._id
                mAllProductList[i].quantity = 0
                for (j in 0 until cartList.size) {
                    if (dishId == cartList[j].dish_id!!._id) {
                        mAllProductList[i].quantity =
                            mAllProductList[i].quantity + cartList[j].quantity!!.toInt()
                    }
                }
            }
        } else {
            val size = mAllProductList.size
            for (i in 0 until size) {
                mAllProductList[i].quantity = 0
            }
        }
        setAllProductData()
    }

    /**
     * Updates every row whose id matches likedDish: favourite only flips is_favourite, while like
     * also moves total_likes by one. Only selectedAdapterPosition is redrawn.
     */
    private fun updateLikedItem(likeddislike: Boolean, type: String) {
        val size = mAllProductList.size
        for (i in 0 until size) {
            if (mAllProductList[i]._id == likedDish._id) {
                if (type.equals(AppConstants.FAVOURITE)) {
                    if (likeddislike) {
                        mAllProductList[i].is_favourite = "yes"
                    } else {
                        mAllProductList[i].is_favourite = "no"
                    }
                } else {
                    if (likeddislike) {
                        mAllProductList[i].like = "yes"
                        mAllProductList[i].total_likes = mAllProductList[i].total_likes + 1
                    } else {
                        mAllProductList[i].like = "no"
                        mAllProductList[i].total_likes = mAllProductList[i].total_likes - 1
                    }
                }
            }
        }
        mAllProductAdapter!!.notifyItemChanged(selectedAdapterPosition)
    }

    /**
     * Zeroes every dish's quantity without redrawing the adapter.
     */
    private fun callEmptyList() {
        val size = mAllProductList.size
        for (i in 0 until size) {
            mAllProductList[i].quantity = 0
        }
    }

    /**
     * The ids are handed over through preferences rather than the Intent, so they must be saved
     * before the activity starts.
     */
    override fun openSingleDish(dish_id: String, restaurant_id: String) {
        viewModel!!.preference.saveStringValue(AppConstants.DISH_ID, dish_id)
        viewModel!!.preference.saveStringValue(AppConstants.RESTAURANT_ID, restaurant_id)
        startActivity(Intent(this!!, SingleDishActivity::class.java))

    }

    override fun onSuccessFreeDevlivery(dishData: ArrayList<Dish>) {

    }

    /**
     * Once location permission is granted, it checks whether location is available and then asks
     * for the device's location. When permission is declined, it asks again, or opens app settings
     * for a permanent denial.
     */
    fun openLOcationPermissionDialog(isForced: Boolean) {
        this!!.askPermission(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) {
            // permissions granted: check the location mode before requesting a location
            var locationMode = getLocationMode(this!!)
            var hasGps: Boolean = false
            printLog("LOCATION MODE : ", " = " + locationMode)

            // With GPS off, a location mode of 0 shows the no-GPS dialog. Any other mode still
            // counts as having a location source.
            if (!locationManage!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

                if (locationMode == 0) {//0==Location Off
                    buildAlertMessageNoGps()
                } else {
                    hasGps = true

                }
            } else {
                hasGps = true
            }

            if (hasGps) {
                // High-accuracy request with a 5-second interval. checkCurrentLOcation uses it
                // only when no last known location exists.
                locationRequest = LocationRequest.create()
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    .setInterval(5 * 1000)
                checkCurrentLOcation()
            }
        }.onDeclined { e ->
            // at least one permission has been declined by the user
            if (e.hasDenied()) {
                for (a in e.denied) {
                }
                AlertDialog.Builder(this@AllTopOrderHomeActivity)
                    .setMessage(getString(R.string.please_accept_our_permission))
                    .setPositiveButton(
                        android.R.string.yes
                    ) { _, _ ->
                        e.askAgain()
                    }
                    .setNegativeButton(
                        android.R.string.no
                    ) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }
            // For permissions the user has denied permanently, the app settings screen opens.
            if (e.hasForeverDenied()) {
                for (a in e!!.foreverDenied) {
                }
                e.goToSettings();
            }
        }
    }

    /**
     * Both paths store the location and call hitApi, so the first page loads only after a location
     * is known.
     */
    private fun checkCurrentLOcation() {
        val mGoogleApiClient = LocationServices.getFusedLocationProviderClient(this)

        // The list first loads from here, once a last known location exists. With none, one fresh
        // location update is requested and the list loads from that.
        mGoogleApiClient.lastLocation.addOnSuccessListener { locationData: Location? ->
            if (locationData != null) {
                printLog(
                    "location : ",
                    " lastLocation " + locationData!!.getLatitude() + "  ->  " + locationData!!.getLongitude()
                )
                latitude = locationData!!.latitude
                longitude = locationData!!.longitude
                hitApi()
            } else {
                printLog("location : ", " lastLocation not found")
                if (locationRequest != null) {
                    // The returned callback is kept so onDestroy can remove the updates.
                    locationCallback = mGoogleApiClient.requestOneFix(locationRequest!!) {
                        latitude = it.latitude
                        longitude = it.longitude
                        hitApi()
                    }
                }
            }
        }
    }

    /**
     * Non-cancelable prompt shown when location is off. Choosing No leaves latitude and longitude
     * at 0.0 and starts no list request from here.
     */
    private fun buildAlertMessageNoGps() {
        val builder = AlertDialog.Builder(this@AllTopOrderHomeActivity)
        builder.setMessage(getString(R.string.gps_is_off))
            .setCancelable(false)
            .setPositiveButton(
                android.R.string.ok
            ) { dialog, id ->
                awaitingLocationSettings = true
                // When the user returns from this screen, onResume sees the flag set above and
                // runs openLOcationPermissionDialog again.
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setNegativeButton(
                android.R.string.no
            ) { dialog, _ ->
                dialog.cancel()
            }
        val alert = builder.create()
        alert.setCancelable(false)
        alert.show()
    }


    /**
     * The favourite and like answers both go to updateLikedItem, using the dish and position saved
     * in onLikeOrfavourite.
     */
    override fun onItemFavourite(isLiked: Boolean) {
        hideProgress()
        updateLikedItem(isLiked, AppConstants.FAVOURITE)
    }

    override fun onItemLiked(isLiked: Boolean) {
        hideProgress()
        updateLikedItem(isLiked, AppConstants.LIKE)

    }

    /**
     * Saves the dish and its row before the request, because the answer carries only the new
     * state.
     */
    override fun onLikeOrfavourite(
        dish_id: String,
        position: Int,
        dish: Dish,
        type: String
    ) {
        hideProgress()
        likedDish = dish
        selectedAdapterPosition = position
        if (type.equals(AppConstants.FAVOURITE)) {
            viewModel!!.onFavouriteItem(dish_id)
        } else {
            viewModel!!.onLikeItem(dish_id)
        }
    }

    /**
     * After a share, the list reloads from page 1.
     */
    override fun onSuccessShare() {
        page = 1
        hitApi()
    }

    /**
     * As in openSingleDish, the ids go through preferences before CommentActivity starts.
     */
    override fun onAddComment(dish_id: String, restaurant_id: String) {
        viewModel!!.preference.saveStringValue(AppConstants.DISH_ID, dish_id)
        viewModel!!.preference.saveStringValue(AppConstants.RESTAURANT_ID, restaurant_id)
        startActivity(Intent(this!!, CommentActivity::class.java))
    }


    /**
     * For voice search, the first recognised phrase is put into the search box; empty results show
     * a toast instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == AppConstants.VOICE_SEARCH_CODE) {
            if (resultCode == RESULT_OK && data != null) {
                val result = data!!.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                if (result != null && !result.isEmpty()) {
                    // Setting the text fires the debounced textChanges subscription from onCreate,
                    // which runs the search; the cursor moves to the end.
                    binding!!.etSearch!!.setText("" + result[0])
                    binding!!.etSearch!!.setSelection(result[0].length)

                } else {
                    showToastMessage(getString(R.string.voice_not_recognise_properly))
                }
            }
        } else if (requestCode == 1) {
            // Shares the dish id that onShare stored in AppConstants.shareDishId.
            viewModel?.shareProduct(AppConstants.shareDishId)
        }
    }

}
