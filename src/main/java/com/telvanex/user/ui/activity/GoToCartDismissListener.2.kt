/*
 * View click handler that dismisses the dialog passed in at construction.
 */
package com.telvanex.user.ui.activity

import android.app.Dialog
import android.view.View

class GoToCartDismissListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
