/*
 * Drives home's dashboard against the backend replacement. It checks every section near the
 * restaurants, the no-service view far away, the forced-update dialog, where each tap leads, pull
 * to refresh and paging of the nearby list. Most tests sign in, place the device, open the
 * dashboard and wait until it is drawn. Some then call the fragment's success callbacks directly
 * with data they build or fetch, testing its filtering and paging rules without waiting on the
 * network. Two private helpers work by reflection: one runs the swipe layout's refresh listener,
 * and the other changes a backend setting and returns its old value so the test can restore it.
 */
package com.telvanex.user.dashboard

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.telvanex.user.AppTestRunner
import com.telvanex.user.R
import com.telvanex.user.field
import com.telvanex.user.data.network.responses.dashboard.DashBoardData
import com.telvanex.user.data.network.responses.dashboard.Restaurants
import com.telvanex.user.home.HomeSession
import com.telvanex.user.home.dialogWith
import com.telvanex.user.home.openHome
import com.telvanex.user.home.tap
import com.telvanex.user.util.AppConstants
import com.telvanex.user.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home dashboard and its refresh and "more", with the rules they rest on. */
@RunWith(AppTestRunner::class)
class HomeDashboardTest {

    @Test
    fun dashboardShowsEverySectionNearTheUser() {
        val session = HomeSession.signIn()
        // The order is placed before home opens; its id is expected later in the saved
        // preferences.
        val order = session.placeOrder()
        HomeSession.api("user/dashboard/add/to/cart", session.token, "dish_id" to "102")
        deviceAt(NEAR_LAT, NEAR_LNG)
        val (home, _) = openDashboard()
        for (id in listOf(R.id.ll_banner, R.id.ll_food_category, R.id.ll_top_order, R.id.ll_special_order, R.id.ll_recommended,
                R.id.ll_top_restaurant, R.id.ll_nearby, R.id.ll_recent_stores)) assertTrue(home.resources.getResourceName(id), home.shown(id))
        // Three nearby restaurants and two promotions are what the seed data answers at NEAR_LAT,
        // NEAR_LNG.
        assertEquals(3, home.list(R.id.rv_nearby_restaurant).adapter!!.itemCount)
        assertEquals(2, home.list(R.id.rv_promotions).adapter!!.itemCount)
        // the order on its way shows the delivery icon; the cart bar counts the dish in the cart
        assertTrue(home.shown(R.id.iv_delievery_boy))
        assertEquals("$order", saved(AppConstants.ORDER_ID))
        // The cart bar is waited for, because it may show after the dashboard counts as drawn.
        waitFor { home.shown(R.id.ll_cart) }
        assertEquals("1", home.findViewById<TextView>(R.id.tv_count).text.toString())
        assertFalse(home.shown(R.id.no_service))
    }

    @Test
    fun outsideTheServiceAreaShowsNoService() {
        HomeSession.signIn()
        deviceAt(FAR_LAT, FAR_LNG)
        val home = openHome()
        waitFor { home.shown(R.id.no_service) }
        // Far away, the page is GONE rather than merely invisible, leaving the no-service view
        // alone.
        assertEquals(View.GONE, home.findViewById<View>(R.id.home_page).visibility)
    }

    @Test
    fun aForcedUpdateAsksToUpdateFromTheStore() {
        HomeSession.signIn()
        deviceAt(NEAR_LAT, NEAR_LNG)
        // A minimum version above the installed app makes home ask for an update. The old value
        // goes back in finally, so later tests see the seed setting.
        val min = serverSetting("min_app_version", "9.0.0")
        try {
            val home = openHome()
            // The update dialog is found by its description view. Its button reuses an id named
            // for the cart, so the check is on the button text, which must be the go string.
            val dialog = dialogWith(R.id.tv_description)
            assertEquals(home.getString(R.string.go), dialog.findViewById<TextView>(R.id.tv_go_to_cart).text.toString())
            tap(dialog.findViewById(R.id.tv_go_to_cart))
            // Started screens are drained until the first view intent. That intent must point at
            // the store page for this package.
            val store = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
            assertEquals("https://play.google.com/store/apps/details?id=${home.packageName}", store.dataString)
        } finally {
            serverSetting("min_app_version", min)
        }
    }

