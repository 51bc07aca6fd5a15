/*
 * Mutable holder for a message, success flag and comment list; every field starts null.
 */
package com.telvanex.user.data.network.responses.comment

class DataCommentSuccessResponse {
    var message: String? = null
    var success: Boolean? = null
    var data: List<DataCommentRespo>? = null
}
