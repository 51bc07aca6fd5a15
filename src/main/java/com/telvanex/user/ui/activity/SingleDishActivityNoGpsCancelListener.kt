/*
 * Shared dialog button handler that cancels the dialog, which fires its cancel callbacks.
 */
package com.telvanex.user.ui.activity

import android.content.DialogInterface

object SingleDishActivityNoGpsCancelListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, id: Int) {
        di!!.cancel()
    }
}
