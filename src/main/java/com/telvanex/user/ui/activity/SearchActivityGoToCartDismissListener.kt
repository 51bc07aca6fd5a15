/*
 * Click listener that closes the dialog it holds, whichever view was clicked.
 */
package com.telvanex.user.ui.activity

import android.app.Dialog
import android.view.View

internal class SearchActivityGoToCartDismissListener(val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
