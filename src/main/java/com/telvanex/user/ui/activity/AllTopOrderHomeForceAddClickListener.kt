/*
 * Confirm handler that passes the held AddToCart to the activity's view model with FORCE_ADD and
 * then dismisses the dialog; viewModel must be set before a click.
 */
package com.telvanex.user.ui.activity

import android.app.Dialog
import android.view.View

import com.telvanex.user.data.network.requests.AddToCart
import com.telvanex.user.util.AppConstants

class AllTopOrderHomeForceAddClickListener(
    private val dialog: Dialog,
    private val activity: AllTopOrderHomeActivity,
    private val addToCart: AddToCart
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.viewModel!!.addOrUpdateCart(AppConstants.FORCE_ADD, addToCart)
        dialog.dismiss()
    }
}
