/*
 * View click listener that dismisses the dialog it was constructed with.
 */
package com.telvanex.user.ui.activity

import android.app.Dialog
import android.view.View

class DismissDialogClickListener(private val dialog: Dialog):View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }

}
