/*
 * Shows the items of an order as RecyclerView rows, each bound from a MyCart entry through a view
 * holder that fills in add-on text, name, image and prices. Callers supply the list and promo flag
 * through setAppList and toggle between a short preview and the full list with changeStatus; both
 * redraw every row. Images are not loaded here but handed to the CustomerDetailListener together
 * with the target ImageView. The promo flag and the item's discount type together decide which
 * price lines show and whether the original price is struck through.
 */
package com.telvanex.user.ui.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.user.R
import com.telvanex.user.data.network.responses.newRes.MyCart
import com.telvanex.user.data.network.responses.newRes.Optionsincart
import com.telvanex.user.data.network.responses.newRes.ToppingOrdered
import com.telvanex.user.databinding.OrderListItemBinding
import com.telvanex.user.ui.listener.CustomerDetailListener
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.getTwoDecimalString
import com.telvanex.user.util.strikethrough

class CustomeOrderDetailAdapterNew(private val mContext: Context, private var listener: CustomerDetailListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the caller's list itself rather than a copy, so later changes by the caller show up on
     * the next redraw.
     */
    private var mCategoryList = ArrayList<MyCart>()
    private var isExpandable = false
    private var isPromoCodeApplied = false
    private val redColor = ContextCompat.getColor(mContext, R.color.text_color_red)
    private val yellowColor = ContextCompat.getColor(mContext, R.color.text_color_yellow)

    fun setAppList(categoryModel: ArrayList<MyCart>, isPromoCodeApplied: Boolean) {
        this.mCategoryList = categoryModel
        this.isPromoCodeApplied = isPromoCodeApplied
        notifyDataSetChanged()
    }

    fun changeStatus(isNeed: Boolean) {
        this.isExpandable = isNeed
        notifyDataSetChanged()
    }

    /**
     * When collapsed, the list shows at most 4 rows: 7 items give 4, 3 items give 3, and an empty
     * list gives 0; when expanded, every item is shown.
     */
    override fun getItemCount(): Int {
        return if (mCategoryList.isNotEmpty()) {
            if (!isExpandable) {
                if (mCategoryList.size > 3) {
                    return 4
                } else {
                    return mCategoryList.size
                }
            } else {
                return mCategoryList.size
            }
        } else {
            return mCategoryList.size
        }
    }

    /**
     * Uses the row position as the item id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val appInfo = mCategoryList[position]
        (holder as RecyclerHolderCatIcon).bind(mContext, appInfo, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = OrderListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecyclerHolderCatIcon(binding)
    }

    inner class RecyclerHolderCatIcon(private val applicationBinding: OrderListItemBinding) : RecyclerView.ViewHolder(applicationBinding.root) {
        /**
         * Every view is set on each bind, because recycled holders still carry text, images and
         * paint flags from the row they showed before.
         */
        fun bind(mContext: Context, appInfo: MyCart, listener: CustomerDetailListener?) {
            // The add-on text is built only when the dish has a non-empty options list; otherwise
            // it is cleared and hidden.
            if (appInfo.dishIdOfCarts?.optionsincart != null && appInfo.dishIdOfCarts?.optionsincart!!.size > 0) {
                val optionsincart: List<Optionsincart>? = appInfo.dishIdOfCarts?.optionsincart
                var nameStr = ""
                if (optionsincart != null && !optionsincart.isEmpty()) {
                    // Each option goes on its own line, followed by its toppings: option "Size"
                    // with toppings "Large" and "Extra" gives "Size:  Large, Extra".
                    optionsincart.forEach {
                        if (nameStr.isNotEmpty()) {
                            nameStr += "\n"
                        }
                        nameStr += it.addon_name
                        val toppingsincarts: List<ToppingOrdered>? = it.toppingsincarts
                        if (toppingsincarts != null && toppingsincarts.size > 0) {
                            nameStr += ": "
                            toppingsincarts.forEachIndexed { index: Int, toppingOrdered: ToppingOrdered ->
                                val toppingName = toppingOrdered.toppingName
                                if (index == 0) {
                                    nameStr += " $toppingName"
                                } else {
                                    nameStr += ", $toppingName"
                                }
                            }
                        }

                    }

                    applicationBinding.tvtoppings.setText(nameStr)

                    // The text is hidden, but its space kept, when it is blank or only a colon
                    // after trimming.
                    if (nameStr.trim().toString() != "" && nameStr.trim().toString() != ":") {
                        applicationBinding.tvtoppings.setVisibility(View.VISIBLE)
                    } else {
                        applicationBinding.tvtoppings.setVisibility(View.INVISIBLE)
                    }
                }
            } else {
                applicationBinding.tvtoppings.setText("")
                applicationBinding.tvtoppings.setVisibility(View.GONE)
            }
            // A default name and an empty image are set first, so a row without dish data does not
            // keep the previous row's values.
            applicationBinding.tvProductName.text = "food"
            applicationBinding.ivProductImage.setImageDrawable(null)
            if (appInfo.dishIdOfCarts != null && appInfo.dishIdOfCarts?.dishImages != null) {
                if (appInfo.dishIdOfCarts!!.dishImages != null && appInfo.dishIdOfCarts!!.dishImages!!.isNotEmpty()) {
                    // The last entry of dishImages is loaded; the single image field is used only
                    // when that list is empty.
                    listener!!.onLoadImage(appInfo.dishIdOfCarts!!.dishImages!!.get(appInfo.dishIdOfCarts!!.dishImages!!.size - 1), applicationBinding.ivProductImage)
                } else {
                    if (appInfo.dishIdOfCarts!!.image != null && appInfo.dishIdOfCarts!!.image!!.isNotEmpty())
                        listener!!.onLoadImage(appInfo.dishIdOfCarts!!.image!!, applicationBinding.ivProductImage)
                }
                applicationBinding.tvProductName.text = appInfo.dishIdOfCarts!!.name!!
            }


            // The first price line uses dishPrice and the second uses dishDiscount, each shown as
            // quantity times the unit price to two decimals.
            applicationBinding.tvPriceOriginal.text = "${appInfo.quantity} x  ${mContext.getString(R.string.currency_sign)}${getTwoDecimalString(appInfo.dishPrice!!)}"
            applicationBinding.tvPrice.setText("${appInfo.quantity} x  ${mContext.getString(R.string.currency_sign)}${getTwoDecimalString(appInfo.dishDiscount)}")
            // Clears any strikethrough left over from an earlier bind, so only percent discounts
            // below get struck through.
            applicationBinding.tvPriceOriginal.paintFlags = applicationBinding.tvPriceOriginal.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            // With a promo code applied, only the original price shows. Without one, a percent
            // discount shows both prices with the original struck through, and any other discount
            // type shows only the original.
            if (isPromoCodeApplied) {
                applicationBinding.tvPrice.visibility = View.GONE
                applicationBinding.tvPriceOriginal.visibility = View.VISIBLE
            } else {
                applicationBinding.tvPrice.visibility = View.VISIBLE
                applicationBinding.tvPriceOriginal.visibility = View.VISIBLE
                if (appInfo.discountType.equals(AppConstants.PERCENT, true)) {
                    applicationBinding.tvPriceOriginal.strikethrough()
                    applicationBinding.tvPrice.visibility = View.VISIBLE
                    applicationBinding.tvPriceOriginal.visibility = View.VISIBLE
                } else {
                    applicationBinding.tvPrice.visibility = View.GONE
                    applicationBinding.tvPriceOriginal.visibility = View.VISIBLE
                }
            }


        }
    }

}
