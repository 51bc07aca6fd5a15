/*
 * Checks the dish page: its name, discount and price, the recommended strip, and the image pager
 * that starts ImageViewActivity. It also checks likes, favourites and sharing. One test has likes
 * arrive from another Shopper through the dish's socket event. Each test opens the page with open
 * or opened, then waits on the texts and drawables the page shows once the server replies.
 */
package com.telvanex.user.restaurant

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.telvanex.user.AppTestRunner
import com.telvanex.user.R
import com.telvanex.user.cart.Shopper
import com.telvanex.user.data.network.responses.dashboard.Restaurants
import com.telvanex.user.orders.listening
import com.telvanex.user.ui.activity.ImageViewActivity
import com.telvanex.user.ui.activity.SingleDishActivity
import com.telvanex.user.util.AppConstants
import com.telvanex.user.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class DishPageTest {

    @Test
    fun dishWithImagesPriceAndRecommendedRefreshedBySocket() {
        val other = Shopper()
        val shopper = Shopper()
        // opened keeps the controller so the page can be paused, stopped and destroyed at the end.
        val page = opened(SingleDishActivity::class.java, 1, 102)
        val dish = page.get()
        val root = dish.window.decorView
        waitFor { text(root, R.id.tv_dish_name) == "Fried Noodles" }
        assertEquals("10 %", text(root, R.id.tv_discount_price1))
        assertEquals(dish.getString(R.string.currency_sign) + " 3.75", text(root, R.id.tv_actual_price))
        // The strip leaves out dishes of a restaurant outside its hours (07:00 AM - 10:00 PM there).
        val open = Restaurants().changeStoreTiming("07:00 AM - 10:00 PM") == "open"
        // The expected strip comes from the same changeStoreTiming the app uses, so the check
        // holds at any hour the test runs.
        waitFor { dishes(dish, R.id.rv_recommended) == if (open) listOf("Beef Noodle Soup", "Iced Coffee") else emptyList() }

        val pager = dish.findViewById<ViewPager>(R.id.viewpager)
        // Tapping the first pager child starts ImageViewActivity with image paths in the DATA
        // extra.
        pager.getChildAt(0).performClick()
        val images = shadowOf(dish).nextStartedActivity
        assertEquals(ImageViewActivity::class.java.name, images.component!!.className)
        assertTrue(images.getStringExtra(AppConstants.DATA)!!.contains("/images/"))

        // Someone else's like is announced on the dish's socket event and the page follows.
        val likes = text(root, R.id.tv_like).toLong()
        // A like from the other Shopper must raise the count here with no action on this page, and
        // the page's own Shopper's like then raises it again.
        other.call("user/dashboard/like/product", """{"dish_id":102}""")
        waitFor { text(root, R.id.tv_like).toLong() == likes + 1 }
        shopper.call("user/dashboard/like/product", """{"dish_id":102}""")
        waitFor { text(root, R.id.tv_like).toLong() == likes + 2 }
        // A closed page leaves the event.
        page.pause().stop().destroy()
        // The event name is SOCKET_SINGLE_DISH and the dish id joined by a dash.
        assertFalse(listening("${AppConstants.SOCKET_SINGLE_DISH}-102"))
    }

    @Test
    fun likeAndFavouriteBothWays() {
        Shopper()
        val dish = open(SingleDishActivity::class.java, 2, 203)
        val root = dish.window.decorView
        waitFor { text(root, R.id.tv_dish_name) == "Fried Rice" }
        val likes = text(root, R.id.tv_like).toLong()
        // Each click toggles: the first one likes and switches the icon to ic_like_theme, and the
        // second unlikes, restoring like and the old count.
        dish.findViewById<View>(R.id.ll_like).performClick()
        waitFor { text(root, R.id.tv_like).toLong() == likes + 1 }
        assertEquals(R.drawable.ic_like_theme, shadowOf(dish.findViewById<ImageView>(R.id.iv_like).drawable).createdFromResId)
        dish.findViewById<View>(R.id.ll_like).performClick()
        waitFor { text(root, R.id.tv_like).toLong() == likes }
        assertEquals(R.drawable.like, shadowOf(dish.findViewById<ImageView>(R.id.iv_like).drawable).createdFromResId)

        val favourite = dish.findViewById<ImageView>(R.id.iv_favourite)
        favourite.performClick()
        // No favourite count is shown, so the wait is on the drawable's resource id alone.
        waitFor { shadowOf(favourite.drawable).createdFromResId == R.drawable.ic_heart_theme }
        favourite.performClick()
        waitFor { shadowOf(favourite.drawable).createdFromResId == R.drawable.heart }
    }

    @Test
    fun shareSendsALinkWithTheDishAndCountsIt() {
        Shopper()
        val dish = open(SingleDishActivity::class.java, 4, 401)
        val root = dish.window.decorView
        waitFor { text(root, R.id.tv_dish_name) == "Fish Amok" }
        val shares = text(root, R.id.tv_shares).toLong()
        dish.findViewById<View>(R.id.iv_share).performClick()
        // Share opens a chooser wrapping the real intent, whose EXTRA_TEXT link carries the
        // productID and restuarentID values.
        val chooser = shadowOf(dish).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val link = (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The link is the assertion message, so a failure prints it.
        assertTrue(link, link.contains("productID=401") && link.contains("restuarentID=4"))
        // The share count rises by one after the chooser opens.
        waitFor { text(root, R.id.tv_shares).toLong() == shares + 1 }
    }
}
