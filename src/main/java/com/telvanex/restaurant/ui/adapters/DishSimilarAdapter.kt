/*
 * Displays a list of Dish objects as RecyclerView rows, one ItemDishSimilarBinding per dish.
 * setAppList swaps in a new list and redraws every row. onCreateViewHolder inflates a row, and
 * onBindViewHolder passes the dish, its position and the SingleDishListener to
 * RecyclerHolderCatIcon.bind. bind writes the dish's image, name, times, price block, counters and
 * button states into the row. It also attaches click handlers that read the Dish back from view
 * tags and report adds, removals, favourites and opens to the listener, which also does the image
 * loading.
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
import com.telvanex.user.databinding.ItemDishSimilarBinding
import com.telvanex.user.ui.listener.SingleDishListener
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.isFreeDelivery
import com.telvanex.user.util.setDishData2

import java.util.ArrayList
import java.util.Locale

/**
 * The constructor context is used for colours and strings, and the listener receives every row
 * action plus the image loads.
 */
class DishSimilarAdapter(private var mCOntext: Context, private var listener: SingleDishListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mLatitude = 0.0
    private var mLongitude = 0.0
    /**
     * Backing list for getItemCount and onBindViewHolder; setAppList replaces it by reference, so
     * the adapter and the caller share the same ArrayList object.
     */
    private var mCategoryList: ArrayList<Dish> = arrayListOf()
    private var greenColor = 0
    private var yellowColor = 0

    /**
     * Resolves the two text colours once, from the context given to the constructor.
     */
    init {
        mCategoryList = ArrayList()
        greenColor = ContextCompat.getColor(mCOntext, R.color.text_color_green)
        yellowColor = ContextCompat.getColor(mCOntext, R.color.text_color_yellow)
    }

    /**
     * Stores the coordinates and the new list, then calls notifyDataSetChanged, which rebinds all
     * visible rows rather than diffing old against new.
     */
    fun setAppList(categoryModel: ArrayList<Dish>, latitude: Double, longitude: Double) {
        mLatitude = latitude
        mLongitude = longitude
        mCategoryList = categoryModel
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mCategoryList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (mCategoryList.isNotEmpty()) {
            // position always comes from RecyclerView within 0 until getItemCount, so the index is
            // in range for the current list.
            val appInfo = mCategoryList[position]
            (holder as RecyclerHolderCatIcon).bind(mCOntext, appInfo, listener, position)
            holder.itemView.tag = appInfo
            holder.itemView.setOnClickListener { v: View -> v.tag }
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the row view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemDishSimilarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecyclerHolderCatIcon(binding)
    }

    /**
     * Item ids equal adapter positions, so an id names a slot, not a particular dish.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * bind must run on every onBindViewHolder, because the click handlers take the dish and
     * position captured or tagged at that moment.
     */
    inner class RecyclerHolderCatIcon(val applicationBinding: ItemDishSimilarBinding) :
        RecyclerView.ViewHolder(applicationBinding.root) {
        /**
         * listener is nullable here, but every use is listener!!, so a null listener throws as
         * soon as an image, click or failure path reaches it.
         */
        fun bind(
            mContext: Context,
            appInfo: Dish,
            listener: SingleDishListener?,
            position: Int
        ) {
            //Dish Images
            if (!appInfo.dish_images.isNullOrEmpty()) {
                val mUrl = appInfo.dish_images?.get(appInfo.dish_images!!.size - 1)
                // Uses the last entry of dish_images as the picture and falls back to the single
                // image field; if both are empty, the ImageView is left as it was.
                listener!!.onLoadImage(
                    appInfo.dish_images!![appInfo.dish_images!!.size - 1],
                    applicationBinding.ivDishImage
                )
            } else if (appInfo.image.isNullOrEmpty().not()) {
                val imageUrl = appInfo.image
                listener!!.onLoadImage(
                    appInfo.image,
                    applicationBinding.ivDishImage
                )
            }
            if (position % 2 == 0) {
                applicationBinding.viewHorizontal.visibility = View.GONE
            } else {
                applicationBinding.viewHorizontal.visibility = View.GONE
            }

            //Dish Name
            if (appInfo.name.isNullOrEmpty().not()) {
                // Concatenating with an empty string turns the name into a String; setting
                // isSelected lets a marquee-ellipsized TextView scroll.
                applicationBinding.tvDishName.text = "" + appInfo.name
                applicationBinding.tvDishName.isSelected = true
            }

            //Cooking Tiime
            if (appInfo.restaurant_id?.est_cooking_time.isNullOrEmpty()
                    .not()
            ) {
                // For est_cooking_time "15" this yields "15 " followed by the R.string.min text;
                // when the value is null or empty, the TextView keeps its previous text.
                applicationBinding.tvCookingTime.text =
                    appInfo.restaurant_id?.est_cooking_time.toString() + " " + mContext.getString(
                        R.string.min
                    )
            }
            //Delivery Time
            if (appInfo.restaurant_id?.est_delivery_time.isNullOrEmpty()
                    .not()
            ) {
                // Built the same way as the cooking time, from est_delivery_time.
                applicationBinding.tvDelieveryTime.text =
                    appInfo.restaurant_id?.est_delivery_time.toString() + " " + mContext.getString(
                        R.string.min
                    )
            }
            // Show Deliverycharges
            if (isFreeDelivery(appInfo)) {
                // isFreeDelivery alone decides whether the delivery-type label shows.
                applicationBinding.tvDeliveryType.visibility = View.VISIBLE
            } else {
                applicationBinding.tvDeliveryType.visibility = View.GONE
            }
            // Hands the dish and its price, discount and ribbon views to setDishData2, which fills
            // them.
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
            //if Dish is Active and Store is Open
            if (appInfo.status!!.lowercase(Locale.getDefault()) == AppConstants.ACTIVE.lowercase(
                    Locale.getDefault()
                )
            ) {
                // Both status and restaurant_id.store_status must be non-null, because !! throws
                // otherwise. The add controls show only when the dish status equals ACTIVE,
                // ignoring case, and the lowercased store_status equals AppConstants.OPEN.
                if (appInfo.restaurant_id?.store_status!!.lowercase(Locale.getDefault()) == AppConstants.OPEN) {
                    applicationBinding.llAdd.visibility = View.VISIBLE
                } else {
                    applicationBinding.llAdd.visibility = View.GONE
                }
            } else {
                applicationBinding.llAdd.visibility = View.GONE
            }
            //Set Itme Veg or non Veg
            if (appInfo.restaurant_id?.store_status!!.lowercase(Locale.getDefault()) == AppConstants.OPEN) {
                applicationBinding.tvDot.setImageResource(R.drawable.veg_sign)
            } else {
                applicationBinding.tvDot.setImageResource(R.drawable.non_veg_sign)
            }
            //Set HOLE QUANTITY
            if (appInfo.quantity > 0) {
                // With quantity 3 the counter and minus button show and the counter reads "3";
                // with 0 both are hidden, although the text is still set.
                applicationBinding.tvSelectedItem.visibility = View.VISIBLE
                applicationBinding.ivMinus.visibility = View.VISIBLE
            } else {
                applicationBinding.tvSelectedItem.visibility = View.GONE
                applicationBinding.ivMinus.visibility = View.GONE
            }
            applicationBinding.tvSelectedItem.text = "" + appInfo.quantity
            //SetFavouites Icon
            if (appInfo.is_favourite == "yes") {
                // Only the exact string "yes" marks the dish as favourite; any other value,
                // including null, gets the grey icon.
                applicationBinding.ivFavourite.setImageResource(R.drawable.ic_heart_theme)
            } else {
                applicationBinding.ivFavourite.setImageResource(R.drawable.favourite_gray)
            }

            applicationBinding.tvLike.text = appInfo.total_likes.toString()
            applicationBinding.tvShares.text = appInfo.total_shares.toString()
            applicationBinding.tvComment.text = appInfo.total_comments.toString()
            applicationBinding.tvFavourite.text = appInfo.total_favourites.toString()
            // The dish and the position are stored on the view itself as tag and id, and the click
            // handler reads both back from there.
            applicationBinding.ivFavourite.tag = appInfo
            applicationBinding.ivFavourite.id = position
            applicationBinding.ivFavourite!!.setOnClickListener { v ->
                val dish = v.tag as Dish
                val position = v.id
                listener!!.onLikeOrfavourite(
                    dish._id.toString(),
                    position,
                    dish,
                    AppConstants.FAVOURITE
                )
            }
            applicationBinding.ivPlus!!.tag = appInfo
            applicationBinding.ivPlus!!.setOnClickListener { v ->
                val dish = v.tag as Dish
                // AppConstants.selectedView is assigned before onProductAdd is called, so it
                // already holds this plus button when the listener runs.
                AppConstants.selectedView = applicationBinding.ivPlus
                listener!!.onProductAdd(AppConstants.TYPE_ALL, "", dish, position)
            }

            applicationBinding.ivMinus!!.tag = appInfo
            applicationBinding.ivMinus!!.setOnClickListener { v ->
                val dish = v.tag as Dish
                // Removal is reported only while the bound quantity is above zero, so a row
                // showing 0 never calls onProductRemove.
                if (appInfo.quantity > 0) {
                    listener!!.onProductRemove(AppConstants.TYPE_ALL, "", dish, position)
                }
            }
            // For example, "Sold: " followed by sold_qty as formatted by AppConstants.getK.
            applicationBinding.tvTotalSold.text =
                mContext.getString(R.string.sold) + ": " + AppConstants.getK(appInfo.sold_qty)
            applicationBinding.ivDishImage.tag = appInfo
            applicationBinding.ivDishImage.setOnClickListener { v ->
                val dish = v.tag as Dish
                // Repeats the bind-time active-and-open test on the tagged dish; opening passes
                // the dish id and restaurant id, both as strings.
                if (dish.status!!.lowercase(Locale.getDefault()) == AppConstants.ACTIVE.lowercase(
                        Locale.getDefault()
                    )
                ) {
                    if (dish.restaurant_id?.store_status!!.lowercase(Locale.getDefault()) == AppConstants.OPEN) {
                        listener!!.openSingleDish(
                            dish._id.toString(),
                            dish.restaurant_id?._id.toString()
                        )
                        // Returning here skips the onFailure call below.
                        return@setOnClickListener
                    }
                }
                // Reached when the dish is not ACTIVE or its store is not OPEN.
                listener!!.onFailure(mContext.getString(R.string.this_item_is_not_available_at_the_moment))
            }
        }
    }
}
