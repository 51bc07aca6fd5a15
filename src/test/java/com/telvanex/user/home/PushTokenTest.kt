/*
 * Checks that once a signed-in user opens Home, the Firebase messaging token reaches the test
 * server and is also saved in the app's preferences under DEVICE_TOKEN. The server side is awaited
 * first, so the preference read comes after the token has been handled.
 */
package com.telvanex.user.home

import com.google.firebase.messaging.FirebaseMessaging
import com.telvanex.user.AppTestRunner
import com.telvanex.user.util.AppConstants
import com.telvanex.user.waitFor
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** Home sends the device's push token to the server. */
@RunWith(AppTestRunner::class)
class PushTokenTest {

    @Test
    fun homeSendsTheMessagingTokenToTheServer() {
        val session = HomeSession.signIn()
        openHome()
        val token = FirebaseMessaging.getInstance().token.result!!
        waitFor { session.serverPushToken() == token }
        val saved: Observable<String> = session.repository.getPrefernces().getStringValue(AppConstants.DEVICE_TOKEN)
        assertEquals(token, saved.blockingFirst())
    }
}
