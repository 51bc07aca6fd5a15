package com.telvanex.user.dashboard

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.location.LocationServices
import com.telvanex.user.AppTestRunner
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class ProbeTest {
    @Test
    fun probe() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 11.5654; longitude = 104.9094; time = System.currentTimeMillis() })
        val client = LocationServices.getFusedLocationProviderClient(app)
        println("PROBE client=" + client.javaClass.name)
        val t = client.lastLocation
        t.addOnCompleteListener { println("PROBE complete ok=" + it.isSuccessful + " ex=" + it.exception + " res=" + (if (it.isSuccessful) it.result else null)) }
        for (i in 0 until 60) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        println("PROBE done complete=" + t.isComplete)
    }
}
