/*
 * Shows a list of dishes as top-order cards on the home screen and sends each card's actions to a
 * HomeListener. setAppList replaces the list and the coordinates, then redraws everything.
 * onCreateViewHolder inflates one ItemHomeTopOrderBinding per holder, and onBindViewHolder passes
 * the dish at that position to RecyclerHolderCatIcon.bind. bind fills in the image, texts,
 * counters and icon states, and wires each button. Every button keeps the Dish in its view tag and
 * reads it back when tapped, so a click always reports the dish that was last bound to that card.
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
import com.telvanex.user.databinding.ItemHomeTopOrderBinding
import com.telvanex.user.ui.listener.HomeListener
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.isFreeDelivery
import com.telvanex.user.util.setDishData2

/**
 * The context supplies string and color resources, and the listener receives every image load and
 * user action from the cards.
 */
class HomeTopOrderAdapter(private val mContext: Context, private var listener: HomeListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mLatitude=0.0
    private var mLongitude=0.0
    private var mCategoryList = ArrayList<Dish>()
    private var greenColor=0
    private var yellowColor=0
    init{
        greenColor = ContextCompat.getColor(mContext, R.color.text_color_green)
        yellowColor = ContextCompat.getColor(mContext, R.color.text_color_yellow)
    }
    /**
     * Keeps a reference to the caller's list instead of copying it, so later changes the caller
     * makes to that list show up on the next bind or redraw.
     */
    fun setAppList(categoryModel: ArrayList<Dish>,latitude:Double,longitude: Double) {
        this.mLatitude=latitude
        this.mLongitude=longitude
        this.mCategoryList = categoryModel
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mCategoryList.size
    }

    /**
     * Any exception thrown in bind, for example from a bad counter value, is caught and printed
     * here, so the rest of that card's bind steps are skipped and the list keeps scrolling.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        try {

            if (mCategoryList != null && !mCategoryList.isEmpty()) {
                val appInfo = mCategoryList[position]
                (holder as RecyclerHolderCatIcon).bind(mContext, appInfo, listener)
                holder.itemView.tag = appInfo
                holder.itemView.setOnClickListener {
                    it.tag
                }

            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = ItemHomeTopOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecyclerHolderCatIcon(v)
    }





    /**
     * Item ids are just positions, so an id follows the slot in the list and not the dish in it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    /**
     * Each position reports its own view type, so RecyclerView reuses a holder only for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


    inner class RecyclerHolderCatIcon(var applicationBinding: ItemHomeTopOrderBinding) :
        RecyclerView.ViewHolder(applicationBinding.root) {

        /**
         * Fills one card from appInfo and sends image loading and every tap to listener, which is
         * dereferenced with !! and so must not be null.
         */
        fun bind(mContext: Context, appInfo: Dish, listener: HomeListener?) {
            var imageUrl = ""
            // Prefers the last entry of dish_images and falls back to image; for ["a","b","c"] the
            // card loads "c". The chosen URL is also kept in imageUrl and passed to onShare later.
            if (appInfo.dish_images!= null && !appInfo.dish_images.isEmpty()) {
                imageUrl = appInfo.dish_images!!.get(appInfo.dish_images!!.size-1)
                listener!!.onLoadImage(appInfo.dish_images!!.get(appInfo.dish_images!!.size-1), applicationBinding.ivDishImage)
            }else if (appInfo.image!= null && appInfo.image!!.length > 0) {
                imageUrl = appInfo.image!!
                listener!!.onLoadImage(appInfo.image!!, applicationBinding.ivDishImage)
            }

            // Name, cooking time and delivery time are only written when they are non-empty, so
            // otherwise the view keeps whatever text it already had.
            if (appInfo.name!= null && appInfo.name.length > 0) {
                applicationBinding.tvDishName.text = appInfo.name
            }


            if (appInfo.restaurant_id.est_cooking_time != null && appInfo.restaurant_id.est_cooking_time.length > 0) {
                applicationBinding.tvCookingTime.text =
                    appInfo.restaurant_id.est_cooking_time.toString() + " " + mContext.getString(R.string.min)
            }
            if (appInfo.restaurant_id.est_delivery_time != null && appInfo.restaurant_id.est_delivery_time.length > 0) {
                applicationBinding.tvDelieveryTime.text = appInfo.restaurant_id.est_delivery_time.toString() +" "+ mContext.getString(R.string.min)
            }

            if (isFreeDelivery(appInfo)) {
                applicationBinding.tvDeliveryType.visibility = View.VISIBLE
            } else {
                applicationBinding.tvDeliveryType.visibility = View.GONE
            }
            // The sold count appears only when sold_qty is non-empty and not "0", and it is
            // formatted with AppConstants.getK before the localized "sold" label is added.
            if ((appInfo.sold_qty != null && appInfo.sold_qty.length != 0 )&&appInfo.sold_qty.toString() != "0") {

                var sold = AppConstants.getK(appInfo.sold_qty)
                applicationBinding.tvTotalSold.text = mContext.getString(R.string.sold)+":" + sold
                applicationBinding.tvTotalSold.visibility = View.VISIBLE
            }else{
                applicationBinding.tvTotalSold.visibility = View.GONE
            }

            // setDishData2 handles the price, discount and ribbon views for this dish.
            setDishData2(
                appInfo,
                applicationBinding.rlDiscountPrice,
                applicationBinding.rlRibbonDiscount,
                applicationBinding.tvActualPrice,
                applicationBinding.tvDiscountPrice,
                applicationBinding.tvDiscountPrice1,
                mContext, applicationBinding.tvDiscountName
            )

            applicationBinding.llAdd.visibility = View.VISIBLE
            // The quantity counter and minus button appear only when at least one unit is
            // selected, while the add area is always visible.
            if (appInfo.quantity > 0) {
                applicationBinding.tvSelectedItem.visibility = View.VISIBLE
                applicationBinding.ivMinus.visibility = View.VISIBLE
            } else {
                applicationBinding.tvSelectedItem.visibility = View.GONE
                applicationBinding.ivMinus.visibility = View.GONE
            }

            applicationBinding.tvSelectedItem.text = appInfo.quantity.toString()


            // is_favourite and like are compared with the exact string "yes", so any other value,
            // including null, shows the default icon.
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


            applicationBinding.tvLike.text = AppConstants.getK(appInfo.total_likes.toInt().toString()).toString()
            applicationBinding.tvShares.text =appInfo.total_shares
            applicationBinding.tvComment.text = appInfo.total_comments
            applicationBinding.tvFavourite.text = appInfo.total_favourites.toString()


            // The holder's position is stored in the view id and read back on click, so the
            // listener receives the position the card had when it was bound.
            applicationBinding.ivLike.tag = appInfo
            applicationBinding.ivLike.id =position
            applicationBinding.ivLike.setOnClickListener {
                var mDish = it.tag as Dish
                var position = it.id

                listener!!.onLikeOrfavourite(mDish._id.toString(),position ,mDish, AppConstants.LIKE)
            }

            applicationBinding.ivShare.tag = appInfo
            applicationBinding.ivShare.id =position
            applicationBinding.ivShare.setOnClickListener {
                var mDish = it.tag as Dish
                var position = it.id

                // Share gets the dish id, the restaurant id and the same imageUrl the card shows,
                // which is empty when the dish has no image.
                listener!!.onShare(position,mDish._id.toString(),mDish.restaurant_id._id.toString(),imageUrl)
            }

            applicationBinding.ivFavourite.tag = appInfo
            applicationBinding.ivFavourite.id =position
            applicationBinding.ivFavourite.setOnClickListener {
                var mDish = it.tag as Dish
                var position = it.id

                listener!!.onLikeOrfavourite(mDish._id.toString(), position,mDish, AppConstants.FAVOURITE)
            }

            applicationBinding.ivComment.tag = appInfo
            applicationBinding.ivComment.id =position
            applicationBinding.ivComment.setOnClickListener {
                var mDish = it.tag as Dish
                var position = it.id

                listener!!.onAddComment(mDish._id.toString(),mDish.restaurant_id._id.toString())
            }

            applicationBinding.ivPlus.tag = appInfo
            applicationBinding.ivPlus.setOnClickListener {

                var mDish = it.tag as Dish
                // Records the tapped plus button in the shared AppConstants.selectedView before
                // the callback, so code that reads that field during onProductAdd sees this card's
                // button.
                AppConstants.selectedView = applicationBinding.ivPlus
                listener!!.onProductAdd(AppConstants.TYPE_TOP, "",mDish,position)


            }
            applicationBinding.ivMinus.tag = appInfo
            applicationBinding.ivMinus.setOnClickListener {
                var mDish = it.tag as Dish
                // Removal checks the quantity of the appInfo captured at bind time, not the tagged
                // dish, and does nothing when it is zero.
                if (appInfo.quantity > 0) {

                    listener!!.onProductRemove(AppConstants.TYPE_TOP, "",mDish,position)
                }
            }


            applicationBinding.ivDishImage.tag = appInfo
            applicationBinding.ivDishImage.setOnClickListener {
                var mDish = it.tag as Dish
                // The status check ignores case, so "Active" and "ACTIVE" both open the dish
                // detail; any other status reports the unavailable message through onFailure.
                if (mDish.status.lowercase() == AppConstants.ACTIVE.lowercase()) {
                    listener!!.openSingleDish("", mDish._id.toString(), mDish.restaurant_id._id.toString(), mDish)
                } else {
                    listener!!.onFailure(mContext.getString(R.string.this_item_is_not_available_at_the_moment))
                }
            }

        }


    }
}
