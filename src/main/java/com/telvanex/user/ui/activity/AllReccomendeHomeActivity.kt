/*
 * Shows a paged, searchable, filterable list of either special-order or recommended dishes, picked
 * by the TYPE_OF_DATA extra, and lets the user add them to a cart with optional toppings. The list
 * loads only after a location fix: location permission, then a last-known or one-shot location,
 * then hitApi. Search, filter, share and first load all set page to 1, while scrolling raises it.
 * Results come back through the AllListener callbacks, which filter dishes into mAllProductList
 * and copy per-dish quantities from cartList. Two bottom sheets handle "choose toppings" and
 * "repeat last", and cart replies refresh cartList and the bottom cart bar.
 */
package com.telvanex.user.ui.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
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
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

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
import com.telvanex.user.data.network.responses.viewcart.ViewCartData
import com.telvanex.user.databinding.ActivityAllBinding
import com.telvanex.user.ui.adapter.AllItemToppingsAdapter
import com.telvanex.user.ui.factory.MainViewModelFactory
import com.telvanex.user.ui.listener.AllListener
import com.telvanex.user.ui.viewmodel.AllViewModel
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.AppConstants.Companion.ADD
import com.telvanex.user.util.AppConstants.Companion.FAVOURITE
import com.telvanex.user.util.AppConstants.Companion.INACTIVE
import com.telvanex.user.util.AppConstants.Companion.INCREASE
import com.telvanex.user.util.AppConstants.Companion.LIKE
import com.telvanex.user.util.AppConstants.Companion.TYPE_ALL
import com.telvanex.user.util.AppConstants.Companion.TYPE_OF_DATA
import com.telvanex.user.util.AppConstants.Companion.TYPE_RECCOMENDED
import com.telvanex.user.util.AppConstants.Companion.TYPE_SPECIAL
import com.telvanex.user.util.AppConstants.Companion.VOICE_SEARCH_CODE
import com.telvanex.user.util.PaginationScrollListener
import com.telvanex.user.util.VH
import com.telvanex.user.util.AnimAtionAddTOCart
import com.telvanex.user.util.avoidClickOnFirstOnlySpecialItem
import com.telvanex.user.util.createAppLink
import com.telvanex.user.util.getGlideProgress
import com.telvanex.user.util.getLocationMode
import com.telvanex.user.util.getTwoDecimalString
import com.telvanex.user.util.hide
import com.telvanex.user.util.show
import com.telvanex.user.util.printLog
import com.telvanex.user.util.requestOneFix
import com.telvanex.user.util.promptSpeechInputActvity
import com.telvanex.user.util.removeArrayDuplicates
import com.telvanex.user.util.showAlertSpecificOrder
import com.telvanex.user.util.showAppErrorMessage
import com.telvanex.user.util.showEffect
import com.telvanex.user.util.rangebar.RangeSeekBar
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.paginate.recycler.LoadingListItemCreator
import com.jakewharton.rxbinding2.widget.textChanges
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

/**
 * The shadowing suppression covers onAddSingle, whose local needToAdd hides the paging field of
 * the same name.
 */
@Suppress("NAME_SHADOWING")
class AllReccomendeHomeActivity : BaseActivity(), AllListener, KodeinAware {

    override val kodein by closestKodein()
    private val factory: MainViewModelFactory by instance()

    /**
     * Created in onCreate from the injected factory; every later use dereferences it with !!, so
     * nothing here may run before onCreate.
     */
    internal var viewModel: AllViewModel? = null
    private var binding: ActivityAllBinding? = null

    /**
     * Resolved in onCreate from colour resources.
     */
    private var yellowColor: Int = 0
    private var greenCOlor: Int = 0
    /**
     * Stays 0.0 until checkCurrentLOcation gets a fix, and that fix is what triggers the first
     * hitApi.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    private var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    private var bottomSheetBehaviorRepeat: BottomSheetBehavior<LinearLayout>? = null
    /**
     * Set by onProductAdd and onProductRemove; the bottom-sheet buttons and ongetCartData read the
     * dish through SELECTED_POSITION, an index into mAllProductList that is only valid while the
     * list keeps the same order.
     */
    private var SELECTED_DISH: Dish? = null
    private var SELECTED_POSITION: Int = 0

