package com.telvanex.user.data.fcm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS that the SMS Retriever hands to the app and passes the 4-digit code in it to
 * the listener, or tells it that the retriever gave up waiting.
 */
class MySMSBroadcastReceiver : BroadcastReceiver() {

    private var otpListener: OTPReceiveListener? = null

    fun initOTPListener(listener: OTPReceiveListener) {
        otpListener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION != intent.action) return
        val extras = intent.extras ?: return
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        when (status.statusCode) {
            CommonStatusCodes.SUCCESS -> {
                val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return
                Regex("\\b\\d{4}\\b").find(message)?.let { otpListener?.onOTPReceived(it.value) }
            }
            CommonStatusCodes.TIMEOUT -> otpListener?.onOTPTimeOut()
        }
    }

    interface OTPReceiveListener {
        fun onOTPReceived(otp: String)

        fun onOTPTimeOut()
    }
}
