/*
 * Shows the user's favourite dishes as a paged, searchable and filterable list and lets them add,
 * repeat or remove those dishes in the cart. The fragment is the view model's listener: it asks
 * for pages through hitApi, and the view model answers through onStarted, onSuccess or onFailure.
 * Results are merged into mAllProductList, and updatEAllProductList then stamps each dish's
 * quantity from cartList before the adapter is refreshed. Dishes with add-on options go through
 * one of two bottom sheets, a topping picker and a "repeat last choice" sheet. Both sheets share
 * the selection state in SELECTED_POSITION, SELECTED_DISH, selectedTopings and mSingleList.
 */
package com.telvanex.user.ui.fratment

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.speech.RecognizerIntent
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.github.florent37.runtimepermission.kotlin.askPermission
import com.telvanex.restaurant.ui.adapters.FavouriteFoodAdapter
import com.telvanex.user.AppApplication
import com.telvanex.user.R
import com.telvanex.user.data.db.entities.CartData
import com.telvanex.user.data.network.requests.AddToCart
import com.telvanex.user.data.network.requests.SingleSelection
import com.telvanex.user.data.network.responses.addToppings.AddOnOptions
import com.telvanex.user.data.network.responses.addToppings.AddOnToppings
import com.telvanex.user.data.network.responses.addtocart.AddToCartData
import com.telvanex.user.data.network.responses.dashboard.Dish
import com.telvanex.user.data.network.responses.favourite.FavouriteItemData
import com.telvanex.user.databinding.ActivityFavouriteFoodBinding
import com.telvanex.user.ui.activity.CommentActivity
import com.telvanex.user.ui.activity.MyCartActivity
import com.telvanex.user.ui.activity.SingleDishActivity
import com.telvanex.user.ui.adapter.FavouriteItemToppingsAdapter
import com.telvanex.user.ui.factory.MainViewModelFactory
import com.telvanex.user.ui.listener.FavouriteFoodListener
import com.telvanex.user.ui.viewmodel.FavouriteFoodViewModel
import com.telvanex.user.util.AnimAtionAddTOCart
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.VH
import com.telvanex.user.util.avoidClickOnFirstOnlySpecialItem
import com.telvanex.user.util.createAppLink
import com.telvanex.user.util.getGlideProgress
import com.telvanex.user.util.getLocationMode
import com.telvanex.user.util.printLog
import com.telvanex.user.util.promptSpeechInputActvity
import com.telvanex.user.util.rangebar.RangeSeekBar
import com.telvanex.user.util.removeArrayDuplicates
import com.telvanex.user.util.showAlertSpecificOrder
import com.telvanex.user.util.showAppErrorMessage
import com.telvanex.user.util.showEffect
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.jakewharton.rxbinding2.widget.textChanges
import com.paginate.Paginate
import com.paginate.recycler.LoadingListItemCreator

import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

/**
 * Fragment that backs the favourites screen and handles the callbacks from its list adapter, its
 * toppings adapter and its view model through FavouriteFoodListener.
 */