    private var mAllProductList: ArrayList<Dish> = arrayListOf()
    private lateinit var mAllProductAdapter: AllAdapter
    private var mToppingsAdapter: AllItemToppingsAdapter? = null
    /**
     * The add-on groups shown in the toppings sheet; setBottomSheetData replaces the reference
     * with the dish's own options list.
     */
    private var mAddOnOptionList: ArrayList<AddOnOptions> = arrayListOf()
    private var locationRequest: LocationRequest? = null
    private var locationManage: LocationManager? = null
    private var locationCallback: LocationCallback? = null
    /**
     * Set when the user leaves for the location settings screen, so that onResume checks location
     * again on return.
     */
    private var awaitingLocationSettings: Boolean = false
    /**
     * Both flags are read by the pagination scroll listener. isLoadingItems starts true, so no
     * "load more" can fire before the first page arrives.
     */
    private var isLastPage: Boolean = false
    private var isLoadingItems: Boolean = true
    private var page: Int = 1
    private var limit: Int = 10
    /**
     * False after an empty page, which stops appends and scroll-driven requests; hitApi sets it
     * true again whenever page is 1.
     */
    private var needToAdd = true
    /**
     * Ids of the toppings chosen in the multi-choice groups; mSingleList holds the single-choice
     * picks, one per add-on, and the two are merged only when Add is pressed.
     */
    private var selectedTopings = ArrayList<Long>()
    private var mSingleList: ArrayList<SingleSelection> = arrayListOf()
    private var SELECTION_TYPE: String = TYPE_RECCOMENDED
    /**
     * Local copy of the server cart. updatEAllProductList uses it for quantities, the add paths
     * use it for the same-restaurant check, and "repeat" uses it to copy toppings.
     */
    private var cartList: ArrayList<CartData> = arrayListOf()
    private var mListAddOnOptions: ArrayList<AddOnToppings> = arrayListOf()
    /**
     * The dish and row position of the last like or favourite request, so that updateLikedItem can
     * patch the matching item when the reply arrives.
     */
    private var likedDish: Dish = Dish()
    private var selectedAdapterPosition: Int = 0
    private var isFirstTime = true
    private var keyword = ""
    private var sort_by = ""
    private var start_range = ""
    private var end_range = ""
    private var type = TYPE_ALL
    private var from = "main"
    var type_of_call = ""

    override fun onResume() {
        // Hidden before the cart request; the bar becomes visible again only when updateCartview
        // gets a non-empty cart.
        binding!!.llCart.visibility = View.GONE
        super.onResume()
        viewModel!!.getCartDataApi()
        // True only after the user tapped OK on the GPS-off alert, so returning from settings runs
        // the permission and location check once more.
        if (awaitingLocationSettings) {
            awaitingLocationSettings = false
            openLOcationPermissionDialog(false)
        }
    }

    override fun onDestroy() {
        // Cancels the one-shot location request, if one was started in checkCurrentLOcation, so
        // its callback cannot reach a destroyed activity.
        locationCallback?.let { LocationServices.getFusedLocationProviderClient(this).removeLocationUpdates(it) }
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same value picks the title below and, in hitApi, which of the two list endpoints is
        // called.
        type_of_call = intent.getStringExtra(TYPE_OF_DATA) ?: ""
        locationManage = getSystemService(Context.LOCATION_SERVICE) as LocationManager

        yellowColor = ContextCompat.getColor(this, R.color.text_color_yellow)
        greenCOlor = ContextCompat.getColor(this, R.color.text_color_green)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_all)
        viewModel = ViewModelProviders.of(this, factory).get(AllViewModel::class.java)
        binding!!.viewModel = viewModel
        viewModel!!.authListener = this

        // Both sheets start hidden; they are only expanded by setBottomSheetData and
        // showRepeatBottomSheet.
        bottomSheetBehavior = BottomSheetBehavior.from(binding!!.bottomSheetLayout)
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN

        bottomSheetBehaviorRepeat = BottomSheetBehavior.from(binding!!.bottomSheetLayoutRepeat)
        bottomSheetBehaviorRepeat!!.state = BottomSheetBehavior.STATE_HIDDEN

        if (type_of_call == TYPE_SPECIAL) {
            binding!!.tvTitle.text = getString(R.string.special_order)
        } else {
            binding!!.tvTitle.text = getString(R.string.recommended)
        }
        binding!!.shimmerViewContainer.showEffect(true)
        setAllProductAdapter()
        setToppingsAdapter()
        // Loading starts here: a granted permission and a location fix lead to hitApi, so the list
        // stays on the shimmer until then.
        openLOcationPermissionDialog(false)

