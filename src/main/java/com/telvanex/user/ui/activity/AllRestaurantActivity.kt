/*
 * Lists restaurants around the device's last known location in pages, reloading from the first
 * page whenever the search text changes. onCreate wires the list, a pagination scroll listener and
 * the search field, then asks for location permission. The location fix triggers the first request
 * through hitApi. The view model answers through onStarted, onSuccess and onFailure. page,
 * keyword, isLoading and isLastPage are shared by the scroll listener, the search watcher and
 * those callbacks, and asked lets a callback tell whether its answer still matches the current
 * page and keyword.
 */
package com.telvanex.user.ui.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.github.florent37.runtimepermission.kotlin.askPermission
import com.telvanex.restaurant.ui.adapters.AllRestaurantAdapter
import com.telvanex.user.R
import com.telvanex.user.data.network.responses.dashboard.Restaurants
import com.telvanex.user.databinding.ActivityAllRestaurantBinding
import com.telvanex.user.ui.factory.MainViewModelFactory
import com.telvanex.user.ui.listener.AllRestaurantListener
import com.telvanex.user.ui.viewmodel.AllRestaurantViewModel
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.PaginationScrollListener
import com.telvanex.user.util.getGlideProgress
import com.telvanex.user.util.hide
import com.telvanex.user.util.show
import com.telvanex.user.util.showAppErrorMessage
import com.google.android.gms.location.LocationServices
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

/**
 * All (or top) restaurants near the user, ten a page, searchable by keyword. Which list is shown
 * comes from the FROM_RESTUARNT preference that the opening screen saved.
 */
class AllRestaurantActivity : BaseActivity(), AllRestaurantListener, KodeinAware {
    /**
     * Kodein is taken from the Android context, and factory is resolved from it on first use in
     * onCreate.
     */
    override val kodein by kodein()
    private val factory: MainViewModelFactory by instance()
    private lateinit var binding: ActivityAllRestaurantBinding
    lateinit var viewModel: AllRestaurantViewModel
    private lateinit var mAdapter: AllRestaurantAdapter
    /**
     * On page 1 this list is replaced with a new one rather than cleared, and it is always handed
     * whole to the adapter.
     */
    private var mRestaurantList = ArrayList<Restaurants>()
    private var page = 1
    private var keyword = ""
    private var isLoading = false
    private var isLastPage = false
    private var asked = Pair(1, "") // the page and keyword of the request in flight
    private var latitude = 0.0
    private var longitude = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_all_restaurant)
        viewModel = ViewModelProviders.of(this, factory).get(AllRestaurantViewModel::class.java)
        viewModel.authListener = this
        mAdapter = AllRestaurantAdapter(this, this)
        val manager = LinearLayoutManager(this)
        binding.rvAllRestaurant.layoutManager = manager
        binding.rvAllRestaurant.adapter = mAdapter
        binding.rvAllRestaurant.addOnScrollListener(object : PaginationScrollListener(manager) {
            override fun isLastPage(): Boolean = this@AllRestaurantActivity.isLastPage
            override fun isLoading(): Boolean = this@AllRestaurantActivity.isLoading
            override fun loadMoreItems() {
                // page moves forward before the request, so asked records the new page; onFailure
                // steps it back if the request fails.
                page++
                hitApi()
            }
        })
        binding.ivBack.setOnClickListener { finish() }
        // A new keyword starts again from the first page.
        binding.etSearch.doAfterTextChanged {
            // Trimmed, so adding spaces at either end does not change the search.
            keyword = it.toString().trim()
            page = 1
            isLastPage = false
            if (!isLoading) hitApi() // else the answer in flight asks again
        }
        askPermission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION) {
            // lastLocation may deliver null when no fix is known; then no request is sent and the
            // list stays empty.
            LocationServices.getFusedLocationProviderClient(this).lastLocation.addOnSuccessListener {
                if (it != null) {
                    latitude = it.latitude
                    longitude = it.longitude
                    hitApi()
                }
            }
        }
    }

    fun hitApi() {
        // A location of exactly (0, 0) counts as not yet known. If either check fails, nothing is
        // sent and isLoading stays false.
        if ((latitude != 0.0 || longitude != 0.0) && viewModel.isIntenerAvailable()) {
            isLoading = true
            // Records what this request was for; onSuccess and onFailure compare it with the
            // current page and keyword.
            asked = Pair(page, keyword)
            viewModel.onGetDashboardData(page, latitude, longitude, keyword)
        }
    }

    override fun onStarted() {
        binding.progressBar.show()
    }

    /** Page 1 replaces the list, later pages append; a short or empty page is the last one. */
    override fun onSuccess(allRestaurants: ArrayList<Restaurants>) {
        binding.progressBar.hide()
        isLoading = false
        // Example: "pi" is sent, then the user types "piz". The watcher only stores the keyword
        // because isLoading is true. The "pi" answer arrives with asked (1, "pi") against (1,
        // "piz"), so it is dropped and hitApi sends "piz".
        if (asked != Pair(page, keyword)) return hitApi() // an answer for an older keyword
        if (page == 1) mRestaurantList = ArrayList()
        mRestaurantList.addAll(allRestaurants)
        // A full page of 10 keeps paging on, so a following short or empty page ends it; a page of
        // 7 ends it at once.
        isLastPage = allRestaurants.size < 10
        mAdapter.setAppList(mRestaurantList)
        // Visibility is judged on the whole accumulated list, not on this page alone.
        binding.emptyView.visibility = if (mRestaurantList.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onLoadImage(image: String, imageView: ImageView) {
        try {
            Glide.with(this).load(image).placeholder(getGlideProgress(this)).error(R.drawable.restaurant).into(imageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFailure(message: String) {
        binding.progressBar.hide()
        isLoading = false
        // A stale failure is ignored like a stale success, and the current page and keyword are
        // requested.
        if (asked != Pair(page, keyword)) return hitApi()
        // Rolls back the page that failed, so the next scroll asks for the same page again.
        if (page > 1) page--
        if (!isFinishing) showAppErrorMessage(message, this)
    }

    override fun onItemClick(restaurant: Restaurants) {
        // The id is handed over through the saved preference rather than the Intent; the !! throws
        // if the restaurant has no id.
        viewModel.preference.saveStringValue(AppConstants.RESTAURANT_ID, restaurant._id!!.toString())
        startActivity(Intent(this, SingleRestaurantActivity::class.java))
    }
}
