/*
 * Stateless singleton button listener that only dismisses the dialog it is attached to.
 */
package com.telvanex.user.ui.activity

import android.content.DialogInterface

object StoragePermissionDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
