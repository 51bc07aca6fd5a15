/*
 * Address callbacks: onSuccess and onGetAddrssSuccess both carry an AddressRequest, while a
 * selected address arrives as AddressData.
 */
package com.telvanex.user.ui.listener

import com.telvanex.user.data.db.entities.AddressRequest
import com.telvanex.user.data.network.responses.address.AddressData

interface PickAddressListener {

    fun onStarted()

    fun onSuccess(user : AddressRequest )

    fun onFailure(message: String)

    fun onSuccessSelectedAddress(addressRequest: AddressData)

    fun onGetAddrssSuccess(jsonObject: AddressRequest)
}
