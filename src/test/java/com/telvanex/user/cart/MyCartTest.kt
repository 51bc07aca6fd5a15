/*
 * Drives the cart screen over a server cart filled by Shopper: line rows, quantity and toppings
 * changes, promo codes, an empty cart and a closed restaurant. Amounts are read from the screen's
 * "$ " texts and checked against the sum formula, within a cent. Some steps feed the screen data
 * directly through its public methods or view model instead of the server, such as a reply without
 * a summary or a cart with the store closed.
 */
package com.telvanex.user.cart

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.telvanex.user.AppTestRunner
import com.telvanex.user.R
import com.telvanex.user.dashboard.settle
import com.telvanex.user.data.db.entities.CartData
import com.telvanex.user.data.network.responses.promo.PromoCodeData
import com.telvanex.user.text
import com.telvanex.user.ui.activity.HomeActivity
import com.telvanex.user.ui.activity.MyCartActivity
import com.telvanex.user.ui.activity.SingleRestaurantActivity
import com.telvanex.user.util.dialog_err
import com.telvanex.user.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class MyCartTest {
    /**
     * Used to read the app's prefs and string resources in the assertions.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** The app keeps its error dialog in a top-level var; one from an earlier test's screen is gone with it. */
    @Before
    fun forgetEarlierDialog() {
        dialog_err = null
    }

    /**
     * Strips the "$ " prefix and parses the rest, so "$ 3.38" gives 3.38; any other text throws
     * NumberFormatException.
     */
    private fun amount(cart: MyCartActivity, id: Int) = text(cart, id).removePrefix("$ ").toDouble()

    /** Totals shown: total = subtotal + delivery + VAT - promo discount. */
    private fun assertTotals(cart: MyCartActivity, discount: Double) = assertEquals(
        amount(cart, R.id.tv_subtotal_amount) + amount(cart, R.id.tv_delivery_amount) + amount(cart, R.id.tv_vat_amount) - discount,
        amount(cart, R.id.tv_total_amount), 0.011
    )

    @Test
    fun viewCartChangeQuantityAndToppingsAndOpenRestaurant() {
        // Two different dishes, so the cart shows two line rows under one restaurant heading.
        Shopper().apply { add(102); add(104) }
        val cart = openCart()
        // The list's first child is the restaurant heading row; line rows come from lines(cart).
        val heading = cart.findViewById<RecyclerView>(R.id.rv_my_cart).getChildAt(0)
        assertEquals("Mekong Noodle House", heading.findViewById<TextView>(R.id.tv_restaurant_name).text.toString())
        assertEquals(listOf("Fried Noodles", "Mango Smoothie"), lines(cart).map { it.findViewById<TextView>(R.id.tv_product_name).text.toString() })
        // 3.38 + 1.75 = 5.13; the 0.011 tolerance allows for the screen's rounding to cents.
        assertEquals(3.38 + 1.75, amount(cart, R.id.tv_subtotal_amount), 0.011)
        assertTotals(cart, 0.0)

        // Plus on the first line raises its quantity to 2, so the subtotal becomes 2 × 3.38 + 1.75
        // = 8.51.
        lines(cart)[0].findViewById<View>(R.id.iv_plus).performClick()
        waitFor { lines(cart)[0].findViewById<TextView>(R.id.tv_selected_item).text.toString() == "2" }
        assertEquals(2 * 3.38 + 1.75, amount(cart, R.id.tv_subtotal_amount), 0.011)

        lines(cart)[1].findViewById<View>(R.id.tv_change_option).performClick()
        // The toppings dialog fills its list asynchronously, hence the wait for its single row.
        val toppings = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_toppings)
        waitFor { toppings.childCount == 1 }
        // The first child of the row's name layout is the control that selects that topping.
        toppings.getChildAt(0).findViewById<LinearLayout>(R.id.ll_name).getChildAt(0).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_add).performClick()
        waitFor { lines(cart)[1].findViewById<TextView>(R.id.tv_product_toppings).text.toString() == "Add-ins, Chia seeds" }

        heading.findViewById<View>(R.id.tv_go_to_restaurant_menu).performClick()
        assertEquals(SingleRestaurantActivity::class.java.name, shadowOf(cart).nextStartedActivity.component!!.className)
        // Opening the restaurant menu stores the restaurant's id as text in the app's prefs.
        assertEquals("1", app.getSharedPreferences(app.packageName, 0).getString("restaurantID", ""))
    }

    @Test
    fun promoCodeAppliedAndRemoved() {
        Shopper().apply { add(102); add(102) }
        val cart = openCart()
        cart.findViewById<View>(R.id.tv_have_coupon_code).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_promo_code).setText("WELCOME10")
        dialog.findViewById<View>(R.id.tv_add).performClick()
        // The coupon label is empty until the server's reply is applied.
        waitFor { text(cart, R.id.tv_coupan_discount).isNotEmpty() }
        assertEquals("WELCOME10 applied", text(cart, R.id.tv_coupan_discount))
        assertEquals(View.GONE, cart.findViewById<View>(R.id.tv_have_coupon_code).visibility)
        // A tighter 0.001 tolerance: the discount must match the server's amount exactly to the
        // cent.
        assertEquals(0.75, amount(cart, R.id.tv_promocode_discount), 0.001)
        assertTotals(cart, 0.75)
        // the server's cart event after the code makes the screen load the cart again: let that land first
        settle(1000)

        cart.findViewById<View>(R.id.iv_remove_promocode).performClick()
        // Removing the code shows the coupon entry again; the discount row and label must both be
        // hidden.
        waitFor { cart.findViewById<View>(R.id.tv_have_coupon_code).visibility == View.VISIBLE }
        assertEquals(View.GONE, cart.findViewById<View>(R.id.ll_promo_discount).visibility)
        assertEquals(View.GONE, cart.findViewById<View>(R.id.tv_coupan_discount).visibility)
        assertTotals(cart, 0.0)
        // without the code each line shows its price before the dish's own discount again
        assertEquals(View.VISIBLE, lines(cart)[0].findViewById<View>(R.id.rl_discount_price).visibility)
    }

    @Test
    fun promoLargerThanSubtotalIsRemoved() {
        val shopper = Shopper().apply { add(102) }
        val cart = openCart()
        // A reply without the server's summary makes the screen work the totals out itself.
        val data = shopper.call("user/dashboard/view/cart_android")["data"].asJsonObject
        // Without the summary the screen must work out totals itself, so the 50 amount is compared
        // with the subtotal of one dish, 3.38.
        data.remove("cartSummary")
        data.add("coupon", Gson().toJsonTree(mapOf("generate_code" to "BIG", "promotion_type" to "amount", "discount" to 50, "type" to "all")))
        // Fed straight to the screen's success handler, skipping the server's own promo check.
        cart.addPromoCodeSucess(Gson().fromJson(data, PromoCodeData::class.java))
        // A 50 discount on a 3.38 subtotal is refused with this alert and the coupon is dropped.
        assertEquals(app.getString(R.string.discount_amount_should_be_lessar_than_subtotal), dialogMessage())
        waitFor { cart.findViewById<View>(R.id.tv_have_coupon_code).visibility == View.VISIBLE }
        assertEquals(View.GONE, cart.findViewById<View>(R.id.ll_promo_discount).visibility)
    }

    @Test
    fun removingTheLastLineGoesHome() {
        Shopper().add(102)
        val cart = openCart()
        lines(cart)[0].findViewById<View>(R.id.iv_minus).performClick()
        // peekNextStartedActivity leaves the start in the queue, so the next line can still read
        // it.
        waitFor { shadowOf(cart).peekNextStartedActivity() != null }
        val home = shadowOf(cart).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        // Compared for equality, so Home must be started with exactly these two flags and no
        // others.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, home.flags)
    }

    @Test
    fun closedRestaurantStopsCheckout() {
        Shopper().add(102)
        val cart = openCart()
        // The restaurant closes after the dish went into the cart; the stored cart is redrawn.
        val closed = Gson().toJson(cart.mCartList).replace("\"store_status\":\"open\"", "\"store_status\":\"closed\"")
        cart.viewModel!!.saveCartList(Gson().fromJson(closed, Array<CartData>::class.java).toCollection(ArrayList()))
        // Waits until the saved list has come back through the screen's observer with the closed
        // status.
        waitFor { cart.mCartList.isNotEmpty() && cart.mCartList[0].dish_id!!.restaurant_id.store_status == "closed" }
        cart.findViewById<View>(R.id.tv_next).performClick()
        // The alert names the restaurant followed by the closed text, and checkout starts no
        // screen.
        assertEquals("Mekong Noodle House " + app.getString(R.string.is_closed), dialogMessage())
        assertNull(shadowOf(cart).nextStartedActivity)
    }
}
