/*
 * Shows one level of a user's invite list. onCreate builds the view model through the injected
 * factory, registers the activity as its listener, reads the level from the intent and requests
 * that level's list, both at start and on each swipe refresh. The view model answers through the
 * listener callbacks. onSuccessInviteList stores the list, switches between the list and the
 * empty-text view and hands both list and level to the adapter. Failures hide progress and show
 * the message.
 */
package com.telvanex.user.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.telvanex.user.R
import com.telvanex.user.data.network.responses.invitedetail.InviteDetailDatas
import com.telvanex.user.data.network.responses.invitedetail.InviteUserDetail
import com.telvanex.user.data.network.responses.wallet.WalletItemData
import com.telvanex.user.databinding.ActivityInviteListBinding
import com.telvanex.user.ui.adapter.InviteListAdapter
import com.telvanex.user.ui.factory.MainViewModelFactory
import com.telvanex.user.ui.listener.InviteDetailListener
import com.telvanex.user.ui.viewmodel.InviteDetailViewModel
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.showAppErrorMessage
import com.telvanex.user.util.showEffect
import com.google.gson.Gson
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class InviteListActivity : BaseActivity(), InviteDetailListener, KodeinAware {
    private var binding: ActivityInviteListBinding? = null
    private var mInvitedList = ArrayList<InviteUserDetail>()
    /**
     * Stays 1 unless the intent carries AppConstants.DATA, and the same value is sent with every
     * list request and passed to the adapter.
     */
    private var level = 1
    private var viewModel: InviteDetailViewModel? = null
    private lateinit var mInviteDetilAdapter: InviteListAdapter
    override val kodein: Kodein by kodein()
    private val factory: MainViewModelFactory by instance()
    private var gson: Gson?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gson = Gson()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invite_list)
        viewModel = ViewModelProviders.of(this, factory).get(InviteDetailViewModel::class.java)
        // The listener is set before the first getInviteList call below.
        viewModel!!.authListener = this
        binding!!.viewmodel = viewModel
        // The shimmer started here is stopped only by onSuccessInviteList or onFailure.
        binding!!.shimmerViewContainer.showEffect(true)
        binding!!.ivBack.setOnClickListener { onBackPressed() }

        //get level from intent
        if (intent != null && intent.hasExtra(AppConstants.DATA)) {
            level = intent.getIntExtra(AppConstants.DATA, 1)
        }
        // Must run before the list request, since setDataInList uses the lateinit adapter and
        // would throw if it were not yet assigned.
        setAdapter()

        viewModel!!.getInviteList(level)

        //when user swipe to refresh InviteList then method is calling
        binding!!.swipeRefresh.apply {
            setProgressBackgroundColorSchemeColor(
                ContextCompat.getColor(
                    this@InviteListActivity,
                    R.color.white
                )
            )
            setColorSchemeColors(Color.RED)

            // Each refresh repeats the request for the same level. The spinner is cleared as soon
            // as the request is sent rather than when the result arrives.
            setOnRefreshListener {
                viewModel!!.getInviteList(level)
                binding!!.swipeRefresh.isRefreshing = false
            }
        }
    }

    private fun setAdapter() {
        mInviteDetilAdapter =
            InviteListAdapter(this, this)
        binding!!.rvInviteList.adapter = mInviteDetilAdapter
    }

    private fun setDataInList() {

        // An empty result, for example zero invitees, hides the RecyclerView and shows the no-data
        // text, and the adapter still receives that empty list.
        if (mInvitedList.isNotEmpty()) {
            binding!!.rvInviteList.visibility = View.VISIBLE
            binding!!.tvNoData.visibility = View.GONE
        }else{
            binding!!.rvInviteList.visibility = View.GONE
            binding!!.tvNoData.visibility = View.VISIBLE
        }
        //pass list to adapter
        mInviteDetilAdapter.setAppList(mInvitedList,level)
    }

    override fun onGetWalletData(wallet_history: ArrayList<WalletItemData>) {
        hideProgress()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onItemClick(level: Int) {
    }

    override fun onStarted() {
        showProgress(false, 17)
    }

    override fun onSuccessInviteList(userList: ArrayList<InviteUserDetail>) {
        hideProgress()
        // The field now refers to the list passed in by the callback.
        mInvitedList = userList
        setDataInList()

        binding!!.shimmerViewContainer.showEffect(false)
    }


    override fun onFailure(message: String) {
        hideProgress()
        binding!!.shimmerViewContainer.showEffect(false)
        showAppErrorMessage(message, this)
    }

    override fun onInviteListSucces() {
        hideProgress()
    }

    override fun onSuccessInviteDetail(inviteDetailData: InviteDetailDatas) {
        hideProgress()
    }

    override fun onAmountTransferSucess() {
        hideProgress()
    }

    /**
     * Unlike onFailure, this path shows a toast and leaves the shimmer effect running.
     */
    override fun onFailureMessage(message: String) {
        hideProgress()
        showToastMessage(message)
    }
}
