/*
 * Lists strings in a RecyclerView with rows inflated from ItemCreditBinding, in the same way as
 * AddCreditAdapter. A call to setAppList swaps in the caller's list and redraws all rows. Each
 * bind looks up the string by position, hands it to RecyclerHolderCatIcon.bind together with the
 * context and listener, and tags the row view with it.
 */
package com.telvanex.user.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.user.databinding.ItemCreditBinding
import com.telvanex.user.ui.listener.InviteDetailListener

class CreditAdapter(
    private val mContext: Context,
    private var listener: InviteDetailListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mCategoryList: ArrayList<String> = ArrayList()

    /**
     * The list field points at the passed list itself, so changes made to it later stay unseen
     * until the adapter is notified again.
     */
    fun setAppList(categoryModel: ArrayList<String>) {
        mCategoryList = categoryModel
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemAppList: ItemCreditBinding =
            ItemCreditBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return RecyclerHolderCatIcon(itemAppList)
    }

    override fun getItemCount(): Int {
        return mCategoryList.size
    }

    override fun getItemId(position: Int): Long {
        // An id is its position; position 0 gives id 0, tying ids to slots rather than to
        // contents.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // View type equals position, so a holder is only recycled for the same position.
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: String = mCategoryList[position]
        (holder as RecyclerHolderCatIcon).bind(mContext, item, listener)
        // Tagging the row with its string makes that string what view.tag yields in the click
        // lambda.
        holder.itemView.setTag(item)
        holder.itemView.setOnClickListener(View.OnClickListener { view ->
            view.tag
        })
    }

    inner class RecyclerHolderCatIcon(private val applicationBinding: ItemCreditBinding) :
        RecyclerView.ViewHolder(
            applicationBinding.root
        ) {
        fun bind(mContext: Context, appInfo: Any, listener: InviteDetailListener) {
        }
    }

}
