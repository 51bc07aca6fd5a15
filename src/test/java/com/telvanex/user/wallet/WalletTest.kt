/*
 * Moves an earner's referral income to the wallet through the API, then opens the wallet. It
 * checks one history row describing the credit, a hidden empty view, the balance and the line "ID:
 * <code>". Tapping the id shows a dialog with the same id and a bitmap QR image. A user with no
 * history instead sees the empty view, with the wallet data hidden.
 */
package com.telvanex.user.wallet

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.user.AppTestRunner
import com.telvanex.user.R
import com.telvanex.user.home.HomeSession
import com.telvanex.user.home.HomeSession.Companion.api
import com.telvanex.user.home.dialogWith
import com.telvanex.user.home.tap
import com.telvanex.user.text
import com.telvanex.user.ui.activity.MyWalletActivity
import com.telvanex.user.util.getTwoDecimalString
import com.telvanex.user.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith

/** The wallet shows balance, referral id and history; the id opens its QR code. */
@RunWith(AppTestRunner::class)
class WalletTest {

    @Test
    fun walletShowsHistoryAndTheIdOpensItsQrCode() {
        val (session, _) = earner()
        val income = inviteDetail(session)["main_user_details"].asJsonObject["referal_income"].asDouble
        // The transfer goes through the API, so the wallet's history holds exactly this one
        // credit.
        assertEquals(true, api("user/dashboard/transfer/balance", session.token, "amount" to "$income")["success"].asBoolean)
        val wallet = open(MyWalletActivity::class.java)

        val list = wallet.findViewById<RecyclerView>(R.id.rv_invite_list)
        waitFor { list.adapter!!.itemCount == 1 }
        // The row's last text is dropped, and the amount is compared in getTwoDecimalString's
        // form.
        assertEquals("Credit | Referral income transferred to wallet | USD ${getTwoDecimalString(income)}", rows(list)[0].substringBeforeLast(" | "))
        assertEquals(View.GONE, wallet.findViewById<View>(R.id.ll_empty_view).visibility)
        val code = session.user["referal_code"].asString
        // The balance shows the Double's own text, not the two-decimal form used in the history.
        waitFor { text(wallet, R.id.tv_credit_price) == "$income" }
        assertEquals("ID: $code", text(wallet, R.id.tv_id))

        tap(wallet.findViewById(R.id.tv_id))
        val qr = dialogWith(R.id.image_full_size)
        assertEquals("ID: $code", text(qr, R.id.tv_payment_by_qr))
        // The QR image must be a BitmapDrawable carrying a bitmap.
        assertNotNull((qr.findViewById<ImageView>(R.id.image_full_size).drawable as BitmapDrawable).bitmap)
    }

    @Test
    fun emptyHistoryShowsTheEmptyView() {
        HomeSession.signIn()
        val wallet = open(MyWalletActivity::class.java)
        waitFor { wallet.findViewById<View>(R.id.ll_empty_view).visibility == View.VISIBLE }
        // With no history, the data block is hidden while the empty view shows.
        assertEquals(View.GONE, wallet.findViewById<View>(R.id.ll_walllet_data).visibility)
    }
}
