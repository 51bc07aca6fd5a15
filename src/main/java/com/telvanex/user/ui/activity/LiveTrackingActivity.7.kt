package com.telvanex.user.ui.activity

import android.app.Dialog
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.telvanex.user.R
import com.telvanex.user.data.network.responses.history.DriveId
import com.telvanex.user.data.network.responses.newRes.UserOrderDetailsNew
import com.telvanex.user.data.socket.SocketListener
import com.telvanex.user.databinding.ActivityLiveTrackingBinding
import com.telvanex.user.ui.listener.CustomerDetailListener
import com.telvanex.user.ui.listener.LiveTrackingListener
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.getGlideProgress
import com.telvanex.user.util.getTwoDecimalString
import com.google.android.gms.maps.OnMapReadyCallback
import java.util.Timer
import java.util.TimerTask
import org.kodein.di.KodeinAware

class LiveTrackingActivity : BaseActivity(), OnMapReadyCallback, LiveTrackingListener, KodeinAware,
    CustomerDetailListener, SocketListener {

    private var binding: ActivityLiveTrackingBinding? = null
    private var promoDialog: Dialog? = null
    private var timer: CountDownTimer? = null
    private var address = ""
    private var driverNumber = ""
    var elapsedTime: Long = 0
    var timerTask: Timer? = null
    lateinit var h2: Handler


    private fun setOrderAmount(mData: UserOrderDetailsNew?){
        if (mData?.delivery_address != null){
            // Throws if delivery_address is present but its address is null; an empty address
            // leaves the previous text in place.
            if (mData.delivery_address!!.address!!.isNotEmpty()){
                binding!!.tvUserAddress.text = mData.delivery_address!!.address.toString()
            }
        }
        // Throws if mData is null, even though the address check above tolerates null.
        if (mData!!.isPromoCodeApplied == true) {
            binding!!.llPromoDiscount.visibility = View.VISIBLE
            binding!!.tvPromoCode.text =
                getString(R.string.coupan) + " " + mData.promoCodeName
            binding!!.tvPromoAmount.text =
                getString(R.string.currency_sign) + " " + getTwoDecimalString(
                    mData.promocodeDiscount!!
                )
        } else {
            binding!!.llPromoDiscount.visibility = View.GONE
        }


        binding!!.tvSubtotalAmount.text =
            "$ "+ getTwoDecimalString(mData.subTotal!!)
        if (mData.status.equals(AppConstants.CANCELLED)) {
            binding!!.tvDeliveryAmount.text =
                "$ " + mData.deliveryFee
            binding!!.tvVatAmount.text =
                "$ " + getTwoDecimalString(mData.tax!!)
            binding!!.tvTotalAmount.text =
                "$ " + getTwoDecimalString(mData.totalInclVat!!)
            binding!!.tvTotalPaymentAmount.text =
                "$ " + getTwoDecimalString(mData.totalInclVat!!)

        } else {

            binding!!.tvDeliveryAmount.text =
                "$ " + mData.deliveryFee
            binding!!.tvVatAmount.text =
                "$ " + getTwoDecimalString(mData.tax!!)
            binding!!.tvTotalAmount.text =
                "$ " + getTwoDecimalString(mData.totalInclVat!!)
            binding!!.tvTotalPaymentAmount.text =
                "$ " + getTwoDecimalString(mData.totalInclVat!!)

        }
    }

    private fun checkCanCancelOrder() {
        if (canCancelOrder) {
            binding!!.tvCancelOrder.visibility = View.VISIBLE
        } else {
            binding!!.tvCancelOrder.visibility = View.GONE
        }
    }
    /**
     * Starts false, so the cancel option stays hidden until this is set.
     */
    private var canCancelOrder = false



    private fun setOrderUserData(user: DriveId?) {
        if (user != null) {

            var name =""
            if (!user.name.isNullOrEmpty()) {
                name += user.name!!
            }

            // Produces "name | email" when both are set, either one alone otherwise, and an empty
            // string when neither is set.
            if (!user.email.isNullOrEmpty()) {
                name = if (name.isNotEmpty()) {
                    "$name | ${user.email}"
                } else {
                    user.email!!
                }
            }

            binding!!.tvName.text = name


            // driverNumber is only replaced when a mobile is present; otherwise it keeps its
            // earlier value while the label is cleared.
            if (!user.mobile.isNullOrEmpty()) {
                driverNumber = user.country_code + user.mobile
                binding!!.tvContactNumber.text = driverNumber
            } else {
                binding!!.tvContactNumber.text = ""
            }
            if (!user.profile_picture.isNullOrEmpty()) {
                onLoadImage(user.profile_picture!!, binding!!.ivUserImage)
            }

        }
    }

    override fun onLoadImage(image: String, imageView: ImageView) {
        // Load failures are only logged, so the image view keeps whatever it showed before.
        try {
            Glide.with(this@LiveTrackingActivity)
                .load(image)
                .override(imageView.width, imageView.height)
                .placeholder(getGlideProgress(this@LiveTrackingActivity))
                .error(R.drawable.items)
                .into(imageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

     private fun initFinishDialog() {
        // Any dialog already showing is closed before it is replaced, so two dialogs never stack.
        if (this.promoDialog != null && this.promoDialog!!.isShowing) {
            this.promoDialog!!.dismiss()
        }
        this.promoDialog = Dialog(this)
        // Not cancellable, so the OK button, which goes back, is the only way out.
        this.promoDialog!!.setCancelable(false)
        this.promoDialog!!.setContentView(R.layout.dialog_cancel_itrms_alert)
        // INVISIBLE rather than GONE keeps the hidden button's space in the layout.
        promoDialog!!.findViewById<TextView>(R.id.tv_cancel_order).visibility = View.INVISIBLE
        promoDialog!!.findViewById<TextView>(R.id.tv_confirm_order).text = "Ok"
        promoDialog!!.findViewById<TextView>(R.id.tv_cancel_item_message).text =
            "This order has been completed"
        promoDialog!!.findViewById<TextView>(R.id.tv_confirm_order).setOnClickListener(View.OnClickListener {
            onBackPressed()
        })
        if (this.promoDialog!!.window != null) {
            this.promoDialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            this.promoDialog!!.window!!.clearFlags(0)
            val lp = this.promoDialog!!.window!!.attributes
            lp.gravity = 17
            lp.flags = lp.flags or 2
            lp.dimAmount = 0.0f
            this.promoDialog!!.window!!.attributes = lp
        }

        if (this.promoDialog!!.isShowing) {
            this.promoDialog!!.dismiss()
        }
        this.promoDialog!!.show()
    }
    private fun startTimer() {

        // Only the CountDownTimer is dropped here; the repeating Timer is left running.
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
        // Created before scheduling, since the first tick fires immediately on the timer thread
        h2 = object : Handler(Looper.myLooper()!!) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                binding!!.tvDestinationTime.visibility =View.VISIBLE
               binding!!.tvDestinationTime.text = formatElapsedTime(elapsedTime)
            }
        }
        // Only one Timer is ever scheduled, so repeated calls don't double the tick rate, and
        // elapsedTime keeps counting rather than restarting.
        if (timerTask == null) {
            timerTask = Timer()
            // Fires at once and then every 1000 ms, adding one second per tick.
            timerTask!!.schedule(
                object : TimerTask() {
                    override fun run() {
                        // Runs on the timer thread, so the view is updated through h2 on the
                        // looper thread instead of being touched here.
                        elapsedTime += 1
                        h2.obtainMessage(1).sendToTarget()

                    }
                }, 0, 1000
            )
        }


    }
    /**
     * Splits a second count into zero-padded hours, minutes and seconds, e.g. 3725 gives
     * "01:02:05". Hours wrap at 24, so 90000 seconds shows as "01:00:00".
     */
    fun formatElapsedTime(elapsedTime: Long): String {
        var elapsedTime = elapsedTime
        val formattedTime: String
        val seconds: Long = elapsedTime % 60
        elapsedTime /= 60
        val minutes: Long = elapsedTime % 60
        val hours: Long = (elapsedTime / 60) % 24
        // The pattern builds to "%02d", so each part is padded to two digits.
        formattedTime = String.format("%%0%dd", 2).format(seconds)
        return String.format("%%0%dd", 2).format(hours) + ":" + String.format(
            "%%0%dd",
            2
        ).format(
            minutes
        ) + ":" + formattedTime
    }


}
