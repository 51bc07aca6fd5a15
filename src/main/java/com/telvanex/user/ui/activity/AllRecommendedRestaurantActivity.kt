/*
 * Shows a paged, searchable list of recommended dishes near the device location and lets the user
 * add, repeat or remove them in the cart. A location reading comes first; the first page is then
 * requested through the view model, and results come back through the AllListener callbacks.
 * Paging, keyword, sort and price range are kept in fields that every request reads, and page 1
 * replaces the list while later pages append. Cart contents from the view model drive per-dish
 * quantities. Two bottom sheets handle topping choice: single-choice groups go into mSingleList,
 * and multi-choice toppings go into selectedTopings.
 */
package com.telvanex.user.ui.activity

import android.Manifest
import android.app.Activity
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
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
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
import com.telvanex.user.util.rangebar.RangeSeekBar
import com.telvanex.user.util.AnimAtionAddTOCart
import com.telvanex.user.util.avoidClickOnFirstOnlySpecialItem
import com.telvanex.user.util.createAppLink
import com.telvanex.user.util.getGlideProgress
import com.telvanex.user.util.getLocationMode
import com.telvanex.user.util.hide
import com.telvanex.user.util.printLog
import com.telvanex.user.util.requestOneFix
import com.telvanex.user.util.promptSpeechInputActvity
import com.telvanex.user.util.removeArrayDuplicates
import com.telvanex.user.util.show
import com.telvanex.user.util.showAlertSpecificOrder
import com.telvanex.user.util.showAppErrorMessage
import com.telvanex.user.util.showEffect
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.jakewharton.rxbinding2.widget.textChanges
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

/**
 * Acts as the listener for both its view model and its adapters, so every network result and row
 * action comes back through the overridden callbacks below.
 */
class AllRecommendedRestaurantActivity : BaseActivity(), AllListener, KodeinAware {
    override val kodein by closestKodein()
    private val factory: MainViewModelFactory by instance()
    internal lateinit var viewModel: AllViewModel
    private lateinit var mAllProductAdapter: AllAdapter
    private var mToppingsAdapter: AllItemToppingsAdapter? = null
    private var mAllProductList: ArrayList<Dish> = ArrayList()
    private var mSingleList: ArrayList<SingleSelection> = ArrayList()
    /**
     * Page number sent with the next request; resetting it to 1 makes onSuccess replace the list
     * instead of appending to it.
     */
    private var page: Int = 1
    /**
     * Page size sent with every request.
     */
    private var limit: Int = 10
    /**
     * Set when the scroll listener asks for more and cleared by onSuccess,
     * onCategoryProductSuccess or onFailure, so only one page request runs at a time.
     */
    private var isLoading = false
    /**
     * False once a page comes back empty, which stops loadMoreItems from incrementing page and
     * requesting again.
     */
    private var needToAdd: Boolean = true
    private var isLastPage = false
    private var mAddOnOptionList: ArrayList<AddOnOptions> = ArrayList()
    /**
     * Ids of multi-choice toppings ticked in the sheet, plus the single-choice ids merged in when
     * the add button is pressed.
     */
    private var selectedTopings: ArrayList<Long> = ArrayList()
    private var SELECTION_TYPE: String = AppConstants.TYPE_RECCOMENDED
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    private lateinit var bottomSheetBehaviorRepeat: BottomSheetBehavior<LinearLayout>
    internal var cartList: ArrayList<CartData> = ArrayList()
    private var mListAddOnOptions: ArrayList<AddOnToppings> = ArrayList()
    internal lateinit var binding: ActivityAllBinding
    /**
     * Index into mAllProductList of the dish last tapped; the add, repeat and cart-result handlers
     * all read the dish at this index.
     */
    private var SELECTED_POSITION: Int = 0
    private var SELECTED_DISH: Dish? = null
    private var likedDish: Dish = Dish()
    private var selectedAdapterPosition: Int = 0
    /**
     * Lets the first updatEAllProductList call update quantities without touching the list or
     * empty view; every later call renders.
     */
    private var isFirstTime = true
    /**
     * Latitude and longitude stay 0.0 until a location arrives, so a search or filter applied
     * before that sends 0.0 with the request.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0

    private var keyword: String = ""
    private var sort_by: String = ""
    private var start_range: String = ""
    private var end_range: String = ""
    private var type: String = AppConstants.TYPE_ALL
    private lateinit var locationManage: LocationManager
    private var locationRequest: LocationRequest? = null
    private var openedGpsSettings = false
    private var locationCallback: LocationCallback? = null
    private var greenCOlor = 0
    private var yellowColor = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        locationManage = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        yellowColor = ContextCompat.getColor(this, R.color.text_color_yellow)
        greenCOlor = ContextCompat.getColor(this, R.color.text_color_green)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_all)
        viewModel = ViewModelProviders.of(this, factory).get(AllViewModel::class.java)
        binding.viewModel = viewModel

        viewModel.authListener = this

        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetLayout)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehaviorRepeat = BottomSheetBehavior.from(binding.bottomSheetLayoutRepeat)
        bottomSheetBehaviorRepeat.state = BottomSheetBehavior.STATE_HIDDEN
        binding.tvTitle.text = getString(R.string.recommended)

        // The shimmer placeholder runs until the first success or failure callback turns it off.
        binding.shimmerViewContainer.showEffect(true)
        setAllProductAdapter()
        setToppingsAdapter()

        // The list is not requested here; the permission and location flow calls hitApi once
        // coordinates exist.
        openLOcationPermissionDialog(false)

        // Keep the local cart in sync with the stored cart and refresh item quantities
        viewModel.cartListData.observe(this, Observer { list ->
            if (list != null && list.isNotEmpty()) {
                // A copy is taken so later changes to the observed list do not alter cartList.
                cartList = ArrayList(list)
            } else {
                cartList = ArrayList()
                // With an empty cart, every quantity is zeroed before the list is recomputed
                // below.
                callEmptyList()
            }
            updatEAllProductList()
        })

        /*
        *  On Filter click listener
        * */
        binding.ivFilter.setOnClickListener {
            openFilterDialog()
        }
        binding.ivCloseBottomSheet.setOnClickListener {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            dimeffect(false)
        }

