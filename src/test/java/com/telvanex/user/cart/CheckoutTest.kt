/*
 * Checks how the cart gets a delivery address and places an order. pickOnMap takes the address
 * picker the cart started, checks its request code (102 for the add-address row, 101 for
 * checkout), builds it with location granted, moves its map and returns the picker's result, which
 * each test passes back to the cart. The error dialog is reset before each test because it is kept
 * in a shared variable.
 */
package com.telvanex.user.cart

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.lifecycle.LiveData
import com.telvanex.user.AppTestRunner
import com.telvanex.user.R
import com.telvanex.user.data.db.entities.User
import com.telvanex.user.util.dialog_err
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.telvanex.user.text
import com.telvanex.user.ui.activity.LiveTrackingActivity
import com.telvanex.user.ui.activity.MyCartActivity
import com.telvanex.user.ui.activity.PickAddressActivity
import com.telvanex.user.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class CheckoutTest {
    /**
     * Robolectric's application for this test, used to read started screens, grant permissions and
     * read the app's prefs.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The address both the picker's result and the server are expected to return for the map
     * position pickOnMap uses.
     */
    private val street130 = "Street 130, Daun Penh, Phnom Penh"

    /** The app keeps its error dialog in a top-level var; one from an earlier test's screen is gone with it. */
    @Before
    fun forgetEarlierDialog() {
        dialog_err = null
    }

    /** Opens the address picker the cart started, allows location, drags the map to Street 130 and saves; gives its result. */
    private fun pickOnMap(cart: MyCartActivity, requestCode: Int): Intent {
        // Reading this takes the cart's pending start, so each test can read a given start only
        // once.
        val started = shadowOf(cart).nextStartedActivityForResult
        assertEquals(PickAddressActivity::class.java.name, started.intent.component!!.className)
        assertEquals(requestCode, started.requestCode)
        // Granted before the picker is built, so its location request does not wait on a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val pick = Robolectric.buildActivity(PickAddressActivity::class.java, started.intent).setup().get()
        // The picker's toast, leading space included, is the signal to wait for before the map is
        // moved.
        waitFor { ShadowToast.getTextOfLatestToast() == " No data!" }
        (pick.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment)
            .getMapAsync { it.moveCamera(CameraUpdateFactory.newLatLng(LatLng(11.5691, 104.9229))) }
        // Idling runs the map callback and whatever it posts, so the new position is in place
        // before save is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        pick.findViewById<View>(R.id.save_address).performClick()
        waitFor { pick.isFinishing }
        // The picker must finish with RESULT_OK; the returned intent carries the address the cart
        // shows.
        assertEquals(Activity.RESULT_OK, shadowOf(pick).resultCode)
        return shadowOf(pick).resultIntent
    }

    @Test
    fun deliveryAddressFromTheCart() {
        // The returned shopper is kept so its mobile can be compared with the stored user below.
        val shopper = Shopper().apply { add(102) }
        val cart = openCart()
        assertEquals(View.VISIBLE, cart.findViewById<View>(R.id.tv_add_address).visibility)
        cart.findViewById<View>(R.id.tv_add_address).performClick()
        val result = pickOnMap(cart, 102)
        assertEquals(street130, result.getStringExtra("address"))
        // Robolectric pairs this result with the pending request through Intent.filterEquals,
        // which ignores extras, so a bare intent naming the picker matches the start pickOnMap
        // checked.
        shadowOf(cart).receiveResult(Intent(app, PickAddressActivity::class.java), Activity.RESULT_OK, result)
        waitFor { text(cart, R.id.tv_user_address) == street130 }
        // Choosing an address from the add-address row leaves the cart open; only checkout closes
        // it.
        assertFalse(cart.isFinishing)
        // The stored user keeps its own fields and gets the new default address.
        val user: LiveData<User> = cart.viewModel!!.getLoggedInUser()
        // An empty observer keeps the LiveData active so its value updates while the wait below
        // polls it.
        user.observeForever { }
        waitFor { user.value?.default_address?.address == street130 }
        assertEquals(shopper.mobile, user.value!!.mobile)
    }

    @Test
    fun theAddressKeptOnTheServerIsTheDeliveryAddress() {
        Shopper().apply {
            // Stores the address on the server before the cart opens, at the same coordinates
            // pickOnMap moves to.
            call("user/dashboard/update/address_android", """{"latitude":"11.5691","longitude":"104.9229","address":"$street130"}""")
            add(102)
        }
        val cart = openCart()
        waitFor { text(cart, R.id.tv_user_address) == street130 }
        // With an address already known, the add-address row is hidden.
        assertEquals(View.GONE, cart.findViewById<View>(R.id.tv_add_address).visibility)
    }

    @Test
    fun checkOutPlacesTheOrderAndOpensTracking() {
        Shopper().add(102)
        val cart = openCart()
        // Checkout asks for an address first: the picker is started with request 101 and its
        // result is passed straight back.
        cart.findViewById<View>(R.id.tv_next).performClick()
        shadowOf(cart).receiveResult(Intent(app, PickAddressActivity::class.java), Activity.RESULT_OK, pickOnMap(cart, 101))
        waitFor { cart.isFinishing }
        val tracking = shadowOf(cart).nextStartedActivity
        assertEquals(LiveTrackingActivity::class.java.name, tracking.component!!.className)
        assertTrue(tracking.getBooleanExtra("isCartToOpen", false))
        // The order id is stored as text; prefixing "" turns the server's last id into the same
        // form.
        assertEquals("" + AppTestRunner.server.lastOrderId(), app.getSharedPreferences(app.packageName, 0).getString("order_id", ""))
    }

    @Test
    fun noAddressChosenPlacesNoOrder() {
        Shopper().add(102)
        val cart = openCart()
        // Read before the click, so any order placed during the test would change this value.
        val orders = AppTestRunner.server.lastOrderId()
        cart.findViewById<View>(R.id.tv_next).performClick()
        val started = shadowOf(cart).nextStartedActivityForResult
        val pick = Robolectric.buildActivity(PickAddressActivity::class.java, started.intent).setup().get()
        // Saved without location granted or the map moved, so the picker has no address and must
        // refuse.
        pick.findViewById<View>(R.id.save_address).performClick()
        assertEquals(app.getString(R.string.please_select_valid_address), dialogMessage())
        assertFalse(pick.isFinishing)
        // Cancelling the picker must leave the cart open and create no order on the server.
        shadowOf(cart).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        assertFalse(cart.isFinishing)
        assertEquals(orders, AppTestRunner.server.lastOrderId())
    }
}
