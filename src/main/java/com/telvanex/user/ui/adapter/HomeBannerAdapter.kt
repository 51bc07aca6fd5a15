/*
 * Builds one ViewPager page per Banner from the item_home_banner layout, filling in the dish
 * image, sold count, free-delivery tag and a price block, and sends taps on the page to
 * HomeListener. The price block first works out restaurant add-up amounts, then picks a display
 * branch by the dish's discount type. updateList replaces the shared banner list and notifies the
 * pager. Because getItemPosition always returns POSITION_NONE, every page is rebuilt through
 * instantiateItem after each update. The image is not loaded here: the target view goes to
 * listener.onLoadImage.
 */
package com.telvanex.user.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.facebook.drawee.view.SimpleDraweeView
import com.telvanex.user.R
import com.telvanex.user.data.network.responses.dashboard.Banner
import com.telvanex.user.ui.listener.HomeListener
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.calculatePercentage
import com.telvanex.user.util.getTwoDecimalString
import com.telvanex.user.util.isFreeDelivery
import com.telvanex.user.util.printLog
import com.google.gson.Gson

/**
 * mContext inflates pages and resolves strings; listener receives image loads, dish-open requests
 * and failure messages.
 */
class HomeBannerAdapter(private val mContext: Context,private val listener:HomeListener): PagerAdapter() {

    /**
     * Holds the list passed to updateList by reference; getCount and instantiateItem read it by
     * position.
     */
    private var mDataLIst: ArrayList<Banner>   = ArrayList()

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(mContext)
        // Not attached here; the page is added to the pager by hand at the end of this method.
        val layout = inflater.inflate( R.layout.item_home_banner, collection, false)

        val bannerData = mDataLIst[position]

        // dish_id!! throws if a banner has no dish, and every later dish_id access relies on this
        // check. The tag is only ever made visible, so a fresh page keeps the layout's default
        // otherwise.
        if (isFreeDelivery(bannerData.dish_id!!)){
            layout.findViewById<TextView>(R.id.tv_delivery_type)!!.visibility = View.VISIBLE
        }
        // The banner's own image wins; failing that, the last entry of dish_images is used. If
        // both are empty, no image is requested.
        if (bannerData.image.isNotEmpty()){
            layout.findViewById<SimpleDraweeView>(R.id.iv_image)!!.let { listener.onLoadImage(bannerData.image, it) }
        }else if (bannerData.dish_id.dish_images.isNotEmpty()){
            layout.findViewById<SimpleDraweeView>(R.id.iv_image)!!.let { listener.onLoadImage(bannerData.dish_id.dish_images[bannerData.dish_id.dish_images.size-1] as String, it) }
        }
        // Only the literal string "0" hides the sold count, so a value such as "0.0" is still
        // shown.
        if(bannerData.dish_id.sold_qty.isNotEmpty() && bannerData.dish_id.sold_qty!="0"){
            layout.findViewById<RelativeLayout>(R.id.rl_sold)!!.visibility = View.VISIBLE
            layout.findViewById<TextView>(R.id.total_sold)!!.text = bannerData.dish_id.sold_qty
        }else{
            layout.findViewById<RelativeLayout>(R.id.rl_sold)!!.visibility = View.GONE
        }

        // myDiscount holds the add-up on the discounted price and addPercent the add-up on the
        // original price; both stay 0.0 when addup_value is null or not positive.
        var myDiscount = 0.0
        var addPercent = 0.0
        val dishData = bannerData.dish_id

