/*
 * Runs the OTP verification screen. It reads the stored country code, phone, user status and
 * device token, then sends them with the entered code to LoginViewModel, which answers through the
 * LoginListener callbacks. Verification starts from the Verify button, from the keyboard Done
 * action, or from an SMS caught by the SMS Retriever receiver, which fills the field and verifies
 * at once. A CountDownTimer gates the resend link. onVerifySuccess stores the session token and
 * profile fields, then opens the home or profile screen.
 */
package com.telvanex.user.ui.activity

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.telvanex.user.R
import com.telvanex.user.data.db.entities.User
import com.telvanex.user.data.fcm.MySMSBroadcastReceiver
import com.telvanex.user.data.network.responses.login.LoginData
import com.telvanex.user.data.network.responses.otp.OtpData
import com.telvanex.user.databinding.ActivityOtpBinding
import com.telvanex.user.ui.factory.MainViewModelFactory
import com.telvanex.user.ui.listener.LoginListener
import com.telvanex.user.ui.viewmodel.LoginViewModel
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.getDeviceName
import com.telvanex.user.util.printLog
import com.telvanex.user.util.showAppErrorMessage
import com.telvanex.user.util.autofillotp.AppSignatureHelper
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.mukesh.OnOtpCompletionListener

import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance
import org.kodein.di.android.kodein

/**
 * Implements three callback interfaces so that the view model, the Google API client and the SMS
 * receiver can all call back into this one activity.
 */
