/*
 * Checks profile editing against a signed-in user: each test opens the edit screen once the Room
 * user has filled in the name field, then either saves a changed name and email and waits for the
 * server's reply to reach Room, or enters a malformed email and reads the alert text.
 * Account.fresh runs before and after each test, so no rows or error dialog carry over.
 */
package com.telvanex.user.account

import android.view.View
import android.widget.EditText
import com.telvanex.user.AppTestRunner
import com.telvanex.user.R
import com.telvanex.user.home.HomeSession
import com.telvanex.user.ui.activity.EditProfileActivity
import com.telvanex.user.waitFor
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

/** A signed-in user edits the profile; the server's answer updates the Room user. */
@RunWith(AppTestRunner::class)
class EditProfileTest {

    @Before
    @After // no state of this test's screens for the next test
    fun fresh() = Account.fresh()

    /**
     * Waits for the name field to show the signed-in name; typing before it loads would have the
     * Room value overwrite the test's input.
     */
    private fun editScreen(): EditProfileActivity {
        HomeSession.signIn("Dara")
        val screen = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        waitFor { screen.findViewById<EditText>(R.id.et_name).text.toString() == "Dara" } // from the Room user
        return screen
    }

    @Test
    fun updatedProfileIsSavedInRoom() {
        val screen = editScreen()
        screen.findViewById<EditText>(R.id.et_name).setText("Dara Kim")
        screen.findViewById<EditText>(R.id.et_email).setText("dara.kim@example.com")
        screen.findViewById<View>(R.id.tv_update).performClick()
        // The screen finishes only after the update, so the toast and Room checks below run once
        // the server has replied.
        waitFor(30) { screen.isFinishing }
        assertEquals("Profile updated successfully", ShadowToast.getTextOfLatestToast())
        // roomUser keeps observing the repository's user until both fields match, so a late Room
        // write still passes while a wrong value fails at the wait.
        Account.roomUser { it.name == "Dara Kim" && it.email == "dara.kim@example.com" }
    }

    @Test
    fun invalidEmailIsRefused() {
        val screen = editScreen()
        screen.findViewById<EditText>(R.id.et_email).setText("dara@")
        screen.findViewById<View>(R.id.tv_update).performClick()
        // The refusal is an alert dialog, not a toast; shownMessage waits until a showing dialog
        // has a message view.
        assertEquals(screen.getString(R.string.please_enter_valid_email_addres), Account.shownMessage())
    }
}
