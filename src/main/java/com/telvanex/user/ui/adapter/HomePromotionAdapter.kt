/*
 * Feeds promotion rows to a RecyclerView. Each row shows the discount as a whole-number
 * percentage, passes image loading to HomeListener.onLoadImage, and reports taps through
 * openPromotion. setPromoList swaps the list reference without notifying the adapter, so rows only
 * redraw when something else refreshes the adapter.
 */
package com.telvanex.user.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.user.data.network.responses.dashboard.Promotions
import com.telvanex.user.databinding.ItemHomePromotionBinding
import com.telvanex.user.ui.listener.HomeListener

class HomePromotionAdapter(private val mContext: Context, internal var listener: HomeListener):RecyclerView.Adapter<HomePromotionAdapter.ItemViewHolder>() {
    private var mPromotionList:ArrayList<Promotions>

    init {
        mPromotionList = ArrayList()
    }

    /**
     * Replaces the reference without copying the list and without calling notifyDataSetChanged.
     */
    fun setPromoList(promoList:ArrayList<Promotions>) {
        mPromotionList = promoList
    }

    override fun onCreateViewHolder(parent:ViewGroup, viewType:Int):ItemViewHolder {
        val applicationBinding = ItemHomePromotionBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ItemViewHolder(applicationBinding)
    }


    override fun onBindViewHolder(holder:ItemViewHolder, position:Int) {

        val promotion = mPromotionList.get(position)
        holder.bindData(promotion)
    }

    override fun getItemCount():Int {

        return mPromotionList.size
    }

    /**
     * The holder is an inner class so it can reach the adapter's listener.
     */
    inner class ItemViewHolder(private val applicationBinding:ItemHomePromotionBinding):RecyclerView.ViewHolder(applicationBinding.root) {


        /**
         * Every field is written on every bind, because recycled holders would otherwise still
         * show the previous promotion.
         */
        fun bindData(promotion: Promotions) {

            // A null discount leaves the text empty.
            applicationBinding.tvDiscount.text = promotion.discount?.let { "${it.toInt()} %" } ?: ""

            // With no image, onLoadImage is skipped and a recycled ivPromotion is cleared.
            if(promotion.image != null) {
                listener.onLoadImage(promotion.image, applicationBinding.ivPromotion)
            } else {
                applicationBinding.ivPromotion.setImageDrawable(null)
            }

            // Each bind replaces the previous click listener, so a recycled row opens the
            // promotion it is showing now.
            itemView.setOnClickListener {
                listener.openPromotion(promotion)
            }

        }
    }
}
