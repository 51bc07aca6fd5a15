/*
 * Binds a list of past orders into order-history rows and sends taps back to a HistoryListener.
 * setAppList swaps in the whole list and the fallback delivery address, then redraws every row.
 * onBindViewHolder hands each OrderID to the inner holder's bind, which fills the restaurant,
 * address, driver, date, dish summary, total and status from that order. A row tap saves its
 * position in AppConstants.HISTORY_ITEM_POS before calling onClickItem, and the reorder button
 * calls onclickReorder with the order id.
 */
package com.telvanex.restaurant.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.telvanex.user.R
import com.telvanex.user.data.db.entities.AddressRequest
import com.telvanex.user.data.network.responses.history.OrderID
import com.telvanex.user.data.network.responses.history.RestaurantWise
import com.telvanex.user.data.network.responses.newRes.MyCart
import com.telvanex.user.databinding.ItemOrderBinding
import com.telvanex.user.ui.listener.HistoryListener
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.getActualDateTimeShort
import com.telvanex.user.util.getTwoDecimalString
import com.google.gson.Gson

/**
 * deliceryAddress is the address shown in rows whose user has no usable default address, and
 * setAppList replaces it.
 */
class HistoryAdapterNew(private val mContext: Context, private var listener: HistoryListener, private var deliceryAddress: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mCategoryList: ArrayList<OrderID> = ArrayList()
    private var PROMO_CODE = 0.0
    private var coupaonDiscount = 0.0
    /**
     * The colour ints are resolved from mContext once, when the adapter is built, so bind only
     * assigns them.
     */
    private var greenColor: Int = ContextCompat.getColor(mContext, R.color.text_color_green)
    private var yellowColor: Int = ContextCompat.getColor(mContext, R.color.text_color_yellow)
    private var whiteColor: Int = ContextCompat.getColor(mContext, R.color.text_color_white)
    private val blackColor: Int = ContextCompat.getColor(mContext, R.color.text_color_black)
    private var redColor: Int = ContextCompat.getColor(mContext, R.color.text_color_red)
    private var PROMO_COUPON_TYPE: String = AppConstants.SINGLE

    @SuppressLint("NotifyDataSetChanged")
    fun setAppList(categoryModel: ArrayList<OrderID>, updatedAddress: String) {
        // The caller's list is kept by reference, so later changes to it only show after another
        // setAppList or notify call.
        this.mCategoryList = categoryModel
        this.deliceryAddress = updatedAddress
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mCategoryList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val id = mCategoryList[position]
        (holder as RecyclerHolderCatIcon).bind(mContext, id, listener, deliceryAddress)
        // The tag holds the bound order, so the click handler reads the row's order from the view
        // itself.
        holder.itemView.tag = id
        holder.itemView.setOnClickListener {
            // The tapped position is written to the shared AppConstants.HISTORY_ITEM_POS before
            // onClickItem runs, so it is already set when the listener is called.
            AppConstants.HISTORY_ITEM_POS = position
            val orders = it.tag as OrderID
            listener.onClickItem(orders._id.toString(), orders)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val applicationBinding = ItemOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecyclerHolderCatIcon(applicationBinding)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView's pool never
     * reuses a holder made for one position at another; with n orders, up to n holders can exist.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class RecyclerHolderCatIcon(private val applicationBinding: ItemOrderBinding) : RecyclerView.ViewHolder(applicationBinding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(mContext: Context, appInfo: OrderID, listener: HistoryListener?, deliceryAddress: String) {
            applicationBinding.llOrderAgain.setOnClickListener {
                // onBindViewHolder always passes the adapter's non-null listener, so on that path
                // the !! does not throw.
                listener!!.onclickReorder(appInfo._id.toLong())
            }

            var restaurantname: String? = ""
            var restaurantDesc: String? = ""
            // When restaurant_id is present, both restaurant_name and description must be
            // non-null, because !! throws otherwise. With no restaurant, both views show empty
            // text.
            if (appInfo.restaurant_id != null) {
                restaurantname = appInfo.restaurant_id!!.restaurant_name!!

                restaurantDesc = appInfo.restaurant_id!!.description!!
            }
            applicationBinding.tvRestaurantName.text = restaurantname
            applicationBinding.resDescription.text = restaurantDesc

            val user_id = appInfo.user_id
            applicationBinding.tvUserAddress?.text = deliceryAddress
            if (user_id.default_address != null) {
                // Converting through JSON turns default_address, whatever its parsed shape, into
                // an AddressRequest. If parsing gives null or the address has no text, the view
                // keeps the adapter's delivery address.
                val myAddressJson = Gson().toJson(user_id.default_address)
                val myLocation = Gson().fromJson(myAddressJson, AddressRequest::class.java)
                if (myLocation != null) {
                    if (myLocation.address != null) {
                        if (applicationBinding.tvUserAddress != null) {
                            applicationBinding.tvUserAddress!!.text = myLocation.address
                        }
                    }
                }
            }
            // With a driver, the label reads "<driverFirstCap>  :  <name>", and an empty name
            // hides it. With no driver, only the text is cleared and the visibility is left as it
            // was.
            if (appInfo.driver_id != null) {
                if (appInfo.driver_id.name != null && appInfo.driver_id.name.isNotEmpty()) {
                    applicationBinding.tvDriverName.text = mContext.getString(R.string.driverFirstCap) + "  :  " + appInfo.driver_id.name
                    applicationBinding.tvDriverName.visibility = View.VISIBLE
                } else {
                    applicationBinding.tvDriverName.text = ""
                    applicationBinding.tvDriverName.visibility = View.GONE
                }
                val mob = appInfo.driver_id.mobile
                if (appInfo.driver_id.avg_rating != null && appInfo.driver_id.avg_rating > 0) {
                }
            } else {
                applicationBinding.tvDriverName.text = ""
            }
            applicationBinding.tvOrderId.text = mContext.getString(R.string.order_id) + appInfo._id
            val totalItem = appInfo.total_items
            val items = mContext.getString(R.string.items)
            // The date is written only when created_at has text; otherwise the view keeps whatever
            // it already showed.
            if (appInfo.created_at != null && appInfo.created_at.isNotEmpty()) {
                applicationBinding.tvDate.text = getActualDateTimeShort(appInfo.created_at).toString()
            }
            val restaurantWise = RestaurantWise()

            var cartList = ArrayList<MyCart>()
            // Only the first restaurant_wise entry feeds the dish summary, and the cast needs
            // cart_id to be an ArrayList at runtime.
            if (appInfo.restaurant_wise.isNotEmpty())
                cartList = appInfo.restaurant_wise[0].cart_id as ArrayList<MyCart>
            print(">>>>>>>>>>>> cart list sizw:" + cartList.size)
            var name = ""
            // Join the dish names of the first restaurant's cart
            for (doc in 0 until cartList.size) {
                // For dishes A, B and C this builds "A , B , C ": " , " follows each name and a
                // single space follows the last. An entry with no dishIdOfCarts replaces
                // everything so far with "food", and later names are appended straight after it.
                var spf = " , "
                if (cartList.size == doc + 1) {
                    spf = " "
                }
                if (cartList[doc].dishIdOfCarts != null) {

                    name += cartList[doc].dishIdOfCarts?.name + spf
                } else {
                    name = "food"
                }
            }
            // This reads, for example, "3 x <items> -  A , B , C ". totalQuantity is nullable in
            // the binding, so ?. skips it in layouts that lack it.
            applicationBinding.totalQuantity?.text = appInfo.total_items.toString() + " x " + mContext.getString(R.string.items) + " -  " + name
            applicationBinding.resDescription.text = restaurantDesc
            applicationBinding.tvOrderTotelPrice.text = mContext.getString(R.string.currency_sign) + " " + getTwoDecimalString(appInfo.order_total)
            // Green is the default colour and stays for completed orders; the pending branch
            // switches it to yellow.
            applicationBinding.orderStatus.setTextColor(greenColor)

            var statusMsg: String? = ""
            // CANCELLED first gets the completed text here, and the next check then overrides it
            // with the cancelled text in red. The result is completed in green, cancelled in red,
            // and any other status as pending in yellow.
            if (appInfo.status == AppConstants.CANCELLED || appInfo.status == AppConstants.ORDER_COMPLETED) {
                statusMsg = mContext.getString(R.string.completed)
            } else {
                statusMsg = mContext.getString(R.string.pending)
                applicationBinding.orderStatus.setTextColor(yellowColor)
            }
            if (appInfo.status == AppConstants.CANCELLED) {
                applicationBinding.orderStatus.setTextColor(redColor)
                statusMsg = mContext.getString(R.string.cancelled)
            }
            applicationBinding.orderStatus.text = statusMsg
        }
    }
}
