/*
 * Wraps a dish's comment data with a message and success flag.
 */
package com.telvanex.user.data.network.responses.comment

data class CommentResponse(
     val message: String = "",
     val success: Boolean = false,
     val data: CommentData = CommentData()
)
