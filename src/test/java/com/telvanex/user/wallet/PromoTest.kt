package com.telvanex.user.wallet

import android.content.Intent
import android.widget.ImageView
import com.telvanex.user.AppTestRunner
import com.telvanex.user.R
import com.telvanex.user.home.HomeSession
import com.telvanex.user.home.openHome
import com.telvanex.user.home.tap
import com.telvanex.user.ui.fratment.PromoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** J46: the promotion screen shows its image; next shows the info, then goes back on to Home. */
@RunWith(AppTestRunner::class)
class PromoTest {

    @Test
    fun promoImagesThenHome() {
        HomeSession.signIn()
        // as HomeActivity.showPromo starts it (the backend replacement never asks for it: no shouldShowPromo)
        val home = openHome()
        val promo = open(PromoActivity::class.java, Intent(home, PromoActivity::class.java))
        val image = promo.findViewById<ImageView>(R.id.imPromo)
        assertEquals(R.drawable.splash_promotion, shadowOf(image.drawable).createdFromResId)

        tap(promo.findViewById(R.id.nextButton))
        assertEquals(R.drawable.promotion_info, shadowOf(image.drawable).createdFromResId)
        tap(promo.findViewById(R.id.nextButton))
        assertTrue(promo.isFinishing)
    }
}