        // restaurant add-up percentage applied on top of the discounted and the original price
        val addUpPercentage = dishData.restaurant_id.addup_value
        if (addUpPercentage != null && addUpPercentage > 0) {
            val addupPercent: Double = addUpPercentage.toDouble()
            // For AMOUNT, discount_percentage is a flat amount: with price 100 and discount "10",
            // the add-up base is 90.
            if (dishData.discount_type.lowercase() == AppConstants.AMOUNT.lowercase()) {
                val priceAfterDiscount = dishData.price - dishData.discount_percentage.toDouble()
                myDiscount = calculatePercentage(addupPercent, priceAfterDiscount)
                addPercent = calculatePercentage(addupPercent, dishData.price)
            } else if (dishData.discount_type.lowercase() == AppConstants.PERCENT.lowercase()) {
                // For PERCENT, the discount is calculatePercentage(discount, price), which is
                // subtracted before the add-up is taken on the remainder.
                val addupAmount = calculatePercentage(dishData.discount_percentage.toDouble(), dishData.price)
                val priceAfterDiscount = dishData.price - addupAmount
                myDiscount = calculatePercentage(addupPercent, priceAfterDiscount)
                addPercent = calculatePercentage(addupPercent, dishData.price)
            } else {
                // Any other type, including NONE and COUPAN, takes the add-up on the full price
                // and leaves addPercent at 0.0.
                myDiscount = calculatePercentage(addupPercent, dishData.price)
            }
        }


