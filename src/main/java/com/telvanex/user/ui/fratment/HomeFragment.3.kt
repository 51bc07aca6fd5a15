package com.telvanex.user.ui.fratment

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.github.florent37.runtimepermission.PermissionResult
import com.github.florent37.runtimepermission.kotlin.askPermission
import com.telvanex.restaurant.ui.adapters.HomeRecommendedAdapter
import com.telvanex.user.R
import com.telvanex.user.data.network.responses.addToppings.AddOnOptions
import com.telvanex.user.data.network.responses.dashboard.Banner
import com.telvanex.user.data.network.responses.dashboard.Category
import com.telvanex.user.data.network.responses.dashboard.Dish
import com.telvanex.user.databinding.FragmentHomeBinding
import com.telvanex.user.ui.adapter.CategoryAdapter
import com.telvanex.user.ui.adapter.EmptyPagerAdapter
import com.telvanex.user.ui.adapter.HomeBannerAdapter
import com.telvanex.user.ui.adapter.ItemHomeToppingsAdapter
import com.telvanex.user.ui.listener.HomeListener
import com.telvanex.user.util.getLocationMode
import com.telvanex.user.util.isLocationEnabled
import com.telvanex.user.util.printLog
import com.google.android.gms.location.LocationRequest
import java.util.Collections
import java.util.Timer
import java.util.TimerTask
import org.kodein.di.KodeinAware

class HomeFragment : BaseFragment(), KodeinAware, HomeListener {
    private var binding: FragmentHomeBinding? = null
    private lateinit var mHomeSpecialAdapter: HomeRecommendedAdapter
    private var categoryAdapter: CategoryAdapter? = null
    private var mToppingsAdapter: ItemHomeToppingsAdapter? = null
    private var mSpecialList = ArrayList<Dish>()
    private var mBannerList = ArrayList<Banner>()
    private var mEmptyList = ArrayList<Category>()
    private lateinit var mEmptyPAgerAdapter: EmptyPagerAdapter
    private lateinit var mBannerHomeAdapter: HomeBannerAdapter


    private var locationRequest: LocationRequest? = null
    var latitude: Double = 0.0
    var longitude: Double = 0.0

    private var mAddOnOptionList: ArrayList<AddOnOptions>? = null

    private var shouldShuffle = false
    private var currentPage = 0
    private var timer: Timer? = null
    private val DELAY_MS: Long = 1500
    private val PERIOD_MS: Long = 2000

    override fun onAttachToContext(context: Context) {
        mHomeSpecialAdapter = HomeRecommendedAdapter(context, this)

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Every setup step below reads binding with !!, so inflation must happen first.
        binding = FragmentHomeBinding.inflate(inflater, container, false)


        setShimmer()
        setEmptyViewPagerData()
        setCategoryRecycleViewItems()
        setViewPagerData()
        setToppingsAdapter()
        checkPermissions()
        // mHomeSpecialAdapter is lateinit and only created in onAttachToContext. This call depends
        // on attach having run before the view is created.
        setSpecialData()

        initData(baseContext(), true)

        initViews()
        setListeners()
        return binding!!.root
    }

    override fun initViews() {
    }

    override fun setListeners() {

    }


    var isFirstTime=false
    private fun checkPermissions() {

        openLOcationPermissionDialog()
        isFirstTime=true
    }


