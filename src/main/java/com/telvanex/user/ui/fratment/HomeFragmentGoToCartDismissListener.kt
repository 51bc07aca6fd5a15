/*
 * Click handler that only dismisses its dialog; the clicked view is not used.
 */
package com.telvanex.user.ui.fratment

import android.app.Dialog
import android.view.View

class HomeFragmentGoToCartDismissListener(private val dialog: Dialog) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
