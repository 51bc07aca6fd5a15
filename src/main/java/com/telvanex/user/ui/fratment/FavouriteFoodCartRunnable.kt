/*
 * Applies a new cart snapshot to the favourite-food screen on the UI thread. It resets the
 * fragment's list and copies the items into cartList. It then sums their quantities into the count
 * badge, refreshes the product list, and shows or hides the cart bar with the total price.
 */
package com.telvanex.user.ui.fratment

import android.view.View

import com.telvanex.user.R
import com.telvanex.user.data.db.entities.CartData
import com.telvanex.user.util.getActualAmount
import com.telvanex.user.util.getTwoDecimalString
import com.telvanex.user.util.printLog

internal class FavouriteFoodCartRunnable(
    private val observer: FavouriteFoodCartObserver,
    private val it: List<CartData>?
) : Runnable {
    override fun run() {
        val fragment = observer.fragment

        // The reset runs first, before either branch rebuilds cartList.
        fragment.callEmptyList()

        if (it != null && it.isNotEmpty()) {
            // A fresh list replaces the old one, so no items from an earlier snapshot are kept.
            fragment.cartList = arrayListOf()
            fragment.cartList.addAll(it)

            // total quantity of all items in the cart
            var count = 0L
            for (i in fragment.cartList.indices) {
                printLog(
                    "Single check quantity : ",
                    " " + i + " = " + fragment.cartList[i].quantity!!
                )
                // A null quantity throws here. For quantities 2 and 3, the count becomes 5.
                count += fragment.cartList[i].quantity!!
            }
            fragment.binding!!.tvCount.text = "$count"
            fragment.updatEAllProductList()

            // The price bar appears only when the summed quantity is positive, so a cart whose
            // items all have zero quantity leaves it hidden.
            if (count > 0) {
                fragment.binding!!.tvPrice.text = "${fragment.getString(R.string.currency_sign)}${
                    getTwoDecimalString(
                        getActualAmount(fragment.cartList)
                    )
                }"
                fragment.binding!!.llCart.visibility = View.VISIBLE
            } else {
                fragment.binding!!.llCart.visibility = View.GONE
            }
        } else {
            // Null or empty input gives an empty cart, a count of 0 and a hidden bar.
            fragment.cartList = arrayListOf()
            fragment.binding!!.tvCount.text = "${fragment.cartList.size}"
            fragment.updatEAllProductList()
            fragment.binding!!.llCart.visibility = View.GONE
        }
    }
}
