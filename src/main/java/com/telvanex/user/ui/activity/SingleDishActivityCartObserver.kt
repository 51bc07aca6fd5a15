/*
 * Forwards each cart list change to the UI thread, where a runnable refreshes the dish screen's
 * cart bar.
 */
package com.telvanex.user.ui.activity

import com.telvanex.user.data.db.entities.CartData

internal class SingleDishActivityCartObserver(val activity: SingleDishActivity) : androidx.lifecycle.Observer<List<CartData>> {
    override fun onChanged(savedList: List<CartData>?) {
        activity.runOnUiThread(SingleDishActivityCartUpdateRunnable(this, savedList))
    }
}
