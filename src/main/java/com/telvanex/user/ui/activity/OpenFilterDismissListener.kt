/*
 * Closes the held dialog when the view it is attached to is clicked.
 */
package com.telvanex.user.ui.activity

import android.app.Dialog
import android.view.View

internal class OpenFilterDismissListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