class OtpActivity : BaseActivity(), LoginListener, KodeinAware,
    GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
    MySMSBroadcastReceiver.OTPReceiveListener {

    private lateinit var binding: ActivityOtpBinding
    private lateinit var viewModel: LoginViewModel
    override val kodein by kodein()

    private val factory: MainViewModelFactory by instance()

    private var strOtp: String = ""
    /**
     * These fields are filled by the preference subscriptions in setPrefrencesData and stay empty
     * strings until a value arrives; every verify and resend call reads them.
     */
    private var strPhone: String = ""
    private var strDeviceToken: String = ""
    private var strUserStatus: String = ""
    private var countryCode: String = ""
    private var countDownTimer: CountDownTimer? = null
    /**
     * Gates the resend link: onTick sets it false while the countdown runs, and only onFinish sets
     * it true.
     */
    private var isCLickable: Boolean = false
    private var mCredentialsApiClient: GoogleApiClient? = null
    /**
     * Request code passed with the phone-number hint picker that requestHint launches.
     */
    private val RC_HINT = 2

    /**
     * The same instance is registered in onCreate and later unregistered, so it must not be
     * replaced.
     */
    private val smsBroadcast = MySMSBroadcastReceiver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_otp)
        viewModel = ViewModelProviders.of(this, factory).get(LoginViewModel::class.java)
        binding.viewmodel = viewModel
        viewModel.authListener = this
        // initTimer must run before startTimer, because startTimer does nothing while
        // countDownTimer is null.
        initTimer()
        startTimer()

        // enableAutoManage ties the client's connect and disconnect to this activity's lifecycle
        // and sends unresolved failures to onConnectionFailed; the credentials API is what
        // requestHint uses.
        mCredentialsApiClient = GoogleApiClient.Builder(this)
            .addConnectionCallbacks(this).enableAutoManage(this, this)
            .addApi(Auth.CREDENTIALS_API)
            .build()

        // Start listening for the verification SMS
        startSMSListener()
        // Registers this activity with the receiver so that onOTPReceived and onOTPTimeOut are
        // called on it.
        smsBroadcast.initOTPListener(this)

        //It is used for automatically verify the OTP
        val intentFilter = IntentFilter()
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Registered on the application context, so it is not released with the activity;
        // onDestroy or onOTPReceived must unregister it.
        applicationContext.registerReceiver(smsBroadcast, intentFilter)

        // Get Hash code
        val appSignatureHash = AppSignatureHelper(applicationContext)
        appSignatureHash.getAppSignatures()

        // Generate the Device Token
        val instanceId: FirebaseInstanceId = FirebaseInstanceId.getInstance()
        // Runs asynchronously. On failure it only logs, leaving any stored DEVICE_TOKEN unchanged;
        // on success it overwrites the preference with the new token.
        instanceId.instanceId.addOnCompleteListener { task: Task<InstanceIdResult> ->
            if (!task.isSuccessful) {
                printLog("LoginActivity", "getInstanceId failed" + task.exception)
                return@addOnCompleteListener
            }
            val token = task.result?.token
            viewModel.preference.saveStringValue(AppConstants.DEVICE_TOKEN, token!!)
            printLog("LoginActivity", token)
        }

        binding.otpView.setOtpCompletionListener(OnOtpCompletionListener { otp: String ->
            printLog(
                "onOtpCompleted=>",
                otp
            )
        });

        setPrefrencesData()
        binding.tvResend.setOnClickListener {
            // Resend works only after the countdown ends. It asks for a new code through the login
            // call with the same country code and phone, then restarts the countdown.
            if (isCLickable) {
                viewModel.onLoginButtonClick(countryCode, strPhone)
                startTimer()
            }
        }

        binding.buttonVerify.setOnClickListener {
            strOtp = binding.otpView.text.toString().trim()
            // The code must be exactly four characters. For example, "123" or "12345" shows
            // please_enter_valid_otp through onFailure and does not call the view model.
            if (strOtp.length == 4) {
                printLog("OS VERSION : ", "" + getDeviceName())
                viewModel.onVerifyOtp(countryCode, strPhone, strOtp, strDeviceToken, strUserStatus)
            } else {
                onFailure(getString(R.string.please_enter_valid_otp))
            }
        }

        binding.otpView
            .setOnEditorActionListener(OnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    strOtp = binding.otpView.text.toString().trim()

                    if (strOtp.length == 4) {
                        printLog("OS VERSION : ", "" + getDeviceName())
                        viewModel.onVerifyOtp(
                            countryCode,
                            strPhone,
                            strOtp,
                            strDeviceToken,
                            strUserStatus
                        )
                    } else {
                        onFailure(getString(R.string.please_enter_valid_otp))
                    }
                    // Returning true consumes the Done action; returning false for any other
                    // action lets the default editor handling run.
                    return@OnEditorActionListener true
                }
                false
            })
    }

    /**
     * Each read subscribes and copies the emitted value into its field. Errors are only logged, so
     * the field keeps its previous value, which starts as an empty string.
     */
    private fun setPrefrencesData() {

        viewModel.preference.getStringValue("country_code")
            .subscribe(Consumer { data ->
                countryCode = data
                printLog("countryCode : ", "" + countryCode)
            }, Consumer { e ->
                printLog("countryCode Error : ", "" + e)
            })

        viewModel.preference.getStringValue(AppConstants.USER_PHONE)
            .subscribe(Consumer { data ->
                strPhone = data
                printLog("USER_PHONE : ", "" + strPhone)
            }, Consumer { e ->
                printLog("USER_PHONE Error : ", "" + e)
            })

        viewModel.preference.getStringValue(AppConstants.USER_STATUS)
            .subscribe(Consumer { data ->
                strUserStatus = data
                printLog("USER_STATUS : ", "" + strUserStatus)
            }, Consumer { e ->
                printLog("USER_STATUS Error : ", "" + e)
            })

        viewModel.preference.getStringValue(AppConstants.DEVICE_TOKEN)
            .subscribe(Consumer { data ->
                strDeviceToken = data
                printLog("strDeviceToken : ", "" + data)
            }, Consumer { e ->
                printLog("strDeviceToken Error : ", "" + e)
            })


        viewModel.preference.getStringValue(AppConstants.USER_PHONE)
            .doOnNext(Consumer { data ->
                printLog("test Phone : ", "" + data)
            })
    }

    private fun initTimer() {
        // Ticks every 1000 ms for AppConstants.TIMER_TIME milliseconds in total.
        countDownTimer = object : CountDownTimer(
            AppConstants.TIMER_TIME, 1000
        ) {
            override fun onTick(l: Long) {
                isCLickable = false
                binding.tvResend.alpha = 0.4f
                // Splits the remaining milliseconds into days, hours, minutes and seconds, but the
                // label shows only the seconds part after a fixed "00:".
                val day = TimeUnit.MILLISECONDS.toDays(l)
                val hours = (l - TimeUnit.DAYS.toMillis(day)
                        ) / (1000 * 60 * 60)
                val minute = (l - TimeUnit.DAYS.toMillis(day) - TimeUnit.HOURS.toMillis(hours)
                        ) / (1000 * 60)
                var seconds = (l - TimeUnit.DAYS.toMillis(day) - TimeUnit.HOURS.toMillis(hours)
                        - TimeUnit.MINUTES.toMillis(minute)) / 1000
                var strSec = seconds.toString()
                // Pads a single digit. With l = 5000, seconds is 5 and the text is "00:05s"; with
                // l = 45300, seconds is 45 and the text is "00:45s".
                if (strSec.toString().length == 1) {
                    strSec = "0$strSec"
                }
                binding.tvTime.text = "00:" + strSec + "s"
            }

            // Reached only when the countdown runs out, not after cancel. It re-enables resend,
            // restores full opacity and clears the label.
            override fun onFinish() {
                isCLickable = true
                binding.tvResend.alpha = 1.0f
                binding.tvTime.text = ""
            }
        }
    }

    fun startTimer() {
        // CountDownTimer.start begins again from the full duration, so each resend resets the
        // countdown.
        if (countDownTimer != null) countDownTimer!!.start()
    }

    fun cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            // The label is cleared here because cancel does not trigger onFinish.
            binding.tvTime.text = ""
        }
    }

    override fun onStarted() {
        showProgress(false, 17)
    }

    override fun onLoginSuccess(data: LoginData) {
        hideProgress()
    }

    override fun onSuccessProfile(user: User) {
        hideProgress()
    }

    override fun onVerifySuccess(otpData: OtpData) {
        hideProgress()

        // Saves the token only when it is non-null and non-empty, so an empty token never
        // overwrites a stored one.
        if (otpData.token != null && otpData.token!!.length != 0) {
            viewModel.preference.saveStringValue(AppConstants.TOKEN, otpData.token)
        }
        // Reset the value
        binding.otpView.setText("")

        // Routing: an EXISTING user with a blank status goes to ProfileActivity. An EXISTING user
        // with an active status gets the profile fields saved and goes to HomeActivity. An
        // EXISTING user with any other status gets the deactivation message. Any user_status other
        // than EXISTING goes to ProfileActivity.
        if (otpData.user_status == AppConstants.EXISTING) {
            if (otpData.user.status == null || otpData.user.status!!.length == 0) {
                startActivity(Intent(this, ProfileActivity::class.java))
            } else {
                // The comparison ignores letter case, so a status that differs from
                // AppConstants.USER_ACTIVE1 only in capitals still counts as active.
                if (otpData.user.status!!.toLowerCase() == AppConstants.USER_ACTIVE1.toLowerCase()) {
                    if (otpData.user._id != null && otpData.user._id.toString().length != 0) {
                        // Each field is saved only when it is non-empty, so a blank field in the
                        // response leaves the previously stored value in place.
                        viewModel.preference.saveStringValue(
                            AppConstants.USER_ID,
                            otpData.user._id.toString()
                        )
                    }
                    if (otpData.user.name != null && otpData.user.name!!.length != 0) {
                        viewModel.preference.saveStringValue(
                            AppConstants.USER_NAME,
                            otpData.user.name!!
                        )
                    }
                    if (otpData.user.email != null && otpData.user.email!!.length != 0) {
                        viewModel.preference.saveStringValue(
                            AppConstants.USER_EMAIL,
                            otpData.user.email!!
                        )
                    }
                    if (otpData.user.status != null && otpData.user.status!!.length != 0) {
                        viewModel.preference.saveStringValue(
                            AppConstants.USER_STATUS,
                            otpData.user.status!!
                        )
                    }
                    if (otpData.user.mobile != null && otpData.user.mobile!!.length != 0) {
                        viewModel.preference.saveStringValue(
                            AppConstants.USER_PHONE,
                            otpData.user.mobile!!
                        )
                    }

                    if (otpData.user.profile_picture != null && otpData.user.profile_picture!!.length != 0) {
                        viewModel.preference.saveStringValue(
                            AppConstants.USER_IMAGE,
                            otpData.user.profile_picture!!
                        )
                    }
                    startActivity(Intent(this, HomeActivity::class.java))
                } else {
                    onFailure(getString(R.string.your_account_is_deactivated) + "\nPhone number (000) 0 000 001 | (000) 0 000 002 | (000) 0 000 003")
                }
            }
        } else {
            startActivity(Intent(this, ProfileActivity::class.java))
        }

    }

    override fun onFailure(message: String) {
        hideProgress()
        // Skips the error display when the activity is already finishing, so no message is shown
        // on a screen that is closing.
        if (!isFinishing) {
            showAppErrorMessage(message, this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onTick and onFinish from touching the binding after the activity is
        // destroyed.
        cancelTimer()
        // unregisterReceiver throws if the receiver is no longer registered, for example after
        // onOTPReceived has already unregistered it; the catch absorbs that case.
        try {
            if (smsBroadcast != null) {
                applicationContext.unregisterReceiver(smsBroadcast)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the message as a toast, unlike onFailure, which uses showAppErrorMessage.
     */
    override fun onFailureMessage(message: String) {
        hideProgress()
        showToastMessage(message)
    }

    // Start with the SMS Receiver --------------------------------------------------

    private fun startSMSListener() {
        val mClient = SmsRetriever.getClient(this)
        // startSmsRetriever opens a listening window in Play services. A matching SMS is then
        // delivered as SMS_RETRIEVED_ACTION to smsBroadcast, which was registered for that action
        // in onCreate.
        val task = mClient.startSmsRetriever()
        task.addOnSuccessListener(OnSuccessListener<Void> {
        })
        task.addOnFailureListener(OnFailureListener {
        })
    }

    override fun onConnected(bundle: Bundle?) {
    }

    private fun requestHint() {
        // Asks Play services for a phone-number hint picker through mCredentialsApiClient. If
        // launching it throws, the exception is only logged, and only when it has a message.
        val hintRequest = HintRequest.Builder()
            .setPhoneNumberIdentifierSupported(true)
            .build()

        val intent = Auth.CredentialsApi.getHintPickerIntent(mCredentialsApiClient!!, hintRequest)
        try {
            startIntentSenderForResult(intent.intentSender, RC_HINT, null, 0, 0, 0)
        } catch (e: Exception) {
            val strTempMsg = e.message
            if (strTempMsg != null) {
                Log.e("Error In getting Message", strTempMsg)
            }
        }

    }

    override fun onConnectionSuspended(i: Int) {

    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {

    }

    /**
     * Unregisters first so that no later SMS is handled by this activity. It then fills the field
     * and verifies the code as received, without the four-digit check the Verify button applies.
     */
    override fun onOTPReceived(otp: String) {
        if (smsBroadcast != null) {
            applicationContext.unregisterReceiver(smsBroadcast)
        }

        binding.otpView.setText(otp)
        strOtp = binding.otpView.text.toString().trim()
        viewModel.onVerifyOtp(countryCode, strPhone, strOtp, strDeviceToken, strUserStatus)

        Log.e("OTP Received", "OTP filled from SMS")
    }


    override fun onOTPTimeOut() {
        // Only logs when the receiver reports a timeout; the resend link is governed by the
        // countdown timer instead.
        printLog("onOTPTimeOut", " SMS retriever API Timeout")
    }

}
