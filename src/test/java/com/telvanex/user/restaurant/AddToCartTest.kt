/*
 * Drives the restaurant page, the dish page and the home and search screens to add dishes to the
 * cart. After each tap, each test waits until the page shows the new count, then checks the
 * server's cart as (dish, quantity, topping ids) lines read through the same session. The taps go
 * to the plus and minus icons of drawn list rows, to the toppings and repeat bottom sheets, and to
 * the dialog that appears when the cart already holds a dish such as 202 or 203. Confirming that
 * dialog replaces the cart. The helpers find sheets, check boxes and rows by resource id and dish
 * name, so they only work once the list has drawn its rows.
 */
package com.telvanex.user.restaurant

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonObject
import com.telvanex.user.AppTestRunner
import com.telvanex.user.R
import com.telvanex.user.cart.Shopper
import com.telvanex.user.dashboard.NEAR_LAT
import com.telvanex.user.dashboard.NEAR_LNG
import com.telvanex.user.dashboard.deviceAt
import com.telvanex.user.dashboard.list
import com.telvanex.user.dashboard.names
import com.telvanex.user.dashboard.next
import com.telvanex.user.dashboard.openDashboard
import com.telvanex.user.dashboard.row
import com.telvanex.user.dashboard.settle
import com.telvanex.user.dashboard.type
import com.telvanex.user.home.HomeSession
import com.telvanex.user.home.dialogWith
import com.telvanex.user.home.nextStarted
import com.telvanex.user.home.tap
import com.telvanex.user.ui.activity.MyCartActivity
import com.telvanex.user.ui.activity.SearchActivity
import com.telvanex.user.ui.activity.SingleDishActivity
import com.telvanex.user.ui.activity.SingleRestaurantActivity
import com.telvanex.user.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class AddToCartTest {

    /**
     * Lets half a second of main-looper time pass so the sheet's animation settles, then reads the
     * BottomSheetBehavior state of the layout with that id. Callers compare the result with
     * STATE_EXPANDED or STATE_HIDDEN.
     */
    private fun sheet(a: Activity, id: Int): Int {
        pass(500)
        return BottomSheetBehavior.from(a.findViewById<LinearLayout>(id)).state
    }

    /** The topping check boxes of the open toppings sheet, by name. */
    private fun box(a: Activity, name: String): CheckBox {
        val rv = a.findViewById<RecyclerView>(R.id.rv_toppings)
        // The check boxes sit two levels deep: each drawn row of rv_toppings holds an ll_name
        // layout, and every child of it is cast to CheckBox. The first box whose text starts with
        // the name wins, so a name that prefixes another's must be listed later. A name that isn't
        // drawn throws NoSuchElementException.
        return (0 until rv.childCount).flatMap { g ->
            val boxes = rv.getChildAt(g).findViewById<LinearLayout>(R.id.ll_name)
            (0 until boxes.childCount).map { boxes.getChildAt(it) as CheckBox }
        }.first { it.text.startsWith(name) }
    }

    /** The server's cart lines as (dish, quantity, toppings). */
    private fun cart(s: Shopper): List<Triple<Long, Long, List<Long>>> {
        // A reply with success false counts as an empty cart, so an emptied cart compares equal to
        // an empty list either way.
        val r = s.call("user/dashboard/view/cart_android")
        if (!r["success"].asBoolean) return emptyList()
        // Each line keeps the id from the nested dish_id object, the quantity, and the topping ids
        // in the server's order, so expected lists must give both lines and toppings in that
        // order.
        return r["data"].asJsonObject["cart"].asJsonArray.map { it as JsonObject }.map { l ->
            Triple(l["dish_id"].asJsonObject["_id"].asLong, l["quantity"].asLong,
                l["toppings"].asJsonArray.map { (it as JsonObject)["_id"].asLong })
        }
    }

    /**
     * Opens restaurant 1 and waits until four dish rows are drawn, so the rows used below exist.
     */
    private fun openRestaurant(): SingleRestaurantActivity {
        val page = open(SingleRestaurantActivity::class.java, 1)
        waitFor { dishes(page, R.id.rv_all_restaurant).size == 4 }
        return page
    }

    /**
     * Both helpers look the row up by dish name and throw a NullPointerException if it isn't
     * drawn; count reads the quantity the row shows in tv_selected_item.
     */
    private fun plus(page: Activity, name: String) = row(page, R.id.rv_all_restaurant, name)!!.findViewById<View>(R.id.iv_plus).performClick()
    private fun count(page: Activity, name: String) = text(row(page, R.id.rv_all_restaurant, name)!!, R.id.tv_selected_item)

    @Test
    fun toppingsSheetThenRepeatSheetThenMinus() {
        val shopper = Shopper()
        val page = openRestaurant()
        plus(page, "Beef Noodle Soup")
        // A dish with toppings opens the toppings sheet rather than adding at once.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet(page, R.id.bottom_sheet_layout))
        box(page, "Egg").performClick()
        page.findViewById<View>(R.id.button_add).performClick()
        waitFor { count(page, "Beef Noodle Soup") == "1" && page.findViewById<View>(R.id.ll_cart).visibility == View.VISIBLE }
        // Ticking Egg adds a topping to the one checked by default, so the single line carries two
        // topping ids.
        assertEquals(listOf(Triple(101L, 1L, listOf(10001L, 10003L))), cart(shopper))

        plus(page, "Beef Noodle Soup")
        // A second plus on a dish already in the cart opens the repeat sheet instead; repeat
        // raises the existing line to quantity 2 rather than adding a line.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet(page, R.id.bottom_sheet_layout_repeat))
        page.findViewById<View>(R.id.button_repeat).performClick()
        waitFor { count(page, "Beef Noodle Soup") == "2" }
        assertEquals(listOf(Triple(101L, 2L, listOf(10001L, 10003L))), cart(shopper))
        // The tv_count found anywhere in the window follows the cart's total of 2.
        assertEquals("2", text(page.window.decorView, R.id.tv_count))

        // With one cart line, minus lowers it directly, without a dialog.
        row(page, R.id.rv_all_restaurant, "Beef Noodle Soup")!!.findViewById<View>(R.id.iv_minus).performClick()
        waitFor { count(page, "Beef Noodle Soup") == "1" }
        assertEquals(listOf(Triple(101L, 1L, listOf(10001L, 10003L))), cart(shopper))
    }

    @Test
    fun minusOnADishWithSeveralLinesSendsToTheCart() {
        // Two lines of dish 101 with different toppings exist before the page opens, so the row
        // shows their summed quantity of 2.
        val shopper = Shopper().apply {
            call("user/dashboard/add/to/cart", """{"dish_id":101,"toppings":[10002]}""")
            call("user/dashboard/add/to/cart", """{"dish_id":101,"toppings":[10001]}""")
        }
        val page = openRestaurant()
        waitFor { count(page, "Beef Noodle Soup") == "2" }
        // With two lines, minus leaves the cart alone and shows a dialog whose tv_go_to_cart
        // starts MyCartActivity.
        row(page, R.id.rv_all_restaurant, "Beef Noodle Soup")!!.findViewById<View>(R.id.iv_minus).performClick()
        dialogWith(R.id.tv_go_to_cart).findViewById<View>(R.id.tv_go_to_cart).performClick()
        assertEquals(MyCartActivity::class.java.name, nextStarted().component!!.className)
        // The count and both lines stay as they were.
        assertEquals("2", count(page, "Beef Noodle Soup"))
        assertEquals(listOf(Triple(101L, 1L, listOf(10002L)), Triple(101L, 1L, listOf(10001L))), cart(shopper))
    }

    @Test
    fun dishPageAddsADishWithoutOptionsAtOnce() {
        val shopper = Shopper()
        // Dish 102 of restaurant 1 has no toppings, so plus on its own page adds it at once, and
        // the minus icon only shows while it is in the cart.
        val dish = open(SingleDishActivity::class.java, 1, 102)
        val root = dish.window.decorView
        waitFor { text(root, R.id.tv_dish_name) == "Fried Noodles" }
        dish.findViewById<View>(R.id.iv_plus).performClick()
        waitFor { text(root, R.id.tv_selected_item) == "1" && dish.findViewById<View>(R.id.iv_minus).visibility == View.VISIBLE }
        assertEquals(listOf(Triple(102L, 1L, emptyList<Long>())), cart(shopper))
        dish.findViewById<View>(R.id.iv_minus).performClick()
        // Lowering a quantity of 1 removes the line and hides minus again.
        waitFor { dish.findViewById<View>(R.id.iv_minus).visibility == View.GONE }
        assertEquals(emptyList<Any>(), cart(shopper))
    }

    @Test
    fun mandatorySingleToppingCanBeSwappedButNotLeftEmpty() {
        val shopper = Shopper()
        val page = openRestaurant()
        plus(page, "Beef Noodle Soup")
        // Gives the toppings sheet time to open before its boxes are read.
        pass(500)
        assertTrue(box(page, "Regular").isChecked)
        // Clicking the only checked box of this group leaves it checked.
        box(page, "Regular").performClick()
        pass(100)
        assertTrue(box(page, "Regular").isChecked)
        // Checking another box of the group unchecks the first, as in a radio group.
        box(page, "Large").performClick()
        pass(100)
        assertTrue(box(page, "Large").isChecked && !box(page, "Regular").isChecked)
        page.findViewById<View>(R.id.button_add).performClick()
        waitFor { cart(shopper).isNotEmpty() }
        // Only the chosen topping reaches the server.
        assertEquals(listOf(Triple(101L, 1L, listOf(10002L))), cart(shopper))
    }

    @Test
    fun repeatSheetLetsTheUserChooseAgain() {
        val shopper = Shopper().apply { call("user/dashboard/add/to/cart", """{"dish_id":101,"toppings":[10002]}""") }
        val page = openRestaurant()
        waitFor { count(page, "Beef Noodle Soup") == "1" }
        plus(page, "Beef Noodle Soup")
        pass(500)
        page.findViewById<View>(R.id.button_i_will_choose).performClick()
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet(page, R.id.bottom_sheet_layout_repeat))
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet(page, R.id.bottom_sheet_layout))
        // Adding with the default choice sends topping 10001, unlike the existing 10002, so the
        // cart gains a second line while the row's count sums to 2.
        page.findViewById<View>(R.id.button_add).performClick()
        waitFor { count(page, "Beef Noodle Soup") == "2" }
        assertEquals(listOf(Triple(101L, 1L, listOf(10002L)), Triple(101L, 1L, listOf(10001L))), cart(shopper))
    }

    @Test
    fun cartOfAnotherRestaurantAsksToForceAdd() {
        // The cart starts with dish 202, so plus on Fried Noodles here shows the dialog with
        // Cancel and Clear cart and add.
        val shopper = Shopper().apply { add(202) }
        val page = openRestaurant()
        plus(page, "Fried Noodles")
        val dialog = ShadowDialog.getLatestDialog()
        // Cancel closes the dialog and leaves the cart as it was.
        press(dialog, CANCEL)
        assertFalse(dialog.isShowing)
        assertEquals(listOf(202L), cart(shopper).map { it.first })

        // Confirming clears the cart and adds, so only 102 remains.
        plus(page, "Fried Noodles")
        press(ShadowDialog.getLatestDialog(), CONFIRM)
        waitFor { count(page, "Fried Noodles") == "1" }
        assertEquals(listOf(102L), cart(shopper).map { it.first })
    }

    @Test
    fun dishPageForceAddReplacesTheOtherRestaurantsCart() {
        // The dish page shows the same dialog, and confirming replaces 203 with 102.
        val shopper = Shopper().apply { add(203) }
        val dish = open(SingleDishActivity::class.java, 1, 102)
        waitFor { text(dish.window.decorView, R.id.tv_dish_name) == "Fried Noodles" }
        dish.findViewById<View>(R.id.iv_plus).performClick()
        press(ShadowDialog.getLatestDialog(), CONFIRM)
        waitFor { text(dish.window.decorView, R.id.tv_selected_item) == "1" }
        assertEquals(listOf(102L), cart(shopper).map { it.first })
    }

    /** Home and search wire other buttons of the same dialog: the ones the user sees take the tap there too. */
    @Test
    fun homeAndSearchForceAddThroughTheButtonsShown() {
        // This test signs in through HomeSession rather than Shopper, so its own cart reader keeps
        // only the dish ids, using that session's token.
        val session = HomeSession.signIn()
        HomeSession.api("user/dashboard/add/to/cart", session.token, "dish_id" to "202")
        fun cart() = HomeSession.api("user/dashboard/view/cart_android", session.token).let { r ->
            if (!r["success"].asBoolean) emptyList() else r["data"].asJsonObject["cart"].asJsonArray.map { (it as JsonObject)["dish_id"].asJsonObject["_id"].asLong }
        }
        deviceAt(NEAR_LAT, NEAR_LNG)
        val (home, _) = openDashboard()
        val top = home.list(R.id.rv_top_order)
        // Finds Iced Coffee by its index among the top-order list's drawn names and taps its plus.
        fun addIcedCoffee() = tap(top.row(top.names().indexOf("Iced Coffee")).findViewById(R.id.iv_plus))
        addIcedCoffee()
        val dialog = ShadowDialog.getLatestDialog()
        // press fails unless exactly one shown text in the dialog matches, so a hidden button with
        // the same label can't take the tap.
        press(dialog, CANCEL)
        assertFalse(dialog.isShowing)
        assertEquals(listOf(202L), cart())
        addIcedCoffee()
        press(ShadowDialog.getLatestDialog(), CONFIRM)
        waitFor { cart() == listOf(103L) }

        tap(home.findViewById(R.id.iv_search))
        val search = next(SearchActivity::class.java)
        settle()
        // Typing rice lists Fried Rice among the search results, and its force add leaves only 203
        // in the cart.
        type(search.findViewById(R.id.et_search), "rice")
        val dishes = search.list(R.id.rv_dushes)
        waitFor { "Fried Rice" in dishes.names() }
        tap(dishes.row(dishes.names().indexOf("Fried Rice")).findViewById(R.id.iv_plus))
        press(ShadowDialog.getLatestDialog(), CONFIRM)
        waitFor { cart() == listOf(203L) }
    }

    /**
     * The labels of the cart-clearing dialog's buttons, which press matches exactly against the
     * shown text.
     */
    private companion object {
        const val CANCEL = "Cancel"
        const val CONFIRM = "Clear cart and add"
    }
}
