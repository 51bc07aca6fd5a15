/*
 * Cart LiveData observer that moves each emitted list onto the activity's UI thread, through
 * SavedCartRunnable, for display.
 */
package com.telvanex.user.ui.activity

import androidx.lifecycle.Observer

import com.telvanex.user.data.db.entities.CartData

class CartObserver(val activity:MyCartActivity) : Observer<List<CartData>> {
	override fun onChanged(cartData: List<CartData>?) {
		activity.runOnUiThread(
			SavedCartRunnable(
				this,
				cartData
			)
		)
	}

}
