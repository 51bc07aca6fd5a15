/*
 * Shows a list of ReplyId records as comment rows in a dialog, each with the author's name and
 * picture, the text, a formatted date and a link to its replies. The inner holder's bind fills
 * each row and sends image loading, edit, delete, hint messages and reply opening to the
 * CommentReplayListener. Edit and delete act only on a long press: a plain tap asks the listener
 * for a hint, and a touch greys the area for 1.5 seconds. setAppList swaps the whole list and
 * rebinds every row. The options popup disables and hides its edit and delete items before it is
 * shown.
 */
package com.telvanex.restaurant.ui.adapters

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.user.R
import com.telvanex.user.data.network.responses.comment.ReplyId
import com.telvanex.user.databinding.ItemDialogCommentsViewBinding
import com.telvanex.user.ui.listener.CommentReplayListener
import com.telvanex.user.util.getMyPrettyDate
import java.util.Calendar

/**
 * The list is passed in once and held by reference. The four colours are read from resources once,
 * in init.
 */
class CommentReceiverDialogAdapter (
    private val mCOntext: Context,
    private val listener: CommentReplayListener,
    commentData: List<ReplyId>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * getItemCount and onBindViewHolder read this list, and setAppList replaces it.
     */
    private var mCategoryList: List<ReplyId>
    private val greenColor: Int
    private val yellowColor: Int
    /**
     * Grey and white are the two colours the touch feedback switches between on the edit and
     * delete areas.
     */
    private var greyColor: Int
    private var whiteColor: Int

    init {
        mCategoryList = commentData
        greenColor = ContextCompat.getColor(mCOntext, R.color.text_color_green)
        yellowColor = ContextCompat.getColor(mCOntext, R.color.text_color_yellow)
        greyColor = ContextCompat.getColor(mCOntext, R.color.text_color_light_gray)
        whiteColor = ContextCompat.getColor(mCOntext, R.color.text_color_white)
    }

    /**
     * Only the reference is stored. notifyDataSetChanged then redraws every row, not just the ones
     * that changed.
     */
    fun setAppList(categoryModel: List<ReplyId>) {
        this.mCategoryList = categoryModel
        notifyDataSetChanged()
    }

    /**
     * The id is the row's position, so a record's id changes when items are added or removed
     * before it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position gets its own view type, so RecyclerView only gives a row a holder made for
     * that same position. onCreateViewHolder ignores viewType and always inflates the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemDialogCommentsViewBinding =
            ItemDialogCommentsViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecyclerHolderCatIcon(binding)
    }

    override fun getItemCount(): Int {
        return mCategoryList.size
    }

    /**
     * The holder is always a RecyclerHolderCatIcon, because onCreateViewHolder makes no other
     * kind. The record is also put in the row's tag.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val id = mCategoryList[position]
        (holder as RecyclerHolderCatIcon).bind(mCOntext, id, listener, position)
        val itemView = holder.itemView
        itemView.tag = id
    }

    inner class RecyclerHolderCatIcon(
        private val applicationBinding: ItemDialogCommentsViewBinding
    ) :
        RecyclerView.ViewHolder(applicationBinding.root) {
        fun bind(
            mContext: Context,
            commentData: ReplyId, listener: CommentReplayListener?, position: Int
        ) {
            // The reply link shows only when there are nested replies. For example, three entries
            // in reply_id give "View 3 reply".
            if (!commentData.reply_id.isEmpty()) {
                applicationBinding.llRestaurantReplay.visibility = View.VISIBLE
                applicationBinding.tvRestaurantReplay.text = "View ${commentData.reply_id.size} reply"
            }else{
                applicationBinding.llRestaurantReplay.visibility = View.GONE
            }



            applicationBinding.llUserComment.visibility = View.VISIBLE
            applicationBinding.tvUserComment.text = "${commentData.reply_text}"
            var userData = ""
            val date: String
            val cal = Calendar.getInstance()
            val tvDate = applicationBinding.tvUserTime
            // The date shows only if reply_date is non-null and non-empty and getMyPrettyDate
            // returns without throwing. Any exception hides the date view.
            if (commentData.reply_date != null && commentData.reply_date!!.isNotEmpty()) {
                tvDate.visibility = View.VISIBLE
                date = commentData.reply_date!!
                try {
                    userData = getMyPrettyDate(date)
                    tvDate.text = "$userData"
                } catch (e: Exception) {
                    tvDate.visibility = View.GONE
                    e.printStackTrace()
                }
            } else {
                tvDate.visibility = View.GONE
            }

            // A reply_type of "restaurant" uses the restaurant's name and image. Any other value,
            // or null, uses the user's name and profile picture.
            if (commentData.reply_type =="restaurant"){
                applicationBinding.tvUserName.text = "${commentData.reply_restaurant_id?.restaurant_name}"
                // An image is loaded only when its string is non-null and non-empty. Otherwise
                // ivUserImage is left as it is.
                if (commentData.reply_restaurant_id?.image != null) {
                    val image = commentData.reply_restaurant_id!!.image!!
                    if (image.isNotEmpty()) {
                        listener!!.onLoadImage(commentData.reply_restaurant_id?.image!!, applicationBinding.ivUserImage)
                    }
                }
            }else{
                applicationBinding.tvUserName.text = "${commentData.reply_userid?.name}"
                if (commentData.reply_userid?.profile_picture != null) {
                    val image = commentData.reply_userid?.profile_picture!!
                    if (image.isNotEmpty()) {
                        listener!!.onLoadImage(commentData.reply_userid?.profile_picture!!, applicationBinding.ivUserImage)
                    }
                }
            }


            //edit
            applicationBinding.llEditUser.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(view: View, event: MotionEvent): Boolean {
                    applicationBinding.llEditUser.setBackgroundColor(greyColor)
                    // Handler() with no argument uses the looper of the calling thread. Here that
                    // is the UI thread running bind.
                    Handler().postDelayed(object : Runnable {
                        override fun run() {
                            applicationBinding.llEditUser.setBackgroundColor(whiteColor)
                        }
                    }, 1500)
                    return false
                }
            })
            applicationBinding.llDeleteUser.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(view: View, event: MotionEvent): Boolean {
                    applicationBinding.llDeleteUser.setBackgroundColor(greyColor)
                    Handler().postDelayed(object : Runnable {
                        override fun run() {
                            applicationBinding.llDeleteUser.setBackgroundColor(whiteColor)
                        }
                    }, 1500)
                    return false
                }
            })
            applicationBinding.llEditUser.setTag(commentData)
            // The long press reads the record back from the view's tag. It sends its _id as a
            // string and its reply_text to onUpdate, and reply_text!! throws if the text is null.
            applicationBinding.llEditUser.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(view: View): Boolean {
                    val data = view.tag as ReplyId
                    listener!!.onUpdate(data._id.toString(), data.reply_text!!)
                    return true
                }
            })
            applicationBinding.llDeleteUser.setTag(commentData)
            // A long press sends the record's _id as a string to onDelete. Returning true consumes
            // the press, so no click follows it.
            applicationBinding.llDeleteUser.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(view: View): Boolean {
                    val data = view.tag as ReplyId
                    listener!!.onDelete(data._id.toString())
                    return true
                }
            })


            //Edit option
            applicationBinding.llOptions.setTag(commentData)
            // The options area is hidden on every bind, so openPopupMenu is reached only if
            // something else makes it visible.
            applicationBinding.llOptions.setVisibility(View.GONE)

            applicationBinding.llOptions.setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(view: View) {
                    val data = view.tag as ReplyId
                   // The id, text and listener come from the tag and the bind arguments. They are
                   // fixed when the popup opens.
                   openPopupMenu(
                        mContext,
                        "${data._id}",
                        data.reply_text!!,
                        applicationBinding.llOptions,
                        listener
                    )
                }
            })

            //edit
            applicationBinding.llEditUser.tag =commentData
            // A plain tap does not edit. It only passes the long-press hint string to
            // onFailureMessage.
            applicationBinding.llEditUser.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    listener!!.onFailureMessage(mContext.getString(R.string.long_press_for_edit))
                }
            })

            //delete
            applicationBinding.llDeleteUser.tag =commentData
            // Like the edit area, a tap here only passes the long-press hint for delete to
            // onFailureMessage.
            applicationBinding.llDeleteUser.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    listener!!.onFailureMessage(mContext.getString(R.string.long_press_for_delete))
                }
            })

            //show replies
            applicationBinding.llRestaurantReplay.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    listener?.moreCommentsView(commentData.reply_id)

                }
            })


        }
    }

    /**
     * Builds a menu anchored to llOptions and sends edit and delete choices to the listener with
     * the given id and text.
     */
    private fun openPopupMenu(
        mContext: Context,
        comment_id: String, restaurantComment: String, llOptions: LinearLayout, listener: CommentReplayListener?
    ): Unit {
        val popup = PopupMenu(
            mContext,
            llOptions
        )

        //inflating menu from xml resource
        popup.menuInflater.inflate(R.menu.nav_menu_replay, popup.menu)


        //disabling and hiding edit
        val menuItemEdit: MenuItem = popup.menu.findItem(R.id.edit)
        // Edit is both disabled and hidden, so it cannot be chosen from this menu.
        menuItemEdit.setEnabled(false)

        val menuItemVisiblesEdit: MenuItem = popup.menu.findItem(R.id.edit)
        menuItemVisiblesEdit.setVisible(false)

        //disabling and hiding delete
        val menuItemDelete: MenuItem = popup.menu.findItem(R.id.delete)
        // Delete is made unavailable in the same way as edit.
        menuItemDelete.setEnabled(false)

        val menuItemVisibleDelete: MenuItem = popup.menu.findItem(R.id.delete)
        menuItemVisibleDelete.setVisible(false)

        popup.setOnMenuItemClickListener(object: PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                // Replay and cancel only close the menu. Edit and delete close it and then call
                // onUpdate or onDelete. Every item returns true, so the click is always consumed.
                when (item.getItemId()) {
                    R.id.replay -> popup.dismiss()
                    R.id.edit -> {
                        popup.dismiss()
                        listener!!.onUpdate(comment_id.toString(), restaurantComment)

                    }
                    R.id.delete -> {
                        popup.dismiss()
                        listener!!.onDelete(comment_id.toString())
                    }
                    R.id.cancel -> popup.dismiss()
                    else -> {
                    }
                }
                return true
            }
        })


        // The menu appears next to the llOptions view passed in.
        popup.show()
    }


}
