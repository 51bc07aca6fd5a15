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

/**
 * Home screen fragment that hosts the dashboard lists and banners and receives view model events
 * through HomeListener.
 */
class HomeFragment : BaseFragment(), KodeinAware, HomeListener {

    override val kodein by kodein()
    private val factory: MainViewModelFactory by instance()
    private var binding: FragmentHomeBinding? = null
    private var mBannerHomeAdapter: HomeBannerAdapter? = null
    private var gson: Gson? = null
    private var dummy_count = 0

    private var CARTSIZE = 0
    private var SELECTED_DISH: Dish? = null
    private var SELECTED_POSITION = 0
    private var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    private var bottomSheetBehaviorRepeat: BottomSheetBehavior<LinearLayout>? = null
    private var categoryAdapter: CategoryAdapter? = null
    var counter = 0
    private var currentPage = 0
    private var dialo_force: Dialog? = null
    private var latitude = 0.0
    private var longitude = 0.0
    private var mEmptyPAgerAdapter: EmptyPagerAdapter? = null
    private var mHomeRecentStoresAdapter: HomeRecentOrderAdapter? = null
    private var mHomeRecommendedAdapter: HomeRecommendedAdapter? = null
    private var mHomeSpecialAdapter: HomeRecommendedAdapter? = null
    private var mHomeTopOrderAdapter: HomeTopOrderAdapter? = null
    private var mHomeTopRestaurantAdapter: HomeTopRestaurantAdapter? = null
    private var mNearByRestaurant: HomeTopRestaurantAdapter? = null
    private var mToppingsAdapter: ItemHomeToppingsAdapter? = null
    var shouldShuffle = false
    var page_restaurant = 1

    private var mTopOrderList = ArrayList<Dish>()
    private var mReccomendedList = ArrayList<Dish>()
    private var mSpecialList = ArrayList<Dish>()
    private var mHomeTopRestaurantList = ArrayList<Restaurants>()
    private var mNEarByLIst = ArrayList<Restaurants>()
    private var mHomeRecentStoresList = ArrayList<Restaurants>()
    private var mBannerList = ArrayList<Banner>()
    private var mEmptyList = ArrayList<Category>()
    private var mCartList = ArrayList<CartData>()
    private val DELAY_MS: Long = 100L
    private val PERIOD_MS: Long = 3000L
    private var TAG = HomeFragment::class.java.simpleName
    private var isFirstTime = true
    private var likedDish = Dish()
    private var mSingleList = ArrayList<SingleSelection>()
    private var SELECTION_TYPE = AppConstants.TYPE_RECCOMENDED
    private var selectedTopings = ArrayList<Long>()
    private var mAddOnOptionList = ArrayList<AddOnOptions>()
    private var needToCheck = true
    private var needToCoheck1 = true
    private var mListAddOnOptions = ArrayList<AddOnToppings>()

    // Counts location provider changes
    private val gpsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            printLog("checkAction : ", "  ->  " + intent.action)
            // The action must match exactly; any other action leaves the counter unchanged, and a
            // broadcast with a null action throws here.
            if (intent.action!!.toString().equals("android.location.PROVIDERS_CHANGED")) {
                // Each provider-change broadcast adds one, so several location toggles give a
                // count of several.
                dummy_count = dummy_count + 1
            }
        }
    }

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private var locationRequest: LocationRequest? = null
    /**
     * Built when the fragment is constructed and given this fragment, so it exists before any view
     * does.
     */
    private val mLocationCallback : HomeFragmentLocationCallback = HomeFragmentLocationCallback(this)
    private var locationManage: LocationManager? = null

    private var timer: Timer? = null

    companion object {
        lateinit var homeFragment: HomeFragment
    }
    private lateinit var viewModel: HomeViewModel

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        // The view model is scoped to this fragment, so it survives configuration changes. The
        // factory comes from Kodein, which needs the attached context, and onCreateView always
        // runs after attach.
        viewModel = ViewModelProviders.of(this, factory).get(HomeViewModel::class.java)
        binding!!.viewmodel = viewModel

        viewModel.setAuthListener(this)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would never
        // update the views.
        binding!!.lifecycleOwner = this
        // Holds the most recently created instance in a static field; reading it before the first
        // onCreateView throws UninitializedPropertyAccessException.
        homeFragment = this
        // Reset on every view creation, so a recreated view is treated as the first pass again.
        isFirstTime = true

        return binding!!.root
    }
}
