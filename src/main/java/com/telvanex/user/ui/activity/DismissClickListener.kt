/*
 * A single shared, stateless dialog button handler that dismisses, rather than cancels, the
 * clicked dialog.
 */
package com.telvanex.user.ui.activity

import android.content.DialogInterface

internal object DismissClickListener:DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()
    }

}
