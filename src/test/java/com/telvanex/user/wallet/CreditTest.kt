/*
 * Signs in and opens the credit screen, checking that it lists five rows and hides its no-data
 * text. The reward icon opens the amount dialog, which shows the valid-amount error and stays open
 * for non-numeric text, and closes for 12.5. The add-credit button starts the add-credit screen,
 * whose own dialog refuses zero the same way. The top image then finishes the credit screen.
 */
package com.telvanex.user.wallet

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.user.AppTestRunner
import com.telvanex.user.R
import com.telvanex.user.home.HomeSession
import com.telvanex.user.home.dialogWith
import com.telvanex.user.home.started
import com.telvanex.user.home.tap
import com.telvanex.user.ui.activity.AddCreditActivity
import com.telvanex.user.ui.activity.CreditActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Credit and add credit show their lists; the add-money dialog takes only an amount above zero. */
@RunWith(AppTestRunner::class)
class CreditTest {

    @Test
    fun creditListsAndTheAddMoneyDialog() {
        HomeSession.signIn()
        val credit = open(CreditActivity::class.java)
        assertEquals(5, credit.findViewById<RecyclerView>(R.id.rv_invite_list).adapter!!.itemCount)
        assertEquals(View.GONE, credit.findViewById<View>(R.id.tv_no_data).visibility)

        tap(credit.findViewById(R.id.iv_reward))
        val dialog = dialogWith(R.id.et_amount)
        // "abc" is not a number, so the error shows and the dialog stays open.
        send("abc")
        assertEquals(credit.getString(R.string.please_enter_valid_amount), errorShown())
        assertTrue(dialog.isShowing)
        // A positive decimal passes and dismisses the dialog.
        send("12.5")
        assertFalse(dialog.isShowing)

        tap(credit.findViewById(R.id.tv_add_credit))
        assertEquals(listOf(AddCreditActivity::class.java.name), started())
        val add = open(AddCreditActivity::class.java)
        assertEquals(5, add.findViewById<RecyclerView>(R.id.rv_invite_list).adapter!!.itemCount)
        tap(add.findViewById(R.id.iv_reward))
        // Zero is refused with the same message as non-numeric text.
        send("0")
        assertEquals(add.getString(R.string.please_enter_valid_amount), errorShown())

        // cl_top is an image with a drawable; tapping it finishes the screen.
        val back = credit.findViewById<ImageView>(R.id.cl_top)
        assertNotNull(back.drawable)
        tap(back)
        assertTrue(credit.isFinishing)
    }
}
