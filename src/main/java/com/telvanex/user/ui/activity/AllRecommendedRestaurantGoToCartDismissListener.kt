/*
 * Click listener that dismisses the given go-to-cart dialog on any click.
 */
package com.telvanex.user.ui.activity

import android.app.Dialog
import android.view.View

class AllRecommendedRestaurantGoToCartDismissListener(private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()

    }
}
