/*
 * Shows the signed-in user's order history as a paged, pull-to-refresh list that reloads itself
 * when a socket event arrives for that user. Each load goes through
 * HistoryViewModel.getOrderHistory with the shared page and limit fields, and the result comes
 * back through onSuccess or onFailure. Paginate advances page and the refresh paths reset it to 1.
 * The loading flags tell Paginate when to ask for more. Orders are collected in mTopOrderList and
 * pushed to HistoryAdapterNew, and taps on a row save the order and driver ids to preferences
 * before opening a detail or tracking screen.
 */
package com.telvanex.user.ui.fratment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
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
import com.telvanex.user.data.network.responses.history.OrderID
import com.telvanex.user.data.socket.AppSocketListener
import com.telvanex.user.data.socket.SocketListener
import com.telvanex.user.databinding.FragmentHistoryBinding
import com.telvanex.user.ui.activity.LiveTrackingActivity
import com.telvanex.user.ui.activity.MyOrderActivity
import com.telvanex.user.ui.activity.UserOrderDetailActivityNew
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
import com.paginate.Paginate
import com.paginate.recycler.LoadingListItemCreator

import io.socket.emitter.Emitter

import org.json.JSONException

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

/**
 * Registered as the ViewModel's authListener, so onStarted, onSuccess and onFailure are driven by
 * the history request.
 */
