/*
 * Shared dialog button handler that dismisses the clicked dialog, whichever button was pressed.
 */
package com.telvanex.user.ui.fratment

import android.content.DialogInterface

object HomeFragmentDismissListener : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
