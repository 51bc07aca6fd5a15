/*
 * Lists past orders in a RecyclerView, one row per Order showing the delivery address, order id,
 * item count and creation time. setAppList replaces the order list together with a fallback
 * address and triggers a full rebind; each bind reads that fallback only when the order carries no
 * address of its own. Each bound row also keeps its Order in the item view's tag.
 */
package com.telvanex.restaurant.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.user.R
import com.telvanex.user.data.network.responses.history.Order
import com.telvanex.user.databinding.ItemHistoryBinding
import com.telvanex.user.ui.listener.HistoryListener
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.getActualDateTime

class HistoryAdapter(
    private val mContext: Context,
    private var listener: HistoryListener,
    private var deliceryAddress: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mCategoryList = ArrayList<Order>()
    private var greenColor: Int = 0
    private var yellowColor: Int = 0
    private var whiteColor: Int = 0
    private val blackColor: Int
    private var PROMO_CODE: Double = 0.0
    private var coupaonDiscount: Double = 0.0
    private var PROMO_COUPON_TYPE: String = AppConstants.SINGLE

    init {
        greenColor = ContextCompat.getColor(mContext, R.color.text_color_green)
        yellowColor = ContextCompat.getColor(mContext, R.color.text_color_yellow)
        whiteColor = ContextCompat.getColor(mContext, R.color.text_color_white)
        blackColor = ContextCompat.getColor(mContext, R.color.text_color_black)
    }

    /**
     * Stores the given list itself and the address shown for rows whose order has no delivery
     * address.
     */
    fun setAppList(categoryModel: ArrayList<Order>, updatedAddress: String) {
        this@HistoryAdapter.mCategoryList = categoryModel
        this@HistoryAdapter.deliceryAddress = updatedAddress
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mCategoryList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val applicationInfo = mCategoryList[position]
        (holder as RecyclerHolderCatIcon).bind(mContext, applicationInfo, listener, deliceryAddress)
        // Lets code that holds only the row's view get back the Order bound to it.
        holder.itemView.tag = applicationInfo
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val ui =
            ItemHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecyclerHolderCatIcon(ui)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Every position becomes its own view type; onCreateViewHolder ignores viewType, so all rows
     * still use the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class RecyclerHolderCatIcon(private val applicationBinding: ItemHistoryBinding) :
        RecyclerView.ViewHolder(applicationBinding.root) {
        fun bind(mContext: Context, appInfo: Order, listener: HistoryListener?, deliceryAddress: String) {
            // An order whose delivery_address, or the address inside it, is null or empty shows
            // the adapter-wide deliceryAddress instead.
            if (appInfo.delivery_address != null && (appInfo.delivery_address?.address != null && !appInfo.delivery_address?.address.isNullOrEmpty())) {
                applicationBinding.tvUserAddress.text = appInfo.delivery_address?.address.toString()
            } else {
                applicationBinding.tvUserAddress.text = deliceryAddress.toString()
            }
            // The id is appended directly after the order_id string, and the item count is
            // followed by a space and the items label.
            applicationBinding.tvOrderId.text = mContext.getString(R.string.order_id) + appInfo._id
            applicationBinding.tvDistance.text = appInfo.total_items.toString() + " " + mContext.getString(R.string.items)
            // The date is formatted by getActualDateTime only when created_at is non-empty;
            // otherwise tvDate is not set in this bind.
            if (appInfo.created_at != null && !appInfo.created_at.isNullOrEmpty()) {
                applicationBinding.tvDate.text =
                    appInfo.created_at?.let { getActualDateTime(it) }.toString()
            }
        }
    }
}
