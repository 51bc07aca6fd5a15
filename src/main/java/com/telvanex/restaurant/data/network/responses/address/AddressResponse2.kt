/*
 * Has the same reply shape as AddressResponse, but data is typed as AddressData.
 */
package com.telvanex.restaurant.data.network.responses.address

import com.telvanex.user.data.network.responses.address.AddressData

data class AddressResponse2(
    val message: String = "",
    val success: Boolean = false,
    val data: AddressData = AddressData()
)
