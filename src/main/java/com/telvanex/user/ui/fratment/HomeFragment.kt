/*
 * Drives the home dashboard screen: it asks for location permission, gets a device location from
 * the fused location client, and once the coordinates are not both 0.0 it asks the view model for
 * location service data and the app version. The view model answers through the HomeListener
 * callbacks implemented here, mainly onSuccess, onSuccessRestaurantList, onFailure and the cart
 * callbacks. Dashboard sections are mutable list fields that get filtered, sometimes shuffled, and
 * pushed into their adapters; a section whose list is empty is hidden. Cart state lives in
 * mCartList. Each add or remove tap first records SELECTION_TYPE, SELECTED_POSITION and
 * SELECTED_DISH, and the later bottom sheet buttons and cart callbacks read them back to find
 * which dish to update.
 */
package com.telvanex.user.ui.fratment

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.telvanex.restaurant.ui.adapters.HomeRecentOrderAdapter
import com.telvanex.restaurant.ui.adapters.HomeRecommendedAdapter
import com.telvanex.restaurant.ui.adapters.HomeTopOrderAdapter
import com.telvanex.restaurant.ui.adapters.HomeTopRestaurantAdapter
import com.telvanex.user.R
import com.telvanex.user.data.db.entities.CartData
import com.telvanex.user.data.network.requests.SingleSelection
import com.telvanex.user.data.network.responses.addToppings.AddOnOptions
import com.telvanex.user.data.network.responses.addToppings.AddOnToppings
import com.telvanex.user.data.network.responses.dashboard.Banner
import com.telvanex.user.data.network.responses.dashboard.Category
import com.telvanex.user.data.network.responses.dashboard.Dish
import com.telvanex.user.data.network.responses.dashboard.Restaurants
import com.telvanex.user.databinding.FragmentHomeBinding
import com.telvanex.user.ui.adapter.CategoryAdapter
import com.telvanex.user.ui.adapter.EmptyPagerAdapter
import com.telvanex.user.ui.adapter.HomeBannerAdapter
import com.telvanex.user.ui.adapter.ItemHomeToppingsAdapter
import com.telvanex.user.ui.factory.MainViewModelFactory
import com.telvanex.user.ui.listener.HomeListener
import com.telvanex.user.ui.viewmodel.HomeViewModel
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.printLog
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import java.util.Timer
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance
import android.annotation.SuppressLint
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.telvanex.user.data.db.entities.User
import com.telvanex.user.data.network.requests.AddToCart
import com.telvanex.user.ui.activity.AllReccomendeHomeActivity
import com.telvanex.user.ui.activity.AllRestaurantActivity
import com.telvanex.user.ui.activity.AllTopOrderHomeActivity
import com.telvanex.user.ui.activity.EditProfileActivity
import com.telvanex.user.ui.activity.LiveTrackingActivity
import com.telvanex.user.ui.activity.MyCartActivity
import com.telvanex.user.ui.adapter.HomePromotionAdapter
import com.telvanex.user.util.avoidClickOnFirstOnlySpecialItem
import com.telvanex.user.util.getGlideProgress
import com.telvanex.user.util.removeArrayDuplicates
import com.telvanex.user.util.showAlertSpecificOrder
import com.telvanex.user.util.showEffect
import java.util.ArrayList
import android.Manifest
import android.content.DialogInterface
import android.os.Handler
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import com.github.florent37.runtimepermission.PermissionResult
import com.github.florent37.runtimepermission.kotlin.askPermission
import com.telvanex.user.util.getLocationMode
import com.telvanex.user.util.isLocationEnabled
import java.util.Collections
import java.util.TimerTask
import android.animation.ObjectAnimator
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.ImageView
import com.bumptech.glide.request.RequestOptions
import com.telvanex.user.data.network.responses.dashboard.DashBoardData
import com.telvanex.user.data.network.responses.dashboard.Promotions
import com.telvanex.user.util.showAppErrorMessage
import android.app.Activity
import android.os.Looper
import android.speech.RecognizerIntent
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import com.telvanex.user.data.network.responses.addtocart.AddToCartData
import com.telvanex.user.data.network.responses.viewcart.ViewCartData
import com.telvanex.user.ui.activity.SearchActivity
import com.telvanex.user.ui.activity.SingleDishActivity
import com.telvanex.user.ui.activity.SingleRestaurantActivity
import com.telvanex.user.util.AnimAtionAddTOCart
import com.telvanex.user.util.createLocationRequest
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import android.content.ActivityNotFoundException
import android.net.Uri
import com.telvanex.user.util.AppConstants.Companion.ADD
import com.telvanex.user.util.AppConstants.Companion.INCREASE
import com.telvanex.user.util.AppConstants.Companion.TYPE_RECCOMENDED
import com.telvanex.user.util.AppConstants.Companion.TYPE_SPECIAL
import com.telvanex.user.util.AppConstants.Companion.TYPE_TOP
import android.os.Message
import com.telvanex.user.data.network.requests.addressModel.AddressResponse
import com.telvanex.user.ui.activity.CommentActivity
import com.telvanex.user.ui.activity.FoodCategoryActivity
import com.telvanex.user.util.createAppLink
import com.telvanex.user.util.promptSpeechInputFragment
import com.telvanex.user.util.getTwoDecimalString

/**
 * Serves as the HomeListener for its view model, which gets it as authListener, and for every
 * adapter built here, so list taps and network results all come back to methods of this class.
 */
class HomeFragment : BaseFragment(), KodeinAware, HomeListener {

    override val kodein by kodein()
    /**
     * Kodein injects this factory. onCreateView uses it to build the HomeViewModel, so the view
     * model must not be read before onCreateView has run.
     */
    private val factory: MainViewModelFactory by instance()
    /**
     * Set in onCreateView. Every view access goes through it with !!, so the methods here expect
     * the view to exist when they are called.
     */
    private var binding: FragmentHomeBinding? = null
    private lateinit var mBannerHomeAdapter: HomeBannerAdapter
    private var gson: Gson? = null
    /**
     * Raised by gpsReceiver on each provider change and set back to 0 at the end of onSuccess, so
     * it counts the provider changes since the last dashboard load.
     */
    private var dummy_count = 0

    private var CARTSIZE = 0
    /**
     * The dish from the latest add or remove tap. buttonAdd, buttonRepeat and ongetCartData use it
     * whenever SELECTION_TYPE is neither recommended nor top.
     */
    private var SELECTED_DISH: Dish? = null
    /**
     * Index into the list chosen by SELECTION_TYPE, for example mReccomendedList when the type is
     * TYPE_RECCOMENDED. It is only valid while that list has not been replaced.
     */
    private var SELECTED_POSITION = 0
    /**
     * Sheet for choosing toppings before an add. onViewCreated hides it, and setBottomSheetData
     * toggles it.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    /**
     * Sheet that offers to repeat the toppings of a dish already in the cart or to choose new
     * ones. It is toggled by showRepeatBottomSheet.
     */
    private var bottomSheetBehaviorRepeat: BottomSheetBehavior<LinearLayout>? = null
    private var categoryAdapter: CategoryAdapter? = null
    var counter = 0
    /**
     * The next banner page that the auto-scroll runnable will show. It goes back to 0 once it
     * reaches mBannerList.size.
     */
    private var currentPage = 0
    /**
     * Holds the force-update dialog so that a second request can dismiss the first before a new
     * one is shown.
     */
    private var dialo_force: Dialog? = null
    /**
     * latitude and longitude stay 0.0 until checkCurrentLOcation gets a last known location. They
     * are then passed to the dish adapters and to the nearby restaurant paging request.
     */
    var latitude = 0.0
    var longitude = 0.0
    private lateinit var mEmptyPAgerAdapter: EmptyPagerAdapter
    private lateinit var mHomeRecentStoresAdapter: HomeRecentOrderAdapter
    private lateinit var mHomeRecommendedAdapter: HomeRecommendedAdapter
    private lateinit var mHomeSpecialAdapter: HomeRecommendedAdapter
    private lateinit var mHomeTopOrderAdapter: HomeTopOrderAdapter
    private lateinit var mHomeTopRestaurantAdapter: HomeTopRestaurantAdapter
    private lateinit var mNearByRestaurant: HomeTopRestaurantAdapter
    private var mToppingsAdapter: ItemHomeToppingsAdapter? = null
    /**
     * onResume and the main swipe refresh set this to true; the end of onSuccess and onPause set
     * it to false. The set*Data methods shuffle their lists only while it is true, so re-renders
     * caused by likes or cart changes keep the order.
     */
    var shouldShuffle = false
    /**
     * 1-based page of nearby restaurants. btnMore raises it before it requests,
     * decreaseResPageCount lowers it again, and the main swipe refresh resets it to 1.
     */
    var page_restaurant = 1

    private var mTopOrderList = ArrayList<Dish>()
    private var mReccomendedList = ArrayList<Dish>()
    private var mSpecialList = ArrayList<Dish>()
    private var mHomeTopRestaurantList = ArrayList<Restaurants>()
    private var mNEarByLIst = ArrayList<Restaurants>()
    private var mHomeRecentStoresList = ArrayList<Restaurants>()
    private var mBannerList = ArrayList<Banner>()
    /**
     * Active categories from the dashboard. The same list feeds both the category pager and the
     * category recycler.
     */
    private var mEmptyList = ArrayList<Category>()
    /**
     * Current cart lines. Cart callbacks replace it, and it drives the cart bar, the
     * same-restaurant checks and the per-dish quantities.
     */
    private var mCartList = ArrayList<CartData>()
    private val DELAY_MS: Long = 100L
    private val PERIOD_MS: Long = 3000L
    private var TAG = HomeFragment::class.java.simpleName
    var isFirstTime = true
    /**
     * The dish whose like or favourite request is in flight. updateLikedItem matches its _id when
     * the result comes back.
     */
    private var likedDish = Dish()
    /**
     * One entry per single-choice add-on group, holding the chosen topping id. buttonAdd merges
     * these ids into selectedTopings.
     */
    private var mSingleList = ArrayList<SingleSelection>()
    /**
     * Which list SELECTED_POSITION indexes: recommended, top, special, or SINGLE from
     * openSingleDish.
     */
    private var SELECTION_TYPE = AppConstants.TYPE_RECCOMENDED
    /**
     * Topping ids sent with the next add. onToppingAdded and onToppingRemoved change it, and
     * buttonAdd appends the single choices just before sending.
     */
    private var selectedTopings = ArrayList<Long>()
    /**
     * Add-on groups of the dish shown in the toppings sheet. setBottomSheetData replaces it.
     */
    private var mAddOnOptionList = ArrayList<AddOnOptions>()
    /**
     * While true, the next updatEAllProductList call only recalculates quantities and clears the
     * flag; every later call also re-renders the lists.
     */
    private var needToCheck = true
    private var needToCoheck1 = true
    /**
     * Toppings copied from the matching cart line when the user taps repeat.
     */
    private var mListAddOnOptions = ArrayList<AddOnToppings>()

