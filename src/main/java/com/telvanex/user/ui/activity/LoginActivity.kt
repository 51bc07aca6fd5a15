/*
 * Login screen that signs a user in by phone number or by Facebook through Firebase. The phone
 * path runs from the etPhone text watcher, which validates the number with ccp and inserts
 * grouping spaces, through onSmsPermission into LoginViewModel.onLoginButtonClick. The view model
 * reports back through the LoginListener methods (onStarted, onLoginSuccess, onFailure and the
 * rest), because onCreate sets this activity as its authListener. The Facebook path runs from the
 * llFacebook click through the SDK LoginButton, onActivityResult and the callback manager, then
 * handleFacebookAccessToken and successResponse, which store profile data in the view model's
 * preferences. onCreate clears those preferences first, so every value written later (country
 * code, device token, profile fields) belongs to the current session.
 */
package com.telvanex.user.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.location.Address
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.github.florent37.runtimepermission.kotlin.askPermission
import com.telvanex.user.R
import com.telvanex.user.data.db.entities.User
import com.telvanex.user.data.network.responses.login.LoginData
import com.telvanex.user.data.network.responses.otp.OtpData
import com.telvanex.user.databinding.ActivityLoginBinding
import com.telvanex.user.ui.factory.MainViewModelFactory
import com.telvanex.user.ui.listener.LoginListener
import com.telvanex.user.ui.viewmodel.LoginViewModel
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.getGlideProgress
import com.telvanex.user.util.getLocationMode
import com.telvanex.user.util.printLog
import com.telvanex.user.util.saveOriginalBitmapImage
import com.telvanex.user.util.showAppErrorMessage
import com.google.android.gms.location.LocationRequest
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.patloew.rxlocation.RxLocation

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

/**
 * Implements LoginListener so the view model's callbacks arrive here, and KodeinAware so the view
 * model factory can be injected.
 */
class LoginActivity : BaseActivity(), LoginListener, KodeinAware {

    override val kodein by kodein()
    /**
     * Resolved lazily from the activity's Kodein container on first use, which is the
     * ViewModelProviders call in onCreate.
     */
    private val factory by instance<MainViewModelFactory>()
    private var viewModel: LoginViewModel? = null
    var binding: ActivityLoginBinding? = null
    /**
     * Holds the raw field text, including the spaces added by the formatter; onSmsPermission
     * strips them before the number is sent.
     */
    var strPhone = ""
    /**
     * Set by the key listener to true when the last key was delete. While it is true the watcher
     * skips reformatting, so a space the user just deleted is not inserted again straight away.
     */
    var isPressinBAckButton: Boolean = false
    private var locationManage: LocationManager? = null
    /**
     * ISO country code taken from a geocoded Address and passed to ccp as its default country.
     */
    private var defaultCOuntryCodeNAme: String = ""
    private var gson: Gson? = null

    /**
     * Built in openLOcationPermissionDialog only after permission is granted and location is on;
     * currentLocationRequest dereferences it with !!, so it must be built first.
     */
    private var locationRequest: LocationRequest? = null
    /**
     * Disposed inside its own subscriber on the first address, so only one geocoded result is ever
     * applied.
     */
    private var disposable: Disposable? = null
    private var rxLocation: RxLocation? = null

    //Facebook Call backs
    private var callbackManager: CallbackManager? = null
    private var accessToken: AccessToken? = null
    /**
     * Either NUMBER or FACEBOOK; onBackPressed reads it to decide between resetting the Facebook
     * layout and leaving the screen.
     */
    private var strFrom: String = AppConstants.NUMBER

    private val EMAIL = "email"
    private lateinit var auth: FirebaseAuth
    /**
     * Filled from the value returned by saveOriginalBitmapImage after the Facebook photo loads,
     * and stored under USER_IMAGE when it is not empty.
     */
    private var strProfilePicture = ""
    private var strName = ""
    private var strEmail = ""
    private var strUserStatus = ""
    private var strUplineCode = ""

