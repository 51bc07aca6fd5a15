package com.telvanex.user.account

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookSdk
import com.telvanex.user.AppTestRunner
import com.telvanex.user.R
import com.telvanex.user.account.Account.prefs
import com.telvanex.user.ui.activity.LoginActivity
import com.telvanex.user.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler

/**
 * The Facebook row on the login screen signs in with Facebook and fills in name, email and photo. This test
 * plays Facebook: its login screen's answer and its Graph API (graph.facebook.com, answered in this JVM).
 */
@RunWith(AppTestRunner::class)
class FacebookPrefillTest {

    /** Facebook's Graph API as this test plays it: the signed-in person's profile for "me", nothing else. */
    private class GraphAnswer(url: URL) : HttpURLConnection(url) {
        private val body = if (url.path.endsWith("/me"))
            """{"id":"10001","name":"Sokha Chan","email":"sokha.fb@example.com","picture":{"data":{"url":"$photo"}}}"""
        else "{}"

        override fun connect() {}
        override fun disconnect() {}
        override fun usingProxy() = false
        override fun getResponseCode() = 200
        override fun getInputStream(): InputStream = body.byteInputStream()
        override fun getOutputStream(): OutputStream = ByteArrayOutputStream()
    }

    companion object {
        private val photo = AppTestRunner.server.baseUrl() + "/images/fb-10001.png"

        init {
            val direct = URL("https://localhost/") // the JVM's own https handler, for every other host
            try {
                URL.setURLStreamHandlerFactory { protocol ->
                    if (protocol != "https") null else object : URLStreamHandler() {
                        override fun openConnection(u: URL): URLConnection =
                            if (u.host == "graph.facebook.com") GraphAnswer(u) else URL(direct, u.toString()).openConnection()
                    }
                }
            } catch (e: Error) {
                // set by an earlier load of this class
            }
        }
    }

    @Before
    @After // no state of this test's screens for the next test
    fun fresh() = Account.fresh()

    @Test
    fun facebookSignInFillsNameEmailAndPhoto() {
        Account.facebookStarted()
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.ll_facebook).performClick()

        // Facebook's login screen answers with a token for the permissions asked
        val login = shadowOf(screen).nextStartedActivityForResult
        val request = login.intent.getBundleExtra("com.facebook.LoginFragment:Request")!!.getParcelable<Parcelable>("request")!!
        val token = AccessToken(
            "fb-token-1", FacebookSdk.getApplicationId(), "10001", listOf("email", "public_profile"), null, null,
            AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null
        )
        val result = Class.forName("com.facebook.login.LoginClient\$Result")
            .getDeclaredMethod("createTokenResult", request.javaClass, AccessToken::class.java)
            .apply { isAccessible = true }.invoke(null, request, token) as Parcelable
        shadowOf(screen).receiveResult(login.intent, Activity.RESULT_OK, Intent().putExtra("com.facebook.LoginFragment:Result", result))

        waitFor(30) { screen.findViewById<View>(R.id.ll_facebook_bottom).visibility == View.GONE }
        assertEquals("Sokha Chan", prefs.getString("user_name", ""))
        assertEquals("sokha.fb@example.com", prefs.getString("user_email", ""))
        assertTrue(File(prefs.getString("user_image", "")!!).exists())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_welcome).visibility)
    }
}
