/*
 * Displays a credit screen backed by an InviteDetailViewModel, which comes from a Kodein-injected
 * factory and calls back into this activity. onCreate binds the layout, registers the activity as
 * the view model's listener, wires the reward, back and add-credit taps, and fills the
 * RecyclerView through CreditAdapter. Tapping the reward image opens an amount dialog that
 * validates its input. Each listener callback hides the progress indicator that onStarted shows;
 * failures then surface as an error message or a toast.
 */
package com.telvanex.user.ui.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.telvanex.user.R
import com.telvanex.user.data.db.entities.User
import com.telvanex.user.data.network.responses.invitedetail.InviteDetailDatas
import com.telvanex.user.data.network.responses.invitedetail.InviteUserDetail
import com.telvanex.user.data.network.responses.wallet.WalletItemData
import com.telvanex.user.databinding.ActivityCreditBinding
import com.telvanex.user.ui.adapters.CreditAdapter
import com.telvanex.user.ui.factory.MainViewModelFactory
import com.telvanex.user.ui.fratment.ProfileFragment
import com.telvanex.user.ui.listener.InviteDetailListener
import com.telvanex.user.ui.viewmodel.InviteDetailViewModel
import com.telvanex.user.util.showAppErrorMessage
import com.google.gson.Gson
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class CreditActivity : BaseActivity(), InviteDetailListener,KodeinAware {
    private val FRAGMENTTAG: String = ProfileFragment::class.java.simpleName
    private var gson: Gson? = null
    private var binding: ActivityCreditBinding? = null
    private var viewModel: InviteDetailViewModel? = null
    override val kodein by kodein()
    /**
     * Resolved from the Kodein container declared just above, so it is only usable once kodein can
     * be reached, which is from onCreate onward.
     */
    private val factory: MainViewModelFactory by instance<MainViewModelFactory>()
    /**
     * Assigned only in setAdapter; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mInviteDetilAdapter: CreditAdapter
    private var mInvitedList: ArrayList<String> =ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gson = Gson()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_credit)
        viewModel = ViewModelProviders.of(this,factory).get(InviteDetailViewModel::class.java)
        // Lets the view model's onStarted, success and failure callbacks reach this activity.
        viewModel!!.authListener = this

        // Exposes the view model to the layout's data-binding variable.
        binding!!.viewmodel = viewModel

        /* placeholder entries passed to the adapter initially */
        mInvitedList = ArrayList();
        // 0..4 is inclusive, so the list gets five empty entries and setDataInList takes the
        // non-empty branch.
        for (i in 0..4) {
            mInvitedList.add("")
        }


        /* observing loggedInUser data */
        viewModel!!.getLoggedInUser().observe(this, Observer<User?> { user: User? ->
            if (user != null && user.profile_picture != null) {

                if (user.profile_picture!!.isNotEmpty()) {
                } else {
                }
            }
        })
        /* calling add money dialog function when tap on reward image*/
        binding!!.ivReward.setOnClickListener {
            showAddMoneyDialog()
        }
        binding!!.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding!!.tvAddCredit.setOnClickListener {
            var intent= Intent(this,AddCreditActivity::class.java)
            startActivity(intent)
        }


        // Must run after binding is set, because setAdapter and setDataInList dereference it with
        // !!.
        setAdapter()

    }

    /* set adapter initially with placeholder list*/
    private fun setAdapter() {

        // The activity is passed twice, once for each of the adapter's two constructor parameters.
        mInviteDetilAdapter = CreditAdapter(this, this)
        binding!!.rvInviteList.adapter = mInviteDetilAdapter
        setDataInList()
    }

    /* set data in list and set on adapter*/
    private fun setDataInList() {
        /* if the list has values then it will show in recyclerview and hide no data view */
        /* if list is empty then no data view will be shown and hides the recyclerview */

        if (mInvitedList!!.isNotEmpty()) {
            // With the five entries from onCreate, this branch is the one taken, so the list shows
            // and the no-data text is hidden.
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


    override fun onItemClick(level: Int) {
    }

    override fun onBackPressed() {
        // The back arrow in onCreate routes here too, so both paths call super and then finish.
        super.onBackPressed()
        finish()
    }

    /* show add money dialog when user taps on reward image*/

    fun showAddMoneyDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_rewart_wallet_alert)
        if (dialog.window != null) {

            // A transparent window background leaves only the inflated layout visible, without the
            // default dialog frame.
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.clearFlags(0)
            val lp = dialog.window!!.attributes
            lp.gravity = Gravity.CENTER
            // FLAG_DIM_BEHIND together with dimAmount 0.2 darkens the activity behind the dialog
            // by 20 percent.
            lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            lp.dimAmount = 0.2f
            // The attributes are assigned back so that the gravity and dim changes take effect.
            dialog.window!!.attributes = lp
        }
        // With both set to false, the dialog closes only through the close icon or a valid send.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        var iv_close_dialog = dialog.findViewById(R.id.iv_close_dialog) as ImageView
        iv_close_dialog.visibility = View.VISIBLE
        var btn_send = dialog.findViewById(R.id.tv_send) as TextView
        btn_send.setOnClickListener(View.OnClickListener {
            var amount = dialog.findViewById(R.id.et_amount) as EditText
            // Text is trimmed and parsed; "12.5" gives 12.5 and dismisses, while "abc" parses to
            // null and falls back to 0.0, so it fails like "0" or "-3".
            if(amount.text.toString().trim().isNotEmpty()&&(amount.text.toString().trim().toDoubleOrNull() ?: 0.0)>0) {
                dialog.dismiss()
            }else{
                // The dialog stays open while onFailure hides progress and shows the error.
                onFailure(getString(R.string.please_enter_valid_amount))
            }
        })

        iv_close_dialog.setOnClickListener(View.OnClickListener { dialog.dismiss() })
        // Showing a dialog on a finishing activity can fail with a window token error, and the
        // isShowing check prevents a second show.
        if (!isFinishing && !dialog.isShowing) {
            dialog.show()
        }

    }

    override fun onStarted() {

        // Shows the progress indicator that every success and failure callback below hides.
        showProgress(false, Gravity.CENTER)
    }

    override fun onSuccessInviteList(userList: ArrayList<InviteUserDetail>) {
        hideProgress()
    }

    override fun onFailure(message: String) {
        hideProgress()
        showAppErrorMessage(message, this)

    }

    override fun onInviteListSucces() {

        hideProgress()
    }

    override fun onSuccessInviteDetail(inviteDetailData: InviteDetailDatas) {

        hideProgress()

    }

    override fun onGetWalletData(wallet_history: ArrayList<WalletItemData>) {
        hideProgress()
    }

    override fun onAmountTransferSucess() {
        hideProgress()
    }

    override fun onFailureMessage(message: String) {
        hideProgress()
        // Unlike onFailure, this reports the message as a toast rather than through
        // showAppErrorMessage.
        showToastMessage(message)
    }

}
