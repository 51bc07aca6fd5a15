package com.telvanex.user.dashboard

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import com.telvanex.user.AppTestRunner
import com.telvanex.user.R
import com.telvanex.user.home.HomeSession
import com.telvanex.user.home.openHome
import com.telvanex.user.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class ProbeTest {
    @Test
    fun probe() {
        HomeSession.signIn()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 11.5654; longitude = 104.9094; time = System.currentTimeMillis() })
        val home = openHome()
        for (i in 0 until 100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        val f = com.telvanex.user.ui.fratment.HomeFragment.homeFragment
        println("PROBE lat=" + f.latitude + " lng=" + f.longitude)
        println("PROBE nearby visible=" + (home.findViewById<View>(R.id.ll_nearby)?.visibility))
    }
}
