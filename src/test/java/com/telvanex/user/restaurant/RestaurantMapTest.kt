/*
 * Opens RestaurantLocationActivity with a restaurant passed as JSON in the DATA extra. It checks
 * the name, hours and rating shown, then waits for the map to show one marker for the restaurant.
 * Last, it checks the zoom buttons. The map is reached through the SupportMapFragment's
 * getMapAsync, whose callback stores it for the waits below.
 */
package com.telvanex.user.restaurant

import android.content.Intent
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.telvanex.user.AppTestRunner
import com.telvanex.user.R
import com.telvanex.user.ui.activity.RestaurantLocationActivity
import com.telvanex.user.util.AppConstants
import com.telvanex.user.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class RestaurantMapTest {

    @Test
    fun restaurantShownOnTheMapWithZoom() {
        // What the restaurant page's info icon passes: the restaurant as JSON.
        val json = """{"_id":1,"restaurant_name":"Mekong Noodle House","store_timing":"07:00 AM - 10:00 PM","est_cooking_time":"15",
            "est_delivery_time":"25","address":"Street 130, Daun Penh","latitude":11.568,"longitude":104.912,"avg_rating":4.5}"""
        val app = RuntimeEnvironment.getApplication()
        // The screen is built from an intent rather than through open, since it reads its
        // restaurant from the extra instead of saved ids.
        val screen = Robolectric.buildActivity(RestaurantLocationActivity::class.java,
            Intent(app, RestaurantLocationActivity::class.java).putExtra(AppConstants.DATA, json)).setup().get()
        val root = screen.window.decorView
        assertEquals("Mekong Noodle House", text(root, R.id.tv_restaurant_name))
        assertEquals("07:00 AM - 10:00 PM", text(root, R.id.tv_restaurant_timing))
        assertEquals("4.5", text(root, R.id.tv_rating))

        val fragment = screen.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        var map: GoogleMap? = null
        fragment.getMapAsync { map = it }
        waitFor { map != null && map!!.markers.isNotEmpty() }
        val marker = map!!.markers.single()
        assertEquals("Mekong Noodle House", marker.title)
        // The latitude is a double, so it is compared within 1e-6.
        assertEquals(11.568, marker.position.latitude, 1e-6)
        // Each button moves the zoom by 0.5: from 17.5, zoom in gives 18, and two zoom outs give
        // 17.
        assertEquals(17.5f, map!!.cameraPosition.zoom)
        screen.findViewById<View>(R.id.iv_zoom_in).performClick()
        assertEquals(18f, map!!.cameraPosition.zoom)
        screen.findViewById<View>(R.id.iv_zoom_out).performClick()
        screen.findViewById<View>(R.id.iv_zoom_out).performClick()
        assertEquals(17f, map!!.cameraPosition.zoom)
    }
}
