/*
 * Stateless singleton button handler that cancels the dialog on any button press.
 */
package com.telvanex.user.ui.activity

import android.content.DialogInterface

object AllRecommendedRestaurantNoGpsCancelListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
