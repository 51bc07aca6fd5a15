/*
 * Drives the full dish lists of the dashboard and of one restaurant through Robolectric against
 * the backend replacement, and checks which rows each list shows. Every test signs a fresh user in
 * and places the device at the same point. It then opens a list either by tapping a "see all" link
 * on the dashboard or by starting the restaurant screen with the restaurant id already saved in
 * preferences. Row counts and names are polled with waitFor because the lists fill only after the
 * network answers. The two private helpers at the end do the scrolling and the filter dialog that
 * several tests share.
 */
package com.telvanex.user.dashboard

import android.content.Intent
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.user.AppTestRunner
import com.telvanex.user.R
import com.telvanex.user.home.HomeSession
import com.telvanex.user.home.dialogWith
import com.telvanex.user.home.tap
import com.telvanex.user.ui.activity.AllReccomendeHomeActivity
import com.telvanex.user.ui.activity.AllRecommendedRestaurantActivity
import com.telvanex.user.ui.activity.AllTopOrderHomeActivity
import com.telvanex.user.util.AppConstants
import com.telvanex.user.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The "see all" dish lists of home and of a restaurant, their filter and their dish buttons. */
@RunWith(AppTestRunner::class)
class SeeAllListsTest {

    @Test
    fun recommendedListSearchesSortsAndNarrowsByPrice() {
        HomeSession.signIn()
        deviceAt(NEAR_LAT, NEAR_LNG)
        val (home, _) = openDashboard()
        // openDashboard yields a pair; only its first item, the dashboard activity, is needed for
        // the links.
        tap(home.findViewById(R.id.tv_recomended_all))
        val all = next(AllReccomendeHomeActivity::class.java)
        val dishes = all.list(R.id.rv_all_restaurant)
        // Four recommended dishes arrive for this location, and each narrowing below is undone
        // back to these four.
        waitFor { dishes.adapter!!.itemCount == 4 }
        assertEquals(all.getString(R.string.recommended), all.findViewById<TextView>(R.id.tv_title).text.toString())
        type(all.findViewById(R.id.et_search), "chicken")
        waitFor { dishes.names() == listOf("Grilled Chicken") }
        type(all.findViewById(R.id.et_search), "")
        waitFor { dishes.adapter!!.itemCount == 4 }
        filter(all, R.id.rb_high)
        // rb_high must give this exact order of all four names; no range lambda is passed, so the
        // bar stays as the dialog shows it.
        waitFor { dishes.names() == listOf("Grilled Chicken", "Beef Noodle Soup", "Croissant", "Iced Coffee") }
        // Two drags on the bar narrow the price range until a single dish is left, applied
        // together with the rb_low sort.
        filter(all, R.id.rb_low) { drag(it, 90, 5); drag(it, 1, 2) }
        waitFor { dishes.names() == listOf("Beef Noodle Soup") }
        // a range with no dish empties the list and shows its message
        filter(all, R.id.rb_low) { drag(it, 2, 99); drag(it, 1, 90) }
        waitFor { all.shown(R.id.empty_view) }
        assertFalse(all.shown(R.id.rv_all_restaurant))
    }

    @Test
    fun specialOffersAndTopOrderedLists() {
        HomeSession.signIn()
        deviceAt(NEAR_LAT, NEAR_LNG)
        val (home, _) = openDashboard()
        tap(home.findViewById(R.id.tv_special_order_all))
        val special = next(AllReccomendeHomeActivity::class.java)
        // The special offers link opens the same screen class as the recommended one, yet it must
        // hold seven dishes; the names are compared as a set because their order is not asserted.
        waitFor { special.list(R.id.rv_all_restaurant).adapter!!.itemCount == 7 }
        assertEquals(setOf("Fried Noodles", "Iced Coffee", "Mango Smoothie", "Grilled Chicken", "Pork Ribs", "Fried Rice", "Baguette"),
            special.list(R.id.rv_all_restaurant).names().toSet())
        tap(home.findViewById(R.id.tv_top_order_all))
        val top = next(AllTopOrderHomeActivity::class.java)
        waitFor { top.list(R.id.rv_all_restaurant).adapter!!.itemCount == 9 }
        // the most sold first
        assertEquals("Iced Coffee", top.list(R.id.rv_all_restaurant).names()[0])
    }

