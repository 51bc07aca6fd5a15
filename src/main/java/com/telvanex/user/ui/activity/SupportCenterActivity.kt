/*
 * Shows a support contact screen whose three phone rows and email row start a call or an email
 * through util helpers, using the text currently shown in each row. onCreate sets up the binding,
 * the colours and the view model, and it must run before any listener fires, since the touch
 * handlers read the lateinit binding and colour fields. The view model reports back through the
 * InviteDetailListener callbacks. Several of them only hide the progress indicator, while the two
 * failure callbacks also show the message.
 */
package com.telvanex.user.ui.activity

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.telvanex.user.R
import com.telvanex.user.data.db.entities.User
import com.telvanex.user.data.network.responses.invitedetail.InviteDetailDatas
import com.telvanex.user.data.network.responses.invitedetail.InviteUserDetail
import com.telvanex.user.data.network.responses.wallet.WalletItemData
import com.telvanex.user.databinding.ActivitySupportCenterBinding
import com.telvanex.user.ui.factory.MainViewModelFactory
import com.telvanex.user.ui.fratment.ProfileFragment
import com.telvanex.user.ui.listener.InviteDetailListener
import com.telvanex.user.ui.viewmodel.InviteDetailViewModel
import com.telvanex.user.util.callFromUtil
import com.telvanex.user.util.emailFromUtil
import com.telvanex.user.util.showAppErrorMessage
import com.google.gson.Gson
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class SupportCenterActivity : BaseActivity(), InviteDetailListener, KodeinAware {
    private var FRAGMENTTAG: String = ProfileFragment::class.java.simpleName

    private lateinit var viewModel: InviteDetailViewModel

    private lateinit var gson: Gson
    lateinit var binding: ActivitySupportCenterBinding
    /**
     * Resolved from colour resources in onCreate; both stay 0 until then.
     */
    var greyColor: Int = 0
    var whiteColor: Int = 0
    override val kodein: Kodein by kodein()
    /**
     * Resolved lazily from the activity's Kodein container on first access, which happens in
     * onCreate when the view model is built.
     */
    private val factory: MainViewModelFactory by instance()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        gson = Gson()

        binding = DataBindingUtil.setContentView(this, R.layout.activity_support_center)

        // Setting authListener routes the view model's callbacks to this activity's
        // InviteDetailListener methods.
        viewModel = ViewModelProviders.of(this, factory).get(InviteDetailViewModel::class.java)
        viewModel.authListener = this
        binding!!.viewmodel = viewModel
        greyColor = ContextCompat.getColor(this, R.color.text_color_light_gray)
        whiteColor = ContextCompat.getColor(this, R.color.white)

        viewModel.getLoggedInUser().observe(this, Observer { user: User? -> })
        binding.ivReward.setOnClickListener {
        }
        binding.ivBack.setOnClickListener(View.OnClickListener { onBackPressed() })

        // Highlight the touched row grey for one second, then restore white
        binding.llPhoneOne.setOnTouchListener { _, _ ->
            binding.llPhoneOne.setBackgroundColor(greyColor)
            // The no-argument Handler posts to the main thread's looper here; a reset is scheduled
            // for every touch event delivered, including move and up events, not just the first
            // press.
            Handler().postDelayed(Runnable { binding!!.llPhoneOne.setBackgroundColor(whiteColor) }, 1000)
            // Returning false leaves the touch unconsumed, so the row's click listener set below
            // still fires.
            false
        }

        binding.llPhoneTwo.setOnTouchListener { _, _ ->
            binding.llPhoneTwo.setBackgroundColor(greyColor)
            Handler().postDelayed(Runnable { binding!!.llPhoneTwo.setBackgroundColor(whiteColor) }, 1000)
            false
        }

        binding.llPhoneThree.setOnTouchListener { _, _ ->
            binding.llPhoneThree.setBackgroundColor(greyColor)
            Handler().postDelayed(Runnable { binding!!.llPhoneThree.setBackgroundColor(whiteColor) }, 1000)
            false
        }

        binding.llEmail.setOnTouchListener { _, _ ->
            binding.llEmail.setBackgroundColor(greyColor)
            Handler().postDelayed(Runnable { binding!!.llEmail.setBackgroundColor(whiteColor) }, 1000)
            false
        }


        // Dials whatever number the matching text view shows at click time, so changing that text
        // changes the number called.
        binding.llPhoneOne.setOnClickListener {
            callFromUtil(this, binding.tvPhoneOne.text.toString())
        }
        binding.llPhoneTwo.setOnClickListener {
            callFromUtil(this, binding.tvPhoneTwo.text.toString())
        }
        binding.llPhoneThree.setOnClickListener {
            callFromUtil(this, binding.tvPhoneThree.text.toString())
        }
        // Same pattern for email, using tvEmail's current text as the address.
        binding.llEmail.setOnClickListener { emailFromUtil(this, binding.tvEmail.text.toString()) }
    }



    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onStarted() {
        showProgress(false, 17)
    }


    override fun onSuccessInviteList(userList: ArrayList<InviteUserDetail>) {
        hideProgress()
    }

    /**
     * Hides progress first so the indicator does not stay over the error shown by
     * showAppErrorMessage.
     */
    override fun onFailure(message: String) {
        hideProgress()
        showAppErrorMessage(message, this)
    }




    override fun onInviteListSucces() {
        hideProgress()

    }

    override fun onGetWalletData(wallet_history: ArrayList<WalletItemData>) {
        hideProgress()
    }

    /**
     * Level clicks have no effect on this screen.
     */
    override fun onItemClick(level: Int) {

    }

    override fun onSuccessInviteDetail(inviteDetailData: InviteDetailDatas) {
        hideProgress()

    }

    override fun onAmountTransferSucess() {
        hideProgress()
    }

    /**
     * Unlike onFailure, this reports the message as a toast.
     */
    override fun onFailureMessage(message: String) {
        hideProgress()
        showToastMessage(message)
    }

}
