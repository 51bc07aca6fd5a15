/*
 * Shows a list of favourited dishes, filling each row from the Dish held inside a
 * FavouriteItemData. setAppList swaps in a new list and the user's coordinates, then redraws every
 * row. onCreateViewHolder inflates one binding per row, and onBindViewHolder passes that row's
 * data, the listener and the position to the holder's bind. bind sets text, icons and visibility,
 * then attaches click handlers that hand the Dish and position to FavouriteFoodListener, which
 * does the image loading, like, favourite, share, comment, cart and navigation work.
 */
package com.telvanex.restaurant.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.user.R
import com.telvanex.user.data.network.responses.dashboard.Dish
import com.telvanex.user.data.network.responses.favourite.FavouriteItemData
import com.telvanex.user.databinding.ItemFavouriteFoodBinding
import com.telvanex.user.ui.listener.FavouriteFoodListener
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.distance
import com.telvanex.user.util.isFreeDelivery
import com.telvanex.user.util.setDishData2
import java.util.Locale

class FavouriteFoodAdapter(
    private val mCOntext: Context, private val listener: FavouriteFoodListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The coordinates stay at 0.0 until setAppList is called, and only the plus-button handler
     * reads them.
     */
    private var mLatitude: Double = 0.0
    private var mLongitude: Double = 0.0
    /**
     * setAppList stores the caller's list by reference without copying it, so later changes to
     * that list appear once rows are bound again.
     */
    private var mCategoryList: ArrayList<FavouriteItemData> = ArrayList()

    fun setAppList(
        categoryModel: java.util.ArrayList<FavouriteItemData>,
        latitude: Double,
        longitude: Double
    ) {
        mLatitude = latitude
        mLongitude = longitude
        mCategoryList = categoryModel
        // Every visible row is rebound after the list and coordinates have both been replaced.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mCategoryList.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data: FavouriteItemData = mCategoryList.get(position)
        // The cast holds because onCreateViewHolder creates no other holder type.
        val appVersionContentChild = holder as RecyclerHolderCatIcon
        appVersionContentChild.bind(mCOntext, data, listener, position)
        // The row view's tag keeps the FavouriteItemData, while the clickable child views keep the
        // inner Dish in their own tags.
        holder.itemView.setTag(data)

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        var binding =
            ItemFavouriteFoodBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecyclerHolderCatIcon(binding)
    }

    /**
     * Ids follow the position, so a dish's id changes whenever the list shifts.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    /**
     * Each position becomes its own view type, so a holder is reused only for the same position.
     * With 20 rows there are 20 types, and each row inflates its own binding.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


    inner class RecyclerHolderCatIcon(val applicationBinding: ItemFavouriteFoodBinding) :
        RecyclerView.ViewHolder(applicationBinding.root) {

        /**
         * Reads everything from favouriteItemData.dish_id. It throws if that dish, its restaurant
         * or its status is null, and at each listener call if the listener is null.
         */
        fun bind(
            mContext: Context,
            favouriteItemData: FavouriteItemData,
            listener: FavouriteFoodListener?,
            position: Int
        ) {
            // Stays empty when the dish has no image, and the share handler receives it in that
            // state.
            var imageUrl: String="";
            val dish_id: Dish = favouriteItemData.dish_id!!
            // The last entry of dish_images is used, so a dish with three images shows index 2.
            // The single image field is used only when that list is null or empty.
            if (dish_id.dish_images!=null&&!dish_id.dish_images.isNullOrEmpty()) {
                imageUrl = dish_id.dish_images.get(dish_id.dish_images!!.size-1).toString()
                listener!!.onLoadImage(dish_id.dish_images?.get(dish_id.dish_images!!.size-1)!!, applicationBinding.ivDishImage)
            } else if (!dish_id.image.isNullOrEmpty()){
                imageUrl = dish_id.image.toString()
                listener!!.onLoadImage(dish_id.image!!, applicationBinding.ivDishImage)
            }

            // When the name is empty, the text view is left unchanged rather than cleared.
            if (!dish_id.name.isNullOrEmpty()) {
                applicationBinding.tvDishName.text = "" + dish_id.name
            }
            // Time labels are the restaurant's value, a space and the min string. A value of 20
            // gives 20 followed by that string.
            if (!dish_id.restaurant_id!!.est_cooking_time.isNullOrEmpty()) {
                applicationBinding.tvCookingTime.text = dish_id.restaurant_id?.est_cooking_time.toString() + " " + mContext.getString(
                    R.string.min
                )
            }
            if (!dish_id.restaurant_id!!.est_delivery_time.isNullOrEmpty()) {
                applicationBinding.tvDelieveryTime.text = dish_id.restaurant_id?.est_delivery_time.toString() + " " + mContext.getString(
                    R.string.min
                )
            }
            if (isFreeDelivery(dish_id)) {
                applicationBinding.tvDeliveryType.visibility = View.VISIBLE
            } else {
                applicationBinding.tvDeliveryType.visibility = View.GONE
            }
            // A sold count of "0" leaves the label empty rather than showing "Sold:0".
            applicationBinding.tvTotalSold.text = ""
            if (!dish_id.sold_qty.isNullOrEmpty() && dish_id.sold_qty != "0") {
                applicationBinding.tvTotalSold.text =
                    mContext.getString(R.string.sold) + ":" + dish_id.sold_qty

            }
            setDishData2(
                dish_id,
                applicationBinding.rlDiscountPrice,
                applicationBinding.rlRibbonDiscount,
                applicationBinding.tvActualPrice,
                applicationBinding.tvDiscountPrice,
                applicationBinding.tvDiscountPrice1,
                mContext, applicationBinding.tvDiscountName
            )
            // The add controls appear only when the dish status equals ACTIVE, ignoring case, and
            // the lowercased store status equals AppConstants.OPEN as written. Any other
            // combination hides them.
            if (dish_id.status!!.lowercase(Locale.ROOT) == AppConstants.ACTIVE.lowercase(Locale.ROOT)) {
                if (dish_id.restaurant_id!!.store_status!!.lowercase(Locale.ROOT) == AppConstants.OPEN) {
                    applicationBinding.llAdd.visibility = View.VISIBLE
                } else {
                    applicationBinding.llAdd.visibility = View.GONE
                }
            } else {
                applicationBinding.llAdd.visibility = View.GONE
            }
            // The dot icon depends only on the store status, not on any field of the dish.
            if (dish_id.restaurant_id!!.store_status!!.lowercase(Locale.ROOT) == AppConstants.OPEN) {
                applicationBinding.tvDot.setImageResource(R.drawable.veg_sign)
            } else {
                applicationBinding.tvDot.setImageResource(R.drawable.non_veg_sign)
            }
            // The count and minus button appear only when at least one unit is selected. The count
            // text is set in both cases.
            if (dish_id.quantity > 0) {
                applicationBinding.tvSelectedItem.visibility = View.VISIBLE
                applicationBinding.ivMinus.visibility = View.VISIBLE
            } else {
                applicationBinding.tvSelectedItem.visibility = View.GONE
                applicationBinding.ivMinus.visibility = View.GONE
            }
            applicationBinding.tvSelectedItem.text = dish_id.quantity.toString()

            if (dish_id.is_favourite == "yes") {
                applicationBinding.ivFavourite.setImageResource(R.drawable.ic_heart_theme)
            } else {
                applicationBinding.ivFavourite.setImageResource(R.drawable.heart)
            }
            if (dish_id.like == "yes") {
                applicationBinding.ivLike.setImageResource(R.drawable.ic_like_theme)
            } else {
                applicationBinding.ivLike.setImageResource(R.drawable.like)
            }
            // A rating of zero or below shows the fixed text "4.5". The rating view is visible in
            // both branches.
            if (dish_id.total_rating > 0) {
                applicationBinding.tvRating.text = dish_id.total_rating.toString()
                applicationBinding.tvRating.visibility = View.VISIBLE
            } else {
                applicationBinding.tvRating.text = "4.5"
                applicationBinding.tvRating.visibility = View.VISIBLE
            }
            applicationBinding.tvLike.text = dish_id.total_likes.toString()
            applicationBinding.tvShares.text = dish_id.total_shares
            applicationBinding.tvComment.text = dish_id.total_comments
            applicationBinding.tvFavourite.text = dish_id.total_favourites.toString()

            // Each handler reads the Dish back from the clicked view's tag and the position from
            // its id. Setting the id replaces the view's layout id with the row position.
            applicationBinding.ivLike.tag = dish_id;
            applicationBinding.ivLike.id = position
            applicationBinding.ivLike.setOnClickListener() {
                val dish = it.tag as Dish;
                val position = it.id
                listener!!.onLikeOrfavourite(
                    dish._id.toString(),
                    position, dish,
                    AppConstants.LIKE
                )
            }
            applicationBinding.ivShare.tag = dish_id;
            applicationBinding.ivShare.id = position
            // The share call carries the image URL captured during this bind, which is empty when
            // the dish had no image.
            applicationBinding.ivShare.setOnClickListener() {
                val dish = it.tag as Dish;
                val position = it.id
                listener!!.onShare(
                    position,
                    dish._id.toString(),
                    dish.restaurant_id._id.toString(),
                    imageUrl
                )
            }
            applicationBinding.ivFavourite.tag = dish_id;
            applicationBinding.ivFavourite.id = position
            applicationBinding.ivFavourite.setOnClickListener() {
                val dish = it.tag as Dish;
                val position = it.id
                listener!!.onLikeOrfavourite(
                    dish._id.toString(),
                    position,
                    dish,
                    AppConstants.FAVOURITE
                )
            }
            applicationBinding.ivComment.tag = dish_id;
            applicationBinding.ivComment.id = position
            applicationBinding.ivComment.setOnClickListener() {
                val dish = it.tag as Dish;
                val position = it.id
                listener!!.onAddComment(dish._id.toString(),dish.restaurant_id._id.toString())
            }
            applicationBinding.ivPlus.tag = dish_id
            // This handler uses the position captured by bind, not the view id. It throws if the
            // restaurant's latitude or longitude is null.
            applicationBinding.ivPlus.setOnClickListener() {
                val dish = it.tag as Dish;
                var distance = distance(
                    mLatitude, mLongitude,
                    dish.restaurant_id.latitude!!, dish.restaurant_id.longitude!!
                )
                // The tapped plus view is stored in a shared static field before the add callback
                // runs, so the listener can read it from there.
                AppConstants.selectedView = applicationBinding.ivPlus
                listener!!.onProductAdd(AppConstants.TYPE_ALL, "", dish, position)
            }
            applicationBinding.ivMinus.tag = dish_id
            applicationBinding.ivMinus.setOnClickListener() {
                val dish = it.tag as Dish;
                // The check reads the bound dish, which is the same object as the tag. Tapping
                // minus at quantity zero therefore does nothing.
                if (dish_id.quantity > 0) {
                    listener!!.onProductRemove(AppConstants.TYPE_ALL, "", dish, position)
                }
            }
            applicationBinding.ivDishImage.tag = dish_id
            // Tapping the image repeats the same status checks as the add controls. It opens the
            // dish only when the dish is active and the store is open, and otherwise reports the
            // unavailable message through onFailure.
            applicationBinding.ivDishImage.setOnClickListener() {
                val dish = it.tag as Dish;
                if (dish.status!!.lowercase(Locale.ROOT) == AppConstants.ACTIVE.lowercase(Locale.ROOT)) {
                    if (dish.restaurant_id.store_status!!.lowercase(Locale.ROOT) == AppConstants.OPEN) {
                        listener!!.openSingleDish(dish._id.toString(),dish.restaurant_id._id.toString())
                    } else {
                        listener!!.onFailure(mContext.getString(R.string.this_item_is_not_available_at_the_moment))
                    }
                } else {
                    listener!!.onFailure(mContext.getString(R.string.this_item_is_not_available_at_the_moment))

                }
            }

        }

    }

}
