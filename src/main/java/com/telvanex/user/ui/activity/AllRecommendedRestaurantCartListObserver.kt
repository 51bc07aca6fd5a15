/*
 * Observes the cart list and mirrors it into AllRecommendedRestaurantActivity. On each change it
 * runs on the UI thread, calls callEmptyList first, and then replaces the activity's cartList with
 * a fresh copy of the items. It sums the item quantities into the count badge, refreshes the
 * product list, and shows or hides the cart bar with its total price.
 */
package com.telvanex.user.ui.activity

import android.view.View

import androidx.lifecycle.Observer

import com.telvanex.user.R
import com.telvanex.user.data.db.entities.CartData
import com.telvanex.user.util.getActualAmount
import com.telvanex.user.util.getTwoDecimalString
import com.telvanex.user.util.printLog

class AllRecommendedRestaurantCartListObserver(private val activity: AllRecommendedRestaurantActivity) :
    Observer<List<CartData>> {

    override fun onChanged(items: List<CartData>?) {
        // update the UI if this data variable changes
        activity.runOnUiThread {
            activity.callEmptyList()
            if (items != null && items.isNotEmpty()) {
                activity.cartList = ArrayList()
                activity.cartList.addAll(items)
                // Long accumulator; each row's quantity is non-null asserted before it is added.
                var quantity: Long = 0
                (0 until activity.cartList.size).forEach { position ->
                    printLog(
                        "Single check quantity : ",
                        " $position = " + activity.cartList[position].quantity!!
                    )
                    // Example: rows with quantities 2 and 3 give a tvCount of "5".
                    quantity += activity.cartList[position].quantity!!
                }
                activity.binding!!.tvCount.text = "" + quantity
                activity.updatEAllProductList()

                // Rows can sum to a quantity of 0; in that case the bar is hidden and tvPrice is
                // not updated.
                if (quantity > 0) {
                    activity.binding!!.tvPrice.text =
                        activity.getString(R.string.currency_sign) + getTwoDecimalString(
                            getActualAmount(
                                activity.cartList
                            )
                        )
                    activity.binding!!.llCart.visibility = View.VISIBLE
                } else
                    activity.binding!!.llCart.visibility = View.GONE
            } else {
                // A null or empty list resets cartList, so tvCount reads "0" and the cart bar is
                // hidden.
                activity.cartList = ArrayList()
                activity.binding!!.tvCount.text = "" + activity.cartList.size
                activity.updatEAllProductList()
                activity.binding!!.llCart.visibility = View.GONE
            }
        }
    }
}
