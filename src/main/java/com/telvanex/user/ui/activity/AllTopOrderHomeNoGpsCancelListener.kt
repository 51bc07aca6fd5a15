/*
 * Stateless singleton button handler that cancels the dialog on any press.
 */
package com.telvanex.user.ui.activity

import android.content.DialogInterface

object AllTopOrderHomeNoGpsCancelListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
