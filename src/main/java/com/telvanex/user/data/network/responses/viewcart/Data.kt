/*
 * Wraps a single non-null CartDataData under the key cartData.
 */
package com.telvanex.user.data.network.responses.viewcart

data class Data(
    val cartData: CartDataData
)
