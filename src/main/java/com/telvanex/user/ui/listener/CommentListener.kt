/*
 * Callbacks for a dish comment view: loading state, the CommentData result and two failure forms.
 * Dish actions (like, favourite, share) take the Dish or its ids and list position. Per-comment
 * actions such as update, delete, reply and opening more comments are addressed by a String id or
 * a CommentItemData.
 */
package com.telvanex.user.ui.listener

import android.widget.ImageView
import com.telvanex.user.data.network.responses.comment.CommentData
import com.telvanex.user.data.network.responses.comment.CommentItemData
import com.telvanex.user.data.network.responses.dashboard.Dish

interface CommentListener {

    fun onStarted()

    fun onCommentSucees()

    fun onSuccess(dishData: CommentData)

    fun onLoadImage(image: String, imageView: ImageView)

    fun onFailure(message: String)

    fun onFailureMessage(message: String)

    fun onDeleted()

    fun onItemLiked(isLiked: Boolean)

    fun onItemFavourite(isFavourite: Boolean)

    fun onLikeOrfavourite(dish_id: String, position: Int, dish: Dish, type: String)

    fun onShare(pos: Int, dishId: String, restaurantId: String)

    fun onUpdate(id: String, comment: String)

    fun onAddComment(
        dish_id: String,
        restaurant_id: String
    )

    fun onComment(message: String)

    fun onDelete(id: String)

    fun moreCommentsView(commentData: CommentItemData)

    /**
     * The reply button of a comment row, with that comment's id.
     */
    fun onAddUserComment(commentId: String)
}