        /*
        * On bacK icon click listener
        * */
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        /*
     * On voice search icon click listener
     * */
        binding.ivVoiceSearch.setOnClickListener {
            promptSpeechInputActvity(this)
        }
        // Search again once typing (or the voice result) has paused
        binding.etSearch.textChanges().skipInitialValue().debounce(800L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe({ text ->
            keyword = text.toString()
            // A new keyword always restarts paging at page 1, so the results replace the list
            // rather than being appended.
            page = 1
            hitApi()
        }, { e ->
            e.printStackTrace()
        })

        /*
     * On d item to cart button click lister
     * */
        binding.buttonAdd.setOnClickListener {
            // The dish comes from SELECTED_POSITION, which onProductAdd set when the sheet was
            // opened.
            val dish_id_get = mAllProductList.get(SELECTED_POSITION)._id
            if (!mSingleList.isEmpty()) {
                val size = mSingleList.size
                (0 until size).forEach {
                    // Each single-choice group contributes its one chosen topping id, on top of
                    // the multi-choice ids already in selectedTopings.
                    selectedTopings.add(mSingleList.get(it).toppingId)
                }
            }
            hideBottomSheet()
            val cart = AddToCart()
            cart.dish_id = dish_id_get
            cart.restaurant_id = viewModel.restaurantID
            // Duplicates are dropped because a topping can be both ticked and recorded as a single
            // choice.
            cart.toppings = removeArrayDuplicates(selectedTopings)
            // If the cart already holds items and this dish's restaurant differs from theirs, the
            // user must confirm first; otherwise the item is added at once.
            if (cartList.size > 0 && !viewModel.isSameRes(mAllProductList.get(SELECTED_POSITION).restaurant_id!!._id!!, cartList)) {
                showForceAddToCart(cart)
            } else {
                viewModel.addOrUpdateCart(AppConstants.ADD, cart)
            }
        }
        /*
        * On cart layout click listener
        * */
        binding.llCart.setOnClickListener {
            goToCart()
        }


        binding.ivCloseBottomSheetRepeat.setOnClickListener {
            bottomSheetBehaviorRepeat.state = BottomSheetBehavior.STATE_HIDDEN
            dimeffect(false)
        }
        binding.buttonCancelRepeat.setOnClickListener {
            bottomSheetBehaviorRepeat.state = BottomSheetBehavior.STATE_HIDDEN
            dimeffect(false)
        }
        binding.buttonCancel.setOnClickListener {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            dimeffect(false)
        }

        binding.buttonRepeat.setOnClickListener {
            val dish_id_get = mAllProductList.get(SELECTED_POSITION)._id
            // Repeat rebuilds the dish's last cart configuration: the loop keeps the toppings of
            // the last cart entry whose dish id matches, overwriting any earlier match.
            mListAddOnOptions = ArrayList()
            mListAddOnOptions.clear()

            if (cartList.isNotEmpty()) {
                cartList.indices.forEach { a ->
                    val temp: ArrayList<AddOnToppings> = ArrayList()
                    temp.clear()
                    if (dish_id_get == cartList.get(a).dish_id!!._id) {
                        temp.addAll(cartList.get(a).toppings!!)
                        mListAddOnOptions = temp
                    }
                }
            }
            // Only the topping ids of that cart entry are sent, so the new line matches it
            // exactly; with no match the dish is added with no toppings.
            selectedTopings = ArrayList()
            (0 until mListAddOnOptions.size).forEach {
                selectedTopings.add(mListAddOnOptions.get(it)._id)
            }
            hideBottomSheet()
            val cart = AddToCart()
            cart.dish_id = dish_id_get
            cart.restaurant_id = viewModel.restaurantID
            cart.toppings = selectedTopings
            bottomSheetBehaviorRepeat.state = BottomSheetBehavior.STATE_HIDDEN
            dimeffect(false)
            viewModel.addOrUpdateCart(AppConstants.ADD, cart)
        }
        binding.buttonIWillChoose.setOnClickListener {
            bottomSheetBehaviorRepeat.state = BottomSheetBehavior.STATE_HIDDEN
            dimeffect(false)
            // SELECTED_DISH was stored by onProductAdd, so this opens the full topping sheet for
            // the same dish shown in the repeat sheet.
            setBottomSheetData(SELECTED_DISH!!)
        }
    }

