/*
 * Singleton dialog button handler that cancels the dialog, so any cancel listener also runs.
 */
package com.telvanex.user.ui.activity

import android.content.DialogInterface

object BuildAlertMessageNoGpsListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, id: Int) {
        dialog.cancel()
    }

}
