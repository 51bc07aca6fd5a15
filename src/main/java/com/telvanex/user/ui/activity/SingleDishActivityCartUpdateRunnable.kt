/*
 * Rebuilds the dish screen's cart state and bottom cart bar from a saved cart list. The activity's
 * lists are cleared first. A non-empty list is copied into a fresh cartList, passed to
 * setCartData, and summed into the count and price labels, and the bar is shown. A null or empty
 * list leaves an empty cartList and a count of zero, and hides the bar.
 */
package com.telvanex.user.ui.activity

import android.view.View

import com.telvanex.user.R
import com.telvanex.user.data.db.entities.CartData
import com.telvanex.user.util.getActualAmount
import com.telvanex.user.util.getTwoDecimalString

import java.util.ArrayList

internal class SingleDishActivityCartUpdateRunnable(val outer: SingleDishActivityCartObserver, val savedList: List<CartData>?) : Runnable {
    override fun run() {
        outer.activity.emptyLists()
        if (savedList != null && !savedList.isEmpty()) {
            outer.activity.cartList = ArrayList()
            outer.activity.cartList.addAll(savedList)
            outer.activity.setCartData()
            var qty = 0L
            run {
                var i = 0
                val len = outer.activity.cartList.size
                while (i < len) {
                    // The count is total units, not lines: quantities 2 and 3 give 5, and a null
                    // quantity throws.
                    qty += outer.activity.cartList[i].quantity!!
                    i++
                }
            }
            outer.activity.binding!!.tvCount.text = "" + qty
            outer.activity.binding!!.tvPrice.text =
                "" + outer.activity.getString(R.string.currency_sign) + getTwoDecimalString(getActualAmount(outer.activity.cartList))
            outer.activity.binding!!.llCart.visibility = View.VISIBLE
        } else {
            // cartList is reassigned before setCartData is called, so setCartData works from the
            // empty list.
            outer.activity.cartList = ArrayList()
            outer.activity.binding!!.tvCount.text = "" + outer.activity.cartList.size
            outer.activity.setCartData()
            outer.activity.binding!!.llCart.visibility = View.GONE
        }
    }
}
