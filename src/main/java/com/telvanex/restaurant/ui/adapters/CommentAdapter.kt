/*
 * Binds a list of dish comments into rows, each with a user comment block and a restaurant reply
 * block. setAppList swaps in the whole list, onCreateViewHolder inflates one ItemCommentsBinding
 * per row, and onBindViewHolder passes that row's CommentItemData to RecyclerHolderCatIcon.bind.
 * bind fills the texts, asks the CommentListener to load images, and wires the handlers. A plain
 * tap on edit or delete only sends a hint through onFailureMessage, while a long press calls
 * onUpdate or onDelete with the comment id. The options view opens a popup menu, and tapping the
 * reply area calls onAddUserComment, so every row action reaches the one listener given to the
 * constructor.
 */
package com.telvanex.restaurant.ui.adapters

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.user.R
import com.telvanex.user.data.network.responses.comment.CommentItemData
import com.telvanex.user.databinding.ItemCommentsBinding
import com.telvanex.user.ui.listener.CommentListener
import com.telvanex.user.util.getMyPrettyDate
import java.util.Calendar

/**
 * Adapter for the comments on a dish. Each item holds a user comment and a restaurant reply.
 * Edit, delete and options controls appear only on rows whose author id equals userID.
 */
class CommentAdapter(
    private val mCOntext: Context,
    private val listener: CommentListener,
    private var userID: String,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter keeps a reference to the caller's list rather than a copy, and setAppList
     * replaces that reference.
     */
    private var mCategoryList = ArrayList<CommentItemData>()
    /**
     * The colours are resolved once when the adapter is built; grey and white drive the short
     * press highlight on the edit and delete controls.
     */
    private val greenColor: Int = ContextCompat.getColor(mCOntext, R.color.text_color_green)
    private val yellowColor: Int = ContextCompat.getColor(mCOntext, R.color.text_color_yellow)
    private var greyColor: Int = ContextCompat.getColor(mCOntext, R.color.text_color_light_gray)
    private var whiteColor: Int = ContextCompat.getColor(mCOntext, R.color.text_color_white)
    /**
     * Every row is redrawn through notifyDataSetChanged, so there are no per-item animations; an
     * empty list simply shows no rows.
     */
    fun setAppList(categoryModel: ArrayList<CommentItemData>) {
        this.mCategoryList = categoryModel
        notifyDataSetChanged()
    }

    //which can be used to return the total number of items in the data set held by the adapter
    override fun getItemCount() = mCategoryList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // RecyclerView supplies the position, so it lies in 0 until mCategoryList.size.
        val data = mCategoryList[position]
        (holder as RecyclerHolderCatIcon).bind(mCOntext, data, listener, position)
        // The row's data is stored as the item view tag, so code holding only the view can read
        // the comment back.
        holder.itemView.tag = data
        // An empty handler makes the whole row clickable without starting any action.
        holder.itemView.setOnClickListener { }
    }


    /**
     * The holder is inner so that bind can read the adapter's colours and userID.
     */
    inner class RecyclerHolderCatIcon(val applicationBinding: ItemCommentsBinding) :
        RecyclerView.ViewHolder(
            applicationBinding.root
        ) {
        fun bind(
            mContext: Context,
            commentData: CommentItemData,
            listener: CommentListener?,
            position: Int
        ) {
            //user
            val user_comment = commentData.user_comment
            // A null or empty user comment takes the else branch, which hides the whole user block
            // and skips all of its handlers.
            if (user_comment != null && user_comment.isNotEmpty()) {
                applicationBinding.llUserComment.visibility = View.VISIBLE
                applicationBinding.tvUserComment.text = user_comment
                // With no author object, the name and picture views are not touched in this bind.
                if (commentData.user_id != null) {
                    applicationBinding.tvUserName.text = commentData.user_id!!.name.toString()
                    val profile_picture =
                        commentData.user_id!!.profile_picture
                    // Image loading is delegated to the listener, and only for a non-empty picture
                    // value.
                    if (profile_picture != null && profile_picture.isNotEmpty()) {
                        listener!!.onLoadImage(
                            profile_picture,
                            applicationBinding.ivUserImage
                        )
                    }
                }
                val userCommentDate = commentData.user_comment_date
                if (userCommentDate != null && userCommentDate.isNotEmpty()) {
                    applicationBinding.tvUserTime.visibility = View.VISIBLE
                    val cal = Calendar.getInstance()
                    // If getMyPrettyDate throws, the time view is hidden rather than left showing
                    // stale text.
                    try {
                        val mPrityDate = getMyPrettyDate(userCommentDate)
                        applicationBinding.tvUserTime.text = mPrityDate
                    } catch (e: Exception) {
                        applicationBinding.tvUserTime.visibility = View.GONE
                        e.printStackTrace()
                    }
                } else {
                    applicationBinding.tvUserTime.visibility = View.GONE
                }
                // The ids are compared as strings; for example, userID "42" and author _id "42"
                // show the options. A null author yields null through the safe calls, which hides
                // them.
                if (userID == commentData.user_id?._id?.toString()) {
                    applicationBinding.llUserOptions.visibility = View.VISIBLE
                } else {
                    applicationBinding.llUserOptions.visibility = View.GONE
                }
                // Each touch event turns the control grey and posts a reset to white after 1500
                // ms. Returning false leaves the event unconsumed, so the click and long-click
                // handlers below still run.
                applicationBinding.llEditUser.setOnTouchListener { v, event ->
                    applicationBinding.llEditUser.setBackgroundColor(greyColor)
                    Handler().postDelayed(
                        {
                            applicationBinding.llEditUser.setBackgroundColor(
                                whiteColor
                            )
                        },
                        1500
                    )
                    return@setOnTouchListener false
                }
                applicationBinding.llDeleteUser.setOnTouchListener { v, event ->
                    applicationBinding.llDeleteUser.setBackgroundColor(greyColor)
                    Handler().postDelayed(
                        {
                            applicationBinding.llDeleteUser.setBackgroundColor(
                                whiteColor
                            )
                        },
                        1500
                    )
                    return@setOnTouchListener false
                }
                // The long-click handler reads the comment from the view tag at press time instead
                // of capturing the bound value.
                applicationBinding.llEditUser.tag = commentData
                applicationBinding.llEditUser.setOnLongClickListener(object :
                    View.OnLongClickListener {
                    override fun onLongClick(view: View): Boolean {
                        val data =
                            view.tag as CommentItemData
                        // The comment id and its current text go to onUpdate. Returning true
                        // consumes the long press, so the plain-tap hint does not also fire.
                        listener!!.onUpdate(data._id.toString(), data.user_comment)
                        return true
                    }
                })
                applicationBinding.llDeleteUser.tag = commentData
                applicationBinding.llDeleteUser.setOnLongClickListener(object :
                    View.OnLongClickListener {
                    override fun onLongClick(view: View): Boolean {
                        val data =
                            view.tag as CommentItemData
                        // A long press on delete passes only the comment id to the listener.
                        listener!!.onDelete(data._id.toString())
                        return true
                    }
                })
                applicationBinding.llOptions.tag = commentData
                // The options tap gets its id and text from the tag and anchors the popup on
                // llOptions itself.
                applicationBinding.llOptions.setOnClickListener(object :
                    View.OnClickListener {
                    override fun onClick(view: View) {
                        val data =
                            view.tag as CommentItemData
                        openPopupMenu(
                            mContext, data._id.toString(), data.user_comment,
                            applicationBinding.llOptions, listener
                        )
                    }
                })
                applicationBinding.llEditUser.tag = commentData
                applicationBinding.llEditUser.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // A short tap only shows the long-press-to-edit hint; editing needs the
                        // long press above.
                        listener!!.onFailureMessage(mContext.getString(R.string.long_press_for_edit))
                    }
                })
                applicationBinding.llDeleteUser.tag = commentData
                // A short tap on delete likewise shows only a hint, here through
                // DeleteUserClickListener.
                applicationBinding.llDeleteUser.setOnClickListener(
                    DeleteUserClickListener(
                        listener,
                        mContext
                    )
                )
            } else {
                applicationBinding.llUserComment.visibility = View.GONE
            }


            // The reply area is shown on every row, whether or not the restaurant has replied, and
            // tapping it sends the comment id to onAddUserComment.
            applicationBinding.llRestaurantReplay.visibility = View.VISIBLE
            applicationBinding.llRestaurantReplay.setOnClickListener(
                RestaurantReplayClickListener(
                    listener,
                    commentData
                )
            )
            //restaurant
            val restaurant_comment = commentData.restaurant_comment
            // The restaurant block follows the same pattern as the user block, but it has no owner
            // controls.
            if (restaurant_comment != null && restaurant_comment.isNotEmpty()) {
                applicationBinding.llRestaurantComment.visibility = View.VISIBLE
                applicationBinding.tvRestaurantComment.text = restaurant_comment
                if (commentData.restaurant_id != null) {
                    applicationBinding.tvRestaurantName.text =
                        commentData.restaurant_id!!.restaurant_name.toString()
                    val image =
                        commentData.restaurant_id!!.image
                    if (image != null && image.isNotEmpty()) {
                        listener!!.onLoadImage(image, applicationBinding.ivRestaurantImage)
                    }
                }
                val restaurantCommentDate = commentData.restaurant_comment_date
                if (restaurantCommentDate != null && restaurantCommentDate.isNotEmpty()) {
                    applicationBinding.tvRestaurantTime.visibility = View.VISIBLE
                    val cal = Calendar.getInstance()
                    try {
                        val mPrityDate = getMyPrettyDate(restaurantCommentDate)
                        applicationBinding.tvRestaurantTime.text = mPrityDate
                    } catch (e: Exception) {
                        applicationBinding.tvRestaurantTime.visibility = View.GONE
                        e.printStackTrace()
                    }
                } else {
                    applicationBinding.tvRestaurantTime.visibility = View.GONE
                }
            } else {
                applicationBinding.llRestaurantComment.visibility = View.GONE
            }

        }


    }

    /**
     * This listener uses only its own constructor fields for the long-press-to-delete hint.
     */
    private inner class DeleteUserClickListener(
        private val listener: CommentListener?,
        private val mContext: Context
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            listener!!.onFailureMessage(mContext.getString(R.string.long_press_for_delete))
        }
    }

    /**
     * The comment is captured when the row is bound, so the tap reports the id of the comment
     * shown at that time.
     */
    private class RestaurantReplayClickListener(
        private val listener: CommentListener?,
        private val commentData: CommentItemData
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            listener!!.onAddUserComment(commentData._id.toString())
        }
    }

    /**
     * The menu from R.menu.nav_menu is anchored to the options view. The comment id and text go to
     * CommentPopupMenuListener, which handles the chosen item.
     */
    internal fun openPopupMenu(
        mContext: Context, comment_id: String, restaurantComment: String?,
        llOptions: LinearLayout,
        listener: CommentListener?
    ) {
        // The popup is anchored to the options view, so it opens next to that control.
        val popup = PopupMenu(mContext, llOptions)
        //Inflating the Popup using xml file
        popup.menuInflater.inflate(R.menu.nav_menu, popup.menu)
        //registering popup with OnMenuItemClickListener
        val openPopupMenuListener =
            CommentPopupMenuListener(popup, listener, comment_id, restaurantComment!!)
        // The listener gets the popup, the listener, the comment id and the text, and it acts on
        // whichever menu item is chosen.
        popup.setOnMenuItemClickListener(openPopupMenuListener)

        popup.show() //showing popup menu
    }


    //to define distinct id for each category
    override fun getItemId(position: Int): Long {
        // The ids equal positions, so a row's id changes when items before it are inserted or
        // removed.
        return position.toLong()
    }

    //to specify distinct view type for each category
    override fun getItemViewType(position: Int): Int {
        // Returning the position makes each position its own view type, so a recycled view is
        // reused only at the same position.
        return position
    }

    //called initially to create each category view and hold using View holder
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // viewType is not read; every row inflates the same comment layout without attaching it to
        // the parent.
        return RecyclerHolderCatIcon(
            ItemCommentsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    }
}
