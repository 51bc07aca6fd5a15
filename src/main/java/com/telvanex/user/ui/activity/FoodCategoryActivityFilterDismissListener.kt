package com.telvanex.user.ui.activity

import android.app.Dialog
import android.view.View

// Click Listener that dismisses the filter dialog
class FoodCategoryActivityFilterDismissListener(private val dialog: Dialog) : View.OnClickListener {
    /**
     * Closes the dialog without applying any filter.
     */
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
