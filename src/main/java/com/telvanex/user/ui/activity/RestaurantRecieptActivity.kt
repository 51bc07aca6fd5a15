/*
 * Shows an order receipt read from a JSON intent extra, runs a countdown that opens a rating
 * dialog when it ends, and sends most paths back to the home screen. onCreate binds the view
 * model, fills the receipt views and starts the timer. The Next button, the timer's onFinish and
 * gotoRateDialog all reach openRateDialog, but Next skips it when the receipt says the driver was
 * already rated. A confirmed rating goes to the view model, which holds this activity as its
 * listener. Skip, success and rating success all end in onBackPressed, which cancels the shared
 * countDownTimer and restarts HomeActivity in a cleared task.
 */
package com.telvanex.user.ui.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.telvanex.user.R
import com.telvanex.user.data.network.requests.Reciept
import com.telvanex.user.databinding.ActivityRecieptBinding
import com.telvanex.user.ui.factory.MainViewModelFactory
import com.telvanex.user.ui.listener.RestaurantRecieptListener
import com.telvanex.user.ui.viewmodel.RestaurantRecieptViewModel
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.RatingBar
import com.telvanex.user.util.getActualDateTimeWithDay
import com.telvanex.user.util.getTwoDecimalString
import com.telvanex.user.util.showAppErrorMessage
import com.google.gson.Gson
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class RestaurantRecieptActivity : BaseActivity(), RestaurantRecieptListener, KodeinAware {


    /**
     * Supplies the factory below, which is resolved lazily and first read in onCreate when the
     * view model is built.
     */
    override val kodein by kodein()
    // GETTING INSTANCE OF MAIN VIEWMODEL FACTORY
    private val factory: MainViewModelFactory by instance()

    // DATA OBJECTS
    private lateinit var binding: ActivityRecieptBinding
    private lateinit var viewModel: RestaurantRecieptViewModel


    // VARIABLES
    private var countDownTimer: CountDownTimer? = null// Kept so that the timer can be cancelled

    /**
     * Holds the TYPE extra and stays empty when the intent lacks it.
     */
    private var mFrom = ""
    /**
     * Copied from the receipt; when true, Next finishes without the dialog. It defaults to false,
     * so a missing or empty DATA extra still leads to the rating dialog.
     */
    private var isRateToDriver = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reciept)
        viewModel = ViewModelProviders.of(this, factory).get(RestaurantRecieptViewModel::class.java)
        binding.viewmodel = viewModel
        viewModel.authListener = this

        if (intent != null) {
            if (intent.hasExtra(AppConstants.TYPE)) {
                mFrom = intent.getStringExtra(AppConstants.TYPE)!!
            }

            if (intent.hasExtra(AppConstants.DATA)) {
                val jdata = intent.getStringExtra(AppConstants.DATA)
                if (jdata != null && jdata.isNotEmpty()) {
                    // Gson throws on malformed JSON, which would end onCreate with an exception
                    // before the timer starts.
                    val reciept: Reciept = Gson().fromJson(jdata, Reciept::class.java)
                    // The date line is only written for a non-empty date; otherwise the layout's
                    // own text stays.
                    if (reciept.date != null && reciept.date!!.isNotEmpty()) {
                        binding.tvDate.text = "${getString(R.string.date)} : ${getActualDateTimeWithDay(reciept.date!!)}"
                    }
                    isRateToDriver = reciept.rateToDriver
                    binding.tvOrderId.text = getString(R.string.order_id) + reciept.order_id
                    binding.tvTotalOrder.text = reciept.totlaOrder.toString()
                    binding.tvTotalPaymentAmount.text = "$ ${reciept.amount.getTwoDecimalString()}"

                    binding.tvDeliveryAmount.text = "${getString(R.string.currency_sign)} ${reciept.delivery_fees.getTwoDecimalString()}"
                    binding.tvSubtotalAmount.text = "${getString(R.string.currency_sign)} ${reciept.subtotal.getTwoDecimalString()}"
                    binding.tvVatAmount.text = "${getString(R.string.currency_sign)} ${reciept.vat.getTwoDecimalString()}"

                    // The promo row appears only for a positive discount; zero or a negative value
                    // hides it.
                    if (reciept.discounted_price > 0) {
                        binding.llPromoDiscount.visibility = View.VISIBLE
                        binding.tvPromoAmount.text = "${getString(R.string.currency_sign)} ${reciept.discounted_price.getTwoDecimalString()}"
                    } else {
                        binding.llPromoDiscount.visibility = View.GONE
                    }
                }
            }
        }

        /*
        *  BACK PRESSED
        * */
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        /*
        *  NEXT CLICK LISTENER
        * */
        binding.tvNext.setOnClickListener {
            // Cancelling first stops onFinish from opening a second dialog over one already opened
            // here.
            cancelTimer()
            if (!isRateToDriver) {
                openRateDialog()
            } else {
                finish()
            }
        }

        /*
        * start timer
        * */
        initTimer()
        // Must follow initTimer, because startTimer does nothing while the field is still null.
        startTimer()


    }

    fun gotoRateDialog() {
        cancelTimer()
        openRateDialog()
    }

    fun startTimer() {
        // A null timer falls through to the empty run block, so the call is a no-op.
        countDownTimer?.start() ?: kotlin.run { }
    }

    override fun onBackPressed() {
        cancelTimer()
        /*
        * go to user home screen
        * */
        val intent = Intent(this@RestaurantRecieptActivity, HomeActivity::class.java)
        intent.putExtra(AppConstants.COMING_FROM_CART_SCREEN, 1)
        // finishAffinity closes this task's activities before HomeActivity starts, so the receipt
        // cannot be reached again with Back.
        finishAffinity()
        startActivity(intent)
    }

    fun cancelTimer() {
        if (countDownTimer != null)
            countDownTimer!!.cancel()
    }

    override fun onDestroy() {
        cancelTimer()
        super.onDestroy()
    }

    private fun initTimer() {

        // CLOSE_TIMER is the total run time in milliseconds, and onTick fires about once per
        // second.
        countDownTimer = object : CountDownTimer(AppConstants.CLOSE_TIMER, 1000) { // ticks every second
            override fun onTick(millisUntilFinished: Long) {
                val timeleft = millisUntilFinished

                // Only the seconds within the current minute are shown: 45,300 ms left gives 45
                // and "45s", while 7,900 ms gives 7, padded to "07s".
                val seconds = timeleft / 1000 % 60
                val minutes = timeleft / (1000 * 60) % 60
                val hours = timeleft / (1000 * 60 * 60) % 24
                val days = timeleft / (1000 * 60 * 60 * 24)
                var secs = seconds.toString()

                if (secs.toString().length == 1) {
                    secs = "0$seconds"
                }

                binding.tvPaymentTimer.text = "${secs}s"
            }


            override fun onFinish() {
                binding.tvPaymentTimer.text = ""
                // Skips the dialog when the activity is already closing, since a dialog cannot
                // attach to a window that is going away.
                if (!this@RestaurantRecieptActivity.isFinishing) {
                    binding.llPaymentTimer.visibility = View.GONE
                    openRateDialog()
                }
            }
        }

    }

    fun openRateDialog() {
        val dialog: Dialog? = Dialog(this)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_rate_restaurant_alert)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.clearFlags(0)
            val wlmp = dialog.window!!.attributes
            wlmp.gravity = Gravity.CENTER
            // Adds dimming to the existing flags; 0.2 darkens the screen behind the dialog only
            // slightly.
            wlmp.flags = wlmp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            wlmp.dimAmount = 0.2f
            dialog.window!!.attributes = wlmp
        }
        // With both cancel paths off, the user can only leave the dialog through confirm or skip.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        (dialog.findViewById(R.id.tv_confirm) as TextView).setOnClickListener {

            val ratings = (dialog.findViewById(R.id.MyRating) as RatingBar).rating
            // A rating below one shows an error through onFailure and leaves the dialog open for
            // another try.
            if (ratings < 1) {
                onFailure(getString(R.string.minimum_rating_should_be_one))
            } else {

                var rating = (dialog.findViewById(R.id.MyRating) as RatingBar).rating
                // Clamps the value to five, so a reading of 6.0 is sent as 5.0.
                if (rating > 5) {
                    rating = 5.0.toFloat()
                }

                val comment = (dialog.findViewById(R.id.et_comment) as EditText).text.toString().trim()
                // Dismissed before the request, so progress and errors from the view model show on
                // the activity itself.
                dialog.dismiss()
                onRating(rating, comment)
            }
        }
        (dialog.findViewById(R.id.tv_skip) as TextView).setOnClickListener {
            dialog.dismiss()
            // Skipping is handled like a successful rating and returns to the home screen.
            actionOnSuccess()
        }

        if (!dialog.isShowing) {
            dialog.show()
        }

    }

    private fun onRating(rating: Float, comment: String) {
        viewModel.onRatingDriver(rating, comment)
    }

    /**
     * Also used for the local minimum-rating check, where hideProgress runs even though no
     * progress was shown.
     */
    override fun onFailure(message: String) {
        hideProgress()
        message.showAppErrorMessage(this)
    }

    override fun onStarted() {
        showProgress(false, Gravity.CENTER)
    }

    override fun onSuccess() {
        hideProgress()
        actionOnSuccess()
    }

    /**
     * Hides progress, shows the message and returns home, whatever the type is.
     */
    override fun onRatingSuccess(message: String, type: String) {
        hideProgress()
        showToastMessage(message)
        if (type == AppConstants.TYPE_DRIVER) {
            onBackPressed()
        } else {
            onBackPressed()
        }
    }

    private fun actionOnSuccess() {
        onBackPressed()
    }
}
