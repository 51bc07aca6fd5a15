package com.telvanex.user.data.network.responses.comment

/**
 * One reply as the reply endpoint returns it.
 */
class DataCommentRespo {
    var reply_text: String? = null
    var reply_date: String? = null
    var reply_type: String? = null
    var reply_userid: UserReplay = UserReplay()
}
