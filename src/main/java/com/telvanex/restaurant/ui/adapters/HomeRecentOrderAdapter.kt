/*
 * Fills the home screen's recent-order restaurant cards from a list of Restaurants and reports
 * taps to a HomeListener. setAppList replaces the list and redraws all rows. Each bind sets the
 * rating and order-count views and asks the listener to load the card image. A card tap passes the
 * tagged Restaurants to onItemClick.
 */
package com.telvanex.restaurant.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvanex.user.R
import com.telvanex.user.data.network.responses.dashboard.Restaurants
import com.telvanex.user.databinding.ItemHomeRecentOrderBinding
import com.telvanex.user.ui.listener.HomeListener

class HomeRecentOrderAdapter(private val mContext: Context, private var listener: HomeListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mCategoryList: ArrayList<Restaurants> = ArrayList()

    @SuppressLint("NotifyDataSetChanged")
    fun setAppList(categoryModel: ArrayList<Restaurants>) {
        // The list is held by reference, so edits to the passed list only show after another
        // setAppList or notify call.
        this.mCategoryList = categoryModel
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mCategoryList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val id = mCategoryList[position]
        (holder as RecyclerHolderCatIcon).bind(mContext, id, listener)
        // The tag carries the bound restaurant, so the click handler reads it back from the view.
        holder.itemView.tag = id
        holder.itemView.setOnClickListener {
            val orders = it.tag as Restaurants
            listener.onItemClick(orders)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val applicationBinding = ItemHomeRecentOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecyclerHolderCatIcon(applicationBinding)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so a holder is only reused at the position it was
     * created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class RecyclerHolderCatIcon(private val applicationBinding: ItemHomeRecentOrderBinding) : RecyclerView.ViewHolder(applicationBinding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(mContext: Context, appInfo: Restaurants, listener: HomeListener?) {

            // Both branches leave tvRating hidden; a positive avg_rating only fills in its text.
            if (appInfo.avg_rating != null && appInfo.avg_rating > 0) {
                applicationBinding.tvRating.visibility = View.GONE
                applicationBinding.tvRating.text = "" + appInfo.avg_rating
            }else{
                applicationBinding.tvRating.visibility = View.GONE
            }
            // A total_orders of "12" shows as "12 <orders>", while null, empty or the exact string
            // "0" clears the text.
            if (appInfo.total_orders != null && appInfo.total_orders.isNotEmpty() && appInfo.total_orders != "0") {
                applicationBinding.tvTotalOrder.text = appInfo.total_orders + " " + mContext.getString(R.string.orders)
            } else {
                applicationBinding.tvTotalOrder.text = ""
            }
            // Image loading is handed to the listener together with the target view. With no image
            // nothing is assigned, so the view keeps its current content.
            if (appInfo.image != null && appInfo.image.isNotEmpty()){
                val image = appInfo.image
                listener!!.onLoadImage(image,applicationBinding.ivRestaurantImage)
            }
        }

    }
}