    private fun hitApi() {
        // Every request carries the current paging, location, sort, price range and keyword
        // fields, so callers update those fields before calling this.
        viewModel.getSingleRestaurantRecommended(limit, page, latitude, longitude, sort_by, start_range, end_range, keyword)
    }

    /**
     * Builds the sort and price dialog. Range edits are written to the fields live, while sort_by
     * changes only on apply.
     */
    fun openFilterDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_filter_search_alert)
        if (dialog.window != null) {
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window?.clearFlags(0)
            val wlp = dialog.window!!.attributes
            wlp?.gravity = Gravity.CENTER
            // FLAG_DIM_BEHIND is OR-ed into the existing flags so the settings already on the
            // window are kept.
            wlp?.flags = wlp?.flags!! or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            wlp.dimAmount = 0.2f
            dialog.window?.attributes = wlp
        }

        // Snapshots of the applied range; closing the dialog without applying restores them,
        // because the seek bar listener overwrites start_range and end_range as the user drags.
        val appliedStartRange = start_range
        val appliedEndRange = end_range
        dialog.findViewById<RangeSeekBar>(R.id.rangeSeekbar).setOnRangeSeekBarChangeListener(object : RangeSeekBar.OnRangeSeekBarChangeListener {
            override fun onStartTrackingTouch(seekbar: RangeSeekBar) {

            }

            override fun onProgressChanged(
                seekbar: RangeSeekBar,
                progressStart: Int,
                progressEnd: Int,
                fromUser: Boolean
            ) {
                // Only touch changes are stored, so the setProgress call below, made when the
                // dialog reopens, does not rewrite the fields.
                if (fromUser) {
                    start_range = progressStart.toString()
                    end_range = progressEnd.toString()
                    dialog.findViewById<TextView>(R.id.tv_start).text =
                        start_range + getString(R.string.currency_sign)
                    dialog.findViewById<TextView>(R.id.tv_end).text =
                        end_range + getString(R.string.currency_sign)
                }
            }

            override fun onStopTrackingTouch(seekbar: RangeSeekBar) {
            }

        })

        if (sort_by.isNotEmpty()) {
            // The saved sort_by is the lowercased radio label, so the same label is lowercased
            // here to find which button to re-check.
            if (sort_by == dialog.findViewById<RadioButton>(R.id.rb_low).text.toString()
                    .toLowerCase()
            ) {
                dialog.findViewById<RadioButton>(R.id.rb_low).isChecked = true
            } else if (sort_by == dialog.findViewById<RadioButton>(R.id.rb_high).text.toString()
                    .toLowerCase()
            ) {
                dialog.findViewById<RadioButton>(R.id.rb_high).isChecked = true
            }
        }
        // Restoring the range needs both ends; toInt expects the integer strings this dialog's
        // listener wrote earlier.
        if (start_range.isNotEmpty() && end_range.isNotEmpty()) {
            dialog.findViewById<TextView>(R.id.tv_start).text =
                start_range + getString(R.string.currency_sign)
            dialog.findViewById<TextView>(R.id.tv_end).text =
                end_range + getString(R.string.currency_sign)
            dialog.findViewById<RangeSeekBar>(R.id.rangeSeekbar).setProgress(
                start_range.toInt(),
                end_range.toInt()
            )
        }

        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        dialog.findViewById<TextView>(R.id.tv_apply_filter).setOnClickListener {
            dialog.dismiss()
            // The high button is checked first; with neither checked, sort_by becomes empty and
            // the request is sent without a sort.
            if (dialog.findViewById<RadioButton>(R.id.rb_high).isChecked) {
                sort_by =
                    dialog.findViewById<RadioButton>(R.id.rb_high).text.toString().toLowerCase()
            } else if (dialog.findViewById<RadioButton>(R.id.rb_low).isChecked) {
                sort_by =
                    dialog.findViewById<RadioButton>(R.id.rb_low).text.toString().toLowerCase()
            } else {
                sort_by = ""
            }
            // Applying a filter restarts paging at page 1, so the new results replace the list.
            page = 1
            hitApi()
        }

        dialog.findViewById<ImageView>(R.id.iv_close_search_filter)
            .setOnClickListener {
                // Only the range is rolled back; sort_by is untouched because it is set only on
                // apply.
                start_range = appliedStartRange
                end_range = appliedEndRange
                dialog.dismiss()
            }
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    private fun goToCart() {
        // When avoidClickOnFirstOnlySpecialItem reports true for the cart, an alert is shown
        // instead of opening the cart; an empty cart opens nothing.
        if (avoidClickOnFirstOnlySpecialItem(cartList))
            showAlertSpecificOrder(cartList, this)
        else if (cartList.size > 0) {
            startActivity(Intent(this, MyCartActivity::class.java))
        }
    }

    private fun setToppingsAdapter() {
        mToppingsAdapter = AllItemToppingsAdapter(this, this)
        val mLayoutManager = LinearLayoutManager(this)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.rvToppings.layoutManager = mLayoutManager
        // The adapter starts with an empty list; setBottomSheetData later supplies the tapped
        // dish's option groups.
        mToppingsAdapter!!.setAppList(mAddOnOptionList)
        binding.rvToppings.adapter = mToppingsAdapter
    }

    private fun setAllProductAdapter() {
        mAllProductAdapter = AllAdapter(this, this)
        val categoryLinearLayoutManager2 = LinearLayoutManager(this)
        categoryLinearLayoutManager2.orientation = LinearLayoutManager.VERTICAL
        binding.rvAllRestaurant.layoutManager = categoryLinearLayoutManager2
        binding.rvAllRestaurant.adapter = mAllProductAdapter
        binding.rvAllRestaurant.addOnScrollListener(object :
            PaginationScrollListener(categoryLinearLayoutManager2) {
            override fun isLastPage(): Boolean
                = this@AllRecommendedRestaurantActivity.isLastPage

            override fun isLoading(): Boolean
                = this@AllRecommendedRestaurantActivity.isLoading

            // Called by PaginationScrollListener near the end of the list, unless isLastPage or
            // isLoading reports true.
            override fun loadMoreItems() {
                // isLoading stays true until a success or failure callback clears it, which keeps the scroll
                // listener from asking again.
                this@AllRecommendedRestaurantActivity.isLoading = true
                // After an empty page needToAdd is false, so no further page is requested until a
                // page-1 load resets it.
                if (needToAdd) {
                    page += 1
                    hitApi()
                }
            }
        })
    }

    private fun setAllProductData() {
        // An empty list hides the recycler and shows the empty view; otherwise the adapter also
        // receives the coordinates.
        if (mAllProductList.isNotEmpty()) {
            mAllProductAdapter.setAppList(mAllProductList, latitude, longitude)
            binding.rvAllRestaurant.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
        } else {
            binding.rvAllRestaurant.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
        }
    }

    override fun onStarted() {
        // The first page shows the blocking progress; later pages show only the small progress bar
        // from needToShow.
        if (page == 1)
            showProgress(true, 17)
        else
            needToShow(true)
    }

    override fun onSuccess(dishList: ArrayList<Dish>, currentSentPage: Int) {
        needToShow(false)
        hideProgress()
        isLoading = false
        // An empty page marks the end of results for the scroll listener.
        needToAdd = (dishList.isNotEmpty())
        // This uses the page number reported back with the response rather than the page field, so
        // a late reply is still placed correctly.
        if (currentSentPage == 1) {
            mAllProductList = ArrayList()
            mAllProductList.clear()
            if (dishList.size != 0) {
                (0 until dishList.size).forEach { a ->
                    val item = dishList.get(a)
                    // A dish is kept only if it is not inactive, its store status is not closed,
                    // and the timing derived by changeStoreTiming is not closed, all compared
                    // case-insensitively; for example, a dish with status "Active" whose store
                    // timing gives "Closed" is dropped.
                    if (item.status!!.toLowerCase() != AppConstants.INACTIVE.toLowerCase()
                        && item.restaurant_id!!.store_status!!.toLowerCase() != "closed".toLowerCase()
                        && item.restaurant_id!!.changeStoreTiming(item.restaurant_id!!.store_timing)!!
                            .toLowerCase() != "closed".toLowerCase()
                    )
                        mAllProductList.add(item)
                }
            }
        } else if (needToAdd && dishList.size != 0) {
            (0 until dishList.size).forEach { a ->
                val item = dishList.get(a)
                // Later pages pass through the same filter and are appended.
                if (item.status!!.toLowerCase() != AppConstants.INACTIVE.toLowerCase()
                    && item.restaurant_id!!.store_status!!.toLowerCase() != "closed".toLowerCase()
                    && item.restaurant_id!!.changeStoreTiming(item.restaurant_id!!.store_timing)!!
                        .toLowerCase() != "closed".toLowerCase()
                )
                    mAllProductList.add(item)
            }
        }
        // Quantities are recomputed from the cart before the list is drawn.
        updatEAllProductList()
        binding.shimmerViewContainer.showEffect(false)
    }

    override fun onFailure(message: String) {
        // Steps page back after a failed page request, so the next scroll asks for the same page
        // again; for example, a failed page 3 leaves page at 2, and the next scroll moves it to 3
        // again.
        if (isLoading && page > 1) page--
        isLoading = false
        hideProgress()
        needToShow(false)
        showAppErrorMessage(message, this)
        binding.shimmerViewContainer.showEffect(false)
    }

    override fun onLoadImage(image: String, imageView: ImageView) {
        try {
            // The image is sized to the view's current width and height; any load exception is
            // only printed.
            Glide.with(this).load(image)
                .override(imageView.width, imageView.height)
                .placeholder(getGlideProgress(this))
                .error(R.drawable.items)
                .into(imageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun ongetCartData(type: String, cartData: AddToCartData) {
        needToShow(false)
        hideProgress()
        // A multiple flag in the result shows the go-to-cart dialog instead of changing any
        // counts.
        if (cartData.multiple)
            goToCartDialog()
        else {
            // INCREASE adds one to the selected dish's quantity and any other type subtracts one.
            val plus = if (type == AppConstants.INCREASE) 1 else -1
            val dish_id_get = mAllProductList.get(SELECTED_POSITION)._id
            if (!mAllProductList.isEmpty()) {
                for (a in 0 until mAllProductList.size) {
                    if (dish_id_get == mAllProductList.get(a)._id) {
                        val quantity = mAllProductList.get(a).quantity + plus
                        mAllProductList.get(a).quantity = quantity
                        break
                    }
                }
            }
            if (cartData.cart != null) {
                // The returned cart replaces the local copy, is animated toward the count badge
                // when a source view is recorded, and is saved through the view model.
                cartList = cartData.cart
                if (cartList.isNotEmpty() && AppConstants.selectedView != null)
                    AnimAtionAddTOCart(
                        AppConstants.selectedView!!,
                        binding.tvCount,
                        this
                    )
                viewModel.saveCartList(cartList)
            }
            // This recomputes every quantity from cartList, so the count finally shown comes from
            // the cart totals.
            updatEAllProductList()
        }
    }


    /**
     * Offers to open the cart; going there runs goToCart, with its alert and empty-cart checks.
     */
    fun goToCartDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_go_to_cart_alert)
        if (dialog.window != null) {
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window?.clearFlags(0)
            val wlp = dialog.window!!.attributes
            wlp?.gravity = Gravity.CENTER
            wlp?.flags = wlp?.flags!! or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            wlp.dimAmount = 0.2f
            dialog.window?.attributes = wlp
        }

        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        dialog.findViewById<TextView>(R.id.tv_go_to_cart).setOnClickListener {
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

    private fun onBottomLyoutBehaviour(
        type: String,
        from: String,
        dish: Dish,
        position: Int
    ) {
        // A dish with options and some quantity already in the cart offers repeat-or-choose; with
        // options and none in the cart it opens the topping sheet; without options it is added
        // directly with no toppings.
        if (dish.options!!.isNotEmpty()) {
            if (dish.quantity > 0) {
                showRepeatBottomSheet()
            } else
                setBottomSheetData(dish)
        } else {
            val cart = AddToCart()
            cart.dish_id = dish._id
            cart.restaurant_id = viewModel.restaurantID
            cart.toppings = ArrayList()
            // This is the same restaurant check as the add button, but read from the passed dish
            // rather than from SELECTED_POSITION.
            if (cartList.size > 0 && !viewModel.isSameRes(dish.restaurant_id!!._id!!, cartList)) {
                showForceAddToCart(cart)
            } else {
                viewModel.addOrUpdateCart(AppConstants.ADD, cart)
            }
        }
    }

    /**
     * Confirmation dialog for adding a dish while the cart holds items from another restaurant.
     * One button only dismisses, and the other dismisses and sends the add.
     */
    fun showForceAddToCart(addToCart: AddToCart) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_force_add_to_cart_alert)
        dialog.setCancelable(true)
        dialog.findViewById<TextView>(2131362826).setOnClickListener {
            dialog.dismiss()
        }
        dialog.findViewById<TextView>(2131362916).setOnClickListener {
            dialog.dismiss()
            viewModel.addOrUpdateCart(AppConstants.ADD, addToCart)
        }
        if (dialog.window != null) {
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window?.clearFlags(0)
            val wlp = dialog.window!!.attributes
            wlp?.gravity = Gravity.CENTER
            wlp?.flags = wlp?.flags!! or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            wlp.dimAmount = 0.2f
            dialog.window?.attributes = wlp
        }
        dialog.show()
    }

    private fun showRepeatBottomSheet() {
        // Tapping toggles the sheet: an expanded sheet is hidden and the dim removed, otherwise it
        // expands and dims.
        if (bottomSheetBehaviorRepeat.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehaviorRepeat.state = BottomSheetBehavior.STATE_EXPANDED
            dimeffect(true)
        } else {
            bottomSheetBehaviorRepeat.state = BottomSheetBehavior.STATE_HIDDEN
            dimeffect(false)
        }
    }

    /**
     * Resets the single-choice selections, then walks every option group. A group that is both
     * single and mandatory gets its first topping preselected and recorded through onAddSingle,
     * and every other topping is unselected.
     */
    private fun setBottomSheetData(dish: Dish) {
        mSingleList = ArrayList()
        mSingleList.clear()
        val list = dish.options!!
        val size = list.size
        (0 until size).forEach { a ->
            var flag = false
            // For example, group A is single and mandatory with toppings x and y, and group B
            // allows several choices: x is marked selected and mSingleList becomes one entry for A
            // with x, while nothing in B is selected.
            if (list.get(a).addon_type == "single" && list.get(a).selectable == "mandatory")
                flag = true
            val toppings = list.get(a).toppings.size
            (0 until toppings).forEach {
                if (flag && it == 0) {
                    onAddSingle(
                        list.get(a)._id,
                        list.get(a).toppings.get(it)._id
                    )
                    // The flags are written into dish.options itself, since list is that same
                    // list, so they stay on the dish object.
                    list[a].toppings[it].isSelected = true
                } else
                    list[a].toppings[it].isSelected = false
            }
        }
        // Multi-choice picks start empty each time the sheet opens, so toppings from an earlier
        // dish are not carried over.
        selectedTopings = ArrayList()
        selectedTopings.clear()
        mAddOnOptionList = ArrayList()
        mAddOnOptionList.clear()
        mAddOnOptionList = list
        mToppingsAdapter!!.setAppList(mAddOnOptionList)
        // As with the repeat sheet, a second call while expanded hides this sheet instead.
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            dimeffect(true)
        } else {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            dimeffect(false)
        }
    }

    override fun onProductAdd(type: String, from: String, dish: Dish, position: Int) {
        dish.restaurant_id as Restaurants
        // The tapped dish and its position are stored for the add, repeat, choose and cart-result
        // handlers.
        SELECTION_TYPE = type
        SELECTED_POSITION = position
        SELECTED_DISH = dish
        onBottomLyoutBehaviour(type, from, dish, position)
    }

    override fun onProductRemove(type: String, from: String, dish: Dish, position: Int) {
        SELECTION_TYPE = type
        SELECTED_POSITION = position
        SELECTED_DISH = dish
        val cart = AddToCart()
        cart.dish_id = dish._id
        // Only the dish id is sent for the decrease check.
        viewModel.canDecrease(cart)
    }

    fun hideBottomSheet() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        dimeffect(false)
    }

    /**
     * Sets the window dim to 0.95 while a sheet is open and to 0.0 when it closes; the dim flag
     * stays set in both cases, so only the amount changes.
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

    override fun onAddToppings(addOnList: ArrayList<AddOnOptions>) {
        // Discards all multi-choice picks; the option list passed in is not read.
        selectedTopings = ArrayList()
        printLog("onSelected :  ", "  " + Gson().toJson(selectedTopings))
    }

    override fun onToppingAdded(l: Long) {
        selectedTopings.add(l)
        printLog("onToppingAdded : ", "" + Gson().toJson(selectedTopings))
    }

    /**
     * Each call removes the first matching id and then calls itself, so every copy of the id is
     * removed; the loop breaks right after removal because indices have shifted.
     */
    override fun onToppingRemoved(l: Long) {
        if (!selectedTopings.isEmpty()) {
            val size = selectedTopings.size
            for (i in 0 until size) {
                if (selectedTopings.get(i) == l) {
                    selectedTopings.removeAt(i)
                    onToppingRemoved(l)
                    break
                }
            }
        }
        printLog("onToppingRemoved : ", "" + Gson().toJson(selectedTopings))
    }

    /**
     * Keeps at most one entry per add-on group: a group already present has its topping replaced,
     * otherwise a new entry is appended. For example, picking y in group A after x leaves one
     * entry for A, now with y.
     */
    override fun onAddSingle(addOnId: Long, toppingId: Long) {
        val item = SingleSelection()
        item.addOnId = addOnId
        item.toppingId = toppingId
        if (!mSingleList.isEmpty()) {
            var flag = true
            val size = mSingleList.size
            for (i in 0 until size) {
                if (mSingleList.get(i).addOnId == addOnId) {
                    mSingleList[i].toppingId = toppingId
                    flag = false
                    break
                }
            }
            if (flag)
                mSingleList.add(item)
        } else {
            mSingleList.add(item)
        }
        printLog("onAddSingle : ", "  " + Gson().toJson(mSingleList))
    }

    /**
     * Removes the entry for the group whatever topping id is passed, and the recursive call clears
     * any further entries for that group.
     */
    override fun onRemoveSingle(addOnId: Long, toppingId: Long) {
        if (!mSingleList.isEmpty()) {
            val size = mSingleList.size
            for (i in 0 until size) {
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
     * Unlike onSuccess, this applies no status filter and reads the page field; page 1 takes the
     * received list as it is, and later non-empty pages are appended.
     */
    override fun onCategoryProductSuccess(products: ArrayList<Dish>) {
        hideProgress()
        isLoading = false
        needToAdd = (products.isNotEmpty())
        if (page == 1) {
            mAllProductList = ArrayList()
            mAllProductList.clear()
            mAllProductList = products
        } else if (needToAdd && products.isNotEmpty()) {
            mAllProductList.addAll(products)
        }
        updatEAllProductList()
        binding.shimmerViewContainer.showEffect(false)
    }

    /**
     * Each dish's quantity becomes the sum over all cart entries with its id, since one dish can
     * sit in the cart several times with different toppings; for example, entries of 2 and 1 for
     * the same dish show 3.
     */
    internal fun updatEAllProductList() {
        if (!cartList.isEmpty()) {
            (0 until mAllProductList.size).forEach { a ->
                val dish_id_get = mAllProductList.get(a)._id
                mAllProductList.get(a).quantity = 0
                (0 until cartList.size).forEach { b ->
                    if (dish_id_get == cartList.get(b).dish_id!!._id)
                        mAllProductList.get(a).quantity += cartList.get(b).quantity!!.toInt()
                }
            }
        } else {
            (0 until mAllProductList.size).forEach { a ->
                mAllProductList.get(a).quantity = 0
            }
        }
        // The first call only clears the flag, so the list and empty view are not drawn then.
        if (isFirstTime)
            isFirstTime = false
        else
            setAllProductData()
    }

    /**
     * Applies a like or favourite result to the dish stored by onLikeOrfavourite: a favourite
     * result sets is_favourite to yes or no, and a like result sets like and moves total_likes up
     * or down by one.
     */
    private fun updateLikedItem(isLiked: Boolean, type: String) {
        (0 until mAllProductList.size).forEach { a ->
            if (mAllProductList.get(a)._id == likedDish._id) {
                if (type == AppConstants.FAVOURITE) {
                    if (isLiked)
                        mAllProductList.get(a).is_favourite = "yes"
                    else
                        mAllProductList.get(a).is_favourite = "no"
                } else {
                    if (isLiked) {
                        mAllProductList.get(a).like = "yes"
                        mAllProductList.get(a).total_likes += 1
                    } else {
                        mAllProductList.get(a).like = "no"
                        mAllProductList.get(a).total_likes -= 1
                    }
                }
            }
        }
        if (mAllProductAdapter != null)
            // Only the row at the position stored with the tap is redrawn.
            mAllProductAdapter.notifyItemChanged(selectedAdapterPosition)
    }

    /**
     * Zeroes every quantity but does not redraw; the observer redraws through updatEAllProductList
     * afterwards.
     */
    internal fun callEmptyList() {
        (0 until mAllProductList.size).forEach { a ->
            mAllProductList.get(a).quantity = 0
        }
    }

    override fun openSingleDish(dish_id: String, restaurant_id: String) {
        // The dish and restaurant ids are handed over through preferences under DISH_ID and
        // RESTAURANT_ID, not through intent extras.
        viewModel.preference.saveStringValue(AppConstants.DISH_ID, dish_id)
        viewModel.preference.saveStringValue(AppConstants.RESTAURANT_ID, restaurant_id)
        startActivity(Intent(this, SingleDishActivity::class.java))
    }

    /**
     * Asks for location permission; once granted, checks that location is on
     * and loads the current location.
     * **/
    fun openLOcationPermissionDialog(boolean: Boolean) {
        askPermission(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        {   //all permissions already granted or just granted
            // Location counts as off only when the GPS provider is disabled and getLocationMode
            // returns 0; then the user is sent to the settings prompt instead of requesting a
            // location.
            val locationMode = getLocationMode(this)
            printLog("LOCATION MODE : ", " = $locationMode")
            if (!locationManage.isProviderEnabled(LocationManager.GPS_PROVIDER) && locationMode == 0) {
                buildAlertMessageNoGps()
            } else {
                // High-accuracy request with a 5000 ms interval; it must be set before
                // checkCurrentLOcation, because the one-shot request there reads it with a
                // non-null assertion.
                locationRequest = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    .setInterval((5 * 1000).toLong())
                checkCurrentLOcation()
            }
        }.onDeclined { e ->
            if (e.hasDenied()) {
                val denied = e.denied
                for (s in denied) {
                }
                // After a plain denial the user can be asked again; a permanent denial opens the
                // app settings instead.
                AlertDialog.Builder(this)
                    .setMessage(getString(R.string.please_accept_our_permission))
                    .setPositiveButton(
                        android.R.string.yes
                    ) { _, _ ->
                        e.askAgain()
                    }
                    .setNegativeButton(android.R.string.no) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }
            if (e.hasForeverDenied()) {
                val foreverDenied = e.foreverDenied
                for (s in foreverDenied) {
                }
                // you need to open setting manually if you really need it
                e.goToSettings();
            }
        }
    }

    private fun checkCurrentLOcation() {
        val fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(this)
        fusedLocationProviderClient.lastLocation
            .addOnSuccessListener { location: Location? ->
                // Got last known location. In some rare situations this can be null.
                if (location != null) {
                    printLog(
                        "location : ",
                        " lastLocation " + location.latitude + "  ->  " + location.longitude
                    )
                    latitude = location.latitude
                    longitude = location.longitude
                    // The first page loads once a location exists. When the last known one is
                    // null, one fresh location update is requested and the list loads from that.
                    hitApi()
                } else {
                    printLog("location : ", " lastLocation not found")
                    // The returned callback is stored so onDestroy can remove the location
                    // updates.
                    locationCallback = fusedLocationProviderClient.requestOneFix(locationRequest!!) {
                        latitude = it.latitude
                        longitude = it.longitude
                        hitApi()
                    }
                }
            }
    }

    private fun buildAlertMessageNoGps() {
        val builder =
            AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.gps_is_off)).setCancelable(false)
            .setPositiveButton(
                android.R.string.ok
            ) { di, i ->
                openedGpsSettings = true
                startActivity(
                    Intent(
                        Settings.ACTION_LOCATION_SOURCE_SETTINGS
                    )
                )
            }
            .setNegativeButton(android.R.string.no) { dialog, _ ->
                dialog.cancel()
            }
        val dialog =
            builder.create()
        dialog.setCancelable(false)
        dialog.show()
    }

    override fun onDestroy() {
        // Stops the pending location request so its callback cannot call hitApi after the activity
        // is destroyed.
        locationCallback?.let { LocationServices.getFusedLocationProviderClient(this).removeLocationUpdates(it) }
        super.onDestroy()
    }

    override fun onRestart() {
        super.onRestart()
        // The flag is cleared first, so returning to the activity later does not repeat the check.
        if (openedGpsSettings) {
            openedGpsSettings = false
            openLOcationPermissionDialog(false)
        }
    }

    override fun onItemFavourite(isLiked: Boolean) {
        hideProgress()
        updateLikedItem(isLiked, AppConstants.FAVOURITE)
    }

    override fun onItemLiked(isLiked: Boolean) {
        hideProgress()
        updateLikedItem(isLiked, AppConstants.LIKE)
    }

    override fun onLikeOrfavourite(
        dish_id: String,
        position: Int,
        dish: Dish,
        type: String
    ) {
        hideProgress()
        // Stored so that updateLikedItem, called from the result callbacks, knows which dish and
        // row to update.
        likedDish = dish
        selectedAdapterPosition = position
        if (type == AppConstants.FAVOURITE)
            viewModel.onFavouriteItem(dish_id)
        else
            viewModel.onLikeItem(dish_id)
    }

    override fun onShare(
        position: Int,
        dish_id: String,
        restaurant_id: String,
        imageLink: String
    ) {
        // The id is kept in AppConstants.shareDishId, and the share is then reported with that
        // same id.
        AppConstants.shareDishId = dish_id
        createAppLink(
            this,
            dish_id,
            restaurant_id,
            imageLink
        )
        viewModel?.shareProduct(AppConstants.shareDishId)
    }

    override fun onSuccessShare() {
        // A successful share reloads the list from the first page with the current location.
        page = 1
        hitApi()
    }

    override fun noCartAtMoment(b: Boolean) {
        emptyList<Dish>()
    }

    override fun onAddComment(dish_id: String, restaurant_id: String) {
        viewModel.preference.saveStringValue(AppConstants.DISH_ID, dish_id)
        viewModel.preference.saveStringValue(AppConstants.RESTAURANT_ID, restaurant_id)
        startActivity(Intent(this, CommentActivity::class.java))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            AppConstants.VOICE_SEARCH_CODE -> {
                if (resultCode == Activity.RESULT_OK && null != data) {
                    val result = data
                        .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)

                    if (!result.isNullOrEmpty()) {
                        // Setting the text fires the debounced search listener, so a recognised
                        // phrase runs the same search as typing.
                        binding.etSearch.setText("" + result[0])
                        /**
                         * here set cursor at the last position so user can easily edit text
                         *
                         */
                        binding.etSearch.setSelection(result[0].length)
                    } else {
                        showToastMessage(getString(R.string.voice_not_recognise_properly))
                    }
                }
            }
        }
    }

    /**
     * Small progress bar used for later pages and cart actions, separate from the blocking
     * progress used for page 1.
     */
    fun needToShow(needToShow: Boolean) {
        if (needToShow)
            binding.progressBar.show()
        else
            binding.progressBar.hide()
    }

    override fun onSuccessCartApi(viewCartData: ViewCartData) {
    }

    override fun onSuccessFreeDevlivery(dishData: ArrayList<Dish>) {
    }
}
