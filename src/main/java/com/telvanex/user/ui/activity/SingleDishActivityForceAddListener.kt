/*
 * Click listener that sends the held cart request to the dish activity's view model in FORCE_ADD
 * mode, then closes the dialog.
 */
package com.telvanex.user.ui.activity

import android.app.Dialog
import android.view.View

import com.telvanex.user.data.network.requests.AddToCart
import com.telvanex.user.util.AppConstants

internal class SingleDishActivityForceAddListener(
    private val thisApply: Dialog,
    private val activity: SingleDishActivity,
    private val addToCart: AddToCart
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The view model must already be set; the !! throws if it is null, and the dialog then
        // stays open.
        activity.viewModel!!.addOrUpdateCart(AppConstants.FORCE_ADD, addToCart)
        this.thisApply.dismiss()
    }
}
