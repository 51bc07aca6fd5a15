/*
 * Click listener that closes the dialog it was given, whichever view was clicked.
 */
package com.telvanex.user.ui.activity

import android.app.Dialog
import android.view.View

internal class SearchActivityFilterDismissListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        this.dialog.dismiss()
    }
}
