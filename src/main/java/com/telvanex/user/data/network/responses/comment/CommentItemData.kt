/*
 * Describes one comment on a dish. It holds the user's text, the restaurant's comment, their dates
 * and two status fields. The commenting user and the restaurant are embedded as objects, while the
 * dish is referenced only by its id string.
 */
package com.telvanex.user.data.network.responses.comment

import com.telvanex.user.data.network.responses.dashboard.Restaurants
import com.telvanex.user.data.network.responses.invitelist.InviteListUser

data class CommentItemData(
     val user_comment: String = "",
     val restaurant_comment: String = "",
     val status: String = "",
     val filter_status: String = "",
     val restaurant_comment_date: String = "",
     val _id: String = "",
     val user_id: InviteListUser = InviteListUser(),
     val restaurant_id: Restaurants = Restaurants(),
     val dish_id: String = "",
     val user_comment_date: String = "",
     val __v: Long = 0,
     val reply_id: List<ReplyId> = ArrayList()
)
