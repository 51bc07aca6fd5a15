/*
 * Checks the all-restaurants screen and the food category screen, both reached from home. Each
 * tap's screen is built from its intent with next. Searches are typed, then the list size is
 * waited for, because results come back from the backend replacement. The filter helper opens the
 * filter dialog, picks a sort order, optionally drags the price bar and applies. The tests then
 * wait for the list's names in the expected order.
 */
package com.telvanex.user.dashboard

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.telvanex.user.AppTestRunner
import com.telvanex.user.R
import com.telvanex.user.home.HomeSession
import com.telvanex.user.home.dialogWith
import com.telvanex.user.home.tap
import com.telvanex.user.ui.activity.AllRestaurantActivity
import com.telvanex.user.ui.activity.FoodCategoryActivity
import com.telvanex.user.util.AppConstants
import com.telvanex.user.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** All restaurants and the dishes of a food category, with the filter's sort and price range. */
@RunWith(AppTestRunner::class)
class RestaurantAndCategoryTest {

    @Test
    fun allRestaurantsListSearchAndOpenOne() {
        HomeSession.signIn()
        deviceAt(NEAR_LAT, NEAR_LNG)
        val (home, _) = openDashboard()
        tap(home.findViewById(R.id.tv_nearby_restaurant_all))
        // Builds the screen the "all" tap started, using that tap's intent.
        val all = next(AllRestaurantActivity::class.java)
        val list = all.list(R.id.rv_all_restaurant)
        // Drains earlier started screens, so the later check sees only what the row tap starts.
        opened()
        waitFor { list.adapter!!.itemCount == 3 }
        // The rows show in the order the backend answers them.
        assertEquals(listOf("Mekong Noodle House", "Sunrise Bakery", "Riverside Grill"), list.names())
        type(all.findViewById(R.id.et_search), "grill")
        waitFor { list.adapter!!.itemCount == 1 }
        tap(list.row(0))
        assertEquals(listOf("SingleRestaurantActivity"), opened())
        // "grill" leaves Riverside Grill alone; opening it saves restaurant id 2.
        assertEquals("2", saved(AppConstants.RESTAURANT_ID))
    }

    @Test
    fun aCategoryShowsItsDishes() {
        HomeSession.signIn()
        deviceAt(NEAR_LAT, NEAR_LNG)
        val category = openCategory("Drinks")
        val dishes = category.list(R.id.rv_dushes)
        waitFor { dishes.adapter!!.itemCount == 2 }
        assertEquals("Drinks", category.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(setOf("Iced Coffee", "Mango Smoothie"), dishes.names().toSet())
        // a typed keyword narrows the category
        type(category.findViewById(R.id.et_search), "mango")
        waitFor { dishes.adapter!!.itemCount == 1 }
        opened()
        tap(dishes.row(0).findViewById(R.id.iv_dish_image))
        assertEquals(listOf("SingleDishActivity"), opened())
        // The dish image tap opens the dish and saves its id, 104 for Mango Smoothie.
        assertEquals("104", saved(AppConstants.DISH_ID))
    }

    @Test
    fun theFilterSortsByPriceAndKeepsItsRange() {
        HomeSession.signIn()
        deviceAt(NEAR_LAT, NEAR_LNG)
        val category = openCategory("Grill")
        val dishes = category.list(R.id.rv_dushes)
        waitFor { dishes.adapter!!.itemCount == 2 }
        filter(category, high = true)
        // High puts the dearer dish first, so the ribs come before the chicken; low reverses this.
        waitFor { dishes.names() == listOf("Pork Ribs", "Grilled Chicken") }
        filter(category, high = false)
        waitFor { dishes.names() == listOf("Grilled Chicken", "Pork Ribs") }
        // with their restaurant's 5 % add-up the chicken costs 6.30 and the ribs 8.93: a range of 2 to 7 keeps the chicken
        filter(category, high = false) { drag(it, 90, 7); drag(it, 1, 2) }
        waitFor { dishes.names() == listOf("Grilled Chicken") }
    }

    @Test
    fun aCategoryWithNoOpenRestaurantShowsTheEmptyView() {
        HomeSession.signIn()
        deviceAt(NEAR_LAT, NEAR_LNG)
        val category = openCategory("Bakery")
        // Bakery's dishes belong to a restaurant that is not open, so none are listed and the
        // empty view shows.
        waitFor { category.shown(R.id.empty_view) }
        assertEquals(0, category.list(R.id.rv_dushes).adapter!!.itemCount)
    }

    /** Home's chip of that category, tapped. */
    private fun openCategory(name: String): FoodCategoryActivity {
        val (home, _) = openDashboard()
        val chips = home.list(R.id.rvTabFoodCategory)
        // Every chip is bound through row, so a chip off screen is found too; first throws if no
        // chip has that name.
        val chip = (0 until chips.adapter!!.itemCount).map { chips.row(it).findViewById<TextView>(R.id.tv_category_title) }
            .first { it.text.toString() == name }
        tap(chip)
        return next(FoodCategoryActivity::class.java)
    }

    /** The filter dialog: a sort order, a price range dragged on its bar, then apply. */
    private fun filter(screen: android.app.Activity, high: Boolean, range: (View) -> Unit = {}) {
        tap(screen.findViewById(R.id.iv_filter))
        val dialog = dialogWith(R.id.tv_apply_filter)
        // The radio button is checked directly rather than tapped.
        dialog.findViewById<RadioButton>(if (high) R.id.rb_high else R.id.rb_low).isChecked = true
        range(dialog.findViewById(R.id.rangeSeekbar))
        tap(dialog.findViewById(R.id.tv_apply_filter))
        // Applying must close the dialog.
        assertTrue(!dialog.isShowing)
    }
}
