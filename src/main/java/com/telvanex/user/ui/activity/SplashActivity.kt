/*
 * Runs the launch screen. It wires the view model, stores data from an incoming Branch link in
 * preferences, applies the saved language, and fetches Firebase Remote Config to decide whether an
 * update is required. Control passes from onCreate to initFirebaseRemoteConfig. A failed fetch
 * goes straight to startTime, while a successful one activates the values and calls
 * checkForUpdate, which calls startTime only when the installed version is not older. startTime
 * waits for the view model's splash state, then opens language selection or calls
 * goToMainActivity, which sends the user to the home or login screen depending on their status.
 */
package com.telvanex.user.ui.activity

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import bolts.AppLinks

import com.facebook.FacebookSdk
import com.telvanex.user.R
import com.telvanex.user.databinding.ActivitySplashBinding
import com.telvanex.user.ui.factory.MainViewModelFactory
import com.telvanex.user.ui.viewmodel.SplashViewModel
import com.telvanex.user.util.AppConstants.Companion.DISH_ID
import com.telvanex.user.util.AppConstants.Companion.REDIRECT_FOR
import com.telvanex.user.util.AppConstants.Companion.REFEREL_CODE
import com.telvanex.user.util.AppConstants.Companion.RESTAURANT_ID
import com.telvanex.user.util.AppConstants.Companion.SHARE_DISH_ID
import com.telvanex.user.util.AppConstants.Companion.SHARE_RESSTAURANT_ID
import com.telvanex.user.util.AppConstants.Companion.USER_ACTIVE1
import com.telvanex.user.util.changeLanguage
import com.telvanex.user.util.printLog
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson

