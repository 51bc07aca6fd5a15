/*
 * Shows a list of dishes as cards, each with price, delivery details, counters and buttons for
 * like, favourite, share, comment and adding or removing a quantity. The caller passes a dish list
 * and the user's coordinates to setAppList, which rebinds every row. onCreateViewHolder inflates
 * an ItemAllBinding per row, and RecyclerHolderCatIcon.bind fills it from one Dish. Image loading
 * and every user action go to the AllListener together with the Dish and its adapter position, so
 * the listener owns all data changes. Until setAppList is called the list is empty and no rows are
 * shown.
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
import com.telvanex.user.databinding.ItemAllBinding
import com.telvanex.user.ui.listener.AllListener
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.AppConstants.Companion.ACTIVE
import com.telvanex.user.util.AppConstants.Companion.OPEN
import com.telvanex.user.util.distance
import com.telvanex.user.util.isFreeDelivery
import com.telvanex.user.util.setDishData2

/**
 * mCOntext supplies the strings used in bind and the colors read in init, and listener receives
 * every image load and tap from the rows.
 */
class AllAdapter(private val mCOntext: Context, private val listener: AllListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val greenColor: Int
    private val yellowColor: Int
    /**
     * setAppList assigns the caller's list here by reference, so later edits the caller makes to
     * that list only appear on screen after another notify call.
     */
    private var mCategoryList: ArrayList<Dish> = ArrayList()
    /**
     * Both coordinates stay 0.0 until setAppList runs, and they are only read by the ivPlus
     * handler.
     */
    private var mLatitude = 0.0
    private var mLongitude = 0.0

    /**
     * The coordinates are stored before notifyDataSetChanged so that the handlers attached during
     * the rebinding of every row read the new values.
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

    /**
     * The cast always succeeds because onCreateViewHolder only creates RecyclerHolderCatIcon
     * instances.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dish = mCategoryList[position]
        val recyclerHolderCatIcon = holder as RecyclerHolderCatIcon
        recyclerHolderCatIcon.bind(mCOntext, dish, listener, position)
        holder.itemView.tag = dish
        holder.itemView.setOnClickListener { v -> v.tag }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RecyclerHolderCatIcon(
            ItemAllBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Ids equal positions, so a dish's id changes whenever the list is reordered or replaced.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position gets its own view type, so RecyclerView pools holders per position and a
     * holder is only ever rebound at the position it was created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class RecyclerHolderCatIcon(val applicationBinding: ItemAllBinding) :
        RecyclerView.ViewHolder(
            applicationBinding.getRoot()
        ) {
        /**
         * Sets every view of the card from appInfo, then attaches click handlers that read the
         * Dish back from the view tag and capture position from this bind call.
         */
        fun bind(mContext: Context, appInfo: Dish, listener: AllListener?, position: Int) {
            var imageUrl: String = ""
            // The last entry of dish_images is chosen, for example index 2 of a three-image list,
            // and image is the fallback; with neither present imageUrl stays empty and no load is
            // requested.
            if (appInfo.dish_images != null && (appInfo.dish_images!!.isNotEmpty())) {
                imageUrl = appInfo.dish_images!![appInfo.dish_images!!.size - 1]
                val url = appInfo.dish_images!![appInfo.dish_images!!.size - 1]
                listener!!.onLoadImage(url, applicationBinding.ivDishImage)
            } else if (!appInfo.image.isNullOrEmpty()) {
                imageUrl = appInfo.image!!
                listener!!.onLoadImage(appInfo.image!!, applicationBinding.ivDishImage)
            }
            if (!appInfo.name.isNullOrEmpty()) {
                applicationBinding.tvDishName.text = appInfo.name.toString() + ""
            }
            // For example an est_cooking_time of "20" shows as "20" followed by a space and the
            // min string; a null or empty value leaves the text unchanged.
            if (!appInfo.restaurant_id.est_cooking_time.isNullOrEmpty()) {
                applicationBinding.tvCookingTime.text =
                    appInfo.restaurant_id.est_cooking_time.toString() + " " + mContext.getString(R.string.min)
            }
            if (!appInfo.restaurant_id.est_delivery_time.isNullOrEmpty()) {
                applicationBinding.tvDelieveryTime.text =
                    appInfo.restaurant_id.est_delivery_time.toString() + " " + mContext.getString(R.string.min)
            }

            // isFreeDelivery alone decides whether the delivery-type label is shown or removed
            // from the layout.
            if (isFreeDelivery(appInfo)) {
                applicationBinding.tvDeliveryType.visibility = View.VISIBLE
            } else {
                applicationBinding.tvDeliveryType.visibility = View.GONE
            }
            // A missing, empty or "0" sold_qty leaves tvTotalSold empty. Any other value is
            // formatted by AppConstants.getK.
            applicationBinding.tvTotalSold.text = ""
            if (!appInfo.sold_qty.isNullOrEmpty()) {
                if (appInfo.sold_qty.toString()!="0") {
                    val soldK: String = AppConstants.getK(appInfo.sold_qty!!)
                    applicationBinding.tvTotalSold.text =
                        mContext.getString(R.string.sold) + ":" + soldK
                }
            }
            // These six views and the context go to setDishData2, which fills the actual price,
            // the discount price and the discount ribbon from the same dish.
            val layoutDiscount = applicationBinding.rlDiscountPrice
            val layoutDiscountPerct = applicationBinding.rlRibbonDiscount
            val tvActualPrice = applicationBinding.tvActualPrice
            val tvDiscount = applicationBinding.tvDiscountPrice
           val tvDiscountPercentage = applicationBinding.tvDiscountPrice1
            val tvDiscountBy = applicationBinding.tvDiscountName
            setDishData2(
                appInfo,
                layoutDiscount,
                layoutDiscountPerct,
                tvActualPrice,
                tvDiscount,
                tvDiscountPercentage,
                mContext,
                tvDiscountBy
            )

            // The add control is only shown for active dishes of open stores
            if (!((appInfo.status!!.lowercase() == ACTIVE.lowercase()) && ( appInfo.restaurant_id.store_status!!.lowercase() == OPEN))) {
                    applicationBinding.llAdd.visibility = View.GONE
            }else{
                applicationBinding.llAdd.visibility = View.VISIBLE
            }

            if(appInfo.restaurant_id.store_status!!.lowercase() == OPEN){
                applicationBinding.tvDot.setImageResource(R.drawable.veg_sign);
            }else{
                applicationBinding.tvDot.setImageResource(R.drawable.non_veg_sign);
            }
            // A quantity of 0 hides the counter and the minus button, while tvSelectedItem still
            // receives the text "0" below.
            if (appInfo.quantity > 0) {
                applicationBinding.tvSelectedItem.visibility = View.VISIBLE
                applicationBinding.ivMinus.visibility = View.VISIBLE
            } else {
                applicationBinding.tvSelectedItem.visibility = View.GONE
                applicationBinding.ivMinus.visibility = View.GONE
            }
            applicationBinding.tvSelectedItem.text = appInfo.quantity.toString() + ""
                // Only the exact lowercase string "yes" selects the themed heart; any other value,
                // including null, shows the plain heart.
                if (appInfo.is_favourite == "yes") {
                    applicationBinding.ivFavourite.setImageResource(R.drawable.ic_heart_theme)
                } else {
                    applicationBinding.ivFavourite.setImageResource(R.drawable.heart)
                }
                if (appInfo.like == "yes") {
                    applicationBinding.ivLike.setImageResource(R.drawable.ic_like_theme)
                } else {
                    applicationBinding.ivLike.setImageResource(R.drawable.like)
                }


            // A total_rating of 0 or less shows "4.5" instead of the value, so tvRating is visible
            // in both branches.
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
            applicationBinding.ivLike.tag = appInfo
            // The view's id is overwritten with the position, and the handler reads it back from
            // v.id as the position passed to the listener.
            applicationBinding.ivLike.id = position
            applicationBinding.ivLike.setOnClickListener { v: View ->
                val info = v.tag as Dish
                val id = v.id
                listener!!.onLikeOrfavourite(
                    info._id.toString(),
                    id,
                    info,
                    AppConstants.LIKE
                )
            }
            applicationBinding.ivShare.tag = appInfo
            applicationBinding.ivShare.id = position
            // The share handler sends imageUrl as chosen during this bind, which is empty when the
            // dish had no image.
            applicationBinding.ivShare.setOnClickListener { v: View ->
                val info = v.tag as Dish
                val id = v.id
                listener!!.onShare(
                    id,
                    info._id.toString(),
                    info.restaurant_id._id.toString(),
                    imageUrl
                )
            }
            applicationBinding.ivFavourite.tag = appInfo
            applicationBinding.ivFavourite.id = position
            applicationBinding.ivFavourite.setOnClickListener { v: View ->
                val info = v.tag as Dish
                val id = v.id
                listener!!.onLikeOrfavourite(
                    info._id.toString(),
                    id,
                    info,
                    AppConstants.FAVOURITE
                )
            }
            applicationBinding.ivComment.tag = appInfo
            applicationBinding.ivComment.id = position
            applicationBinding.ivComment.setOnClickListener { v: View ->
                val info = v.tag as Dish
                val id = v.id
                listener!!.onAddComment(info._id.toString(), info.restaurant_id._id.toString())
            }
            applicationBinding.ivPlus.tag = appInfo
            // The !! on the restaurant's latitude and longitude throws if either is null, before
            // the listener is reached.
            applicationBinding.ivPlus.setOnClickListener { v: View ->
                val dish = v.tag as Dish
                // The computed distance is not used
                distance(
                    mLatitude,
                    mLongitude,
                    dish.restaurant_id.latitude!!,
                    dish.restaurant_id.longitude!!
                )
                // selectedView is set before onProductAdd is called, so it refers to this row's
                // plus button while the listener runs.
                AppConstants.selectedView = applicationBinding.ivPlus
                listener!!.onProductAdd(AppConstants.TYPE_ALL, "", dish, position)
            }
            applicationBinding.ivMinus.tag = appInfo
            applicationBinding.ivMinus.setOnClickListener { v: View ->
                val dish = v.tag as Dish
                // The check uses the quantity of the dish bound here, so the minus tap is ignored
                // while that count is 0.
                if (appInfo.quantity > 0) {
                    listener!!.onProductRemove(AppConstants.TYPE_ALL, "", dish, position)
                }
            }

            applicationBinding.ivDishImage.tag = appInfo
            applicationBinding.ivDishImage.setOnClickListener { v: View ->
                val dish = v.tag as Dish
                // This is the same active-and-open test that decides whether llAdd is shown; any
                // other combination reports the not-available message through onFailure instead of
                // opening the dish.
                if ((dish.status!!.lowercase() == ACTIVE.lowercase()) && (
                            dish.restaurant_id.store_status!!.lowercase() == OPEN
                            )) {
                    listener!!.openSingleDish(
                        dish._id.toString(),
                        dish.restaurant_id._id.toString()
                    )
                } else {
                    val message = mContext.getString(R.string.this_item_is_not_available_at_the_moment)
                    listener!!.onFailure(message)
                }
            }
        }
    }

    /**
     * The init block runs after the property initializers, resolving both colors once from
     * mCOntext when the adapter is created.
     */
    init {
        greenColor = ContextCompat.getColor(mCOntext, R.color.text_color_green)
        yellowColor = ContextCompat.getColor(mCOntext, R.color.text_color_yellow)
    }

}
