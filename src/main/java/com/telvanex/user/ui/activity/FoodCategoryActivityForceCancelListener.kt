package com.telvanex.user.ui.activity

import android.app.Dialog
import android.view.View

// Click Listener that dismisses the force add-to-cart dialog
class FoodCategoryActivityForceCancelListener(private val dialog: Dialog) : View.OnClickListener {
    /**
     * Closes the dialog; the cart is left unchanged.
     */
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
