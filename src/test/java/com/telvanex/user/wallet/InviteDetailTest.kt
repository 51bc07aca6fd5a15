/*
 * Sets up a signed-in earner whose single invitee completed an order, then reaches invite detail
 * through home's invite tab. The screen is compared with the server's invite-detail answer: one
 * invitee, the total earned and three level rows. The first level row starts the invitee list for
 * level 1, which shows the invitee's name. The reward dialog then transfers the whole referral
 * income. The balance shows that amount and the server's income drops to zero.
 */
package com.telvanex.user.wallet

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.user.AppTestRunner
import com.telvanex.user.R
import com.telvanex.user.home.nextStarted
import com.telvanex.user.home.openHome
import com.telvanex.user.home.started
import com.telvanex.user.home.tap
import com.telvanex.user.text
import com.telvanex.user.ui.activity.InviteDetailActivity
import com.telvanex.user.ui.activity.InviteListActivity
import com.telvanex.user.util.AppConstants
import com.telvanex.user.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

/** Invite detail shows balance, earnings and levels; a level lists its invitees; the reward icon transfers income. */
@RunWith(AppTestRunner::class)
class InviteDetailTest {

    /**
     * Goes through the invite tab as a user would, draining earlier starts so nextStarted returns
     * the detail intent.
     */
    private fun detailFromInviteTab(): InviteDetailActivity {
        val home = openHome()
        home.tap(R.id.navigation_invite_earn)
        started()
        home.tap(R.id.tv_invite_detail)
        val intent = nextStarted()
        assertEquals(InviteDetailActivity::class.java.name, intent.component!!.className)
        return open(InviteDetailActivity::class.java, intent)
    }

    @Test
    fun levelsListAndTransfer() {
        val (session, invitee) = earner()
        val before = inviteDetail(session)
        // The income is read from the server before the screen can change it; it is both the
        // amount to send and the expected balance.
        val income = before["main_user_details"].asJsonObject["referal_income"].asDouble
        val detail = detailFromInviteTab()

        // The count arrives from the server, so the test waits for it before comparing the other
        // fields.
        waitFor { text(detail, R.id.tv_total_invite_count) == "1" }
        assertEquals(before["total_earn"].asString, text(detail, R.id.tv_total_earn_price))
        val levels = detail.findViewById<RecyclerView>(R.id.rv_invite_list)
        assertEquals(3, levels.adapter!!.itemCount)
        // The row texts are joined with " | ", so the level name, level number and invited count
        // appear in that order.
        assertTrue(rows(levels)[0], rows(levels)[0].startsWith("${detail.getString(R.string.level_name)}\n1 | ${detail.getString(R.string.invited)}: 1"))

        levels.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = nextStarted()
        assertEquals(InviteListActivity::class.java.name, intent.component!!.className)
        // The DATA extra carries the level number, 1 for the first row.
        assertEquals(1, intent.getIntExtra(AppConstants.DATA, 0))
        val list = open(InviteListActivity::class.java, intent)
        val users = list.findViewById<RecyclerView>(R.id.rv_invite_list)
        waitFor { users.adapter!!.itemCount == 1 }
        assertTrue(rows(users)[0], rows(users)[0].contains(invitee.user["name"].asString))

        tap(detail.findViewById(R.id.iv_reward))
        // The income is sent as Kotlin's Double text, so 1.5 becomes "1.5".
        send("$income")
        waitFor { ShadowToast.getTextOfLatestToast() == "Amount transferred to your wallet" }
        // The balance shows the same Double text that was sent.
        waitFor { text(detail, R.id.tv_current_balance_price) == "$income" }
        // A zero delta means the server's remaining income must be exactly 0.0.
        assertEquals(0.0, inviteDetail(session)["main_user_details"].asJsonObject["referal_income"].asDouble, 0.0)
    }
}
