/*
 * Checks the transfer dialog's amount rules on invite detail, and the invitee list of a level with
 * nobody in it. loadedDetail waits until the screen matches the server's total and shows a count,
 * so the dialog checks against the loaded income, then opens the dialog. An amount one cent above
 * the income gets invalid_amount: the dialog stays open and the server's income is unchanged. An
 * empty amount gets please_enter_valid_amount instead.
 */
package com.telvanex.user.wallet

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.telvanex.user.AppTestRunner
import com.telvanex.user.R
import com.telvanex.user.home.HomeSession
import com.telvanex.user.home.dialogWith
import com.telvanex.user.home.tap
import com.telvanex.user.ui.activity.InviteDetailActivity
import com.telvanex.user.ui.activity.InviteListActivity
import com.telvanex.user.util.AppConstants
import com.telvanex.user.waitFor
import android.content.Intent
import com.telvanex.user.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The transfer's amount checks (against the income the detail loaded) and a level with no invitees. */
@RunWith(AppTestRunner::class)
class TransferRulesTest {

    private fun loadedDetail(session: HomeSession): InviteDetailActivity {
        val detail = open(InviteDetailActivity::class.java)
        // The check calls the server on each try, so it compares with the current answer; a
        // non-empty count marks the load as finished.
        waitFor { text(detail, R.id.tv_total_earn_price) == inviteDetail(session)["total_earn"].asString && text(detail, R.id.tv_total_invite_count).isNotEmpty() }
        tap(detail.findViewById(R.id.iv_reward))
        return detail
    }

    @Test
    fun transferAboveTheIncomeIsRefusedAndNotSent() {
        val (session, _) = earner()
        val income = inviteDetail(session)["main_user_details"].asJsonObject["referal_income"].asDouble
        val detail = loadedDetail(session)
        // For an income of 2.0 this sends "2.01".
        send("${income + 0.01}")
        assertEquals(detail.getString(R.string.invalid_amount), errorShown())
        // The refused dialog stays open for another try.
        assertTrue(dialogWith(R.id.et_amount).isShowing)
        // The server still holds the full income after the refusal.
        assertEquals(income, inviteDetail(session)["main_user_details"].asJsonObject["referal_income"].asDouble, 0.0)
    }

    @Test
    fun emptyAmountIsRefused() {
        val session = HomeSession.signIn()
        val detail = loadedDetail(session)
        send("")
        assertEquals(detail.getString(R.string.please_enter_valid_amount), errorShown())
    }

    @Test
    fun levelWithoutInviteesShowsNoData() {
        HomeSession.signIn()
        // DATA selects the level, here level 2, for a user who has no invitees.
        val intent = Intent(RuntimeEnvironment.getApplication(), InviteListActivity::class.java).putExtra(AppConstants.DATA, 2)
        val list = open(InviteListActivity::class.java, intent)
        // Both views must switch, the no-data text shown and the list gone, before the test goes
        // on.
        waitFor { list.findViewById<View>(R.id.tv_no_data).visibility == View.VISIBLE && list.findViewById<View>(R.id.rv_invite_list).visibility == View.GONE }
        assertEquals(0, list.findViewById<RecyclerView>(R.id.rv_invite_list).adapter!!.itemCount)
    }
}
