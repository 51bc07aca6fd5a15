/*
 * Pairs one dish with its list of comments; both default to empty values.
 */
package com.telvanex.user.data.network.responses.comment

import com.telvanex.user.data.network.responses.dashboard.Dish

data class CommentData(
     val dish: Dish = Dish(),
     val comments: ArrayList<CommentItemData> = ArrayList()
)
