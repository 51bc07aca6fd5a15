/*
 * Checks the bottom navigation of the home activity, its Back handling and its notification badge
 * in Robolectric, with each test signing a fresh user in first. shown() reads the fragment now in
 * the nav host, which the tab and Back tests compare against the expected fragment class.
 */
package com.telvanex.user.home

import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telvanex.user.AppTestRunner
import com.telvanex.user.R
import com.telvanex.user.ui.activity.HomeActivity
import com.telvanex.user.ui.fratment.HomeFragment
import com.telvanex.user.ui.fratment.InviteEarnFragment
import com.telvanex.user.ui.fratment.MyOrderFragment
import com.telvanex.user.ui.fratment.NotificationFragment
import com.telvanex.user.ui.fratment.SettingFragment
import com.telvanex.user.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.telvanex.user.dashboard.deviceAt
import org.junit.Test
import org.junit.runner.RunWith

/** The home shell's tabs, Back and the notification badge. */
@RunWith(AppTestRunner::class)
class HomeShellTest {

    private fun HomeActivity.shown() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)

    @Test
    fun tabsSwitchBackGoesHomeThenAsksToExit() {
        HomeSession.signIn()
        val home = openHome()
        assertTrue(home.shown() is HomeFragment)
        // Each tab id must swap the nav host to its own fragment; the loop ends on Settings.
        for ((id, type) in listOf(R.id.navigation_history to MyOrderFragment::class, R.id.navigation_notification to NotificationFragment::class,
                R.id.navigation_invite_earn to InviteEarnFragment::class, R.id.navigation_setting to SettingFragment::class)) {
            home.tap(id)
            assertTrue(type.isInstance(home.shown()))
        }
        // From Settings, the first Back returns to the home fragment and reselects the home tab
        // instead of leaving.
        home.onBackPressed()
        waitFor { home.shown() is HomeFragment }
        assertEquals(R.id.navigation_home, home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId)

        // On the home fragment, Back asks before exiting, and Yes finishes the activity.
        home.onBackPressed()
        val dialog = dialogWith(R.id.tv_yes)
        assertEquals(home.getString(R.string.want_exit), dialog.findViewById<TextView>(R.id.tv_message).text.toString())
        dialog.findViewById<View>(R.id.tv_yes).performClick()
        assertTrue(home.isFinishing)
    }

    @Test
    fun badgeShowsUnreadNotificationsOfTheDashboard() {
        val session = HomeSession.signIn()
        // This point matches the address that placeOrder sets. Once the order is accepted, the
        // dashboard's unread count must turn the badge on.
        deviceAt(11.5654, 104.9094)
        AppTestRunner.server.acceptOrder(session.placeOrder())
        val home = openHome()
        val nav = home.findViewById<BottomNavigationView>(R.id.nav_view)
        waitFor { nav.getBadge(R.id.navigation_notification)?.isVisible == true }
        assertTrue(nav.getBadge(R.id.navigation_notification)!!.number > 0)
    }

    @Test
    fun noUnreadCountHidesTheBadge() {
        HomeSession.signIn()
        val home = openHome()
        // setNotification drives the badge directly: 4 shows the number 4, and 0 hides the badge
        // rather than showing zero.
        home.setNotification(4)
        val badge = home.findViewById<BottomNavigationView>(R.id.nav_view).getBadge(R.id.navigation_notification)!!
        assertEquals(4, badge.number)
        home.setNotification(0)
        assertFalse(badge.isVisible)
    }

    @Test
    fun cancelKeepsTheAppOpen() {
        HomeSession.signIn()
        val home = openHome()
        home.onBackPressed()
        // Cancel closes the exit dialog and leaves the activity running.
        val dialog = dialogWith(R.id.tv_cancel)
        tap(dialog.findViewById(R.id.tv_cancel))
        assertFalse(dialog.isShowing)
        assertFalse(home.isFinishing)
    }
}
