/*
 * Shows a paginated list of notifications in a RecyclerView, fetched page by page through
 * NotificationViewModel, with new items pushed in live over a per-user socket event. hitApi asks
 * the view model for the current page, and the view model reports back through onStarted,
 * onSuccess and onFailure. Those callbacks update the shared page, isLoadingItems and isLastPage
 * fields and the mTopOrderList that feeds the adapter. Paginate reads those fields to decide when
 * to request the next page, and swipe-to-refresh resets to page 1. Adapter events come back
 * through the NotificationListener overrides to load images, show full-size images, play videos or
 * open comments.
 */
package com.telvanex.user.ui.fratment

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.telvanex.user.AppApplication
import com.telvanex.user.R
import com.telvanex.user.data.network.responses.notification.NotificationItemData
import com.telvanex.user.data.socket.AppSocketListener
import com.telvanex.user.data.socket.SocketListener
import com.telvanex.user.databinding.FragmentNotificationBinding
import com.telvanex.user.ui.activity.CommentActivity
import com.telvanex.user.ui.activity.VideoViewActivity
import com.telvanex.user.ui.adapter.SimpleNotificationAdapter
import com.telvanex.user.ui.factory.MainViewModelFactory
import com.telvanex.user.ui.listener.NotificationListener
import com.telvanex.user.ui.viewmodel.NotificationViewModel
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.VH
import com.telvanex.user.util.getGlideProgress
import com.telvanex.user.util.printLog
import com.telvanex.user.util.showAppErrorMessage
import com.telvanex.user.util.showEffect
import com.telvanex.user.util.showImageFullSizeString
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.paginate.Paginate
import com.paginate.recycler.LoadingListItemCreator
import io.socket.emitter.Emitter
import org.json.JSONObject
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance
import org.json.JSONException

