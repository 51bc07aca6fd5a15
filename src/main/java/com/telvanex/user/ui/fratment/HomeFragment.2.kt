package com.telvanex.user.ui.fratment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.telvanex.restaurant.ui.adapters.HomeRecentOrderAdapter
import com.telvanex.restaurant.ui.adapters.HomeRecommendedAdapter
import com.telvanex.restaurant.ui.adapters.HomeTopOrderAdapter
import com.telvanex.restaurant.ui.adapters.HomeTopRestaurantAdapter
import com.telvanex.user.R
import com.telvanex.user.data.db.entities.CartData
import com.telvanex.user.data.db.entities.User
import com.telvanex.user.data.network.requests.AddToCart
import com.telvanex.user.data.network.requests.SingleSelection
import com.telvanex.user.data.network.responses.addToppings.AddOnToppings
import com.telvanex.user.data.network.responses.dashboard.Dish
import com.telvanex.user.databinding.FragmentHomeBinding
import com.telvanex.user.ui.activity.AllReccomendeHomeActivity
import com.telvanex.user.ui.activity.AllRestaurantActivity
import com.telvanex.user.ui.activity.AllTopOrderHomeActivity
import com.telvanex.user.ui.activity.EditProfileActivity
import com.telvanex.user.ui.activity.LiveTrackingActivity
import com.telvanex.user.ui.activity.MyCartActivity
import com.telvanex.user.ui.adapter.HomePromotionAdapter
import com.telvanex.user.ui.listener.HomeListener
import com.telvanex.user.ui.viewmodel.HomeViewModel
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.avoidClickOnFirstOnlySpecialItem
import com.telvanex.user.util.getGlideProgress
import com.telvanex.user.util.printLog
import com.telvanex.user.util.removeArrayDuplicates
import com.telvanex.user.util.showAlertSpecificOrder
import com.telvanex.user.util.showEffect
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import java.util.ArrayList
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein

/**
 * Home screen; it also handles the list callbacks through HomeListener and owns the add-to-cart
 * and repeat-order bottom sheets.
 */
class HomeFragment : BaseFragment(), KodeinAware, HomeListener {
    companion object {
        /**
         * Static handle to a fragment instance; reading it before it is assigned throws
         * UninitializedPropertyAccessException.
         */
        lateinit var homeFragment: HomeFragment
    }

    /**
     * Read by the add button, so it must be assigned before that sheet can be confirmed.
     */
    private lateinit var mSingleList: ArrayList<SingleSelection>
    /**
     * Stays at 0.0 until a location is stored, and the load-more request sends whatever values are
     * here.
     */
    var latitude = 0.0
    var longitude = 0.0
    private var binding: FragmentHomeBinding? = null
    override val kodein by kodein()
    private lateinit var viewModel: HomeViewModel
    private lateinit var mHomeTopOrderAdapter: HomeTopOrderAdapter
    private lateinit var mHomeRecommendedAdapter: HomeRecommendedAdapter
    private lateinit var mHomeSpecialAdapter: HomeRecommendedAdapter
    private lateinit var mHomeTopRestaurantAdapter: HomeTopRestaurantAdapter
    private lateinit var mNearByRestaurant: HomeTopRestaurantAdapter
    private lateinit var mHomeRecentStoresAdapter: HomeRecentOrderAdapter
    private var mTopOrderList: ArrayList<Dish> = ArrayList()
    private var mReccomendedList: ArrayList<Dish> = ArrayList()
    private var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    private var bottomSheetBehaviorRepeat: BottomSheetBehavior<LinearLayout>? = null
    private var mCartList: ArrayList<CartData> = ArrayList()
    private var SELECTED_DISH: Dish? = null
    /**
     * Index into mReccomendedList or mTopOrderList, depending on SELECTION_TYPE.
     */
    private var SELECTED_POSITION = 0
    private lateinit var SELECTION_TYPE: String
    private var gson: Gson? = null
    private var locationManage: LocationManager? = null
    private lateinit var mListAddOnOptions: ArrayList<AddOnToppings>
    private lateinit var selectedTopings:ArrayList<Long>

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Incase the Env is Test then we will show this text
        if (AppConstants.API_BASE_LIVE_URL.contains("api.live-server.example")) {
            // binding must already be set here; every binding!! below throws otherwise.
            binding!!.viewStaging.visibility = View.GONE
        } else {
            binding!!.viewStaging.visibility = View.VISIBLE
        }
        locationManage =
            requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        gson = Gson()
        bottomSheetBehavior = BottomSheetBehavior.from(binding!!.bottomSheetLayout)
        // Both sheets start hidden and are only raised by selection callbacks.
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehaviorRepeat = BottomSheetBehavior.from(binding!!.bottomSheetLayoutRepeat)
        bottomSheetBehaviorRepeat!!.state = BottomSheetBehavior.STATE_HIDDEN

