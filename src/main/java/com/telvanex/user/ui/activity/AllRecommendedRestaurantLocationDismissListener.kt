/*
 * Stateless singleton button handler that dismisses the dialog whatever button was pressed.
 */
package com.telvanex.user.ui.activity

import android.content.DialogInterface

object AllRecommendedRestaurantLocationDismissListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
