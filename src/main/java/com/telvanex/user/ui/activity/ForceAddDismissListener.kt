/*
 * View click handler that dismisses the dialog passed in at construction.
 */
package com.telvanex.user.ui.activity

import android.app.Dialog
import android.view.View

class ForceAddDismissListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