    /**
     * The order matters: binding and viewModel must exist before authListener is set, and
     * authListener must be set before any click can reach onLoginButtonClick.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gson = Gson()

        locationManage = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        rxLocation = RxLocation(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        viewModel = ViewModelProviders.of(this, factory).get(LoginViewModel::class.java)
        binding!!.viewmodel = viewModel
        viewModel!!.authListener = this
        // Only logs the observed user as JSON; gson is created at the top of onCreate so it is
        // ready before the first emission.
        viewModel!!.loggedInUser.observe(this, Observer { user ->
            user?.let {
                printLog("User : ", gson!!.toJson(it))
            }
        })

        generateKehHash()

        auth = FirebaseAuth.getInstance()

        // Runs before the asynchronous FCM token request below, so the token saved in its
        // completion listener is not wiped by this clear.
        viewModel!!.preference.clearPreferences() //Clear all the previous user data from the app.

        // Must exist before registerCallback; onActivityResult later hands the Facebook login
        // result to it.
        callbackManager = CallbackManager.Factory.create()

        binding!!.loginButton.setPermissions(EMAIL, "public_profile")
        // The SDK calls this after the login started by performClick in the llFacebook handler; a
        // success leads on to the Firebase credential exchange.
        binding!!.loginButton.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                Log.d("LOginActvity", "facebook:onSuccess:$loginResult")
                handleFacebookAccessToken(loginResult.accessToken)
            }

            override fun onCancel() {
                hideProgress()
                onFailure("Facebook request cancelled")
                Log.e("LOginActvity", "facebook:onCancel")
            }

            override fun onError(error: FacebookException) {
                hideProgress()
                onFailure("" + error.message!!)
                Log.e("LOginActvity", "facebook:onError", error)
            }
        })

        openLOcationPermissionDialog(false)

        val tm = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val countryCode = tm.networkOperatorName

        binding!!.ccp.setCcpClickable(true)

        // ccp is bound to etPhone at the end of onCreate, so isValidFullNumber here reflects the
        // text just typed. A valid number shows the tick and makes Next clickable at full opacity;
        // otherwise Next is dimmed to 0.2.
        binding!!.etPhone.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                strPhone = s.toString()
                val length: Int = s!!.length
                // Text watcher callbacks already arrive on the UI thread, and runOnUiThread runs
                // the block at once when called there.
                runOnUiThread {
                    printLog("check Number ", binding!!.ccp.formattedFullNumber + "  " + binding!!.ccp.fullNumber)
                    if (binding!!.ccp.isValidFullNumber) {
                        binding!!.ivCorrect.visibility = View.VISIBLE
                        binding!!.tvNext.isClickable = true
                        binding!!.tvNext.alpha = 1F

                    } else {
                        binding!!.ivCorrect.visibility = View.GONE
                        binding!!.tvNext.isClickable = false
                        binding!!.tvNext.alpha = 0.2F

                    }
                    // Groups the digits with spaces. With a leading 0 the groups are 3, 3 and 4
                    // ("012 345 6789 "); without one they are 2, 3 and 4 ("12 345 6789 "). Each
                    // setText fires this watcher again, but the new text either ends in a space or
                    // matches no length, so the recursion stops after one pass.
                    if (!isPressinBAckButton) {
                        val spaceString = s.toString()
                        if (spaceString.startsWith("0")) {
                            // Example: typing "012" becomes "012 ", and the cursor is moved to the
                            // end so typing carries on after the space.
                            if (spaceString.length == 3) {
                                val displayString = "$spaceString "
                                binding!!.etPhone.setText(displayString)
                                binding!!.etPhone.setSelection(displayString.length)
                            } else if (spaceString.length == 4 && !spaceString.endsWith(" ")) {
                                val displayNumber = spaceString.toString().substring(0, 3) + " " + spaceString.toString().substring(3, spaceString.length)
                                binding!!.etPhone.setText(displayNumber)
                                binding!!.etPhone.setSelection(displayNumber.length)
                            } else if (spaceString.length == 7) {
                                val displayString = "$spaceString "
                                binding!!.etPhone.setText(displayString)
                                binding!!.etPhone.setSelection(displayString.length)
                            } else if (spaceString.length == 8 && !spaceString.endsWith(" ")) {
                                val displayNumber = spaceString.toString().substring(0, 7) + " " + spaceString.toString().substring(7, spaceString.length)
                                binding!!.etPhone.setText(displayNumber)
                                binding!!.etPhone.setSelection(displayNumber.length)
                            } else if (spaceString.length == 12) {
                                val displayString = "$spaceString "
                                binding!!.etPhone.setText(displayString)
                                binding!!.etPhone.setSelection(displayString.length)
                            } else if (spaceString.length == 13 && !spaceString.endsWith(" ")) {
                                val displayNumber = spaceString.toString().substring(0, 12) + " " + spaceString.toString().substring(12, spaceString.length)
                                binding!!.etPhone.setText(displayNumber)
                                binding!!.etPhone.setSelection(displayNumber.length)
                            }
                        } else {
                            // For numbers without a leading 0 the breaks come one position
                            // earlier: "12" becomes "12 ", "123" becomes "12 3", and "12 345"
                            // becomes "12 345 ".
                            if (spaceString.length == 2) {
                                val displayString = "$spaceString "
                                binding!!.etPhone.setText(displayString)
                                binding!!.etPhone.setSelection(displayString.length)
                            } else if (spaceString.length == 3 && !spaceString.endsWith(" ")) {
                                val displayNumber = spaceString.toString().substring(0, 2) + " " + spaceString.toString().substring(2, spaceString.length)
                                binding!!.etPhone.setText(displayNumber)
                                binding!!.etPhone.setSelection(displayNumber.length)
                            } else if (spaceString.length == 6) {
                                val displayString = "$spaceString "
                                binding!!.etPhone.setText(displayString)
                                binding!!.etPhone.setSelection(displayString.length)
                            } else if (spaceString.length == 7 && !spaceString.endsWith(" ")) {
                                val displayNumber = spaceString.toString().substring(0, 6) + " " + spaceString.toString().substring(6, spaceString.length)
                                binding!!.etPhone.setText(displayNumber)
                                binding!!.etPhone.setSelection(displayNumber.length)
                            } else if (spaceString.length == 11) {
                                val displayString = "$spaceString "
                                binding!!.etPhone.setText(displayString)
                                binding!!.etPhone.setSelection(displayString.length)
                            } else if (spaceString.length == 12 && !spaceString.endsWith(" ")) {
                                val displayNumber = spaceString.toString().substring(0, 11) + " " + spaceString.toString().substring(11, spaceString.length)
                                binding!!.etPhone.setText(displayNumber)
                                binding!!.etPhone.setSelection(displayNumber.length)
                            }
                        }
                    }
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Checks validity again on click, then passes the ccp dialling code with its plus sign and
        // the spaced text; onSmsPermission removes the spaces.
        binding!!.tvNext.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (binding!!.ccp.isValidFullNumber) {
                    val countryCode = binding!!.ccp.selectedCountryCodeWithPlus
                    onSmsPermission(countryCode, strPhone)
                } else {
                    onFailure(getString(R.string.please_enter_valid_phone_number))
                }
            }

        })

        binding!!.etPhone.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(p0: View?, p1: Int, p2: KeyEvent?): Boolean {
                // Returning false lets the key still reach the EditText; only the delete state is
                // recorded.
                isPressinBAckButton = p1 == KeyEvent.KEYCODE_DEL

                return false
            }
        })

        // The IME Next action does the same as tapping Next. It returns true only for that action,
        // so other editor actions keep their default handling.
        binding!!.etPhone.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(p0: TextView?, p1: Int, p2: KeyEvent?): Boolean {
                var isCLick = false
                when (p1) {
                    EditorInfo.IME_ACTION_NEXT -> {
                        isCLick = true
                        if (binding!!.ccp.isValidFullNumber) {
                            val countryCode = binding!!.ccp.selectedCountryCodeWithPlus
                            onSmsPermission(countryCode, strPhone)
                        } else {
                            onFailure(getString(R.string.please_enter_valid_phone_number))
                        }
                    }
                }
                return isCLick;
            }

        })
        // Lets ccp read the carrier number from etPhone, which isValidFullNumber, fullNumber and
        // formattedFullNumber rely on.
        binding!!.ccp.registerCarrierNumberEditText(binding!!.etPhone)
        // Sets FACEBOOK mode first so that a back press can undo the Facebook layout, then starts
        // the SDK login by clicking its LoginButton.
        binding!!.llFacebook.setOnClickListener {
            // Start the sign in process with what information we want to access
            strFrom = AppConstants.FACEBOOK
            binding!!.loginButton.performClick()

        }

        // The FCM token arrives asynchronously and is stored under DEVICE_TOKEN. If the request
        // fails, the failure is only logged and no token is stored.
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if (!it.isSuccessful) {
                Log.e("Fetching token failed", it.exception.toString())
                return@addOnCompleteListener
            } else {
                val token = it.result
                viewModel!!.preference.saveStringValue(AppConstants.DEVICE_TOKEN, token!!)
                printLog("LoginActivity", token)
            }

        }
    }

    fun openLOcationPermissionDialog(isDatePickerClicked: Boolean) {
        // The block runs once both location permissions are granted, whether earlier or just now.
        // If the GPS provider is off and getLocationMode returns 0, the GPS dialog is shown;
        // otherwise a high-accuracy request with a 5000 ms interval is built.
        askPermission(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION) {
            //all permissions already granted or just granted
            val mode = getLocationMode(this)
            printLog("LOCATION MODE : ", " = $mode")
            if (!locationManage!!.isProviderEnabled(LocationManager.GPS_PROVIDER) && mode == 0) {
                buildAlertMessageNoGps();
            } else {
                // Create the location request to start receiving updates
                try {
                    locationRequest = LocationRequest.create()?.apply {
                        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                        interval = 5000
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }.onDeclined { e ->
            if (e.hasDenied()) {

                //the list of denied permissions
                e.denied.forEach {

                }

                // Shown for temporary denials; Yes calls askAgain to repeat the permission
                // request, and No just closes the dialog.
                AlertDialog.Builder(this)
                        .setMessage(getString(R.string.please_accept_our_permission))
                        .setPositiveButton(android.R.string.yes) { dialog, which -> e.askAgain() } // ask again
                        .setNegativeButton(android.R.string.no) { dialog, which -> dialog.dismiss() }
                        .show()
            }

            // Permanently denied permissions can no longer be requested from the app, so the user
            // is sent to the app's settings screen.
            if (e.hasForeverDenied()) {
                //the list of forever denied permissions, user has check 'never ask again'
                e.foreverDenied.forEach {
                }
                // the permission can only be granted from the app settings now
                e.goToSettings();
            }
        }
    }

    /*
    Saves the country code and starts the login request with the phone number stripped of spaces.
     */
    fun onSmsPermission(country_code: String, phoneNUmber: String) {
        // Stored before the view model call so the dial code is in preferences whatever the login
        // outcome. Example: "+44" with "012 345 6789" is sent as "+44" and "0123456789".
        viewModel!!.preference.saveStringValue("country_code", country_code)
        val countryCode = country_code
        val phoneNumber = phoneNUmber.replace(" ", "")
        viewModel!!.onLoginButtonClick(countryCode, phoneNumber)
    }

