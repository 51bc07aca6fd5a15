/*
 * Binds search-result dishes into list rows, showing each dish's image, restaurant times, price,
 * counts and state, and routing every tap to a SearchListener. The caller hands in the list and
 * the user's coordinates through setAppList, which redraws everything. Rows are bound by
 * RecyclerHolderCatIcon.bind, which reads only the Dish and the listener. The plus and minus
 * buttons, like, share, comment, favourite and image taps never change the dish themselves; they
 * pass the Dish and its position to the listener, which must update the data and rebind.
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
import com.telvanex.user.databinding.ItemSearchDishBinding
import com.telvanex.user.ui.listener.SearchListener
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.distance
import com.telvanex.user.util.isFreeDelivery
import com.telvanex.user.util.setDishData2
import java.util.ArrayList

class SearchDishAdapter(private val mCOntext: Context, private val listener: SearchListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    /**
     * Holds the caller's list object itself, not a copy, so changes the caller makes to it appear
     * at the next redraw.
     */
    private var mCategoryList = ArrayList<Dish>()
    private var greenColor: Int = 0
    private var yellowColor: Int = 0

    init
    {
        this.greenColor = ContextCompat.getColor(mCOntext, R.color.text_color_green)
        this.yellowColor = ContextCompat.getColor(mCOntext, R.color.text_color_yellow)
    }

    /**
     * User coordinates stored by setAppList and read by the plus-button handler at tap time.
     */
    private var mLatitude = 0.0
    private var mLongitude = 0.0

    /**
     * Stores the coordinates and the list before calling notifyDataSetChanged, so the full rebind
     * that follows already reads the new data.
     */
    fun setAppList(categoryModel: ArrayList<Dish>, latitude: Double, longitude: Double)
    {
        this.mLatitude = latitude
        this.mLongitude = longitude
        this.mCategoryList = categoryModel
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mCategoryList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        val appInfo = mCategoryList[position]
        // The cast always succeeds because onCreateViewHolder only ever creates
        // RecyclerHolderCatIcon.
        val viewHolder = holder as RecyclerHolderCatIcon
        viewHolder.bind(mCOntext, appInfo, listener, position)
        viewHolder.itemView.tag = appInfo
        viewHolder.itemView.setOnClickListener { view ->
            view.tag
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        val binding = ItemSearchDishBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecyclerHolderCatIcon(binding)
    }

    /**
     * The id equals the position, so an item's id changes whenever items before it are added or
     * removed.
     */
    override fun getItemId(position: Int): Long
    {

        return position.toLong()
    }

    /**
     * Each position gets its own view type, so RecyclerView reuses a holder only at the same
     * index. For example, a row created for position 3 is never rebound at position 5.
     */
    override fun getItemViewType(position: Int): Int
    {

        return position
    }

    inner class RecyclerHolderCatIcon constructor(val applicationBinding: ItemSearchDishBinding) : RecyclerView.ViewHolder(applicationBinding.root)
    {

        /**
         * Resets text fields before the conditional fills, because a holder may carry text from an
         * earlier bind. The several !! calls on status, store_status and the listener throw if
         * those values are null.
         */
        fun bind(mContext: Context, appInfo: Dish, listener: SearchListener?, position: Int)
        {

            // Prefer the last dish image, fall back to the single image
            if (appInfo.dish_images!=null && appInfo.dish_images.isNotEmpty())
            {
                // Uses the last entry, so with three images the one at index 2 is loaded.
                listener!!.onLoadImage(appInfo.dish_images[appInfo.dish_images.size - 1],applicationBinding.ivDishImage)
            }
            else if (appInfo.image!=null && appInfo.image!!.isNotEmpty())
            {
                listener!!.onLoadImage(appInfo.image!!,applicationBinding.ivDishImage)
            }

            applicationBinding.tvDishName.text = ""
            applicationBinding.tvCookingTime.text = ""
            applicationBinding.tvDelieveryTime.text = ""
            if (appInfo.name != null && appInfo.name!!.isNotEmpty())
            {
                applicationBinding.tvDishName.text = "" + appInfo.name
            }

            if (appInfo.restaurant_id.est_cooking_time != null && appInfo.restaurant_id.est_cooking_time!!.isNotEmpty())
            {
                // Shows the value, a space, then the localized min string. An empty or null time
                // leaves the field blank from the earlier reset.
                applicationBinding.tvCookingTime.text = appInfo.restaurant_id.est_cooking_time.toString() + " " + mContext.getString(R.string.min)
            }

            if (appInfo.restaurant_id.est_delivery_time != null && appInfo.restaurant_id.est_delivery_time!!.isNotEmpty())
            {
                applicationBinding.tvDelieveryTime.text = appInfo.restaurant_id.est_delivery_time.toString() + " " + mContext.getString(R.string.min)
            }

            // The free-delivery label is shown or hidden on every bind, so a reused row never
            // keeps the previous dish's state.
            if (isFreeDelivery(appInfo))
            {
                applicationBinding.tvDeliveryType.visibility = View.VISIBLE
            }
            else
            {
                applicationBinding.tvDeliveryType.visibility = View.GONE
            }

            var soldcount = appInfo.sold_qty
            applicationBinding.tvTotalSold.text = ""
            // Shows the sold count only when it is non-empty and not exactly "0". For example,
            // "12" gives the sold label, a colon and 12, while "0" leaves the text empty.
            if (soldcount != null && soldcount.isNotEmpty() && !soldcount.toString().equals("0"))
            {
                applicationBinding.tvTotalSold.text = mContext.getString(R.string.sold) + ":" + appInfo.sold_qty
            }

            // Hands all price and discount views to setDishData2, which decides what they show for
            // this dish.
            setDishData2(appInfo, applicationBinding.rlDiscountPrice, applicationBinding.rlRibbonDiscount, applicationBinding.tvActualPrice, applicationBinding.tvDiscountPrice, applicationBinding.tvDiscountPrice1, mContext, applicationBinding.tvDiscountName)

            // The status is lowercased on both sides, but the store status is lowercased and
            // compared with AppConstants.OPEN unchanged. The add controls appear only when both
            // match; the image tap handler repeats the same check.
            if (appInfo.status!!.toLowerCase().equals(AppConstants.ACTIVE.toLowerCase()) && appInfo.restaurant_id.store_status!!.toLowerCase().equals(AppConstants.OPEN))
            {
                applicationBinding.llAdd.visibility = View.VISIBLE
            }
            else
            {
                applicationBinding.llAdd.visibility = View.GONE
            }


            if (appInfo.restaurant_id.store_status!!.toLowerCase().equals(AppConstants.OPEN))
            {
                applicationBinding.tvDot.setImageResource(R.drawable.veg_sign)
            }
            else
            {
                applicationBinding.tvDot.setImageResource(R.drawable.non_veg_sign)
            }

            // The selected count and minus button appear only once at least one unit is in the
            // cart.
            if (appInfo.quantity > 0)
            {
                applicationBinding.tvSelectedItem.visibility = View.VISIBLE
                applicationBinding.ivMinus.visibility = View.VISIBLE
            }
            else
            {
                applicationBinding.tvSelectedItem.visibility = View.GONE
                applicationBinding.ivMinus.visibility = View.GONE
            }

            applicationBinding.tvSelectedItem.text = "" + appInfo.quantity


            // Matches only the exact lowercase string "yes".
            if (appInfo.is_favourite.equals("yes"))
            {
                applicationBinding.ivFavourite.setImageResource(R.drawable.ic_heart_theme)
            }
            else
            {
                applicationBinding.ivFavourite.setImageResource(R.drawable.heart)
            }

            if (appInfo.total_rating > 0)
            {
                // A rating above zero is shown as is; otherwise the fixed text below is shown.
                applicationBinding.tvRating.text = "" + appInfo.total_rating
                applicationBinding.tvRating.visibility = View.VISIBLE
            }
            else
            {
                applicationBinding.tvRating.text = "4.5"
                applicationBinding.tvRating.visibility = View.VISIBLE
            }

            applicationBinding.tvLike.text = "" + appInfo.total_likes
            applicationBinding.tvShares.text = "" + appInfo.total_shares
            applicationBinding.tvComment.text = "" + appInfo.total_comments
            applicationBinding.tvFavourite.text = "" + appInfo.total_favourites


            applicationBinding.ivLike.tag = appInfo
            // Overwrites the view's id with the row position so the click handler can read the
            // position back from view.id along with the Dish from the tag.
            applicationBinding.ivLike.id = position
            applicationBinding.ivLike.setOnClickListener { view ->

                val dish = view.tag as Dish
                val mPosition = view.id
                listener!!.onLikeOrfavourite("" + dish._id, mPosition,dish, AppConstants.LIKE)
            }

            applicationBinding.ivShare.tag = appInfo
            applicationBinding.ivShare.id = position
            applicationBinding.ivShare.setOnClickListener { view ->

                val dish = view.tag as Dish
                val mPosition = view.id

                listener!!.onShare(mPosition, "" + dish._id, "" + dish.restaurant_id._id)
            }

            // Uses the Dish and position captured at bind time rather than the view's tag and id.
            applicationBinding.ivFavourite.setOnClickListener { view ->

                listener!!.onLikeOrfavourite("" + appInfo._id, position,appInfo, AppConstants.FAVOURITE)
            }

            applicationBinding.ivComment.tag = appInfo
            applicationBinding.ivComment.id = position
            applicationBinding.ivComment.setOnClickListener { view ->

                val dish = view.tag as Dish
                val mPosition = view.id

                listener!!.onAddComment("" + dish._id, "" + dish.restaurant_id._id)
            }

            applicationBinding.ivPlus.tag = appInfo
            applicationBinding.ivPlus.setOnClickListener { view ->

                val item = view.tag as Dish
                // Throws a NullPointerException if the restaurant's latitude or longitude is null.
                val distance = distance(mLatitude, mLongitude, item.restaurant_id.latitude!!, item.restaurant_id.longitude!!)
                // Stores the tapped plus view in a shared static field before notifying the
                // listener, so it can find which view started the add.
                AppConstants.selectedView = applicationBinding.ivPlus
                listener!!.onProductAdd(AppConstants.TYPE_RECCOMENDED, "", item, position)
            }

            applicationBinding.ivMinus.tag = appInfo
            applicationBinding.ivMinus.setOnClickListener { view ->

                val dish = view.tag as Dish
                // Checks the bound dish's quantity, so nothing is sent when the count is zero.
                if (appInfo.quantity > 0)
                {
                    listener!!.onProductRemove(AppConstants.TYPE_RECCOMENDED, "", dish, position)
                }

            }

            applicationBinding.ivDishImage.tag = appInfo
            applicationBinding.ivDishImage.setOnClickListener { view ->

                val dish = view.tag as Dish
                // The dish opens only when it is active and the store is open; otherwise the
                // listener gets a localized unavailable message.
                if (dish.status!!.toLowerCase().equals(AppConstants.ACTIVE.toLowerCase()) && dish.restaurant_id.store_status!!.toLowerCase().equals(AppConstants.OPEN))
                {
                    listener!!.openSingleDish(dish._id.toString(), dish.restaurant_id._id.toString())
                }
                else
                {
                    listener!!.onFailure(mContext.getString(R.string.this_item_is_not_available_at_the_moment) )
                }

            }
        }
    }

}
