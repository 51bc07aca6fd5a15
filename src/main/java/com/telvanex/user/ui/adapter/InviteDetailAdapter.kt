/*
 * Shows one row per invitee level, each with the level, the amount earned and the number of
 * invitees, and reports taps by level. A screen hands a list to setAppList, which keeps it and
 * redraws all rows. onBindViewHolder then fills each row through the holder's bind and wires the
 * row's click to the listener with that row's level.
 */
package com.telvanex.user.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.user.R
import com.telvanex.user.data.network.responses.invitedetail.InviteeData
import com.telvanex.user.databinding.ItemInviteDetailBinding
import com.telvanex.user.ui.listener.InviteDetailListener
import com.telvanex.user.util.getTwoDecimalString

class InviteDetailAdapter(private val mContext: Context, private var listener: InviteDetailListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mCategoryList: ArrayList<InviteeData> = ArrayList()

    /**
     * Keeps the caller's list object itself, not a copy, so later changes to it show only after
     * another call or notify.
     */
    fun setAppList(categoryModel: ArrayList<InviteeData>) {
        mCategoryList = categoryModel
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mCategoryList.size
    }


    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so a holder is only reused at the position it was made
     * for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemInviteDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecyclerHolderCatIcon(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding is skipped when the list is empty.
        if (mCategoryList.size > 0) {
            val appInfo = mCategoryList[position]
            (holder as RecyclerHolderCatIcon).bind(mContext, appInfo, listener, position)
            holder.itemView.tag = appInfo
            // The click sends the level rather than the position, so the listener gets the same
            // value the row shows.
            holder.itemView.setOnClickListener {
                listener.onItemClick(appInfo.level)
            }
        }
    }

    inner class RecyclerHolderCatIcon(private var applicationBinding: ItemInviteDetailBinding) :
        RecyclerView.ViewHolder(applicationBinding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(
            mContext: Context,
            appInfo: InviteeData,
            listener: InviteDetailListener,
            position: Int
        ) {
            applicationBinding.tvLevel.text = mContext.getString(R.string.level_name) + "\n" + appInfo.level
            // earnedFromThem is turned into a Double before formatting.
            applicationBinding.tvEarn.text =
                mContext.getString(R.string.earned) + ": " + getTwoDecimalString(
                    appInfo.earnedFromThem.toDouble()
                )
            applicationBinding.tvInvited.text = mContext.getString(R.string.invited) + ": " + appInfo.invitee
        }
    }
}
