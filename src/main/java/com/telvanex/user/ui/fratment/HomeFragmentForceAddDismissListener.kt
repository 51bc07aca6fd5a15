/*
 * Click handler that only dismisses the dialog it was built with and ignores the clicked view.
 */
package com.telvanex.user.ui.fratment

import android.app.Dialog
import android.view.View

class HomeFragmentForceAddDismissListener(private val dialog: Dialog) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
