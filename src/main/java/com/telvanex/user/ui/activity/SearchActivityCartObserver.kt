/*
 * Receives cart list updates as a lifecycle observer and takes no action on them.
 */
package com.telvanex.user.ui.activity

import com.telvanex.user.data.db.entities.CartData

object SearchActivityCartObserver : androidx.lifecycle.Observer<List<CartData>> {
    override fun onChanged(savedList: List<CartData>?) {
    }
}
