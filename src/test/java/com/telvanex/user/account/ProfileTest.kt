/*
 * Covers the profile screen a newly verified user sees: each test verifies a new number on the
 * server, builds the screen, and saves through a helper that clicks save and reads started intents
 * until Home appears. The checks read prefs, the language prefs that carry a referral code, and
 * the Room user. The photo test goes through the image picker screen and the system's pick intent
 * before saving.
 */
package com.telvanex.user.account

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.telvanex.user.AppTestRunner
import com.telvanex.user.R
import com.telvanex.user.account.Account.app
import com.telvanex.user.account.Account.languagePrefs
import com.telvanex.user.account.Account.prefs
import com.telvanex.user.ui.activity.HomeActivity
import com.telvanex.user.ui.activity.ImagePickerActivity
import com.telvanex.user.ui.activity.ProfileActivity
import com.telvanex.user.util.AppConstants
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
import java.io.File

/** A new user completes the profile (name, email, photo, referral code from a link) and lands on Home. */
@RunWith(AppTestRunner::class)
class ProfileTest {

    @Before
    @After // no state of this test's screens for the next test
    fun fresh() = Account.fresh()

    /**
     * Sets the name, clicks save and returns Home's intent, or null for an empty name, where no
     * screen should start and waiting would only time out.
     */
    private fun save(screen: ProfileActivity, name: String): Intent? {
        screen.findViewById<EditText>(R.id.et_name).setText(name)
        screen.findViewById<View>(R.id.tv_save).performClick()
        if (name.isEmpty()) return null
        var next: Intent
        // Other app screens may start before Home, so each started intent is read and thrown away
        // until Home's arrives; if Home never starts, startedScreen's wait gives out.
        do next = Account.startedScreen() while (next.component!!.className != HomeActivity::class.java.name)
        return next
    }

    @Test
    fun profileWithReferralCodeIsSavedAndOpensHome() {
        Account.verifiedNewUser()
        // Written before the screen is built, because the field is checked right after setup.
        languagePrefs.edit().putString(AppConstants.REFEREL_CODE, "SOKHA01").commit() // from a shared link
        val screen = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        val referral = screen.findViewById<EditText>(R.id.et_referrer_code)
        assertEquals("SOKHA01", referral.text.toString())
        // A referral code from a link cannot be edited: the field takes no focus.
        assertTrue(!referral.isFocusable)
        screen.findViewById<EditText>(R.id.et_email).setText("dara@example.com")

        val next = save(screen, "Dara")!!
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        // The default of 0 makes a missing extra fail the check as surely as a wrong value does.
        assertEquals(1, next.getIntExtra(AppConstants.COMING_FROM_CART_SCREEN, 0))
        assertEquals("Dara", prefs.getString("user_name", ""))
        assertEquals("dara@example.com", prefs.getString("user_email", ""))
        // The "-" default tells absent from emptied: a removed key reads "-", so only a key kept
        // as "" passes.
        assertEquals("", languagePrefs.getString(AppConstants.REFEREL_CODE, "-"))
        // Waits until Room has the saved name, the referral code as upline_code and the status
        // "active".
        Account.roomUser { it.name == "Dara" && it.upline_code == "SOKHA01" && it.status == "active" }
    }

    @Test
    fun emptyNameIsRefused() {
        Account.verifiedNewUser()
        val screen = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        save(screen, "")
        assertEquals(screen.getString(R.string.please_enter_your_name), Account.shownMessage())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun photoFromTheGalleryIsUploaded() {
        Account.verifiedNewUser()
        // Granted ahead of time so the picker starts without a permission prompt in between.
        shadowOf(app).grantPermissions(
            android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val screen = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.iv_pick_image).performClick()
        var options: AlertDialog? = null
        waitFor { options = ShadowDialog.getLatestDialog() as? AlertDialog; options?.isShowing == true }
        // Position 1 is the second entry of the options dialog.
        shadowOf(options!!.listView).performItemClick(1) // Gallery

        val pickerIntent = shadowOf(screen).nextStartedActivityForResult
        assertEquals(ImagePickerActivity::class.java.name, pickerIntent.intent.component!!.className)
        // The picker is built from the intent the profile screen started, so it receives the same
        // extras.
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, pickerIntent.intent).setup().get()
        val gallery = shadowOf(picker).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, gallery.intent.action)
        val photo = File(app.cacheDir, "gallery.png")
        // Writes a real 40×40 PNG so the picker reads an actual image file from the returned Uri.
        photo.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        assertTrue(picker.isFinishing)
        // The picker's recorded result code and intent are handed back to the profile screen, as
        // the system would do when the picker finishes.
        shadowOf(screen).receiveResult(pickerIntent.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertTrue(File(prefs.getString("user_image", "")!!).exists()) // kept for the upload

        save(screen, "Dara")
        // After the save, the local path is replaced by a URL under the test server's images path,
        // which shows the upload's reply was stored.
        assertTrue(prefs.getString("user_image", "")!!.startsWith(AppTestRunner.server.baseUrl() + "/images/"))
    }
}
