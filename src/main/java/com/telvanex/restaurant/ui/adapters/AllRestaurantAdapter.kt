/*
 * Shows a list of restaurants in a RecyclerView, one row per Restaurants entry. setAppList swaps
 * in a new list and redraws every row. onCreateViewHolder inflates a row binding into
 * RecyclerHolderCatIcon, and onBindViewHolder has that holder fill in the row. It then stores the
 * restaurant in the row's tag so that a tap passes it to the listener. Image loading is handed to
 * the listener's onLoadImage rather than done here.
 */
package com.telvanex.restaurant.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.telvanex.user.R
import com.telvanex.user.data.network.responses.dashboard.Restaurants
import com.telvanex.user.databinding.ItemAllRestaurantsBinding
import com.telvanex.user.ui.listener.AllRestaurantListener
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.isFreeRestaurantDelivery

/**
 * Displays the list of restaurants.
 */
class AllRestaurantAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private var mContext: Context? = null

    /**
     * Starts empty, so getItemCount returns 0 until setAppList is called.
     */
    private var mCategoryList: ArrayList<Restaurants> = ArrayList()

    private var greenColor: Int = 0
    private var yellowColor: Int = 0
    private var listener: AllRestaurantListener

    constructor(mContext: Context, listener: AllRestaurantListener) : super() {
        this.mContext = mContext
        // Both colours are read from resources once, here in the constructor.
        this.greenColor = ContextCompat.getColor(mContext, R.color.text_color_green)
        this.yellowColor = ContextCompat.getColor(mContext, R.color.text_color_yellow)

        this.listener = listener
    }

    fun setAppList(categoryModel: ArrayList<Restaurants>) {
        // The caller's list is kept by reference, not copied, and notifyDataSetChanged rebinds
        // every visible row.
        this.mCategoryList = categoryModel
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return this.mCategoryList!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val appInfo = mCategoryList!![position]
        val recyclerHolderCatIcon = holder as RecyclerHolderCatIcon
        recyclerHolderCatIcon.bind(mContext!!, appInfo, this.listener!!)

        holder.itemView.tag = appInfo
        // The click reads the tag set just above, so it reports whichever restaurant was bound to
        // this recycled row most recently.
        holder.itemView.setOnClickListener {view -> listener!!.onItemClick(view.tag as Restaurants) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBynding =
            ItemAllRestaurantsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecyclerHolderCatIcon(itemBynding)
    }

    /**
     * Ids equal positions, so row 3 has id 3; an id names a position, not a particular restaurant.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    inner class RecyclerHolderCatIcon(private val applicationBinding: ItemAllRestaurantsBinding) :
        RecyclerView.ViewHolder(applicationBinding.root) {

        /**
         * Each block sets one part of the row from appInfo, because holders are recycled and may
         * still show the previous restaurant.
         */
        fun bind(mContext: Context, appInfo: Restaurants, listener: AllRestaurantListener?) {

            if (appInfo.avg_rating != null && appInfo.avg_rating!! > 0) {
                applicationBinding.tvRating.visibility = View.VISIBLE
                // Concatenation with an empty string turns the number into text, so a rating of
                // 3.8 shows as "3.8".
                applicationBinding.tvRating.text = "" + appInfo.avg_rating
            }
            else{
                // Restaurants without a rating show a fixed default
                applicationBinding.tvRating.visibility = View.VISIBLE
                applicationBinding.tvRating.text = "4.5"
            }

            if (appInfo.description != null && appInfo.description!!.length != 0) {
                applicationBinding.tvRestaurantDescription.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the view's space in the layout; the description text itself is
                // set further down.
                applicationBinding.tvRestaurantDescription.visibility = View.INVISIBLE
            }


            if (appInfo.est_delivery_time != null && appInfo.est_delivery_time!!.length != 0) {
                // The suffix comes from R.string.min, so est_delivery_time "30" shows as "30"
                // followed by that string.
                applicationBinding.tvDelieveryTime.text = appInfo.est_delivery_time + mContext.getString(R.string.min)
                applicationBinding.tvDelieveryTime.visibility = View.VISIBLE
            } else {
                applicationBinding.tvDelieveryTime.visibility = View.INVISIBLE
            }


            // A value of "0" counts as no sales, so the text is cleared; "12" shows as the sold
            // label, " : " and 12.
            if (appInfo.total_orders != null && appInfo.total_orders!!.length != 0 && appInfo.total_orders!! != "0") {
                applicationBinding.tvTotalSold.text = mContext.getString(R.string.sold) +" : "+ appInfo.total_orders
            } else {
                applicationBinding.tvTotalSold.text = ""
            }

            if(isFreeRestaurantDelivery(appInfo)) {
                applicationBinding.tvDeliveryType.visibility = View.VISIBLE

            } else {
                // GONE removes the view from the layout, unlike the INVISIBLE used for the other
                // fields.
                applicationBinding.tvDeliveryType.visibility = View.GONE
            }





            if (appInfo.description != null && appInfo.description!!.length != 0) {
                applicationBinding.tvRestaurantDescription.text = "" + appInfo.description
            }

            if (appInfo.restaurant_name != null && appInfo.restaurant_name!!.length != 0) {
                applicationBinding.tvDishName.text = "" + appInfo.restaurant_name
            }

            if (appInfo.est_cooking_time != null && appInfo.est_cooking_time!!.length != 0) {
                applicationBinding.tvCookingTime.text = appInfo.est_cooking_time + mContext.getString(R.string.min)
            }

            // store_status must not be null here, or the !! throws; it is lowercased before it is
            // compared with AppConstants.OPEN.
            if (appInfo.store_status!!.toLowerCase() == AppConstants.OPEN)
                applicationBinding.tvDot.setImageResource(R.drawable.veg_sign)
            else
                applicationBinding.tvDot.setImageResource(R.drawable.in_active_sign)


            // When image is null or empty, onLoadImage is not called at all.
            if (appInfo.image != null && appInfo.image!!.length != 0)
                listener!!.onLoadImage(appInfo.image,applicationBinding.ivDishImage as ImageView)

        }
    }
}
