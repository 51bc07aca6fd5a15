/*
 * Groups an Order with its CartSummaryOrderDetail.
 */
package com.telvanex.user.data.network.responses.orderdetail

import com.telvanex.user.data.network.responses.history.Order

/**
 * cartSummary accepts null but defaults to an all-default summary, not null.
 */
data class OrderDetaildata(
    val order: Order = Order(),
    val cartSummary: CartSummaryOrderDetail? = CartSummaryOrderDetail()

)