        viewModel.loggedInUser.observe(viewLifecycleOwner, object : Observer<User?> {
            override fun onChanged(it: User?) {
                // A null user or an empty picture skips the load and leaves the current image.
                if (!it?.profile_picture.isNullOrEmpty()) {
                    // Glide.with(requireContext()) throws if the fragment is detached when the
                    // observer fires, so the error is printed instead of crashing.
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
            override fun onClick(view: View?) {
                Intent(requireContext(), AllReccomendeHomeActivity::class.java).apply {
                    this.putExtra(AppConstants.TYPE_OF_DATA, AppConstants.TYPE_SPECIAL)
                }.also {
                    startActivity(it)
                }
            }
        })

        // SWipe to refresh
        showEffect(binding!!.shimmerViewContainer, true)
        binding!!.swipeRefresh.setProgressBackgroundColorSchemeColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        binding!!.swipeRefresh.setColorSchemeColors(Color.RED)
        binding!!.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // A full refresh restarts restaurant paging at page 1 and requests a shuffle
                // before reloading. The spinner is cleared at once rather than when the data
                // arrives.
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
        binding!!.swipeRefresh1.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // This refresh swaps back to the main layout with the shimmer running. It does not
                // reset page_restaurant.
                openLOcationPermissionDialog()
                binding!!.swipeRefresh1.isRefreshing = false
                binding!!.llMain.visibility = View.VISIBLE
                binding!!.swipeRefresh1.visibility = View.GONE
                showEffect(binding!!.shimmerViewContainer, true)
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
        setEmptyViewPagerData()
        // Intializing top
        mHomeTopOrderAdapter = HomeTopOrderAdapter(requireContext(), this)
        val mManager = LinearLayoutManager(requireContext())
        mManager.orientation = LinearLayoutManager.HORIZONTAL
        binding!!.rvTopOrder.layoutManager = mManager
        binding!!.rvTopOrder.adapter = mHomeTopOrderAdapter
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
            adapter = HomePromotionAdapter(requireContext(), this@HomeFragment).apply {
                // Promotions start as an empty list until data is supplied.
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
        // Nearby restaurants scroll vertically; every other section scrolls horizontally.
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
                // Search opens with an empty keyword and no category.
                intent.putExtra("keyword", "")
                intent.putExtra("category_id", "")
                startActivity(intent)
            }
        })
        binding!!.tvNearbyRestaurantAll.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The flag is stored before the activity starts, so it is already set when that
                // screen opens.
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
                // The page is bumped before the request, with 15 items per page. After a refresh
                // resets it to 1, the first tap asks for page 2.
                page_restaurant = (page_restaurant + 1)
                viewModel.getHomeDataRestaurants(
                    latitude,
                    longitude, page_restaurant, 15
                )
            }
        })

        binding!!.llCart.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // If the check on the cart passes, an alert is shown instead of opening the cart.
                // An empty cart otherwise does nothing.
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
            override fun onClick(view: View?) {
                var mDish: Dish?
                var mRestaurantId: String?
                var mDishCatId = 0L
                // SELECTION_TYPE is lateinit, so this throws if no dish was selected before the
                // sheet was confirmed. The restaurant_id!! calls throw for a dish without a
                // restaurant.
                if (SELECTION_TYPE == AppConstants.TYPE_RECCOMENDED) {
                    mDish = mReccomendedList[SELECTED_POSITION]
                    mDishCatId = mReccomendedList[SELECTED_POSITION].get_id()
                    mRestaurantId =
                        mReccomendedList[SELECTED_POSITION].restaurant_id!!.get_id().toString()
                } else if (SELECTION_TYPE == AppConstants.TYPE_TOP) {
                    mDish = mTopOrderList[SELECTED_POSITION]
                    mDishCatId = mTopOrderList[SELECTED_POSITION].get_id()
                    mRestaurantId =
                        mTopOrderList[SELECTED_POSITION].restaurant_id!!.get_id().toString()
                } else {
                    mDish = SELECTED_DISH
                    mDishCatId = SELECTED_DISH!!.get_id()
                    mRestaurantId = SELECTED_DISH!!.restaurant_id!!.get_id().toString()

                }
                // getting single selection data
                if (mSingleList.isNotEmpty()) {
                    for (i in 0 until mSingleList.size) {
                        selectedTopings.add(mSingleList.get(i).getToppingId())

                    }
                }
                // The sheet is hidden before the cart call, so it closes whether the item is added
                // directly or the force-add prompt follows.
                hideBottomSheet()

                val mData = AddToCart()
                mData.setDish_id(mDishCatId)
                mData.setRestaurant_id(mRestaurantId)
                mData.setToppings(removeArrayDuplicates(selectedTopings))
                printLog(
                    "buttonAdd",
                    "  " + Gson().toJson(removeArrayDuplicates(selectedTopings))
                )
                // A non-empty cart only accepts the item directly when it comes from the same
                // restaurant as the cart. Otherwise the user is asked through showForceAddToCart.
                // An empty cart always adds directly.
                if (mCartList.size > 0) {
                    // EXITING DATA IS PRESENT WE WILL ASK USER TO PREFER TO CONTINUE
                    if (viewModel.isSameRes(mDish!!.getRestaurant_id()!!.get_id()!!, mCartList)) {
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
            override fun onClick(view: View?) {
                // A fresh empty list is used, so a dish not found in the cart repeats with no
                // toppings.
                mListAddOnOptions = ArrayList()
                mListAddOnOptions.clear()
                var mRestaurantId: String?
                var mDishCatId = 0L
                if (SELECTION_TYPE == AppConstants.TYPE_RECCOMENDED) {
                    mDishCatId = mReccomendedList[SELECTED_POSITION].get_id()
                    mRestaurantId =
                        mReccomendedList[SELECTED_POSITION].restaurant_id!!.get_id().toString()
                } else if (SELECTION_TYPE == AppConstants.TYPE_TOP) {
                    mDishCatId = mTopOrderList[SELECTED_POSITION].get_id()
                    mRestaurantId =
                        mTopOrderList[SELECTED_POSITION].restaurant_id!!.get_id().toString()
                } else {
                    mDishCatId = SELECTED_DISH!!.get_id()
                    mRestaurantId = SELECTED_DISH!!.restaurant_id!!.get_id().toString()

                }
                // now fetchin g data
                if (mCartList.isNotEmpty()) {
                    // Every cart entry for the dish replaces the previous match, so the last one
                    // wins. For example, with the dish in the cart twice, topped [A] and then [B],
                    // the repeat uses [B].
                    for (i in 0 until mCartList.size) {
                        // A new list per entry keeps a replaced match from being altered.
                        val mDummyList = ArrayList<AddOnToppings>()
                        mDummyList.clear()
                        if (mDishCatId == mCartList[i].dish_id!!.get_id()) {
                            // GETING TOPPINFGS
                            mDummyList.addAll(mCartList[i].toppings!!)
                            mListAddOnOptions = mDummyList
                        }
                    }
                }
                // A fresh list keeps ids from an earlier add out of the repeat. Unlike the add
                // path, no duplicate removal is applied here.
                selectedTopings= ArrayList()
                for (i in 0 until mListAddOnOptions.size) {
                    selectedTopings.add(mListAddOnOptions.get(i).get_id())
                }
                hideBottomSheet()
                val mData = AddToCart()
                mData.setDish_id(mDishCatId)
                mData.setRestaurant_id(mRestaurantId)
                mData.setToppings(selectedTopings)
                // The repeat sheet and the dim are cleared before the cart update is requested.
                bottomSheetBehaviorRepeat!!.setState(BottomSheetBehavior.STATE_HIDDEN)
                dimeffect(false)
                viewModel.addOrUpdateCart(AppConstants.ADD, mData)
            }
        })

        binding!!.buttonIWillChoose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                bottomSheetBehaviorRepeat!!.setState(BottomSheetBehavior.STATE_HIDDEN)
                dimeffect(false)
                // The full topping sheet opens for SELECTED_DISH whatever SELECTION_TYPE is, so
                // SELECTED_DISH must be non-null here.
                setBottomSheetData(SELECTED_DISH!!)
            }
        })

        // Opening a specific dish when redirected for one
        if (viewModel.redirectFor == AppConstants.DISH_ID) {
            // A redirect for a dish opens that dish once all sections and listeners have been set
            // up.
            openSingleDishIntent()
        }
        setCategoryRecycleViewItems()
        startPromotion()
    }



}
