/*
 * Click handler that dismisses the dialog it holds and ignores the clicked view.
 */
package com.telvanex.user.ui.fratment

import android.app.Dialog
import android.view.View

class HomeFragmentOpenRejectDismissListener1(private val dialog: Dialog) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
