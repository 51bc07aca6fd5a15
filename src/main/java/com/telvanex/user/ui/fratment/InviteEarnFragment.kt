/*
 * Builds and shares a referral invite link for the signed-in user and renders it as a QR code.
 * When the observed user has a referral code, the code fills both code labels and createAppLink is
 * called in mode 0, which asks the Branch SDK for a short link and draws it as a QR image. The SMS
 * and social buttons read the code back from those labels and call createAppLink in mode 2 or 1 to
 * send or share the text plus link. The QR-share button first asks for storage permissions, saves
 * a bitmap of the QR view and opens a share intent.
 */
package com.telvanex.user.ui.fratment

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.github.florent37.runtimepermission.kotlin.askPermission
import com.telvanex.user.R
import com.telvanex.user.data.db.entities.User
import com.telvanex.user.data.network.responses.dashboard.DashBoardData
import com.telvanex.user.databinding.FragmentInviteearnBinding
import com.telvanex.user.ui.activity.InviteDetailActivity
import com.telvanex.user.ui.factory.MainViewModelFactory
import com.telvanex.user.ui.listener.InviteEarnListener
import com.telvanex.user.ui.viewmodel.InviteEarnViewModel
import com.telvanex.user.util.convertToBitmap
import com.telvanex.user.util.openShareIntent
import com.telvanex.user.util.printLog
import com.telvanex.user.util.saveBitmapImage
import com.telvanex.user.util.sendMessage
import com.telvanex.user.util.shareOtherApp
import com.telvanex.user.util.showAppErrorMessage
import com.telvanex.user.util.showImageFullSize
import com.google.gson.Gson
import io.branch.standin.PlainLink
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.Branch
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties
import java.util.Calendar
import net.glxn.qrgen.android.QRCode
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

/**
 * Also acts as the InviteEarnListener, so progress and error display follow the started, success
 * and failure callbacks.
 */
class InviteEarnFragment : BaseFragment(), KodeinAware, InviteEarnListener {
    override val kodein by kodein()
    private val factory: MainViewModelFactory by instance()
    private lateinit var viewModel: InviteEarnViewModel
    private var binding: FragmentInviteearnBinding? = null

