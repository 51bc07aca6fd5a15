/*
 * A single shared, stateless dialog button handler that cancels the dialog it was clicked on.
 */
package com.telvanex.user.ui.activity

import android.content.DialogInterface

internal object CancelOnClickListener :DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.cancel()
    }

}
