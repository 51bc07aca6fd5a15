/*
 * Shared dialog button handler that cancels the dialog, which fires its cancel callbacks instead
 * of a plain dismiss.
 */
package com.telvanex.user.ui.activity

import android.content.DialogInterface

object SearchActivityNoGpsCancelListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, id: Int) {
        di!!.cancel()
    }
}