    private fun currentLocationRequest() {
        // Runs only when the view model reports internet access. Each location update is geocoded
        // to an Address, and any exception while building the stream, such as a null
        // locationRequest, is caught and printed.
        if (viewModel!!.isIntenerAvailable) {
            // Create the location request to start receiving updates
            try {
                disposable = rxLocation!!.location().updates(locationRequest!!)
                        .flatMap { location ->
                            rxLocation!!.geocoding().fromLocation(location).toObservable()
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        ?.subscribe(object : Consumer<Address> {
                            override fun accept(address: Address?) {
                                val addressLatitude = address!!.latitude
                                val addressLongitude = address.longitude
                                defaultCOuntryCodeNAme = address.countryCode
                                binding!!.ccp.setDefaultCountryUsingNameCode(defaultCOuntryCodeNAme)
                                // Disposing here ends the location updates after the first
                                // geocoded address, so the default country is set once.
                                disposable!!.dispose()
                            }
                        })
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * The dialog cannot be dismissed by back or outside taps; OK opens the system location
     * settings, and No only cancels the dialog.
     */
    private fun buildAlertMessageNoGps() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.gps_is_off))
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { dialog, id -> startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) }
                .setNegativeButton(android.R.string.no) { dialog, id -> dialog.cancel() }
        val alert = builder.create()
        alert.setCancelable(false)
        alert.show()
    }

