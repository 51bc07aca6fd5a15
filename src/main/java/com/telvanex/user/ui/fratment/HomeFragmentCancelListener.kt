/*
 * Shared dialog button handler that cancels the clicked dialog, whichever button was pressed.
 */
package com.telvanex.user.ui.fratment

import android.content.DialogInterface

object HomeFragmentCancelListener : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        di.cancel()
    }
}
