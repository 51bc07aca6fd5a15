/*
 * Signs in a customer the server knows through the OTP screen, which starts home, and then builds
 * home. Home then starts the promotion screen, which is found among the started intents. The
 * promotion first shows splash_promotion; next switches to promotion_info, and a second next
 * finishes the screen.
 */
package com.telvanex.user.wallet

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.telvanex.user.AppTestRunner
import com.telvanex.user.R
import com.telvanex.user.account.Account
import com.telvanex.user.home.openHome
import com.telvanex.user.home.tap
import com.telvanex.user.ui.activity.HomeActivity
import com.telvanex.user.ui.activity.OtpActivity
import com.telvanex.user.ui.fratment.PromoActivity
import com.telvanex.user.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Home opens the promotion after a sign-in on the OTP screen; next shows its info, then goes back on to Home. */
@RunWith(AppTestRunner::class)
class PromoTest {

    @Test
    fun promoImagesThenHome() {
        Account.fresh()
        // Returns the code the server sent for this number, which is then typed into the OTP
        // field.
        val otp = Account.signedUp("12345678", "+855") // a customer the server knows
        val screen = Robolectric.buildActivity(OtpActivity::class.java).setup().get()
        screen.findViewById<EditText>(R.id.otpView).setText(otp)
        screen.findViewById<View>(R.id.button_verify).performClick()
        // A verified known customer goes straight to home.
        assertEquals(HomeActivity::class.java.name, Account.startedScreen().component!!.className)
        openHome()
        var intent: android.content.Intent? = null
        // Each try drains started intents until the promotion's appears, discarding any others.
        // waitFor retries while home has not started it yet.
        waitFor { generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .firstOrNull { it.component?.className == PromoActivity::class.java.name }?.also { intent = it } != null }
        val promo = open(PromoActivity::class.java, intent!!)
        val image = promo.findViewById<ImageView>(R.id.imPromo)
        // createdFromResId identifies which drawable resource the image was loaded from.
        assertEquals(R.drawable.splash_promotion, shadowOf(image.drawable).createdFromResId)

        tap(promo.findViewById(R.id.nextButton))
        assertEquals(R.drawable.promotion_info, shadowOf(image.drawable).createdFromResId)
        tap(promo.findViewById(R.id.nextButton))
        assertTrue(promo.isFinishing)
    }
}
