/*
 * Click listener that dismisses the dialog it was given, whichever view was clicked.
 */
package com.telvanex.user.ui.activity

import android.app.Dialog
import android.view.View

class PromoDialogDismissListener(private val promoDialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        promoDialog.dismiss()
    }
}
