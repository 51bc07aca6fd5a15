/*
 * Force-add button handler: it calls the activity view model's addOrUpdateCart with
 * AppConstants.FORCE_ADD and the given cart, then dismisses the dialog.
 */
package com.telvanex.user.ui.activity

import android.app.Dialog
import android.view.View
import com.telvanex.user.data.network.requests.AddToCart
import com.telvanex.user.util.AppConstants

class FoodCategoryActivityForceAddListener(private val dialog: Dialog, private val activity: FoodCategoryActivity, private val cart: AddToCart) : View.OnClickListener {
    // Click Listener to handle the force add button click
    override fun onClick(view: View) {
        // Throws if the activity's viewModel is still null.
        activity.viewModel!!.addOrUpdateCart(AppConstants.FORCE_ADD, cart)
        dialog.dismiss()
    }
}
