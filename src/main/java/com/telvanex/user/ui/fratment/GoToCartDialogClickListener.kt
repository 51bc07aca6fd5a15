/*
 * A view click listener that only dismisses the dialog it was given, whatever view was clicked.
 */
package com.telvanex.user.ui.fratment

import android.app.Dialog
import android.view.View

internal class GoToCartDialogClickListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
