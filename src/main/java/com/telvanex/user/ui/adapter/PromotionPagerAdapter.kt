/*
 * Feeds a ViewPager with one promotion page per coupon, each page showing a single text line built
 * from the coupon's discount, expiry and code. updateList swaps in a new list. Because
 * getItemPosition returns POSITION_NONE, every page is rebuilt rather than reused when the data
 * changes.
 */
package com.telvanex.user.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.telvanex.user.R
import com.telvanex.user.data.network.responses.singlerestaurant.CoupanCode
import com.telvanex.user.util.getActualDateTime

class PromotionPagerAdapter(private val mContext: Context) : PagerAdapter() {
    private var mDataLIst: ArrayList<CoupanCode> = ArrayList()

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val layout = LayoutInflater.from(mContext)
            .inflate(R.layout.item_promotion, collection, false) as View
        val strText: String
        val promotionItem = mDataLIst[position]
        val strType: String
        // Any promotion_type other than "percent" is shown as a dollar amount. With discount 10,
        // "percent" gives "10% …" and any other type gives "10$ …".
        if (promotionItem.promotion_type != "percent") {
            strType = "$"
        } else {
            strType = "%"
        }
        strText =
            promotionItem.discount.toString() + strType + " " + mContext.getString(R.string.off_till) + " " +
                    getActualDateTime(promotionItem.expire_date) + " | " +
                    mContext.getString(R.string.use_promotion_code) + " " +
                    promotionItem.generate_code

        layout.findViewById<TextView>(R.id.tv_promotion).text = strText
        (collection as ViewPager).addView(layout)
        return layout
    }

    /**
     * Casts the page to LinearLayout, so the item_promotion root must be a LinearLayout or removal
     * throws.
     */
    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        (collection as ViewPager).removeView(view as LinearLayout)
    }

    override fun isViewFromObject(view: View, viewObject: Any): Boolean {
        return view === viewObject as LinearLayout
    }

    override fun getCount(): Int {
        return mDataLIst.size
    }

    /**
     * Keeps the caller's list by reference rather than copying it.
     */
    fun updateList(updatedList: ArrayList<CoupanCode>) {
        mDataLIst = updatedList
        notifyDataSetChanged()
    }

    /**
     * Makes notifyDataSetChanged drop and recreate every page, so new coupon text appears even on
     * pages that are already showing.
     */
    override fun getItemPosition(viewObject: Any): Int {
        return POSITION_NONE
    }
}