    private fun setEmptyViewPagerData() {
        mEmptyPAgerAdapter = EmptyPagerAdapter(requireContext(), childFragmentManager)
        binding!!.emptyViewpager.adapter = mEmptyPAgerAdapter
        binding!!.tabsFoodCategory.setupWithViewPager(binding!!.emptyViewpager, true)

        mEmptyPAgerAdapter.updateList(mEmptyList)
        setCategoryData()
        // The TabLayout's first child is the strip holding the tab views. Each tab gets a 5 px
        // right margin. The tab count follows the pages of the empty pager set up above.
        for (i in 0 until binding!!.tabsFoodCategory.tabCount) {
            val vgTab = (binding!!.tabsFoodCategory.getChildAt(0) as ViewGroup).getChildAt(i)
            val layoutParamsTab = vgTab.layoutParams as ViewGroup.MarginLayoutParams
            layoutParamsTab.setMargins(0, 0, 5, 0)
            vgTab.requestLayout()
        }
        println("4 isActive" + isFirstTime)
    }
    private fun setViewPagerData() {

        mBannerHomeAdapter = HomeBannerAdapter(requireContext(),this)
        binding!!.viewpager.adapter = mBannerHomeAdapter
        setBannerData()
        // The indicator count is read here, after setBannerData, from the list's size at this
        // moment.
        binding!!.pageIndicatorView.setCount(mBannerList.size) // specify total count of indicators
        binding!!.viewpager.pageMargin = 25
        binding!!.viewpager.setPadding(10,10,10,10)
        val handler = Handler()
        // Advances the banner pager, wrapping back to the first page
        val runnable =
            Runnable {
                // With three banners the pager shows 0, 1, 2, then wraps to 0. The post-increment
                // hands the current index to setCurrentItem and moves currentPage on to the next
                // index.
                if (currentPage == mBannerList.size) {
                    currentPage = 0
                }
                binding!!.viewpager.setCurrentItem(
                    currentPage++,
                    true
                )
            }

        // The TimerTask runs on the Timer's own thread, so it only posts the runnable. The Handler
        // built above belongs to the thread running onCreateView, which is where the pager is
        // changed. The first advance comes after 1500 ms, then one every 2000 ms.
        timer = Timer()
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                handler.post(runnable)
            }
        }, DELAY_MS, PERIOD_MS)
        // This keeps the indicator matched to the page for both swipes and timer advances.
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

    private fun setCategoryRecycleViewItems() {
        // The last selection is held on CategoryAdapter itself, not on one instance. It is set to
        // -1 before a new adapter is built so a value from an earlier view does not carry over.
        CategoryAdapter.setLastSelectedItem(-1)
        categoryAdapter = CategoryAdapter(requireContext(), this)
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = RecyclerView.HORIZONTAL
        binding!!.rvTabFoodCategory.layoutManager = layoutManager
        categoryAdapter!!.updateList(mEmptyList)
        binding!!.rvTabFoodCategory.adapter = categoryAdapter
    }

    private fun setSpecialData() {
        if (mSpecialList.isNotEmpty()) {
            if (shouldShuffle) {
                // This shuffles mSpecialList in place, so its stored order changes too.
                Collections.shuffle(mSpecialList)
            }
            // latitude and longitude are passed as they stand, 0.0 unless set elsewhere.
            mHomeSpecialAdapter.setAppList(mSpecialList, latitude, longitude)
            binding!!.llSpecialOrder.visibility = View.VISIBLE
        } else {
            binding!!.llSpecialOrder.visibility = View.GONE
        }
    }

    private fun setToppingsAdapter() {
        mToppingsAdapter = ItemHomeToppingsAdapter(requireContext(), this)
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = RecyclerView.VERTICAL
        binding!!.rvToppings.layoutManager = layoutManager
        mToppingsAdapter!!.setAppList(mAddOnOptionList)
        binding!!.rvToppings.adapter = mToppingsAdapter
    }

    /**
     * The animation starts before the container is shown and is stopped only after the container
     * is hidden.
     */
    private fun showShimmer(status: Boolean) {
        if (status) {
            binding!!.shimmerViewContainer.startShimmerAnimation()
            binding!!.shimmerViewContainer.visibility = View.VISIBLE
        } else {
            binding!!.shimmerViewContainer.visibility = View.GONE
            binding!!.shimmerViewContainer.stopShimmerAnimation()
        }
    }



    fun openLOcationPermissionDialog() {

        // The trailing block runs only once location permission is granted. If the location
        // service is off, the user is asked to turn it on. Otherwise a high-accuracy request with
        // a 5000 ms interval is built.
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

                // A plain denial can still be retried: Yes re-runs the same request through
                // askAgain.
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
                // A permanent denial can no longer be asked for in-app, so only the app settings
                // screen remains.
                e.goToSettings()
            }
        }


        println("1 isActive" + isFirstTime)
    }

    /**
     * This holds the PermissionResult so that askAgain repeats the exact request that was
     * declined.
     */
    private class RetryPermissionClickListener(private val e: PermissionResult) :
        DialogInterface.OnClickListener {
        override fun onClick(p0: DialogInterface?, p1: Int) {
            e.askAgain()
        }
    }

    private class CancelPermissionClickListener internal constructor() :
        DialogInterface.OnClickListener {
        override fun onClick(p0: DialogInterface?, p1: Int) {
            p0?.dismiss()
        }
    }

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
        // Cancelable is false on both the builder and the built dialog, so back or an outside tap
        // cannot close it. One of the buttons must be chosen.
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


    private fun serviceNotAvailable() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builder.setMessage(getString(R.string.sorry_service_not_available))
            .setCancelable(false)
            .setPositiveButton(
                android.R.string.ok
            ) { dialog, id ->
                dialog.dismiss()
                try {
                    // finishAffinity closes this activity and those below it in the same task. A
                    // failure is printed rather than thrown.
                    this.requireActivity().finishAffinity()
                } catch (e: Exception) {
                    e.printStackTrace()
                }


            }

        val alert: AlertDialog = builder.create()
        alert.setCancelable(false)
        alert.show()
    }



}