class FavouriteFoodFragment : BaseFragment(),
        FavouriteFoodListener, KodeinAware {
    var binding: ActivityFavouriteFoodBinding? = null

    /**
     * Exposes the last fragment whose view was created; because the field is lateinit, reading it
     * before any onViewCreated throws UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var favouriteFoodFragment: FavouriteFoodFragment
    }

    override val kodein by kodein()
    private val factory: MainViewModelFactory by instance()
    /**
     * Created in onCreateView and used with !! everywhere else, so the other methods assume
     * onCreateView has already run.
     */
    var viewModel: FavouriteFoodViewModel? = null
    private var locationManage: LocationManager? = null
    private var locationRequest: LocationRequest? = null
    private lateinit var appInstance: AppApplication
    /**
     * Filled from the fused provider's last known location and handed to the adapter with every
     * list refresh; stays 0.0 until a location arrives.
     */
    private  var latitude: Double = 0.0
    private  var longitude: Double = 0.0
    private var greenCOlor: Int = 0
    private var yellowColor: Int = 0
    private var mToppingsAdapter: FavouriteItemToppingsAdapter? = null
    private var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    private lateinit var mAllProductAdapter: FavouriteFoodAdapter
    /**
     * Backing list for the adapter; pages are appended to it, and page 1 replaces it.
     */
    private var mAllProductList: ArrayList<FavouriteItemData> = ArrayList()

    /**
     * Current page number, 1-based; a fresh load (refresh, search, filter, resume, like) resets it
     * to 1 and onLoadMore increments it.
     */
    var page = 1
    /**
     * Page size sent to the server; the last-page check in onSuccess relies on a full page being
     * 10 items.
     */
    private var limit = 10
    /**
     * Starts true so Paginate does not fire onLoadMore before the first response clears it.
     */
    private var isLoadingItems = true
    private var isLastPage = false
    private var needToAdd = true
    private var mAddOnOptionList: ArrayList<AddOnOptions> = ArrayList()
    /**
     * Topping ids for the add-to-cart request; may hold duplicates until removeArrayDuplicates
     * runs in the add button handler.
     */
    private var selectedTopings: ArrayList<Long> = ArrayList()
    /**
     * Set only by onLikeOrfavourite; the cart flows use the separate SELECTED_POSITION below.
     */
    private var SELCTED_POSITION: Int = 0
    private var SELECTION_TYPE: String = AppConstants.TYPE_RECCOMENDED
    var cartList: ArrayList<CartData> = ArrayList()
    private var mListAddOnOptions: ArrayList<AddOnToppings> = java.util.ArrayList()
    private var likedDish: Dish = Dish()
    var isFirstTime = true
    var keyword = ""
    /**
     * Set to true by the search stream and never reset in this class, so after the first emission
     * onStarted stops showing the full-screen progress.
     */
    var fromSearch=false
    /**
     * Index in mAllProductList of the dish last tapped for add or remove; the bottom-sheet buttons
     * and ongetCartData read the item at this index.
     */
    private var SELECTED_POSITION: Int = 0
    private var SELECTED_DISH: Dish? = null
    /**
     * Sort key sent to the server: "high", "low" or empty for none, set by the filter dialog.
     */
    private var sort_by = ""
    /**
     * Price range bounds kept as strings; empty means no range filter, otherwise they hold
     * seek-bar integers such as "10" and "250".
     */
    private var start_range = ""
    private var end_range = ""

    private var bottomSheetBehaviorRepeat: BottomSheetBehavior<LinearLayout>? = null

    /**
     * Either "main" or "page"; onLoadMore sets "page" so that paging loads skip the full-screen
     * progress, and a like or favourite action sets it back to "main".
     */
    private var from = "main"

    /**
     * Paginate calls onLoadMore near the list end. Setting isLoadingItems blocks further calls
     * until onSuccess or onFailure clears it. Setting from to "page" keeps onStarted from showing the
     * full-screen progress.
     */
    val callbacks = object : Paginate.Callbacks {
        // Runs the next request at page + 1; onFailure steps the page back if this load fails.
        override fun onLoadMore() {
            page++
            from = "page"
            isLoadingItems = true
            hitApi()
        }

        override fun isLoading(): Boolean {
            return isLoadingItems
        }

        override fun hasLoadedAllItems(): Boolean {
            return isLastPage
        }
    }

    /**
     * Inflates the data-bound layout, obtains the view model from the injected factory and
     * registers this fragment as its listener before the view is returned.
     */
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.activity_favourite_food, container, false)
        viewModel = ViewModelProviders.of(this, factory).get(FavouriteFoodViewModel::class.java)
        binding!!.viewModel = viewModel
        viewModel!!.authListener = this
        binding!!.lifecycleOwner = this
        return binding!!.root
    }

    /**
     * Wires the whole screen: it stores the static instance, hides both bottom sheets, builds both
     * adapters, asks for location and attaches every click, refresh, search and cart observer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        favouriteFoodFragment = this
        locationManage = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        appInstance = requireActivity().application as AppApplication
        yellowColor = ContextCompat.getColor(requireContext(), R.color.text_color_yellow)
        greenCOlor = ContextCompat.getColor(requireContext(), R.color.text_color_green)
        // Both sheets start hidden and are shown only by setBottomSheetData and
        // showRepeatBottomSheet.
        bottomSheetBehavior = BottomSheetBehavior.from<LinearLayout>(binding!!.bottomSheetLayout)
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehaviorRepeat = BottomSheetBehavior.from<LinearLayout>(binding!!.bottomSheetLayoutRepeat)
        bottomSheetBehaviorRepeat!!.state = BottomSheetBehavior.STATE_HIDDEN
        binding!!.shimmerViewContainer.showEffect(true)

        // The product adapter and Paginate must be attached before any response arrives, because
        // onSuccess ends in setAllProductData, which uses mAllProductAdapter.
        setAllProductAdapter()
        setToppingsAdapter()
        openLOcationPermissionDialog(false)
        binding!!.shimmerViewContainer.showEffect(true)
        binding!!.swipeRefresh.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding!!.swipeRefresh.setColorSchemeColors(Color.RED)
        // Pull-to-refresh reloads from page 1; the spinner is cleared at once rather than when the
        // response comes back.
        binding!!.swipeRefresh.setOnRefreshListener {
            page = 1
            isLoadingItems = true
            hitApi()
            binding!!.swipeRefresh.isRefreshing = false
        }

        // Keep the local cart in sync and refresh the shown quantities
        viewModel!!.getCartListData().observe(viewLifecycleOwner, Observer {
            cartList = ArrayList(it)
            updatEAllProductList()
        })
        // Search again once typing has paused (on the main thread, which the screen's callbacks touch)
        binding!!.etSearch.textChanges().debounce(800L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe({ text ->
            keyword = text.toString()
            // Each new keyword restarts from page 1 so onSuccess replaces the list instead of
            // appending to it.
            fromSearch = true
            page = 1
            hitApi()
        }, { e ->
            e.printStackTrace()
        })


        // The cursor is shown only while the search field has focus.
        binding!!.etSearch.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            binding!!.etSearch.isCursorVisible = hasFocus
        }

        binding!!.ivFilter.setOnClickListener {
            openFilterDialog()
        }
        binding!!.ivCloseBottomSheet.setOnClickListener {
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
            dimeffect(false)
        }

        binding!!.ivVoiceSearch.setOnClickListener {
            promptSpeechInputActvity(requireActivity())
        }

        // Confirms the topping sheet: it merges the single-choice toppings from mSingleList into
        // selectedTopings, removes duplicates and sends an ADD request for the dish at
        // SELECTED_POSITION.
        binding!!.buttonAdd.setOnClickListener {
            val dish = mAllProductList[SELECTED_POSITION].dish_id
            val dish_id = dish!!._id
            // Multi-choice toppings are already in selectedTopings through onToppingAdded; this
            // adds the one chosen topping of each single-choice group.
            if (!mSingleList.isEmpty()) {
                val size = mSingleList.size
                for (i in 0 until size) {
                    selectedTopings.add(mSingleList[i].toppingId)
                }
            }
            hideBottomSheet()
            var cart = AddToCart()
            cart.dish_id = dish_id
            cart.restaurant_id = viewModel!!.getRestaurantID()
            cart.toppings = removeArrayDuplicates(selectedTopings)
            // If the cart already holds items and isSameRes rejects this dish's restaurant, the
            // user must confirm through showForceAddToCart before the same request is sent.
            if (cartList.size > 0 && !viewModel!!.isSameRes(mAllProductList[SELECTED_POSITION].dish_id!!.restaurant_id._id!!, cartList)) {
                showForceAddToCart(cart)
                return@setOnClickListener
            }
            viewModel!!.addOrUpdateCart(AppConstants.ADD, cart)
        }
        binding!!.llCart.setOnClickListener {
            goToCart()
        }

        binding!!.ivCloseBottomSheetRepeat.setOnClickListener {
            bottomSheetBehaviorRepeat!!.state = BottomSheetBehavior.STATE_HIDDEN
            dimeffect(false)
        }

        binding!!.buttonCancelRepeat.setOnClickListener {
            bottomSheetBehaviorRepeat!!.state = BottomSheetBehavior.STATE_HIDDEN
            dimeffect(false)
        }

        binding!!.buttonCancel.setOnClickListener {
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
            dimeffect(false)
        }

        // "Repeat" re-adds the selected dish with the toppings of its cart entry, without opening
        // the topping picker.
        binding!!.buttonRepeat.setOnClickListener {
            val item = mAllProductList[SELECTED_POSITION]
            val dish = item.dish_id
            val dish_id = dish!!._id
            mListAddOnOptions = java.util.ArrayList()
            mListAddOnOptions.clear()
            // Scans the whole cart without stopping, so when the dish appears in several cart
            // entries, the toppings of the last matching entry win; with no match, the topping
            // list stays empty.
            if (!cartList.isEmpty()) {
                val size = cartList.size
                for (i in 0 until size) {
                    val mTopping = java.util.ArrayList<AddOnToppings>()
                    mTopping.clear()
                    if (dish_id == cartList.get(i).dish_id!!._id) {
                        mTopping.addAll(cartList.get(i).toppings!!)
                        mListAddOnOptions = mTopping
                    }
                }
            }
            // Replaced rather than cleared, so the ids collected here are exactly those of the
            // matched cart entry.
            selectedTopings = java.util.ArrayList()
            val size = mListAddOnOptions.size
            for (i in 0 until size) {
                selectedTopings.add(mListAddOnOptions.get(i)._id)
            }
            hideBottomSheet()
            var cart = AddToCart()
            cart.dish_id = dish_id
            cart.restaurant_id = viewModel!!.getRestaurantID()
            cart.toppings = selectedTopings

            bottomSheetBehaviorRepeat!!.state = BottomSheetBehavior.STATE_HIDDEN
            dimeffect(false)

            viewModel!!.addOrUpdateCart(AppConstants.ADD, cart)
        }
        // Closes the repeat sheet and opens the full topping picker for the same dish, so a new
        // combination can be chosen.
        binding!!.buttonIWillChoose.setOnClickListener {
            bottomSheetBehaviorRepeat!!.state = BottomSheetBehavior.STATE_HIDDEN
            dimeffect(false)
            setBottomSheetData(SELECTED_DISH!!)
        }
    }

    /**
     * An empty list shows the empty view and hides the search bar, the list and the shimmer; a
     * non-empty list shows them and hides the empty view.
     */
    private fun handleEmptyView() {
        if (mAllProductList.isEmpty()) {
            binding?.linearFavouriteSearch!!.visibility = View.GONE
            binding!!.rvAllRestaurant.visibility = View.GONE
            binding!!.llEmptyView.visibility = View.VISIBLE
            binding!!.shimmerViewContainer.visibility = View.GONE
        } else {
            binding?.linearFavouriteSearch!!.visibility = View.VISIBLE
            binding!!.rvAllRestaurant.visibility = View.VISIBLE
            binding!!.llEmptyView.visibility = View.GONE
            binding!!.shimmerViewContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Single entry point for loading favourites; every caller sets page first, and the current
     * keyword, sort and price range always go along with it.
     */
    internal fun hitApi() {
        viewModel!!.onGetFavouriteData(page, limit, keyword, sort_by, start_range, end_range)
    }


    /**
     * Builds the sort and price filter dialog from the current sort_by and range, and reloads page
     * 1 when Apply is pressed.
     */
    fun openFilterDialog() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_filter_search_alert)

        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.clearFlags(0)
            val wlmp = dialog.window!!.attributes
            wlmp.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER
            wlmp.flags = wlmp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            wlmp.dimAmount = 0.2f
            dialog.window!!.attributes = wlmp
        }

        val rangeSeekbar = dialog.findViewById<RangeSeekBar>(R.id.rangeSeekbar)
        rangeSeekbar.setOnRangeSeekBarChangeListener(object : RangeSeekBar.OnRangeSeekBarChangeListener {
            override fun onProgressChanged(seekbar: RangeSeekBar, progressStart: Int, progressEnd: Int, fromUser: Boolean) {
                // Only drags by the user change the stored range; the setProgress call below, made
                // while the dialog is prepared, leaves it untouched.
                if (fromUser) {
                    start_range = progressStart.toString()
                    end_range = progressEnd.toString()
                    dialog.findViewById<TextView>(R.id.tv_start).text = start_range + getString(R.string.currency_sign)
                    dialog.findViewById<TextView>(R.id.tv_end).text = end_range + getString(R.string.currency_sign)
                }
            }

            override fun onStartTrackingTouch(seekbar: RangeSeekBar) {}

            override fun onStopTrackingTouch(seekbar: RangeSeekBar) {}
        })

        // Restores the earlier sort choice by comparing sort_by with the lower-cased radio labels,
        // so this works only while those labels read "low" and "high" in lower case.
        if (sort_by.isNotEmpty()) {
            if (sort_by == dialog.findViewById<RadioButton>(R.id.rb_low).text.toString().toLowerCase()) {
                dialog.findViewById<RadioButton>(R.id.rb_low).isChecked = true
            } else if (sort_by == dialog.findViewById<RadioButton>(R.id.rb_high).text.toString().toLowerCase()) {
                dialog.findViewById<RadioButton>(R.id.rb_high).isChecked = true
            }
        }
        // Both bounds must be set before the labels and seek bar are restored; toInt assumes they
        // still hold the integers written by the listener.
        if (start_range.isNotEmpty() && end_range.isNotEmpty()) {
            dialog.findViewById<TextView>(R.id.tv_start).text = start_range + getString(R.string.currency_sign)
            dialog.findViewById<TextView>(R.id.tv_end).text = end_range + getString(R.string.currency_sign)
            rangeSeekbar.setProgress(start_range.toInt(), end_range.toInt())
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val tv_apply_filter = dialog.findViewById<TextView>(R.id.tv_apply_filter)
        // Apply reads the radio buttons into sort_by; the range was already stored while dragging.
        // It then reloads from page 1.
        tv_apply_filter.setOnClickListener {
            dialog.dismiss()

            if (dialog.findViewById<RadioButton>(R.id.rb_high).isChecked) {
                sort_by = "high"
            } else if (dialog.findViewById<RadioButton>(R.id.rb_low).isChecked) {
                sort_by = "low"
            } else {
                sort_by = ""
            }
            page = 1
            hitApi()
        }

        // Snapshot of the range as it stood when the dialog opened; closing without Apply puts it
        // back, so unapplied drags are thrown away.
        val appliedStartRange = start_range
        val appliedEndRange = end_range
        dialog.findViewById<ImageView>(R.id.iv_close_search_filter).setOnClickListener {
            start_range = appliedStartRange
            end_range = appliedEndRange
            FilterCloseListener(dialog).onClick(it)
        }

        // The dialog is new in this call, so this check passes every time and the dialog is always
        // shown.
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    /**
     * Click listener that only dismisses the dialog it was given; the filter close button calls it
     * after restoring the range.
     */
    class FilterCloseListener(var dialog: Dialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
        }
    }

    /**
     * Reloads page 1 on every resume so likes, comments or cart changes made in other screens show
     * up; exceptions from the load are only printed.
     */
    override fun onResume() {
        super.onResume()
        try {
            page = 1
            hitApi()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A cart that avoidClickOnFirstOnlySpecialItem flags gets an alert instead; otherwise the cart
     * screen opens only when the cart is non-empty, and an empty cart makes the tap do nothing.
     */
    private fun goToCart() {
        if (avoidClickOnFirstOnlySpecialItem(cartList)) {
            showAlertSpecificOrder(cartList, requireContext())
        } else {
            if (cartList.size > 0) {
                startActivity(Intent(requireContext(), MyCartActivity::class.java))
            }
        }
    }

    /**
     * The toppings list is bound once to mAddOnOptionList; setBottomSheetData later swaps the
     * options of each dish in through setAppList.
     */
    private fun setToppingsAdapter() {
        mToppingsAdapter = FavouriteItemToppingsAdapter(requireContext(), this)
        var manager = LinearLayoutManager(requireContext())
        manager.orientation = LinearLayoutManager.VERTICAL
        binding!!.rvToppings.layoutManager = manager
        mToppingsAdapter!!.setAppList(mAddOnOptionList)
        binding!!.rvToppings.adapter = mToppingsAdapter
    }

    /**
     * Paginate calls callbacks.onLoadMore once the user scrolls within 2 items of the end, shows a
     * loading row made by CustomLoadingListItemCreator, and stops once hasLoadedAllItems is true.
     */
    private fun setAllProductAdapter() {
        mAllProductAdapter = FavouriteFoodAdapter(requireContext(), this)
        var manager = LinearLayoutManager(requireContext())
        manager.orientation = LinearLayoutManager.VERTICAL
        binding!!.rvAllRestaurant.layoutManager = manager
        binding!!.rvAllRestaurant.adapter = mAllProductAdapter

        Paginate.with(binding!!.rvAllRestaurant, callbacks)
                .setLoadingTriggerThreshold(2)
                .addLoadingListItem(true)
                .setLoadingListItemCreator(CustomLoadingListItemCreator())
                .build()
    }

    /**
     * Supplies the footer row that Paginate shows while a page is loading; it has no data to bind.
     */
    private class CustomLoadingListItemCreator : LoadingListItemCreator {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.custom_loading_list_item, parent, false)
            return VH(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        }
    }

    /**
     * The adapter is updated only when the list has items; on page 1 the list scrolls back to the
     * top so a new search or filter is shown from its start.
     */
    private fun setAllProductData() {
        if (mAllProductList != null && !mAllProductList.isEmpty()) {
            mAllProductAdapter.setAppList(mAllProductList,latitude,longitude)

            if (page == 1) {
                binding!!.rvAllRestaurant.scrollToPosition(0)
            }
        }
        handleEmptyView()
    }

    /**
     * The full-screen progress appears only for main-flow loads before any search; paging loads
     * and searches load with no blocking overlay.
     */
    override fun onStarted() {
        if (from == "main" && !fromSearch) {
            showProgress(true, 17)
            isFirstTime = false
        }
    }

    /**
     * Merges a page from the server into mAllProductList, then recalculates cart quantities and
     * refreshes the view.
     */
    override fun onSuccess(dashboardData: ArrayList<FavouriteItemData>) {
        hideProgress()
        isLoadingItems = false

        // With a page size of 10, any reply of 9 items or fewer is the last page: 10 items keep
        // paging on, 7 items stop it.
        isLastPage = dashboardData.isEmpty() || dashboardData.size <= 9
        if (!dashboardData.isEmpty()) {
            isLastPage = dashboardData.isEmpty() || dashboardData.size <= 9
            // Page 1 replaces the list and later pages append; in both cases entries whose dish_id
            // is null are dropped, since the quantity and like code dereferences dish_id with !!.
            if (page == 1) {
                mAllProductList = ArrayList()
                for (i in 0 until dashboardData.size) {
                    if (dashboardData[i] != null && dashboardData[i].dish_id != null) {
                        mAllProductList?.add(dashboardData[i])
                    }
                }
            } else {
                for (i in 0 until dashboardData.size) {
                    if (dashboardData[i] != null && dashboardData[i].dish_id != null) {
                        mAllProductList?.add(dashboardData[i])
                    }
                }
            }
        } else {
            // An empty page 1 clears the list, which makes handleEmptyView show the empty state;
            // an empty later page leaves the list as it was.
            if (page == 1) {
                mAllProductList = ArrayList()
            }
        }
        updatEAllProductList()
        binding!!.shimmerViewContainer.showEffect(false)

    }

    /**
     * Hides the progress, clears the loading flag and shows the server message.
     */
    override fun onFailure(message: String) {
        hideProgress()
        // Undoes the increment made by onLoadMore, so a failed page 3 goes back to 2 and the next
        // load-more asks for page 3 again; page 1 is never decremented.
        if (isLoadingItems && page > 1) page--
        isLoadingItems = false

        binding!!.shimmerViewContainer.showEffect(false)

        showAppErrorMessage(message, requireContext())
    }


    /**
     * Offers to open the cart; it is shown when the cart reply reports multiple entries, and "go
     * to cart" goes through goToCart's checks.
     */
    fun goToCartDialog() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_go_to_cart_alert)

        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.clearFlags(0)
            val wlmp = dialog.window!!.attributes
            wlmp.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER
            wlmp.flags = wlmp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            wlmp.dimAmount = 0.2f
            dialog.window!!.attributes = wlmp
        }

        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val tv_go_to_cart = dialog.findViewById<TextView>(R.id.tv_go_to_cart)
        tv_go_to_cart.setOnClickListener {
            dialog.dismiss()
            goToCart()
        }

        dialog.findViewById<TextView>(R.id.tv_cancel_cart).setOnClickListener {
            dialog.dismiss()
        }

        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    /**
     * Loads the dish image with Glide, using a progress placeholder and a fallback drawable on
     * error; exceptions are printed, for example when requireContext throws because the fragment
     * is detached.
     */
    override fun onLoadImage(image: String, imageView: ImageView) {
        try {
            Glide.with(requireContext()).load(image)
                    .placeholder(getGlideProgress(requireContext()))
                    .error(R.drawable.items)
                    .into(imageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles the cart response to an add or remove: multiple entries open goToCartDialog, and
     * otherwise the tapped item's quantity moves by +1 for INCREASE or -1 for any other type.
     */
    override fun ongetCartData(type: String, cartData: AddToCartData) {
        hideProgress()
        var quantity = 0
        if (cartData.multiple) {
            goToCartDialog()
        } else {
            if (type == AppConstants.INCREASE) {
                quantity = 1
            } else {
                quantity = -1
            }

            // Matches on the favourite entry's own _id, taken from the item at SELECTED_POSITION,
            // and updates only the first match.
            val dish_id = mAllProductList.get(SELECTED_POSITION)._id
            if (!mAllProductList.isEmpty()) {
                val size = mAllProductList.size
                for (i in 0 until size) {
                    if (dish_id == mAllProductList.get(i)._id) {
                        mAllProductList.get(i).dish_id!!.quantity = mAllProductList.get(i).dish_id!!.quantity + quantity
                        break
                    }
                }
            }

            // When the server returns the cart, it replaces cartList and is saved through the view
            // model; the add-to-cart animation runs from AppConstants.selectedView to the cart
            // counter only if a view was recorded there.
            if (cartData.cart != null) {
                cartList = cartData.cart
                if (!cartList.isEmpty()) {
                    if (AppConstants.selectedView != null) {
                        AnimAtionAddTOCart(AppConstants.selectedView!!, binding!!.tvCount, requireActivity())
                    }
                }
                viewModel!!.saveCartList(cartList)
            }
            // Recomputes every quantity from cartList, so the +1/-1 above holds only until that
            // total is rebuilt from the cart.
            updatEAllProductList()
        }
    }

    /**
     * Routes an add tap: a dish with no options is added straight away, with an empty topping
     * list, after the same-restaurant check; a dish with options opens a sheet.
     */
    private fun onBottomLyoutBehaviour(type: String, from: String, dish: Dish, pos: Int) {
        if (dish.options == null || dish.options!!.isEmpty()) {
            var cart = AddToCart()
            cart.dish_id = dish._id
            cart.restaurant_id = viewModel!!.getRestaurantID()
            cart.toppings = ArrayList()

            if (cartList.size > 0 && !viewModel!!.isSameRes(dish.restaurant_id._id!!, cartList)) {
                showForceAddToCart(cart)
                return
            }
            viewModel!!.addOrUpdateCart(AppConstants.ADD, cart)
        } else {
            // A dish with options that is already in the cart offers "repeat last"; otherwise the
            // topping picker opens.
            if (dish.quantity > 0) {
                showRepeatBottomSheet()
            } else {
                setBottomSheetData(dish)

            }
        }

    }

    /**
     * Asks the user to confirm adding a dish from a different restaurant; on confirmation the same
     * AddToCart request is sent as ADD, and the choice of what happens to the existing cart is
     * left to the server side.
     */
    fun showForceAddToCart(addToCart: AddToCart) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_force_add_to_cart_alert)
        dialog.setCancelable(true)

        dialog.findViewById<TextView>(R.id.tv_cancel_force).setOnClickListener {
            dialog.dismiss()
        }

        dialog.findViewById<TextView>(R.id.tv_add_force).setOnClickListener {
            dialog.dismiss()
            viewModel!!.addOrUpdateCart(AppConstants.ADD, addToCart)
        }

        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.clearFlags(0)
            val wlmp = dialog.window!!.attributes
            wlmp.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER
            wlmp.flags = wlmp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            wlmp.dimAmount = 0.2f
            dialog.window!!.attributes = wlmp
        }

        dialog.show()

    }

    /**
     * Stores the dish id in AppConstants.shareDishId so the result with request code 1 in
     * onActivityResult can report the share, then builds the app link for the dish.
     */
    override fun onShare(pos: Int, dish_id: String, param: String, imageUrl: String) {
        AppConstants.shareDishId = dish_id
        createAppLink(requireContext(), dish_id, dish_id, imageUrl)
    }


    /**
     * Toggles the repeat sheet: opens it and dims the screen if it is not expanded, otherwise
     * hides it and removes the dim.
     */
    private fun showRepeatBottomSheet() {
        if (bottomSheetBehaviorRepeat!!.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehaviorRepeat!!.state = BottomSheetBehavior.STATE_EXPANDED
            dimeffect(true)
        } else {
            bottomSheetBehaviorRepeat!!.state = BottomSheetBehavior.STATE_HIDDEN
            dimeffect(false)
        }
    }

    /**
     * One SingleSelection per single-choice add-on group, holding the topping chosen in that
     * group.
     */
    private var mSingleList: ArrayList<SingleSelection> = ArrayList()
    /**
     * Resets the topping state for a dish and toggles the topping sheet. For each option that is
     * both "single" and "mandatory", the first topping is preselected through onAddSingle; every
     * other topping is marked unselected.
     */
    private fun setBottomSheetData(dish: Dish) {

        mSingleList = ArrayList()
        mSingleList.clear()
        val options = dish.options
        options!!.forEach {
            val isSingleMandatory = it.addon_type == "single" && it.selectable == "mandatory"
            it.toppings!!.forEachIndexed { index, data ->
                if (isSingleMandatory && index == 0) {
                    onAddSingle(it._id, it.toppings!!.get(index)._id)
                    it.toppings!!.get(index).isSelected = true
                } else {
                    it.toppings!!.get(index).isSelected = false
                }
            }
        }
        // selectedTopings is cleared after the preselection loop, which is fine because the
        // preselected mandatory toppings live in mSingleList and only join selectedTopings when
        // Add is pressed.
        selectedTopings = ArrayList()
        selectedTopings.clear()
        mAddOnOptionList = ArrayList()
        mAddOnOptionList.clear()
        // The adapter is given the dish's own options list, so selection flags set above and by
        // the adapter land on the Dish objects.
        mAddOnOptionList = options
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
     * Records which dish and position were tapped before routing, because the sheet buttons and
     * ongetCartData read SELECTED_POSITION and SELECTED_DISH later.
     */
    override fun onProductAdd(type: String, from: String, dish: Dish, pos: Int) {
        SELECTION_TYPE = type
        SELECTED_POSITION = pos
        SELECTED_DISH = dish
        onBottomLyoutBehaviour(type, from, dish, pos)
    }

    /**
     * Records the selection the same way as onProductAdd, then asks the view model whether the
     * dish can be decreased, sending only its id.
     */
    override fun onProductRemove(type: String, from: String, dish: Dish, pos: Int) {
        SELECTION_TYPE = type
        SELECTED_POSITION = pos
        SELECTED_DISH = dish
        var cart = AddToCart()
        cart.dish_id = dish._id
        viewModel!!.canDecrease(cart)
    }

    fun hideBottomSheet() {
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
        dimeffect(false)
    }

    /**
     * Darkens the host activity's window to 0.95 while a sheet is open and sets it back to 0.0
     * when closing; FLAG_DIM_BEHIND is added in both cases, so the flag stays on once set.
     */
    fun dimeffect(isTrue: Boolean) {
        if (isTrue) {
            var lp = requireActivity().window.attributes
            lp.dimAmount = 0.95f
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            requireActivity().window.attributes = lp
        } else {
            var lp = requireActivity().window.attributes
            lp.dimAmount = 0.0f
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            requireActivity().window.attributes = lp
        }

    }

    /**
     * Clears the collected topping ids; the list passed in is not read.
     */
    override fun onAddToppings(addOnList: ArrayList<AddOnOptions>) {
        selectedTopings = ArrayList()
        printLog("onSelected :  ", "  " + Gson().toJson(selectedTopings))
    }

    /**
     * Appends without a duplicate check; duplicates are removed when Add builds the request.
     */
    override fun onToppingAdded(toppingId: Long) {
        selectedTopings.add(toppingId)
        printLog("onToppingAdded : ", "" + Gson().toJson(selectedTopings))
    }

    /**
     * Removes one occurrence, then calls itself again to remove any further occurrences of the
     * same id; the break ends the loop right after removeAt, so the loop never reads a shifted
     * index.
     */
    override fun onToppingRemoved(toppingId: Long) {
        if (!selectedTopings.isEmpty()) {
            val size = selectedTopings.size
            for (i in 0 until size) {
                if (selectedTopings.get(i) != null && selectedTopings.get(i)!! == toppingId) {
                    selectedTopings.removeAt(i)
                    onToppingRemoved(toppingId)
                    break
                }
            }
        }
        printLog("onToppingRemoved : ", "" + Gson().toJson(selectedTopings))
    }

    /**
     * Keeps at most one entry per add-on group: if a selection for ID exists its topping is
     * replaced, otherwise a new entry is added. For example, picking topping 5 and then 7 in group
     * 2 leaves one entry (2, 7).
     */
    override fun onAddSingle(ID: Long, toppingId: Long) {
        var single = SingleSelection()
        single.addOnId = ID
        single.toppingId = toppingId
        var shouldAdd = true
        if (!mSingleList.isEmpty()) {
            val size = mSingleList.size
            for (i in 0 until size) {
                if (mSingleList.get(i).addOnId == ID) {
                    mSingleList.get(i).toppingId = toppingId
                    shouldAdd = false
                    break
                }
            }
        }
        if (shouldAdd) {
            mSingleList.add(single)
        }
        printLog("onAddSingle : ", "  " + Gson().toJson(mSingleList))
    }

    /**
     * Removes the entry of the add-on group id, then calls itself again until no entry of that
     * group remains; toppingId is not compared.
     */
    override fun onRemoveSingle(id: Long, toppingId: Long) {
        if (!mSingleList.isEmpty()) {
            val size = mSingleList.size
            for (i in 0 until size) {
                if (mSingleList.get(i).addOnId == id) {
                    mSingleList.removeAt(i)
                    onRemoveSingle(id, toppingId)
                    break
                }
            }
        }

        printLog("onRemoveSingle : ", "  " + Gson().toJson(mSingleList))
    }

    /**
     * Handles a product page the same way as onSuccess, but page 1 takes the passed list object
     * itself and null dish_id entries are not filtered out.
     */
    override fun onCategoryProductSuccess(products: ArrayList<FavouriteItemData>) {
        hideProgress()
        isLoadingItems = false
        needToAdd = !products.isEmpty()
        isLastPage = products.isEmpty() || products.size <= 9
        if (page == 1) {
            mAllProductList = ArrayList()
            mAllProductList!!.clear()
            mAllProductList = products
        } else {
            if (needToAdd && !products.isEmpty()) {
                mAllProductList!!.addAll(products)
            }
        }
        updatEAllProductList()
    }


    /**
     * Rebuilds every shown quantity from the cart: each dish is reset to 0, then every cart line
     * with the same dish id adds its quantity. For example, two cart lines for one dish with
     * quantities 2 and 1 show 3.
     */
    internal fun updatEAllProductList() {
        if (!cartList.isEmpty()) {
            val sizeCOunter = mAllProductList.size
            for (j in 0 until sizeCOunter) {
                val idOfItem = mAllProductList.get(j).dish_id!!._id

                // Reset before summing, so quantities from earlier passes never pile up.
                mAllProductList.get(j).dish_id!!.quantity = 0


                val size = cartList.size
                for (i in 0 until size) {
                    if (idOfItem == cartList.get(i).dish_id!!._id) {
                        mAllProductList.get(j).dish_id!!.quantity = mAllProductList.get(j).dish_id!!.quantity + cartList.get(i).quantity!!.toInt()
                    }
                }
            }
        } else {
            // An empty cart zeroes all quantities.
            val sizeCOunter = mAllProductList.size
            for (j in 0 until sizeCOunter) {
                mAllProductList.get(j).dish_id!!.quantity = 0
            }
        }

        setAllProductData()
    }

    /**
     * Updates the item matching likedDish in place: the FAVOURITE type sets is_favourite to "yes"
     * or "no", any other type sets like and moves total_likes by +1 or -1, and the list is then
     * redrawn.
     */
    private fun updateLikedItem(isliked: Boolean, type: String) {
        val size = mAllProductList.size
        for (i in 0 until size) {
            if (mAllProductList.get(i)._id == likedDish._id) {

                if (type == AppConstants.FAVOURITE) {
                    if (isliked) {
                        mAllProductList.get(i).dish_id!!.is_favourite = "yes"
                    } else {
                        mAllProductList.get(i).dish_id!!.is_favourite = "no"
                    }
                } else {
                    if (isliked) {
                        mAllProductList.get(i).dish_id!!.like = "yes"
                        mAllProductList.get(i).dish_id!!.total_likes = mAllProductList.get(i).dish_id!!.total_likes + 1
                    } else {
                        mAllProductList.get(i).dish_id!!.like = "no"
                        mAllProductList.get(i).dish_id!!.total_likes = mAllProductList.get(i).dish_id!!.total_likes - 1
                    }
                }
            }
        }

        setAllProductData()
    }

    /**
     * Zeroes every shown quantity without refreshing the adapter; the caller must redraw for the
     * change to be visible.
     */
    internal fun callEmptyList() {
        val size = mAllProductList.size
        for (j in 0 until size) {
            mAllProductList.get(j).dish_id!!.quantity = 0
        }
    }

    /**
     * Passes the dish and restaurant ids to SingleDishActivity through the view model's stored
     * preferences rather than Intent extras.
     */
    override fun openSingleDish(dish_id: String, restaurant_id: String) {
        viewModel!!.getPreference().saveStringValue(AppConstants.DISH_ID, dish_id)
        viewModel!!.getPreference().saveStringValue(AppConstants.RESTAURANT_ID, restaurant_id)
        startActivity(Intent(requireContext(), SingleDishActivity::class.java))
    }


    /**
     * Requests fine and coarse location; once granted, either asks the user to turn location on or
     * starts reading the last known position. The isFromSearch argument is not read.
     */
    fun openLOcationPermissionDialog(isFromSearch: Boolean) {


        askPermission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION) {


            var locationMode: Int = getLocationMode(requireContext());
            printLog("LOCATION MODE : ", " = " + locationMode)


            // The off-alert appears only when the GPS provider is disabled and the secure location
            // mode is LOCATION_MODE_OFF; with GPS off but network location on, the code reads the
            // last location instead.
            if (!locationManage!!.isProviderEnabled(LocationManager.GPS_PROVIDER) && locationMode == Settings.Secure.LOCATION_MODE_OFF) {
                buildAlertMessageNoGps()
            } else {
                // High-accuracy request with a 5 second interval (1000 × 5 ms).
                locationRequest = LocationRequest.create()
                locationRequest!!.priority = (LocationRequest.PRIORITY_HIGH_ACCURACY)
                locationRequest!!.interval = 1000L * 5

                checkCurrentLOcation()
            }


        }.onDeclined { e ->
            if (e.hasDenied()) {

                e.denied.forEach {

                }

                // On a normal denial the user can agree to be asked again, or cancel and continue
                // without location.
                AlertDialog.Builder(requireContext())
                    .setMessage(getString(R.string.please_accept_our_permission))
                    .setPositiveButton(android.R.string.yes) { dialog, which -> e.askAgain() } // ask again
                    .setNegativeButton(android.R.string.no) { dialog, which ->
                        dialog.cancel()
                    }
                    .show()
            }

            if (e.hasForeverDenied()) {
                // you need to open setting manually if you really need it
                e.foreverDenied.forEach {

                }
                // A permanent denial sends the user straight to the app's system settings page.
                e.goToSettings()
            }
        }

    }

    /**
     * Reads the fused provider's cached last location once; a null result leaves latitude and
     * longitude at their current values, which start at 0.0.
     */
    private fun checkCurrentLOcation() {
        var mFusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(requireContext())

        mFusedLocationProviderClient.lastLocation.addOnSuccessListener {
            if (it != null) {
                printLog("location : ", " lastLocation " + it.latitude + "  ->  " + it.longitude);
                latitude=it.latitude
                longitude=it.longitude
            } else {
                printLog("location : ", " lastLocation not found");

            }

        }
    }

    /**
     * Non-cancelable prompt whose OK opens the system location settings and whose No just closes
     * it.
     */
    private fun buildAlertMessageNoGps() {


        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(getString(R.string.gps_is_off))
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok,
                DialogInterface.OnClickListener { dialog, id ->
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                })
            .setNegativeButton(android.R.string.no) { dialog, id ->
                dialog.cancel()
            }
        val alert = builder.create()
        alert.setCancelable(false)
        alert.show()
    }

    /**
     * A favourite toggle reloads page 1 from the server instead of patching the list locally.
     */
    override fun onItemFavourite(status: Boolean) {
        hideProgress()
        page=1
        viewModel!!.onGetFavouriteData(page, limit, keyword, sort_by, start_range, end_range)
    }

    /**
     * A like toggle reloads page 1 from the server, in the same way as onItemFavourite.
     */
    override fun onItemLiked(status: Boolean) {
        hideProgress()
        page=1
        viewModel!!.onGetFavouriteData(page, limit, keyword, sort_by, start_range, end_range)
    }

    /**
     * Sets from back to "main" and records the dish, then calls the favourite or the like endpoint
     * depending on type; the result comes back through onItemFavourite or onItemLiked.
     */
    override fun onLikeOrfavourite(dish_id: String, position: Int, dish: Dish, type: String) {
        from = "main"
        SELCTED_POSITION = position
        likedDish = dish
        if (type == AppConstants.FAVOURITE) {
            viewModel!!.onFavouriteItem(dish_id)
        } else {
            viewModel!!.onLikeItem(dish_id)
        }
    }

    /**
     * Passes the ids to CommentActivity through stored preferences, in the same way as
     * openSingleDish.
     */
    override fun onAddComment(dish_id: String, restaurant_id: String) {
        viewModel!!.getPreference().saveStringValue(AppConstants.DISH_ID, dish_id)
        viewModel!!.getPreference().saveStringValue(AppConstants.RESTAURANT_ID, restaurant_id)
        startActivity(Intent(requireContext(), CommentActivity::class.java))
    }

    /**
     * Handles voice search results and the share flow's return with request code 1.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == AppConstants.VOICE_SEARCH_CODE) {
            if (resultCode == Activity.RESULT_OK && null != data) {

                val result = data
                        .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                if (result != null && !result.isEmpty()) {
                    // Putting the first recognised phrase into the search field starts the
                    // debounced search, which reloads page 1 with it as keyword.
                    binding!!.etSearch.setText("" + result[0])
                    binding!!.etSearch.setSelection(result[0].length);
                } else {
                    showToastMessage(getString(R.string.voice_not_recognise_properly))
                }
            }
        } else if (requestCode == 1) {
            // Reports the share of the dish id stored earlier by onShare.
            viewModel?.shareProduct(AppConstants.shareDishId)
        }
    }

    /**
     * Reloads page 1 after a share is reported.
     */
    override fun onSuccessShare() {
        page = 1
        hitApi()
    }

}
