package com.telvanex.user.account

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.telvanex.user.AppTestRunner
import com.telvanex.user.R
import com.telvanex.user.account.Account.app
import com.telvanex.user.account.Account.prefs
import com.telvanex.user.text
import com.telvanex.user.ui.activity.LoginActivity
import com.telvanex.user.ui.activity.OtpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A phone number on the login screen gets an OTP from the server and opens the OTP screen. */
@RunWith(AppTestRunner::class)
class LoginTest {

    @Before
    @After // no state of this test's screens for the next test
    fun fresh() = Account.fresh()

    @Test
    fun numberGetsAnOtpAndOpensTheOtpScreen() {
        val mobile = Account.newMobile()
        Account.facebookStarted()
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        screen.findViewById<EditText>(R.id.et_phone).setText(mobile)
        screen.findViewById<View>(R.id.tv_next).performClick()
        assertEquals(OtpActivity::class.java.name, Account.startedScreen().component!!.className)
        assertEquals("+91", prefs.getString("country_code", ""))
        assertEquals(mobile, prefs.getString("user_phone", ""))
        assertEquals("new", prefs.getString("user_status", ""))
        // the code comes by SMS alone: the OTP screen opens empty
        assertEquals("", text(Robolectric.buildActivity(OtpActivity::class.java).setup().get(), R.id.otpView))
    }

    @Test
    fun invalidNumberIsRefused() {
        Account.facebookStarted()
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val phone = screen.findViewById<EditText>(R.id.et_phone)
        phone.setText("123")
        phone.onEditorAction(EditorInfo.IME_ACTION_NEXT) // the keyboard's Next key
        assertEquals(screen.getString(R.string.please_enter_valid_phone_number), Account.shownMessage())
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component?.className == OtpActivity::class.java.name })
    }
}
