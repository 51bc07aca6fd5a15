/*
 * Shows a list of strings in a RecyclerView, one row inflated from ItemAddCreditBinding per entry.
 * setAppList replaces the whole list and refreshes every row. onCreateViewHolder builds the
 * holder, and onBindViewHolder takes the string at the position, passes it with the stored context
 * and listener to the holder's bind, and stores it as the row view's tag.
 */
package com.telvanex.user.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.user.databinding.ItemAddCreditBinding
import com.telvanex.user.ui.listener.InviteDetailListener

class AddCreditAdapter(
    private val mContext: Context,
    private var listener: InviteDetailListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mCategoryList: ArrayList<String> = ArrayList()

    /**
     * Keeps the caller's list reference, not a copy, so later edits to that list only show after
     * another notify call.
     */
    fun setAppList(categoryModel: ArrayList<String>) {
        mCategoryList = categoryModel
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemAppList: ItemAddCreditBinding =
            ItemAddCreditBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return RecyclerHolderCatIcon(itemAppList)
    }

    override fun getItemCount(): Int {
        return mCategoryList.size
    }

    /**
     * Ids equal positions, so the row at position 3 has id 3 and an id follows the slot, not the
     * string in it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Every position becomes its own view type, so rows at different positions never share a
     * holder.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: String = mCategoryList[position]
        (holder as RecyclerHolderCatIcon).bind(mContext, item, listener)
        // The string itself is the tag, so the click lambda's view.tag is that entry.
        holder.itemView.setTag(item)
        holder.itemView.setOnClickListener(View.OnClickListener { view ->
            view.tag
        })
    }

    inner class RecyclerHolderCatIcon(private val applicationBinding: ItemAddCreditBinding) :
        RecyclerView.ViewHolder(
            applicationBinding.root
        ) {
        fun bind(mContext: Context, appInfo: Any, listener: InviteDetailListener) {
        }
    }

}
