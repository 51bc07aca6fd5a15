/*
 * Shows wallet entries from a WalletItemData list in a RecyclerView, one row inflated from
 * ItemMyWalletBinding each. setAppList swaps in the caller's list and refreshes all rows.
 * onBindViewHolder takes the item at the position and passes it to the holder's bind, which fills
 * a type label and its color, the remarks, the amount prefixed with USD, and the date. The four
 * colors are resolved from the context once, when the adapter is built, so bind only applies them.
 */
package com.telvanex.user.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.user.R
import com.telvanex.user.data.network.responses.wallet.WalletItemData
import com.telvanex.user.databinding.ItemMyWalletBinding
import com.telvanex.user.ui.listener.InviteDetailListener
import com.telvanex.user.util.getActualDateTime
import com.telvanex.user.util.getTwoDecimalString

class MyWalletAdapter(private val mContext: Context, private var listener: InviteDetailListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mCategoryList: ArrayList<WalletItemData> = ArrayList()
    /**
     * Read with ContextCompat at construction, so mContext must already resolve these color
     * resources; the inner holder reads these fields directly.
     */
    private var yellowColor = ContextCompat.getColor(mContext, R.color.text_color_yellow)
    private var blueColor = ContextCompat.getColor(mContext, R.color.text_color_blue)
    private var greenColor = ContextCompat.getColor(mContext, R.color.text_color_green)
    private var blackColor = ContextCompat.getColor(mContext, R.color.text_color_black)


    /**
     * Stores the given list reference, not a copy, and redraws every row.
     */
    fun setAppList(categoryModel: ArrayList<WalletItemData>) {
        mCategoryList = categoryModel
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemAppList: ItemMyWalletBinding =
            ItemMyWalletBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return RecyclerHolderCatIcon(itemAppList)
    }

    override fun getItemCount(): Int {
        return mCategoryList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position makes each row its own view type, so positions 0 and 5 never share a
     * holder.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: WalletItemData = mCategoryList[position]
        (holder as RecyclerHolderCatIcon).bind(mContext, item, listener)
        // The whole WalletItemData is the row's tag, which is what the click lambda's view.tag
        // returns.
        holder.itemView.setTag(item)
        holder.itemView.setOnClickListener(View.OnClickListener { view ->
            view.tag
        })
    }

    inner class RecyclerHolderCatIcon(private val applicationBinding: ItemMyWalletBinding) :
        RecyclerView.ViewHolder(
            applicationBinding.root
        ) {
        /**
         * Every branch sets both label and color, so a rebound holder never keeps an earlier row's
         * color.
         */
        fun bind(mContext: Context, appInfo: WalletItemData, listener: InviteDetailListener) {
            // Matching is exact and case-sensitive: credit gives blue, debit green, pending
            // yellow, and any other value, such as Credit with a capital C, falls to the top-up
            // label in black.
            if(appInfo.type.equals("credit")){
                applicationBinding.tvTopUp.text = mContext.getString(R.string.credit)
                applicationBinding.tvTopUp.setTextColor(blueColor)
            }else if(appInfo.type.equals("debit")){
                applicationBinding.tvTopUp.text = mContext.getString(R.string.debit)
                applicationBinding.tvTopUp.setTextColor(greenColor)
            }else if(appInfo.type.equals("pending")){
                applicationBinding.tvTopUp.text = mContext.getString(R.string.pending)
                applicationBinding.tvTopUp.setTextColor(yellowColor)
            }else{
                applicationBinding.tvTopUp.text = mContext.getString(R.string.top_up)
                applicationBinding.tvTopUp.setTextColor(blackColor)
            }
            applicationBinding.tvTopUpValue.text = appInfo.remarks.toString()
            // The amount goes through getTwoDecimalString and always gets a fixed USD prefix; no
            // currency is read from the item.
            applicationBinding.tvCreditAmount.text = "USD " + appInfo.amount.getTwoDecimalString()
            // The == true check also proves created_at non-null, letting the next line call it
            // directly. When null or empty, tvDate is cleared.
            if(appInfo.created_at?.isNotEmpty() == true){
                // getActualDateTime converts the raw created_at value for display, and its result
                // is turned to text before being set.
                applicationBinding.tvDate.text = appInfo.created_at.getActualDateTime().toString()
            } else {
                applicationBinding.tvDate.text = ""
            }
        }
    }

}
