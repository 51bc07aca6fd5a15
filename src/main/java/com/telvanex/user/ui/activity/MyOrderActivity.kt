/*
 * Shows the signed-in user's order history as a paged list. The list reloads on pull-to-refresh,
 * on resume, and when a socket event arrives on the user's history channel. onCreate registers
 * this activity as the view model's authListener and sets up the adapter and the Paginate
 * callbacks, then requests page 1. Every request goes through hitApi using the shared page and
 * limit. The HistoryListener callbacks then update page, isLoadingItems, isLastPage and
 * mTopOrderList, which Paginate reads to decide whether to ask for more, while the from flag set
 * before each request decides whether onStarted shows the centred progress.
 */
package com.telvanex.user.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.restaurant.ui.adapters.HistoryAdapterNew
import com.telvanex.user.AppApplication
import com.telvanex.user.R
import com.telvanex.user.data.network.responses.history.Order
import com.telvanex.user.data.network.responses.history.OrderID
import com.telvanex.user.data.socket.AppSocketListener
import com.telvanex.user.data.socket.SocketListener
import com.telvanex.user.databinding.FragmentHistoryBinding
import com.telvanex.user.ui.factory.MainViewModelFactory
import com.telvanex.user.ui.listener.HistoryListener
import com.telvanex.user.ui.viewmodel.HistoryViewModel
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.RefreshDataListenner
import com.telvanex.user.util.VH
import com.telvanex.user.util.printLog
import com.telvanex.user.util.showAppErrorMessage
import com.telvanex.user.util.showEffect
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.paginate.Paginate
import com.paginate.recycler.LoadingListItemCreator
import io.socket.emitter.Emitter
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class MyOrderActivity : BaseActivity(), KodeinAware,
    HistoryListener, SocketListener, RefreshDataListenner {
     private val APPTAG = MyOrderActivity::class.java.simpleName
    override val kodein by kodein()
    private val factory: MainViewModelFactory by instance()
    private lateinit var viewModel: HistoryViewModel
    /**
     * Orders gathered across all loaded pages; onSuccess replaces it when page is 1 and appends to
     * it otherwise.
     */
    private var mTopOrderList: ArrayList<OrderID> = ArrayList()
    private var binding: FragmentHistoryBinding? = null
    private var gson: Gson? = null
    private var deliceryAddress: String = ""
    private var appInstance: AppApplication? = null

    private var page = 1
    private var limit = 10
    /**
     * Starts true so Paginate sees a load in progress until the first response arrives.
     */
    private var isLoadingItems: Boolean = true
    private var from = "main"
    /**
     * Keeps onLoadMore from fetching a second page before the first onSuccess has filled the list.
     */
    private var isFirstTime = true
    private var isLastPage: Boolean = false
    private lateinit var mHomeTopOrderAdapter: HistoryAdapterNew
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,
            R.layout.fragment_history)
        viewModel = ViewModelProviders.of(this, factory).get(
            HistoryViewModel::class.java)
        binding!!.viewmodel = viewModel
        viewModel.authListener = this

        gson = Gson()
        appInstance = application as AppApplication

        // The observer only records the default address text; the adapter gets it later through
        // setAcceptedOrderList, because it may not be set yet when the adapter is built below.
        viewModel.getLoggedInUser().observe(this, Observer { user ->
            if (user != null) {
                val userStr = gson!!.toJson(user)
                printLog("User : ", userStr)

                if (user.profile_picture != null && user.profile_picture!!.isNotEmpty()) {
                }

                if (user.default_address != null && user.default_address!!.address != null) {
                    deliceryAddress = user.default_address!!.address
                    printLog("deliveryaddress : ", " $deliceryAddress")
                }
            }
        })

        showEffect(binding!!.shimmerViewContainer, true)

        binding!!.swipeRefresh.setProgressBackgroundColorSchemeColor(
            ContextCompat.getColor(
                this,
                R.color.white
            )
        )
        binding!!.swipeRefresh.setColorSchemeColors(Color.RED)

        // The refresh indicator is cleared at once rather than when the response comes back; the
        // shimmer and progress views show loading instead.
        binding!!.swipeRefresh.setOnRefreshListener {
            page = 1
            from = "main"
            isLoadingItems = true
            hitApi()
            binding!!.swipeRefresh.isRefreshing = false
        }
        binding!!.ivBack.setOnClickListener {
            onBackPressed()
        }
        mHomeTopOrderAdapter = HistoryAdapterNew(this,
            this, deliceryAddress)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding!!.rvOrders.apply {
            layoutManager = linearLayoutManager
            adapter = mHomeTopOrderAdapter
        }

        // Paginate calls onLoadMore when the user scrolls within 2 items of the end, unless
        // isLoading or hasLoadedAllItems is true, and shows the custom loading row meanwhile.
        com.paginate.Paginate.with(binding!!.rvOrders, callbacks)
            .setLoadingTriggerThreshold(2)
            .addLoadingListItem(true)
            .setLoadingListItemCreator(CustomLoadingListItemCreator())
            .build()

        hitApi()

        // Restarting the socket with this listener active leads to onSocketConnected, which
        // subscribes to the history channel.
        AppSocketListener.getInstance()!!.setActiveSocketListener(this)
        AppSocketListener.getInstance()!!.restartSocket()
        // Lets the tracking screen call onDataRefresh here; onDestroy clears that link only if it
        // still points at this activity.
        LiveTrackingActivity.onRefreshListener(this)
    }

    fun hitApi() {
        viewModel.getOrderHistory(page,limit)
    }

    /**
     * Resets only the page, so on first launch onCreate and onResume each request page 1.
     */
    override fun onResume() {
        super.onResume()
        if (!isFinishing) {
            page = 1
            hitApi()
        }
    }

    override fun onDestroy() {
        // The event name must match the one built in onSocketConnected, so that the same handler
        // is removed.
        AppSocketListener.getInstance()!!.off(AppConstants.SOCKET_USER_HISTORY + "-" + viewModel.userId, onNewMessage)
        AppSocketListener.getInstance()!!.removeActiveSocketListener(this)
        if (LiveTrackingActivity.mRefreshData == this) LiveTrackingActivity.mRefreshData = null
        super.onDestroy()
    }


    /*
 paginate
 */
    val callbacks = object : Paginate.Callbacks {
        // The page is advanced before the request; onFailure steps it back so the next scroll
        // retries the same page.
        override fun onLoadMore() {
            if (!isFirstTime) {
                page++
                from = "page"
                isLoadingItems = true
                hitApi()
            }
        }

        override fun isLoading(): Boolean {
            return isLoadingItems // Return boolean to indicate that if list is being loaded or not
        }

        override fun hasLoadedAllItems(): Boolean {
            return isLastPage // Return boolean to indicate that if all data is loaded
        }
    }


    override fun onSocketConnected() {
        printLog(APPTAG, "onSocketConnected")

        // Removing the handler before adding it keeps reconnections from stacking duplicate
        // handlers for the same event.
        AppSocketListener.getInstance()!!.off(AppConstants.SOCKET_USER_HISTORY + "-" + viewModel.userId, onNewMessage)
        AppSocketListener.getInstance()!!.addOnHandler(AppConstants.SOCKET_USER_HISTORY + "-" + viewModel.userId, onNewMessage)
    }

    override fun onSocketConnectionError() {
        printLog(APPTAG, "onSocketConnectionError")
    }

    override fun onSocketConnectionTimeOut() {
        printLog(APPTAG, "onSocketConnectionTimeOut")
    }

    override fun onSocketDisconnected() {
        printLog(APPTAG, "onSocketDisconnected")
    }

    /**
     * The TypeToken subclass keeps the generic ArrayList<Order> type, so Gson builds Order objects
     * rather than maps.
     */
    fun fromString(value: String): ArrayList<Order> {
        return Gson().fromJson(value,
            object : TypeToken<ArrayList<Order>>() {
            }.type)
    }


    private fun setAcceptedOrderList() {
        if (mTopOrderList.isNotEmpty()) {
            mHomeTopOrderAdapter.setAppList(mTopOrderList,deliceryAddress)
            binding!!.rvOrders.visibility = View.VISIBLE
            binding!!.llEmptyView.visibility = View.GONE
        } else {
            binding!!.rvOrders.visibility = View.GONE
            binding!!.llEmptyView.visibility = View.VISIBLE
        }
        // On a first-page load, the list jumps to AppConstants.HISTORY_ITEM_POS after 500 ms,
        // giving the adapter time to lay out the new rows.
        if (page == 1) {
            Handler(Looper.myLooper()!!).postDelayed({
                binding!!.rvOrders.scrollToPosition(AppConstants.HISTORY_ITEM_POS)
            }, 500)
        }
    }

    // Reloads the order history whenever the socket reports an update
    private val onNewMessage =
        Emitter.Listener { args ->
            try {
                // Socket events arrive off the main thread, so the reload is posted to the UI
                // thread. The reload starts over at page 1 so the list is replaced, not appended.
                runOnUiThread {
                    page = 1
                    from = "main"
                    isLoadingItems = true
                    hitApi()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    /*
        HistoryListener
     */
    override fun onStarted() {
        // Paged loads set from to "page", so only full reloads show the centred progress.
        if (from.equals("main"))
            showProgress(false, Gravity.CENTER)
    }

    override fun onSuccess(orders: ArrayList<OrderID>) {
        hideProgress()
        isFirstTime = false
        isLoadingItems = false
        // Fewer than limit (10) orders means no further page.
        isLastPage = orders.isNullOrEmpty() || (orders.size <= 9)
        // The last-page test above counts the raw response before filtering: 10 orders with 3
        // dropped below still allow another page, while 9 orders end paging.
        if (page == 1)
            mTopOrderList = ArrayList()
        for (order in orders) {
            // Orders with a null or empty restaurant_wise are never shown.
            if (!order.restaurant_wise.isNullOrEmpty())
                mTopOrderList.add(order)
        }
        setAcceptedOrderList()
        showEffect(binding!!.shimmerViewContainer, false)
    }

    override fun onFailure(message: String) {
        hideProgress()
        showEffect(binding!!.shimmerViewContainer, false)
        // Redraws with whatever is already loaded, so the empty view appears if nothing has loaded
        // yet.
        setAcceptedOrderList()
        isLoadingItems = false
        // Undoes the increment made in onLoadMore; page 1 is never lowered.
        if (page > 1)
            page--
        showAppErrorMessage(message, this)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onClickItem(_id: String, order: OrderID) {
        // The selected order id goes into preferences rather than into the intent, and the driver
        // id is stored too when the order has one.
        viewModel.getPreference().saveStringValue(AppConstants.ORDER_ID, _id)
        // When the order has no driver, the driver id saved for an earlier order is left in
        // preferences unchanged.
        if(order.driver_id?._id!=null)
        viewModel.getPreference().saveStringValue(AppConstants.DRIVER_ID, order.driver_id!!._id.toString())

        // Both branches open the same detail screen, so the status test does not change where the
        // user goes.
        if (order.status.equals(AppConstants.ORDER_DELIVERED) ||
            order.status.equals("arrived") ||
            order.status.equals(AppConstants.ORDER_COMPLETED)
        ) {
            startActivity(
                Intent(
                    this,
                    UserDetailOrderDetailActivity::class.java
                )
            )
        } else {
            startActivity(
                Intent(
                    this,
                    UserDetailOrderDetailActivity::class.java
                )
            )
        }


    }


    override fun onclickReorder(_id: Long) {

    }

    override fun onClickTracking(_id: String, order: OrderID) {

    }

    /**
     * Only shows a toast; the list is not reloaded here.
     */
    override fun onDataRefresh() {
        Toast.makeText(this, "You already cancel your order", Toast.LENGTH_SHORT).show()
    }


    /**
     * Builds the row that Paginate appends at the bottom while a page is loading; it has no data
     * to bind.
     */
    private class CustomLoadingListItemCreator : LoadingListItemCreator {
        override
        fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.custom_loading_list_item, parent, false)
            return VH(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Bind custom loading row if needed
        }
    }
}