        binding!!.ivFilter.setOnClickListener {
            openFilterDialog()
        }
        binding!!.ivCloseBottomSheet.setOnClickListener {
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
            dimeffect(false)
        }
        binding!!.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding!!.ivVoiceSearch.setOnClickListener {
            promptSpeechInputActvity(this)
        }
        // Search again once typing (or the voice result) has paused
        binding!!.etSearch.textChanges().skipInitialValue().debounce(800L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe({ text ->
            keyword = text.toString()
            // A new keyword starts again from the first page; skipInitialValue keeps the empty
            // starting text from firing a request during setup.
            page = 1
            hitApi()
        }, { e ->
            e.printStackTrace()
        })
        binding!!.buttonAdd.setOnClickListener {
            // The single-choice picks from mSingleList are added to the multi-choice ids and then
            // de-duplicated. For example, selectedTopings [4] with mSingleList [(A, 9)] gives
            // toppings [4, 9].
            val SelectedDishID = mAllProductList[SELECTED_POSITION]._id

            if (!mSingleList.isEmpty()) {
                for (i in 0 until mSingleList.size)
                    selectedTopings.add(mSingleList[i].toppingId)
            }

            hideBottomSheet()
            val addToCart = AddToCart()
            addToCart.dish_id = SelectedDishID
            addToCart.restaurant_id = viewModel!!.restaurantID
            addToCart.toppings = removeArrayDuplicates(selectedTopings)
            // When the cart already holds items and isSameRes reports a different restaurant, the
            // user must confirm in showForceAddToCart before anything is sent.
            if (cartList.size > 0) {
                if (!viewModel!!.isSameRes(mAllProductList[SELECTED_POSITION].restaurant_id!!._id!!, cartList)) {
                    showForceAddToCart(addToCart)
                    return@setOnClickListener
                }
            }
            viewModel!!.addOrUpdateCart(ADD, addToCart)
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
        binding!!.buttonRepeat.setOnClickListener {
            // "Repeat" copies the toppings of the cart line for the same dish. The loop overwrites
            // the field on each match, so with two lines of that dish, [1, 2] then [3], the
            // request carries [3]. With no match the list stays empty and the dish is added
            // without toppings.
            val SelectedDishID = mAllProductList[SELECTED_POSITION]._id
            mListAddOnOptions = arrayListOf()
            mListAddOnOptions.clear()
            if (!cartList.isEmpty()) {
                for (i in 0 until cartList.size) {
                    val mListAddOnOptions = arrayListOf<AddOnToppings>()
                    mListAddOnOptions.clear()
                    if (SelectedDishID == cartList[i].dish_id!!._id) {
                        mListAddOnOptions.addAll(cartList[i].toppings!!)
                        this@AllReccomendeHomeActivity.mListAddOnOptions = mListAddOnOptions
                    }
                }
            }
            selectedTopings = arrayListOf()
            for (i in mListAddOnOptions.indices) {
                selectedTopings.add(mListAddOnOptions[i]._id)
            }

            hideBottomSheet()
            val addToCart = AddToCart()
            addToCart.dish_id = SelectedDishID
            addToCart.restaurant_id = viewModel!!.restaurantID
            addToCart.toppings = selectedTopings
            bottomSheetBehaviorRepeat!!.state = BottomSheetBehavior.STATE_HIDDEN
            dimeffect(false)
            viewModel!!.addOrUpdateCart(ADD, addToCart)
        }
        binding!!.buttonIWillChoose.setOnClickListener {
            bottomSheetBehaviorRepeat!!.state = BottomSheetBehavior.STATE_HIDDEN
            dimeffect(false)
            // Opens the toppings sheet for the dish stored by onProductAdd, as if it had no cart
            // lines yet.
            setBottomSheetData(SELECTED_DISH!!)
        }
    }

    private fun hitApi() {
        // Any page-1 request re-enables appending, undoing the stop set by an earlier empty page.
        if (page == 1) needToAdd = true
        if (type_of_call != null && type_of_call!!.equals(TYPE_SPECIAL))
            viewModel!!.getTopFreeAll(limit, page, latitude, longitude, sort_by, start_range, end_range, keyword)
        else
            viewModel!!.getAllRecommended(limit, page, latitude, longitude, sort_by, start_range, end_range, keyword)
    }

    override fun onSuccessFreeDevlivery(dishList: ArrayList<Dish>) {
        hideProgress()
        needToShow(false)
        isLoadingItems = false
        // A reply with fewer than ten dishes is treated as the final page. For example, a reply of
        // 10 keeps scrolling enabled, while a reply of 9 or 0 sets isLastPage.
        isLastPage = dishList.isEmpty()
                || dishList.size <= 9

        // An empty page stops further appends and steps page back by one, so page keeps pointing
        // at the last page that returned data; an empty first page (a filter with no match) empties the list.
        if (dishList.isEmpty()) {
            needToAdd = false
            if (page != 1) page-- else mAllProductList.clear()
        }

        // Fresh page-1 data replaces the list.
        if (page == 1) {
            if (dishList != null && dishList.size != 0) {
                mAllProductList.clear()
                val len = dishList.size
                for (i in 0 until len) {
                    // Dishes without a restaurant, or whose status equals INACTIVE ignoring case,
                    // are left out of the list.
                    if (dishList[i].restaurant_id != null && dishList[i].status!!.toLowerCase() != INACTIVE!!.toLowerCase()) {
                        mAllProductList.add(dishList[i])
                    }
                }
            }
        } else {
            // Later pages are appended only while needToAdd holds, so after an empty page further
            // replies add nothing until a page-1 reload.
            if (needToAdd && dishList != null && dishList.size != 0) {

                val len = dishList.size
                for (i in 0 until len) {
                    if (dishList[i].restaurant_id != null && dishList[i].status!!.toLowerCase() != INACTIVE!!.toLowerCase()) {
                        mAllProductList.add(dishList[i])
                    }
                }
            }
        }
        // Recomputes the cart quantities on the merged list and shows either the list or the empty
        // view.
        updatEAllProductList()
        binding!!.shimmerViewContainer.showEffect(false)
    }

    private class CloseFilterClickListener(var dialog: Dialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
        }
    }

