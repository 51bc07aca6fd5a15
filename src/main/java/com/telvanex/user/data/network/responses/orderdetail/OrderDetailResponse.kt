/*
 * Pairs a message and success flag with a UserOrderDetailsNew payload.
 */
package com.telvanex.user.data.network.responses.orderdetail

import com.telvanex.user.data.network.responses.newRes.UserOrderDetailsNew

/**
 * Defaults allow a no-argument instance, with success false.
 */
data class OrderDetailResponse(
    val message: String = "",
    val success: Boolean = false,
    val data: UserOrderDetailsNew = UserOrderDetailsNew()

)
