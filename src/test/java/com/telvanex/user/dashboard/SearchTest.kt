/*
 * Checks the search screen opened from home's icon, from home's microphone and from a promotion.
 * Typed and spoken keywords both reach the backend replacement, whose results fill the restaurant
 * and dish lists. The voice path is played by answering the recogniser request through the
 * activity's shadow, with a result list holding one word. openSearch waits after opening, because
 * the screen first searches its empty keyword once it knows the location. The last test places the
 * device south of the equator, to check that a negative latitude is searched rather than taken as
 * no location.
 */
package com.telvanex.user.dashboard

import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import android.widget.TextView
import com.telvanex.user.AppTestRunner
import com.telvanex.user.R
import com.telvanex.user.home.HomeSession
import com.telvanex.user.home.tap
import com.telvanex.user.ui.activity.SearchActivity
import com.telvanex.user.util.AppConstants
import com.telvanex.user.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Search from home and a promotion's restaurants. */
@RunWith(AppTestRunner::class)
class SearchTest {

    @Test
    fun searchFindsRestaurantsAndDishesThatOpen() {
        HomeSession.signIn()
        deviceAt(NEAR_LAT, NEAR_LNG)
        val search = openSearch()
        type(search.findViewById(R.id.et_search), "noodle")
        val restaurants = search.list(R.id.rv_restaurants)
        val dishes = search.list(R.id.rv_dushes)
        // "noodle" matches two dishes and one restaurant. The wait is on the dishes, then the
        // restaurant list is read.
        waitFor { dishes.names().size == 2 }
        assertEquals(setOf("Beef Noodle Soup", "Fried Noodles"), dishes.names().toSet())
        // Drains started screens before the two taps, so only they are checked.
        opened()
        assertEquals(listOf("Mekong Noodle House"), restaurants.names())
        tap(restaurants.row(0))
        // The dish row is found by its name because the two dishes' order is not fixed.
        tap(dishes.row(dishes.names().indexOf("Fried Noodles")).findViewById(R.id.iv_dish_image))
        // Restaurant tap, then dish tap, in order. They leave dish 102 and restaurant 1 saved.
        assertEquals(listOf("SingleRestaurantActivity", "SingleDishActivity"), opened())
        assertEquals("102", saved(AppConstants.DISH_ID))
        assertEquals("1", saved(AppConstants.RESTAURANT_ID))
    }

    @Test
    fun aSpokenKeywordSearchesToo() {
        HomeSession.signIn()
        deviceAt(NEAR_LAT, NEAR_LNG)
        val search = openSearch()
        tap(search.findViewById(R.id.iv_voice_search))
        // The mic tap asks for a result with the speech recognition action; receiveResult below
        // answers that same request.
        val ask = shadowOf(search).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, ask.intent.action)
        // the recogniser answers as Android would
        shadowOf(search).receiveResult(ask.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("grill")))
        waitFor { search.list(R.id.rv_restaurants).names() == listOf("Riverside Grill") }
        // The spoken word is also written into the search field.
        assertEquals("grill", search.findViewById<TextView>(R.id.et_search).text.toString())
    }

    @Test
    fun homeMicOpensSearchWithTheSpokenWord() {
        HomeSession.signIn()
        deviceAt(NEAR_LAT, NEAR_LNG)
        val (home, _) = openDashboard()
        tap(home.findViewById(R.id.iv_voice_searc))
        // Home's mic starts the recogniser itself. After the answer, home opens a search screen
        // carrying the word.
        val ask = shadowOf(home).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, ask.intent.action)
        shadowOf(home).receiveResult(ask.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("grill")))
        val search = next(SearchActivity::class.java)
        waitFor { search.list(R.id.rv_restaurants).names() == listOf("Riverside Grill") }
        assertEquals("grill", search.findViewById<TextView>(R.id.et_search).text.toString())
    }

    @Test
    fun twoLettersDoNotSearchAndNoMatchShowsTheEmptyView() {
        HomeSession.signIn()
        deviceAt(NEAR_LAT, NEAR_LNG)
        val search = openSearch()
        // Two letters are too few: after waiting, neither results section shows.
        type(search.findViewById(R.id.et_search), "no")
        settle()
        assertFalse(search.shown(R.id.ll_dishes))
        assertFalse(search.shown(R.id.ll_restaurant))
        type(search.findViewById(R.id.et_search), "pizza")
        // "pizza" matches nothing, so the empty view shows the not-found string.
        waitFor { search.shown(R.id.empty_view) }
        assertEquals(search.getString(R.string.item_you_are_looking_for_notfound), search.findViewById<TextView>(R.id.empty_view).text.toString())
    }

    @Test
    fun aPromotionListsItsRestaurants() {
        HomeSession.signIn()
        deviceAt(NEAR_LAT, NEAR_LNG)
        val (home, _) = openDashboard()
        // The first promotion row opens search for that promotion.
        tap(home.list(R.id.rv_promotions).row(0))
        val search = next(SearchActivity::class.java)
        val restaurants = search.list(R.id.rv_restaurants)
        waitFor { restaurants.names().isNotEmpty() }
        // 10 % off the fried noodles is within the promotion's 5 to 15 %
        assertEquals(listOf("Mekong Noodle House"), restaurants.names())
        // The title shows the matching discount, not a keyword.
        assertEquals("10 %", search.findViewById<TextView>(R.id.tv_title).text.toString())
        assertTrue(search.shown(R.id.ll_restaurant))
        // A promotion lists restaurants only; the dishes section stays hidden.
        assertFalse(search.shown(R.id.ll_dishes))
    }

    /** A negative coordinate (south of the equator here) is a place, not the unknown 0, 0: the search asks the backend, which has nothing near. */
    @Test
    fun searchAsksSouthOfTheEquatorToo() {
        HomeSession.signIn()
        deviceAt(-NEAR_LAT, NEAR_LNG)
        // The search screen is built directly with empty keyword and category extras, rather than
        // through home.
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchActivity::class.java).putExtra("keyword", "").putExtra("category_id", "")
        val search = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        settle()
        type(search.findViewById(R.id.et_search), "noodle")
        // Waits for the not-found text, which shows that the backend was asked at the southern
        // place and answered nothing.
        waitFor { search.shown(R.id.empty_view) && search.findViewById<TextView>(R.id.empty_view).text.toString() == search.getString(R.string.item_you_are_looking_for_notfound) }
    }

    /** Home's search icon, tapped. */
    private fun openSearch(): SearchActivity {
        val (home, _) = openDashboard()
        tap(home.findViewById(R.id.iv_search))
        val search = next(SearchActivity::class.java)
        // the screen searches its (empty) keyword once it knows where the user is
        settle()
        return search
    }
}
