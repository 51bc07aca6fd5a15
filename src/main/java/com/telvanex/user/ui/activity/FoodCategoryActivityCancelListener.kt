package com.telvanex.user.ui.activity

import android.content.DialogInterface

// Cancels the no-GPS alert dialog

object FoodCategoryActivityCancelListener : DialogInterface.OnClickListener {
    /**
     * Cancel, unlike dismiss, also fires the dialog's cancel listener.
     */
    override fun onClick(di: DialogInterface, i: Int) {
        di.cancel()
    }
}
