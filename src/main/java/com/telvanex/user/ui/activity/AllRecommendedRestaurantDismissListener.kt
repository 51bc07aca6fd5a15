/*
 * Click listener that closes the given dialog, whichever view was clicked.
 */
package com.telvanex.user.ui.activity

import android.app.Dialog
import android.view.View

class AllRecommendedRestaurantDismissListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }

}
