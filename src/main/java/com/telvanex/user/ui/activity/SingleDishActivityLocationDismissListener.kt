/*
 * Shared dialog button handler that dismisses whichever dialog delivered the click.
 */
package com.telvanex.user.ui.activity

import android.content.DialogInterface

object SingleDishActivityLocationDismissListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, id: Int) {
        di!!.dismiss()
    }
}
