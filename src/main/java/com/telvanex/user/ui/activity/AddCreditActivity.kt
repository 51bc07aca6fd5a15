/*
 * Shows a list of invite rows and a dialog for entering a credit amount. onCreate binds the
 * layout, gets InviteDetailViewModel from the injected factory and registers itself as the model's
 * listener. It then fills mInvitedList, wires the clicks and calls setAdapter, which hands the
 * list to the adapter through setDataInList. The InviteDetailListener callbacks mostly hide the
 * progress indicator that onStarted shows. onFailure and onFailureMessage also show the message,
 * and the amount dialog reuses onFailure for its own input error.
 */
package com.telvanex.user.ui.activity

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.telvanex.user.R
import com.telvanex.user.data.network.responses.invitedetail.InviteDetailDatas
import com.telvanex.user.data.network.responses.invitedetail.InviteUserDetail
import com.telvanex.user.data.network.responses.wallet.WalletItemData
import com.telvanex.user.databinding.ActivityAddCreditBinding
import com.telvanex.user.ui.adapters.AddCreditAdapter
import com.telvanex.user.ui.factory.MainViewModelFactory
import com.telvanex.user.ui.listener.InviteDetailListener
import com.telvanex.user.ui.viewmodel.InviteDetailViewModel
import com.telvanex.user.util.showAppErrorMessage
import com.google.gson.Gson
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class AddCreditActivity : BaseActivity(), InviteDetailListener, KodeinAware {

    override val kodein by kodein()
    private val factory: MainViewModelFactory by instance()

    private var binding: ActivityAddCreditBinding? = null
    private var gson: Gson? = null;
    private var viewModel: InviteDetailViewModel? = null
    private var mInvitedList = ArrayList<String>()
    private lateinit var mInviteDetilAdapter: AddCreditAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gson = Gson()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_credit)
        viewModel = ViewModelProviders.of(this, factory).get(InviteDetailViewModel::class.java)
        // Routes the view model's callbacks to this activity, while the binding assignment lets
        // layout expressions reach the same model.
        viewModel!!.authListener = this;
        binding!!.viewmodel = viewModel


        mInvitedList = ArrayList()
        // The inclusive range 0..4 adds five empty entries, so the list is non-empty when
        // setDataInList checks it.
        for (i in 0..4) {
           mInvitedList.add("")
        }


        binding!!.ivReward.setOnClickListener {
              showAddMoneyDialog()
        }

        binding!!.ivBack.setOnClickListener {
            onBackPressed()
        }

        // Must run after binding is set and mInvitedList is filled, because setDataInList reads
        // both and the lateinit adapter is assigned only in setAdapter.
        setAdapter()

    }


    private fun setAdapter() {
        mInviteDetilAdapter = AddCreditAdapter(this@AddCreditActivity, this)
        binding!!.rvInviteList.apply {
            adapter = mInviteDetilAdapter
        }

        setDataInList();
    }

    private fun setDataInList() {

        // With the five entries from onCreate, the list is shown and the no-data text is hidden;
        // an empty list swaps the two.
        if (mInvitedList.isNotEmpty()) {
           binding!!.rvInviteList.visibility = View.VISIBLE
            binding!!.tvNoData.visibility = View.GONE
        } else {
           binding!!.rvInviteList.visibility = View.GONE
            binding!!.tvNoData.visibility = View.VISIBLE
        }

        if (mInviteDetilAdapter != null) {
            mInviteDetilAdapter.setAppList(mInvitedList)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }


    private fun showAddMoneyDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_rewart_wallet_alert)
        // dialog.window is nullable, so the styling is applied only when a window exists.
        if (null != dialog.window) {
            val window = dialog.window
            // The transparent background lets the dialog layout's own shape show, and
            // FLAG_DIM_BEHIND with 0.2 lightly dims the activity behind it.
            window!!.setBackgroundDrawableResource(android.R.color.transparent)
            window.clearFlags(0)
            val params = window.attributes
            params.gravity = Gravity.CENTER
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            params.dimAmount = 0.2f
            window.attributes = params

        }
        // Back presses and outside touches are ignored, so the dialog closes only through the
        // close icon or a valid send.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val iv_close = dialog.findViewById(R.id.iv_close_dialog) as ImageView
        iv_close.visibility = View.VISIBLE
        val emailSentSucessLayout = dialog.findViewById(R.id.tv_send) as TextView
        emailSentSucessLayout.setOnClickListener {

            // The field is read on each click, so the current text is validated.
            var et_amount = dialog.findViewById(R.id.et_amount) as EditText
            var amount = et_amount.text.toString().trim()

            // Non-numeric input is treated as an invalid amount
            if(!amount.isNullOrEmpty()&& (amount.toDoubleOrNull() ?: 0.0) > 0){
                // For example, " 12.5 " trims to 12.5 > 0 and closes the dialog, while "0" or "-3"
                // reports the error and leaves the dialog open.
                dialog.dismiss()
            }else{
                onFailure(getString(R.string.please_enter_valid_amount))
            }

        }

        // Same view that was made visible above; here it gets the handler that closes the dialog.
        val ivClose = dialog.findViewById<ImageView>(R.id.iv_close_dialog)
        ivClose.setOnClickListener {
            dialog.dismiss()
        }

        // Skips showing when the activity is finishing, since its window is going away, and avoids
        // showing an already visible dialog again.
        if (!this.isFinishing && !dialog.isShowing)
            dialog.show()

    }

    override fun onStarted() {
        showProgress(false, Gravity.CENTER)
    }

    /**
     * Success callbacks only end the progress state; their data is not used on this screen.
     */
    override fun onSuccessInviteList(userList: ArrayList<InviteUserDetail>) {
        hideProgress()
    }

    override fun onFailure(message: String) {
        hideProgress()
        showAppErrorMessage(message, this)
    }

    override fun onItemClick(level: Int) {
    }

    override fun onInviteListSucces() {
        hideProgress()
    }

    override fun onGetWalletData(wallet_history: ArrayList<WalletItemData>) {
        hideProgress()
    }

    override fun onSuccessInviteDetail(inviteDetailData: InviteDetailDatas) {
        hideProgress()
    }

    override fun onAmountTransferSucess() {
        hideProgress()
    }

    /**
     * Unlike onFailure, which uses showAppErrorMessage, this path shows the message as a toast.
     */
    override fun onFailureMessage(message: String) {
        hideProgress()
        showToastMessage(message)
    }

}