    // call backs from Viewmodel
    override fun onStarted() {
        // Called by the view model when a request starts; the progress stays up until a success or
        // failure callback hides it.
        showProgress(false, 17)
    }

    /**
     * Clears the phone field before opening HomeActivity. This activity is not finished, so back
     * returns to it.
     */
    override fun onSuccessProfile(user: User) {
        hideProgress()
        binding!!.etPhone.setText("")
        startActivity(Intent(this, HomeActivity::class.java))
    }

    /**
     * Saves the mobile number and user status from the login response so the OTP screen can read
     * them, then opens OtpActivity.
     */
    override fun onLoginSuccess(data: LoginData) {
        hideProgress()
        viewModel!!.preference.saveStringValue(AppConstants.USER_PHONE, data.mobile)
        viewModel!!.preference.saveStringValue(AppConstants.USER_STATUS, data.user_status.toString())
        startActivity(Intent(this@LoginActivity, OtpActivity::class.java))
    }

    override fun onVerifySuccess(otpData: OtpData) {
        hideProgress()
    }

    /**
     * Shared by view model failures, local validation errors and Facebook errors; it always hides
     * progress before showing the message dialog.
     */
    override fun onFailure(message: String) {
        hideProgress()
        showAppErrorMessage(message, this)
    }

    /**
     * For each signing certificate of the installed package, takes a digest with the "SHA"
     * algorithm and logs it as Base64. Any exception is only printed.
     */
    private fun generateKehHash() {
        try {
            val info = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            for (signature in info.signatures) {
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT))
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Only RESULT_OK results are passed to the Facebook callback manager, which then calls the
     * callback registered in onCreate.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            callbackManager!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun successResponse(user: FirebaseUser?) {
        // Requires a signed-in user with a display name. The email is stored only when it is not
        // empty; otherwise strEmail keeps its earlier value, which starts as "".
        strName = user!!.displayName!!
        if (user.email != null) {
            if (user.email!!.isNotEmpty())
                strEmail = user.email!!
        }
        viewModel!!.preference.saveStringValue(AppConstants.USER_NAME, strName)
        viewModel!!.preference.saveStringValue(AppConstants.USER_EMAIL, strEmail)

        // Every path through the photo handling, whether missing, empty, cleared, failed or
        // loaded, ends with hideProgress and setGoneFacebookLayout.
        if (user.photoUrl != null) {
            if (user.photoUrl.toString().isNotEmpty()) {
                try {
                    Glide.with(this).asBitmap().load(user.photoUrl)
                            .placeholder(getGlideProgress(this))
                            .error(R.drawable.user_placeholder)
                            .into(object : CustomTarget<Bitmap>() {
                                override fun onLoadCleared(placeholder: Drawable?) {
                                    hideProgress()
                                    setGoneFacebookLayout()
                                }

                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                    hideProgress()
                                    setGoneFacebookLayout()
                                }

                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                    // Stores the returned value under USER_IMAGE only when it is
                                    // not empty.
                                    strProfilePicture = saveOriginalBitmapImage(this@LoginActivity, resource)
                                    if (strProfilePicture != null) {
                                        if (strProfilePicture.isNotEmpty()) {
                                            viewModel!!.preference.saveStringValue(AppConstants.USER_IMAGE, strProfilePicture)
                                        }
                                    }
                                    hideProgress()
                                    setGoneFacebookLayout()
                                }
                            })

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else {
                hideProgress()
                setGoneFacebookLayout()
            }
        } else {
            hideProgress()
            setGoneFacebookLayout()
        }
    }

    /**
     * Switches to the welcome state after Facebook sign-in and empties the phone field so the user
     * enters a number next.
     */
    private fun setGoneFacebookLayout() {
        binding!!.llFacebookBottom.visibility = View.GONE
        binding!!.tvWelcome.visibility = View.VISIBLE
        binding!!.tvYouGet.visibility = View.VISIBLE
        binding!!.etPhone.setText("")
    }

    private fun handleFacebookAccessToken(token: AccessToken) {
        // Turns the Facebook access token into a Firebase credential. On success it signs out of
        // the Facebook SDK and reads the Firebase current user; on failure it hides progress and
        // shows the exception message.
        showProgress(false, 17)
        Log.d("LoginActivity", "handleFacebookAccessToken:$token")
        val credential = FacebookAuthProvider.getCredential(token.token)
        auth.signInWithCredential(credential)
                .addOnCompleteListener(this) { task ->
                    if (task.isSuccessful) {
                        // Sign in success, update UI with the signed-in user's information
                        Log.d("LoginActivity", "signInWithCredential:success")
                        // Clears the Facebook SDK's own login after Firebase accepts the
                        // credential; the Firebase session is read on the next line.
                        LoginManager.getInstance().logOut()
                        val user = auth.currentUser
                        successResponse(user)
                    } else {
                        // If sign in fails, display a message to the user.
                        hideProgress()
                        onFailure(" " + task.exception!!.message!!)
                    }
                }
    }

    /**
     * In FACEBOOK mode the first back press hides the Facebook and welcome views, restores the
     * phone heading and switches back to NUMBER; a later back press leaves normally.
     */
    override fun onBackPressed() {
        if (strFrom == AppConstants.FACEBOOK) {
            binding!!.llFacebookBottom.visibility = View.GONE
            binding!!.tvYouGet.visibility = View.GONE
            binding!!.tvWelcome.visibility = View.GONE
            binding!!.tvPhoneHeading.text = getString(R.string.enter_phone_number)
            strFrom = AppConstants.NUMBER
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Reports the failure as a toast, whereas onFailure uses the app's error dialog.
     */
    override fun onFailureMessage(message: String) {
        hideProgress()
        showToastMessage(message)
    }
}
