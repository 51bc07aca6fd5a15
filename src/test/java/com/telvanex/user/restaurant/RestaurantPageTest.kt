/*
 * Checks the restaurant page: its name, category tabs and recommended strip, and a reload pushed
 * over the socket after the cart changes elsewhere. It also checks filtering by tab, by typed text
 * and by a voice result, and the see-all and info links. A closed restaurant shows its hours and
 * no add buttons. Each test opens the page through open, which saves the restaurant id, then waits
 * for the dish list to draw.
 */
package com.telvanex.user.restaurant

import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.telvanex.user.R
import com.telvanex.user.AppTestRunner
import com.telvanex.user.cart.Shopper
import com.telvanex.user.data.network.responses.dashboard.Restaurants
import com.telvanex.user.ui.activity.AllRecommendedRestaurantActivity
import com.telvanex.user.ui.activity.RestaurantLocationActivity
import com.telvanex.user.ui.activity.SingleRestaurantActivity
import com.telvanex.user.util.AppConstants
import com.telvanex.user.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class RestaurantPageTest {

    @Test
    fun menuByCategoryReloadedBySocketWithSeeAllAndInfo() {
        val shopper = Shopper()
        val page = open(SingleRestaurantActivity::class.java, 1)
        // findViewById on the window returns the first tv_dish_name, which holds the restaurant's
        // name here, and the wait also needs all four dishes drawn.
        waitFor { text(page.window.decorView, R.id.tv_dish_name) == "Mekong Noodle House" && dishes(page, R.id.rv_all_restaurant).size == 4 }
        val tabs = page.findViewById<TabLayout>(R.id.tabs_food_category)
        assertEquals(listOf("All", "Noodles", "Drinks"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The recommended strip scrolls sideways: two dishes, the first one drawn.
        assertEquals(2, page.findViewById<RecyclerView>(R.id.rv_recommended).adapter!!.itemCount)
        assertEquals("Beef Noodle Soup", text(rows(page, R.id.rv_recommended)[0], R.id.tv_dish_name))

        // Put in the cart elsewhere; a like then announces the restaurant on the socket and the page reloads.
        shopper.add(102)
        shopper.call("user/dashboard/like/product", """{"dish_id":102}""")
        // The Fried Noodles row shows 1 only after the reload, because the add went through the
        // Shopper, not this page.
        waitFor { text(row(page, R.id.rv_all_restaurant, "Fried Noodles")!!, R.id.tv_selected_item) == "1" }

        // Tab 2 is Drinks, which narrows the list to two dishes.
        tabs.getTabAt(2)!!.select()
        waitFor { dishes(page, R.id.rv_all_restaurant) == listOf("Iced Coffee", "Mango Smoothie") }

        page.findViewById<View>(R.id.tv_recomended_all).performClick()
        assertEquals(AllRecommendedRestaurantActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        page.findViewById<View>(R.id.iv_info).performClick()
        val map = shadowOf(page).nextStartedActivity
        assertEquals(RestaurantLocationActivity::class.java.name, map.component!!.className)
        // The info icon passes the restaurant as JSON, parsed back into Restaurants here to check
        // its name.
        assertEquals("Mekong Noodle House", Gson().fromJson(map.getStringExtra(AppConstants.DATA), Restaurants::class.java).restaurant_name)
    }

    /** A typed word, then a spoken one, narrow the menu. */
    @Test
    fun typedAndSpokenWordsNarrowTheMenu() {
        Shopper()
        val page = open(SingleRestaurantActivity::class.java, 1)
        waitFor { dishes(page, R.id.rv_all_restaurant).size == 4 }
        // Typing filters the list without a submit, and mango finds Mango Smoothie regardless of
        // case.
        page.findViewById<EditText>(R.id.et_search).setText("mango")
        waitFor { dishes(page, R.id.rv_all_restaurant) == listOf("Mango Smoothie") }
        page.findViewById<View>(R.id.iv_search_voice).performClick()
        // The voice icon starts a recognizer for a result, which the test answers with coffee as
        // the only result.
        val ask = shadowOf(page).nextStartedActivityForResult
        shadowOf(page).receiveResult(ask.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("coffee")))
        waitFor { dishes(page, R.id.rv_all_restaurant) == listOf("Iced Coffee") }
    }

    @Test
    fun closedRestaurantShowsItsHoursAndNoAddButtons() {
        Shopper()
        val page = open(SingleRestaurantActivity::class.java, 3)
        // Restaurant 3 has two dishes: its close label and hours show, and every drawn row hides
        // ll_add.
        waitFor { dishes(page, R.id.rv_all_restaurant).size == 2 }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.resCloseLabel).visibility)
        assertEquals("06:00 AM - 09:00 AM", text(page.window.decorView, R.id.tvStoreTiming))
        dishes(page, R.id.rv_all_restaurant).forEach { assertEquals(View.GONE, row(page, R.id.rv_all_restaurant, it)!!.findViewById<View>(R.id.ll_add).visibility) }
    }
}