    @Test
    fun listsPageOnAfterANoMatchWordOrRangeIsCleared() {
        HomeSession.signIn()
        deviceAt(NEAR_LAT, NEAR_LNG)
        // Inside moreDishes(11) both lists hold more rows than the first load shows. Each list
        // stops at 10 rows until it is scrolled to its end, and then it reaches 15 for recommended
        // or 20 for top ordered.
        moreDishes(11) {
            val (home, _) = openDashboard()
            for ((button, screen, count) in listOf(Triple(R.id.tv_recomended_all, AllReccomendeHomeActivity::class.java, 15),
                    Triple(R.id.tv_top_order_all, AllTopOrderHomeActivity::class.java, 20))) {
                tap(home.findViewById(button))
                val all = next(screen)
                val dishes = all.list(R.id.rv_all_restaurant)
                waitFor { dishes.adapter!!.itemCount == 10 }
                // A word that matches no dish empties the list. Clearing the word must restart
                // from the first 10 rows, and paging must still work afterwards.
                type(all.findViewById(R.id.et_search), "pizza")
                waitFor { all.shown(R.id.empty_view) }
                type(all.findViewById(R.id.et_search), "")
                waitFor { dishes.adapter!!.itemCount == 10 }
                dishes.scrollDown()
                waitFor { dishes.adapter!!.itemCount == count }
                // The same no-match range as in the first test empties the list. Dragging the bar
                // back restores 10 rows, and paging again reaches the full count.
                filter(all, R.id.rb_low) { drag(it, 2, 99); drag(it, 1, 90) }
                waitFor { all.shown(R.id.empty_view) }
                filter(all, R.id.rb_low) { drag(it, 90, 0) }
                waitFor { dishes.adapter!!.itemCount == 10 }
                dishes.scrollDown()
                waitFor { dishes.adapter!!.itemCount == count }
            }
        }
    }

    @Test
    fun aRestaurantsRecommendedDishesAddToTheCart() {
        val session = HomeSession.signIn()
        deviceAt(NEAR_LAT, NEAR_LNG)
        // as the restaurant page leaves it before its "see all"
        val app = RuntimeEnvironment.getApplication()
        // commit() writes synchronously, so the id is already stored when the activity is built
        // below.
        app.getSharedPreferences(app.packageName, 0).edit().putString(AppConstants.RESTAURANT_ID, "1").commit()
        // the list leaves out the dishes of a restaurant that is closed at this hour
        alwaysOpen(1) {
            val all = Robolectric.buildActivity(AllRecommendedRestaurantActivity::class.java,
                Intent(app, AllRecommendedRestaurantActivity::class.java)).setup().get()
            val dishes = all.list(R.id.rv_all_restaurant)
            waitFor { dishes.adapter!!.itemCount == 2 }
            assertEquals(setOf("Beef Noodle Soup", "Iced Coffee"), dishes.names().toSet())
            val coffee = dishes.names().indexOf("Iced Coffee")
            // The plus button must both show the count on the row and add the dish to the server
            // cart.
            tap(dishes.row(coffee).findViewById(R.id.iv_plus))
            waitFor { dishes.row(coffee).findViewById<TextView>(R.id.tv_selected_item).text.toString() == "1" }
            // The cart is read from the server with the session token rather than from the screen,
            // so this proves that the tap reached the backend as dish 103.
            val cart = HomeSession.api("user/dashboard/view/cart_android", session.token)["data"].asJsonObject["cart"].asJsonArray
            assertEquals(103L, cart[0].asJsonObject["dish_id"].asJsonObject["_id"].asLong)
            // the list gives a row's like button (the first of its buttons) the row's position as id
            tap(dishes.row(coffee).findViewById(coffee))
            waitFor { dishes.row(coffee).findViewById<TextView>(R.id.tv_like).text.toString() == "1" }
        }
    }

    /** The user scrolls the list from its top to its last row. */
    private fun RecyclerView.scrollDown() {
        // Scrolls to the top row and then to the last one. After each scroll it waits until the
        // target sits inside the visible range, so the second scroll starts from a laid-out list
        // and the last row is really on screen.
        val rows = layoutManager as LinearLayoutManager
        for (position in listOf(0, adapter!!.itemCount - 1)) {
            scrollToPosition(position)
            waitFor { position in rows.findFirstVisibleItemPosition()..rows.findLastVisibleItemPosition() }
        }
    }

    /** The filter dialog: a sort order, a price range dragged on its bar, then apply. */
    private fun filter(screen: android.app.Activity, sort: Int, range: (android.view.View) -> Unit = {}) {
        // The dialog is found by its apply button. The sort button is checked before the range
        // lambda drags the bar, so both choices go out with the single apply tap.
        tap(screen.findViewById(R.id.iv_filter))
        val dialog = dialogWith(R.id.tv_apply_filter)
        dialog.findViewById<RadioButton>(sort).isChecked = true
        range(dialog.findViewById(R.id.rangeSeekbar))
        tap(dialog.findViewById(R.id.tv_apply_filter))
    }
}
