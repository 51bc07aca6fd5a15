/*
 * Carries a message, a success flag and DishData; the defaults describe an unsuccessful, empty
 * reply.
 */
package com.telvanex.user.data.network.responses.dish

data class DishResponse(
    val message:String = "" ,
    val success:Boolean = false,
    val data:DishData= DishData()
)
