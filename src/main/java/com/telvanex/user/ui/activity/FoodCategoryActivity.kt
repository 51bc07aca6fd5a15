/*
 * Shows a category's dishes around the device's location in pages of limit items, filtered by
 * keyword, sort and price range, and lets the user add dishes to the cart with toppings. onCreate
 * sets up two bottom sheets (a toppings choice and a repeat-last prompt), the paged dish list, and
 * the search, voice and filter controls. It then runs the location permission flow, whose fix
 * triggers hitApi. The view model answers through the listener callbacks: onSuccess fills
 * mDishList, ongetCartData replaces cartList, and updateQuantities joins them so each dish shows
 * its cart count. SELECTED_DISH, mSingleList and selectedTopings carry the dish and topping
 * choices between onProductAdd, the sheet adapter's callbacks and the sheet buttons.
 */
package com.telvanex.user.ui.activity

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.speech.RecognizerIntent
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.github.florent37.runtimepermission.kotlin.askPermission
import com.telvanex.restaurant.ui.adapters.FoodCategoryAdapter
import com.telvanex.user.R
import com.telvanex.user.data.db.entities.CartData
import com.telvanex.user.data.network.requests.AddToCart
import com.telvanex.user.data.network.requests.SingleSelection
import com.telvanex.user.data.network.responses.addToppings.AddOnOptions
import com.telvanex.user.data.network.responses.addtocart.AddToCartData
import com.telvanex.user.data.network.responses.allsearch.SearchData
import com.telvanex.user.data.network.responses.dashboard.Dish
import com.telvanex.user.data.network.responses.dashboard.Restaurants
import com.telvanex.user.databinding.ActivityFoodCategoryBinding
import com.telvanex.user.ui.adapter.FoodCategoryToppingsAdapter
import com.telvanex.user.ui.factory.MainViewModelFactory
import com.telvanex.user.ui.listener.FoodCategoryListener
import com.telvanex.user.ui.viewmodel.FoodCategoryViewModel
import com.telvanex.user.util.AnimAtionAddTOCart
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.PaginationScrollListener
import com.telvanex.user.util.avoidClickOnFirstOnlySpecialItem
import com.telvanex.user.util.createAppLink
import com.telvanex.user.util.getGlideProgress
import com.telvanex.user.util.getTwoDecimalString
import com.telvanex.user.util.hide
import com.telvanex.user.util.isLocationEnabled
import com.telvanex.user.util.promptSpeechInputActvity
import com.telvanex.user.util.rangebar.RangeSeekBar
import com.telvanex.user.util.removeArrayDuplicates
import com.telvanex.user.util.show
import com.telvanex.user.util.showAlertSpecificOrder
import com.telvanex.user.util.showAppErrorMessage
import com.telvanex.user.util.showEffect
import com.google.android.gms.location.LocationServices
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

/**
 * Dishes of one food category (extras "title" and "category_id" from the home category chips),
 * ten a page, narrowed by a typed or spoken keyword and by the sort and price filter.
 */
