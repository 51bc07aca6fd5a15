/*
 * Shows the users invited at one level, one row each with name, phone, invite code, join date,
 * photo, active mark, earnings and level tag. setAppList stores both the list and the level and
 * redraws everything, and every row reads that shared level, so the level must be passed with its
 * list. onBindViewHolder takes the entry for the position, and the holder's bind writes each
 * field. Missing data clears the field or uses a placeholder, so a reused row shows none of its
 * former user's values.
 */
package com.telvanex.user.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telvanex.user.R
import com.telvanex.user.data.network.responses.invitedetail.InviteUserDetail
import com.telvanex.user.databinding.ItemInviteListBinding
import com.telvanex.user.ui.listener.InviteDetailListener
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.getActualDateTime
import com.telvanex.user.util.getGlideProgress
import com.telvanex.user.util.getTwoDecimalString

class InviteListAdapter(private val mContext: Context, private var listener: InviteDetailListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mCategoryList: ArrayList<InviteUserDetail> = ArrayList()
    private var level: Int = 0
    /**
     * Sets the level for all rows at once, so a list shown with another level's number mislabels
     * every row.
     */
    fun setAppList(categoryModel: ArrayList<InviteUserDetail>, level_: Int) {
        mCategoryList = categoryModel
        level = level_
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mCategoryList.size
    }


    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * As in the detail list, each position gets its own view type, so holders are not shared
     * between positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemInviteListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecyclerHolderCatIcon(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val appInfo = mCategoryList[position]
        (holder as RecyclerHolderCatIcon).bind(mContext, appInfo, listener, position)
        holder.itemView.tag = appInfo
        holder.itemView.setOnClickListener {
            it.tag
        }
    }

    inner class RecyclerHolderCatIcon(private var applicationBinding: ItemInviteListBinding) :
        RecyclerView.ViewHolder(applicationBinding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(
            mContext: Context,
            appInfo: InviteUserDetail,
            listener: InviteDetailListener,
            position: Int
        ) {

            // The date and invite id are set only when present. Otherwise the view is emptied.
            if (appInfo.created_at != null && appInfo.created_at!!.isNotEmpty()) {
                applicationBinding.tvRegisteredDateValue.text = getActualDateTime(appInfo.created_at!!).toString()
            } else {
                applicationBinding.tvRegisteredDateValue.text = ""
            }

            // The photo loads only for a non-empty path, and an exception while starting the load
            // is only printed.
            if (appInfo.profile_picture != null && appInfo.profile_picture!!.isNotEmpty()) {
                try {
                    // The target size comes from the image view's current width and height, which
                    // are 0 until the view has been laid out.
                    Glide.with(mContext)
                        .load(appInfo.profile_picture)
                        .placeholder(getGlideProgress(mContext)).override(
                            applicationBinding.ivUserImage.width,
                            applicationBinding.ivUserImage.height
                        )
                        .error(R.drawable.user_placeholder)
                        .into(applicationBinding.ivUserImage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // Clearing first cancels any load still pending for this reused view, so it cannot
                // later replace the placeholder.
                Glide.with(mContext).clear(applicationBinding.ivUserImage)
                applicationBinding.ivUserImage.setImageResource(R.drawable.user_placeholder)
            }

            // The match ignores case, so "ACTIVE" and "active" both hide the mark, and any other
            // status shows it.
            if (appInfo.status!!.toLowerCase() == AppConstants.ACTIVE.toLowerCase()) {
                applicationBinding.ivActive.visibility = View.GONE
            } else {
                applicationBinding.ivActive.visibility = View.VISIBLE
            }

            if (appInfo.referal_code != null && appInfo.referal_code!!.isNotEmpty()) {
                applicationBinding.tvInviteIdValue.text = appInfo.referal_code.toString()
            } else {
                applicationBinding.tvInviteIdValue.text = ""
            }
            applicationBinding.tvNameValue.text = appInfo.name.toString()
            applicationBinding.tvPhoneNumberValue.text = appInfo.mobile.toString()


            // An earning of exactly 0.0 shows "0". Any other value, negatives included, goes
            // through getTwoDecimalString.
            if (appInfo.earned_from_this_user != 0.0)
                applicationBinding.tvEarningValue.text = getTwoDecimalString(appInfo.earned_from_this_user).toString()
            else applicationBinding.tvEarningValue.text = "0"

            // All rows carry the adapter's level, so with level 2 each row reads "L-2".
            applicationBinding.tvLevelValue.text = "L-$level"
        }
    }
}