    fun openFilterDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_filter_search_alert)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.clearFlags(0)
            val lp = dialog.window!!.attributes
            lp.gravity = Gravity.CENTER
            lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            lp.dimAmount = 0.2f
            dialog.window!!.attributes = lp
        }

        val rangeSeekbar = dialog.findViewById<RangeSeekBar>(R.id.rangeSeekbar)
        // Only drags by the user update the stored range and its labels; the setProgress call made
        // when restoring values does not pass as user input.
        rangeSeekbar.setOnRangeSeekBarChangeListener(object : RangeSeekBar.OnRangeSeekBarChangeListener {
            override fun onProgressChanged(seekbar: RangeSeekBar, progressStart: Int, progressEnd: Int, fromUser: Boolean) {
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

        // The saved sort key is the lower-cased label of the chosen radio button, so matching it
        // against each label again restores the choice.
        if (!sort_by.isEmpty()) {
            if (sort_by == dialog.findViewById<RadioButton>(R.id.rb_low).text.toString().toLowerCase()) {
                dialog.findViewById<RadioButton>(R.id.rb_low).isChecked = true
            } else if (sort_by == dialog.findViewById<RadioButton>(R.id.rb_high).text.toString().toLowerCase()) {
                dialog.findViewById<RadioButton>(R.id.rb_high).isChecked = true
            }
        }

        // The range is restored only when both ends are set. Both strings come from integer
        // progress values, so toInt gets numeric text.
        if (!start_range.isEmpty() && !end_range.isEmpty()) {
            dialog.findViewById<TextView>(R.id.tv_start).text = start_range + getString(R.string.currency_sign)
            dialog.findViewById<TextView>(R.id.tv_end).text = end_range + getString(R.string.currency_sign)
            dialog.findViewById<RangeSeekBar>(R.id.rangeSeekbar).setProgress(start_range.toInt(), end_range.toInt())
        }

        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // Applying the filter loads the list again from page 1.
        dialog.findViewById<TextView>(R.id.tv_apply_filter).setOnClickListener {
            dialog.dismiss()
            // A sort is taken from the checked radio button at the moment Apply is pressed; when
            // neither is checked, the sort is cleared.
            if (dialog.findViewById<RadioButton>(R.id.rb_high).isChecked) {
                sort_by = dialog.findViewById<RadioButton>(R.id.rb_high).text.toString().toLowerCase()
            } else if (dialog.findViewById<RadioButton>(R.id.rb_low).isChecked) {
                sort_by = dialog.findViewById<RadioButton>(R.id.rb_low).text.toString().toLowerCase()
            } else {
                sort_by = ""
            }
            page = 1
            hitApi()
        }
        // Closing without applying puts back the range that was in force when the dialog opened,
        // which drops any drag made since. sort_by needs no restore, because it changes only on
        // Apply.
        val appliedStartRange = start_range
        val appliedEndRange = end_range
        dialog.findViewById<ImageView>(R.id.iv_close_search_filter).setOnClickListener {
            start_range = appliedStartRange
            end_range = appliedEndRange
            CloseFilterClickListener(dialog).onClick(it)
        }

        if (!dialog.isShowing)
            dialog.show()
    }

    private fun goToCart() {
        // The cart screen opens only for a non-empty cart that avoidClickOnFirstOnlySpecialItem
        // accepts; otherwise showAlertSpecificOrder explains the restriction.
        if (avoidClickOnFirstOnlySpecialItem(cartList))
            showAlertSpecificOrder(cartList, this)
        else if (cartList.size > 0)
            startActivity(Intent(this@AllReccomendeHomeActivity, MyCartActivity::class.java))
    }

    private fun setToppingsAdapter() {
        mToppingsAdapter = AllItemToppingsAdapter(
            this,
            this
        )
        val mLayoutManager = LinearLayoutManager(this)
        mLayoutManager.orientation = RecyclerView.VERTICAL
        binding!!.rvToppings.layoutManager = mLayoutManager
        // The adapter gets the current list object; setBottomSheetData later swaps in a dish's
        // options through setAppList.
        mToppingsAdapter!!.setAppList(mAddOnOptionList)
        binding!!.rvToppings.adapter = mToppingsAdapter
    }

    private fun setAllProductAdapter() {
        mAllProductAdapter = AllAdapter(this, this)
        val mLayoutManager = LinearLayoutManager(this)
        mLayoutManager.orientation = RecyclerView.VERTICAL
        binding!!.rvAllRestaurant.layoutManager = mLayoutManager
        binding!!.rvAllRestaurant.adapter = mAllProductAdapter
        binding!!.rvAllRestaurant.addOnScrollListener(object : PaginationScrollListener(mLayoutManager) {
            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun isLoading(): Boolean {
                return isLoadingItems
            }

            // No request is made while needToAdd is false, and isLoadingItems then stays true
            // until a later callback clears it, so the listener stops asking for pages.
            override fun loadMoreItems() {
                isLoadingItems = true
                if (needToAdd) {
                    page++
                    hitApi()
                }
            }
        })
    }

    private fun setAllProductData() {
        if (mAllProductList.isNotEmpty()) {
            // The adapter also gets the current coordinates together with the list.
            mAllProductAdapter.setAppList(mAllProductList, latitude, longitude)
            binding!!.rvAllRestaurant.visibility = View.VISIBLE
            binding!!.emptyView.visibility = View.GONE
        } else {
            binding!!.rvAllRestaurant.visibility = View.GONE
            binding!!.emptyView.visibility = View.VISIBLE
        }
    }

    override fun onStarted() {

        // The first page shows the full-screen progress; later pages show only the progress bar.
        if (page == 1) {
            showProgress(true, 17)
        } else {
            needToShow(true)
        }
    }

    /**
     * Unlike onSuccessFreeDevlivery, this path keys on the page number sent with the reply, clears
     * the list for page 1 even when the reply is empty, and never sets isLastPage.
     */
    override fun onSuccess(dishList: ArrayList<Dish>, currentSentPage: Int) {
        hideProgress()
        needToShow(false)
        isLoadingItems = false
        if (dishList.isEmpty()) {
            needToAdd = false
        }
        if (currentSentPage == 1) {
            mAllProductList.clear()
            if (dishList.isNotEmpty()) {
                val len = dishList.size
                for (i in 0 until len) {
                    if (dishList[i].status!!.toLowerCase() != INACTIVE!!.toLowerCase() && dishList[i].restaurant_id != null) {
                        mAllProductList.add(dishList[i])
                    }
                }
            }
        } else {
            if (needToAdd) {
                val len = dishList.size
                for (i in 0 until len) {
                    if (dishList[i].status!!.toLowerCase() != INACTIVE!!.toLowerCase() && dishList[i].restaurant_id != null) {
                        mAllProductList.add(dishList[i])
                    }
                }
            }
        }
        updatEAllProductList()
        binding!!.shimmerViewContainer.showEffect(false)
    }

    fun needToShow(needToShow: Boolean) {
        if (needToShow) {
            binding!!.progressBar.show()
        } else {
            binding!!.progressBar.hide()
        }
    }

    override fun onFailure(message: String) {
        needToShow(false)
        // A failed "load more" steps page back, so the next scroll asks for the same page again.
        // For example, a failure on page 3 leaves page at 2, and the next loadMoreItems requests
        // 3.
        if (isLoadingItems && page > 1) page--
        isLoadingItems = false
        binding!!.shimmerViewContainer.showEffect(false)
        hideProgress()
        showAppErrorMessage(message, this)
    }

    override fun onShare(position: Int, dish_id: String, restaurant_id: String,imageLink:String) {
        // The dish id is kept in the shared constant, the share is reported through the view
        // model, and the app link is built from dish, restaurant and image.
        AppConstants.shareDishId=dish_id
        viewModel?.shareProduct(AppConstants.shareDishId)
        createAppLink(this,dish_id, restaurant_id, imageLink)
    }

    private class CancelCartClickListener(var dialog: Dialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
        }
    }

    /**
     * Shown by ongetCartData when the reply is flagged multiple; "go to cart" then runs the same
     * checks as the cart bar.
     */
    fun goToCartDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_go_to_cart_alert)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.clearFlags(0)
            val lp = dialog.window!!.attributes
            lp.gravity = Gravity.CENTER
            lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            lp.dimAmount = 0.2f
            dialog.window!!.attributes = lp
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.findViewById<TextView>(R.id.tv_go_to_cart).setOnClickListener {
            dialog.dismiss()
            goToCart()
        }
        dialog.findViewById<TextView>(R.id.tv_cancel_cart).setOnClickListener(CancelCartClickListener(dialog))

        if (!dialog.isShowing)
            dialog.show()
    }

    override fun onLoadImage(image: String, imageView: ImageView) {
        try {
            // The request is sized to the view's current width and height and falls back to a
            // local image on error; any exception is only logged.
            Glide.with(this)
                .load(image)
                .override(imageView.width, imageView.height)
                .placeholder(getGlideProgress(this))
                .error(R.drawable.items)
                .into(imageView)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun ongetCartData(type: String, cartData: AddToCartData) {
        hideProgress()

        // A multiple reply only offers the cart screen, leaving quantities and cartList unchanged.
        if (cartData.multiple) {
            goToCartDialog()
            return
        }

        var quant: Int
        // A local ±1 is applied to the selected dish. Whenever the reply carries a cart, the final
        // updatEAllProductList call resets every quantity from cartList, so the counts shown
        // follow the server cart.
        if (type == INCREASE)
            quant = 1
        else
            quant = -1

        val SelectedDishID = mAllProductList[SELECTED_POSITION]._id
        if (mAllProductList.isNotEmpty()) {
            for (i in mAllProductList.indices) {
                if (SelectedDishID == mAllProductList[i]._id) {
                    mAllProductList[i].quantity += quant
                    break
                }
            }
        }

        if (cartData.cart != null) {
            cartList = arrayListOf()
            cartList = cartData.cart!!
            // The fly-to-cart animation runs only when the cart is non-empty and an adapter row
            // has recorded its view in AppConstants.selectedView.
            if (cartList.isNotEmpty() && AppConstants.selectedView != null) {
                AnimAtionAddTOCart(AppConstants.selectedView!!, binding!!.tvCount, this)
            }
            updateCartview(cartList)
        }
        updatEAllProductList()
    }


    private fun onBottomLyoutBehaviour(type: String, from: String, dish: Dish, position: Int) {

        // A dish with add-on options that is already in the cart offers "repeat or choose", and
        // one not yet in the cart opens the toppings sheet. A dish without options is added at
        // once with no toppings, using its own restaurant id.
        if (dish.options != null && !dish.options!!.isEmpty()) {
            if (dish.quantity > 0) {
                showRepeatBottomSheet()
            } else
                setBottomSheetData(dish)
        } else {
            val addToCart = AddToCart()
            addToCart.dish_id = dish._id
            addToCart.restaurant_id = dish.restaurant_id!!._id.toString()
            addToCart.toppings = arrayListOf()
            if (cartList.size > 0) {
                if (!viewModel!!.isSameRes(dish.restaurant_id!!._id!!, cartList)) {
                    showForceAddToCart(addToCart)
                    return
                }
            }
            viewModel!!.addOrUpdateCart(ADD, addToCart)
        }
    }

    private class DismissDialogClickListener(var dialog: Dialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
        }
    }

    /**
     * Proceeding sends the same ADD request that the restaurant check held back.
     */
    private class ForceAddToCartClickListener(var dialog: Dialog, var allReccomendeHomeActivity: AllReccomendeHomeActivity, var addToCart: AddToCart?) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
            allReccomendeHomeActivity.viewModel!!.addOrUpdateCart(ADD, addToCart!!)
        }
    }

    fun showForceAddToCart(addToCart: AddToCart) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_force_add_to_cart_alert)
        dialog.setCancelable(true)
        dialog.findViewById<TextView>(R.id.dialog_cancel)
            .setOnClickListener(
                DismissDialogClickListener(
                    dialog
                )
            )
        dialog.findViewById<TextView>(R.id.dialog_proceed).setOnClickListener(ForceAddToCartClickListener(dialog, this@AllReccomendeHomeActivity, addToCart))
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.clearFlags(0)
            val lp = dialog.window!!.attributes
            lp.gravity = Gravity.CENTER
            lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            lp.dimAmount = 0.2f
            dialog.window!!.attributes = lp
        }
        dialog.show()
    }

    private fun showRepeatBottomSheet() {
        // Each call toggles the repeat sheet between expanded and hidden and sets the window dim
        // to match.
        if (bottomSheetBehaviorRepeat!!.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehaviorRepeat!!.state = BottomSheetBehavior.STATE_EXPANDED
            dimeffect(true)
        } else {
            bottomSheetBehaviorRepeat!!.state = BottomSheetBehavior.STATE_HIDDEN
            dimeffect(false)
        }
    }

    /**
     * Resets the topping state of dish.options in place. In each add-on group that is "single" and
     * "mandatory", the first topping is pre-selected and recorded through onAddSingle; all other
     * toppings are cleared. For example, group A (single, mandatory) with [t1, t2] and group B
     * (multi) give mSingleList [(A, t1)] with only t1 marked.
     */
    private fun setBottomSheetData(dish: Dish) {
        mSingleList = ArrayList()
        mSingleList.clear()
        var addOnList: ArrayList<AddOnOptions> = arrayListOf()
        addOnList = dish.options!!
        for (i in addOnList.indices) {

            val isSingle = addOnList[i].addon_type == "single" && addOnList[i].selectable == "mandatory"
            for (j in addOnList[i].toppings.indices) {
                if (isSingle && j == 0) {
                    onAddSingle(addOnList[i]._id, addOnList[i].toppings[j]._id)
                    addOnList[i].toppings[j].isSelected = true
                } else {
                    addOnList[i].toppings[j].isSelected = false
                }
            }
        }
        // Multi-choice picks start empty for each new dish, while the single-choice defaults stay
        // in mSingleList.
        selectedTopings = arrayListOf()
        selectedTopings.clear()
        mAddOnOptionList = arrayListOf()
        mAddOnOptionList.clear()
        mAddOnOptionList = addOnList
        mToppingsAdapter!!.setAppList(mAddOnOptionList)

        // Like the repeat sheet, this sheet toggles, so calling it while expanded hides it.
        if (bottomSheetBehavior!!.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
            dimeffect(true)
        } else {
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
            dimeffect(false)
        }
    }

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
        // Only the dish id is sent; canDecrease decides what happens next in the view model.
        val addToCart = AddToCart()
        addToCart.dish_id = dish._id
        viewModel!!.canDecrease(addToCart)
    }

    fun hideBottomSheet() {
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
        dimeffect(false)
    }

    /**
     * The flag is added in both cases, so only the dim amount changes: 0.95 while a sheet is open,
     * 0.0 when it closes.
     */
    fun dimeffect(isTrue: Boolean) {
        if (isTrue) {
            val dimAmount = 0.95f
            val lp = getWindow().getAttributes()
            lp.dimAmount = dimAmount
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            getWindow().setAttributes(lp)
        } else {
            val dimAmount = 0.0f
            val lp = getWindow().getAttributes()
            lp.dimAmount = dimAmount
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            getWindow().setAttributes(lp)
        }
    }

    override fun onAddToppings(addOnList: ArrayList<AddOnOptions>) {
        // The passed add-on list is not read; the call only resets the multi-choice picks.
        selectedTopings = arrayListOf()
        printLog("onSelected :  ", "  " + Gson().toJson(selectedTopings))
    }

    override fun onToppingAdded(id: Long) {
        selectedTopings.add(id)
        printLog("onToppingAdded : ", Gson().toJson(selectedTopings))
    }

    /**
     * Removes the first match and then calls itself again, so every copy of the id goes. For
     * example, [5, 7, 5] minus 5 gives [7, 5], then [7], then stops.
     */
    override fun onToppingRemoved(id: Long) {
        if (!selectedTopings.isEmpty()) {
            for (i in 0 until selectedTopings.size) {
                if (selectedTopings[i] == id) {
                    selectedTopings.removeAt(i)
                    onToppingRemoved(id)
                    break
                }
            }
        }
        printLog("onToppingRemoved : ", Gson().toJson(selectedTopings))
    }

    override fun onAddSingle(addOnId: Long, toppingId: Long) {
        val selection = SingleSelection()
        selection.addOnId = addOnId
        selection.toppingId = toppingId

        // This local flag shadows the paging field. It keeps at most one pick per add-on: a known
        // addOnId gets its toppingId replaced, an unknown one is appended. For example, [(A, 1)]
        // plus (A, 2) gives [(A, 2)], and plus (B, 3) gives [(A, 2), (B, 3)].
        var needToAdd: Boolean = false
        if (!mSingleList.isEmpty()) {
            for (i in 0 until mSingleList.size) {
                if (mSingleList[i].addOnId == addOnId) {
                    mSingleList[i].toppingId = toppingId
                    needToAdd = false
                    break
                } else {
                    needToAdd = true
                }
            }
            if (needToAdd)
                mSingleList.add(selection)
        } else {
            mSingleList.add(selection)
        }
        printLog("onAddSingle : ", "  " + Gson().toJson(mSingleList))
    }

    /**
     * Recursion removes every entry for the add-on; toppingId plays no part in the match.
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
     * Page 1 takes over the reply's list object as-is, without the inactive and restaurant filters
     * used by the other success callbacks; later pages append non-empty replies.
     */
    override fun onCategoryProductSuccess(products: ArrayList<Dish>) {
        hideProgress()
        isLoadingItems = false

        needToAdd = products.isNotEmpty()
        if (page == 1) {
            mAllProductList = arrayListOf()
            mAllProductList.clear()
            mAllProductList = products
        } else {
            if (needToAdd) {
                if (products != null && !products.isEmpty()) {
                    mAllProductList.addAll(products)
                }
            }
        }
        updatEAllProductList()
    }

    /**
     * Each dish's quantity is rebuilt as the sum over all cart lines with its id, because the same
     * dish with different toppings is stored as separate lines. For example, lines of dish D with
     * quantities 2 and 1 give D a quantity of 3; an empty cart sets every dish to 0.
     */
    private fun updatEAllProductList() {

        if (!cartList.isEmpty()) {
            for (i in mAllProductList.indices) {
                val mAllProductDishID = mAllProductList[i]._id
                mAllProductList[i].quantity = 0
                for (j in cartList.indices) {
                    if (mAllProductDishID == cartList[j].dish_id!!._id) {
                        mAllProductList[i].quantity += cartList[j].quantity!!.toInt()
                    }
                }
            }
        } else {
            for (i in mAllProductList.indices) {
                mAllProductList[i].quantity = 0
            }
        }
        setAllProductData()
    }

    private fun updateLikedItem(isLiked: Boolean, type: String) {
        for (i in mAllProductList.indices) {
            if (mAllProductList[i]._id == likedDish._id) {
                // A favourite only flips is_favourite between "yes" and "no". A like also moves
                // total_likes by one, for example 4 becomes 5 on like and 3 on unlike.
                if (type == FAVOURITE) {
                    if (isLiked) {
                        mAllProductList[i].is_favourite = "yes"
                    } else {
                        mAllProductList[i].is_favourite = "no"
                    }
                } else {
                    if (isLiked) {
                        mAllProductList[i].like = "yes"
                        mAllProductList[i].total_likes = mAllProductList[i].total_likes + 1
                    } else {
                        mAllProductList[i].like = "no"
                        mAllProductList[i].total_likes = mAllProductList[i].total_likes - 1
                    }
                }
            }
        }
        // Only the row stored by onLikeOrfavourite is redrawn, although the item is looked up by
        // dish id.
        if (mAllProductAdapter != null) mAllProductAdapter.notifyItemChanged(selectedAdapterPosition)
    }

    private fun callEmptyList() {
        // Sets every shown dish's quantity to zero without touching cartList or redrawing.
        for (i in mAllProductList.indices) {
            mAllProductList[i].quantity = 0
        }
    }

    override fun openSingleDish(dish_id: String, restaurant_id: String) {
        // The target screen gets the dish and restaurant ids through saved preferences, not
        // through intent extras.
        viewModel!!.preference.saveStringValue(AppConstants.DISH_ID, dish_id)
        viewModel!!.preference.saveStringValue(AppConstants.RESTAURANT_ID, restaurant_id)
        startActivity(Intent(this, SingleDishActivity::class.java))
    }

    fun openLOcationPermissionDialog(isTrue: Boolean) {
        askPermission(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION) {
            val locationMode = getLocationMode(this)
            printLog("LOCATION MODE : ", " = " + locationMode)
            // The settings alert is shown only when the GPS provider is off and getLocationMode
            // returns 0; otherwise a high-accuracy request with a 5000 ms interval is prepared for
            // checkCurrentLOcation.
            if (!locationManage!!.isProviderEnabled(LocationManager.GPS_PROVIDER) && locationMode == 0) {
                buildAlertMessageNoGps()
            } else {
                locationRequest = LocationRequest.create()
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    .setInterval(5000)
                checkCurrentLOcation()
            }
        }.onDeclined { e ->
            if (e.hasDenied()) {

                // After a plain denial the user is asked again; after a permanent denial the app
                // settings screen is opened. Either way no location is taken and no list request
                // is made.
                AlertDialog.Builder(this)
                    .setMessage(getString(R.string.please_accept_our_permission))
                    .setPositiveButton(android.R.string.yes) { dialog, _ ->
                        dialog?.dismiss()
                        e.askAgain()
                    } // ask again
                    .setNegativeButton(android.R.string.no) { dialog, _ -> dialog?.dismiss() }
                    .show()

            }

            if (e.hasForeverDenied()) {
                // you need to open setting manually if you really need it
                e?.goToSettings()
            }
        }
    }

    private fun checkCurrentLOcation() {

        // The last known location is used when present. Otherwise requestOneFix waits for a fix
        // with locationRequest, whose callback is kept for onDestroy. Both paths store the
        // coordinates and then call hitApi.
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        fusedLocationClient.lastLocation
            .addOnSuccessListener { location ->
                if (location != null) {
                    printLog("location : ", " lastLocation " + location.latitude + "  ->  " + location.longitude)
                    latitude = location.latitude
                    longitude = location.longitude
                    hitApi()
                } else {
                    printLog("location : ", " lastLocation not found")
                    locationCallback = fusedLocationClient.requestOneFix(locationRequest!!) {
                        latitude = it.latitude
                        longitude = it.longitude
                        hitApi()
                    }
                }
            }
    }

    private class CancelGpsClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    private fun buildAlertMessageNoGps() {

        // The alert cannot be dismissed by back or outside taps, so the user must pick OK (open
        // location settings and re-check on resume) or No (which leaves the list unloaded).
        val builder = AlertDialog.Builder(this@AllReccomendeHomeActivity)
        builder.setMessage(getString(R.string.gps_is_off))
            .setCancelable(false)
            .setPositiveButton(
                android.R.string.ok
            ) { dialog, _ ->
                awaitingLocationSettings = true
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setNegativeButton(android.R.string.no, CancelGpsClickListener())
        val alert = builder.create()
        alert.setCancelable(false)
        alert.show()

    }

    override fun onItemFavourite(isLiked: Boolean) {
        hideProgress()
        updateLikedItem(isLiked, FAVOURITE)
    }

    override fun onItemLiked(isLiked: Boolean) {
        hideProgress()
        updateLikedItem(isLiked, LIKE)
    }

    /**
     * Stores the dish and row so that onItemFavourite or onItemLiked can update them when the
     * reply comes.
     */
    override fun onLikeOrfavourite(dish_id: String, position: Int, dish: Dish, type: String) {
        hideProgress()
        this.likedDish = dish
        selectedAdapterPosition = position
        if (type == FAVOURITE)
            viewModel!!.onFavouriteItem(dish_id)
        else
            viewModel!!.onLikeItem(dish_id)
    }

    /**
     * The list is reloaded from the first page with the current filters and keyword.
     */
    override fun onSuccessShare() {
        // A confirmed share reloads the list from the first page.
        page = 1
        hitApi()
    }

    override fun onSuccessCartApi(viewCartData: ViewCartData) {
        var list = arrayListOf<CartData>()
        // A missing cart is treated as empty, which hides the cart bar.
        if (viewCartData.cart == null) {
            updateCartview(list)
            return
        }
        list = viewCartData.cart
        updateCartview(list)
    }

    override fun noCartAtMoment(b: Boolean) {
        updateCartview(listOf())
    }

    override fun onAddComment(dish_id: String, restaurant_id: String) {
        viewModel!!.preference.saveStringValue(AppConstants.DISH_ID, dish_id)
        viewModel!!.preference.saveStringValue(AppConstants.RESTAURANT_ID, restaurant_id)
        startActivity(Intent(this, CommentActivity::class.java))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The first recognised phrase becomes the search text with the cursor at its end; the
        // search box's debounced listener then runs the search.
        if (requestCode == VOICE_SEARCH_CODE && resultCode == Activity.RESULT_OK && data != null) {
            val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (result != null && !result.isEmpty()) {
                binding!!.etSearch.setText("" + result[0])
                binding!!.etSearch.setSelection(result[0].length)
            } else {
                val mAppContext = getString(R.string.voice_not_recognise_properly)
                showToastMessage(mAppContext)
            }
        }
    }

    fun updateCartview(list: List<CartData>) {
        var itemCount: Long = 0
        var itemPrice0 = 0.0
        var visibility = 0
        // Only a non-empty list is cast to ArrayList and kept as cartList, so the empty listOf()
        // from noCartAtMoment goes to clear() instead.
        if (list != null && !list.isEmpty()) {
            cartList = list as ArrayList<CartData>
        } else {
            cartList.clear()
        }
        if (list != null && !list.isEmpty()) {
            // The count adds line quantities and the price adds discounted line prices. For
            // example, lines with quantities 2 and 1 at 4.5 and 3.0 show a count of 3 and a price
            // of 7.5 passed through getTwoDecimalString. The visibility stays 0, which is
            // View.VISIBLE, unless the list is empty.
            for (i in list.indices) {
                itemCount += list[i].quantity!!
                itemPrice0 += list[i].cartItemPriceDiscounted
            }
        } else
            visibility = View.GONE
        val itemPrice = itemPrice0
        // The text and visibility changes are posted to the UI thread.
        runOnUiThread {
            binding!!.tvPrice.text = getString(R.string.currency_sign) + getTwoDecimalString(itemPrice)
            binding!!.llCart.visibility = visibility
            binding!!.tvCount.text = "" + itemCount.toInt()
        }
    }

    /**
     * Inflates the loading row layout into a plain VH holder; binding does nothing, since the row
     * has no data.
     */
    private class CustomLoadingListItemCreator : LoadingListItemCreator {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.custom_loading_list_item, parent, false)
            return VH(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
    }
}
