/*
 * Opens the support centre screen directly after sign-in and checks the intents its rows fire.
 * Each intent is read back in turn from the activity's Robolectric shadow: a dial intent for a
 * phone row, then a chooser wrapping a mail-to intent for the email row. Finally the back control
 * must finish the screen.
 */
package com.telvanex.user.home

import android.content.Intent
import com.telvanex.user.AppTestRunner
import com.telvanex.user.R
import com.telvanex.user.ui.activity.SupportCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The support centre's rows open the dialer and the mail chooser. */
@RunWith(AppTestRunner::class)
class SupportCenterTest {

    @Test
    fun phoneRowsDialAndEmailRowOpensTheMailChooser() {
        HomeSession.signIn()
        val app = RuntimeEnvironment.getApplication()
        // setup() takes the activity through create, start and resume, so its views exist before
        // the taps.
        val support = Robolectric.buildActivity(SupportCenterActivity::class.java, Intent(app, SupportCenterActivity::class.java)).setup().get()
        val shadow = shadowOf(support)

        tap(support.findViewById(R.id.ll_phone_two))
        val dial = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("(000) 0 000 002", dial.data!!.schemeSpecificPart)

        tap(support.findViewById(R.id.ll_email))
        val chooser = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the actual mail intent as its EXTRA_INTENT. The non-null assertion
        // fails the test if that extra is missing.
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:support@company.example", mail.dataString)

        tap(support.findViewById(R.id.iv_back))
        assertTrue(support.isFinishing)
    }
}
