/*
 * Shows a restaurant's dishes as rows of a RecyclerView, one Dish per row. setAppList swaps in a
 * new list together with the user's coordinates and a distance limit, then redraws every row. The
 * inner holder fills each row from its Dish: image, name, times, prices through setDishData2,
 * counters and icon states. It also wires the row's buttons to SingleRestaurantListener callbacks,
 * and the add button and the image tap both depend on the dish being ACTIVE and its restaurant
 * OPEN.
 */
package com.telvanex.restaurant.ui.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.telvanex.user.R
import com.telvanex.user.data.network.responses.dashboard.Dish
import com.telvanex.user.databinding.ItemRestaurantAllProductBinding
import com.telvanex.user.ui.listener.SingleRestaurantListener
import com.telvanex.user.ui.viewmodel.SingleRestaurantViewModel
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.distance
import com.telvanex.user.util.isFreeDelivery
import com.telvanex.user.util.setDishData2

import java.util.Locale

class SingleRestaurantAllProductAdapter(
    private val mCOntext: Context,
    private val listener: SingleRestaurantListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var viewModel: SingleRestaurantViewModel? = null
    /**
     * Keeps the ArrayList reference that the caller passes to setAppList, so rows read whatever
     * that list holds when they are bound.
     */
    private var mCategoryList: ArrayList<Dish> = arrayListOf()
    /**
     * Stays at 5.0 until setAppList supplies the real limit.
     */
    private var max_distance: Double = 5.0
    /**
     * The user's latitude and longitude stay 0.0 until setAppList runs, and the plus button uses
     * them as the starting point of its distance call.
     */
    private var mLatitude:Double = 0.0
    private var mLongitude:Double = 0.0
    /**
     * Stores the location values before assigning the list, then calls notifyDataSetChanged, which
     * rebinds all rows because no item-level diff is computed.
     */
    fun setAppList(categoryModel: ArrayList<Dish>,latitude:Double,longitude:Double,maxDistance:Double,page:Int) {
        max_distance = maxDistance
        mLatitude = latitude
        mLongitude = longitude
        mCategoryList = categoryModel
        notifyDataSetChanged()
    }

    /**
     * Both colours are resolved from mCOntext once, while the adapter is being constructed.
     */
    private val yellowColor = ContextCompat.getColor(mCOntext, R.color.text_color_yellow)
    private val greenColor = ContextCompat.getColor(mCOntext, R.color.text_color_green)
    // Number of dishes in the list.
    override fun getItemCount(): Int {
        return mCategoryList.size
    }

    // Inflates the dish item layout.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RecyclerHolderCatIcon(
            ItemRestaurantAllProductBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    // Each position gets its own view type.
    override fun getItemViewType(position: Int): Int {
        // Because every position has a distinct type, a recycled holder is only ever handed back
        // to its own position.
        return position
    }

    /**
     * The id is simply the index, so a dish's id changes whenever the list order or length
     * changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // Binds view data for a particular position in the RecyclerView.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // RecyclerView only passes positions below getItemCount, so this index stays within the
        // list that is current at bind time.
        val appList: Dish = mCategoryList[position]
        val viewHolder = holder as RecyclerHolderCatIcon
        viewHolder.bind(mCOntext, appList, listener, position)
        // The row view carries its Dish as a tag.
        holder.itemView.tag = appList
        holder.itemView.setOnClickListener { v -> v.tag }
    }

    inner class RecyclerHolderCatIcon(private val applicationBinding: ItemRestaurantAllProductBinding) :
        RecyclerView.ViewHolder(applicationBinding.root) {
        fun bind(
            mContext: Context,
            appInfo: Dish, listener: SingleRestaurantListener?,
            position: Int
        ) {

            var imageUrl = ""
            // When images exist, the last one is used; for example, with three entries the size
            // minus one is 2, so dish_images[2] is loaded. Otherwise the row falls back to image.
            // imageUrl is kept for the share click.
            if (appInfo.dish_images != null && appInfo.dish_images.isNotEmpty()) {
                val size = appInfo.dish_images.size - 1
                imageUrl = appInfo.dish_images[size]
                listener!!.onLoadImage(appInfo.dish_images[size], applicationBinding.ivDishImage)
            } else if (appInfo.image != null && appInfo.image.isNotEmpty()) {
                imageUrl = appInfo.image
                listener!!.onLoadImage(appInfo.image, applicationBinding.ivDishImage)
            }

            Log.e("TEST", "========> " + appInfo.sold_qty)

            AppConstants.getK(appInfo.sold_qty)
            if (appInfo.name != null && appInfo.name.isNotEmpty()) {
                applicationBinding.tvDishName.text = "" + appInfo.name
                applicationBinding.tvDishName.isSelected = true
            }

            // Builds text such as "20" plus a space plus the min string; an empty value leaves the
            // previous text untouched.
            if (appInfo.restaurant_id.est_cooking_time != null && appInfo.restaurant_id.est_cooking_time.isNotEmpty()) {
                applicationBinding.tvCookingTime.text =
                    appInfo.restaurant_id.est_cooking_time.toString() + " " + mContext.getString(
                        R.string.min
                    )
            }

            if (appInfo.restaurant_id.est_delivery_time != null && appInfo.restaurant_id.est_delivery_time.isNotEmpty()) {
                applicationBinding.tvDelieveryTime.text =
                    appInfo.restaurant_id.est_delivery_time.toString() + " " + mContext.getString(
                        R.string.min
                    )
            }
            // The free-delivery label is shown or removed according to isFreeDelivery for this
            // dish.
            if (isFreeDelivery(appInfo)) {
                applicationBinding.tvDeliveryType.visibility = View.VISIBLE
            } else {
                applicationBinding.tvDeliveryType.visibility = View.GONE
            }
            // Price, discounted price, ribbon and discount name are all handed to setDishData2,
            // which decides how they are shown.
            setDishData2(
                appInfo,
                applicationBinding.rlDiscountPrice,
                applicationBinding.rlRibbonDiscount,
                applicationBinding.tvActualPrice,
                applicationBinding.tvDiscountPrice,
                applicationBinding.tvDiscountPrice1,
                mContext,
                applicationBinding.tvDiscountName
            )


            // The add area appears only when the dish status matches ACTIVE ignoring case and the
            // lowercased store status equals OPEN exactly. Either `!!` throws if its status is
            // null.
            if (appInfo.status!!.lowercase(Locale.getDefault()) == AppConstants.ACTIVE.lowercase(
                    Locale.getDefault()
                )
                && appInfo.restaurant_id.store_status!!.lowercase(Locale.getDefault())
                    .equals(AppConstants.OPEN)
            ) {
                applicationBinding.llAdd.visibility = View.VISIBLE
            } else {
                applicationBinding.llAdd.visibility = View.GONE
            }

            // The dot icon depends only on whether the store is open, not on the dish status.
            if (appInfo.restaurant_id.store_status!!.lowercase(Locale.getDefault())
                    .equals(AppConstants.OPEN)
            ) {
                applicationBinding.tvDot.setImageResource(R.drawable.veg_sign)
            } else {
                applicationBinding.tvDot.setImageResource(R.drawable.non_veg_sign)
            }

            // A quantity of 0 hides both the count and the minus button; a quantity of 2 shows
            // both, with the text "2".
            if (appInfo.quantity > 0) {
                applicationBinding.tvSelectedItem.visibility = View.VISIBLE
                applicationBinding.ivMinus.visibility = View.VISIBLE
            } else {
                applicationBinding.tvSelectedItem.visibility = View.GONE
                applicationBinding.ivMinus.visibility = View.GONE
            }
            applicationBinding.tvSelectedItem.text = "" + appInfo.quantity
            // Only the exact string "yes" counts as set, and a null value falls to the gray icon.
            if (appInfo.is_favourite.equals("yes")) {
                applicationBinding.ivFavourite.setImageResource(R.drawable.favourite_theme)
            } else {
                applicationBinding.ivFavourite.setImageResource(R.drawable.favourite_gray)
            }

            if (appInfo.like.equals("yes")) {
                applicationBinding.ivLike.setImageResource(R.drawable.ic_like_theme)
            } else {
                applicationBinding.ivLike.setImageResource(R.drawable.like_gray)
            }
            applicationBinding.tvLike.text = "" + appInfo.total_likes
            applicationBinding.tvShares.text = "" + appInfo.total_shares
            applicationBinding.tvComment.text = "" + appInfo.total_comments
            applicationBinding.tvFavourite.text = "" + appInfo.total_favourites

            applicationBinding.ivLike.setOnClickListener {
                // A like always reports position 0, while a favourite reports the row position.
                listener!!.onLikeOrfavourite("" + appInfo._id,0, appInfo,AppConstants.LIKE)
            }
            applicationBinding.ivShare.setOnClickListener {
                listener!!.onShare(0, "" + appInfo._id, "" + appInfo.restaurant_id._id,imageUrl)
            }

            applicationBinding.ivFavourite.setTag(appInfo)
            // The row position is stored as the view's id so that the click handler can read it
            // back through v.id.
            applicationBinding.ivFavourite.setId(position)
            applicationBinding.ivFavourite.setOnClickListener { v ->
                val dish = v.tag as Dish
                val fav_position = v.id
                listener!!.onLikeOrfavourite(
                    "" + dish._id, fav_position, dish,AppConstants.FAVOURITE)
            }

            applicationBinding.ivComment.setOnClickListener {
                listener!!.onAddComment("" + appInfo._id, "" + appInfo.restaurant_id._id)
            }

            applicationBinding.ivPlus.setTag(appInfo)
            // Before the add callback fires, the tapped plus view is recorded in
            // AppConstants.selectedView. The distance call needs the restaurant's latitude and
            // longitude to be non-null, or `!!` throws.
            applicationBinding.ivPlus.setOnClickListener { v ->
                val dish = v.tag as Dish
                val distanceValue = distance(
                    mLatitude,
                    mLongitude,
                    dish.restaurant_id.latitude!!,
                    dish.restaurant_id.longitude!!
                )
                AppConstants.selectedView = applicationBinding.ivPlus
                listener!!.onProductAdd(AppConstants.TYPE_ALL, "", dish, position)
            }

            applicationBinding.ivMinus.setTag(appInfo)
            applicationBinding.ivMinus.setOnClickListener { v ->
                val dish = v.tag as Dish
                // The check uses the quantity from bind time, so a row bound with 0 never asks to
                // remove an item.
                if (appInfo.quantity > 0) {
                    listener!!.onProductRemove(AppConstants.TYPE_ALL, "", dish, position)
                }
            }

            applicationBinding.ivDishImage.setTag(appInfo)
            applicationBinding.ivDishImage.setOnClickListener { v ->
                val dish = v.tag as Dish
                // Applies the same ACTIVE/OPEN test as the add area: an available dish opens its
                // detail screen, and an unavailable one reports a message through onFailure.
                if (dish.status!!.lowercase(Locale.getDefault()) == AppConstants.ACTIVE.lowercase(
                        Locale.getDefault()
                    ) && dish.restaurant_id.store_status!!.lowercase(
                        Locale.getDefault()
                    ).equals(AppConstants.OPEN)
                ) {
                    listener!!.openSingleDish("" + dish._id, "" + dish.restaurant_id._id)
                } else {
                    listener!!.onFailure(mContext.getString(R.string.this_item_is_not_available_at_the_moment))
                }
            }
            // The sold count is formatted through AppConstants.getK, and the price is prefixed
            // with "$ ".
            applicationBinding.tvSold.text = "Sold: "+AppConstants.getK(appInfo.sold_qty)
            applicationBinding.tvPrice.text = "$ " + appInfo.price
        }
    }
}