    @Test
    fun tapsOpenTheOtherScreens() {
        HomeSession.signIn()
        deviceAt(NEAR_LAT, NEAR_LNG)
        val (home, _) = openDashboard()
        // Drains the screens started so far, so the list asserted below holds only what these taps
        // start.
        opened()
        tap(home.findViewById(R.id.iv_search))
        tap(home.findViewById(R.id.tv_nearby_restaurant_all))
        tap(home.findViewById(R.id.tv_recomended_all))
        tap(home.findViewById(R.id.tv_special_order_all))
        tap(home.findViewById(R.id.tv_top_order_all))
        tap(home.list(R.id.rvTabFoodCategory).row(0).findViewById(R.id.tv_category_title))
        tap(home.list(R.id.rv_promotions).row(0))
        tap(home.list(R.id.rv_nearby_restaurant).row(0))
        // One entry per tap, in tap order. Both the recommended and the special-order "all" taps
        // open the same screen, and the promotion tap opens search.
        assertEquals(listOf("SearchActivity", "AllRestaurantActivity", "AllReccomendeHomeActivity", "AllReccomendeHomeActivity",
                "AllTopOrderHomeActivity", "FoodCategoryActivity", "SearchActivity", "SingleRestaurantActivity"), opened())
        // The nearby row tap saves both where the restaurant was chosen from and its id, 1 for the
        // first nearby row.
        assertEquals(AppConstants.TYPE_ALL, saved(AppConstants.FROM_RESTUARNT))
        assertEquals("1", saved(AppConstants.RESTAURANT_ID))
    }

    @Test
    fun pullToRefreshLoadsTheDashboardAgain() {
        val session = HomeSession.signIn()
        deviceAt(NEAR_LAT, NEAR_LNG)
        val (home, fragment) = openDashboard()
        assertFalse(home.shown(R.id.iv_delievery_boy))
        // The order is placed after the dashboard is drawn, so the delivery icon can only come
        // from the refresh's new load.
        session.placeOrder()
        // Starting from page 3, the assert after the refresh shows the pull resets the page to 1.
        fragment.page_restaurant = 3
        refresh(home.findViewById(R.id.swipe_refresh))
        waitFor { home.shown(R.id.iv_delievery_boy) }
        assertEquals(1, fragment.page_restaurant)
    }

    @Test
    fun moreAsksTheNextPageAndAnEmptyPageKeepsTheList() {
        HomeSession.signIn()
        deviceAt(NEAR_LAT, NEAR_LNG)
        val (home, fragment) = openDashboard()
        tap(home.findViewById(R.id.btnMore))
        // the three restaurants fit on page 1: page 2 comes back empty, so the page count goes back
        waitFor { fragment.page_restaurant == 1 }
        // The list keeps its three rows instead of being replaced by the empty page.
        assertEquals(3, home.list(R.id.rv_nearby_restaurant).adapter!!.itemCount)
    }

    @Test
    fun laterPagesAppendAndPageOneReplaces() {
        HomeSession.signIn()
        deviceAt(NEAR_LAT, NEAR_LNG)
        val (home, fragment) = openDashboard()
        val nearby = home.list(R.id.rv_nearby_restaurant).adapter!!
        // Page 2 appends: one new restaurant after the three shown gives 3 + 1 = 4. Page 1 with
        // the same answer replaces the list, leaving 1.
        fragment.page_restaurant = 2
        fragment.onSuccessRestaurantList(DashBoardData(nearby = arrayListOf(Restaurants(_id = 9))))
        assertEquals(4, nearby.itemCount)
        fragment.page_restaurant = 1
        fragment.onSuccessRestaurantList(DashBoardData(nearby = arrayListOf(Restaurants(_id = 9))))
        assertEquals(1, nearby.itemCount)
    }