class FoodCategoryActivity : BaseActivity(), FoodCategoryListener, KodeinAware {
    override val kodein by kodein()
    private val factory: MainViewModelFactory by instance()
    private lateinit var binding: ActivityFoodCategoryBinding
    /**
     * Assigned once in onCreate and then dereferenced with !! everywhere, so no method here may
     * run before onCreate.
     */
    var viewModel: FoodCategoryViewModel? = null
    /** A new keyword searches again from the first page. */
    var keyword = ""
        set(value) {
            field = value
            // Only page is reset; isLastPage and sending the request are left to whoever sets the
            // keyword.
            page = 1
        }
    private var category_id = ""
    private var sort_by = ""
    /**
     * The range stays empty strings until the range bar is dragged, and the strings are sent to
     * onSearchApi as they are.
     */
    private var start_range = ""
    private var end_range = ""
    private var page = 1
    /**
     * Used both as the page size sent to the server and as the threshold in onSuccess for the last
     * page.
     */
    private val limit = 10
    private var isLoading = false
    private var isLastPage = false
    private var latitude = 0.0
    private var longitude = 0.0
    /**
     * Set when the user is sent to location settings, so that onRestart runs the permission flow
     * once on return.
     */
    private var awaitingLocationSettings = false
    private lateinit var mDishAdapter: FoodCategoryAdapter
    private lateinit var mToppingsAdapter: FoodCategoryToppingsAdapter
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    private lateinit var bottomSheetBehaviorRepeat: BottomSheetBehavior<LinearLayout>
    private var mDishList = ArrayList<Dish>()
    private var cartList = ArrayList<CartData>()
    private var mSingleList = ArrayList<SingleSelection>()
    /**
     * Ids of the freely chosen toppings. Picks in single-choice groups are kept apart in
     * mSingleList and merged in only when Add is pressed.
     */
    private var selectedTopings = ArrayList<Long>()
    private var SELECTED_DISH: Dish? = null
    /**
     * Remembers which dish a like or favourite request was for, because onItemLiked and
     * onItemFavourite only receive a boolean.
     */
    private var likedDish = Dish()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_food_category)
        viewModel = ViewModelProviders.of(this, factory).get(FoodCategoryViewModel::class.java)
        binding.viewModel = viewModel
        viewModel!!.authListener = this
        binding.tvTitle.text = intent.getStringExtra("title")
        category_id = intent.getStringExtra("category_id") ?: ""
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetLayout)
        // Both sheets start hidden; only showBottomSheet expands them.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehaviorRepeat = BottomSheetBehavior.from(binding.bottomSheetLayoutRepeat)
        bottomSheetBehaviorRepeat.state = BottomSheetBehavior.STATE_HIDDEN
        // The shimmer runs until the first onSuccess or onFailure turns it off.
        binding.shimmerViewContainer.showEffect(true)

        mToppingsAdapter = FoodCategoryToppingsAdapter(this, this)
        binding.rvToppings.layoutManager = LinearLayoutManager(this)
        binding.rvToppings.adapter = mToppingsAdapter
        mDishAdapter = FoodCategoryAdapter(this, this)
        val manager = LinearLayoutManager(this)
        binding.rvDushes.layoutManager = manager
        binding.rvDushes.adapter = mDishAdapter
        binding.rvDushes.addOnScrollListener(object : PaginationScrollListener(manager) {
            override fun isLastPage(): Boolean = this@FoodCategoryActivity.isLastPage
            override fun isLoading(): Boolean = this@FoodCategoryActivity.isLoading
            override fun loadMoreItems() {
                page++
                hitApi()
                // If hitApi sent nothing (no location yet, or offline), isLoading is still false
                // and the page goes back. Example: page 1 goes to 2 and back to 1, so the next
                // scroll asks for page 2 again.
                if (!this@FoodCategoryActivity.isLoading) page--
            }
        })

        binding.etSearch.addTextChangedListener(FoodCategoryActivitySearchWatcher(this))
        binding.ivVoiceSearch.setOnClickListener { promptSpeechInputActvity(this) }
        binding.ivFilter.setOnClickListener { openFilterDialog() }
        binding.ivBack.setOnClickListener { finish() }
        binding.llCart.setOnClickListener { goToCart() }
        viewModel!!.cartListData.observe(this, FoodCategoryActivityCartObserver)
        binding.ivCloseBottomSheet.setOnClickListener { hideBottomSheet(bottomSheetBehavior) }
        binding.buttonCancel.setOnClickListener { hideBottomSheet(bottomSheetBehavior) }
        binding.ivCloseBottomSheetRepeat.setOnClickListener { hideBottomSheet(bottomSheetBehaviorRepeat) }
        binding.buttonCancelRepeat.setOnClickListener { hideBottomSheet(bottomSheetBehaviorRepeat) }
        binding.buttonIWillChoose.setOnClickListener {
            hideBottomSheet(bottomSheetBehaviorRepeat)
            // Reopens the toppings sheet with its defaults reset, not with the toppings of the
            // cart line.
            setBottomSheetData(SELECTED_DISH!!)
        }
        // Add with the chosen toppings: the single-choice picks join the free toppings.
        binding.buttonAdd.setOnClickListener {
            // selectedTopings is not cleared here; it is only replaced by setBottomSheetData or
            // onAddToppings, so the appended picks stay until then.
            mSingleList.forEach { selectedTopings.add(it.toppingId) }
            hideBottomSheet(bottomSheetBehavior)
            addToCart(SELECTED_DISH!!, removeArrayDuplicates(selectedTopings))
        }
        // Repeat adds the dish again with the toppings of its last line in the cart.
        binding.buttonRepeat.setOnClickListener {
            val toppings = ArrayList<Long>()
            // lastOrNull takes the most recent cart line of this dish. If none exists, toppings
            // stays empty and the dish is added plain. The !! throws on a cart line without a
            // dish.
            cartList.lastOrNull { it.dish_id!!._id == SELECTED_DISH!!._id }?.toppings?.forEach { toppings.add(it._id) }
            hideBottomSheet(bottomSheetBehaviorRepeat)
            addToCart(SELECTED_DISH!!, toppings)
        }
        // Called last, so every listener and adapter is in place before a location result can call
        // hitApi.
        openLocationPermissionDialog()
    }

    fun hitApi() {
        // Skipped silently when the location is unknown or the device is offline; isLoading then
        // stays false, which loadMoreItems uses to roll back page.
        if ((latitude != 0.0 || longitude != 0.0) && viewModel!!.isIntenerAvailable()) {
            isLoading = true
            viewModel!!.onSearchApi(latitude, longitude, keyword, sort_by, start_range, end_range, category_id, page, limit)
        }
    }

    override fun onRestart() {
        super.onRestart()
        if (awaitingLocationSettings) {
            // Cleared first, so a later restart that does not come from the settings screen does
            // not open the dialog again.
            awaitingLocationSettings = false
            openLocationPermissionDialog()
        }
    }

    private fun openLocationPermissionDialog() {
        askPermission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION) {
            if (!isLocationEnabled(this)) {
                // The permission is granted but location is switched off. The dialog cannot be
                // dismissed with back, so the user must choose OK (go to settings) or No.
                AlertDialog.Builder(this).setMessage(getString(R.string.gps_is_off)).setCancelable(false)
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        awaitingLocationSettings = true
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    }
                    .setNegativeButton(android.R.string.no, FoodCategoryActivityCancelListener).show()
            } else {
                // A null lastLocation loads nothing, and the shimmer keeps running.
                LocationServices.getFusedLocationProviderClient(this).lastLocation.addOnSuccessListener {
                    if (it != null) {
                        latitude = it.latitude
                        longitude = it.longitude
                        hitApi()
                    }
                }
            }
        }.onDeclined { e ->
            if (e.hasDenied()) {
                AlertDialog.Builder(this).setMessage(getString(R.string.please_accept_our_permission))
                    .setPositiveButton(android.R.string.yes, FoodCategoryActivityPermissionAskAgainListener(e))
                    .setNegativeButton(android.R.string.no, FoodCategoryActivityPermissionDismissListener).show()
            }
            // Checked separately from hasDenied, so a result holding both kinds shows the dialog
            // and also opens the app settings.
            if (e.hasForeverDenied()) e.goToSettings()
        }
    }

    override fun onSearch() {
        binding.progressSearch.show()
    }

    override fun onStarted() {
    }

    /** Page 1 replaces the list, later pages append; inactive dishes and closed restaurants are left out. */
    override fun onSuccess(searchData: SearchData) {
        binding.progressSearch.hide()
        hideProgress()
        isLoading = false
        // Judged on the raw page size before filtering. Example: 10 dishes come back and 3 are
        // inactive; 7 are added, but isLastPage stays false.
        isLastPage = searchData.dishes.size < limit
        // A new list on page 1 drops the results of the previous keyword, sort or range.
        if (page == 1) mDishList = ArrayList()
        searchData.dishes.forEach {
            // Both comparisons ignore case. A dish of a closed restaurant is left out even when
            // the dish itself is active.
            if (!it.status.equals(AppConstants.INACTIVE, true) && !it.restaurant_id.store_status.equals("closed", true)) mDishList.add(it)
        }
        updateQuantities()
        binding.emptyView.visibility = if (mDishList.isEmpty()) View.VISIBLE else View.GONE
        binding.shimmerViewContainer.showEffect(false)
    }

    /** Each dish shows how many of it the cart holds. */
    private fun updateQuantities() {
        mDishList.forEach { dish ->
            dish.quantity = cartList.filter { it.dish_id!!._id == dish._id }.sumOf { it.quantity!!.toInt() }
        }
        // Called both after a search page and after a cart change, so counts stay right whichever
        // arrives last.
        mDishAdapter.setAppList(mDishList, latitude, longitude)
    }

    override fun onFailure(message: String) {
        binding.progressSearch.hide()
        hideProgress()
        // The page is moved back only while a search is pending and past page 1. A failure
        // reported when isLoading is false leaves page alone.
        if (isLoading && page > 1) page--
        isLoading = false
        if (!isFinishing) {
            binding.shimmerViewContainer.showEffect(false)
            showAppErrorMessage(message, this)
        }
    }

    override fun onLoadImage(image: String, imageView: ImageView) {
        try {
            Glide.with(this).load(image).placeholder(getGlideProgress(this)).error(R.drawable.items).into(imageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onItemClick(restaurants: Restaurants) {
        // The !! throws if the restaurant has no id. The id is handed over through the preference
        // rather than the Intent.
        viewModel!!.getPreference().saveStringValue(AppConstants.RESTAURANT_ID, restaurants._id!!.toString())
        startActivity(Intent(this, SingleRestaurantActivity::class.java))
    }

    override fun openSingleDish(dish_id: String, restaurant_id: String) {
        viewModel!!.getPreference().saveStringValue(AppConstants.DISH_ID, dish_id)
        viewModel!!.getPreference().saveStringValue(AppConstants.RESTAURANT_ID, restaurant_id)
        startActivity(Intent(this, SingleDishActivity::class.java))
    }

    /** A dish with options opens the repeat sheet when it is in the cart, else the toppings sheet; others are added at once. */
    override fun onProductAdd(type: String, from: String, dish: Dish, position: Int) {
        SELECTED_DISH = dish
        if (dish.options.isNotEmpty()) {
            // quantity comes from updateQuantities, so a value above 0 means the dish is already
            // in the cart.
            if (dish.quantity > 0) showBottomSheet(bottomSheetBehaviorRepeat) else setBottomSheetData(dish)
        } else addToCart(dish, ArrayList())
    }

    /** A cart of another restaurant asks first whether to replace it. */
    private fun addToCart(dish: Dish, toppings: ArrayList<Long>) {
        val data = AddToCart(dish_id = dish._id, restaurant_id = dish.restaurant_id._id.toString(), toppings = toppings)
        // A non-empty cart from a different restaurant, as isSameRes judges it, shows the replace
        // dialog. The request then goes out only through the dialog's add listener.
        if (cartList.isNotEmpty() && !viewModel!!.isSameRes(dish.restaurant_id._id!!, cartList)) {
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_force_add_to_cart_alert)
            dialog.findViewById<TextView>(R.id.tv_clear).setOnClickListener(FoodCategoryActivityForceCancelListener(dialog))
            dialog.findViewById<TextView>(R.id.tv_add).setOnClickListener(FoodCategoryActivityForceAddListener(dialog, this, data))
            dialog.show()
            return
        }
        // An empty cart or the same restaurant adds directly; the result returns through
        // ongetCartData.
        viewModel!!.addOrUpdateCart(AppConstants.ADD, data)
    }

    override fun onProductRemove(type: String, from: String, dish: Dish, position: Int) {
        SELECTED_DISH = dish
        viewModel!!.canDecrease(AddToCart(dish_id = dish._id))
    }

    /** Mandatory single-choice groups start with their first topping chosen; everything else starts clear. */
    private fun setBottomSheetData(dish: Dish) {
        // New lists, so choices made for an earlier dish do not carry over.
        mSingleList = ArrayList()
        selectedTopings = ArrayList()
        dish.options.forEach { group ->
            val preselect = group.addon_type == "single" && group.selectable == "mandatory"
            group.toppings.forEachIndexed { j, topping ->
                topping.isSelected = preselect && j == 0
                // A preselected topping goes through onAddSingle just as a tap would, so
                // mSingleList matches the checked state. Example: a mandatory single group with
                // toppings A and B checks A and records (group, A).
                if (topping.isSelected) onAddSingle(group._id!!, topping._id!!)
            }
        }
        mToppingsAdapter.setAppList(dish.options)
        showBottomSheet(bottomSheetBehavior)
    }

    private fun showBottomSheet(behavior: BottomSheetBehavior<LinearLayout>) {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun hideBottomSheet(behavior: BottomSheetBehavior<LinearLayout>) {
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun onAddToppings(addOnList: ArrayList<AddOnOptions>) {
        // The adapter's callback starts a new list of free toppings.
        selectedTopings = ArrayList()
    }

    override fun onToppingAdded(id: Long) {
        selectedTopings.add(id)
    }

    override fun onToppingRemoved(id: Long) {
        // removeAll drops every copy of the id, in case it was added more than once.
        selectedTopings.removeAll { it == id }
    }

    override fun onAddSingle(addOnId: Long, toppingId: Long) {
        val chosen = mSingleList.firstOrNull { it.addOnId == addOnId }
        // One entry per group: a new pick in the same group overwrites the old one instead of
        // adding a second.
        if (chosen != null) chosen.toppingId = toppingId
        else mSingleList.add(SingleSelection().also { it.addOnId = addOnId; it.toppingId = toppingId })
    }

    override fun onRemoveSingle(addOnId: Long, toppingId: Long) {
        // toppingId is not used; the group's whole entry is removed.
        mSingleList.removeAll { it.addOnId == addOnId }
    }

    /** The response's cart replaces the local one; "multiple" means the dish has several lines and only the cart can change it. */
    override fun ongetCartData(type: String, cartData: AddToCartData) {
        hideProgress()
        // Returns before cartList is replaced, so the local cart and the dish counts stay as they
        // were.
        if (cartData.multiple) {
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_go_to_cart_alert)
            dialog.findViewById<TextView>(R.id.tv_go_to_cart).setOnClickListener {
                dialog.dismiss()
                goToCart()
            }
            dialog.findViewById<TextView>(R.id.tv_cancel_cart).setOnClickListener(FoodCategoryActivityGoToCartDismissListener(dialog))
            dialog.show()
            return
        }
        // A null cart counts as empty, which hides the cart bar below.
        cartList = cartData.cart ?: ArrayList()
        if (cartList.isNotEmpty() && AppConstants.selectedView != null) {
            // Animates from the view held in AppConstants.selectedView to the count, only when a
            // view is held and the cart is not empty.
            AnimAtionAddTOCart(AppConstants.selectedView!!, binding.tvCount, this)
        }
        binding.llCart.visibility = if (cartList.isEmpty()) View.GONE else View.VISIBLE
        // Counts items, not lines: two lines with quantities 2 and 3 show "5".
        binding.tvCount.text = "" + cartList.sumOf { it.quantity!! }
        // Adds the discounted price of every line and formats the total with getTwoDecimalString
        // after the currency sign.
        binding.tvPrice.text = getString(R.string.currency_sign) + getTwoDecimalString(cartList.sumOf { it.cartItemPriceDiscounted })
        updateQuantities()
    }

    private fun goToCart() {
        // When avoidClickOnFirstOnlySpecialItem holds, an alert is shown instead of the cart; an
        // empty cart opens nothing.
        if (avoidClickOnFirstOnlySpecialItem(cartList)) {
            showAlertSpecificOrder(cartList, this)
        } else if (cartList.isNotEmpty()) {
            startActivity(Intent(this, MyCartActivity::class.java))
        }
    }

    /** Sort (low or high price first) and a price range; applying starts again from page 1. */
    private fun openFilterDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_filter_search_alert)
        val rbLow = dialog.findViewById<RadioButton>(R.id.rb_low)
        val rbHigh = dialog.findViewById<RadioButton>(R.id.rb_high)
        // The radio buttons mirror the current sort; with sort_by empty, neither is checked.
        rbLow.isChecked = sort_by == "low"
        rbHigh.isChecked = sort_by == "high"
        dialog.findViewById<RangeSeekBar>(R.id.rangeSeekbar).setOnRangeSeekBarChangeListener(object :
            RangeSeekBar.OnRangeSeekBarChangeListener {
            override fun onProgressChanged(seekbar: RangeSeekBar?, progressStart: Int, progressEnd: Int, fromUser: Boolean) {
                // Only drags by the user change the range. The strings change at once, before
                // Apply is pressed.
                if (fromUser) {
                    start_range = progressStart.toString()
                    end_range = progressEnd.toString()
                    dialog.findViewById<TextView>(R.id.tv_start).text = start_range + getString(R.string.currency_sign)
                    dialog.findViewById<TextView>(R.id.tv_end).text = end_range + getString(R.string.currency_sign)
                }
            }

            override fun onStartTrackingTouch(seekbar: RangeSeekBar?) {
            }

            override fun onStopTrackingTouch(seekbar: RangeSeekBar?) {
            }
        })
        dialog.findViewById<TextView>(R.id.tv_apply_filter).setOnClickListener {
            dialog.dismiss()
            // If both buttons report checked, high wins; with neither checked the sort is cleared.
            sort_by = if (rbHigh.isChecked) "high" else if (rbLow.isChecked) "low" else ""
            // Sets page directly rather than through keyword, so the typed search is kept.
            page = 1
            hitApi()
        }
        // Snapshot of the range when the dialog opens; the close icon puts it back so unapplied
        // drags are dropped.
        val appliedStartRange = start_range
        val appliedEndRange = end_range
        dialog.findViewById<ImageView>(R.id.iv_close_search_filter).setOnClickListener {
            start_range = appliedStartRange
            end_range = appliedEndRange
            FoodCategoryActivityFilterDismissListener(dialog).onClick(it)
        }
        dialog.show()
    }

    override fun onShare(pos: Int, dishId: String, restaurantId: String, imageUrl: String) {
        // The id is stored in AppConstants.shareDishId before the view model call and before the
        // link is built.
        AppConstants.shareDishId = dishId
        viewModel!!.shareProduct(dishId)
        createAppLink(this, dishId, restaurantId, imageUrl)
    }

    override fun onSuccessShare() {
        hideProgress()
    }

    override fun onLikeOrfavourite(dish_id: String, position: Int, dish: Dish, type: String) {
        likedDish = dish
        if (type == AppConstants.FAVOURITE) viewModel!!.onFavouriteItem(dish_id) else viewModel!!.onLikeItem(dish_id)
    }

    override fun onItemLiked(isLiked: Boolean) {
        hideProgress()
        // Every entry with the liked dish's id is updated. The like count moves by one: 12 becomes
        // 13 on a like and 11 on an unlike.
        mDishList.filter { it._id == likedDish._id }.forEach {
            it.like = if (isLiked) "yes" else "no"
            it.total_likes += if (isLiked) 1 else -1
        }
        mDishAdapter.notifyDataSetChanged()
    }

    override fun onItemFavourite(isFavourite: Boolean) {
        hideProgress()
        // Matched by the id kept in likedDish, as in onItemLiked.
        mDishList.filter { it._id == likedDish._id }.forEach { it.is_favourite = if (isFavourite) "yes" else "no" }
        mDishAdapter.notifyDataSetChanged()
    }

    override fun onCategoryProductSuccess(products: ArrayList<Dish>) {
        hideProgress()
    }

    override fun onAddComment(dish_id: String, restaurant_id: String) {
        viewModel!!.getPreference().saveStringValue(AppConstants.DISH_ID, dish_id)
        viewModel!!.getPreference().saveStringValue(AppConstants.RESTAURANT_ID, restaurant_id)
        startActivity(Intent(this, CommentActivity::class.java))
    }

    /** The spoken keyword goes into the search field, whose watcher searches it. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == AppConstants.VOICE_SEARCH_CODE && resultCode == Activity.RESULT_OK) {
            val result = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            // EXTRA_RESULTS lists the candidates best first, so only index 0 is used.
            if (!result.isNullOrEmpty()) binding.etSearch.setText(result[0])
            else showToastMessage(getString(R.string.voice_not_recognise_properly))
        }
    }
}
