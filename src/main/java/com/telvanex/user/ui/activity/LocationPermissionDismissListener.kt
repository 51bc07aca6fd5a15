/*
 * A single shared dialog button handler that dismisses the dialog, which must be non-null.
 */
package com.telvanex.user.ui.activity

import android.content.DialogInterface

object LocationPermissionDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()
    }
}
