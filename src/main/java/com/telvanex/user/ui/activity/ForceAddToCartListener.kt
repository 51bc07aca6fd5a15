/*
 * View click handler that sends a forced cart add through the restaurant screen's view model, then
 * closes the dialog.
 */
package com.telvanex.user.ui.activity

import android.app.Dialog
import android.view.View
import com.telvanex.user.data.network.requests.AddToCart
import com.telvanex.user.util.AppConstants

class ForceAddToCartListener(private val dialog: Dialog, private val activity: SingleRestaurantActivity, private val addToCart: AddToCart) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The !! throws if the activity's view model is still null.
        activity.viewModel!!.addOrUpdateCart(AppConstants.FORCE_ADD, addToCart)
        dialog.dismiss()
    }

}
