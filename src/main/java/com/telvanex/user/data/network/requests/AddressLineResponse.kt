/*
 * Holds address lines as a raw Gson JsonObject, empty by default.
 */
package com.telvanex.user.data.network.requests

import com.google.gson.JsonObject

data class AddressLineResponse(
    val mAddressLines: JsonObject = JsonObject()
)
