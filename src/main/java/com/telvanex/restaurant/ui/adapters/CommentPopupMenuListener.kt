/*
 * Handles taps on a comment's popup menu. Edit passes the stored comment id and text to the
 * CommentListener, delete passes only the id, and cancel just closes the menu.
 */
package com.telvanex.restaurant.ui.adapters

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.telvanex.user.R
import com.telvanex.user.ui.listener.CommentListener

class CommentPopupMenuListener(
    private val popup: PopupMenu,
    private val listener: CommentListener?,
    private val commentId: String,
    private val restaurantComment: String,

    ) :
    PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.edit -> {
                popup.dismiss()
                listener!!.onUpdate(commentId, restaurantComment)
            }

            R.id.delete -> {
                popup.dismiss()
                listener!!.onDelete(commentId)
            }

            R.id.cancel -> {
                popup.dismiss()
            }
        }
        // Returns true for every item, including ids matched by no branch, so the click always
        // counts as handled.
        return true

    }
}
