/*
 * Shows the user's referral summary and lets them move referral income into their wallet. onCreate
 * wires the view model with this activity as its listener, then requests invite details. Success
 * fills the balance texts, the transfer cap and the invitee list; failure shows an error. The
 * reward dialog checks an amount against that cap before asking the view model to transfer it.
 * After a successful transfer the details are fetched again. The onScreen flag, set before a
 * transfer, decides where onStarted places its progress indicator.
 */
package com.telvanex.user.ui.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.telvanex.user.R
import com.telvanex.user.data.network.responses.invitedetail.InviteDetailDatas
import com.telvanex.user.data.network.responses.invitedetail.InviteUserDetail
import com.telvanex.user.data.network.responses.invitedetail.InviteeData
import com.telvanex.user.data.network.responses.wallet.WalletItemData
import com.telvanex.user.databinding.ActivityInviteDetailBinding
import com.telvanex.user.ui.adapter.InviteDetailAdapter
import com.telvanex.user.ui.factory.MainViewModelFactory
import com.telvanex.user.ui.fratment.ProfileFragment
import com.telvanex.user.ui.listener.InviteDetailListener
import com.telvanex.user.ui.viewmodel.InviteDetailViewModel
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.getGlideProgress
import com.telvanex.user.util.showAppErrorMessage
import com.telvanex.user.util.showEffect
import com.google.gson.Gson

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

/**
 * Every listener callback ends by hiding the progress indicator, so a request never leaves it
 * showing once it reports back.
 */
class InviteDetailActivity : BaseActivity(), InviteDetailListener, KodeinAware {

