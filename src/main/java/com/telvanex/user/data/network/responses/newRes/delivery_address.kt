package com.telvanex.user.data.network.responses.newRes

/**
 * The address an order is delivered to.
 */
data class delivery_address(
    var address: String? = "",
    var latitude: Double? = null,
    var longitude: Double? = null
)
