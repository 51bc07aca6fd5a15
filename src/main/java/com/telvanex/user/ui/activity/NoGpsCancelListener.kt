/*
 * A single shared button handler that cancels the dialog, which also fires any cancel listener set
 * on it.
 */
package com.telvanex.user.ui.activity

import android.content.DialogInterface

object NoGpsCancelListener: DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.cancel()
    }
}