class NotificationFragment : BaseFragment(), KodeinAware, NotificationListener, SocketListener {
    override val kodein by kodein()
    private val factory: MainViewModelFactory by instance()
    private val APPTAG = NotificationFragment::class.java.simpleName
    private var gson: Gson? = null
    /**
     * Backing list for the adapter: replaced on page 1, appended on later pages, and prepended by
     * socket events, then pushed to the adapter by setAcceptedOrderList.
     */
    var mTopOrderList = ArrayList<NotificationItemData>()
    private lateinit var viewModel: NotificationViewModel
    private lateinit var mHomeTopOrderAdapter: SimpleNotificationAdapter
    private var binding: FragmentNotificationBinding? = null
    private lateinit var appInstance: AppApplication
    /**
     * Current page: advanced by onLoadMore, rolled back by onFailure when above 1, and reset to 1
     * by swipe-to-refresh.
     */
    private var page = 1
    private var limit = 10
    /**
     * Starts true so Paginate does not fire onLoadMore before the first page has returned.
     */
    private var isLoadingItems = true
    /**
     * Set only in onSuccess from the size of the returned page; once true, Paginate stops asking
     * for more.
     */
    private var isLastPage = false
    private var from = "main"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification, container, false)
        viewModel = ViewModelProviders.of(this, factory).get(NotificationViewModel::class.java)
        binding!!.viewmodel = viewModel
        // Routes the view model's onStarted, onSuccess and onFailure calls to this fragment; it
        // must be set before hitApi runs in onViewCreated.
        viewModel.authListener = this
        // Lets LiveData bound in the layout update with this fragment's lifecycle.
        binding!!.lifecycleOwner = this

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        gson = Gson()
        appInstance = getHomeInstance().application as AppApplication
        viewModel.loggedInUser.observe(
            viewLifecycleOwner,
            Observer { user ->
                if (user != null) {
                    printLog("User : ", gson!!.toJson(user))
                    if (user.profile_picture != null && user.profile_picture!!.isNotEmpty()) {
                    }
                }


            })
        // The shimmer stays visible until the first onSuccess or onFailure turns it off.
        showEffect(binding!!.shimmerViewContainer, true)

        // init the item list
        initAdapter()

        // SwipeRefreshLayout
        binding!!.swipeRefresh.setProgressBackgroundColorSchemeColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        binding!!.swipeRefresh.setColorSchemeColors(Color.RED)
        // Resetting page to 1 makes onSuccess replace the list instead of appending, and onStarted
        // shows the centered progress, so the swipe spinner is cleared right away.
        binding!!.swipeRefresh.setOnRefreshListener {
            page = 1
            isLoadingItems = true
            hitApi()
            binding!!.swipeRefresh.isRefreshing = false
        }

        // Initial load of page 1; initAdapter has already run, so the lateinit adapter exists when
        // results arrive.
        hitApi()

        AppSocketListener.getInstance()!!.setActiveSocketListener(this)
        // After registering as the active listener, the socket is restarted so that
        // onSocketConnected can attach the notification handler.
        AppSocketListener.getInstance()!!.restartSocket()
    }

    /**
     * Paginate polls isLoading and hasLoadedAllItems and calls onLoadMore only when both are
     * false.
     */
    val callbacks: Paginate.Callbacks = object : Paginate.Callbacks {
        override fun onLoadMore() {
            from = "page"
            // page is advanced before the request, and isLoadingItems stays true until onSuccess,
            // or onFailure rolls the page back, so Paginate does not fire again meanwhile.
            page++
            isLoadingItems = true

            hitApi()
        }

        override fun isLoading(): Boolean {
            return isLoadingItems // Return true if loading is in progress
        }

        override fun hasLoadedAllItems(): Boolean {
            return isLastPage // Return true if all items are loaded
        }
    }

    override fun onSocketConnected() {
        printLog(APPTAG, "onSocketConnected")

        // The event name joins the constant and the user id with a dash, so each user gets their
        // own channel. Removing the handler before adding it keeps a reconnect from registering
        // onNewMessage twice.
        AppSocketListener.getInstance()!!.off((AppConstants.SOCKET_NOTIFICATION_DETAIL + "-" + viewModel.userId), onNewMessage)
        AppSocketListener.getInstance()!!.addOnHandler(AppConstants.SOCKET_NOTIFICATION_DETAIL + "-" + viewModel.userId, onNewMessage)
    }


    /**
     * The handler is removed before super, because onNewMessage touches the list and the binding.
     */
    override fun onDestroyView() {
        AppSocketListener.getInstance()!!.off(AppConstants.SOCKET_NOTIFICATION_DETAIL + "-" + viewModel.userId, onNewMessage)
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
     * Socket payloads are handled inside runOnUiThread, so list and view changes run on the main
     * thread. The first argument is cast to JSONObject.
     */
    private var onNewMessage = Emitter.Listener {
        getHomeInstance().runOnUiThread {
            val data = it[0] as JSONObject
            printLog("data : ", data.toString())

            try {

                if (data.toString().isNotEmpty()) {
                    // Expects the shape data -> notifications; if either key is missing,
                    // getJSONObject throws JSONException, which is caught below and the event is
                    // dropped.
                    val dishData = data.getJSONObject("data").getJSONObject("notifications")
                    printLog("dishData : ", " " + dishData)

                    if (dishData != null) {
                        val dishListCustomerResponse: NotificationItemData =
                            Gson().fromJson(
                                dishData.toString(),
                                NotificationItemData::class.java
                            )
                        // Inserting at index 0 keeps the newest pushed notification at the top.
                        mTopOrderList.add(0, dishListCustomerResponse)
                    }
                    // Guards against the event arriving after the fragment has been detached.
                    if (isAdded) {
                        setAcceptedOrderList()
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    private fun initAdapter() {
        mHomeTopOrderAdapter = SimpleNotificationAdapter(requireContext(), this)
        // use a linear layout manager
        val manager = LinearLayoutManager(requireContext())
        manager.orientation = LinearLayoutManager.VERTICAL
        binding!!.expView.layoutManager = manager
        binding!!.expView.adapter = mHomeTopOrderAdapter

        // With a threshold of 2, onLoadMore fires once the list scrolls within two items of its
        // end. A loading row from CustomLoadingListItemCreator is shown meanwhile.
        Paginate.with(binding!!.expView, callbacks)
            .setLoadingTriggerThreshold(2)
            .addLoadingListItem(true)
            .setLoadingListItemCreator(CustomLoadingListItemCreator())
            .build()
    }

    private fun hitApi() {
        // Uses the current page and a limit of 10. Results arrive asynchronously through onSuccess
        // or onFailure.
        viewModel.getNotifications(page = page, limit = limit)
    }

    override fun onLoadImage(image: String, imageView: ImageView) {
        // requireContext throws if the fragment is detached. That exception, like any Glide setup
        // error, is caught and only logged.
        try {
            Glide.with(requireContext())
                .load(image)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(getGlideProgress(requireContext())).error(R.drawable.items)
                .into(imageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onLoadThumbImage(image: String, imageView: ImageView) {
        try {
            // Loaded as a bitmap, so video or animated sources appear as a still thumbnail.
            Glide.with(requireContext())
                .asBitmap()
                .load(image)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(getGlideProgress(requireContext())).error(R.drawable.items)
                .into(imageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showFullSizeImage(image: String) {
        showImageFullSizeString(image, requireActivity())
    }

    override fun onUpdateList(notificationList: NotificationItemData, position: Int) {
        // Replaces the entry in place without notifying the adapter. The position must be inside
        // the list, or the set throws IndexOutOfBoundsException.
        this.mTopOrderList[position] = notificationList
    }

    override fun playVideo(image: String) {
        val videoIntent = Intent(requireContext(), VideoViewActivity::class.java)
        videoIntent.putExtra(AppConstants.DATA, image)
        startActivity(videoIntent)
    }

    fun fromString(value: String?): ArrayList<NotificationItemData> {
        // The TypeToken keeps the element type, so Gson builds NotificationItemData objects rather
        // than generic maps.
        val listType = object : TypeToken<ArrayList<NotificationItemData>>() {}.type
        return Gson().fromJson(value, listType)
    }

    /**
     * Switches between the list and the empty view. No views are touched when the fragment is not
     * added.
     */
    internal fun setAcceptedOrderList() {
        if (isAdded) {
            if (mTopOrderList.isNotEmpty()) {
                mHomeTopOrderAdapter.setAppList(mTopOrderList)
                binding!!.expView.visibility = View.VISIBLE
                binding!!.llEmptyView.visibility = View.GONE
            } else {
                binding!!.expView.visibility = View.GONE
                binding!!.llEmptyView.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Shows a centered, non-cancelable dialog with a transparent background and a light dim. Both
     * buttons only dismiss it.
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
        val tv_yes = dialog.findViewById<TextView>(R.id.tv_yes)
        val tv_cancel = dialog.findViewById<TextView>(R.id.tv_cancel)
        tv_yes.setOnClickListener(View.OnClickListener { v: View? ->
            dialog.dismiss()
        })
        tv_cancel.setOnClickListener(View.OnClickListener { view: View? ->
            dialog.dismiss()
        })

        if (!dialog.isShowing) {
            dialog.show()
        }
    }


    override fun onStarted() {
        // Only the first page shows the centered progress. Later pages rely on Paginate's loading
        // row instead.
        if (page == 1) {
            showProgress(true, Gravity.CENTER)
        }
    }

    override fun onResume() {
        super.onResume()
        getHomeInstance().setNotification(0)
    }

    override fun onSuccess(notificationList
: ArrayList<NotificationItemData>) {
        // Handle successful response
        hideProgress()
        this.isLoadingItems = false
        // Example with limit 10: a page of 9 items gives 9 <= 9, so it is the last page. A page of
        // 10 leaves more to load. An empty page also ends paging.
        isLastPage = (notificationList.isEmpty() || notificationList.size <= (limit - 1))
        if (page == 1) {
            // A fresh list on page 1 drops earlier pages and socket-inserted items on refresh.
            mTopOrderList = ArrayList()
            mTopOrderList.clear()
            this.mTopOrderList.addAll(notificationList)
        } else {
            this.mTopOrderList.addAll(notificationList)
        }
        setAcceptedOrderList()

        showEffect(binding!!.shimmerViewContainer, false)
    }

    override fun onFailure(message: String) {
        hideProgress()
        setAcceptedOrderList()
        // A failed later page is rolled back, for example from 3 to 2, so the next onLoadMore
        // retries page 3. On page 1, isLoadingItems stays true, which blocks Paginate until a
        // refresh succeeds.
        if (page > 1) {
            page--
            this.isLoadingItems = false
        }
        showEffect(binding!!.shimmerViewContainer, false)
        showAppErrorMessage(message, requireContext())
    }


    override fun onAddComment(dish_id: String, restaurant_id: String) {
        // The dish and restaurant ids are handed on through the view model's preference store, not
        // as intent extras.
        viewModel.getPreference().saveStringValue(AppConstants.DISH_ID, dish_id)
        viewModel.getPreference().saveStringValue(AppConstants.RESTAURANT_ID, restaurant_id)
        val intent = Intent(requireContext(), CommentActivity::class.java)
        startActivity(intent)
    }

    override fun onClickItem(type: String, url: String) {
    }

    /**
     * Creates the footer row that Paginate shows while a further page is loading.
     */
    private class CustomLoadingListItemCreator : LoadingListItemCreator {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.custom_loading_list_item, parent, false)
            return VH(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The loading item has nothing to bind
        }
    }
}
