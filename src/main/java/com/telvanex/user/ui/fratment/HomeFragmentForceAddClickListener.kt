/*
 * Click handler that sends the given AddToCart request to the HomeFragment's view model with the
 * FORCE_ADD mode.
 */
package com.telvanex.user.ui.fratment

import android.app.Dialog
import android.view.View

import com.telvanex.user.data.network.requests.AddToCart
import com.telvanex.user.util.AppConstants

/**
 * Force-adds the item to the cart, then dismisses the dialog
 */
class HomeFragmentForceAddClickListener(
    private val dialog: Dialog,
    private val fragment: HomeFragment,
    private val useSecondary: Boolean,
    private val addToCart: AddToCart
) : View.OnClickListener {

    override fun onClick(view: View?) {

        // useSecondary only chooses addOrUpdateCart1 over addOrUpdateCart; both calls get the same
        // mode and request.
        if (useSecondary)
            fragment.viewModel.addOrUpdateCart1(AppConstants.FORCE_ADD, addToCart)
        else
            fragment.viewModel.addOrUpdateCart(AppConstants.FORCE_ADD, addToCart)

        dialog.dismiss()
    }
}
