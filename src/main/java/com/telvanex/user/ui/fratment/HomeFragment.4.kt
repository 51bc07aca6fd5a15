package com.telvanex.user.ui.fratment

import android.animation.ObjectAnimator
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.telvanex.restaurant.ui.adapters.HomeRecentOrderAdapter
import com.telvanex.restaurant.ui.adapters.HomeRecommendedAdapter
import com.telvanex.restaurant.ui.adapters.HomeTopOrderAdapter
import com.telvanex.restaurant.ui.adapters.HomeTopRestaurantAdapter
import com.telvanex.user.R
import com.telvanex.user.data.network.responses.dashboard.Banner
import com.telvanex.user.data.network.responses.dashboard.Category
import com.telvanex.user.data.network.responses.dashboard.Dish
import com.telvanex.user.data.network.responses.dashboard.Restaurants
import com.telvanex.user.databinding.FragmentHomeBinding
import com.telvanex.user.ui.adapter.CategoryAdapter
import com.telvanex.user.ui.adapter.EmptyPagerAdapter
import com.telvanex.user.ui.adapter.HomeBannerAdapter
import com.telvanex.user.ui.listener.HomeListener
import java.util.Collections
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein

// Fills the home screen's sections (top orders, recommended, restaurants, banners and
// categories), shows or hides each section, and opens the reject dialog and the
// service-unavailable state.
class HomeFragment : BaseFragment(), KodeinAware, HomeListener {

    private var binding: FragmentHomeBinding? = null
    override val kodein by kodein()

    var latitude = 0.0
    var longitude = 0.0
    private var categoryAdapter: CategoryAdapter? = null

    var isFirstTime = false

    /**
     * These lateinit adapters must be assigned before any set method runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mEmptyPAgerAdapter: EmptyPagerAdapter
    private lateinit var mNearByRestaurant: HomeTopRestaurantAdapter
    private lateinit var mHomeTopOrderAdapter: HomeTopOrderAdapter
    private lateinit var mHomeRecommendedAdapter: HomeRecommendedAdapter
    private lateinit var mHomeTopRestaurantAdapter: HomeTopRestaurantAdapter
    private lateinit var mHomeRecentStoresAdapter: HomeRecentOrderAdapter
    private lateinit var mBannerHomeAdapter: HomeBannerAdapter

    private var shouldShuffle = false
    private val mTopOrderList: ArrayList<Dish> = ArrayList()
    private val mReccomendedList: ArrayList<Dish> = ArrayList()
    private val mHomeTopRestaurantList: ArrayList<Restaurants> = ArrayList()
    private val mNEarByLIst: ArrayList<Restaurants> = ArrayList()

    private val mHomeRecentStoresList: ArrayList<Restaurants> = ArrayList()
    private val mBannerList: ArrayList<Banner> = ArrayList()
    private val mEmptyList: ArrayList<Category> = ArrayList()

    /**
     * An empty list only hides the section and leaves the adapter's old items untouched. Every set
     * method here dereferences binding with !!, so it throws if called while binding is null.
     */
    private fun setTopOrderData() {

        if (mTopOrderList.isNotEmpty()) {
            // The shuffle works in place, so the stored list keeps the new order, and that same
            // list is what the adapter gets.
            if (shouldShuffle)
                Collections.shuffle(mTopOrderList)

            // Until latitude and longitude are assigned, the adapter receives 0.0 for both.
            mHomeTopOrderAdapter.setAppList(mTopOrderList, latitude, longitude)
            binding!!.llTopOrder.visibility = View.VISIBLE
        } else {
            binding!!.llTopOrder.visibility = View.GONE
        }
    }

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

    private fun setTopRestaurant() {
        if (mHomeTopRestaurantList.isNotEmpty()) {
            mHomeTopRestaurantAdapter.setAppList(mHomeTopRestaurantList)
            binding!!.llTopRestaurant.visibility = View.VISIBLE
        } else {
            binding!!.llTopRestaurant.visibility = View.GONE
        }
    }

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

    private fun setBannerData() {
        if (mBannerList.isNotEmpty()) {
            mBannerHomeAdapter.updateList(mBannerList)
            // The page indicator only shows when there is more than one banner; its count is set
            // either way.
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
     * The view moves to a translationX of 100 px over 2000 ms and stays offset afterwards.
     */
    fun move(view: View) {
        val animator =
            ObjectAnimator.ofFloat(view, "translationX", 100f)
        animator.duration = 2000
        animator.start()
    }

    private fun setCategoryData() {
        if (mEmptyList.isNotEmpty()) {
            mEmptyPAgerAdapter.updateList(mEmptyList)
            // categoryAdapter must be non-null whenever the category list is non-empty.
            categoryAdapter!!.updateList(mEmptyList)
            for (i in 0 until binding!!.tabsFoodCategory.tabCount) {
                // A TabLayout's first child is the strip that holds the tab views, so index i
                // picks a tab inside that strip. The 5 is a right margin in pixels, not dp, and
                // requestLayout makes the new margin take effect.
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

    fun openRejectDialog(homeCategory: String) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_cancel_order_alert)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.clearFlags(0)
            val wlp: WindowManager.LayoutParams = dialog.window!!.attributes
            wlp.gravity = Gravity.CENTER
            // dimAmount only has an effect with FLAG_DIM_BEHIND set.
            wlp.flags = wlp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            wlp.dimAmount = 0.2f
            dialog.window!!.attributes = wlp
        }
        // Back and outside touches are ignored, so only tv_yes or tv_cancel can close the dialog,
        // and both just dismiss it.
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
     * This swaps the whole home page for the no-service view.
     */
    override fun onServiceNotAvailable() {
        binding!!.noService.visibility = View.VISIBLE
        binding!!.homePage.visibility = View.GONE
    }


}
