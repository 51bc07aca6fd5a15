package com.telvanex.user.ui.fratment

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.telvanex.user.R
import com.telvanex.user.data.network.responses.dashboard.Banner
import com.telvanex.user.data.network.responses.dashboard.Category
import com.telvanex.user.data.network.responses.dashboard.DashBoardData
import com.telvanex.user.data.network.responses.dashboard.Dish
import com.telvanex.user.data.network.responses.dashboard.Promotions
import com.telvanex.user.data.network.responses.dashboard.Restaurants
import com.telvanex.user.databinding.FragmentHomeBinding
import com.telvanex.user.ui.adapter.HomePromotionAdapter
import com.telvanex.user.ui.listener.HomeListener
import com.telvanex.user.ui.viewmodel.HomeViewModel
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.getGlideProgress
import com.telvanex.user.util.showAppErrorMessage
import com.telvanex.user.util.showEffect
import java.util.Collections
import org.kodein.di.KodeinAware

class HomeFragment : BaseFragment(), KodeinAware, HomeListener {

    private var binding: FragmentHomeBinding? = null
    private var dummy_count = 0
    private var shouldShuffle = false
    internal lateinit var viewModel: HomeViewModel
    private var page_restaurant = 1
    private var mTopOrderList = ArrayList<Dish>()
    private var mReccomendedList = ArrayList<Dish>()
    private var mSpecialList = ArrayList<Dish>()
    private var mHomeTopRestaurantList = ArrayList<Restaurants>()
    private var mNEarByLIst = ArrayList<Restaurants>()
    private var mHomeRecentStoresList = ArrayList<Restaurants>()
    private var mBannerList = ArrayList<Banner>()
    private var mEmptyList = ArrayList<Category>()
    internal var isFirstTime = false

    override fun onSuccess(dashboardData: DashBoardData) {
        hideProgress()
        binding!!.tvCurrentLocation.visibility = View.INVISIBLE
        val tracking = dashboardData.tracking
        // The order id is saved and the delivery icon shown only when tracking has a non-empty
        // _id. A missing driver id is stored as "0", so DRIVER_ID always holds a value after this
        // branch.
        if (tracking != null && !tracking._id.isNullOrEmpty()) {
            viewModel.preference.saveStringValue(AppConstants.ORDER_ID, tracking._id)
            binding!!.ivDelieveryBoy.visibility = View.VISIBLE
            if (!tracking.driver_id.isNullOrEmpty()) viewModel.preference.saveStringValue(AppConstants.DRIVER_ID, tracking.driver_id)
            else viewModel.preference.saveStringValue(AppConstants.DRIVER_ID, "0")
        } else binding!!.ivDelieveryBoy.visibility = View.GONE


        if (!dashboardData.banners.isNullOrEmpty()) {
            mBannerList.clear()
            if (dashboardData.banners.size > 0) {
                // Banners are kept only if they have a dish_id with a non-null status that is not
                // INACTIVE, compared case-insensitively.
                mBannerList = dashboardData.banners.filter { banner ->
                    val status = banner.dish_id?.status?.toLowerCase()
                    return@filter status != null && status != AppConstants.INACTIVE.toLowerCase()
                } as ArrayList<Banner>

            }
        } else mBannerList.clear()
        if (!dashboardData.recommended.isNullOrEmpty()) {
            mReccomendedList = ArrayList()
            for (i in 0 until dashboardData.recommended.size) {
                dashboardData.recommended[i]?.let {
                    // Null entries are skipped. Status is compared case-insensitively.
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
        if (dashboardData.categories != null) {
            if (!dashboardData.categories.isNullOrEmpty()) {
                mEmptyList = ArrayList()
                for (i in 0 until dashboardData.categories.size) {
                    // Categories are kept only when their status equals ACTIVE, ignoring case.
                    // Dishes elsewhere are kept unless INACTIVE. A null category status throws
                    // here.
                    if (dashboardData.categories[i].status!!.toLowerCase() == AppConstants.ACTIVE.toLowerCase()) mEmptyList.add(
                        dashboardData.categories[i]
                    )
                }
                Collections.shuffle(mEmptyList)
            }
        } else mEmptyList.clear()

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
        // The lists must be filled before these setters run, and setMainDataEffect runs after them
        // because it reads the same lists.
        setBannerData()
        setRecommendedData()
        setTopRestaurant()
        setTopOrderData()
        setRecentStoresData()
        setCategoryData()
        setNearByRestaurant()
        dummy_count = 0
        binding!!.shimmerViewContainer.showEffect(false)
        setMainDataEffect()
        isFirstTime = false
        onSpecialOfferData(dashboardData.specialsOffers)
        updatEAllProductList()
        updateThePromotionList(dashboardData.promotions)
        shouldShuffle = false
    }


    override fun onSuccessRestaurantList(dashboardData: DashBoardData) {
        // Page 1 with results replaces the nearby list. Any other page with results appends to it.
        // A page with no results returns early, leaving the list and view as they were.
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
        val adapter = binding!!.rvPromotions.adapter as HomePromotionAdapter
        // A null promotions list gives the adapter an empty list, so old promotions do not remain
        // on screen.
        promotions?.let {
            adapter.setPromoList(it)
        } ?: adapter.setPromoList(ArrayList())

        adapter.notifyDataSetChanged()
    }

    fun onSpecialOfferData(dishList: ArrayList<Dish>) {
        // An empty offer list hides the section but leaves mSpecialList unchanged.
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

    private fun setMainDataEffect() {
        // The empty state (swipeRefresh1) shows only when all seven lists are empty. mSpecialList
        // is not checked, so special offers alone do not bring back llMain.
        if (mBannerList.isEmpty() && mReccomendedList.isEmpty() && mTopOrderList.isEmpty() && mNEarByLIst.isEmpty() && mHomeTopRestaurantList.isEmpty() && mHomeRecentStoresList.isEmpty() && mEmptyList.isEmpty()) {
            binding!!.llMain.visibility = View.GONE
            binding!!.swipeRefresh1.visibility = View.VISIBLE
        } else {
            binding!!.llMain.visibility = View.VISIBLE
            binding!!.swipeRefresh1.visibility = View.GONE
        }
    }

    /**
     * page_restaurant starts at 1, and onSuccessRestaurantList decides between replacing and
     * appending by comparing it with 1.
     */
    override fun decreaseResPageCount() {
        page_restaurant -= 1
    }

    override fun onFailure(message: String) {
        // requireContext throws when the fragment is detached. Catching here keeps a late failure
        // callback from crashing.
        try {
            hideProgress()
            binding!!.shimmerViewContainer.showEffect(false)
            setMainDataEffect()
            message.showAppErrorMessage(requireContext())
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

    override fun onLoadImage(image: String, imageView: ImageView) {

        try {
            // Images load at an override size of 420 by 320. R.drawable.items is shown if loading
            // fails.
            Glide.with(requireContext()).load(image)
                .placeholder(requireContext().getGlideProgress())
                .apply(RequestOptions().override(420, 320)).error(R.drawable.items)
                .into(imageView)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