    // Counts location provider changes
    private val gpsReceiver = object : BroadcastReceiver() {
        // Only the providers-changed action raises the counter; every action is logged first.
        override fun onReceive(context: Context, intent: Intent) {
            printLog("checkAction : ", "  ->  " + intent.action)
            if (intent.action!!.toString().equals("android.location.PROVIDERS_CHANGED")) {
                dummy_count = dummy_count + 1
            }
        }
    }

    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var locationRequest: LocationRequest? = null
    /**
     * Passed to requestLocationUpdates in checkCurrentLOcation and removed again in hitApi and
     * after a last known location is found.
     */
    private val mLocationCallback : HomeFragmentLocationCallback = HomeFragmentLocationCallback(this)
    private var locationManage: LocationManager? = null

    private var timer: Timer? = null

    companion object {
        /**
         * Set to the newest instance in each onCreateView. It is lateinit, so reading it before
         * any onCreateView throws UninitializedPropertyAccessException.
         */
        lateinit var homeFragment: HomeFragment
    }
    lateinit var viewModel: HomeViewModel

    /**
     * Inflates the data-bound layout and gets the view model from the injected factory. It makes
     * this fragment the view model's authListener so results come back here, and sets the
     * binding's lifecycleOwner so LiveData bound in the layout updates.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        viewModel = ViewModelProviders.of(this, factory).get(HomeViewModel::class.java)
        binding!!.viewmodel = viewModel

        viewModel.authListener = this
        binding!!.lifecycleOwner = this
        homeFragment = this
        // onCreateView, onResume and the location methods all set this to true; only onSuccess
        // sets it to false.
        isFirstTime = true

        return binding!!.root
    }

    /**
     * Builds the whole screen in order: bottom sheets, observers, click listeners, then one
     * adapter per section. Each set*Data call comes after its adapter is assigned because those
     * methods call into lateinit adapters. Because the list fields belong to the fragment, a
     * recreated view is filled from data that was already loaded.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Incase the Env is Test then we will show this text
        if (AppConstants.API_BASE_LIVE_URL.contains("api.live-server.example")) {
            binding!!.viewStaging.visibility = View.GONE
        } else {
            binding!!.viewStaging.visibility = View.VISIBLE
        }
        locationManage =
            requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        gson = Gson()
        // Both sheets start hidden, so they appear only after a tap on a dish that has add-on
        // options.
        bottomSheetBehavior = BottomSheetBehavior.from(binding!!.bottomSheetLayout)
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehaviorRepeat = BottomSheetBehavior.from(binding!!.bottomSheetLayoutRepeat)
        bottomSheetBehaviorRepeat!!.state = BottomSheetBehavior.STATE_HIDDEN

        // Loads the profile picture only when the user has a non-empty URL. Exceptions from Glide,
        // for example when the context is gone, are printed rather than thrown.
        viewModel.loggedInUser.observe(viewLifecycleOwner, object : Observer<User?> {
            override fun onChanged(it: User?) {
                if (!it?.profile_picture.isNullOrEmpty()) {
                    try {
                        Glide.with(requireContext()).load(it?.profile_picture)
                            .placeholder(getGlideProgress(requireContext())).error(R.drawable.user_placeholder)
                            .into(binding!!.ivProfileImage)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })


        // onSuccess shows this icon only when the dashboard carries a tracking order, and saves
        // its ORDER_ID and DRIVER_ID to preferences beforehand.
        binding!!.ivDelieveryBoy.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(requireContext(), LiveTrackingActivity::class.java)
                startActivity(intent)
            }

        })

        // observing the address from DB
        viewModel.userAddress.observe(viewLifecycleOwner, Observer {
        })

        // Setting Toppings  adapter
        setToppingsAdapter()
        // open all special orders activity
        binding!!.tvSpecialOrderAll.setOnClickListener(object : View.OnClickListener {
            // Passes TYPE_SPECIAL as TYPE_OF_DATA, while the recommended "all" link below passes
            // no type, so one activity can tell the two lists apart.
            override fun onClick(view: View?) {
                Intent(requireContext(), AllReccomendeHomeActivity::class.java).apply {
                    this.putExtra(AppConstants.TYPE_OF_DATA, AppConstants.TYPE_SPECIAL)
                }.also {
                    startActivity(it)
                }
            }
        })

        // SWipe to refresh
        binding!!.shimmerViewContainer.showEffect(true)
        binding!!.swipeRefresh.setProgressBackgroundColorSchemeColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        binding!!.swipeRefresh.setColorSchemeColors(Color.RED)
        // Resets paging to page 1 and turns shuffling on, then starts the permission, location and
        // API chain again. The spinner is stopped at once, and the new data arrives later through
        // the listener callbacks.
        binding!!.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                page_restaurant = 1
                shouldShuffle = true
                openLOcationPermissionDialog()
                binding!!.swipeRefresh.isRefreshing = false
            }
        })
        binding!!.swipeRefresh1.setProgressBackgroundColorSchemeColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        binding!!.swipeRefresh1.setColorSchemeColors(Color.RED)
        // This refresh layout is the empty state that setMainDataEffect shows. Pulling it switches
        // back to the main layout with the shimmer while reloading, and leaves page_restaurant and
        // shouldShuffle as they are.
        binding!!.swipeRefresh1.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                openLOcationPermissionDialog()
                binding!!.swipeRefresh1.isRefreshing = false
                binding!!.llMain.visibility = View.VISIBLE
                binding!!.swipeRefresh1.visibility = View.GONE
                binding!!.shimmerViewContainer.showEffect(true)
            }
        })

        // Redirecting to profile
        binding!!.rlProfile.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(requireContext(), EditProfileActivity::class.java)
                startActivity(intent)
            }

        })


        // Intializing interface for viewPager
        setViewPagerData()
        // Category pager and tabs. It runs before setCategoryRecycleViewItems, so its
        // setCategoryData sees categoryAdapter only from an earlier view, and uses it only when
        // mEmptyList is not empty.
        setEmptyViewPagerData()
        // Intializing top
        mHomeTopOrderAdapter = HomeTopOrderAdapter(requireContext(), this)
        val mManager = LinearLayoutManager(requireContext())
        mManager.orientation = LinearLayoutManager.HORIZONTAL
        binding!!.rvTopOrder.layoutManager = mManager
        binding!!.rvTopOrder.adapter = mHomeTopOrderAdapter
        // Shows any top-ordered dishes that are already loaded, or hides the section until
        // onSuccess fills it.
        setTopOrderData()

        // Special Order Data
        mHomeSpecialAdapter = HomeRecommendedAdapter(requireContext(), this)
        mHomeSpecialAdapter.setAdapterType(AppConstants.TYPE_SPECIAL)
        val mLayoutManager = LinearLayoutManager(requireContext())
        mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding!!.rvSpecialOrder.layoutManager = mLayoutManager
        binding!!.rvSpecialOrder.adapter = mHomeSpecialAdapter


        // Promotions
        binding!!.rvPromotions.apply {
            // Starts empty. updateThePromotionList casts rvPromotions.adapter back to
            // HomePromotionAdapter, so this adapter type must stay the same.
            adapter = HomePromotionAdapter(requireContext(), this@HomeFragment).apply {
                setPromoList(ArrayList())
            }
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        }
        // Recommended Order Data
        mHomeRecommendedAdapter = HomeRecommendedAdapter(requireContext(), this)
        mHomeRecommendedAdapter.setAdapterType(AppConstants.TYPE_RECCOMENDED)
        val manager = LinearLayoutManager(requireContext())
        manager.orientation = LinearLayoutManager.HORIZONTAL
        binding!!.rvRecommended.layoutManager = manager
        binding!!.rvRecommended.adapter = mHomeRecommendedAdapter
        setRecommendedData()

        // Top Stores
        mHomeTopRestaurantAdapter = HomeTopRestaurantAdapter(requireContext(), this)
        val mTopRestaurantManager = LinearLayoutManager(requireContext())
        mTopRestaurantManager.orientation = LinearLayoutManager.HORIZONTAL
        binding!!.rvTopRestaurant.layoutManager = mTopRestaurantManager
        binding!!.rvTopRestaurant.adapter = mHomeTopRestaurantAdapter
        setTopRestaurant()

        // nearby Restaurant
        mNearByRestaurant = HomeTopRestaurantAdapter(requireContext(), this)
        val mNearByManager = LinearLayoutManager(requireContext())
        mNearByManager.orientation = LinearLayoutManager.VERTICAL
        binding!!.rvNearbyRestaurant.layoutManager = mNearByManager
        binding!!.rvNearbyRestaurant.adapter = mNearByRestaurant
        setNearByRestaurant()
        // RECENT STORES
        mHomeRecentStoresAdapter = HomeRecentOrderAdapter(requireContext(), this)
        val mRecentManager = LinearLayoutManager(requireContext())
        mRecentManager.orientation = LinearLayoutManager.HORIZONTAL
        binding!!.rvResentStores.layoutManager = mRecentManager
        binding!!.rvResentStores.adapter = mHomeRecentStoresAdapter
        setRecentStoresData()
        binding!!.ivSearch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent =
                    Intent(requireContext(), com.telvanex.user.ui.activity.SearchActivity::class.java)
                intent.putExtra("title", getString(R.string.search))
                intent.putExtra("keyword", "")
                intent.putExtra("category_id", "")
                startActivity(intent)
            }
        })
        // onActivityResult handles AppConstants.VOICE_SEARCH_CODE by opening search with the first
        // recognised phrase.
        binding!!.ivVoiceSearc.setOnClickListener { promptSpeechInputFragment(this) }
        binding!!.tvNearbyRestaurantAll.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Stores TYPE_ALL under FROM_RESTUARNT before AllRestaurantActivity opens.
                viewModel.preference.saveStringValue(
                    AppConstants.FROM_RESTUARNT, AppConstants.TYPE_ALL
                )
                Intent(requireContext(), AllRestaurantActivity::class.java).also {
                    startActivity(it)
                }
            }
        })

        // open all recommended activity
        binding!!.tvRecomendedAll.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                Intent(requireContext(), AllReccomendeHomeActivity::class.java).also {
                    startActivity(it)
                }
            }
        })
        binding!!.tvTopOrderAll.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                Intent(requireContext(), AllTopOrderHomeActivity::class.java).also {
                    startActivity(it)
                }
            }
        })
        binding!!.btnMore.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The page goes up before the request. decreaseResPageCount is the listener hook
                // that lowers it again. With page_restaurant at 1, a tap asks for page 2 with 15
                // items, and onSuccessRestaurantList appends them.
                page_restaurant = (page_restaurant + 1)
                viewModel.getHomeDataRestaurants(
                    latitude,
                    longitude, page_restaurant, 15
                )
            }
        })

        binding!!.llCart.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // When avoidClickOnFirstOnlySpecialItem(mCartList) is true, the alert from
                // showAlertSpecificOrder is shown instead of the cart; otherwise the cart opens
                // only if it has at least one line.
                if (avoidClickOnFirstOnlySpecialItem(mCartList)) {
                    showAlertSpecificOrder(mCartList, requireContext())
                } else {
                    if (mCartList.size > 0) {
                        val intent = Intent(requireContext(), MyCartActivity::class.java)
                        startActivity(intent)
                    }
                }
            }
        })
        binding!!.ivCloseBottomSheet.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_HIDDEN)
                dimeffect(false)

            }
        })
        binding!!.buttonAdd.setOnClickListener(object : View.OnClickListener {
            // Finds the dish from SELECTION_TYPE: recommended and top use SELECTED_POSITION in
            // their lists, and any other type, special or SINGLE, uses SELECTED_DISH. It then
            // merges the chosen toppings, closes the sheet, and sends an ADD request, or asks
            // about replacing a cart that holds another restaurant's items.
            override fun onClick(view: View?) {
                var mDish: Dish?
                var mRestaurantId: String?
                var mDishCatId = 0L
                if (SELECTION_TYPE == AppConstants.TYPE_RECCOMENDED) {
                    mDish = mReccomendedList[SELECTED_POSITION]
                    mDishCatId = mReccomendedList[SELECTED_POSITION]._id
                    mRestaurantId =
                        mReccomendedList[SELECTED_POSITION].restaurant_id!!._id.toString()
                } else if (SELECTION_TYPE == AppConstants.TYPE_TOP) {
                    mDish = mTopOrderList[SELECTED_POSITION]
                    mDishCatId = mTopOrderList[SELECTED_POSITION]._id
                    mRestaurantId =
                        mTopOrderList[SELECTED_POSITION].restaurant_id!!._id.toString()
                } else {
                    mDish = SELECTED_DISH
                    mDishCatId = SELECTED_DISH!!._id
                    mRestaurantId = SELECTED_DISH!!.restaurant_id!!._id.toString()

                }
                // getting single selection data
                if (mSingleList.isNotEmpty()) {
                    for (i in 0 until mSingleList.size) {
                        selectedTopings.add(mSingleList.get(i).toppingId)

                    }
                }
                hideBottomSheet()

                val mData = AddToCart()
                mData.dish_id = mDishCatId
                mData.restaurant_id = mRestaurantId
                mData.toppings = removeArrayDuplicates(selectedTopings)
                printLog(
                    "buttonAdd",
                    "  " + Gson().toJson(removeArrayDuplicates(selectedTopings))
                )
                // An empty cart accepts any restaurant. Otherwise viewModel.isSameRes decides
                // between a direct add and the force-add dialog.
                if (mCartList.size > 0) {
                    // EXITING DATA IS PRESENT WE WILL ASK USER TO PREFER TO CONTINUE
                    if (viewModel.isSameRes(mDish!!.restaurant_id!!._id!!, mCartList)) {
                        // DATA IS FROM THE SAME RESAURANT
                        viewModel.addOrUpdateCart(AppConstants.ADD, mData)
                    } else {
                        showForceAddToCart(mData)
                    }
                } else {

                    // DATA IS FROM THERE IS NO DATA IS PRESENT IN LOCAL DB
                    viewModel.addOrUpdateCart(AppConstants.ADD, mData)
                }
            }
        })
        binding!!.ivCloseBottomSheetRepeat.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                bottomSheetBehaviorRepeat!!.setState(BottomSheetBehavior.STATE_HIDDEN)
                dimeffect(false)

            }
        })
        binding!!.buttonCancelRepeat.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                bottomSheetBehaviorRepeat!!.setState(BottomSheetBehavior.STATE_HIDDEN)
                dimeffect(false)
            }
        })
        binding!!.buttonCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_HIDDEN)
                dimeffect(false)
            }
        })
        binding!!.buttonRepeat.setOnClickListener(object : View.OnClickListener {
            // Sends the dish again with the toppings of its existing cart line instead of opening
            // the toppings sheet.
            override fun onClick(view: View?) {
                mListAddOnOptions = ArrayList()
                mListAddOnOptions.clear()
                var mRestaurantId: String?
                var mDishCatId = 0L
                if (SELECTION_TYPE == AppConstants.TYPE_RECCOMENDED) {
                    mDishCatId = mReccomendedList[SELECTED_POSITION]._id
                    mRestaurantId =
                        mReccomendedList[SELECTED_POSITION].restaurant_id!!._id.toString()
                } else if (SELECTION_TYPE == AppConstants.TYPE_TOP) {
                    mDishCatId = mTopOrderList[SELECTED_POSITION]._id
                    mRestaurantId =
                        mTopOrderList[SELECTED_POSITION].restaurant_id!!._id.toString()
                } else {
                    mDishCatId = SELECTED_DISH!!._id
                    mRestaurantId = SELECTED_DISH!!.restaurant_id!!._id.toString()

                }
                // now fetchin g data
                if (mCartList.isNotEmpty()) {
                    for (i in 0 until mCartList.size) {
                        val mDummyList = ArrayList<AddOnToppings>()
                        mDummyList.clear()
                        // Each matching cart line overwrites mListAddOnOptions, so when the dish
                        // is in several lines with different toppings the last line wins. When no
                        // line matches, the repeat is sent with no toppings.
                        if (mDishCatId == mCartList[i].dish_id!!._id) {
                            // GETING TOPPINFGS
                            mDummyList.addAll(mCartList[i].toppings!!)
                            mListAddOnOptions = mDummyList
                        }
                    }
                }
                // A fresh list, so ids left from an earlier toppings sheet don't get into the
                // repeated request.
                selectedTopings= ArrayList()
                for (i in 0 until mListAddOnOptions.size) {
                    selectedTopings.add(mListAddOnOptions.get(i)._id)
                }
                hideBottomSheet()
                val mData = AddToCart()
                mData.dish_id = mDishCatId
                mData.restaurant_id = mRestaurantId
                mData.toppings = selectedTopings
                bottomSheetBehaviorRepeat!!.setState(BottomSheetBehavior.STATE_HIDDEN)
                dimeffect(false)
                viewModel.addOrUpdateCart(AppConstants.ADD, mData)
            }
        })

        binding!!.buttonIWillChoose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                bottomSheetBehaviorRepeat!!.setState(BottomSheetBehavior.STATE_HIDDEN)
                dimeffect(false)
                // SELECTED_DISH was set by onProductAdd before the repeat sheet opened, so the
                // toppings sheet opens for the same dish.
                setBottomSheetData(SELECTED_DISH!!)
            }
        })

        // Opening a specific dish when redirected for one
        if (viewModel.redirectFor == AppConstants.DISH_ID) {
            openSingleDishIntent()
        }
        // Resets the static selected category to -1 before the adapter is built, so no category
        // starts highlighted.
        setCategoryRecycleViewItems()
        startPromotion()
    }

    private fun checkPermissions() {

        openLOcationPermissionDialog()
        isFirstTime=true
    }


    /**
     * Links the category pager to the tab layout and then gives each tab view a right margin of 5
     * px. The tab strip is child 0 of the TabLayout, and only the tabs that exist at this moment
     * get the margin.
     */
    private fun setEmptyViewPagerData() {
        mEmptyPAgerAdapter = EmptyPagerAdapter(requireContext(), childFragmentManager)
        binding!!.emptyViewpager.adapter = mEmptyPAgerAdapter
        binding!!.tabsFoodCategory.setupWithViewPager(binding!!.emptyViewpager, true)

        mEmptyPAgerAdapter.updateList(mEmptyList)
        setCategoryData()
        for (i in 0 until binding!!.tabsFoodCategory.tabCount) {
            val vgTab = (binding!!.tabsFoodCategory.getChildAt(0) as ViewGroup).getChildAt(i)
            val layoutParamsTab = vgTab.layoutParams as ViewGroup.MarginLayoutParams
            layoutParamsTab.setMargins(0, 0, 5, 0)
            vgTab.requestLayout()
        }
        println("4 isActive" + isFirstTime)
    }
    /**
     * Attaches the banner adapter and starts the auto-scroll Timer that onDestroyView cancels.
     * Handler() with no argument uses the looper of the thread that calls it, here the main thread
     * from onViewCreated.
     */
    private fun setViewPagerData() {

        mBannerHomeAdapter = HomeBannerAdapter(requireContext(),this)
        binding!!.viewpager.adapter = mBannerHomeAdapter
        setBannerData()
        binding!!.pageIndicatorView.setCount(mBannerList.size) // specify total count of indicators
        binding!!.viewpager.pageMargin = 25
        binding!!.viewpager.setPadding(10,10,10,10)
        val handler = Handler()
        // Advances the banner pager, wrapping back to the first page
        val runnable =
            Runnable {
                // With 3 banners the pager shows 0, 1, 2; then currentPage is 3, goes back to 0,
                // and the cycle repeats. With no banners, each tick sets page 0.
                if (currentPage >= mBannerList.size) {
                    currentPage = 0
                }
                binding!!.viewpager.setCurrentItem(
                    currentPage++,
                    true
                )
            }

        // The TimerTask runs on the Timer's own thread, so it only posts the runnable. The Handler
        // built above belongs to the thread running onCreateView, which is where the pager is
        // changed. The first advance comes after DELAY_MS, then one every PERIOD_MS.
        timer = Timer()
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                handler.post(runnable)
            }
        }, DELAY_MS, PERIOD_MS)
        // Keeps the dot indicator on the page being shown, whether the user swiped or the timer
        // moved it.
        binding!!.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                binding!!.pageIndicatorView.setSelection(position)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * CategoryAdapter.lastSelectedItem is static, so the reset applies to every CategoryAdapter
     * instance, not just this one.
     */
    private fun setCategoryRecycleViewItems() {
        CategoryAdapter.lastSelectedItem = -1
        categoryAdapter = CategoryAdapter(requireContext(), this)
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = RecyclerView.HORIZONTAL
        binding!!.rvTabFoodCategory.layoutManager = layoutManager
        categoryAdapter!!.updateList(mEmptyList)
        binding!!.rvTabFoodCategory.adapter = categoryAdapter
    }

    /**
     * Hides the section when no special dish is left, for example when all were filtered out as
     * inactive.
     */
    private fun setSpecialData() {
        if (mSpecialList.isNotEmpty()) {
            if (shouldShuffle) {
                Collections.shuffle(mSpecialList)
            }
            mHomeSpecialAdapter.setAppList(mSpecialList, latitude, longitude)
            binding!!.llSpecialOrder.visibility = View.VISIBLE
        } else {
            binding!!.llSpecialOrder.visibility = View.GONE
        }
    }

    /**
     * Vertical list of add-on groups in the toppings sheet. setBottomSheetData gives it each
     * dish's options.
     */
    private fun setToppingsAdapter() {
        mToppingsAdapter = ItemHomeToppingsAdapter(requireContext(), this)
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = RecyclerView.VERTICAL
        binding!!.rvToppings.layoutManager = layoutManager
        mToppingsAdapter!!.setAppList(mAddOnOptionList)
        binding!!.rvToppings.adapter = mToppingsAdapter
    }

    private fun showShimmer(status: Boolean) {
        if (status) {
            binding!!.shimmerViewContainer.startShimmerAnimation()
            binding!!.shimmerViewContainer.visibility = View.VISIBLE
        } else {
            binding!!.shimmerViewContainer.visibility = View.GONE
            binding!!.shimmerViewContainer.stopShimmerAnimation()
        }
    }



    /**
     * Asks for fine and coarse location. Once granted, it either explains that GPS is off or, with
     * location on, starts checkCurrentLOcation, which sets the coordinates and calls hitApi.
     * onResume and both swipe refreshes call this, so the whole chain runs again each time.
     */
    fun openLOcationPermissionDialog() {

        askPermission(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        ) {

            printLog(
                "getLocationMode : ->  ",
                "  ${getLocationMode(requireContext())}    ->   ${isLocationEnabled(requireContext())}"
            )

            if (!isLocationEnabled(requireContext())) {
                buildAlertMessageNoGps()
            } else {
                    // This request is kept in the field, while checkCurrentLOcation builds its own
                    // with createLocationRequest().
                    locationRequest =
                        LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                            .setInterval(5000)

                    isFirstTime=true
                  checkCurrentLOcation()

            }
        }.onDeclined { e ->
            if (e.hasDenied()) {
                e.denied.forEach {

                }

                // Yes asks again through the same PermissionResult, so the answer comes back to
                // the grant and decline blocks above.
                AlertDialog.Builder(requireContext())
                    .setMessage(getString(R.string.please_accept_our_permission))
                    .setPositiveButton(
                        android.R.string.yes,
                        RetryPermissionClickListener(e)
                    )
                    .setNegativeButton(android.R.string.no, CancelPermissionClickListener())
                    .show()
            }

            if (e.hasForeverDenied()) {
                // you need to open setting manually if you really need it
                e.foreverDenied.forEach {

                }
                // Forever-denied permissions can't be asked for again in the app, so the user is
                // sent to the app's settings page.
                e.goToSettings()
            }
        }


        println("1 isActive" + isFirstTime)
    }

    private class RetryPermissionClickListener(private val e: PermissionResult) :
        DialogInterface.OnClickListener {
        override fun onClick(p0: DialogInterface?, p1: Int) {
            e.askAgain()
        }
    }

    /**
     * Only closes the dialog. Location is asked for again on the next onResume.
     */
    private class CancelPermissionClickListener internal constructor() :
        DialogInterface.OnClickListener {
        override fun onClick(p0: DialogInterface?, p1: Int) {
            p0?.dismiss()
        }
    }

    /**
     * This dialog can't be cancelled. OK opens the system location settings, and coming back fires
     * onResume, which checks location again. No only closes the dialog.
     */
    private fun buildAlertMessageNoGps() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builder.setMessage(getString(R.string.gps_is_off))
            .setCancelable(false)
            .setPositiveButton(
                android.R.string.ok
            ) { dialog, id ->
                dialog.dismiss()
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setNegativeButton(
                android.R.string.no,
                NoGpsCancelClickListener()
            )
        val alert: AlertDialog = builder.create()
        alert.setCancelable(false)
        alert.show()
    }


    private class NoGpsCancelClickListener internal constructor() :
        DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, id: Int) {
            dialog.dismiss()

        }
    }


    /**
     * Can't be cancelled. OK closes every activity in the task with finishAffinity; any exception
     * is printed.
     */
    private fun serviceNotAvailable() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builder.setMessage(getString(R.string.sorry_service_not_available))
            .setCancelable(false)
            .setPositiveButton(
                android.R.string.ok
            ) { dialog, id ->
                dialog.dismiss()
                try {
                    this.requireActivity().finishAffinity()
                } catch (e: Exception) {
                    e.printStackTrace()
                }


            }

        val alert: AlertDialog = builder.create()
        alert.setCancelable(false)
        alert.show()
    }


    /**
     * Shuffles only during a refresh or resume load, as shouldShuffle controls, and hides the
     * section when there are no top-ordered dishes.
     */
    private fun setTopOrderData() {

        if (mTopOrderList.isNotEmpty()) {
            if (shouldShuffle)
                Collections.shuffle(mTopOrderList)

            mHomeTopOrderAdapter.setAppList(mTopOrderList, latitude, longitude)
            binding!!.llTopOrder.visibility = View.VISIBLE
        } else {
            binding!!.llTopOrder.visibility = View.GONE
        }
    }

    /**
     * Same rule as top ordered. onSuccess has already shuffled this list once while building it.
     */
    private fun setRecommendedData() {
        if (mReccomendedList.isNotEmpty()) {
            if (shouldShuffle)
                Collections.shuffle(mReccomendedList)

            mHomeRecommendedAdapter.setAppList(mReccomendedList, latitude, longitude)
            binding!!.llRecommended.visibility = View.VISIBLE
        } else {
            binding!!.llRecommended.visibility = View.GONE
        }
    }

    /**
     * Top restaurants are never shuffled; the section hides when the list is empty.
     */
    private fun setTopRestaurant() {
        if (mHomeTopRestaurantList.isNotEmpty()) {
            mHomeTopRestaurantAdapter.setAppList(mHomeTopRestaurantList)
            binding!!.llTopRestaurant.visibility = View.VISIBLE
        } else {
            binding!!.llTopRestaurant.visibility = View.GONE
        }
    }

    /**
     * Fed by onSuccessRestaurantList, not onSuccess, so it changes with paging. The section hides
     * when no nearby restaurant is loaded.
     */
    private fun setNearByRestaurant() {
        if (mNEarByLIst.isNotEmpty()) {
            print(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
            print(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + mNEarByLIst[0].store_timing)
            mNearByRestaurant.setAppList(mNEarByLIst)
            binding!!.llNearby.visibility = View.VISIBLE
        } else {
            binding!!.llNearby.visibility = View.GONE
        }
    }

    private fun setRecentStoresData() {
        if (mHomeRecentStoresList.isNotEmpty()) {
            mHomeRecentStoresAdapter.setAppList(mHomeRecentStoresList)
            binding!!.llRecentStores.visibility = View.VISIBLE
        } else {
            binding!!.llRecentStores.visibility = View.GONE
        }
    }

    /**
     * The indicator appears only with more than one banner. An empty list hides the section and
     * leaves the adapter's old data in place.
     */
    private fun setBannerData() {
        if (mBannerList.isNotEmpty()) {
            mBannerHomeAdapter.updateList(mBannerList)
            if (mBannerList.size > 1) {
                binding!!.llIndicator.visibility = View.VISIBLE
            } else {
                binding!!.llIndicator.visibility = View.GONE
            }
            binding!!.pageIndicatorView.count = mBannerList.size

            binding!!.llBanner.visibility = View.VISIBLE

        } else {
            binding!!.llBanner.visibility = View.GONE
        }
    }

    /**
     * translationX is an absolute offset, so every call animates the view to 100 px right of its
     * layout position over 2 seconds, and repeated calls don't add up.
     */
    fun move(view: View) {
        val animator =
            ObjectAnimator.ofFloat(view, "translationX", 100f)
        animator.duration = 2000
        animator.start()
    }

    /**
     * Pager and recycler get the same category list. The tab margins are set again because a new
     * list can change the number of tabs.
     */
    private fun setCategoryData() {
        if (mEmptyList.isNotEmpty()) {
            mEmptyPAgerAdapter.updateList(mEmptyList)
            categoryAdapter!!.updateList(mEmptyList)
            for (i in 0 until binding!!.tabsFoodCategory.tabCount) {
                val vg = binding!!.tabsFoodCategory.getChildAt(0) as ViewGroup
                val tabAt = vg.getChildAt(i)
                val p = tabAt.layoutParams as ViewGroup.MarginLayoutParams
                p.setMargins(0, 0, 5, 0)
                tabAt.requestLayout()
            }
            binding!!.llFoodCategory.visibility = View.VISIBLE

        } else {
            binding!!.llFoodCategory.visibility = View.GONE
        }
        println("3 isActive" + isFirstTime)
    }

    /**
     * Centred dialog with a transparent background and a 0.2 dim. It can't be cancelled from
     * outside; both buttons only dismiss it.
     */
    fun openRejectDialog(homeCategory: String) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_cancel_order_alert)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.clearFlags(0)
            val wlp: WindowManager.LayoutParams = dialog.window!!.attributes
            wlp.gravity = Gravity.CENTER
            wlp.flags = wlp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            wlp.dimAmount = 0.2f
            dialog.window!!.attributes = wlp
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        val txtYes = dialog.findViewById<TextView>(R.id.tv_yes)
        txtYes.setOnClickListener { dialog.dismiss() }

        val txtCancel = dialog.findViewById<TextView>(R.id.tv_cancel)
        txtCancel.setOnClickListener { dialog.dismiss() }

        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    /**
     * Shows the no-service layout in place of the home page. Nothing in this class switches back.
     */
    override fun onServiceNotAvailable() {
        binding!!.noService.visibility = View.VISIBLE
        binding!!.homePage.visibility = View.GONE
    }

    /**
     * Builds every dashboard section from one response. Dishes whose status is "inactive" are
     * dropped, ignoring case, and for categories only "active" ones are kept. After the lists are
     * set, it renders the sections, swaps shimmer for content, applies specials, fixes quantities
     * from the cart and loads promotions. shouldShuffle is cleared last, so later re-renders keep
     * the order.
     */
    override fun onSuccess(dashboardData: DashBoardData) {
        hideProgress()
        binding!!.tvCurrentLocation.visibility = View.INVISIBLE
        val tracking = dashboardData.tracking
        // A tracking order with an id shows the delivery icon and saves ORDER_ID. DRIVER_ID is
        // saved as "0" when the order has no driver yet.
        if (tracking != null && !tracking._id.isNullOrEmpty()) {
            viewModel.preference.saveStringValue(AppConstants.ORDER_ID, tracking._id)
            binding!!.ivDelieveryBoy.visibility = View.VISIBLE
            if (!tracking.driver_id.isNullOrEmpty()) viewModel.preference.saveStringValue(AppConstants.DRIVER_ID, tracking.driver_id)
            else viewModel.preference.saveStringValue(AppConstants.DRIVER_ID, "0")
        } else binding!!.ivDelieveryBoy.visibility = View.GONE


        if (!dashboardData.banners.isNullOrEmpty()) {
            mBannerList.clear()
            if (dashboardData.banners.size > 0) {
                // Keeps only banners whose linked dish has a status other than inactive, ignoring
                // case, so banners without a dish are dropped too. For statuses "Active", null and
                // "INACTIVE", only the first banner stays. The cast works because Kotlin's filter
                // returns an ArrayList.
                mBannerList = dashboardData.banners.filter { banner ->
                    val status = banner.dish_id?.status?.toLowerCase()
                    return@filter status != null && status != AppConstants.INACTIVE.toLowerCase()
                } as ArrayList<Banner>

            }
        } else mBannerList.clear()
        // Builds a new list without null or inactive dishes. The shuffle runs inside the loop, so
        // recommended dishes are reordered on every dashboard load whatever shouldShuffle is.
        if (!dashboardData.recommended.isNullOrEmpty()) {
            mReccomendedList = ArrayList()
            for (i in 0 until dashboardData.recommended.size) {
                dashboardData.recommended[i]?.let {
                    if (it.status.toLowerCase() != AppConstants.INACTIVE.toLowerCase()) mReccomendedList.add(
                        it
                    )
                }
                Collections.shuffle(mReccomendedList)
            }
        } else mReccomendedList.clear()


        /*local notification setup*/
        getHomeInstance().setNotification(dashboardData.notifications)
        /*local notification setup*/
        if (!dashboardData.categories.isNullOrEmpty()) {
            if (!dashboardData.categories.isNullOrEmpty()) {
                mEmptyList = ArrayList()
                for (i in 0 until dashboardData.categories.size) {
                    if (dashboardData.categories[i].status!!.toLowerCase() == AppConstants.ACTIVE.toLowerCase()) mEmptyList.add(
                        dashboardData.categories[i]
                    )
                }
                Collections.shuffle(mEmptyList)
            }
        } else mEmptyList.clear()

        // Filtered like recommended but cleared in place and not shuffled here, so its order
        // changes only in setTopOrderData.
        if (!dashboardData.top_ordered.isNullOrEmpty()) {
            mTopOrderList.clear()
            for (i in 0 until dashboardData.top_ordered.size) {
                dashboardData.top_ordered[i]?.let {
                    if (it.status.toLowerCase() != AppConstants.INACTIVE.toLowerCase()) mTopOrderList.add(
                        it
                    )
                }
            }
        } else mTopOrderList.clear()
        // Restaurant lists are taken from the response as they are, with no status filtering.
        mHomeTopRestaurantList = dashboardData.top_restaurants
        mHomeRecentStoresList = dashboardData.recent_restaurants
        setBannerData()
        setRecommendedData()
        setTopRestaurant()
        setTopOrderData()
        setRecentStoresData()
        setCategoryData()
        setNearByRestaurant()
        dummy_count = 0
        binding!!.shimmerViewContainer.showEffect(false)
        // Runs after the seven checked lists are set and before specials, so a response that has
        // only special offers still shows the empty state.
        setMainDataEffect()
        isFirstTime = false
        onSpecialOfferData(dashboardData.specialsOffers)
        // Fixes each dish's quantity to match the current cart before the lists are shown again.
        updatEAllProductList()
        updateThePromotionList(dashboardData.promotions)
        shouldShuffle = false
    }


    override fun onSuccessRestaurantList(dashboardData: DashBoardData) {
        // Page 1 with results replaces the list. Any other case appends, except that an empty page
        // returns and leaves the list as it was: 15 restaurants on page 1 plus 15 on page 2 give
        // 30, and an empty page 3 leaves 30.
        if (page_restaurant == 1 && dashboardData.nearby != null && dashboardData.nearby.size != 0) {
            mNEarByLIst.clear()
            mNEarByLIst.addAll(dashboardData.nearby)
        } else {
            if (dashboardData.nearby.size == 0) {
                return
            }
            mNEarByLIst.addAll(dashboardData.nearby)
        }
        setNearByRestaurant()
    }

    private fun updateThePromotionList(promotions: ArrayList<Promotions>?) {
        // A null promotion list becomes an empty one, so old promotions are cleared rather than
        // kept.
        val adapter = binding!!.rvPromotions.adapter as HomePromotionAdapter
        promotions?.let {
            adapter.setPromoList(it)
        } ?: adapter.setPromoList(ArrayList())

        adapter.notifyDataSetChanged()
    }

    /**
     * Keeps only the special dishes that are not inactive. The section is made visible first, and
     * setSpecialData then hides it again if all were inactive.
     */
    fun onSpecialOfferData(dishList: ArrayList<Dish>) {
        if (dishList.size != 0) {
            binding!!.llSpecialOrder.visibility = View.VISIBLE
            mSpecialList.clear()
            dishList.forEach { item ->
                item?.let {
                    if (it.status.toLowerCase() != AppConstants.INACTIVE.toLowerCase()) mSpecialList.add(
                        it
                    )
                }
            }
            setSpecialData()
        } else binding!!.llSpecialOrder.visibility = View.GONE
    }

    /**
     * Uses the same filtering and the same special list and section as onSpecialOfferData, so
     * whichever of the two callbacks runs last decides what is shown.
     */
    override fun onSuccessFreeDevlivery(dishList: ArrayList<Dish>) {
        if (dishList.size != 0) {
            binding!!.llSpecialOrder.visibility = View.VISIBLE
            mSpecialList.clear()
            dishList.forEach { item ->
                item?.let {
                    if (it.status.toLowerCase() != AppConstants.INACTIVE.toLowerCase()) mSpecialList.add(
                        it
                    )
                }
            }
            setSpecialData()
        } else binding!!.llSpecialOrder.visibility = View.GONE
    }

    /**
     * Shows the empty-state refresh layout only when all seven lists are empty. mSpecialList and
     * promotions are not part of this check.
     */
    private fun setMainDataEffect() {
        if (mBannerList.isEmpty() && mReccomendedList.isEmpty() && mTopOrderList.isEmpty() && mNEarByLIst.isEmpty() && mHomeTopRestaurantList.isEmpty() && mHomeRecentStoresList.isEmpty() && mEmptyList.isEmpty()) {
            binding!!.llMain.visibility = View.GONE
            binding!!.swipeRefresh1.visibility = View.VISIBLE
        } else {
            binding!!.llMain.visibility = View.VISIBLE
            binding!!.swipeRefresh1.visibility = View.GONE
        }
    }

    /**
     * Lowers the page that btnMore raised, so the next tap asks for the same page again.
     */
    override fun decreaseResPageCount() {
        page_restaurant -= 1
    }

    /**
     * Also shows non-error messages, as onBannerAddedSuceess does. Everything is in a try, because
     * requireContext throws IllegalStateException once the fragment is detached.
     */
    override fun onFailure(message: String) {
        try {
            hideProgress()
            binding!!.shimmerViewContainer.showEffect(false)
            setMainDataEffect()
            showAppErrorMessage(message, requireContext())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFailureNoMessage() {

        try {
            hideProgress()
            binding!!.shimmerViewContainer.showEffect(false)
            setMainDataEffect()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adapters hand image loading to this method; images are resized to 420 by 320 with a progress
     * placeholder and an item fallback.
     */
    override fun onLoadImage(image: String, imageView: ImageView) {

        try {
            Glide.with(requireContext()).load(image)
                .placeholder(getGlideProgress(requireContext()))
                .apply(RequestOptions().override(420, 320)).error(R.drawable.items)
                .into(imageView)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun openSingleDish(from: String, dish_id: String, restaurant_id: String, dishId: Dish) {
        // A SINGLE tap adds the dish straight away with no toppings through addOrUpdateCart1,
        // after the same cross-restaurant check as other adds. dish_id must be a numeric string
        // because toLong() throws otherwise.
        if(from== AppConstants.SINGLE){
            SELECTED_DISH=dishId
            SELECTION_TYPE=AppConstants.SINGLE
            val obj= AddToCart()
            obj.dish_id=dish_id.toLong()
            obj.restaurant_id=restaurant_id
            obj.toppings=ArrayList()
            if(mCartList.size>0) {
                val data= dishId.restaurant_id._id!!
                if(!viewModel.isSameRes(data,mCartList)){
                    showForceAddToCart(obj)
                    return
                }
            }
            viewModel.addOrUpdateCart1(AppConstants.ADD,obj)

        }else {
            // Other sources save the ids in preferences under DISH_ID and RESTAURANT_ID, then open
            // the dish screen with no extras.
            viewModel.preference.saveStringValue(AppConstants.DISH_ID, dish_id)
            viewModel.preference.saveStringValue(AppConstants.RESTAURANT_ID, restaurant_id)
            startActivity(Intent(requireContext(), SingleDishActivity::class.java))
        }
    }
    fun openSingleDishIntent(){
        startActivity(Intent(requireContext(), SingleDishActivity::class.java))
    }
    override fun updateCartViewFromResponse(list: ArrayList<CartData>) {
        updateCartview(list)
    }

    override fun onBannerAddedSuceess(cartData: AddToCartData) {
        // AppConstants.selectedView is a shared global set outside this class; when it is set, the
        // add animation moves from it to the cart count.
        if (AppConstants.selectedView != null){
            AnimAtionAddTOCart(AppConstants.selectedView!!, binding!!.tvCount, requireActivity())
        }
        hideProgress()
        onFailure(getString(R.string.item_added_to_cart))
    }

    /**
     * Hides the soft keyboard only when the activity has a focused view to take the window token
     * from.
     */
    fun hideKeyboard(activity: Activity) {
        activity.run {
            val imm: InputMethodManager? = getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager
            var view: View? = currentFocus
            if (view != null) {
                imm?.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    /**
     * The cart bar stays hidden until the cart API answers. With location off, it returns after
     * starting the permission chain, so neither the dashboard nor the cart is fetched. With
     * location on, hitApi runs with the coordinates already known, the location is checked again,
     * and the cart is requested.
     */
    override fun onResume() {
        super.onResume()
        binding!!.llCart.visibility=View.GONE
        shouldShuffle=true
        openLOcationPermissionDialog()
        if(!isLocationEnabled(requireContext())){
            isFirstTime=true
            printLog("LOcation Not enabled : ", "  ->   "+mReccomendedList.size)
            return
        }
        isFirstTime=true
        printLog("LOcation enabled : ", "  ->   "+mReccomendedList.size)
        hitApi()
        checkCurrentLOcation()
        CategoryAdapter.lastSelectedItem = -1
        categoryAdapter?.notifyDataSetChanged()
        viewModel.getCartDataApi()
        hideKeyboard(requireActivity())
    }

    override fun onPause() {
        super.onPause()
        shouldShuffle=false
    }

    /**
     * Cancelling the Timer stops its task from posting page changes to a pager whose view is gone.
     */
    override fun onDestroyView() {
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }

    override fun noCartAtMoment(b: Boolean) {
        updateCartview(emptyList())
    }

    override fun onSuccessCartApi(viewCartData: ViewCartData) {
        // A response without a cart counts as an empty cart, which hides the cart bar.
        val slist =  emptyList<CartData>()
        if(viewCartData.cart==null)
        {
            updateCartview(slist)
            return
        }
        updateCartview(viewCartData.cart)
    }

    /**
     * Creates a new fused client each call. removeLocationUpdates returns a Task, so once a last
     * known location is found the listener returns after hitApi; only a null location leads to
     * requesting updates. The success listener runs on the main thread, so Looper.myLooper() gives
     * the main looper.
     */
    private fun checkCurrentLOcation(){
        isFirstTime=true
        try {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
            fusedLocationClient!!.lastLocation.addOnSuccessListener {
                if (it != null) {
                    latitude = it.latitude
                    longitude = it.longitude
                    hitApi()
                    isFirstTime=true
                    if (fusedLocationClient!!.removeLocationUpdates(mLocationCallback) != null) {
                        return@addOnSuccessListener
                    }
                }
                // No last known location: ask for fresh updates instead
                fusedLocationClient!!.requestLocationUpdates(
                    createLocationRequest()!!,
                    mLocationCallback,
                    Looper.myLooper()
                )
                isFirstTime=true
                printLog("location : ", " lastLocation not found")
            }
        } catch (e: Exception) {
            isFirstTime=true
            e.printStackTrace()
        }
    }
    /**
     * Removes the location callback first, so updates stop once the coordinates are used. Both
     * requests go out only when the view model reports a connection.
     */
    fun hitApi() {
        isFirstTime=true
        fusedLocationClient?.removeLocationUpdates(mLocationCallback)
        // Nothing is fetched while both coordinates are still 0.0, so the 0.0 defaults never
        // reach the location service.
        if (viewModel.isIntenerAvailable() && (latitude != 0.0 || longitude != 0.0)) {
            viewModel.getLocationService(latitude, longitude)
            viewModel.getAppVersion()
        }
    }

    /**
     * The restaurant id is saved to preferences before the restaurant screen opens, and _id must
     * not be null.
     */
    override fun onItemClick(restaurant: Restaurants) {
        viewModel.preference.saveStringValue(AppConstants.RESTAURANT_ID, restaurant._id!!.toString())
        startActivity(Intent(requireContext(), SingleRestaurantActivity::class.java))
    }

    /**
     * For voice search, an OK result with a non-empty first phrase opens search with that phrase
     * as the keyword; an empty phrase or an empty result list shows a toast; a cancelled result
     * does nothing. Request code 1 shares the dish id that onShare stored in
     * AppConstants.shareDishId.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == AppConstants.VOICE_SEARCH_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val result: ArrayList<String>? = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                if (result != null && !result.isEmpty()) {
                    if (result[0].isNotEmpty()) {
                        val intent = Intent(requireContext(), SearchActivity::class.java)
                        intent.putExtra("title", getString(R.string.search))
                        intent.putExtra("keyword", result[0])
                        startActivity(intent)
                        return
                    }
                }
                showToastMessage(getString(R.string.voice_not_recognise_properly))
            }
        } else if (requestCode == 1) {
            viewModel.shareProduct(AppConstants.shareDishId)
        }
    }

    /**
     * GeocoderHandler calls this with the first address line. A marquee runs only while the view
     * is selected and single-line, and a repeat limit of -1 makes it scroll without end. onSuccess
     * hid this view, so an address shows it again.
     */
    override fun onGetAddrssSuccess(jsonObject: String) {
        hideProgress()
        if (binding!!.tvCurrentLocation != null) {
            if (jsonObject.isNotEmpty()) {
                binding!!.tvCurrentLocation.visibility = View.VISIBLE
                binding!!.tvCurrentLocation.text=jsonObject
                binding!!.tvCurrentLocation.ellipsize= TextUtils.TruncateAt.MARQUEE
                binding!!.tvCurrentLocation.marqueeRepeatLimit= -1
                binding!!.tvCurrentLocation.isSingleLine=true
                binding!!.tvCurrentLocation.isSelected=true
            } else {
                binding!!.tvCurrentLocation.visibility = View.GONE
                binding!!.tvCurrentLocation.text=""
            }
        }
    }

    /**
     * Shows the message, then hands logout to the host activity.
     */
    override fun onLogOutException(message: String) {
        hideProgress()
        showToastMessage(message)
        getHomeInstance().LogOut()
    }
    /**
     * Shown when a cart response is marked multiple. Go to cart opens the cart only if mCartList
     * has lines; cancel just closes the dialog.
     */
    fun goToCartDialog(){
        val  dialog=Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_go_to_cart_alert)
        if (dialog.window != null) {
            val window = dialog.window
            window!!.setBackgroundDrawableResource(android.R.color.transparent)
            window.clearFlags(0)
            val windowParams = window.attributes
            windowParams.gravity = Gravity.CENTER
            windowParams.flags = windowParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            windowParams.dimAmount = 0.2f
            window.attributes = windowParams
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val tv_go_to_cart = dialog.findViewById<TextView>(R.id.tv_go_to_cart)
        tv_go_to_cart.setOnClickListener {
            dialog.dismiss()
            goToCart()

        }
        val tv_cancel_cart = dialog.findViewById<TextView>(R.id.tv_cancel_cart)
        tv_cancel_cart.setOnClickListener {
            dialog.dismiss()
        }
        if (!dialog.isShowing) {
            dialog.show()
        }
    }


    override fun askForForceUpdate(str: String) {
        dialogForceUpdate(str)
    }

    /**
     * Opens search filtered by promotion: the discount as an Int plus the from and to bounds under
     * the PROMOTION_FROM and PROMOTION_TO keys.
     */
    override fun openPromotion(promotion: Promotions) {
        val discount = promotion.discount?.toInt()
        val discount_from = promotion.discount_from
        val discount_to = promotion.discount_to
        val intent = Intent(requireContext(), SearchActivity::class.java)
        intent.putExtra("promotion", discount)
        intent.putExtra(AppConstants.PROMOTION_FROM, discount_from)
        intent.putExtra(AppConstants.PROMOTION_TO, discount_to)
        startActivity(intent)
    }

    /**
     * Reuses the go-to-cart layout with new text, hides its cancel button and can't be dismissed
     * by the user, so Go is the only way out. Go opens the app's store page from its package name;
     * a missing store app is ignored. The dialog is shown only while the activity isn't finishing.
     */
    private fun dialogForceUpdate(str: String) {
        if (dialo_force != null) {
            dialo_force!!.dismiss()
            dialo_force = null
        }
        dialo_force = Dialog(requireContext())
        val reference: Dialog = dialo_force!!
        reference.requestWindowFeature(Window.FEATURE_NO_TITLE)
        reference.setContentView(R.layout.dialog_go_to_cart_alert)
        val tv_description = reference.findViewById<TextView>(R.id.tv_description)

        tv_description.setText(str)

        val tv_go_to_cart = reference.findViewById<TextView>(R.id.tv_go_to_cart)

        tv_go_to_cart.setText(getString(R.string.go))

        val tv_cancel = reference.findViewById<TextView>(R.id.tv_cancel)

        tv_cancel.visibility = View.GONE

        if (reference.window != null) {
            reference.window!!.setBackgroundDrawableResource(android.R.color.transparent)

            reference.window!!.clearFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR and WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
            )
            val wlp = reference.window!!.attributes
            wlp.gravity = 17
            wlp.flags = wlp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            wlp.dimAmount = 0.2f
            reference.window!!.attributes = wlp
        }
        reference.setCancelable(false)
        reference.setCanceledOnTouchOutside(false)
        val tv_go_to_cart_ = reference.findViewById<TextView>(R.id.tv_go_to_cart)

        tv_go_to_cart_?.setOnClickListener {
            dialo_force?.dismiss()
            val appPackageName = requireActivity().packageName // getPackageName() from Context or Activity object
            try {

                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
            }

        }
        if (dialo_force != null && !requireActivity().isFinishing) dialo_force!!.show()

    }

    /**
     * Does nothing when the cart is empty.
     */
    private fun goToCart() {
        if (mCartList.size > 0) {
            startActivity(Intent(requireContext(), MyCartActivity::class.java))
        }
    }

    /**
     * An INCREASE first shows the specific-order alert for the returned cart. A multiple response
     * only opens the go-to-cart dialog. Otherwise the selected dish's quantity changes by +1 for
     * INCREASE and -1 for anything else, the returned cart replaces mCartList, and
     * updatEAllProductList sets quantities from that cart.
     */
    override fun ongetCartData(type: String, cartData: AddToCartData) {

        if (INCREASE == type) {
            showAlertSpecificOrder(cartData.cart, requireContext())
        }
        hideProgress()
        if (cartData.multiple) {
            goToCartDialog()
        } else {
            val count: Int = (
                    if (type == INCREASE) {
                        1
                    } else {
                        -1
                    }
                    )
            // With a recommended dish at SELECTED_POSITION whose quantity is 1 and which also sits
            // in the top list with 1, an INCREASE makes both 2. Only the first top-list match is
            // changed.
            if (TYPE_RECCOMENDED == SELECTION_TYPE) {
                mReccomendedList[SELECTED_POSITION].quantity =
                    mReccomendedList[SELECTED_POSITION].quantity + count
                val i: Long = mReccomendedList[SELECTED_POSITION]._id
                if (!mTopOrderList.isEmpty()) {
                    for (size in mTopOrderList.indices) {
                        if (i == mTopOrderList[size]._id) {
                            mTopOrderList[size].quantity =
                                mTopOrderList[size].quantity + count
                            break
                        }
                    }
                }
            } else if (TYPE_SPECIAL == SELECTION_TYPE) {
                mSpecialList[SELECTED_POSITION].quantity =
                    mSpecialList[SELECTED_POSITION].quantity + count
                val i: Long = mSpecialList[SELECTED_POSITION]._id
                if (!mSpecialList.isEmpty()) {
                    for (size in mSpecialList.indices) {
                        if (i == mSpecialList[size]._id) {
                            mSpecialList[size].quantity =
                                mSpecialList[size].quantity + count
                            break
                        }
                    }
                }
            } else if (TYPE_TOP == SELECTION_TYPE) {
                mTopOrderList[SELECTED_POSITION].quantity =
                    mTopOrderList[SELECTED_POSITION].quantity + count
                val i: Long = mTopOrderList[SELECTED_POSITION]._id
                if (!mTopOrderList.isEmpty()) {
                    for (size in mTopOrderList.indices) {
                        if (i == mTopOrderList[size]._id) {
                            mTopOrderList[size].quantity =
                                mTopOrderList[size].quantity + count
                            break
                        }
                    }
                }
            } else {
                // For SINGLE or any other type, the dish is found by SELECTED_DISH's id in the
                // recommended and top lists; the special list is not searched here.
                val i: Long = SELECTED_DISH!!._id
                if (!mReccomendedList.isEmpty()) {
                    for (size in mReccomendedList.indices) {
                        if (i == mReccomendedList[size]._id) {
                            mReccomendedList[size].quantity =
                                mReccomendedList[size].quantity + count
                            break
                        }
                    }
                }
                if (!mTopOrderList.isEmpty()) {
                    for (size in mTopOrderList.indices) {
                        if (i == mTopOrderList[size]._id) {
                            mTopOrderList[size].quantity =
                                mTopOrderList[size].quantity + count
                            break
                        }
                    }
                }
            }
            // A response without a cart keeps the old mCartList, so the quantities recalculated
            // below still come from the previous cart.
            cartData.cart?.apply {
                mCartList = this
                if (!mCartList.isNullOrEmpty() && AppConstants.selectedView != null) {
                    val selectedView = AppConstants.selectedView!!
                    AnimAtionAddTOCart(selectedView, binding!!.tvCount, requireActivity())
                }
                updateCartview(mCartList)

            }

            updatEAllProductList()
            mHomeTopOrderAdapter.notifyDataSetChanged()
            mHomeRecommendedAdapter.notifyDataSetChanged()
            mHomeSpecialAdapter.notifyDataSetChanged()
        }
    }

    /**
     * A dish with add-on options opens the repeat sheet when it is already in the cart (quantity
     * above 0) and the toppings sheet otherwise. A dish without options is added at once with no
     * toppings, or goes through the force-add dialog when the cart holds another restaurant's
     * items.
     */
    private fun onBottomLyoutBehaviour(type: String, from: String, dish: Dish, position: Int) {
        if (dish.options != null && dish.options.isNotEmpty()) {
            if (dish.quantity > 0)
                showRepeatBottomSheet()
            else
                setBottomSheetData(dish)
        } else {

            val addToCart = AddToCart().also {
                it.dish_id = dish._id
                it.restaurant_id = dish.restaurant_id._id.toString()
                it.toppings = ArrayList()
            }

            if (mCartList.isNotEmpty()) {
                if (!viewModel.isSameRes(dish.restaurant_id._id!!, mCartList)) {
                    showForceAddToCart(addToCart)
                    return
                }
            }

            viewModel.addOrUpdateCart(ADD, addToCart)
        }
    }

    /**
     * The dialog can be cancelled. tv_clear gets a ForceAddDismissListener for the dialog; tv_add
     * gets a HomeFragmentForceAddClickListener holding the dialog, this fragment, useSecondary and
     * the pending request.
     */
    fun showForceAddToCart(addToCart: AddToCart, useSecondary: Boolean = false) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_force_add_to_cart_alert)
        dialog.setCancelable(true)

        val tvClear = dialog.findViewById<TextView>(R.id.tv_clear)
        tvClear.setOnClickListener(
            ForceAddDismissListener(
                dialog
            ))

        val tvAdd = dialog.findViewById<TextView>(R.id.tv_add)
        tvAdd.setOnClickListener(
            HomeFragmentForceAddClickListener(
                dialog,
                this,
                useSecondary,
                addToCart
            ))

        dialog.show()
    }


    /**
     * Toggles the sheet: a tap while it is expanded hides it and removes the dim.
     */
    private fun showRepeatBottomSheet() {
        if (bottomSheetBehaviorRepeat!!.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehaviorRepeat!!.setState(BottomSheetBehavior.STATE_EXPANDED)
            dimeffect(true)
        } else {
            bottomSheetBehaviorRepeat!!.setState(BottomSheetBehavior.STATE_HIDDEN)
            dimeffect(false)
        }
    }

    /**
     * Clears the previous selection, then sets the isSelected flags on the dish's own option
     * objects. In a mandatory single group with toppings 10 and 11, topping 10 is selected and
     * stored in mSingleList; every topping in every other group is cleared. Like the repeat sheet,
     * it toggles, hiding itself when already expanded.
     */
    private fun setBottomSheetData(item: Dish) {
        mSingleList = ArrayList()
        mSingleList!!.clear()
        val allCategories: ArrayList<AddOnOptions>? = item!!.options
        for (i in allCategories!!.indices) {
            // Mandatory single-choice add-ons start with their first topping selected
            val isSingle =
                allCategories[i].addon_type == "single" && allCategories[i].selectable == "mandatory"

            for (j in allCategories[i].toppings.indices) {
                if (isSingle && j == 0) {
                    onAddSingle(allCategories.get(i)._id!!, allCategories!!.get(i).toppings.get(j)._id!!)
                    allCategories.get(i).toppings.get(j).isSelected = true
                } else {
                    allCategories.get(i).toppings.get(j).isSelected = false
                }
            }
        }

        selectedTopings = ArrayList()
        selectedTopings!!.clear()
        mAddOnOptionList = ArrayList()
        mAddOnOptionList!!.clear()
        mAddOnOptionList = allCategories
        mToppingsAdapter!!.setAppList(allCategories)
        if (bottomSheetBehavior!!.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
            dimeffect(true)
        } else {
            bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_HIDDEN)
            dimeffect(false)
        }
    }


    /**
     * The selection is recorded before any sheet opens, because buttonAdd, buttonRepeat,
     * buttonIWillChoose and ongetCartData read it later. Exceptions are printed, not thrown.
     */
    override fun onProductAdd(type: String, from: String, dish: Dish, position: Int) {
        try {
            SELECTION_TYPE = type
            SELECTED_POSITION = position
            SELECTED_DISH = dish
            onBottomLyoutBehaviour(type, from, dish, position)

        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    /**
     * Records the same selection as an add, so the quantity change in ongetCartData hits the right
     * item. The decrease request carries only the dish id.
     */
    override fun onProductRemove(type: String, from: String, dish: Dish, position: Int) {
        SELECTION_TYPE = type
        SELECTED_POSITION = position
        SELECTED_DISH = dish

        viewModel.canDecrease(AddToCart().also {
            it.dish_id = dish._id
        })
    }

    /**
     * Hides only the toppings sheet; the repeat sheet has its own close handling.
     */
    fun hideBottomSheet() {
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
        dimeffect(false)
    }

    /**
     * The dim flag stays set in both branches; off means a dim amount of 0.0 and on means 0.95.
     */
    fun dimeffect(isTrue: Boolean) {
        if (isTrue) {
            val attributes = requireActivity().window.attributes
            attributes.dimAmount = 0.95f
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            requireActivity().window.attributes = attributes
        } else {
            val attributes = requireActivity().window.attributes
            attributes.dimAmount = 0.0f
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            requireActivity().window.attributes = attributes
        }
    }

    override fun onAddToppings(addOnList: ArrayList<AddOnOptions>) {
        // Starts a new multi-choice selection; single-choice picks in mSingleList stay as they
        // are.
        selectedTopings = arrayListOf()
        printLog("onSelected :  ", "  " + Gson().toJson(selectedTopings))

    }

    override fun onToppingAdded(toppingId: Long) {
        // Duplicates can pile up here; buttonAdd passes the list through removeArrayDuplicates
        // before sending.
        selectedTopings.add(toppingId)
        printLog("onToppingAdded : ", "" + Gson().toJson(selectedTopings))

    }

    /**
     * Removes the first match and then calls itself again, so every copy of the id goes: [3, 7, 3]
     * without 3 becomes [7]. With no match, the loop ends and only the log runs.
     */
    override fun onToppingRemoved(toppingId: Long) {
        if (!selectedTopings.isNullOrEmpty()) {
            for (i in 0 until selectedTopings.size) {
                if (selectedTopings[i] == toppingId) {
                    selectedTopings.removeAt(i)
                    onToppingRemoved(toppingId)
                    break
                }

            }
        }
        printLog("onToppingRemoved : ", "" + Gson().toJson(selectedTopings))
    }

    /**
     * Keeps one entry per add-on group: picking topping 11 after 10 in group 5 turns (5, 10) into
     * (5, 11) rather than adding a second entry.
     */
    override fun onAddSingle(addOnId: Long, toppingId: Long) {
        val singleSelection = SingleSelection()
        singleSelection.addOnId = addOnId
        singleSelection.toppingId = toppingId
        if (!mSingleList.isNullOrEmpty()) {
            var isNewSelection = true
            for (j in 0 until mSingleList.size) {
                if (mSingleList[j].addOnId == addOnId) {
                    mSingleList[j].toppingId = toppingId
                    isNewSelection = false
                    break
                }
            }
            if (isNewSelection) mSingleList.add(singleSelection)
        } else mSingleList.add(singleSelection)
    }

    /**
     * Removes every entry for the group, calling itself after each removal. The topping id is not
     * compared.
     */
    override fun onRemoveSingle(addOnId: Long, toppingId: Long) {
        if (!mSingleList.isNullOrEmpty()) {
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
     * Sets each dish's quantity to the sum of all cart lines with its id, so lines with 2 and 1
     * give 3; an empty cart sets them all to 0. After the first call, recommended and top are
     * re-rendered; the special adapter is refreshed by ongetCartData.
     */
    private fun updatEAllProductList() {
        printLog("called : ", "yes")
        if (!mCartList.isNullOrEmpty()) {
            for (i in 0 until mTopOrderList.size) {
                val id = mTopOrderList[i]._id
                mTopOrderList[i].quantity = 0
                for (j in 0 until mCartList.size) {
                    if (id == mCartList[j].dish_id!!._id) {
                        mTopOrderList[i].quantity =
                            mTopOrderList[i].quantity + mCartList[j].quantity!!.toInt()
                    }
                }
            }
            for (i in 0 until mReccomendedList.size) {
                val id = mReccomendedList[i]._id
                mReccomendedList[i].quantity = 0
                for (j in 0 until mCartList.size) {
                    if (id == mCartList[j].dish_id!!._id) {
                        mReccomendedList[i].quantity =
                            mReccomendedList[i].quantity + mCartList[j].quantity!!.toInt()
                    }
                }
            }
            for (i in 0 until mSpecialList.size) {
                val id = mSpecialList[i]._id
                mSpecialList[i].quantity = 0
                for (j in 0 until mCartList.size) {
                    if (id == mCartList[j].dish_id!!._id) {
                        mSpecialList[i].quantity =
                            mSpecialList[i].quantity + mCartList[j].quantity!!.toInt()
                    }
                }
            }
        } else {
            for (i in 0 until mTopOrderList.size) {
                mTopOrderList[i].quantity = 0
            }
            for (i in 0 until mReccomendedList.size) {
                mReccomendedList[i].quantity = 0
            }
            for (i in 0 until mSpecialList.size) {
                mSpecialList[i].quantity = 0
            }
        }
        if (needToCheck) {
            needToCheck = false
        } else {
            setRecommendedData()
            setTopOrderData()
            mHomeTopOrderAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Applies a like or favourite result to every copy of likedDish in the three lists, since one
     * dish can appear in several sections. Favourite switches is_favourite between "yes" and "no";
     * like switches like and moves total_likes up or down by one. It then renders again, shuffling
     * only if shouldShuffle is set.
     */
    private fun updateLikedItem(isLiked: Boolean, type: String) {
        for (i in 0 until mTopOrderList.size) {
            if (mTopOrderList[i]._id == likedDish._id) {
                if (type == AppConstants.FAVOURITE) {
                    if (isLiked) {
                        mTopOrderList[i].is_favourite = "yes"
                    } else mTopOrderList[i].is_favourite = "no"
                } else {
                    if (isLiked) {
                        mTopOrderList[i].like = "yes"
                        mTopOrderList[i].total_likes = mTopOrderList[i].total_likes + 1
                    } else {
                        mTopOrderList[i].like = "no"
                        mTopOrderList[i].total_likes = mTopOrderList[i].total_likes - 1
                    }
                }
            }
        }
        for (i in 0 until mReccomendedList.size) {
            if (mReccomendedList[i]._id == likedDish._id) {
                if (type == AppConstants.FAVOURITE) {
                    if (isLiked) {
                        mReccomendedList[i].is_favourite = "yes"
                    } else mReccomendedList[i].is_favourite = "no"
                } else {
                    if (isLiked) {
                        mReccomendedList[i].like = "yes"
                        mReccomendedList[i].total_likes = mReccomendedList[i].total_likes + 1
                    } else {
                        mReccomendedList[i].like = "no"
                        mReccomendedList[i].total_likes = mReccomendedList[i].total_likes - 1
                    }
                }
            }
        }

        for (i in 0 until mSpecialList.size) {
            if (mSpecialList[i]._id == likedDish._id) {
                if (type == AppConstants.FAVOURITE) {
                    if (isLiked) {
                        mSpecialList[i].is_favourite = "yes"
                    } else mSpecialList[i].is_favourite = "no"
                } else {
                    if (isLiked) {
                        mSpecialList[i].like = "yes"
                        mSpecialList[i].total_likes = mSpecialList[i].total_likes + 1
                    } else {
                        mSpecialList[i].like = "no"
                        mSpecialList[i].total_likes = mSpecialList[i].total_likes - 1
                    }
                }
            }
        }
        setRecommendedData()
        setTopOrderData()
        setSpecialData()

    }

    private fun callEmptyList() {
        for (i in 0 until mTopOrderList.size) {
            mTopOrderList[i].quantity = 0
        }
        for (i in 0 until mReccomendedList.size) {
            mReccomendedList[i].quantity = 0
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

    /**
     * The dish is stored before the request, so the result callback knows which item to update.
     */
    override fun onLikeOrfavourite(dish_id: String, position: Int, dish: Dish, type: String) {
        hideProgress()
        likedDish = dish
        if (type == AppConstants.FAVOURITE) {
            viewModel.onFavouriteItem(dish_id)
        } else {
            viewModel.onLikeItem(dish_id)
        }
    }

    /**
     * Saves the dish and restaurant ids to preferences under DISH_ID and RESTAURANT_ID before
     * opening comments.
     */
    override fun onAddComment(dish_id: String, restaurant_id: String) {
        viewModel.preference.saveStringValue(AppConstants.DISH_ID, dish_id)
        viewModel.preference.saveStringValue(AppConstants.RESTAURANT_ID, restaurant_id)
        startActivity(Intent(requireContext(), CommentActivity::class.java))
    }

    override fun onShare(pos: Int, dishId: String, name: String, imageUrl: String) {
        // The id is stored globally so that onActivityResult can share it again for request code
        // 1. A successful share calls hitApi through onSuccessShare.
        AppConstants.shareDishId = dishId
        viewModel.shareProduct(dishId)
        createAppLink(requireContext(), dishId, name, imageUrl)
    }

    override fun onSuccessShare() {
        hitApi()
    }

    override fun onCategoryClick(category: Category) {
        // Passes the category name and its id as a string, the same extras the search button
        // sends, here with a real category.
        val intent = Intent(requireContext(), FoodCategoryActivity::class.java)
        intent.putExtra("title", category.cat_name)
        intent.putExtra("category_id", category._id.toString())
        startActivity(intent)

    }

    /**
     * A non-empty list must really be an ArrayList because of the cast. Count and price are summed
     * over all lines, and cartItemPriceDiscounted is added as it is for each line: lines with
     * quantities 2 and 1 and prices 10.0 and 4.5 show "3" and the currency sign with
     * getTwoDecimalString(14.5). Views are updated on the UI thread because callers can run off
     * it.
     */
    fun updateCartview(list: List<CartData>) {
        if (!list.isNullOrEmpty()) {
            mCartList = list as ArrayList<CartData>
        } else {
            mCartList.clear()
        }
        var price = 0.0
        var quantity = 0L
        var visibility = View.VISIBLE
        if (!list.isNullOrEmpty()) {
            visibility = View.VISIBLE
            for (s in 0 until list.size) {
                quantity += list[s].quantity!!
                price += list[s].cartItemPriceDiscounted
            }
        } else {
            visibility = View.GONE
        }

        requireActivity().runOnUiThread {
            binding!!.tvPrice.text = getString(R.string.currency_sign) + getTwoDecimalString(price)
            binding!!.llCart.visibility = visibility
            binding!!.tvCount.text = "" + quantity.toInt()
        }
    }

    override fun onStarted() {
    }

    /**
     * Handler() with no argument binds to the looper of the thread that builds it. what == 1
     * parses the "address" string as an AddressResponse and reports its line under key "0"; any
     * failure in that path is only logged. Every other what reports "Address not found" through
     * onFailure.
     */
    class GeocoderHandler(val addressListener: HomeListener) : Handler() {

        override fun handleMessage(message: Message) {
            val locationAddress: String
            when (message.what) {
                1 -> {
                    try {
                        val bundle = message.data
                        val stringAddressResponse = bundle.getString("address")!!
                        val addressResponse =
                            Gson().fromJson(stringAddressResponse, AddressResponse::class.java)
                        locationAddress = addressResponse.mAddressLines["0"]!!.asString

                        addressListener.onGetAddrssSuccess(locationAddress)

                    } catch (e: Exception) {
                        printLog("Error location", "Can't get address")
                    }
                }
                else -> {
                    addressListener.onFailure("Address not found")
                }
            }
        }

    }

    fun startPromotion() {
    }
}
