package com.telvanex.user.ui.activity

import androidx.lifecycle.Observer
import com.telvanex.user.data.db.entities.CartData

// Observer Object for the livedata of the cart items; takes no action on changes
object FoodCategoryActivityCartObserver : Observer<List<CartData>> {
    /**
     * Cart changes are ignored; the list may be null.
     */
    override fun onChanged(t: List<CartData>?) {
    }
}