        if (dishData.discount_type != AppConstants.NONE && dishData.discount_type.lowercase() != AppConstants.NONE.lowercase()) {
            // tv_actual_price shows price + myDiscount - discount, and tv_discount_price shows
            // price + addPercent. With price 100, discount 10 and add-ups m and a, the page shows
            // 90+m and 100+a.
            if (dishData.discount_type == AppConstants.AMOUNT || dishData.discount_type.lowercase() == AppConstants.AMOUNT.lowercase()) {
                if (dishData.discount_percentage.toDouble()>0){
                    layout.findViewById<RelativeLayout>(R.id.rl_discount_price)!!.visibility = View.VISIBLE
                    layout.findViewById<RelativeLayout>(R.id.rl_ribbon_discount)!!.visibility = View.VISIBLE

                    layout.findViewById<TextView>(R.id.tv_discount_price1)!!.text =  mContext.getString(R.string.currency_sign)+dishData.discount_percentage
                    val myAmount = dishData.price  + myDiscount - dishData.discount_percentage.toDouble()
                    val myFinalPrice = dishData.price  + addPercent
                    layout.findViewById<TextView>(R.id.tv_actual_price)!!.text = mContext.getString(R.string.currency_sign)+" " + getTwoDecimalString(myAmount)
                    layout.findViewById<TextView>(R.id.tv_discount_price)!!.text = mContext.getString(R.string.currency_sign)+" " + getTwoDecimalString(myFinalPrice)
                }else{
                    // With a zero or negative amount only the discount row is hidden, and the
                    // price shown is price plus the add-up.
                    layout.findViewById<TextView>(R.id.tv_actual_price)!!.text = mContext.getString(R.string.currency_sign)+" " + getTwoDecimalString(dishData.price + myDiscount)
                    layout.findViewById<RelativeLayout>(R.id.rl_discount_price)!!.visibility = View.GONE
                }
            } else if (dishData.discount_type == AppConstants.PERCENT || dishData.discount_type.lowercase() == AppConstants.PERCENT.lowercase()) {

                // Same layout as the AMOUNT case, but the ribbon shows "N%" and the deducted
                // amount is calculatePercentage(N, price).
                if (dishData.discount_percentage.toDouble()>0){
                    layout.findViewById<RelativeLayout>(R.id.rl_discount_price)!!.visibility = View.VISIBLE
                    layout.findViewById<RelativeLayout>(R.id.rl_ribbon_discount)!!.visibility = View.VISIBLE

                    layout.findViewById<TextView>(R.id.tv_discount_price1)!!.text =dishData.discount_percentage+ "%"
                    val percentValue = calculatePercentage(dishData.discount_percentage.toDouble(), dishData.price)
                    val myAmount = dishData.price  - percentValue
                    val myFinalPrice = dishData.price  + addPercent
                    layout.findViewById<TextView>(R.id.tv_actual_price)!!.text =mContext.getString(R.string.currency_sign)+" " + getTwoDecimalString(myAmount + myDiscount)
                    layout.findViewById<TextView>(R.id.tv_discount_price)!!.text = mContext.getString(R.string.currency_sign)+" " + getTwoDecimalString(myFinalPrice)
                }else{
                    layout.findViewById<TextView>(R.id.tv_actual_price)!!.text =mContext.getString(R.string.currency_sign)+" " + getTwoDecimalString(dishData.price + myDiscount)
                    layout.findViewById<RelativeLayout>(R.id.rl_discount_price)!!.visibility = View.GONE
                    layout.findViewById<RelativeLayout>(R.id.rl_ribbon_discount)!!.visibility = View.GONE
                }

            } else if (dishData.discount_type == AppConstants.COUPAN || dishData.discount_type.lowercase() == AppConstants.COUPAN.lowercase()) {
                // This is an exact comparison against AMOUNT inside the COUPAN branch.
                if (dishData.discount_type == AppConstants.AMOUNT) {
                    if (dishData.discount_percentage.toDouble()>0){
                        layout.findViewById<RelativeLayout>(R.id.rl_discount_price)!!.visibility = View.VISIBLE
                        layout.findViewById<RelativeLayout>(R.id.rl_ribbon_discount)!!.visibility = View.VISIBLE
                        layout.findViewById<TextView>(R.id.tv_discount_price1)!!.text = mContext.getString(R.string.currency_sign)+dishData.discount_percentage
                        val myAmount2 = dishData.price  + myDiscount - dishData.discount_percentage.toDouble()
                        val myFinalPrice = dishData.price  + addPercent
                        layout.findViewById<TextView>(R.id.tv_actual_price)!!.text = mContext.getString(R.string.currency_sign)+" " + getTwoDecimalString(myAmount2)
                        layout.findViewById<TextView>(R.id.tv_discount_price)!!.text =  mContext.getString(R.string.currency_sign)+" " + getTwoDecimalString(myFinalPrice)

                    }else{
                        layout.findViewById<TextView>(R.id.tv_actual_price)!!.text = mContext.getString(R.string.currency_sign)+" " + getTwoDecimalString(dishData.price + myDiscount)
                        layout.findViewById<RelativeLayout>(R.id.rl_discount_price)!!.visibility = View.GONE
                        layout.findViewById<RelativeLayout>(R.id.rl_ribbon_discount)!!.visibility = View.GONE
                    }
                } else {
                    // Treats discount_percentage as a percentage of price, using the same
                    // arithmetic as the PERCENT branch. addPercent is still 0.0 here, so
                    // tv_discount_price shows the plain price.
                    if (dishData.discount_percentage.toDouble()>0){
                        layout.findViewById<RelativeLayout>(R.id.rl_discount_price)!!.visibility = View.VISIBLE
                        layout.findViewById<RelativeLayout>(R.id.rl_ribbon_discount)!!.visibility = View.VISIBLE
                        layout.findViewById<TextView>(R.id.tv_discount_price1)!!.text = dishData.discount_percentage+ "%"
                        val percentValue = calculatePercentage(dishData.discount_percentage.toDouble(), dishData.price)
                        val myAmount = dishData.price  - percentValue
                        val myFinalPrice = dishData.price  + addPercent
                        layout.findViewById<TextView>(R.id.tv_actual_price)!!.text = mContext.getString(R.string.currency_sign)+" " + getTwoDecimalString(myAmount + myDiscount)
                        layout.findViewById<TextView>(R.id.tv_discount_price)!!.text =  mContext.getString(R.string.currency_sign)+" " + getTwoDecimalString(myFinalPrice)
                    }else{
                        layout.findViewById<TextView>(R.id.tv_actual_price)!!.text = mContext.getString(R.string.currency_sign)+" " + getTwoDecimalString(dishData.price  + myDiscount)
                        layout.findViewById<RelativeLayout>(R.id.rl_discount_price)!!.visibility =  View.GONE
                        layout.findViewById<RelativeLayout>(R.id.rl_ribbon_discount)!!.visibility = View.GONE
                    }
                 }
            } else {
                // Unrecognised discount types show only price plus add-up, with both discount
                // views hidden.
                layout.findViewById<TextView>(R.id.tv_actual_price)!!.text = mContext.getString(R.string.currency_sign)+" " + getTwoDecimalString(dishData.price + myDiscount)
                layout.findViewById<RelativeLayout>(R.id.rl_discount_price)!!.visibility = View.GONE
                layout.findViewById<RelativeLayout>(R.id.rl_ribbon_discount)!!.visibility = View.GONE
            }
        } else {
            //without discount
            layout.findViewById<RelativeLayout>(R.id.rl_discount_price)!!.visibility =  View.GONE
            layout.findViewById<RelativeLayout>(R.id.rl_ribbon_discount)!!.visibility =  View.GONE
            layout.findViewById<TextView>(R.id.tv_actual_price)!!.text =  mContext.getString(R.string.currency_sign)+" " + getTwoDecimalString(dishData.price + myDiscount)
        }



