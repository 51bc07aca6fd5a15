/*
 * Displays the signed-in user's wallet: the profile picture, referral code and balance come from
 * an observed user record, and the transaction history comes from the view model's wallet request.
 * The activity registers itself as the view model's listener before asking for data, so onStarted,
 * onGetWalletData and onFailure drive the progress indicator, the shimmer placeholder and the
 * list. Tapping the ID opens the referral code as a QR image, and tapping a list item opens a QR
 * dialog.
 */
package com.telvanex.user.ui.activity

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.telvanex.user.R
import com.telvanex.user.data.db.entities.User
import com.telvanex.user.data.network.responses.invitedetail.InviteDetailDatas
import com.telvanex.user.data.network.responses.invitedetail.InviteUserDetail
import com.telvanex.user.data.network.responses.wallet.WalletItemData
import com.telvanex.user.databinding.ActivityMyWalletBinding
import com.telvanex.user.ui.adapters.MyWalletAdapter
import com.telvanex.user.ui.factory.MainViewModelFactory
import com.telvanex.user.ui.fratment.ProfileFragment
import com.telvanex.user.ui.listener.InviteDetailListener
import com.telvanex.user.ui.viewmodel.InviteDetailViewModel
import com.telvanex.user.util.getGlideProgress
import com.telvanex.user.util.showAppErrorMessage
import com.telvanex.user.util.showEffect
import com.telvanex.user.util.showImageFullSize
import com.google.gson.Gson
import kotlinx.android.synthetic.main.dialog_my_wallet_qr_alert.*
import net.glxn.qrgen.android.QRCode
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class MyWalletActivity : BaseActivity(), InviteDetailListener, KodeinAware {
    override val kodein by kodein()
    private val factory: MainViewModelFactory by instance()
    /**
     * Created in onCreate and dereferenced with !! after that, so it must not be used before
     * onCreate runs.
     */
    private var viewModel: InviteDetailViewModel? = null
    private lateinit var binding: ActivityMyWalletBinding
    private lateinit var mInviteDetilAdapter: MyWalletAdapter
    private var FRAGMENTTAG = ProfileFragment::class.java.simpleName
    private var mInvitedList: ArrayList<WalletItemData> = ArrayList()
    private var gson: Gson? = null
    /**
     * Holds the referral code from the latest user emission and stays empty until the observer
     * fires, so the QR code always reflects the most recent user.
     */
    private var referelID: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gson = Gson()
        binding = DataBindingUtil.setContentView(
            this@MyWalletActivity,
            R.layout.activity_my_wallet
        ) as ActivityMyWalletBinding
        viewModel = ViewModelProviders.of(this, factory).get(InviteDetailViewModel::class.java)
        // Set before getWalletdata is called, so the request's callbacks reach this activity.
        viewModel!!.authListener = this

        binding.viewmodel = viewModel
        // Runs on every user emission while the activity is started, and any exception is only
        // printed, so a bad record leaves the previous values on screen.
        viewModel!!.getLoggedInUser().observe(this, Observer<User> {
            try {
                // Loads the picture only when the URL is non-empty; otherwise the image view keeps
                // whatever the layout gives it.
                if (it != null && it.profile_picture != null && !it.profile_picture!!.isEmpty()) {
                    Glide.with(this)
                        .load(it.profile_picture)
                        .placeholder(getGlideProgress(this))
                        .error(R.drawable.items)
                        .into(binding.ivUserProfile)
                }
                if (it != null) {
                    // A null referral code leaves referelID empty.
                    referelID = it.referal_code ?: ""
                    binding.tvId.text = "ID: $referelID"
                    binding.tvCreditPrice.setText(it.wallet_balance.toString())

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })

        // The shimmer stays on until onGetWalletData or onFailure turns it off.
        binding.shimmerViewContainer.showEffect(true)

        viewModel!!.getWalletdata()

        binding.ivReward.setOnClickListener {

        }

        // Shows the referral code as a full-size QR image
        binding.tvId.setOnClickListener {
            // The caption is the full label text, while the QR code encodes only the code: for
            // code ABC the caption is "ID: ABC" and the QR encodes ABC.
            val s = binding.tvId.text.toString()
            // Builds a 1000 by 1000 pixel bitmap, and if bitmap() yields null nothing is shown.
            QRCode.from(referelID).withSize(1000, 1000).bitmap()?.let { it1 ->
                showImageFullSize(
                    it1,
                    this,
                    true,
                    s
                )
            }
        }

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        setAdapter()

    }

    private fun setAdapter() {
        mInviteDetilAdapter = MyWalletAdapter(this, this)
        binding.rvInviteList.setAdapter(mInviteDetilAdapter)
    }

    /**
     * Toggles between the list and the empty view but always hands the list to the adapter, so an
     * empty result also clears old rows. It needs setAdapter to have run, because the adapter is
     * lateinit.
     */
    private fun setDataInList() {
        if (mInvitedList.isNotEmpty()) {
            binding.llWallletData.visibility = (View.VISIBLE)
            binding.llEmptyView.visibility = (View.GONE)
        } else {
            binding.llWallletData.visibility = (View.GONE)
            binding.llEmptyView.visibility = (View.VISIBLE)
        }
        mInviteDetilAdapter.setAppList(mInvitedList)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        this@MyWalletActivity.finish()
    }

    /**
     * The dialog ignores back presses and outside touches, so the close icon is the only way to
     * dismiss it.
     */
    fun showQrCodeDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_my_wallet_qr_alert)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.clearFlags(0)
            val wlp = dialog.window!!.attributes
            wlp.gravity = Gravity.CENTER
            // Dims the activity behind the dialog at 0.2 of full darkness.
            wlp.flags = wlp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            wlp.dimAmount = 0.2f
            dialog.window!!.attributes = wlp
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        dialog.iv_close_dialog.visibility = View.VISIBLE

        dialog.iv_close_dialog.setOnClickListener {
            dialog.dismiss()
        }
        // Skips showing when the activity is finishing, which avoids attaching a window to a dying
        // activity.
        if (!isFinishing && !dialog.isShowing()) {
            dialog.show()
        }
    }

    override fun onStarted() {
        showProgress(false, 80)
    }

    /**
     * The invite-related callbacks only clear the progress indicator on this screen.
     */
    override fun onSuccessInviteList(userList: ArrayList<InviteUserDetail>) {
        hideProgress()
    }

    override fun onGetWalletData(wallet_history: ArrayList<WalletItemData>) {
        hideProgress()
        // Replaces the list reference with the response rather than merging, so each response
        // fully defines the rows shown.
        mInvitedList = wallet_history
        setDataInList()
        binding.shimmerViewContainer.showEffect(false)

    }

    /**
     * Turns off both the progress indicator and the shimmer so the screen does not stay in a
     * loading state after an error.
     */
    override fun onFailure(message: String) {
        hideProgress()
        binding.shimmerViewContainer.showEffect(false)
        message.showAppErrorMessage(this)
    }

    override fun onInviteListSucces() {
        hideProgress()
    }

    /**
     * Every item opens the same dialog whatever level is passed.
     */
    override fun onItemClick(level: Int) {
        showQrCodeDialog()
    }

    override fun onSuccessInviteDetail(inviteDetailData: InviteDetailDatas) {
        hideProgress()
    }

    override fun onAmountTransferSucess() {
        hideProgress()
    }

    /**
     * Unlike onFailure, this leaves the shimmer state unchanged.
     */
    override fun onFailureMessage(message: String) {
        hideProgress()
        showToastMessage(message)

    }

}
