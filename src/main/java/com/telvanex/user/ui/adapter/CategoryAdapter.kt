/*
 * Lists dashboard categories as titles in a RecyclerView. updateList swaps in the data and redraws
 * it. Tapping a title tells HomeListener which Category was chosen, records its position in
 * lastSelectedItem and redraws every row.
 */
package com.telvanex.user.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.user.data.network.responses.dashboard.Category
import com.telvanex.user.databinding.ItemCategoryBinding
import com.telvanex.user.ui.listener.HomeListener

class CategoryAdapter(requireContext: Context, listener: HomeListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var context: Context? = null
    companion object {
        /**
         * It lives in the companion, so every CategoryAdapter instance shares it. -1 means no
         * title has been tapped yet.
         */
        var lastSelectedItem = -1
    }
    private var listener =  listener
    private  var  mDataLIst: ArrayList<Category> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup,viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemCategoryBinding.inflate(layoutInflater, parent, false)
        return RecycleViewCategory(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var annapp = mDataLIst[position]
        if (holder is RecycleViewCategory){
            holder.bind(annapp,listener, position)
        }

    }

    override fun getItemCount(): Int {
        return mDataLIst.size
    }

    /**
     * Keeps the given list itself rather than a copy.
     */
    fun updateList(updatedList: ArrayList<Category>) {
        mDataLIst = updatedList
        notifyDataSetChanged()
    }

    inner class RecycleViewCategory(private val applicationBinding:ItemCategoryBinding) : RecyclerView.ViewHolder(applicationBinding.root) {
        fun bind(appInfo: Category, listener: HomeListener?,position: Int){
            applicationBinding.tvCategoryTitle.text = appInfo.cat_name
            // position is the one captured at bind time, and notifyDataSetChanged then rebinds
            // every row.
            applicationBinding.tvCategoryTitle.setOnClickListener{
                listener?.onCategoryClick(appInfo)
                lastSelectedItem = position
                notifyDataSetChanged()
            }
        }
    }

}