        // The banner is stored on the view and read back from the tag inside the click handler.
        layout.findViewById<TextView>(R.id.tv_order_now)!!.tag = bannerData
        layout.findViewById<TextView>(R.id.tv_order_now)!!.setOnClickListener { view ->
            val bannerData = view.tag as Banner
            // Opens the dish only when the banner status is ACTIVE (case-insensitive) and the
            // lowercased store_status equals AppConstants.OPEN as written. The !! calls throw if
            // the restaurant or its status is null. AppConstants.selectedView is set before the
            // listener runs.
            if (bannerData.status.lowercase() == AppConstants.ACTIVE.lowercase() && bannerData.dish_id!!.restaurant_id!!.store_status!!.lowercase()==AppConstants.OPEN) {
                AppConstants.selectedView = layout.findViewById<TextView>(R.id.tv_order_now)
                // Passes AppConstants.SINGLE as the first argument, whereas a tap on the whole
                // card passes AppConstants.OPEN.
                listener.openSingleDish(AppConstants.SINGLE,bannerData.dish_id._id.toString(),bannerData.restaurant_id.toString(),bannerData.dish_id)
            }else{
                listener.onFailure(mContext.getString(R.string.this_item_is_not_available_at_the_moment))
            }
        }

        layout.findViewById<RelativeLayout>(R.id.cv_main)!!.tag = bannerData
        // A tap on the whole card skips the status and store checks. It logs the banner as JSON
        // and reports any exception thrown while opening as an unavailable item.
        layout.findViewById<RelativeLayout>(R.id.cv_main)!!.setOnClickListener { view ->
            val bannerData = view.tag as Banner

            printLog("bannerData : ", "" + Gson().toJson(bannerData))
            try {
                listener.openSingleDish(AppConstants.OPEN,bannerData.dish_id._id.toString(),bannerData.restaurant_id.toString(),bannerData.dish_id)
            }catch (e:Exception){
                listener.onFailure(mContext.getString(R.string.this_item_is_not_available_at_the_moment))
            }
        }


        (collection as ViewPager).addView(layout)
        return layout
    }

    /**
     * Casting to RelativeLayout requires the root of item_home_banner to be a RelativeLayout; any
     * other root throws ClassCastException here and in isViewFromObject.
     */
    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        (collection as ViewPager).removeView(view as RelativeLayout)
    }

    override fun isViewFromObject(view: View, viewObject: Any): Boolean {
        // The object returned by instantiateItem is the page view itself, so identity with the
        // view decides ownership.
        return view == viewObject as RelativeLayout
    }

    override fun getCount(): Int {
        return mDataLIst.size
    }

    /**
     * The passed list is stored as-is, not copied, and notifyDataSetChanged makes the pager call
     * getCount and getItemPosition again.
     */
    fun updateList(updatedList: ArrayList<Banner>) {
        mDataLIst = updatedList
        notifyDataSetChanged()
    }

    /**
     * POSITION_NONE marks every existing page as stale, so the pager destroys and re-instantiates
     * all pages after updateList instead of keeping pages built from the old list.
     */
    override fun getItemPosition(viewObject: Any): Int {
        return POSITION_NONE
    }
}
