/*
 * Click handler for the force-add dialog button. It asks the fragment's view model to add or
 * update the cart in FORCE_ADD mode, then closes the dialog.
 */
package com.telvanex.user.ui.fratment

import android.app.Dialog
import android.view.View

import com.telvanex.user.data.network.requests.AddToCart
import com.telvanex.user.util.AppConstants

internal class ForceAddToCartListener(
    private val dialog: Dialog,
    private val fragment: FavouriteFoodFragment,
    private val addToCart: AddToCart
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel!!.addOrUpdateCart(AppConstants.FORCE_ADD, addToCart)
        dialog.dismiss()
    }
}
