/*
 * Shows the items of an order as read-only rows, each with the dish image, name, quantity and
 * prices; cancelled or rejected items are styled differently. setAppList replaces the backing list
 * and changeStatus stores a flag; both refresh every row. onCreateViewHolder inflates one binding
 * per row and onBindViewHolder hands the matching MyCart to the holder's bind. The three colours
 * are resolved once in init and shared by every holder.
 */
package com.telvanex.restaurant.ui.adapters

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telvanex.user.R
import com.telvanex.user.data.network.responses.newRes.MyCart
import com.telvanex.user.databinding.ItemCustomerOrderDetailBinding
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.getGlideProgress
import com.telvanex.user.util.getTwoDecimalString
import com.telvanex.user.util.printLog
import com.telvanex.user.util.strikethrough

class CancelledItemDetailAdapter(private val mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var isExpandable: Boolean = false
    private var mCategoryList: ArrayList<MyCart> = ArrayList()
    private var redColor:Int
    private var blackColor:Int
    private var yellowColor:Int

    init {
        redColor = ContextCompat.getColor(mContext, R.color.text_color_red)
        blackColor = ContextCompat.getColor(mContext, R.color.text_color_black)
        yellowColor = ContextCompat.getColor(mContext, R.color.text_color_yellow)
    }

    /**
     * Builds a new filtered list rather than keeping the caller's, so later changes to the
     * argument do not affect the rows. The whole list is swapped at once, so every row is redrawn.
     */
    fun setAppList(categoryModel: ArrayList<MyCart>) {
        ("=============================>" printLog  "settting  list ${categoryModel.size}")
        // Items still in ADD status are not shown
        mCategoryList = categoryModel.filterTo(ArrayList()) { it.status !=  AppConstants.ADD }
        notifyDataSetChanged()
    }

    fun changeStatus(isNeed: Boolean) {
        this.isExpandable = isNeed
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mCategoryList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates RecyclerHolderCatIcon, so this cast holds for every
        // row.
        val cart : MyCart = mCategoryList[position]
        (holder as RecyclerHolderCatIcon).bind(mContext, cart)
    }

    inner class RecyclerHolderCatIcon(private val  applicationBinding: ItemCustomerOrderDetailBinding) :
        RecyclerView.ViewHolder(applicationBinding.root) {

        fun bind(mContext: Context, appInfo: MyCart) {
            // Holders are recycled, so the old image is cleared first; a dish with no image source
            // then shows a blank view instead of the previous row's picture.
            applicationBinding.ivProductImage.setImageDrawable(null)
            // dishIdOfCarts must be non-null here, or the !! throws. When dishImages is non-empty
            // its last entry wins; with three images, index 2 is loaded. Otherwise the single
            // image field is used.
            if (appInfo.dishIdOfCarts!!.dishImages != null && appInfo.dishIdOfCarts!!.dishImages!!.isNotEmpty()) {
                try {
                    Glide.with(mContext).load(appInfo.dishIdOfCarts?.dishImages?.get(appInfo.dishIdOfCarts!!.dishImages!!.size - 1))
                        .placeholder(mContext.getGlideProgress()).error(R.drawable.items).into(applicationBinding.ivProductImage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (appInfo.dishIdOfCarts!!.image != null && appInfo.dishIdOfCarts!!.image!!.isNotEmpty()) {
                try {
                    Glide.with(mContext).load(appInfo.dishIdOfCarts?.image!!).placeholder(mContext.getGlideProgress())
                        .error(R.drawable.items).into(applicationBinding.ivProductImage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The quantity controls are hidden, so the count in tvSelectedItem is display only.
            applicationBinding.tvChangeOption.visibility = View.GONE
            applicationBinding.llAdd.visibility = View.VISIBLE
            applicationBinding.ivMinus.visibility = View.GONE
            applicationBinding.ivPlus.visibility = View.GONE
            applicationBinding.tvProductName.text = appInfo.dishIdOfCarts!!.name
            applicationBinding.tvSelectedItem.text = appInfo.quantity.toString()
            applicationBinding.tvProductToppings.visibility = View.GONE
            // Cancelled or rejected rows get a "$ " prefix on the discount text and a struck
            // price; other rows show the bare discount figure.
            if(appInfo.status == AppConstants.CANCELLED || appInfo.status == AppConstants.REJECTED){
                applicationBinding.tvPrice.text = "$ ${appInfo.itemTotal!!.getTwoDecimalString()}"
                applicationBinding.tvDiscountPrice.text = "$ ${appInfo.dishDiscount!!.getTwoDecimalString()}"
                applicationBinding.tvPrice.strikethrough()
            } else {
                // The colour and strike flags are reset because a recycled view may still carry a
                // cancelled row's red, struck styling.
                applicationBinding.tvPrice.setTextColor(blackColor)
                applicationBinding.tvPrice.text = "$ ${appInfo.itemTotal!!.getTwoDecimalString()}"
                applicationBinding.tvDiscountPrice.text = appInfo.dishDiscount!!.getTwoDecimalString()
                applicationBinding.tvDiscountPrice.paintFlags = applicationBinding.tvDiscountPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                applicationBinding.tvPrice.paintFlags = applicationBinding.tvPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
            if (appInfo.discountType == "none") {
                applicationBinding.rlDiscountPrice.visibility = View.GONE
                // Setting paintFlags to 0 clears every flag, including the strikethrough set
                // above. A cancelled item with discountType "none" therefore ends with an unstruck
                // red price.
                applicationBinding.tvPrice.paintFlags = 0
            } else {
                applicationBinding.rlDiscountPrice.visibility = View.VISIBLE
            }

            // Runs after the discount check, so it overwrites the price text set earlier. With
            // itemTotal 12.5 the text reads "Cancelled" over "$ 12.50" in red, and the discount
            // text is struck.
            if (appInfo.status == AppConstants.CANCELLED || appInfo.status == AppConstants.REJECTED) {
                applicationBinding.tvPrice.text = "Cancelled \n$ ${appInfo.itemTotal!!.getTwoDecimalString()}"
                applicationBinding.tvPrice.setTextColor(redColor)
                applicationBinding.tvDiscountPrice.strikethrough()
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCustomerOrderDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecyclerHolderCatIcon(binding)
    }

    /**
     * The id equals the row position, so it changes whenever setAppList filters out earlier items.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
