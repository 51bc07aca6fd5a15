/*
 * Shows home-screen restaurants in a RecyclerView. setAppList swaps in the list and redraws.
 * onCreateViewHolder inflates one row binding, and onBindViewHolder passes each Restaurants to the
 * holder's bind, which fills the rating, description, times, delivery badge, status dot, image and
 * closed overlay. Image loading and row clicks go to the HomeListener given at construction.
 */
package com.telvanex.restaurant.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvanex.user.R
import com.telvanex.user.data.network.responses.dashboard.Restaurants
import com.telvanex.user.databinding.ItemHomeTopRestaurantBinding
import com.telvanex.user.ui.listener.HomeListener
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.isFreeRestaurantDelivery

/**
 * The context is only used to read string resources in bind, and the listener receives row clicks
 * and image-load requests.
 */
class HomeTopRestaurantAdapter(private val mContext: Context, private var listener: HomeListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mCategoryList:ArrayList<Restaurants> = ArrayList()

    fun setAppList(categoryModel: ArrayList<Restaurants>) {
        // Stores the caller's list reference itself, then redraws every row.
        mCategoryList = categoryModel
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return  mCategoryList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val appInfo=mCategoryList.get(position)
        val itemHolder = holder as RecyclerHolderCatIcon
        itemHolder.bind(mContext, appInfo, listener)
        // The tag carries the row's Restaurants so the click lambda reads it back from the clicked
        // view.
        holder.itemView.tag=appInfo
        // The closed check below compares store_status to "closed" exactly and case-sensitively,
        // unlike the status dot in bind, which lowercases first.
        holder.itemView.setOnClickListener { view ->
            val mainCat= view.tag as Restaurants

            // closed restaurants are not clickable
            if (!appInfo.store_status.equals("closed")){
                listener.onItemClick(mainCat)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val applicationBinding=ItemHomeTopRestaurantBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecyclerHolderCatIcon( applicationBinding)
    }


    /**
     * Ids are just positions, so an id follows the slot, not the restaurant.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type; onCreateViewHolder ignores it, but RecyclerView only
     * reuses a holder for a position with the same type.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class RecyclerHolderCatIcon(private val applicationBinding: ItemHomeTopRestaurantBinding) : RecyclerView.ViewHolder(applicationBinding.root) {

        fun bind(
            mContext: Context,
            appInfo: Restaurants,
            listener: HomeListener?
        ) {
            // A null, zero or negative rating still shows a fixed "4.5"; for example, 0 shows
            // "4.5" and 3.8 shows "3.8".
            if (appInfo.avg_rating != null && appInfo.avg_rating!! > 0) {
                applicationBinding.tvRating.visibility = View.VISIBLE
                applicationBinding.tvRating.text = "" + appInfo.avg_rating
            } else {
                applicationBinding.tvRating.text = "4.5"
                applicationBinding.tvRating.visibility = View.VISIBLE
            }

            // INVISIBLE keeps the view's layout space; the text itself is only set further down
            // when a description exists.
            if (!appInfo.description.isNullOrEmpty()){
                applicationBinding.tvRestaurantDescription.visibility = View.VISIBLE
            }else{
                applicationBinding.tvRestaurantDescription.visibility = View.INVISIBLE
            }

            if (!appInfo.est_delivery_time.isNullOrEmpty()) {
                // The minutes string is appended directly, so "30" becomes "30" followed by
                // R.string.min.
                applicationBinding.tvDelieveryTime.text = appInfo.est_delivery_time + mContext.getString(R.string.min)
                applicationBinding.tvDelieveryTime.visibility = View.VISIBLE
            } else {
                applicationBinding.tvDelieveryTime.visibility = View.INVISIBLE
            }

            if (isFreeRestaurantDelivery(appInfo)) {
                applicationBinding.tvDeliveryType.visibility = View.VISIBLE
            } else {
                // GONE frees the badge's space, unlike the INVISIBLE fields above.
                applicationBinding.tvDeliveryType.visibility = View.GONE
            }

            if (!appInfo.description.isNullOrEmpty()) {
                applicationBinding.tvRestaurantDescription.text = "" + appInfo.description
            }

            if (!appInfo.restaurant_name.isNullOrEmpty()) {
                applicationBinding.tvDishName.text = "" + appInfo.restaurant_name
            }

            if (!appInfo.est_cooking_time.isNullOrEmpty()) {
                applicationBinding.tvCookingTime.text =
                    appInfo.est_cooking_time + mContext.getString(R.string.min)
            }

            //store status open
            if (appInfo.store_status!!.toLowerCase() == AppConstants.OPEN) {
                applicationBinding.tvDot.setImageResource(R.drawable.veg_sign)
            } else {
                applicationBinding.tvDot.setImageResource(R.drawable.in_active_sign)
            }

            val image: String? = appInfo.image
            if (!image.isNullOrEmpty()) {
                // The listener must be non-null once an image is present; the listener does the
                // loading.
                listener!!.onLoadImage(image, applicationBinding.ivDishImage)
            }

            // Reset first because a recycled holder may still show the overlay from an earlier
            // row.
            applicationBinding.relativeClosedRestView.visibility = View.GONE
            //check closing time
            if (appInfo.store_timing == "closed") {
                applicationBinding.relativeClosedRestView.visibility = View.VISIBLE
                applicationBinding.relativeClosedRestView.findViewById<TextView>(R.id.tvStoreTiming).text =
                    "" + appInfo.store_start_timing + " -  " + appInfo.store_close_timing
            } else {
                applicationBinding.relativeClosedRestView.visibility = View.GONE
                // Without closed timing, a store_status of "closed" still shows the overlay,
                // labelled with the offline string.
                if(appInfo.store_status=="closed"){
                    applicationBinding.relativeClosedRestView.visibility = View.VISIBLE
                    applicationBinding.relativeClosedRestView.findViewById<TextView>(R.id.tvStoreTiming).text =
                        mContext.getString(R.string.off_line)
                }

            }

        }
    }

}
