/*
 * Shows recommended dishes as RecyclerView cards and passes each card's taps to a
 * SingleDishListener. setAppList stores the dish list and the user's latitude and longitude, then
 * redraws every row. onCreateViewHolder inflates one card binding per row, and onBindViewHolder
 * gives the dish at that position to the inner holder's bind. bind fills the card from the dish
 * and its restaurant and attaches click handlers that read the dish back from each view's tag. The
 * inner holder reads the adapter's stored coordinates, which stay 0.0 until setAppList has run.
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
import com.telvanex.user.databinding.ItemDishRecommendedBinding
import com.telvanex.user.ui.listener.SingleDishListener
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.distance
import com.telvanex.user.util.isFreeDelivery
import com.telvanex.user.util.setDishData2

class DishReccomendedAdapter(
    private val mCOntext: Context,
    listener: SingleDishListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val listener: SingleDishListener
    private var mCategoryList: ArrayList<Dish> = ArrayList()
    private var greenColor: Int = 0
    private var yellowColor: Int = 0
    /**
     * User coordinates set by setAppList and read only by the add button's handler, which passes
     * them to distance.
     */
    private var mLatitude = 0.0
    private var mLongitude = 0.0

    init {
        greenColor = ContextCompat.getColor(mCOntext, R.color.text_color_green)
        yellowColor = ContextCompat.getColor(mCOntext, R.color.text_color_yellow)
        this.listener = listener
    }

    /**
     * Keeps a reference to the caller's list rather than copying it, and notifyDataSetChanged
     * rebinds every visible row.
     */
    fun setAppList(categoryModel: ArrayList<Dish>, latitude: Double, longitude: Double) {
        mLatitude = latitude
        mLongitude = longitude
        this.mCategoryList = categoryModel
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mCategoryList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val `object` = mCategoryList[position]
        (holder as RecyclerHolderCatIcon).bind(mCOntext, `object`, listener, position)
        holder.itemView.setTag(`object`)
        holder.itemView.setOnClickListener { v -> val `object` = v.getTag() }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemDishRecommendedBinding.inflate(
            LayoutInflater.from(parent.getContext()),
            parent,
            false
        )
        return RecyclerHolderCatIcon(binding)
    }

    /**
     * The id is the row index, so it follows the position and not the dish shown there.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position becomes its own view type, so RecyclerView only reuses a holder for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class RecyclerHolderCatIcon(applicationBinding: ItemDishRecommendedBinding) :
        RecyclerView.ViewHolder(applicationBinding.getRoot()) {
        private val binding: ItemDishRecommendedBinding

        init {
            this.binding = applicationBinding
        }

        /**
         * Runs on every bind, so each handler and tag is replaced with the current dish and
         * position, and earlier ones are not kept.
         */
        fun bind(mContext: Context, appInfo: Dish, listener: SingleDishListener?, position: Int) {
            var imageUrl = ""
            // The last entry of dish_images takes priority over image. For example, ["a","b","c"]
            // loads "c". The chosen URL is also kept for the share callback.
            if (!appInfo.dish_images.isEmpty()) {
                imageUrl = appInfo.dish_images.get(appInfo.dish_images.size - 1)
                listener!!.onLoadImage(
                    appInfo.dish_images.get(appInfo.dish_images.size - 1),
                    binding.ivDishImage
                )
            } else if (!appInfo.image.isNullOrEmpty()) {
                imageUrl = appInfo.image
                listener!!.onLoadImage(appInfo.image, binding.ivDishImage)
            }
            if (position % 2 == 0) {
                binding.viewHorizontal.setVisibility(View.GONE)
            } else {
                binding.viewHorizontal.setVisibility(View.GONE)
            }
            if (!appInfo.name.isEmpty()) {
                binding.tvDishName.setText(appInfo.name)
                binding.tvDishName.setSelected(true)
            }
            // The text is the raw value plus a space and the R.string.min text, so "20" gives "20
            // " followed by that string. The view is left unchanged when the value is null or
            // empty.
            if (!appInfo.restaurant_id.est_cooking_time.isNullOrEmpty()) {
                binding.tvCookingTime.setText(appInfo.restaurant_id.est_cooking_time
                    .toString() + " " + mContext.getString(R.string.min)
                )
            }
            if (!appInfo.restaurant_id.est_delivery_time.isNullOrEmpty()) {
                binding.tvDelieveryTime.setText(appInfo.restaurant_id.est_delivery_time
                    .toString() + " " + mContext.getString(R.string.min)
                )
            }
            if (isFreeDelivery(appInfo)) {
                binding.tvDeliveryType.setVisibility(View.VISIBLE)
            } else {
                binding.tvDeliveryType.setVisibility(View.GONE)
            }
            setDishData2(
                appInfo,
                binding.rlDiscountPrice,
                binding.rlRibbonDiscount,
                binding.tvActualPrice,
                binding.tvDiscountPrice,
                binding.tvDiscountPrice1,
                mContext,
                binding.tvDiscountName
            )
            // The add button needs two things: a status equal to ACTIVE, ignoring case, and an
            // open store. Any other combination hides it.
            if (appInfo.status.toLowerCase().equals(AppConstants.ACTIVE.toLowerCase())) {
                // store_status!! throws if the restaurant has no status. The lowercased status is
                // compared with AppConstants.OPEN as written, so it only matches if that constant
                // is already lower case.
                if (appInfo.restaurant_id.store_status!!.toLowerCase()
                        .equals(AppConstants.OPEN)
                ) {
                    binding.llAdd.setVisibility(View.VISIBLE)
                } else {
                    binding.llAdd.setVisibility(View.GONE)
                }
            } else {
                binding.llAdd.setVisibility(View.GONE)
            }
            // The dot drawable is chosen only by the store's open status, not by any other dish
            // field.
            if (appInfo.restaurant_id.store_status!!.toLowerCase()
                    .equals(AppConstants.OPEN)
            ) {
                binding.tvDot.setImageResource(R.drawable.veg_sign)
            } else {
                binding.tvDot.setImageResource(R.drawable.non_veg_sign)
            }
            // The count and the minus button appear together, only when at least one unit is
            // selected.
            if (appInfo.quantity > 0) {
                binding.tvSelectedItem.setVisibility(View.VISIBLE)
                binding.ivMinus.setVisibility(View.VISIBLE)
            } else {
                binding.tvSelectedItem.setVisibility(View.GONE)
                binding.ivMinus.setVisibility(View.GONE)
            }
            binding.tvSelectedItem.setText(appInfo.quantity.toString())
            if ((appInfo.is_favourite == "yes")) {
                binding.ivFavourite.setImageResource(R.drawable.ic_heart_theme)
            } else {
                binding.ivFavourite.setImageResource(R.drawable.favourite_gray)
            }
            binding.tvLike.setText(appInfo.total_likes.toString())
            binding.tvShares.setText(appInfo.total_shares)
            binding.tvComment.setText(appInfo.total_comments)
            binding.tvFavourite.setText(appInfo.total_favourites.toString())
            // The dish goes in the tag and the position replaces the view id, so the click handler
            // reads both back from the view.
            binding.ivShare.setTag(appInfo)
            binding.ivShare.setId(position)

            binding.ivShare.setOnClickListener(View.OnClickListener({ v: View? ->
                val appInfo = binding.ivShare.getTag() as Dish
                val position = binding.ivShare.getId()
                listener!!.onShare(
                    position,
                    appInfo._id.toString(),
                    appInfo.restaurant_id._id.toString(),
                    imageUrl
                )
            }))

            binding.ivFavourite.setTag(appInfo)
            binding.ivFavourite.setId(position)

            binding.ivFavourite.setOnClickListener(View.OnClickListener({ v: View? ->
                val appInfo = binding.ivFavourite.getTag() as Dish
                val position = binding.ivFavourite.getId()
                listener!!.onLikeOrfavourite(
                    appInfo._id.toString(),
                    position,
                    appInfo,
                    AppConstants.FAVOURITE
                )
            }))

            binding.ivPlus.setTag(appInfo)
            binding.ivPlus.setOnClickListener(View.OnClickListener({ v: View? ->
                val appInfo = binding.ivPlus.getTag() as Dish
                // The !! operators throw if the restaurant has no latitude or longitude, so the
                // tap fails before onProductAdd is reached.
                distance(
                    mLatitude,
                    mLongitude,
                    appInfo.restaurant_id.latitude!!,
                    appInfo.restaurant_id.longitude!!
                )
                // Stores the tapped button in a shared static field on AppConstants, where it
                // stays until the next add tap overwrites it.
                AppConstants.selectedView = binding.ivPlus
                listener!!.onProductAdd(AppConstants.TYPE_RECCOMENDED, "", appInfo, position)
            }))

            binding.ivMinus.setTag(appInfo)
            binding.ivMinus.setOnClickListener(View.OnClickListener({ v: View? ->
                val dish = binding.ivMinus.getTag() as Dish
                // Checks the quantity of the dish captured at bind time. The row must be rebound
                // after a change for this check to see the new quantity.
                if (appInfo.quantity > 0) {
                    listener!!.onProductRemove(AppConstants.TYPE_RECCOMENDED, "", dish, position)
                }
            }))

            binding.ivDishImage.setTag(appInfo)
            binding.ivDishImage.setOnClickListener(View.OnClickListener({ v: View? ->
                val appInfo = binding.ivDishImage.getTag() as Dish
                // Applies the same active-and-open rule as the add button. A dish that passes
                // opens its detail screen, and any other dish falls through to onFailure with the
                // not-available message.
                if (appInfo.status.toLowerCase().equals(AppConstants.ACTIVE.toLowerCase())) {
                    if (appInfo.restaurant_id.store_status!!.toLowerCase()
                            .equals(AppConstants.OPEN)
                    ) {
                        listener!!.openSingleDish(
                            appInfo._id.toString(),
                            appInfo.restaurant_id._id.toString()
                        )
                        return@OnClickListener
                    }
                }
                listener!!.onFailure(mContext.getString(R.string.this_item_is_not_available_at_the_moment))
            }))
            // The label is the R.string.sold text, then ": ", then whatever AppConstants.getK
            // returns for sold_qty.
            binding.tvTotalSold.setText(
                mContext.getString(R.string.sold) + ": " + AppConstants.getK(
                    appInfo.sold_qty
                )
            )
        }
    }
}
