/*
 * Drives the OTP screen after a server sign-up has stored the phone number, country code and
 * status in prefs that the screen reads. Each test gets its code from Account.signedUp, types it,
 * clicks resend or delivers it by SMS broadcast, then reads either the app's next screen or the
 * alert text. New numbers end on the profile screen, the known +855 number ends on Home, and bad
 * codes start no screen.
 */
package com.telvanex.user.account

import android.content.Intent
import android.widget.EditText
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.telvanex.user.AppTestRunner
import com.telvanex.user.R
import com.telvanex.user.account.Account.app
import com.telvanex.user.account.Account.prefs
import com.telvanex.user.smsCode
import com.telvanex.user.ui.activity.HomeActivity
import com.telvanex.user.ui.activity.OtpActivity
import com.telvanex.user.ui.activity.ProfileActivity
import com.telvanex.user.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The OTP screen verifies the code (typed, sent again or read from the SMS) and routes the user. */
@RunWith(AppTestRunner::class)
class OtpTest {

    @Before
    @After // no state of this test's screens for the next test
    fun fresh() = Account.fresh()

    /**
     * Built after signedUp has committed the prefs, since the screen verifies against the number
     * saved there.
     */
    private fun otpScreen() = Robolectric.buildActivity(OtpActivity::class.java).setup().get()

    /**
     * startedScreen skips started intents from other packages, such as permission prompts, and the
     * !! throws if the app's intent has no component.
     */
    private fun nextScreen() = Account.startedScreen().component!!.className

    @Test
    fun newUserIsSavedAndCompletesTheProfile() {
        val mobile = Account.newMobile()
        val otp = Account.signedUp(mobile)
        val screen = otpScreen()
        screen.findViewById<EditText>(R.id.otpView).setText(otp)
        screen.findViewById<android.view.View>(R.id.button_verify).performClick()
        assertEquals(ProfileActivity::class.java.name, nextScreen())
        // Any non-empty token passes: the test checks only that verification stored one.
        assertTrue(prefs.getString("token", "")!!.isNotEmpty())
        // Waits until Room holds a user with this exact mobile, so the verify reply must have been
        // written to the database as well as to prefs.
        Account.roomUser { it.mobile == mobile }
    }

    @Test
    fun activeUserGoesHome() {
        // A fixed number is used instead of newMobile because only a number the server already has
        // as active leads to Home.
        val otp = Account.signedUp("12345678", "+855") // a customer the server already knows
        val screen = otpScreen()
        screen.findViewById<EditText>(R.id.otpView).setText(otp)
        screen.findViewById<android.view.View>(R.id.button_verify).performClick()
        assertEquals(HomeActivity::class.java.name, nextScreen())
        // The name comes from the server's verify reply, since this test never types one.
        assertEquals("Sokha Chan", prefs.getString("user_name", ""))
    }

    @Test
    fun wrongOtpShowsTheServerMessage() {
        val otp = Account.signedUp(Account.newMobile())
        val screen = otpScreen()
        // Picks whichever of two codes differs from the real one; for example, a real code of
        // "0000" gives "1111".
        screen.findViewById<EditText>(R.id.otpView).setText(if (otp == "0000") "1111" else "0000")
        screen.findViewById<android.view.View>(R.id.button_verify).performClick()
        assertEquals("Invalid OTP", Account.shownMessage())
        // nextStartedActivity is null when the screen started nothing after the failed verify.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun shortOtpIsRefused() {
        Account.signedUp(Account.newMobile())
        val screen = otpScreen()
        screen.findViewById<EditText>(R.id.otpView).setText("12")
        screen.findViewById<android.view.View>(R.id.button_verify).performClick()
        assertEquals(screen.getString(R.string.please_enter_valid_otp), Account.shownMessage())
    }

    @Test
    fun resendAfterTheTimerBringsANewCode() {
        Account.signedUp(Account.newMobile())
        val screen = otpScreen()
        // Runs the main looper's delayed tasks over 31 seconds of virtual time, so the countdown
        // the test depends on is over before resend is clicked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        screen.findViewById<android.view.View>(R.id.tv_resend).performClick()
        waitFor(30) { ShadowDialog.getLatestDialog()?.isShowing == false } // the progress closes when the code came
        assertEquals("", prefs.getString("otp", "")) // the new code comes by SMS alone
        screen.findViewById<EditText>(R.id.otpView).setText(smsCode())
        screen.findViewById<android.view.View>(R.id.button_verify).performClick()
        assertEquals(ProfileActivity::class.java.name, nextScreen()) // the server takes only its latest code
    }

    @Test
    fun codeInTheSmsIsReadAndVerified() {
        val otp = Account.signedUp(Account.newMobile())
        // The field is emptied, so the code can only arrive through the broadcast below.
        otpScreen().findViewById<EditText>(R.id.otpView).setText("")
        // Play services hands the app the SMS that carries its hash
        app.sendBroadcast(
            Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your verification code is $otp\nFA+9qCX9VSu")
        )
        assertEquals(ProfileActivity::class.java.name, nextScreen())
    }
}
