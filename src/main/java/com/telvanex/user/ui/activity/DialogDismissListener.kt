/*
 * Singleton dialog button handler that dismisses the dialog without firing its cancel listener.
 */
package com.telvanex.user.ui.activity

import android.content.DialogInterface

object DialogDismissListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, id: Int) {
        dialog.dismiss()
    }

}
