/*
 * Shared dialog button listener that dismisses the clicked dialog, whichever button was pressed.
 */
package com.telvanex.user.ui.activity

import android.content.DialogInterface

object DialogDismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()
    }
}
