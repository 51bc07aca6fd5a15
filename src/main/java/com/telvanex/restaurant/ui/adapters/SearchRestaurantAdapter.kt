/*
 * Shows a list of restaurants as search-result cards and reports taps and image loads back to a
 * SearchListener. setAppList replaces the data and redraws every row, onCreateViewHolder inflates
 * one card binding per holder, and onBindViewHolder fills the card and wires its click.
 * RecyclerHolderCatIcon.bind sets each field's text and visibility from the restaurant's fields,
 * and the listener fetches the picture into the image view.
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
import com.telvanex.user.databinding.ItemSearchRestaurantBinding
import com.telvanex.user.ui.listener.SearchListener
import com.telvanex.user.util.isFreeRestaurantDelivery

class SearchRestaurantAdapter(
    private val mContext: Context,
    private var listener: SearchListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until setAppList is called.
     */
    private var mCategoryList: ArrayList<Restaurants> = ArrayList()


    fun setAppList(categoryModel: ArrayList<Restaurants>) {
        // Keeps the caller's list itself rather than a copy, then redraws all rows because no
        // finer change is known.
        mCategoryList = categoryModel
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mCategoryList.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val appInfo = mCategoryList[position]

        (holder as RecyclerHolderCatIcon).bind(mContext, appInfo, listener)
        // Stores the bound restaurant on the row view so the click handler reads back whichever
        // item was bound last, not the one captured when the listener was first set.
        holder.itemView.tag = appInfo
        holder.itemView.setOnClickListener { view ->
            val body = view.tag as Restaurants
            listener.onItemClick(body)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val appLibBinding = ItemSearchRestaurantBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RecyclerHolderCatIcon(appLibBinding)
    }

    inner class RecyclerHolderCatIcon(private val applicationBinding: ItemSearchRestaurantBinding) :
        RecyclerView.ViewHolder(applicationBinding.root) {

        /**
         * Every branch sets visibility explicitly, so a reused card does not keep the shown or
         * hidden state of an earlier restaurant.
         */
        fun bind(mContext: Context, appInfo: Restaurants, listener: SearchListener?) {

            // A missing or non-positive rating still shows the badge, with "4.5" as its text; a
            // rating of 3.8 shows "3.8".
            if (appInfo.avg_rating != null && appInfo.avg_rating!! > 0) {
                applicationBinding.tvRating.visibility = View.VISIBLE
                applicationBinding.tvRating.text = "" + appInfo.avg_rating
            } else {
                applicationBinding.tvRating.text = "4.5"
                applicationBinding.tvRating.visibility = View.VISIBLE
            }

            if (!appInfo.description.isNullOrEmpty()) {
                applicationBinding.tvRestaurantDescription.visibility = View.VISIBLE
            } else {
                applicationBinding.tvRestaurantDescription.visibility = View.INVISIBLE
            }


            // Appends the "min" resource to the raw value, so "30" is shown as "30" followed by
            // that string.
            if(!appInfo.est_delivery_time.isNullOrEmpty()) {
                applicationBinding.tvDelieveryTime.text =
                    appInfo.est_delivery_time + mContext.getString(R.string.min)
                applicationBinding.tvDelieveryTime.visibility = View.VISIBLE
            }
            else{
                applicationBinding.tvDelieveryTime.visibility = View.INVISIBLE
            }

            // The sold count is hidden on every card.
            applicationBinding.tvTotalSold.visibility = View.GONE

            if(isFreeRestaurantDelivery(appInfo)) {
                applicationBinding.tvDeliveryType.visibility = View.VISIBLE
            } else {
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
                    "" + appInfo.est_cooking_time + mContext.getString(R.string.min)
            }

            // Reset first so an open restaurant never keeps the overlay from a previous bind.
            applicationBinding.relativeClosedRestView.visibility = View.GONE
            // store_timing takes priority over store_status, and a null value just compares
            // unequal; start "10:00" and close "22:00" display as "10:00 -  22:00".
            if (appInfo.store_timing.equals("closed")) {
                applicationBinding.relativeClosedRestView.visibility = View.VISIBLE

                val tvClosed =
                applicationBinding.relativeClosedRestView.findViewById<TextView>(
                    R.id.tvStoreTiming
                )
                tvClosed.text =
                    appInfo.store_start_timing + " -  " + appInfo.store_close_timing

            } else {
                // Reached only when the timing is not "closed"; the overlay then shows the
                // off-line label instead of hours.
                if (appInfo.store_status.equals("closed")) {
                    applicationBinding.relativeClosedRestView.visibility = View.VISIBLE
                    applicationBinding.relativeClosedRestView.findViewById<TextView>(R.id.tvStoreTiming).text =
                        mContext.getString(R.string.off_line)
                }
            }

            if (!appInfo.image.isNullOrEmpty()) {
                val imgUrl =
                    appInfo.image

                // Image loading is left to the listener, which receives the raw image value and
                // the target view.
                listener!!.onLoadImage(imgUrl, applicationBinding.ivDishImage)
            }
        }
    }

    /**
     * The row id is simply its position, so ids change when items move.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position reports its own view type, so a holder is only reused for the same
        // position.
        return position
    }


}
