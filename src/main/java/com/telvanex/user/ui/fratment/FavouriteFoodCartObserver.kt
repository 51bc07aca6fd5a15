/*
 * Forwards each cart list emission to the UI thread, where a FavouriteFoodCartRunnable applies it
 * to the owning fragment.
 */
package com.telvanex.user.ui.fratment

import androidx.lifecycle.Observer

import com.telvanex.user.data.db.entities.CartData

internal class FavouriteFoodCartObserver(val fragment: FavouriteFoodFragment) :
    Observer<List<CartData>> {
    override fun onChanged(t: List<CartData>?) {
        if (fragment.requireActivity() != null) {
            fragment.requireActivity().runOnUiThread(FavouriteFoodCartRunnable(this, t))
        }
    }
}
