/*
 * Drives a RecyclerView of notification rows. Each row shows a title, a formatted date and a
 * description, plus an optional image or video panel that expands and collapses when the row is
 * tapped. The caller supplies items through setAppList, and onCreateViewHolder and
 * onBindViewHolder then render each item through a view holder picked by view type. Media loading
 * and all tap results go out through the NotificationListener. The expand state is stored on each
 * item's own isExpanded flag, so it survives view recycling.
 */
package com.telvanex.user.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.user.data.network.responses.notification.NotificationItemData
import com.telvanex.user.databinding.ItemCommentNotificationBinding
import com.telvanex.user.databinding.ItemSimpleNotificationBinding
import com.telvanex.user.ui.listener.NotificationListener
import com.telvanex.user.util.collapse
import com.telvanex.user.util.expand
import com.telvanex.user.util.getActualDateTime

class SimpleNotificationAdapter(
    private val mContext: Context,
    private var listener: NotificationListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * Items backing the list, indexed by adapter position; click handlers look items up here by the
   * position stored in a view id.
   */
  var mCategoryList = ArrayList<NotificationItemData>()

  private val VIEW_TYPE_SINGLE = 1
  private val VIEW_TYPE_MULTIPLE = 2
  /**
   * Arrow angles in degrees: 0 while collapsed, 180 while expanded.
   */
  private val INITIAL_POSITION = 0.0f
  private val ROTATED_POSITION = 180f
  /**
   * Duration passed to expand and collapse when a row is toggled by a tap.
   */
  var EXPAND_DURATION: Long = 700

  /**
   * Keeps the caller's list object itself rather than a copy, so later changes to it show on the
   * next bind, then redraws every row.
   */
  fun setAppList(categoryModel: ArrayList<NotificationItemData>) {
    this.mCategoryList = categoryModel
    notifyDataSetChanged()
  }

  /**
   * The item id equals the position, so ids change whenever items shift.
   */
  override fun getItemId(position: Int): Long {
    return position.toLong()
  }

  override fun getItemCount(): Int {
    return mCategoryList.size
  }

  override fun getItemViewType(position: Int): Int {
    return VIEW_TYPE_SINGLE
  }

  /**
   * Either holder type gets the item and the listener; the item is also kept as the row's tag.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val data = mCategoryList[position]
    if (holder is RecyclerPushViewHolder) {
      holder.bind(data, listener, mContext, position)
      holder.itemView.tag = data
    }
    if (holder is RecylerCommentViewHolder) {
      holder.bind(data, listener, mContext, position)
      holder.itemView.tag = data
    }
  }

  /**
   * VIEW_TYPE_SINGLE inflates the simple notification layout; any other value inflates the comment
   * layout.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    var holder: RecyclerView.ViewHolder
    holder = if (viewType == VIEW_TYPE_SINGLE) {
      val applicationBinding: ItemSimpleNotificationBinding = ItemSimpleNotificationBinding
          .inflate(inflater, parent, false)
      RecyclerPushViewHolder(applicationBinding)
    } else {
      val applicationBinding: ItemCommentNotificationBinding = ItemCommentNotificationBinding
          .inflate(inflater, parent, false)
      RecylerCommentViewHolder(applicationBinding)
    }
    return holder
  }

  /**
   * Binds the simple notification layout and attaches two click listeners on every bind, one for
   * the row and one for the media panel.
   */
  inner class RecyclerPushViewHolder(val applicationBinding: ItemSimpleNotificationBinding) :
      RecyclerView.ViewHolder(applicationBinding.root) {
    fun bind(
      appInfo: NotificationItemData, listener: NotificationListener?,
      mContext: Context, position: Int,
    ) {
      applicationBinding.tvTitle.text = appInfo.notification_id.title.toString()
      applicationBinding.tvDate.text =
        getActualDateTime(appInfo.notification_id.created_at).toString()
      applicationBinding.tvDescription.text = appInfo.notification_id.description.toString()

      // The expand arrow is shown only when the media field matching notify_type is non-empty. An
      // "image" item with an image loads it into ivImage through onLoadImage, and a "video" item
      // with a video asks onLoadThumbImage for a thumbnail. Any other type hides the arrow.
      if (appInfo.notification_id.notify_type == "image") {
        if (!appInfo.notification_id.image.isNullOrEmpty()) {
          applicationBinding.ivExpand.visibility = View.VISIBLE

          if (appInfo.notification_id.notify_type == "image") {
            listener!!.onLoadImage(
              appInfo.notification_id.image, applicationBinding.ivImage
            )
          }
        } else {
          applicationBinding.ivExpand.visibility = View.GONE
        }
      } else if (appInfo.notification_id.notify_type == "video") {
        if (!appInfo.notification_id.video.isNullOrEmpty()) {
          applicationBinding.ivExpand.visibility = View.VISIBLE
          if (appInfo.notification_id.notify_type == "video") {
            listener!!.onLoadThumbImage(
              appInfo.notification_id.video, applicationBinding.ivImage
            )
          }
        } else {
          applicationBinding.ivExpand.visibility = View.GONE
        }
      } else {
        applicationBinding.ivExpand.visibility = View.GONE
      }

      // The play icon depends on notify_type alone, so a "video" item with an empty video still
      // shows it while its arrow is hidden.
      if (appInfo.notification_id.notify_type == "video") {
        applicationBinding.ivPlay.visibility = View.VISIBLE
      } else {
        applicationBinding.ivPlay.visibility = View.GONE
      }

      // Recycled views are reset from the item's isExpanded flag, so a reused row does not keep
      // the previous item's panel state or arrow angle.
      if (appInfo.isExpanded) {
        applicationBinding.rlChildView.expand(EXPAND_DURATION, 400)
        applicationBinding.ivExpand.rotation = ROTATED_POSITION
      } else {
        applicationBinding.rlChildView.collapse(1, 0)
        applicationBinding.ivExpand.rotation = INITIAL_POSITION
      }

      // the view id carries the adapter position, the tag the expand arrow
      applicationBinding.llMain.tag = applicationBinding.ivExpand
      applicationBinding.llMain.id = position
      // The type "comment" is checked first, so such items open comments whatever their
      // notify_type. Image or video items with non-empty media flip isExpanded, animate the arrow
      // and the panel, and report the item and its position through onUpdateList.
      applicationBinding.llMain.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
          val viewId = v.id
          val ivExpand = v.tag as ImageView
          val data = mCategoryList[viewId]

          if (data.notification_id.type.toString() == "comment") {
            listener!!.onAddComment(
              data.notification_id.dish_id, data.notification_id.restaurant_id
            )
          } else if (data.notification_id.notify_type == "image") {
            if (!data.notification_id.image.isNullOrEmpty()) {
              if (data.isExpanded) {
                data.isExpanded = false
                animateRotaionImage(false, ivExpand)
                applicationBinding.rlChildView.collapse(EXPAND_DURATION, 0)
              } else {
                data.isExpanded = true
                animateRotaionImage(true, ivExpand)
                applicationBinding.rlChildView.expand(EXPAND_DURATION, 400)
              }

              // Writes the same object back, since it was changed in place above.
              mCategoryList[viewId] = data
              listener!!.onUpdateList(data, viewId)
            }

          } else if (data.notification_id.notify_type == "video") {
            if (!data.notification_id.video.isNullOrEmpty()) {
              if (data.isExpanded) {
                data.isExpanded = false
                animateRotaionImage(false, ivExpand)
                applicationBinding.rlChildView.collapse(EXPAND_DURATION, 0)
              } else {
                data.isExpanded = true
                animateRotaionImage(true, ivExpand)
                applicationBinding.rlChildView.expand(EXPAND_DURATION, 400)
              }
              mCategoryList[viewId] = data
              listener!!.onUpdateList(data, viewId)
            }
          }
        }
      })

      // The panel carries the item bound at this time as its tag. Tapping it opens the image full
      // size or plays the video, but only if the matching field is non-empty.
      applicationBinding.rlChildView.tag = appInfo
      applicationBinding.rlChildView.id = position
      applicationBinding.rlChildView.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
          val viewId = v.id
          val data = v.tag as NotificationItemData
          if (data.notification_id.notify_type == "image") {
            if (!data.notification_id.image.isNullOrEmpty()) {
              listener!!.showFullSizeImage(
                data.notification_id.image
              )
            }
          } else if (data.notification_id.notify_type == "video") {
            if (!data.notification_id.video.isNullOrEmpty()) {
              listener!!.playVideo(data.notification_id.video)
            }
          }
        }
      })
    }
  }

  inner class RecylerCommentViewHolder(private val applicationBinding: ItemCommentNotificationBinding) :
      RecyclerView.ViewHolder(applicationBinding.root) {
    fun bind(
      appInfo: NotificationItemData, listener: NotificationListener?,
      mContext: Context, position: Int,
    ) {
    }
  }

  /**
   * Runs a 200 ms rotation of the arrow about its centre. It then sets the arrow's rotation
   * property to 180 degrees when expanded and 0 when collapsed, and fillAfter keeps the
   * animation's last frame applied.
   */
  fun animateRotaionImage(
    expanded: Boolean, ivExpand: ImageView
  ) {
    val ra = if (expanded) {
      RotateAnimation(
        ROTATED_POSITION,
        INITIAL_POSITION,
        Animation.RELATIVE_TO_SELF,
        0.5f,
        Animation.RELATIVE_TO_SELF,
        0.5f
      )
    } else {
      RotateAnimation(
        -1 * ROTATED_POSITION,
        INITIAL_POSITION,
        Animation.RELATIVE_TO_SELF,
        0.5f,
        Animation.RELATIVE_TO_SELF,
        0.5f
      )
    }
    ra.duration = 200
    ra.fillAfter = true
    ivExpand.startAnimation(ra)
    if (expanded) {
      ivExpand.rotation = ROTATED_POSITION
    } else {
      ivExpand.rotation = INITIAL_POSITION
    }
  }
}
