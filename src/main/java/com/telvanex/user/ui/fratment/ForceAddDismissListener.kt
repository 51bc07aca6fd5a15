/*
 * A click listener that closes the force-add dialog without touching the cart.
 */
package com.telvanex.user.ui.fratment

import android.app.Dialog
import android.view.View

internal class ForceAddDismissListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