@Suppress("UNCHECKED_CAST")
class MyOrderFragment : BaseFragment(), KodeinAware, HistoryListener, SocketListener,
    RefreshDataListenner {
    override val kodein by kodein()
    private lateinit var viewModel: HistoryViewModel
    private lateinit var mHistoryAdapterNew: HistoryAdapterNew
    private var binding: FragmentHistoryBinding? = null
    private val factory by instance<MainViewModelFactory>()
    private lateinit var appInstance: AppApplication
    private val APPTAG = MyOrderActivity::class.java.simpleName
    /**
     * Accumulates every page loaded since the last page-1 load. Only orders with a non-empty
     * restaurant_wise are kept.
     */
    private var mTopOrderList = ArrayList<OrderID>()
    /**
     * Filled in by the logged-in user observer. It is passed to the adapter again on every list
     * update, so a value that arrives after the adapter was built still reaches it.
     */
    private var deliceryAddress: String = ""
    private var gson: Gson? = null
    /**
     * One-based page index sent with each request. It is raised by onLoadMore, reset to 1 by
     * refreshes, and lowered again by onFailure.
     */
    private var page = 1
    private var limit = 10
    private var isLastPage = false
    /**
     * Starts true so Paginate sees a load in progress until the first response clears it.
     */
    private var isLoadingItems = true
    /**
     * Set to "main" for a full reload, which shows the progress dialog in onStarted, or to "page"
     * for a scroll load, which does not.
     */
    private var from = "main"
    /**
     * Stays true until the first onSuccess, so onLoadMore cannot advance the page before the
     * initial request has answered.
     */
    private var isFirstTime = true

    /**
     * Paginate asks isLoading and hasLoadedAllItems before calling onLoadMore, so these three
     * flags decide whether a scroll near the end fires another request.
     */
    val callbacks = object : Paginate.Callbacks {
        override fun onLoadMore() {
            if (!isFirstTime) {
                // The page is incremented before the request. If the request fails, onFailure
                // steps it back so the same page is asked for again.
                page += 1
                from = "page"
                isLoadingItems = true
                hitApi()
            }
        }

        override fun isLoading(): Boolean {
            return isLoadingItems
        }

        override fun hasLoadedAllItems(): Boolean {
            return isLastPage
        }
    }

    override fun onStarted() {
        // Only full reloads get the blocking progress dialog, while scroll loads rely on
        // Paginate's loading row.
        if (from == "main") {
            showProgress(false, 17)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_history, container,
            false
        )
        // The ViewModel is created through the injected factory and bound to the layout before the
        // listener is set, so callbacks can reach this fragment.
        viewModel = ViewModelProviders.of(this, factory).get(HistoryViewModel::class.java)
        binding!!.viewmodel = viewModel

        viewModel.authListener = this
        binding!!.lifecycleOwner = this
        return binding!!.root

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.ivBack.visibility = View.INVISIBLE
        gson = Gson()
        appInstance = requireActivity().application as AppApplication
        // Observed with viewLifecycleOwner so updates stop when the view is destroyed, not the
        // fragment.
        viewModel.getLoggedInUser().observe(viewLifecycleOwner,Observer {
            if(it!=null){
                printLog("User : ",""+gson!!.toJson(it))
                it?.apply {
                    val imgUrl = if (it.profile_picture != null && it.profile_picture!!.isNotEmpty())
                        it.profile_picture else ""
                }

                it?.apply {
                    // The delivery address is only overwritten when the user has a default address
                    // with a non-null text, otherwise the previous value stays.
                    if (it.default_address?.address != null) {
                        deliceryAddress = it.default_address!!.address!!
                        printLog("deliveryaddress : "," $deliceryAddress")
                    }
                }
            }
        })
        // The shimmer placeholder runs until the first onSuccess or onFailure turns it off.
        showEffect(binding!!.shimmerViewContainer, true)
        binding!!.swipeRefresh.setProgressBackgroundColorSchemeColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.white
            )
        );
        binding!!.swipeRefresh.setColorSchemeColors(Color.RED);
        // A swipe starts a full reload from page 1. The swipe spinner is cleared at once, leaving
        // the progress dialog and shimmer as the loading indicators.
        binding!!.swipeRefresh.setOnRefreshListener {
            page = 1
            from = "main"
            isLoadingItems = true
            hitApi()
            binding!!.swipeRefresh.isRefreshing = false;
        }
        // The adapter receives the address as it is at this moment, which may still be empty if
        // the user has not been emitted yet.
        mHistoryAdapterNew = HistoryAdapterNew(requireContext(), this, deliceryAddress)
        val linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding!!.rvOrders.layoutManager = linearLayoutManager
        binding!!.rvOrders.adapter = mHistoryAdapterNew
        // A threshold of 2 triggers onLoadMore when the list is scrolled to within two items of
        // its end, and the loading row is drawn by CustomLoadingListItemCreator.
        Paginate.with(binding!!.rvOrders, callbacks)
            .setLoadingTriggerThreshold(2)
            .addLoadingListItem(true)
            .setLoadingListItemCreator(CustomLoadingListItemCreator())
            .build()
        hitApi()
        // This fragment is made the active socket listener before the restart, so
        // onSocketConnected can register the history handler once the connection comes up.
        AppSocketListener.getInstance()!!.setActiveSocketListener(this)
        AppSocketListener.getInstance()!!.restartSocket()

    }

    /**
     * Every load path calls this helper: the first view setup, swipe refresh, pagination and
     * socket events. It sends whatever page and limit currently hold.
     */
    fun hitApi() {
        viewModel.getOrderHistory(page, limit)


    }

    /**
     * Builds the row shown below the list while a page is loading. Binding is empty because the
     * row is a static layout with no data.
     */
    private class CustomLoadingListItemCreator : LoadingListItemCreator {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.custom_loading_list_item, parent, false)
            return VH(
                view
            )
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
        }
    }


    override fun onSocketConnected() {
        printLog(APPTAG, "onSocketConnected")
        // The handler is removed before it is added, so a reconnect does not register onNewMessage
        // twice for the same event. The event name is per user, for example SOCKET_USER_HISTORY
        // plus "-" plus the user id.
        AppSocketListener.getInstance()!!.off(
            AppConstants.SOCKET_USER_HISTORY + "-" + viewModel.userId,
            onNewMessage
        )
        AppSocketListener.getInstance()!!.addOnHandler(
            AppConstants.SOCKET_USER_HISTORY + "-" + viewModel.userId,
            onNewMessage
        )
    }

    override fun onDestroyView() {
        // The handler and listener are removed before the view is destroyed, so later socket
        // events do not reach a released binding.
        AppSocketListener.getInstance()!!.off(AppConstants.SOCKET_USER_HISTORY + "-" + viewModel.userId, onNewMessage)
        AppSocketListener.getInstance()!!.removeActiveSocketListener(this)
        super.onDestroyView()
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
     * The event payload is ignored, since any event simply reloads page 1. Work is moved to the UI
     * thread, and isAdded is checked there because the fragment may have been removed in the
     * meantime.
     */
    private val onNewMessage = Emitter.Listener { args ->
        try {
            requireActivity().runOnUiThread(Runnable {
                if (!isAdded) return@Runnable
                try {
                    page = 1
                    isLoadingItems = true
                    hitApi()
                } catch (e: JSONException) {
                    e.printStackTrace()
                    return@Runnable
                }
            })
        } catch (e: Exception) {
            // requireActivity throws when the fragment is detached, and this catch absorbs that
            // case.
            e.printStackTrace()
        }
    }

    private fun setAcceptedOrderList() {
        // An empty list hides the RecyclerView and shows the empty view instead.
        if (mTopOrderList.isNotEmpty()) {
            mHistoryAdapterNew.setAppList(mTopOrderList, deliceryAddress)
            binding!!.rvOrders.visibility = View.VISIBLE
            binding!!.llEmptyView.visibility = View.GONE
        } else {
            binding!!.rvOrders.visibility = View.GONE
            binding!!.llEmptyView.visibility = View.VISIBLE
        }
        // After a page-1 load the list scrolls to HISTORY_ITEM_POS. The scroll is posted 500 ms
        // later so it runs after the adapter update has been handled.
        if (page == 1) {
            Handler(Looper.myLooper()!!).postDelayed({
                binding!!.rvOrders.scrollToPosition(AppConstants.HISTORY_ITEM_POS)
            }, 500)
        }
    }

    override fun onSuccess(orders: ArrayList<OrderID>) {
        hideProgress()
        isFirstTime = false
        isLoadingItems = false
        // The last-page check uses the raw response size, before filtering, against the limit of
        // 10. A full page of 10 keeps pagination going, while 9 or fewer, or an empty or null
        // list, stops it.
        isLastPage = orders.isNullOrEmpty() || (orders.size <= 9)
        // Page 1 replaces the accumulated list, and any later page appends to it.
        if (page == 1) {
            mTopOrderList = ArrayList()
            mTopOrderList.clear()
            if (!orders.isNullOrEmpty()) {
                for (i in 0 until orders.size) {
                    if (orders.get(i).restaurant_wise != null && !orders.get(i).restaurant_wise.isNullOrEmpty())
                        mTopOrderList.add(orders.get(i))
                }
            }
        } else {
            if (!orders.isNullOrEmpty()) {
                for (i in 0 until orders.size) {
                    if (orders.get(i).restaurant_wise != null && !orders.get(i).restaurant_wise.isNullOrEmpty())
                        mTopOrderList.add(orders.get(i))
                }
            }
        }
        setAcceptedOrderList()
        showEffect(binding!!.shimmerViewContainer, false)
    }

    override fun onFailure(message: String) {
        hideProgress()
        showEffect(binding!!.shimmerViewContainer, false)
        // The existing list is shown again so a failed refresh still leaves the previous orders or
        // the empty view visible.
        setAcceptedOrderList()
        isLoadingItems = false
        // This undoes the increment made in onLoadMore. For example, a failed page 3 sets page
        // back to 2, and the next scroll asks for 3 again. Page 1 is never lowered.
        if (page > 1) page -= 1
        showAppErrorMessage(message, requireContext())
    }


    /**
     * Sets the window's dim amount to 0.95 when true and 0.0 when false. The dim-behind flag is
     * added in both cases, so the amount alone decides how dark it is.
     */
    fun dimeffect(istrue: Boolean) {
        if (istrue) {
            val lp = requireActivity().window.attributes
            lp.dimAmount = 0.95f
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            requireActivity().window.attributes = lp

        } else {
            val lp = requireActivity().window.attributes
            lp.dimAmount = 0.0f
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

            requireActivity().window.attributes = lp
        }
    }


    override fun onClickItem(_id: String, order: OrderID) {
        // Each started screen gets only IS_FROM_LIST in its intent. The order id, and the driver
        // id when present, travel through these preference keys.
        viewModel.getPreference().saveStringValue(AppConstants.ORDER_ID, _id)
        if (order.driver_id?._id != null) {
            viewModel.getPreference().saveStringValue(
                AppConstants.DRIVER_ID,
                order.driver_id._id.toString()
            )
        }


        if (order.status != AppConstants.ORDER_DELIVERED && order.status != "arrived" && order.status!= AppConstants.ORDER_COMPLETED
        ) {

            val intent = Intent(requireActivity(), UserOrderDetailActivityNew::class.java)
            intent.putExtra(AppConstants.IS_FROM_LIST, true)
            startActivity(intent)
        } else {

            val intent = Intent(requireActivity(), UserOrderDetailActivityNew::class.java)
            intent.putExtra(AppConstants.IS_FROM_LIST, true)
            startActivity(intent)
        }
    }

    override fun onClickTracking(_id: String, order: OrderID) {
        viewModel.getPreference().saveStringValue(AppConstants.ORDER_ID, _id)
        if (order.driver_id != null) {
            if (order.driver_id?._id != null) {
                viewModel.getPreference().saveStringValue(
                    AppConstants.DRIVER_ID,
                    order.driver_id._id.toString()
                )
            }
        }

        // Live tracking opens only for an order that has a driver and is not delivered, arrived or
        // completed. Any other order opens the detail screen.
        if (order.status != AppConstants.ORDER_DELIVERED && order.status != "arrived" && order.status!= AppConstants.ORDER_COMPLETED
            && order.driver_id != null
        ) {

            val intent = Intent(requireActivity(), LiveTrackingActivity::class.java)
            intent.putExtra(AppConstants.IS_FROM_LIST, true)
            startActivity(intent)
        } else {

            val intent = Intent(requireActivity(), UserOrderDetailActivityNew::class.java)
            intent.putExtra(AppConstants.IS_FROM_LIST, true)
            startActivity(intent)
        }
    }

    override fun onclickReorder(_id: Long) {
        Toast.makeText(requireContext(), "Please Do from home screen For now!!", Toast.LENGTH_LONG)
            .show()

    }

    override fun onDataRefresh() {
        Toast.makeText(requireActivity(), "You already cancel your order", Toast.LENGTH_SHORT).show()
    }


}