import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.branch.standin.PlainLink

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import org.json.JSONObject
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class SplashActivity : BaseActivity(), KodeinAware {

    private lateinit var binding: ActivitySplashBinding
    private lateinit var viewModel: SplashViewModel
    private lateinit var mFirebaseRemoteConfig: FirebaseRemoteConfig
    /**
     * Kodein container taken from the application; the factory below is resolved from it lazily,
     * on first use in onCreate.
     */
    override val kodein by kodein()
    private val factory: MainViewModelFactory by instance()
    /**
     * Remote Config key whose long value checkForUpdate compares with the installed version code.
     */
    private var NEW_VERSION : String = "new_version"

    override fun onCreate(savedInstanceState: Bundle?) {

        // SYSTEM_UI_FLAG_FULLSCREEN exists only from API 16, so older devices keep the default
        // window; the flag is set before super.onCreate.
        if (android.os.Build.VERSION.SDK_INT >= 16) {
            window.decorView.systemUiVisibility =  View.SYSTEM_UI_FLAG_FULLSCREEN
        }

        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        // The view model has to exist before the Branch callback and the observers below, because
        // they all read its preferences and LiveData.
        viewModel = ViewModelProviders.of(this, factory).get(SplashViewModel::class.java)
        binding.viewmodel = viewModel

        FacebookSdk.sdkInitialize(this)

        // REDIRECT_FOR is cleared on every launch, so only a link handled in this session can set
        // it to DISH_ID in the callback below.
        viewModel.preference.saveStringValue(REDIRECT_FOR, "")
        val targetUrl: Uri? = AppLinks.getTargetUrlFromInboundIntent(this,intent)
        if (targetUrl != null) {
            Log.i("Activity", "App Link Target URL: $targetUrl")
        }

        // Branch object initialization
        val branch = Branch.getInstance(applicationContext)

        // Branch init
        branch.initSession(PlainLink.opened(intent.data, object : Branch.BranchReferralInitListener {
            // The callback runs after Branch finishes its session, possibly after onCreate has
            // returned; it only writes preferences and never navigates.
            override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
                if (error == null) {
                    printLog("onInitFinished : ", "  ->  $referringParams")
                    // A referCode wins over shared ids: a link carrying both stores only the
                    // referral code, and that goes to languagePreference rather than preference.
                    if(referringParams?.has("referCode") == true){
                        val referCode = referringParams.get("referCode").toString()
                        printLog("referCode",referCode.toString())
                        viewModel.languagePreference.saveStringValue(REFEREL_CODE,referCode)
                    }else if(referringParams?.has(SHARE_RESSTAURANT_ID)==true && referringParams.has(SHARE_DISH_ID)==true){
                        val restaurentId = referringParams.get(SHARE_RESSTAURANT_ID).toString()
                        val dishId = referringParams.get(SHARE_DISH_ID).toString()
                        viewModel.preference.saveStringValue(RESTAURANT_ID,restaurentId)
                        viewModel.preference.saveStringValue(DISH_ID,dishId)
                        viewModel.preference.saveStringValue(REDIRECT_FOR,DISH_ID)
                    }
                } else {
                    Log.i("MyApp", error.message)
                }
            }
        }), intent.data, this)

        generateKehHash()


        // Applies each non-null language the view model emits; the language field is
        // force-unwrapped, so a null there throws.
        viewModel.myAppLanguage.observe(this, Observer { language ->
            if (language != null) {
                changeLanguage(this, language.language!!)
            }
        })

        // Remote Config starts last; every path to another screen begins in its completion
        // callbacks.
        initFirebaseRemoteConfig()

    }

    fun startTime(){
        // Only the SplashState.SplashActivity state triggers navigation; any other value emitted
        // is ignored.
        viewModel.liveData.observe(this, Observer {
            when (it) {
                is SplashViewModel.SplashState.SplashActivity -> {
                    if (!viewModel.getISLanguageSelected()) {

                        // Marks that language selection was opened from the splash screen.
                        // CLEAR_TASK with NEW_TASK removes this activity too, so no finish() is
                        // needed here.
                        viewModel.languagePreference.saveStringValue("language_from", "from_splash")
                       val  intent = Intent(this@SplashActivity,ChangeLanguageActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)

                    } else {
                        goToMainActivity()
                    }
                }
            }
        })
    }

    /**
     * Method to check user status, if user is logged in then transfer user to home screen
     * else to login screen
     */
    private fun goToMainActivity() {
        // Fires on each emission of the logged-in user; the first emission starts a screen and
        // finishes this activity.
        viewModel.loggedInUser.observe(this, Observer { user ->

            printLog("User :", " User ${Gson().toJson(user)}")

            val intent: Intent
            // Home is chosen only for a non-null user whose status equals the lowercased
            // USER_ACTIVE1; equals is case-sensitive, so any other casing sends the user to login.
            if (user != null && user.status != null && user.status!!.equals(USER_ACTIVE1.toLowerCase())) {
                intent = Intent(this@SplashActivity, HomeActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            } else {
                intent = Intent(this@SplashActivity, LoginActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }


            startActivity(intent)
            finish()
        })
    }

    /**
     * Method to log the SHA key hash of each signing certificate
     */
    private fun generateKehHash() {
        try {
            val info = packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_SIGNATURES
            )
            // Logs one Base64 SHA digest per signing certificate; Base64.DEFAULT ends each line
            // with a newline.
            for (signature in info.signatures) {
                val messageDigest = MessageDigest.getInstance("SHA")
                messageDigest.update(signature.toByteArray())
                Log.d(
                    "KeyHash:",
                    Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT)
                )
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun initFirebaseRemoteConfig()
    {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // Developer mode is turned off here, so the check below normally leaves the expiration at
        // 3600 seconds.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setDeveloperModeEnabled(false)
            .build()

        mFirebaseRemoteConfig.setConfigSettings(configSettings)

        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_default)


        var cacheExpiration: Long = 3600

        if (mFirebaseRemoteConfig.info.configSettings.isDeveloperModeEnabled) {
            // With developer mode on, an expiration of 0 makes every fetch go to the server
            // instead of using cached values.
            cacheExpiration = 0
        }
        mFirebaseRemoteConfig.fetch(cacheExpiration)
            .addOnCompleteListener(object : OnCompleteListener<Void> {
                override fun onComplete(task: Task<Void>) {
                    if (task.isSuccessful) {
                        printLog("Sucess : ","Fetch Succeeded")
                        // Activation must finish before checkForUpdate reads the values;
                        // checkForUpdate runs whether or not activation succeeds.
                        mFirebaseRemoteConfig.activate().addOnCompleteListener {
                            checkForUpdate()
                        }
                    } else {
                        printLog("Sucess : ","Fetch Failed")
                        // A failed fetch skips the version check and continues the launch
                        // directly.
                        startTime()
                    }

                }
            })
    }

    private fun checkForUpdate()
    {
        // Until a fetch is activated, this reads the default from remote_config_default.
        val latestAppVersion: Long = mFirebaseRemoteConfig.getLong(NEW_VERSION)
        val currentAppVersion = getCurrentVersionCode()
        printLog("latestAppVersion ",latestAppVersion.toString() + " Current version : " + currentAppVersion)

        // Example: a remote value of 12 with installed code 10 shows the dialog, while 10 against
        // 10 continues to startTime. The -1 fallback is below any non-negative remote value, so it
        // also shows the dialog.
        if (getCurrentVersionCode() < latestAppVersion) {
            try {
                // The dialog cannot be cancelled, and its OK button opens the store but never
                // calls startTime, so this branch does not continue the launch.
                AlertDialog.Builder(this)
                    .setTitle(getString(R.string.please_update))
                    .setMessage(getString(R.string.new_version_available))
                    .setPositiveButton(android.R.string.ok,
                        DialogInterface.OnClickListener { dialog, which ->
                            val appPackageName: String = getPackageName()
                            try {
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=$appPackageName")
                                    )
                                )
                            } catch (anfe: ActivityNotFoundException) {
                                // Used when no app handles the market scheme; the same package id
                                // is opened as a web page instead.
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                                    )
                                )
                                anfe.printStackTrace()
                            }
                        })
                    .setCancelable(false)
                    .show()
            } catch (e: Exception) {
                // If building or showing the dialog throws, the error is only printed, and
                // startTime is not called.
                e.printStackTrace()
            }
        } else {
            printLog("Splash ", "This app is already upto date")
            startTime()
        }
    }

    private fun getCurrentVersionCode():Long {
        return try {
            // versionCode is widened to Long so it can be compared with Remote Config's getLong
            // value.
            packageManager.getPackageInfo(packageName, 0).versionCode.toLong()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            -1
        }
    }
}
