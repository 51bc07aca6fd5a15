package com.telvanex.user.ui.activity

import android.app.Dialog
import android.view.View

// Click Listener that dismisses the go-to-cart dialog
class FoodCategoryActivityGoToCartDismissListener(private val dialog: Dialog) : View.OnClickListener {
    /**
     * Closes the dialog only; no cart request is made.
     */
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
