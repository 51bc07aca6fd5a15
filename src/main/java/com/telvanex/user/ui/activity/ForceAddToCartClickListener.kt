/*
 * On click, asks the activity's view model to add or update the held cart in FORCE_ADD mode, then
 * closes the dialog. The activity's viewModel must already be set, because it is dereferenced with
 * !!.
 */
package com.telvanex.user.ui.activity

import android.app.Dialog
import android.view.View

import com.telvanex.user.data.network.requests.AddToCart
import com.telvanex.user.util.AppConstants

internal class ForceAddToCartClickListener(private val dialog: Dialog, private val activity: AllReccomendeHomeActivity,
                                           private val cart: AddToCart) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.viewModel!!.addOrUpdateCart(AppConstants.FORCE_ADD, cart)
        dialog.dismiss()
    }
}
