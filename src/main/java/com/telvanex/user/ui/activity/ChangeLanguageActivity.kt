/*
 * Lets the user pick the app language with radio buttons. It pre-checks the stored choice and, on
 * save, writes the chosen code to the language preference, applies it with changeLanguage, hands
 * it to the view model's updateLanguage and relaunches a cleared task. The screen has two modes,
 * chosen by gotoHome, which checks whether the view model's origin value reads "from_splash". In
 * that mode the header and divider are hidden, the button reads "Next", back is ignored and the
 * next screen is LoginActivity; otherwise it is HomeActivity. View-model results come back through
 * the InviteDetailListener callbacks, which here mostly just hide the progress indicator.
 */
package com.telvanex.user.ui.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.telvanex.user.R
import com.telvanex.user.data.db.entities.MyAppLanguage
import com.telvanex.user.data.network.responses.invitedetail.InviteDetailDatas
import com.telvanex.user.data.network.responses.invitedetail.InviteUserDetail
import com.telvanex.user.data.network.responses.wallet.WalletItemData
import com.telvanex.user.databinding.ActivityChangeLanguageBinding
import com.telvanex.user.ui.factory.MainViewModelFactory
import com.telvanex.user.ui.fratment.ProfileFragment
import com.telvanex.user.ui.listener.InviteDetailListener
import com.telvanex.user.ui.viewmodel.InviteDetailViewModel
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.Coroutines
import com.telvanex.user.util.changeLanguage
import com.telvanex.user.util.showAppErrorMessage
import com.google.gson.Gson
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

class ChangeLanguageActivity : BaseActivity(), InviteDetailListener, KodeinAware {

    override val kodein: Kodein by closestKodein()
    /**
     * Resolved lazily from the Kodein container returned by closestKodein, and first read in
     * onCreate to build the view model.
     */
    private val factory: MainViewModelFactory by instance()
    private var binding: ActivityChangeLanguageBinding? = null
    var viewModel: InviteDetailViewModel? = null
    private var FRAGMENTTAG = ProfileFragment::class.java.simpleName
    private var gson: Gson? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gson = Gson()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_language)
        // The view model must exist before any gotoHome call, because gotoHome dereferences it
        // with !!.
        viewModel = ViewModelProviders.of(this, factory).get(InviteDetailViewModel::class.java)
        viewModel!!.authListener = this@ChangeLanguageActivity
        binding!!.viewmodel = viewModel
        // Maps the stored code to a button: "km" checks Khmer, "zh" checks Chinese, and any other
        // non-empty code checks English; a null or empty code leaves the radio group unchanged.
        viewModel!!.getMyAppLanguage().observe(this@ChangeLanguageActivity, Observer { myAppLanguage ->
            if (myAppLanguage != null && myAppLanguage.language != null) {

                if (myAppLanguage.language!!.isNotEmpty()) {
                    if (myAppLanguage.language == "km") {
                        binding!!.rbKhmer.isChecked = true

                    } else if (myAppLanguage.language == "zh") {
                        binding!!.rbChinese.isChecked = true

                    } else {
                        binding!!.rbEnglish.isChecked = true

                    }
                }
            }
        })

        // Coming from the splash screen is treated as a first-run flow, so the header and divider
        // are hidden and the button reads "Next" instead of "Save".
        if (gotoHome()){
            binding!!.llHeader.visibility = View.GONE
            binding!!.myview.visibility = View.GONE
            binding!!.tvSave.text = getString(R.string.next)
        }else{
            binding!!.llHeader.visibility = View.VISIBLE
            binding!!.myview.visibility = View.VISIBLE
            binding!!.tvSave.text = getString(R.string.save)
        }


        binding!!.ivReward.setOnClickListener {

        }

        binding!!.ivBack.setOnClickListener {
            onBackPressed()
        }

        binding!!.tvSave.setOnClickListener {
            // The checked buttons are tested in the order English, Khmer, Chinese, and the first
            // checked one gives the code, for example "km" for Khmer.
            val myAppLanguage = MyAppLanguage()
            val english: RadioButton =
                findViewById(R.id.rb_english)
            if (english.isChecked) {
                myAppLanguage.language = "en"
            } else {
                val khmers: RadioButton =
                    findViewById(R.id.rb_khmer)
                if (khmers.isChecked) {
                    myAppLanguage.language = "km"

                }else{
                    val chineaseS: RadioButton =
                        findViewById(R.id.rb_chinese)
                    if (chineaseS.isChecked) {
                        myAppLanguage.language = "zh"

                    }
                }
            }

            viewModel!!.getLanguagePreference()
                .saveStringValue(AppConstants.LANGUAGE, myAppLanguage.language!!)

            // Stores the string "true" under "selected_language" to mark that a language has been
            // chosen.
            viewModel!!.getLanguagePreference().saveStringValue("selected_language", "true")

            changeLanguage(this@ChangeLanguageActivity, myAppLanguage.language!!)
            Coroutines.main {
                viewModel!!.updateLanguage(myAppLanguage)
            }

            // Restarts the flow so the newly applied language is used by the next screen.
            callActivityAgain()
        }


        // The Chinese button and its row are always hidden, so only English and Khmer can be
        // picked here, though a stored "zh" still checks the hidden button.
        binding!!.rbChinese.visibility = View.GONE
        binding!!.lChinese.visibility = View.GONE

    }

    /**
     * Both branches use FLAG_ACTIVITY_NEW_TASK with FLAG_ACTIVITY_CLEAR_TASK, which removes every
     * existing activity in the task before the target starts, then finishes this one.
     */
    internal fun callActivityAgain() {
        if (gotoHome()){
            viewModel!!.getISLanguageSelected()
            val intent = Intent(this@ChangeLanguageActivity, LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        }else{
            val intent = Intent(this@ChangeLanguageActivity, HomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        }
    }

    fun gotoHome(): Boolean {
        return viewModel!!.getFromLanguage().toString() == "from_splash"
    }
    /**
     * In splash mode back presses are swallowed, so the user can only leave by saving a language.
     */
    override fun onBackPressed() {
        if (!gotoHome()){
            super.onBackPressed()
            finish()
        }
    }

    /**
     * Builds a centered, non-cancelable dialog with a transparent background and a 0.2 dim behind
     * it; the close icon is the only way to dismiss it.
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
            wlp.flags = wlp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            wlp.dimAmount = 0.2f
            dialog.window!!.attributes = wlp
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.findViewById<ImageView>(R.id.iv_close_dialog).visibility =
            View.VISIBLE
        dialog.findViewById<ImageView>(R.id.iv_close_dialog)
            .setOnClickListener { view: View? -> dialog.dismiss() }
        // Skips showing while the activity is finishing, since a dialog cannot attach to a
        // finishing activity's window.
        if (!isFinishing && !dialog.isShowing) dialog.show()
    }

    /**
     * Called when a view-model request begins; the matching callbacks below hide the indicator
     * again.
     */
    override fun onStarted() {
        showProgress(false, 17)
    }

    override fun onSuccessInviteList(userList: java.util.ArrayList<InviteUserDetail>) {
        hideProgress()

    }

    override fun onItemClick(level: Int) {

    }

    /**
     * Error text goes to showAppErrorMessage here, while onFailureMessage shows a toast instead.
     */
    override fun onFailure(message: String) {
        hideProgress()
        showAppErrorMessage(message, this@ChangeLanguageActivity)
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

    override fun onFailureMessage(message: String) {
        hideProgress()
        this@ChangeLanguageActivity.showToastMessage(message)
    }
}
