/*
 * Runs the splash from each starting state and checks which screen it hands on to. With no chosen
 * language it goes to the language screen, with a chosen language and no saved user it goes to
 * login, and with an active saved user it goes to home. The link tests make a real share intent,
 * turn its last line into a VIEW intent and pass it to the splash. They then check that a referral
 * code reaches a new customer's profile, or that home opens the shared dish. Each test starts from
 * emptied tables and sets the language preferences directly.
 */
package com.telvanex.user.start

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.telvanex.user.AppApplication
import com.telvanex.user.AppTestRunner
import com.telvanex.user.R
import com.telvanex.user.account.Account
import com.telvanex.user.data.db.AppDatabase
import com.telvanex.user.data.db.entities.MyAppLanguage
import com.telvanex.user.data.db.entities.User
import com.telvanex.user.data.repositories.MainRepository
import com.telvanex.user.home.HomeSession
import com.telvanex.user.home.dialogWith
import com.telvanex.user.home.nextStarted
import com.telvanex.user.home.openHome
import com.telvanex.user.home.started
import com.telvanex.user.home.tap
import com.telvanex.user.restaurant.open
import com.telvanex.user.text
import com.telvanex.user.ui.activity.ChangeLanguageActivity
import com.telvanex.user.ui.activity.HomeActivity
import com.telvanex.user.ui.activity.LoginActivity
import com.telvanex.user.ui.activity.ProfileActivity
import com.telvanex.user.ui.activity.SingleDishActivity
import com.telvanex.user.ui.activity.SplashActivity
import com.telvanex.user.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** Start and routing, the app language and the links the app shares open it, from the launcher. */
@RunWith(AppTestRunner::class)
class StartTest {
    /**
     * The Robolectric application for this test; the repository and the preferences below are
     * taken from it.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Resolved from the app's kodein container on first use, so the tests can save a user or read
     * the saved language.
     */
    private val repository: MainRepository by (app as AppApplication).kodein.instance()
    /**
     * The routing tests write "selected_language" here before launching, and read "language_from"
     * and the chosen language back.
     */
    private val languagePrefs = app.getSharedPreferences(app.packageName + "lang", Context.MODE_PRIVATE)

    @Before
    fun freshDatabase() = AppDatabase(app).clearAllTables() // the database object outlives each test's app

    /** Starts the app as the launcher does (or as the phone opens a link) and waits for the screen the splash hands on to. */
    private fun launch(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!): Intent {
        // Draining earlier starts lets nextStarted below return the splash's hand-off rather than
        // an intent left by setup.
        started() // what earlier screens started
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
        return nextStarted(30)
    }

