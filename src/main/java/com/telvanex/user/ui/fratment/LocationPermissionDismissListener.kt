/*
 * A dialog button handler that only dismisses the dialog. A null dialog throws.
 */
package com.telvanex.user.ui.fratment

import android.content.DialogInterface

internal object LocationPermissionDismissListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        di!!.dismiss()
    }
}
