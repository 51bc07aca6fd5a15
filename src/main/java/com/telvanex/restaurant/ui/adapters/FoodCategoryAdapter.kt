/*
 * Shows a list of Dish objects as rows in a RecyclerView and forwards row actions to a
 * FoodCategoryListener. The caller passes a list to setAppList, which triggers a full rebind. The
 * adapter then inflates ItemFoodCategoryBinding rows in onCreateViewHolder and fills them through
 * RecyclerHolderCatIcon.bind in onBindViewHolder. bind sets texts, icons and visibility from the
 * dish and its restaurant_id, and attaches click handlers. Those handlers read the dish back from
 * the view tag and call the listener for image loading, likes, favourites, shares, comments, cart
 * changes and opening the dish.
 */
package com.telvanex.restaurant.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.user.R
import com.telvanex.user.data.network.responses.dashboard.Dish
import com.telvanex.user.databinding.ItemFoodCategoryBinding
import com.telvanex.user.ui.listener.FoodCategoryListener
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.isFreeDelivery
import com.telvanex.user.util.setDishData2
import java.util.Locale

class FoodCategoryAdapter(private val mCOntext: Context, private val listener: FoodCategoryListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mCategoryList = ArrayList<Dish>()
    private var mLatitude:Double = 0.0
    private var mLongitude:Double = 0.0
    private var greenColor = 0
    private var yellowColor = 0

    init {
        greenColor = ContextCompat.getColor(mCOntext, R.color.text_color_green)
        yellowColor = ContextCompat.getColor(mCOntext, R.color.text_color_yellow)
    }

    /**
     * Keeps the given list by reference, without copying it, so later changes the caller makes to
     * it appear only after the next rebind. notifyDataSetChanged redraws every row because no
     * finer change information is tracked.
     */
    fun setAppList(categoryModel: ArrayList<Dish>, latitude: Double, longitude: Double){
        mLatitude = latitude
        mLongitude = longitude
        mCategoryList = categoryModel
        notifyDataSetChanged()
    }

    /**
     * Each position is reported as its own view type, so RecyclerView only reuses a holder for the
     * same position and creates a new holder for each new index.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns RecyclerHolderCatIcon.
        val vendor = mCategoryList[position]
        (holder as RecyclerHolderCatIcon).bind(mCOntext, vendor,listener, position)
        holder.itemView.tag = vendor
        holder.itemView.setOnClickListener(View.OnClickListener { view ->
            view.tag
        })
    }

    /**
     * attachToParent is false because RecyclerView adds the row view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val layoutAllAppsBinding: ItemFoodCategoryBinding =
            ItemFoodCategoryBinding.inflate(inflater, parent, false)
        return RecyclerHolderCatIcon(layoutAllAppsBinding)
    }

    override fun getItemCount(): Int {
        return mCategoryList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class RecyclerHolderCatIcon(val applicationBinding: ItemFoodCategoryBinding) :
        RecyclerView.ViewHolder(applicationBinding.getRoot()) {

        /**
         * Fields with empty values are skipped, not cleared, so a rebound holder keeps their
         * earlier text. The one exception is tvTotalSold, which is blanked explicitly.
         */
        fun bind(mContext: Context, appInfo: Dish, listener: FoodCategoryListener?, position: Int) {
            var image_url: String = ""
            // The last entry of dish_images wins over image. For a list of 3 URLs, index 2 is
            // loaded. image_url keeps that choice for the share handler below.
            if (!appInfo.dish_images.isNullOrEmpty()) {
                image_url = appInfo.dish_images[appInfo.dish_images.size-1]
                listener!!.onLoadImage(appInfo.dish_images[appInfo.dish_images.size-1], applicationBinding.ivDishImage)
            } else if (!appInfo.image.isNullOrEmpty()) {
                image_url = appInfo.image
                listener!!.onLoadImage(appInfo.image, applicationBinding.ivDishImage)
            }
            if (!appInfo.name.isNullOrEmpty()) {
                applicationBinding.tvDishName.text = appInfo.name.toString()
            }
            if (!appInfo.restaurant_id.est_cooking_time.isNullOrEmpty()) {
                applicationBinding.tvCookingTime.text = appInfo.restaurant_id.est_cooking_time.toString() +" "+mContext.getString(R.string.min)
            }
            if (!appInfo.restaurant_id.est_delivery_time.isNullOrEmpty()) {
                applicationBinding.tvDelieveryTime.text = appInfo.restaurant_id.est_delivery_time.toString() +" "+mContext.getString(R.string.min)
            }
            if (isFreeDelivery(appInfo) ) {
                applicationBinding.tvDeliveryType.visibility = View.VISIBLE
            } else {
                applicationBinding.tvDeliveryType.visibility = View.GONE
            }
            // A sold_qty of "12" shows the sold string followed by ":12". Null, empty or exactly
            // "0" clears the text.
            if (!appInfo.sold_qty.isNullOrEmpty() && !appInfo.sold_qty.toString().equals("0")) {
                applicationBinding.tvTotalSold.text = mContext.getString(R.string.sold) +":"+appInfo.sold_qty

            } else {
                applicationBinding.tvTotalSold.text = ""
            }
            setDishData2(appInfo,applicationBinding.rlDiscountPrice,applicationBinding.rlRibbonDiscount,applicationBinding.tvActualPrice,
                applicationBinding.tvDiscountPrice, applicationBinding.tvDiscountPrice1, mContext, applicationBinding.tvDiscountName)
           // The add area shows only when status equals ACTIVE, ignoring case, and when the
           // lower-cased store_status equals OPEN exactly. A null status or store_status throws
           // here because of the !! operator.
           if(appInfo.status!!.lowercase(Locale.getDefault()) == AppConstants.ACTIVE.lowercase(Locale.getDefault()) &&
               appInfo.restaurant_id.store_status!!.lowercase(Locale.getDefault()) == AppConstants.OPEN){
                applicationBinding.llAdd.visibility = View.VISIBLE
            } else {
                applicationBinding.llAdd.visibility = View.GONE
            }


            // The icon choice depends on the store being open, not on any dish field, and uses the
            // same lower-cased OPEN comparison.
            if(appInfo.restaurant_id.store_status!!.lowercase(Locale.getDefault()) == AppConstants.OPEN) {
                applicationBinding.tvDot.setImageResource(R.drawable.veg_sign)
            }else{
                applicationBinding.tvDot.setImageResource(R.drawable.non_veg_sign)
            }
            // The counter and minus button appear only once at least one unit is selected. The
            // counter text is still set when the quantity is zero.
            if(appInfo.quantity > 0){
                applicationBinding.tvSelectedItem.visibility = View.VISIBLE
                applicationBinding.ivMinus.visibility = View.VISIBLE
            }else{
                applicationBinding.tvSelectedItem.visibility = View.GONE
                applicationBinding.ivMinus.visibility = View.GONE
            }
            applicationBinding.tvSelectedItem.text = appInfo.quantity.toString()
            // Only the exact lower-case "yes" counts as favourited. The like check below works the
            // same way.
            if (appInfo.is_favourite.equals("yes")) {
                applicationBinding.ivFavourite.setImageResource(R.drawable.ic_heart_theme)
            } else {
                applicationBinding.ivFavourite.setImageResource(R.drawable.heart)
            }
            if (appInfo.like == "yes") {
                applicationBinding.ivLike.setImageResource(R.drawable.ic_like_theme)
            } else {
                applicationBinding.ivLike.setImageResource(R.drawable.like)
            }

            // Unrated dishes show a default rating
            if (appInfo.total_rating > 0) {
                applicationBinding.tvRating.text = appInfo.total_rating.toString()
                applicationBinding.tvRating.visibility = View.VISIBLE
            } else {
                applicationBinding.tvRating.text = "4.5"
                applicationBinding.tvRating.visibility = View.VISIBLE
            }
            applicationBinding.tvLike.text = appInfo.total_likes.toString()
            applicationBinding.tvShares.text = appInfo.total_shares.toString()
            applicationBinding.tvComment.text = appInfo.total_comments.toString()
            applicationBinding.tvFavourite.text = appInfo.total_favourites.toString()

            // The row position is stored in the view id. The handler reads it back, so it reports
            // the position from the most recent bind.
            applicationBinding.ivLike.setTag(appInfo)
            applicationBinding.ivLike.setId(position)
            applicationBinding.ivLike.setOnClickListener { view ->
                val dish = view.tag as Dish
                val pos = view.id
                listener!!.onLikeOrfavourite(dish._id.toString(),pos, dish, AppConstants.LIKE)

            }
            applicationBinding.ivShare.setTag(appInfo)
            applicationBinding.ivShare.setId(position)
            // Shares the image URL chosen at bind time, which is an empty string when the dish had
            // neither images nor an image.
            applicationBinding.ivShare.setOnClickListener { view ->
                val dish = view.tag as Dish
                val pos = view.id
                listener!!.onShare(pos, dish._id.toString(), dish.restaurant_id._id.toString(), image_url)

            }

            applicationBinding.ivFavourite.setTag(appInfo)
            applicationBinding.ivFavourite.setId(position)
            applicationBinding.ivFavourite.setOnClickListener { view ->
                val dish = view.tag as Dish
                val pos = view.id
                listener!!.onLikeOrfavourite(dish._id.toString(), pos, dish, AppConstants.FAVOURITE)

            }
            applicationBinding.ivComment.setTag(appInfo)
            applicationBinding.ivComment.setId(position)
            applicationBinding.ivComment.setOnClickListener { view ->
                val dish = view.tag as Dish
                val pos = view.id
                listener!!.onAddComment(dish._id.toString(), dish.restaurant_id._id.toString())
            }

            applicationBinding.ivPlus.setTag(appInfo)
            // Stores this plus button in the shared AppConstants.selectedView before calling
            // onProductAdd, so it must be set before the callback runs. The position is the one
            // captured when bind ran.
            applicationBinding.ivPlus.setOnClickListener { view ->
                val dish = view.tag as Dish
                AppConstants.selectedView =  applicationBinding.ivPlus
                listener!!.onProductAdd(AppConstants.TYPE_ALL, "", dish, position)
            }

            applicationBinding.ivMinus.setTag(appInfo)
            applicationBinding.ivMinus.setOnClickListener { view ->
                val dish = view.tag as Dish
                // Checks the quantity of the bound dish, which is the same object as the tag, so a
                // tap at zero does nothing.
                if(appInfo.quantity > 0) {
                    listener!!.onProductRemove(AppConstants.TYPE_ALL, "", dish, position)
                }
            }

            applicationBinding.ivDishImage.setTag(appInfo)
            // Repeats the availability check used for llAdd at tap time. An unavailable dish
            // reports a failure message instead of opening.
            applicationBinding.ivDishImage.setOnClickListener { view ->
                val dish = view.tag as Dish
                if(dish.status!!.lowercase(Locale.getDefault()) == AppConstants.ACTIVE.lowercase(Locale.getDefault()) &&
                    dish.restaurant_id.store_status!!.lowercase(Locale.getDefault()) == AppConstants.OPEN){
                    listener!!.openSingleDish(dish._id.toString(), dish.restaurant_id._id.toString())
                }else{
                    listener!!.onFailure(mContext.getString(R.string.this_item_is_not_available_at_the_moment))
                }

            }


        }
    }

}
