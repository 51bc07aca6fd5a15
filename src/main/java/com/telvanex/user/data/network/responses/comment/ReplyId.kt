/*
 * One reply to a comment, with its text, date, type and numeric ids. It also holds the replying
 * user and restaurant as objects, plus nested ReplyId replies.
 */
package com.telvanex.user.data.network.responses.comment

import com.telvanex.user.data.network.responses.dashboard.Restaurants

class ReplyId {
    var reply_text: String? = null
    var reply_date: String? = null
    var _id: Int? = null
    var reply_userid: UserReplay = UserReplay()
    var reply_restaurant_id: Restaurants =Restaurants()
    var __v: Int? = null
    var reply_type: String? = null
    var comment_id: Int? = null
    val user_name: String=""
    val reply_id: List<ReplyId> =ArrayList()

}
