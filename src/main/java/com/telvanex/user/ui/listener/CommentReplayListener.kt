/*
 * Repeats CommentListener's member set for replies, with two differences: it has no reply-button
 * callback, and moreCommentsView takes a List of ReplyId. onCommentSucees is overloaded, so a
 * success can arrive with or without its DataCommentRespo payload.
 */
package com.telvanex.user.ui.listener

import android.widget.ImageView
import com.telvanex.user.data.network.responses.comment.CommentData
import com.telvanex.user.data.network.responses.comment.DataCommentRespo
import com.telvanex.user.data.network.responses.comment.ReplyId
import com.telvanex.user.data.network.responses.dashboard.Dish

interface CommentReplayListener {

    fun onStarted()

    fun onCommentSucees()

    /**
     * Kotlin selects this overload only when a DataCommentRespo argument is passed. Implementers
     * must override both forms.
     */
    fun onCommentSucees(data : DataCommentRespo)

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

    fun moreCommentsView(commentData: List<ReplyId>)
}
