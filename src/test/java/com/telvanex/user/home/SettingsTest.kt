/*
 * Drives the settings tab of Home for a signed-in user. It waits for the session's address to
 * appear, checks the language and version labels, then taps each row and checks what the row
 * starts: an activity, a view intent for the terms page, or a fragment swap in the nav host. The
 * four rows that open activities are checked in one loop over row-id to class pairs.
 */
package com.telvanex.user.home

import android.content.Intent
import android.widget.TextView
import com.telvanex.user.AppTestRunner
import com.telvanex.user.R
import com.telvanex.user.data.db.entities.MyAppLanguage
import com.telvanex.user.data.preferences.LanguagePreferences
import com.telvanex.user.ui.activity.ChangeLanguageActivity
import com.telvanex.user.ui.activity.EditProfileActivity
import com.telvanex.user.ui.activity.PickAddressActivity
import com.telvanex.user.ui.activity.SupportCenterActivity
import com.telvanex.user.ui.fratment.InviteEarnFragment
import com.telvanex.user.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The settings tab shows address, language and version, and its rows open their screens. */
@RunWith(AppTestRunner::class)
class SettingsTest {

    @Test
    fun settingsShowTheUserAndOpenEachRow() {
        val session = HomeSession.signIn(address = "Monivong Blvd")
        // The language is stored before Home opens, so the tab is expected to show the Khmer label
        // from the start.
        runBlocking { session.repository.updateLanguage(MyAppLanguage("km")) }
        val home = openHome()
        home.tap(R.id.navigation_setting)

        // Polled with waitFor rather than asserted at once, so the label may be filled some time
        // after the tab is tapped.
        waitFor { home.findViewById<TextView>(R.id.tv_address).text.toString() == "Monivong Blvd" }
        assertEquals(home.getString(R.string.khmer), home.findViewById<TextView>(R.id.tv_language).text.toString())
        assertEquals("0.4.7", home.findViewById<TextView>(R.id.tv_version).text.toString())

        // The result is dropped here. Inside the loop, each call is then expected to list exactly
        // the one screen its row just opened.
        started()
        for ((row, screen) in listOf(R.id.ll_address to PickAddressActivity::class, R.id.ll_profile to EditProfileActivity::class,
                R.id.ll_change_languages to ChangeLanguageActivity::class, R.id.ll_support_center to SupportCenterActivity::class)) {
            home.tap(row)
            assertEquals(listOf(screen.java.name), started())
        }
        // This is checked after the loop, so any of the row taps may have written it. The value is
        // read through a new LanguagePreferences on the application context.
        val languagePrefs = LanguagePreferences.create(RuntimeEnvironment.getApplication())
        assertEquals("from_home", languagePrefs.getStringValue("language_from").blockingFirst())

        home.tap(R.id.ll_terms_conditions)
        val terms = nextStarted()
        assertEquals(Intent.ACTION_VIEW, terms.action)
        assertEquals("https://legal.example/privacy-policy", terms.dataString)

        home.tap(R.id.ll_invite_earn)
        // Invite-and-earn starts no activity; the tap is expected to replace the fragment held by
        // the nav host.
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) is InviteEarnFragment)
    }
}
