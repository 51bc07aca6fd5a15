package com.telvanex.user.account

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.widget.TextView
import com.facebook.internal.FacebookInitProvider
import com.telvanex.user.AppApplication
import com.telvanex.user.R
import com.telvanex.user.data.db.AppDatabase
import com.telvanex.user.data.db.entities.User
import com.telvanex.user.smsCode
import com.telvanex.user.util.dialog_err
import com.telvanex.user.data.repositories.MainRepository
import com.telvanex.user.home.HomeSession
import com.telvanex.user.waitFor
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** What the account screens save and show, read as the app reads it, and the server's part of a sign-up. */
object Account {
    val app get() = RuntimeEnvironment.getApplication()
    val prefs: SharedPreferences get() = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)
    val languagePrefs: SharedPreferences get() = app.getSharedPreferences(app.packageName + "lang", Context.MODE_PRIVATE)
    val repository: MainRepository get() = (app as AppApplication).kodein.direct.instance()

    /** Drops the state that outlives a test's app: the database object's rows and the shared error dialog. */
    fun fresh() {
        AppDatabase(app).clearAllTables()
        dialog_err = null
    }

    /** An Indian mobile number nobody has used yet. */
    fun newMobile() = "9" + (100000000..999999999).random()

    /** Signs the number up on the server and saves what the login screen saves; gives the code that the SMS brought. */
    fun signedUp(mobile: String, countryCode: String = "+91"): String {
        val data = HomeSession.api("user/signup", null, "country_code" to countryCode, "mobile" to mobile)["data"].asJsonObject
        prefs.edit().putString("country_code", countryCode).putString("user_phone", data["mobile"].asString)
            .putString("user_status", data["user_status"].asString).commit()
        return smsCode()
    }

    /** Verifies a new number on the server and saves what the OTP screen saves for a new user. */
    fun verifiedNewUser(): String {
        val mobile = newMobile()
        val otp = signedUp(mobile)
        val data = HomeSession.api("user/verify/otp", null, "country_code" to "+91", "mobile" to mobile, "otp" to otp)["data"].asJsonObject
        prefs.edit().putString("token", data["token"].asString).commit()
        return mobile
    }

    /** Starts Facebook's SDK as its init provider does when the app's process starts (Robolectric creates no providers). */
    fun facebookStarted() {
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, app.packageName + ".FacebookInitProvider")
    }

    /** The next screen of the app started, past the system's permission prompts. */
    fun startedScreen(): Intent {
        var next: Intent? = null
        waitFor(30) { next = shadowOf(app).nextStartedActivity; next?.component?.packageName == app.packageName }
        return next!!
    }

    /** The message of the alert dialog on screen, once one shows. */
    fun shownMessage(): String {
        var text: CharSequence? = null
        waitFor(30) { text = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.tv_message)?.text; text != null }
        return text.toString()
    }

    /** The Room user once it satisfies the condition. */
    fun roomUser(condition: (User) -> Boolean): User {
        var user: User? = null
        repository.getUser().observeForever { user = it }
        waitFor(30) { user?.let(condition) == true }
        return user!!
    }
}
