/*
 * Shows recommended dishes in a RecyclerView on the home screen, one card per dish, and sends
 * every user action back through a HomeListener. The owner calls setAdapterType to pick the type
 * string passed along with cart changes, then setAppList to provide the dishes and the user's
 * coordinates, which redraws the whole list. onCreateViewHolder inflates a card binding and
 * onBindViewHolder hands each Dish to RecyclerHolderCatIcon.bind. That method fills image, name,
 * times, delivery badge, sold count, price, cart quantity and social counters, then attaches click
 * handlers that call the listener with the dish taken from each view's tag.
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
import com.telvanex.user.databinding.ItemHomeRecommendedBinding
import com.telvanex.user.ui.listener.HomeListener
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.distance
import com.telvanex.user.util.isFreeDelivery
import com.telvanex.user.util.setDishData2

class HomeRecommendedAdapter(private val mContext: Context, private var listener: HomeListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Passed as the first argument to onProductAdd and onProductRemove, so the listener can tell
     * which list the cart change came from; it stays empty until setAdapterType is called.
     */
    internal var type=""
    /**
     * Set only by setAppList and read by the plus-button handler, together with mLongitude.
     */
    internal var mLatitude:Double=0.0
    internal var mLongitude:Double=0.0
    private var greenColor =
        ContextCompat.getColor(
            mContext,
            R.color.text_color_green
        )
    private var yellowColor =
        ContextCompat.getColor(
            mContext,
            R.color.text_color_yellow
        )
    /*-----------------------------------------------------------private variables------------------------------------------------------------------------------*/
    private var mCategoryList = ArrayList<Dish>()

    /*-------------------------------------------------------------override methods------------------------------------------------------------------------------*/
    //ADAPTER METHOD
    fun setAppList(categoryModel: ArrayList<Dish>,latitude:Double,longitude:Double) {
        // The given list is stored as it is, so later changes the caller makes to it show up on
        // the next rebind or notify.
        this.mLatitude=latitude
        this.mLongitude=longitude
        this.mCategoryList = categoryModel
        notifyDataSetChanged()
    }
    //ITEM COUNT
    override fun getItemCount(): Int = mCategoryList.size
    //BIND VIEW METHOD
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder is cast without a check; this works because onCreateViewHolder only ever
        // returns RecyclerHolderCatIcon.
        val categoryItem = mCategoryList[position]
        (holder as RecyclerHolderCatIcon).bind(mContext, categoryItem, listener)
        holder.itemView.tag = categoryItem

        holder.itemView.setOnClickListener { v ->
            v.tag
        }

    }

    //CREATE VIEW METHOD
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemHomeRecommendedBinding.inflate(inflater, parent, false)
        return RecyclerHolderCatIcon(binding)
    }
    //ADD TYPE
    fun setAdapterType (type_:String){
        this.type=type_
    }
    //POSITION AND ID
    override fun getItemId(position: Int): Long {
        // Ids are list positions, so an item's id changes when items are inserted or removed
        // before it.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so RecyclerView keeps a separate holder pool per
        // row and only reuses a holder for the same position.
        return position
    }
    /*---------------------------------------------------------View holder class-------------------------------------------------------------------------------*/
   inner class RecyclerHolderCatIcon(val applicationBinding: ItemHomeRecommendedBinding) :
        RecyclerView.ViewHolder(applicationBinding.root) {
        //BIND METHOD
        fun bind(mContext: Context, appInfo: Dish, listener: HomeListener?) {
            // Kept in a local so the share handler built below captures the URL that was chosen
            // for this bind.
            var ImageUrl = ""
            //IMAGE
            val image = appInfo.image
            if (appInfo.dish_images != null && appInfo.dish_images.isNotEmpty()) {
                    // The last entry of dish_images is used; with three images this is index 2.
                    // The plain image field is used only when the list is null or empty, and if
                    // both are missing no image load is requested.
                    ImageUrl = appInfo.dish_images[appInfo.dish_images.size-1]
                listener!!.onLoadImage(appInfo.dish_images[appInfo.dish_images.size-1], applicationBinding.ivDishImage)
            } else if (!image.isNullOrEmpty()) {
                    ImageUrl = image
                listener!!.onLoadImage(image, applicationBinding.ivDishImage)
            }
            //NAME
            if (!appInfo.name.isNullOrEmpty()) {
                applicationBinding.tvDishName.text = "" + appInfo.name
            }
            //Estimated time
            if (!appInfo.restaurant_id.est_cooking_time.isNullOrEmpty()) {
                // Uses the restaurant's cooking time plus the localized minutes string, for
                // example "20 min"; if the value is empty the view keeps its previous text.
                applicationBinding.tvCookingTime.text = appInfo.restaurant_id.est_cooking_time.toString()+" "+mContext.getString(R.string.min)
            }
            if (!appInfo.restaurant_id.est_delivery_time.isNullOrEmpty()) {
                applicationBinding.tvDelieveryTime.text = appInfo.restaurant_id.est_delivery_time.toString()+" "+mContext.getString(R.string.min)
            }
            //Free delivery
            if (isFreeDelivery(appInfo)){
                // The badge is set both ways on every bind, so a reused card never keeps the state
                // of an earlier dish.
                applicationBinding.tvDeliveryType.visibility=View.VISIBLE
            }else{
                applicationBinding.tvDeliveryType.visibility=View.GONE
            }
            //Sold Quantity
            val totalQty=appInfo.sold_qty
            // sold_qty is text, so a literal "0" is filtered out here. When it is empty or "0",
            // tvTotalSold is left empty.
            applicationBinding.tvTotalSold.text = ""
            if (!totalQty.isNullOrEmpty() && totalQty.toString() != "0"){
                val quantity= AppConstants.getK(totalQty)
                applicationBinding.tvTotalSold.text=mContext.getString(R.string.sold)+":"+quantity
            }
            //PRICE
            setDishData2(appInfo,applicationBinding.rlDiscountPrice,applicationBinding.rlRibbonDiscount,applicationBinding.tvActualPrice,applicationBinding.tvDiscountPrice,applicationBinding.tvDiscountPrice1,mContext,applicationBinding.tvDiscountName)
            //QUANTITY
            applicationBinding.llAdd.visibility = View.VISIBLE
            // The plus button is always available, while the count and minus button appear only
            // after at least one unit is in the cart.
            if (appInfo.quantity > 0) {
                applicationBinding.tvSelectedItem.visibility = View.VISIBLE
                applicationBinding.ivMinus.visibility = View.VISIBLE
            } else {
                applicationBinding.tvSelectedItem.visibility = View.GONE
                applicationBinding.ivMinus.visibility = View.GONE
            }
            applicationBinding.tvSelectedItem.text = appInfo.quantity.toString()

            //LIKE AND UNLIKE ICONS
            if (appInfo.is_favourite == "yes"){
                applicationBinding.ivFavourite.setImageResource(R.drawable.ic_heart_theme)
            }else{
                applicationBinding.ivFavourite.setImageResource(R.drawable.heart)
            }
            if (appInfo.like == "yes"){
                applicationBinding.ivLike.setImageResource(R.drawable.ic_like_theme)
            }else{
                applicationBinding.ivLike.setImageResource(R.drawable.like)
            }
            // The like total is converted to an Int, turned back into a string and then passed to
            // AppConstants.getK, which produces the text shown.
            applicationBinding.tvLike.text=AppConstants.getK(appInfo.total_likes.toInt().toString()).toString()
            applicationBinding.tvShares.text=appInfo.total_shares
            applicationBinding.tvComment.text=appInfo.total_comments
            applicationBinding.tvFavourite.text=appInfo.total_favourites.toString()
            //LIKE CLICK
            applicationBinding.ivLike.tag = appInfo
            // This replaces the view's layout id with the holder position at bind time; the click
            // handler reads it back from v.id as the position.
            applicationBinding.ivLike.id=position
            applicationBinding.ivLike.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    val dish=v?.tag as Dish
                    val position=v.id
                    // The listener receives the dish id, the position stored at bind time, the
                    // dish itself and AppConstants.LIKE, which separates this call from the
                    // favourite call below.
                    listener!!.onLikeOrfavourite(dish._id.toString(),position,dish,AppConstants.LIKE)
                }
            })
            //SHARE CLICK
            applicationBinding.ivShare.tag = appInfo
            applicationBinding.ivShare.id=position
            applicationBinding.ivShare.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    val dish=v?.tag as Dish
                    val position=v.id
                    // Sends the dish id, its restaurant id and the image URL chosen during this
                    // bind.
                    listener!!.onShare(position,dish._id.toString(),dish.restaurant_id._id.toString(),ImageUrl)
                    // Rebinds every row after sharing, so all cards redraw from the current Dish
                    // objects.
                    notifyDataSetChanged()
                }
            })
            //FAVOURTIE CLICK
            applicationBinding.ivFavourite.tag = appInfo
            applicationBinding.ivFavourite.id=position
            applicationBinding.ivFavourite.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    val dish=v?.tag as Dish
                    val position=v.id
                    // Same call as the like handler, but with AppConstants.FAVOURITE as the
                    // action.
                    listener!!.onLikeOrfavourite(dish._id.toString(),position,dish,AppConstants.FAVOURITE)
                }
            })
            //COMMENT CLICK
            applicationBinding.ivComment.tag = appInfo
            applicationBinding.ivComment.id=position
            applicationBinding.ivComment.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    val dish = v?.tag as Dish
                    val position=v.id

                    // Only the dish and restaurant ids are passed; the position read just above is
                    // not included in the call.
                    listener!!.onAddComment(dish._id.toString(),dish.restaurant_id._id.toString())
                }
            })
            //PLUS CLICK
            applicationBinding.ivPlus.tag = appInfo
            applicationBinding.ivPlus.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {

                    val dish = v?.tag as Dish
                    // The restaurant's latitude and longitude are force-unwrapped, so a dish whose
                    // restaurant has a null coordinate throws when plus is tapped.
                    val distance= distance(mLatitude,mLongitude,dish.restaurant_id.latitude!!,dish.restaurant_id.longitude!!)
                    // Stores the tapped plus view in the shared AppConstants.selectedView before
                    // the listener runs, so the listener's code can reach that view.
                    AppConstants.selectedView = applicationBinding.ivPlus
                    // Here position is the holder's own position read at click time, not a value
                    // stored in the view id as in the like and share handlers.
                    listener!!.onProductAdd(type,"",dish,position)
                }
            })
            //MINUS CLICK
            applicationBinding.ivMinus.tag = appInfo
            applicationBinding.ivMinus.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    val dish = v?.tag as Dish
                    // The check uses the appInfo captured at bind time; it is the same object as
                    // the tag, so it sees any quantity change made to that Dish since then.
                    if (appInfo.quantity > 0){
                        listener!!.onProductRemove(type,"",dish,position)
                    }
                }
            })
            //ITEM CLICK
            applicationBinding.ivDishImage.tag = appInfo
            applicationBinding.ivDishImage.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    val dish = v?.tag as Dish

                    // Opens the dish detail with an empty first argument, the dish id, its
                    // restaurant id and the dish itself.
                    listener!!.openSingleDish("",dish._id.toString(),dish.restaurant_id._id.toString(),dish)
                }
            })
        }




    }
}
