package com.telvanex.user.wallet

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.telvanex.user.AppTestRunner
import com.telvanex.user.R
import com.telvanex.user.home.HomeSession
import com.telvanex.user.home.nextStarted
import com.telvanex.user.home.openHome
import com.telvanex.user.home.started
import com.telvanex.user.home.tap
import com.telvanex.user.text
import com.telvanex.user.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The invite tab makes the referral link, shows it as a QR code, shares it to apps and by SMS, and shares the QR image. */
@RunWith(AppTestRunner::class)
class InviteEarnTest {

    @Test
    fun inviteTabSharesTheReferralLink() {
        val session = HomeSession.signIn()
        val code = session.user["referal_code"].asString
        val home = openHome()
        home.tap(R.id.navigation_invite_earn)

        waitFor { home.findViewById<View>(R.id.ll_qr).visibility == View.VISIBLE }
        assertEquals(code, text(home, R.id.tv_invite_friend_via_soical_code))
        assertNotNull((home.findViewById<ImageView>(R.id.iv_qr).drawable))
        started()

        home.tap(R.id.tv_share_social)
        val chooser = nextStarted()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shared, shared.startsWith("${home.getString(R.string.hey_use_my_code)} $code\nhttp"))

        home.tap(R.id.tv_share_sms)
        val sms = nextStarted()
        assertEquals("sms", sms.data!!.scheme)
        // each link made carries the time it was made (custom_random)
        assertEquals(shared.substringBefore("custom_random"), sms.getStringExtra("sms_body")!!.substringBefore("custom_random"))

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        home.tap(R.id.tv_invite_with_qr_code)
        val image = nextStarted().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, image.action)
        assertEquals("image/*", image.type)
        // the image reaches the other app as the stream extra, or as clip data once startActivity has moved it there
        val streams = image.getParcelableArrayListExtra<android.net.Uri>(Intent.EXTRA_STREAM)
            ?: image.clipData?.let { clip -> (0 until clip.itemCount).map { clip.getItemAt(it).uri } }
        assertEquals(1, streams!!.size)
        assertEquals("${home.getString(R.string.hey_use_my_code)} $code", image.getCharSequenceExtra(Intent.EXTRA_TEXT).toString())
    }
}
