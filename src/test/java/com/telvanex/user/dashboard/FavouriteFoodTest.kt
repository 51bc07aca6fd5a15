/*
 * Checks the favourite dishes screen. Favourites are seeded through the backend replacement with
 * the session's token, the device is put near the restaurants, and the screen is reached from the
 * Settings tab. Each test waits for the list to match the seeded favourites before typing, because
 * the list fills from a network answer. One test adds a dish with the plus button and reads the
 * cart back from the backend; the other checks that a search matching nothing shows the empty
 * view.
 */
package com.telvanex.user.dashboard

import android.widget.TextView
import com.telvanex.user.AppTestRunner
import com.telvanex.user.R
import com.telvanex.user.home.HomeSession
import com.telvanex.user.home.openHome
import com.telvanex.user.home.tap
import com.telvanex.user.ui.fratment.FavouriteFoodFragment
import com.telvanex.user.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The favourite dishes, opened from Settings into home's page area, searched as the user types and added to the cart. */
@RunWith(AppTestRunner::class)
class FavouriteFoodTest {

    /**
     * Settings tab first, then its favourite food row; the assert checks that the favourites open
     * as a fragment in home's page area.
     */
    private fun favouritesFromSettings() = openHome().apply {
        tap(R.id.navigation_setting)
        tap(R.id.ll_favourite_food)
        assertTrue(supportFragmentManager.findFragmentById(R.id.nav_host_fragment) is FavouriteFoodFragment)
    }

    @Test
    fun favouritesListSearchAndAddToCart() {
        val session = HomeSession.signIn()
        // Both dishes are marked favourite before home opens, so the first load already holds
        // them.
        for (dish in listOf("102", "201")) HomeSession.api("user/dashboard/favourite/product_android", session.token, "dish_id" to dish)
        deviceAt(NEAR_LAT, NEAR_LNG)
        val home = favouritesFromSettings()
        val list = home.list(R.id.rv_all_restaurant)
        // Compared as sets, so the order the rows show in is not checked.
        waitFor { list.names().toSet() == setOf("Fried Noodles", "Grilled Chicken") }
        // typing waits for a pause before it searches
        type(home.findViewById(R.id.et_search), "fried")
        waitFor { list.names() == listOf("Fried Noodles") }
        tap(list.row(0).findViewById(R.id.iv_plus))
        // The row's count reads 1 once the add has been answered.
        waitFor { list.row(0).findViewById<TextView>(R.id.tv_selected_item).text.toString() == "1" }
        val cart = HomeSession.api("user/dashboard/view/cart_android", session.token)["data"].asJsonObject["cart"].asJsonArray
        // The tap's effect is checked on the backend: the cart's first line is dish 102, the Fried
        // Noodles that were tapped.
        assertEquals(102L, cart[0].asJsonObject["dish_id"].asJsonObject["_id"].asLong)
    }

    @Test
    fun noMatchShowsTheEmptyView() {
        val session = HomeSession.signIn()
        HomeSession.api("user/dashboard/favourite/product_android", session.token, "dish_id" to "102")
        deviceAt(NEAR_LAT, NEAR_LNG)
        val home = favouritesFromSettings()
        waitFor { home.list(R.id.rv_all_restaurant).names() == listOf("Fried Noodles") }
        type(home.findViewById(R.id.et_search), "pizza")
        waitFor { home.shown(R.id.ll_empty_view) }
    }
}