    @Test
    fun inactiveEntriesAreLeftOut() {
        val session = HomeSession.signIn()
        deviceAt(NEAR_LAT, NEAR_LNG)
        val (home, fragment) = openDashboard()
        // The real dashboard answer, fetched directly, so its entries can be marked inactive
        // before the fragment sees them.
        val data = dashboard(session)
        // The status is spelt "Inactive", "INACTIVE" and "inactive" across the lists, and each
        // spelling is expected to be left out. A banner counts as inactive through its dish's
        // status.
        data.recommended[0] = data.recommended[0].copy(status = "Inactive")
        data.top_ordered[1] = data.top_ordered[1].copy(status = "INACTIVE")
        data.specialsOffers.replaceAll { it.copy(status = "Inactive") }
        data.banners[0] = data.banners[0].copy(dish_id = data.banners[0].dish_id.copy(status = "Inactive"))
        data.categories[0].status = "inactive"
        fragment.onSuccess(data)
        // Each count is size - 1 because exactly one entry of each list was made inactive.
        assertEquals(data.recommended.size - 1, home.list(R.id.rv_recommended).adapter!!.itemCount)
        assertEquals(data.top_ordered.size - 1, home.list(R.id.rv_top_order).adapter!!.itemCount)
        assertEquals(data.categories.size - 1, home.list(R.id.rvTabFoodCategory).adapter!!.itemCount)
        assertEquals(data.banners.size - 1, home.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpager).adapter!!.count)
        // special offers with no active dish leave their section hidden
        assertFalse(home.shown(R.id.ll_special_order))
    }

    @Test
    fun anEmptyDashboardHidesItsSections() {
        HomeSession.signIn()
        deviceAt(NEAR_LAT, NEAR_LNG)
        val (home, fragment) = openDashboard()
        // Data built with no arguments, so every section gets the constructor's defaults.
        fragment.onSuccess(DashBoardData())
        for (id in listOf(R.id.ll_banner, R.id.ll_food_category, R.id.ll_top_order, R.id.ll_special_order, R.id.ll_recommended,
                R.id.ll_top_restaurant, R.id.ll_recent_stores)) assertFalse(home.resources.getResourceName(id), home.shown(id))
        // the nearby restaurants come from their own list, which keeps the main page up
        assertTrue(home.shown(R.id.ll_nearby))
        // The main page stays shown even though every dashboard list was empty.
        assertTrue(home.shown(R.id.ll_main))
    }

    /** The dashboard the backend replacement answers at the user's place. */
    private fun dashboard(session: HomeSession): DashBoardData = Gson().fromJson(
        HomeSession.api("user/dashboard/all/data_v3", session.token, "latitude" to "$NEAR_LAT", "longitude" to "$NEAR_LNG")["data"],
        DashBoardData::class.java)

    /** What the user's pull does: the layout's refresh listener runs. */
    private fun refresh(layout: SwipeRefreshLayout) {
        // The screen's listener sits in the library's private mListener field. Calling it runs the
        // refresh without a touch gesture, and depends on that field name existing.
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (field.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** Sets one of the backend replacement's settings (its seed data's app versions); the value it had. */
    private fun serverSetting(key: String, value: String): String {
        // The backend's config object is reached by field name, and its get and addProperty are
        // called by reflection.
        val cfg = AppTestRunner.server.field("shop").field("cfg")
        val old = cfg.javaClass.getMethod("get", String::class.java).invoke(cfg, key)
        cfg.javaClass.getMethod("addProperty", String::class.java, String::class.java).invoke(cfg, key, value)
        // The key must already exist in the config; otherwise old is null and this call throws.
        return old.javaClass.getMethod("getAsString").invoke(old) as String
    }
}
