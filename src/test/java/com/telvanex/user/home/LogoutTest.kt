/*
 * Tests signing out from Settings against the backend replacement. The confirmed path clears the
 * stored token and the Room user and then opens Login. A token the server has dropped brings up
 * its error dialog. Signing out with no network keeps the token.
 */
package com.telvanex.user.home

import android.net.ConnectivityManager
import android.widget.TextView
import androidx.lifecycle.Observer
import com.telvanex.user.AppTestRunner
import com.telvanex.user.R
import com.telvanex.user.data.db.entities.User
import com.telvanex.user.ui.activity.LoginActivity
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.dialog_err
import com.telvanex.user.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Settings → Sign out → confirm → server log out → local data cleared → Login. */
@RunWith(AppTestRunner::class)
class LogoutTest {

    @Test
    fun signOutClearsTheUserAndOpensLogin() {
        val session = HomeSession.signIn()
        val home = openHome()
        home.tap(R.id.navigation_setting)
        home.tap(R.id.ll_signout)
        val dialog = dialogWith(R.id.tv_yes)
        assertEquals(home.getString(R.string.want_sign_out), dialog.findViewById<TextView>(R.id.tv_message).text.toString())
        tap(dialog.findViewById(R.id.tv_yes))

        // started() drains the queue of started activities on each call, so the names are
        // collected across polls until Login appears.
        val opened = ArrayList<String>()
        waitFor { opened.addAll(started()); LoginActivity::class.java.name in opened }
        assertEquals("", session.repository.getPrefernces().getStringValue(AppConstants.TOKEN).blockingFirst())
        // The variable starts non-null, so the wait passes only once the LiveData delivers null
        // after the user row is gone.
        var user: User? = User()
        session.repository.getUser().observeForever(Observer { user = it })
        waitFor { user == null }
        // The old token no longer works on the server, which shows that the log out call was made.
        assertFalse(HomeSession.api("user/update-token", session.token, "token" to "x")["success"].asBoolean)
    }

    /** A token the server no longer knows gets its 401 answer; the user sees the server's message. */
    @Test
    fun aTokenTheServerRefusesShowsItsMessage() {
        val session = HomeSession.signIn()
        // Logging out through the API drops the token on the server while the app still holds it.
        HomeSession.api("user/logout", session.token)
        openHome()
        waitFor { dialog_err?.findViewById<TextView>(R.id.tv_message)?.text.toString() == "Unauthorized: please login again\nError Code: 401" }
    }

    @Test
    fun signOutOfflineShowsTheErrorAndKeepsTheUser() {
        val session = HomeSession.signIn()
        val home = openHome()
        home.tap(R.id.navigation_setting)
        home.tap(R.id.ll_signout)
        // The network goes away after the dialog opens but before Yes is tapped.
        shadowOf(home.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        tap(dialogWith(R.id.tv_yes).findViewById(R.id.tv_yes))

        waitFor { ShadowToast.getTextOfLatestToast() == "Make sure you have an active data connection" }
        assertFalse(LoginActivity::class.java.name in started())
        assertEquals(session.token, session.repository.getPrefernces().getStringValue(AppConstants.TOKEN).blockingFirst())
    }
}
