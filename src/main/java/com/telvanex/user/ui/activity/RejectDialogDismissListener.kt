/*
 * A view click handler that dismisses the dialog it was given, whichever view is clicked.
 */
package com.telvanex.user.ui.activity

import android.app.Dialog
import android.view.View

internal class RejectDialogDismissListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(p0: View?) {
            dialog.dismiss()
    }

}