    private var gson: Gson? = null
    /**
     * Holds the last QR bitmap built in mode 0; it stays null until a link has been generated, and
     * the full-size preview depends on it.
     */
    private var bitmap: Bitmap? = null
    /**
     * Resolved once in onCreateView and later used as the background colour when the QR view is
     * turned into a bitmap.
     */
    private var whiteColor = 0
    private var mFirebaseLInk = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        whiteColor = ContextCompat.getColor(requireContext(), R.color.white)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_inviteearn,
            container,
            false
        )
        // The ViewModel is scoped to this fragment through the injected factory, so it outlives
        // configuration changes of the view.
        viewModel = ViewModelProviders.of(this, factory).get(InviteEarnViewModel::class.java)
        binding!!.viewmodel = viewModel
        // Setting the lifecycle owner lets LiveData bound in the layout update the views
        // automatically.
        binding!!.lifecycleOwner = this

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        gson = Gson()

        // Observed with viewLifecycleOwner, so the observer is removed with the view; every
        // emission that carries a referral code rebuilds the link and the QR code.
        viewModel.getLoggedInUser().observe(viewLifecycleOwner, Observer { loggedInUser: User? ->

            if (loggedInUser != null) {

                if (loggedInUser.profile_picture != null) {
                    loggedInUser.profile_picture!!.length
                }

                if (loggedInUser.referal_code != null) {
                    // Both labels hold the same code, and the share buttons later read the code
                    // back from these labels instead of from the user object.
                    binding!!.tvInviteFriendViaSmsCode.text = loggedInUser.referal_code.toString()
                    binding!!.tvInviteFriendViaSoicalCode.text = loggedInUser.referal_code.toString()
                    createAppLink(
                        "${getString(R.string.hey_use_my_code)} ${loggedInUser.referal_code}",
                        loggedInUser.referal_code!!,
                        0
                    )
                }

            }
        })

        binding!!.swipeRefresh.setProgressBackgroundColorSchemeColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        binding!!.swipeRefresh.setColorSchemeColors(Color.RED)
        // The refresh gesture only clears the spinner at once; nothing is reloaded.
        binding!!.swipeRefresh.setOnRefreshListener {
            binding!!.swipeRefresh.isRefreshing = false
        }

        binding!!.tvInviteDetail.setOnClickListener {
            val intent = Intent(requireContext(), InviteDetailActivity::class.java)
            startActivity(intent)
        }

        binding!!.tvShareSms.setOnClickListener {
            // For example, a code of AB12 gives the text "<hey_use_my_code> AB12", which is then
            // shared as that text, a newline and the link.
            createAppLink(
                "${getString(R.string.hey_use_my_code)} ${binding!!.tvInviteFriendViaSmsCode.text.toString().trim()}",
                binding!!.tvInviteFriendViaSmsCode.text.toString(),
                2
            )
        }

        binding!!.tvShareSocial.setOnClickListener {
            createAppLink(
                "${getString(R.string.hey_use_my_code)} ${binding!!.tvInviteFriendViaSoicalCode.text.toString().trim()}",
                binding!!.tvInviteFriendViaSoicalCode.text.toString(),
                1
            )


        }

        binding!!.tvInviteWithQrCode.setOnClickListener {
            // This local bitmap is a snapshot of the QR view on a white background, separate from
            // the bitmap field.
            val bitmap = binding!!.ivQr.convertToBitmap(whiteColor)
            openStoragePermissionDialog(bitmap)
        }

        binding!!.ivQr.setOnClickListener {
            // Returns without action until mode 0 has built a QR bitmap.
            if (bitmap == null) return@setOnClickListener

            showImageFullSize(bitmap!!, requireActivity(), false, "")
        }

    }


    /**
     * Mode selects what happens once the link exists: 0 draws the QR code, 1 shares through other
     * apps and 2 sends a message. Link creation is asynchronous, so the result arrives in the
     * listener below.
     */
    private fun createAppLink(text: String, referalCode: String?, mode: Int) {

        // Returns without building anything when the code is null or empty, for example when a
        // share button is tapped before the labels were filled.
        if (referalCode == null || referalCode != null && referalCode.length <= 0) return

        try {

            // The referral code is stored both as custom content metadata here and as a control
            // parameter on the link properties.
            val btUniversalObject = BranchUniversalObject()
                .setCanonicalIdentifier(requireActivity().packageName + ":content/" + "12345")
                .setTitle("${text}")
                .setContentDescription("Gogo Food (Food Delivery Expert)\n" + getString(R.string.hey_use_my_code))
                .setContentImageUrl("https://lh3.googleusercontent.com/kvS7yRdZ5XLpm0elVWPH3K2YYPJiqvwPbX2E3Pw9iLvwLE1qlqDnW61jHORUARJsSIQa=s180")
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setContentMetadata(
                    ContentMetadata().addCustomMetadata(
                        "referCode",
                        referalCode.toString()
                    )
                )

            // Channel, feature and stage are fixed labels attached to every link this method
            // builds, whatever the mode.
            val linkProperties: LinkProperties = LinkProperties()
                .setChannel("facebook")
                .setFeature("sharing")
                .setStage("new user")
                .addControlParameter(
                    "\$android_url",
                    "https://play.google.com/store/apps/details?id=com.telvanex.user"
                )
                .addControlParameter(
                    "\$ios_url",
                    "https://apps.apple.com/kh/app/gogo-food/id1502530213"
                )
                .addControlParameter("referCode", referalCode)
                .addControlParameter(
                    "custom_random",
                    Calendar.getInstance().getTimeInMillis().toString()
                )

            // The listener may run after the user has left the screen; it writes to binding and
            // the bitmap field directly.
            btUniversalObject.generateShortUrl(
                requireActivity(),
                linkProperties,
                Branch.BranchLinkCreateListener { branchUrl, error ->
                    // Where Branch can't make the link (not set up, or offline), a plain link
                    // with the same parameters stands in.
                    val url = branchUrl ?: PlainLink.of(btUniversalObject, linkProperties)
                    printLog("onLinkCreate", "$error $url")

                    // When the resulting url is empty, nothing is shown or shared and only the
                    // error is logged.
                    if (url.isNotEmpty()) {

                        if (mode == 0) {

                            // The QR code is rendered at 1000 by 1000 pixels from the link text.
                            bitmap = QRCode.from(url).withSize(1000, 1000).bitmap()
                            binding!!.ivQr.setImageBitmap(bitmap)
                            // The QR container is only shown after the first successful mode 0
                            // link.
                            binding!!.llQr.visibility = View.VISIBLE

                        } else if (mode == 1) {

                            // The activity and context checks skip sharing when the fragment is no
                            // longer attached.
                            activity?.let {
                                shareOtherApp("${text + "\n" + url}", it)
                            }

                        } else if (mode == 2) {
                            context?.let {
                                sendMessage("${text + "\n" + url}", it)
                            }
                        }

                        printLog("BRANCH SDK", "got my Branch link to share: $url")
                    } else {
                        printLog("BRANCH ERROR", "Error: $error")
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The success block runs only when both storage permissions are granted; declines go to
     * onDeclined.
     */
    fun openStoragePermissionDialog(bitmap: Bitmap) {

        askPermission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) {

            // The share text takes the code from the SMS label, and the saved bitmap is passed as
            // a uri to the share intent.
            val shareText = "${getString(R.string.hey_use_my_code)} ${
                binding!!.tvInviteFriendViaSmsCode.text.toString().trim()
            }"
            val uri = requireContext().saveBitmapImage(bitmap)
            openShareIntent(uri, shareText, requireContext())

        }
            .onDeclined { e ->

                if (e.hasDenied()) {

                    e.denied.forEach { }

                    // For a normal denial the user is asked again through a dialog; choosing no
                    // just closes it.
                    AlertDialog.Builder(requireContext())
                        .setMessage(getString(R.string.please_accept_our_permission))
                        .setPositiveButton(android.R.string.yes) { dialog, which ->
                            e.askAgain()
                        } //ask again
                        .setNegativeButton(android.R.string.no) { dialog, which ->
                            dialog.dismiss()
                        }
                        .show()
                }

                if (e.hasForeverDenied()) {

                    e.foreverDenied.forEach { }

                    // Permanently denied permissions can no longer be requested from the app, so
                    // the user is sent to the system settings instead.
                    e.goToSettings() //go to setting to allow though foreverdenied
                }
            }

    }

    /**
     * Shows a centred, dimmed dialog that can't be dismissed by back press or outside touch; both
     * of its buttons only dismiss it.
     */
    fun openRejectDialog(homeCategory: String) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_cancel_order_alert)
        if (dialog.getWindow() != null) {
            dialog.getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.getWindow()!!.clearFlags(0)
            val wlp = dialog.getWindow()!!.getAttributes()
            wlp.gravity = Gravity.CENTER
            wlp.flags = wlp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            // A dim amount of 0.2 darkens the content behind the dialog only lightly.
            wlp.dimAmount = 0.2f
            dialog.getWindow()!!.setAttributes(wlp)
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        var tv_yes = dialog.findViewById<TextView>(R.id.tv_yes)
        tv_yes.setOnClickListener { dialog.dismiss() }

        var tv_cancel = dialog.findViewById<TextView>(R.id.tv_cancel)
        tv_cancel.setOnClickListener { dialog.dismiss() }

        // The isShowing check avoids calling show on a dialog that is already visible.
        if (!dialog.isShowing) dialog.show()
    }

    override fun onStarted() {
        // Starts the progress indicator when a request begins; both success and failure hide it
        // again.
        showProgress(false, Gravity.CENTER)
    }

    override fun onSuccess(dashboardData: DashBoardData) {
        hideProgress()
    }

    override fun onFailure(message: String) {
        hideProgress()
        // On failure the message is shown to the user after the progress is hidden.
        showAppErrorMessage(message, requireContext())
    }

}
