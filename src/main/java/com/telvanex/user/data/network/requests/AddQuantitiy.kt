/*
 * Request body naming a cart entry by cart_id, 0 when unset.
 */
package com.telvanex.user.data.network.requests

data class AddQuantitiy(
    var cart_id:Long = 0L
)
