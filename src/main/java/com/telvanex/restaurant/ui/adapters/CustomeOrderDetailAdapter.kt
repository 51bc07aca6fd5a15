/*
 * Shows the items of one order's cart as read-only rows in a RecyclerView, collapsed to at most
 * four rows until expanded. setAppList supplies the MyCart list and whether a promo code applies,
 * and changeStatus switches between the capped and full row count; both call notifyDataSetChanged
 * so every row rebinds. Each holder hands image loading to the CustomerDetailListener and picks
 * the price display from the adapter-wide promo flag, the row's discount type and its status.
 */
package com.telvanex.restaurant.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.user.R
import com.telvanex.user.data.network.responses.newRes.MyCart
import com.telvanex.user.databinding.ItemCustomerOrderDetailBinding
import com.telvanex.user.ui.listener.CustomerDetailListener
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.getTwoDecimalString
import com.telvanex.user.util.removeStrikethrough
import com.telvanex.user.util.strikethrough

class CustomeOrderDetailAdapter(private val mContext: Context, private var listener: CustomerDetailListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the very list passed to setAppList, not a copy, since the cast there only changes the
     * static type.
     */
    private var mCategoryList = ArrayList<MyCart>()
    private var redColor: Int = 0
    private var yellowColor: Int = 0
    private var isExpandable: Boolean = false
    private var isPromoCodeApplied: Boolean = false

    init {
        redColor = ContextCompat.getColor(mContext, R.color.text_color_red)
        yellowColor = ContextCompat.getColor(mContext, R.color.text_color_yellow)
    }

    /**
     * The argument must already be an ArrayList at runtime, because the cast does not convert
     * other List types.
     */
    fun setAppList(categoryModel: List<MyCart>?, isPromoCodeApplied: Boolean) {
        this.mCategoryList = categoryModel as ArrayList<MyCart>
        this.isPromoCodeApplied = isPromoCodeApplied
        notifyDataSetChanged()
    }
    fun changeStatus(isNeed: Boolean) {
        this.isExpandable = isNeed
        notifyDataSetChanged()
    }

    /**
     * Collapsed, more than three items yield four rows: 10 items show 4, 3 items show 3, an empty
     * list shows none; expanded, every item gets a row.
     */
    override fun getItemCount(): Int {
        if (mCategoryList.isNotEmpty()) {
            if (!isExpandable) {
                return if (mCategoryList.size > 3) 4 else mCategoryList.size
            }
            return mCategoryList.size
        }
        return mCategoryList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val applicationInfo = mCategoryList[position]
        (holder as RecyclerHolderCatIcon).bind(mContext, applicationInfo, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val ui = ItemCustomerOrderDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecyclerHolderCatIcon(ui)
    }

    /**
     * The row id is the position itself, so ids follow positions rather than particular cart
     * items.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class RecyclerHolderCatIcon(private val applicationBinding: ItemCustomerOrderDetailBinding) :
        RecyclerView.ViewHolder(applicationBinding.root) {
        /**
         * Read from the freshly inflated layout before any bind changes it, so each bind can
         * restore the layout's own colour after a cancelled row painted it red.
         */
        private val defaultPriceColors = applicationBinding.tvPrice.textColors
        fun bind(mContext: Context, appInfo: MyCart, listener: CustomerDetailListener?) {
            // Cleared first because holders are reused; an entry with no image then shows nothing
            // instead of another dish's picture.
            applicationBinding.ivProductImage.setImageDrawable(null)
            // Both branches pass dishIdOfCarts.image to the listener: the first when dishImages is
            // non-empty, the second when dishImages is null or empty but image is not; a null
            // image loads nothing.
            if (appInfo.dishIdOfCarts!!.dishImages != null && !appInfo.dishIdOfCarts!!.dishImages!!.isEmpty()) {
                if (appInfo.dishIdOfCarts!!.dishImages != null) {
                    appInfo.dishIdOfCarts!!.image?.let {
                        listener!!.onLoadImage(
                            it,
                            applicationBinding.ivProductImage
                        )
                    }
                }
            } else if (appInfo.dishIdOfCarts!!.image != null && !appInfo.dishIdOfCarts!!.image!!.isEmpty()) {
                appInfo.dishIdOfCarts!!.image?.let {
                    listener!!.onLoadImage(
                        it,
                        applicationBinding.ivProductImage
                    )
                }
            }
            // Hides the option and plus/minus controls so the quantity appears as plain text and
            // cannot be changed from this row.
            applicationBinding.tvChangeOption.visibility = View.GONE
            applicationBinding.llAdd.visibility = View.VISIBLE
            applicationBinding.ivMinus.visibility = View.GONE
            applicationBinding.ivPlus.visibility = View.GONE
            applicationBinding.tvProductName.text = appInfo.dishIdOfCarts!!.name
            applicationBinding.tvSelectedItem.text = appInfo.quantity.toString()
            applicationBinding.tvProductToppings.visibility = View.GONE
            applicationBinding.tvPrice.text = mContext.getString(R.string.currency_sign) + " " + getTwoDecimalString(appInfo.dishPrice)
            applicationBinding.tvDiscountPrice.text = mContext.getString(R.string.currency_sign) + " " + getTwoDecimalString(appInfo.dishDiscount)
            // With a promo code only tvPrice is shown, and any strikethrough left from a
            // previously bound row is removed.
            if (isPromoCodeApplied) {
                applicationBinding.rlDiscountPrice.visibility = View.GONE
                applicationBinding.tvDiscountPrice.visibility = View.GONE
                applicationBinding.tvPrice.removeStrikethrough()
                applicationBinding.tvPrice.visibility = View.VISIBLE
            } else {
                applicationBinding.tvPrice.visibility = View.VISIBLE
                // A percentage discount without a promo code keeps dishPrice in tvPrice, struck
                // through, beside dishDiscount; other types show a single unstruck price.
                if (appInfo.discountType == AppConstants.PERCENTAGE) {
                    applicationBinding.tvDiscountPrice.visibility = View.VISIBLE
                    applicationBinding.rlDiscountPrice.visibility = View.VISIBLE
                    applicationBinding.tvPrice.visibility = View.VISIBLE
                    applicationBinding.tvPrice.strikethrough()
                } else {
                    applicationBinding.tvPrice.removeStrikethrough()
                    applicationBinding.tvDiscountPrice.visibility = View.GONE
                    applicationBinding.tvPrice.visibility = View.VISIBLE
                }
            }
            // Except for a percentage discount without a promo code, tvPrice ends up showing
            // dishDiscount, unless the row is cancelled or rejected.
            if (isPromoCodeApplied || appInfo.discountType != AppConstants.PERCENTAGE) applicationBinding.tvPrice.text = mContext.getString(R.string.currency_sign) + " " + getTwoDecimalString(appInfo.dishDiscount)
            // Reset on every bind because a recycled holder may still carry the red set for a
            // cancelled row.
            applicationBinding.tvPrice.setTextColor(defaultPriceColors)
            // Cancelled or rejected rows replace the price with the cancelled label in red and
            // hide the discount row, overriding every price choice above.
            if (appInfo.status.equals(AppConstants.CANCELLED) || appInfo.status.equals(AppConstants.REJECTED)) {
                applicationBinding.tvPrice.text = mContext.getString(R.string.cancelled)
                applicationBinding.tvPrice.setTextColor(redColor)
                applicationBinding.rlDiscountPrice.visibility = View.GONE
            }
        }
    }
}
