package com.telvanex.user.ui.activity

import android.content.DialogInterface

// Called interface to dismiss the ask permission dialog
object FoodCategoryActivityPermissionDismissListener : DialogInterface.OnClickListener {

    /**
     * Dismiss, not cancel, so no cancel listener fires.
     */
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
