/*
 * A dialog button handler that cancels the dialog, whichever button index triggered it.
 */
package com.telvanex.user.ui.fratment

import android.content.DialogInterface

internal object FavouriteFoodFragmentNoGpsCancelListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.cancel()
    }
}
