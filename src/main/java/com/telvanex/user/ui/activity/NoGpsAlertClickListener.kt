/*
 * Dialog button listener that sets the shared AppConstants.NEEDREFRESH flag to true and then
 * cancels the dialog.
 */
package com.telvanex.user.ui.activity

import android.content.DialogInterface
import com.telvanex.user.util.AppConstants

object NoGpsAlertClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, id: Int) {
        AppConstants.NEEDREFRESH = true
        dialog!!.cancel()
    }
}
