/*
 * A RecyclerView adapter that shows a restaurant's recommended dishes, one row per Dish.
 * setAppList swaps in a new list with the user's coordinates and redraws everything.
 * onCreateViewHolder inflates a row binding, and onBindViewHolder hands each Dish to the holder's
 * bind. bind fills in the texts, icons and visibility, then wires taps on the image, favourite,
 * plus and minus views to SingleRestaurantListener, which also loads the images. The holder is an
 * inner class, so its click handlers can read the adapter's stored latitude and longitude.
 */
package com.telvanex.restaurant.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.user.R
import com.telvanex.user.data.network.responses.dashboard.Dish
import com.telvanex.user.databinding.ItemRestaurantRecommendedBinding
import com.telvanex.user.ui.listener.SingleRestaurantListener
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.distance
import com.telvanex.user.util.isFreeDelivery
import com.telvanex.user.util.setDishData2

class SingleRestaurantRecommendedAdapter(private val mCOntext: Context, private val listener: SingleRestaurantListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter keeps a reference to the caller's list. Changes the caller makes to that list
     * reach the screen only after a notify call.
     */
    private var mCategoryList: ArrayList<Dish> = ArrayList()
    private var mLatitude: Double = 0.0
    private var mLongitude: Double = 0.0
    private var max_distance: Double =5.0
    fun setAppList(
        categoryModel: ArrayList<Dish>, latitude: Double, longitude: Double, maxDistance: Double
    ) {
        max_distance = maxDistance
        mLatitude = latitude
        mLongitude = longitude
        mCategoryList = categoryModel
        // The adapter has no item-level diffing, so every row is rebound whenever the list is
        // replaced.
        notifyDataSetChanged()
    }

    /**
     * Each position gets its own view type, so RecyclerView reuses a holder only for the position
     * it was created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

     override fun getItemCount(): Int {
        return mCategoryList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val collection = mCategoryList[position]
        (holder as RecyclerHolderCatIcon).bind(mCOntext, collection, listener, position)
        holder.itemView.tag = collection
        holder.itemView.setOnClickListener {
            val data = it.tag
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemBinding = ItemRestaurantRecommendedBinding.inflate(layoutInflater, parent, false)
        return RecyclerHolderCatIcon(itemBinding)
    }

    /**
     * IDs follow positions rather than dishes, so after setAppList the same ID can refer to a
     * different dish.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    /**
     * Inner, so the click handlers below can use mLatitude and mLongitude.
     */
    inner class RecyclerHolderCatIcon(val applicationBinding: ItemRestaurantRecommendedBinding) :
        RecyclerView.ViewHolder(applicationBinding.root) {
        fun bind(mContext: Context, appInfo: Dish, listener: SingleRestaurantListener?, position: Int) {
            // The last entry of dish_images wins, so a list of three images shows index 2. If
            // there are no dish_images, image is used instead. If both are empty, the ImageView
            // keeps whatever it showed before.
            if (appInfo.dish_images != null && appInfo.dish_images!!.isNotEmpty()) {
                var imagePath = appInfo.dish_images?.get(appInfo.dish_images!!.size-1)
                imagePath = appInfo.dish_images?.get(appInfo.dish_images!!.size-1)
                listener!!.onLoadImage(imagePath!!, applicationBinding.ivDishImage)
            }
            else if (!appInfo.image.isNullOrEmpty()) {
                var temp1 = appInfo.image
                temp1.let { listener!!.onLoadImage(it.toString(), applicationBinding.ivDishImage) }
            }
            // Selecting the TextView lets it scroll when its layout uses marquee ellipsizing. An
            // empty name leaves the previous text in place.
            if (!appInfo.name.isNullOrEmpty()) {
                applicationBinding.tvDishName.text = ""+appInfo.name
                applicationBinding.tvDishName.isSelected = true
            }
            // A value of "20" is shown as "20", a space, then the R.string.min text. The same
            // format is used for delivery time below.
            if (!appInfo.restaurant_id.est_cooking_time.isNullOrEmpty()) {
                applicationBinding.tvCookingTime.text = appInfo.restaurant_id.est_cooking_time.toString() +" "+mContext.getString(R.string.min)
            }
            if (!appInfo.restaurant_id.est_delivery_time.isNullOrEmpty()) {
                applicationBinding.tvDelieveryTime.text = appInfo.restaurant_id.est_delivery_time.toString() +" "+mContext.getString(R.string.min)
            }
            // Both branches set visibility, so a reused row never keeps a stale free-delivery
            // badge.
            if (isFreeDelivery(appInfo)) {
                applicationBinding.tvDeliveryType.visibility = View.VISIBLE
            } else {
                applicationBinding.tvDeliveryType.visibility = View.GONE
            }

            // The text is cleared first, so a missing count and a count of "0" both show nothing.
            applicationBinding.tvTotalSold.text = ""
            if (!appInfo.sold_qty.isNullOrEmpty()) {
                // A sold count of exactly "0" leaves tvTotalSold empty. Other values go
                // through AppConstants.getK before display.
                if (appInfo.sold_qty.toString().equals("0")) {
                } else {
                    val final_amount = AppConstants.getK(appInfo.sold_qty)
                    // The text is the "sold" label, a colon, then the shortened count from getK.
                    applicationBinding.tvTotalSold.text = mContext.getString(R.string.sold)+ ":"+final_amount
                }
            }
            // setDishData2 fills in the actual price, the discount price and the discount ribbon
            // views from the dish.
            setDishData2(
                appInfo,
                applicationBinding.rlDiscountPrice,
                applicationBinding.rlRibbonDiscount,
                applicationBinding.tvActualPrice,
                applicationBinding.tvDiscountPrice,
                applicationBinding.tvDiscountPrice1,mContext,applicationBinding.tvDiscountName
            )

            // The add controls appear only when the dish status equals ACTIVE (ignoring case) and
            // the lowercased store status equals OPEN exactly. This means OPEN must itself be
            // lowercase for a match. A null store_status throws here.
            if (appInfo.status.toLowerCase() == AppConstants.ACTIVE.toLowerCase()&& appInfo.restaurant_id.store_status!!.toLowerCase()==
                AppConstants.OPEN) {
                applicationBinding.llAdd.visibility = View.VISIBLE
            } else {
                applicationBinding.llAdd.visibility = View.GONE
            }

            // This icon depends only on whether the store is open, not on the dish.
            if (appInfo.restaurant_id.store_status!!.toLowerCase() == AppConstants.OPEN) {
                applicationBinding.tvDot.setImageResource(R.drawable.veg_sign)
            } else {
                applicationBinding.tvDot.setImageResource(R.drawable.non_veg_sign)
            }

            // The count and the minus button appear only once at least one unit is in the cart.
            if (appInfo.quantity > 0) {
                applicationBinding.tvSelectedItem.visibility = View.VISIBLE
                applicationBinding.ivMinus.visibility = View.VISIBLE
            } else {
                applicationBinding.tvSelectedItem.visibility = View.GONE
                applicationBinding.ivMinus.visibility = View.GONE
            }
            applicationBinding.tvSelectedItem.text = "" + appInfo.quantity
            // Only the exact string "yes" counts as a favourite.
            if (appInfo.is_favourite == "yes") {
                applicationBinding.ivFavourite.setImageResource(R.drawable.favourite_theme)
            } else {
                applicationBinding.ivFavourite.setImageResource(R.drawable.favourite_gray)
            }

            // A rating of zero or less is displayed as "4.5", and the view is visible in both
            // branches.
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
            applicationBinding.ivFavourite.tag = appInfo
            // The view's id is overwritten with the row position, and the click handler reads it
            // back as pos.
            applicationBinding.ivFavourite.id = position
            applicationBinding.ivFavourite.setOnClickListener {
                val resto = it.tag as Dish
                val pos = it.id
                listener!!.onLikeOrfavourite(resto._id.toString(), pos, resto, AppConstants.FAVOURITE)
            }
            applicationBinding.ivPlus.tag = appInfo
            // The position is captured at bind time. The tapped view is stored in the shared
            // AppConstants.selectedView before onProductAdd is called.
            applicationBinding.ivPlus.setOnClickListener {
                val resto = it.tag as Dish
                // The restaurant's latitude and longitude must be non-null, or this tap throws.
                val distance= distance(mLatitude, mLongitude, resto.restaurant_id.latitude!!, resto.restaurant_id.longitude!!)
                AppConstants.selectedView = applicationBinding.ivPlus
                listener!!.onProductAdd(AppConstants.TYPE_RECCOMENDED, "", resto, position)
            }
            applicationBinding.ivMinus.tag = appInfo
            applicationBinding.ivMinus.setOnClickListener {
                val resto = it.tag as Dish
                // The quantity checked here is read from the Dish bound to this row, the same
                // object held in the tag.
                if (appInfo.quantity > 0) {
                    listener!!.onProductRemove(AppConstants.TYPE_RECCOMENDED, "", resto, position)
                }
            }
            applicationBinding.ivDishImage.tag = appInfo
            applicationBinding.ivDishImage.setOnClickListener {
                val resto = it.tag as Dish
                // This is the same availability rule as for llAdd. An available dish opens its
                // detail screen using the dish and restaurant ids; otherwise the listener gets a
                // not-available message.
                if (resto.status.toLowerCase() == AppConstants.ACTIVE.toLowerCase() && resto.restaurant_id.store_status!!.toLowerCase() == AppConstants.OPEN) {
                    listener!!.openSingleDish(resto._id.toString(), resto.restaurant_id._id.toString())
                } else {
                    listener!!.onFailure(mContext.getString(R.string.this_item_is_not_available_at_the_moment))
                }

            }

            // The price is shown as its raw toString value, with no currency or number formatting.
            applicationBinding.tvPrice.text = "${appInfo.price.toString()}"




        }
    }

}