    /** The link at the end of a shared text, as the phone opens it: a VIEW intent that the manifest gives the splash. */
    private fun opening(shared: Intent): Intent {
        // Unwraps the chooser's EXTRA_INTENT, takes its EXTRA_TEXT and keeps what follows the last
        // newline. For a text shaped "<invite message> <code>\n<link>", only the link becomes the
        // URI.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(shared.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.substringAfterLast("\n")))
        // Resolving through the package manager checks that the manifest routes this VIEW intent
        // to the splash, so a link the splash cannot receive fails here.
        assertEquals(SplashActivity::class.java.name, app.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        return link
    }

    @Test
    fun firstStartOpensTheLanguageScreen() {
        // No selected_language is stored on a first start, so the splash hands on to the language
        // screen.
        assertEquals(ChangeLanguageActivity::class.java.name, launch().component!!.className)
        // The splash also records where the language screen was reached from; the Khmer test below
        // sets this same value to reproduce that state.
        assertEquals("from_splash", languagePrefs.getString("language_from", ""))
    }

    @Test
    fun chosenLanguageWithoutUserOpensLogin() {
        // commit writes synchronously, so the value is in place before the splash is built.
        languagePrefs.edit().putString("selected_language", "true").commit()
        // A chosen language with no saved user routes to login.
        assertEquals(LoginActivity::class.java.name, launch().component!!.className)
    }

    @Test
    fun activeUserOpensHome() {
        languagePrefs.edit().putString("selected_language", "true").commit()
        // The saved user's "active" status, together with the chosen language, is what this test
        // relies on to route to home.
        runBlocking { repository.saveUser(User(name = "Sokha", status = "active")) }
        assertEquals(HomeActivity::class.java.name, launch().component!!.className)
    }

    @Test
    fun aNewerVersionInRemoteConfigAsksForTheUpdate() {
        AppTestRunner.server.remoteConfig("new_version", "2") // the installed versionCode is 1
        // The finally block resets the value to empty, so later tests using the same server do not
        // meet the update prompt.
        try {
            // Built directly instead of through launch, because here the splash shows a dialog
            // rather than starting a next screen.
            Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
            val dialog = dialogWith(android.R.id.message)
            assertEquals(app.getString(R.string.new_version_available), text(dialog, android.R.id.message))
            // button1 is the dialog's positive button, which opens this package's store page.
            tap(dialog.findViewById(android.R.id.button1))
            assertEquals("market://details?id=${app.packageName}", shadowOf(app).nextStartedActivity.dataString)
        } finally {
            AppTestRunner.server.remoteConfig("new_version", "")
        }
    }

    @Test
    fun referralLinkGivesANewCustomersProfileItsCode() {
        // The code the server gave the sharing user, which the new customer's profile must show at
        // the end.
        val code = HomeSession.signIn(name = "Sokha").user["referal_code"].asString
        val home = openHome()
        home.tap(R.id.navigation_invite_earn)
        // The share button is tapped only once the QR block is visible, that is once the referral
        // link exists.
        waitFor { home.findViewById<View>(R.id.ll_qr).visibility == View.VISIBLE }
        home.tap(R.id.tv_share_social)
        val link = opening(nextStarted())

        // a new customer opens it on their phone
        AppDatabase(app).clearAllTables()
        // With a language chosen and the tables emptied, the splash routes the link to login.
        languagePrefs.edit().putString("selected_language", "true").commit()
        assertEquals(LoginActivity::class.java.name, launch(link).component!!.className)
        Account.verifiedNewUser()
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        // The referrer field is filled from the code carried by the link.
        assertEquals(code, profile.findViewById<TextView>(R.id.et_referrer_code).text.toString())
    }

    @Test
    fun dishLinkOpensTheDishFromHome() {
        HomeSession.signIn()
        languagePrefs.edit().putString("selected_language", "true").commit()
        val dish = open(SingleDishActivity::class.java, 4, 401)
        // Waits until the dish page has loaded its name, before sharing it.
        waitFor { dish.findViewById<TextView>(R.id.tv_dish_name).text.toString() == "Fish Amok" }
        dish.findViewById<View>(R.id.iv_share).performClick()
        val link = opening(nextStarted())
        open(SingleDishActivity::class.java, 1, 102) // another dish seen since

        // launch returns home, because a user is signed in, and building home starts the dish
        // named in the link.
        openHome(launch(link))
        // The page opened shows the shared dish and not the dish that was viewed last.
        val opened = Robolectric.buildActivity(SingleDishActivity::class.java, nextStarted()).setup().get()
        waitFor { opened.findViewById<TextView>(R.id.tv_dish_name).text.toString() == "Fish Amok" }
    }

    @Test
    fun choosingKhmerSavesItAppliesItAndOpensLogin() {
        languagePrefs.edit().putString("language_from", "from_splash").commit() // as the splash leaves it
        val screen = Robolectric.buildActivity(ChangeLanguageActivity::class.java).setup().get()
        // When reached from the splash, the header is hidden and the save button reads "next".
        assertEquals(View.GONE, screen.findViewById<View>(R.id.ll_header).visibility)
        assertEquals(screen.getString(R.string.next), screen.findViewById<TextView>(R.id.tv_save).text.toString())

        screen.findViewById<View>(R.id.rb_khmer).performClick()
        screen.findViewById<View>(R.id.tv_save).performClick()

        val next = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        // CLEAR_TASK means the language screen is not left in the task behind login.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // The chosen code is stored under the key "languale".
        assertEquals("km", languagePrefs.getString("languale", ""))
        assertEquals("true", languagePrefs.getString("selected_language", ""))
        // The default locale changes as well, so the choice takes effect at once.
        assertEquals("km", Locale.getDefault().language)
        var saved: MyAppLanguage? = null
        // The database row may be written after the click returns, so the test observes it and
        // waits for "km".
        repository.getMyAppLanguage().observeForever { saved = it }
        waitFor { saved?.language == "km" }
    }
}