    override val kodein: Kodein by kodein()
    private val factory: MainViewModelFactory by instance()
    private var binding: ActivityInviteDetailBinding? = null
    private var viewModel: InviteDetailViewModel? = null
    private var FRAGMENTTAG = ProfileFragment::class.java!!.getSimpleName()
    /**
     * The whole list is replaced on each detail response; nothing is appended.
     */
    private var mInvitedList: ArrayList<InviteeData> = ArrayList()
    /**
     * Assigned in setAdapter before the first fetch, so setDataInList can use it when results
     * arrive.
     */
    private lateinit var mInviteDetilAdapter: InviteDetailAdapter
    private var gson: Gson? = null
    // 1 while a transfer started from the reward dialog is running (centered progress)
    private var onScreen = 0
    /**
     * This is the upper limit for a transfer. It stays 0.0 until the first detail response, so a
     * dialog entry of 10 at that point fails the amount<=total_income check and shows
     * invalid_amount.
     */
    private var total_income : Double = 0.0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gson = Gson()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invite_detail)
        viewModel = ViewModelProviders.of(this, factory).get(InviteDetailViewModel::class.java)
        // The listener has to be set before getInviteDetail runs, or its callbacks would not reach
        // this activity.
        viewModel!!.authListener = this
        binding!!.viewmodel = viewModel
        viewModel!!.getLoggedInUser().observe(this, Observer { user ->
            try {
                // A missing or empty picture URL leaves the image view as the layout sets it.
                if(user!=null && user.profile_picture!=null && user.profile_picture!!.length>0){
                    Glide.with(this)
                            .load(user!!.profile_picture)
                            .override(binding!!.ivUserProfile.width, binding!!.ivUserProfile.height)
                            .placeholder(getGlideProgress(this))
                            .error(R.drawable.user_placeholder)
                            .into(binding!!.ivUserProfile)
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        })
        // The shimmer runs until the first success or failure callback turns it off.
        showEffect(binding!!.shimmerViewContainer,true)

        binding!!.ivReward.setOnClickListener(View.OnClickListener {
           showAddMoneyDialog()
        })

        binding!!.ivBack.setOnClickListener(View.OnClickListener {
            onBackPressed()
        })
        binding!!.llInvitedMember.setOnClickListener(View.OnClickListener {
        })
        // The adapter is created before the first request, so setDataInList always has one.
        setAdapter()
        viewModel!!.getInviteDetail()

        binding!!.swipeRefresh.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(this, R.color.white))
        binding!!.swipeRefresh.setColorSchemeColors(Color.RED)
        binding!!.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                viewModel!!.getInviteDetail()
                // The swipe spinner is cleared as soon as the request starts; progress is then
                // left to onStarted and hideProgress.
                binding!!.swipeRefresh.setRefreshing(false);
            }
        })
    }
    private fun setAdapter() {
        mInviteDetilAdapter = InviteDetailAdapter(this, this)
        binding!!.rvInviteList.adapter = mInviteDetilAdapter
    }

    /**
     * The adapter gets the list even when it is empty, so stale rows from an earlier response are
     * replaced.
     */
    private fun setDataInList() {
        if (mInvitedList.isNotEmpty()) {
            binding!!.rvInviteList.visibility= View.VISIBLE
            binding!!.tvNoData.visibility= View.GONE
        } else {
            binding!!.rvInviteList.visibility= View.GONE
            binding!!.tvNoData.visibility= View.VISIBLE
        }
        mInviteDetilAdapter.setAppList(mInvitedList)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    private fun showAddMoneyDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_rewart_wallet_alert)
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.clearFlags(0)
            val wlp = dialog.window!!.attributes
            wlp.gravity = Gravity.CENTER
            // Dims the screen behind the dialog at 0.2 so the centered card stands out.
            wlp.flags = wlp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            wlp.dimAmount = 0.2f
            dialog.window!!.attributes = wlp
        }
        // Back and outside touches are ignored; only the close icon or a valid send dismisses the
        // dialog.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val closeButton = dialog.findViewById<ImageView>(R.id.iv_close_dialog)
        closeButton.visibility=View.VISIBLE
        dialog.findViewById<TextView>(R.id.tv_send).setOnClickListener(View.OnClickListener {
           // "abc" parses to null and "0" is not above zero, so both show
           // please_enter_valid_amount. With total_income 30, "50" shows invalid_amount and "20"
           // starts the transfer. On any failure the dialog stays open.
           var enterAmount= dialog.findViewById<EditText>(R.id.et_amount).text.toString().trim()
           val amount = enterAmount.toDoubleOrNull()
           if(enterAmount.length>0 && amount != null && amount>0){
               if(amount<=total_income){
                   // The flag is set before the call, so the onStarted it triggers uses the
                   // dialog-transfer position.
                   onScreen=1
                   viewModel!!.onTransferAmount(amount)
                   dialog.dismiss()
               }else{
                   onFailure(getString(R.string.invalid_amount))
               }
           }else{
               onFailure(getString(R.string.please_enter_valid_amount))
           }

        })
        dialog.findViewById<ImageView>(R.id.iv_close_dialog).setOnClickListener {
            dialog.dismiss()
        }
        // The dialog is not shown on an activity that is already finishing.
        if (!isFinishing && !dialog.isShowing) {
            dialog.show()
        }
    }

    /**
     * The second argument is 17 while a dialog transfer is running and 80 for every other request.
     */
    override fun onStarted() {
        if(onScreen==1){
            showProgress(false, 17)
        }else{
            showProgress(false, 80)
        }

    }

    /**
     * This only stops the loading indicators; the list it receives is not displayed.
     */
    override fun onSuccessInviteList(userList: ArrayList<InviteUserDetail>) {
        showEffect(binding!!.shimmerViewContainer,false)
        hideProgress()
    }

    override fun onSuccessInviteDetail(inviteDetailData: InviteDetailDatas) {
        showEffect(binding!!.shimmerViewContainer,false)
        hideProgress()
        // wallet_balance and total_invitee are converted with toString, while total_earn is
        // assigned directly.
        binding!!.tvCurrentBalancePrice.text=inviteDetailData.data.wallet_balance.toString()
        binding!!.tvTotalEarnPrice.text=inviteDetailData.data.total_earn
        binding!!.tvTotalInviteCount.text = inviteDetailData.data.total_invitee.toString()
        // The referral income not yet moved to the wallet is what a transfer may take.
        total_income = inviteDetailData.data.main_user_details.referal_income
        mInvitedList = inviteDetailData.data.invitee
        setDataInList()
    }

    /**
     * Dialog validation also calls this, so a bad entry resets onScreen and hides any progress as
     * well as showing the message.
     */
    override fun onFailure(message: String) {
        showEffect(binding!!.shimmerViewContainer,false)
        hideProgress()
        onScreen=0
        showAppErrorMessage(message,this)
    }

    override fun onInviteListSucces() {
        hideProgress()
    }

    /**
     * The tapped level is passed to InviteListActivity under AppConstants.DATA.
     */
    override fun onItemClick(level: Int) {
        val intent = Intent(this, InviteListActivity::class.java)
        intent.putExtra(AppConstants.DATA, level)
        startActivity(intent)
    }

    override fun onGetWalletData(wallet_history: ArrayList<WalletItemData>) {
        hideProgress()
    }
    override fun onAmountTransferSucess() {
        onScreen=0
        // A new fetch updates the balances and total_income, so the next transfer is checked
        // against the reduced income.
        viewModel!!.getInviteDetail()
        hideProgress()
    }
    /**
     * Unlike onFailure, this shows a toast and leaves the shimmer as it is.
     */
    override fun onFailureMessage(message: String) {
        hideProgress()
        onScreen=0
        showToastMessage(message)
    }
}
