/*
 * Confirm handler that sends the held AddToCart request through the activity's view model with the
 * FORCE_ADD mode and then dismisses the dialog; viewModel must be set before a click.
 */
package com.telvanex.user.ui.activity

import android.app.Dialog
import android.view.View

import com.telvanex.user.data.network.requests.AddToCart
import com.telvanex.user.util.AppConstants

class AllRecommendedRestaurantForceAddClickListener(
    private val dialog: Dialog,
    private val activity: AllRecommendedRestaurantActivity,
    private val addToCart: AddToCart
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.viewModel!!.addOrUpdateCart(AppConstants.FORCE_ADD, addToCart)
        dialog.dismiss()
    }
}
