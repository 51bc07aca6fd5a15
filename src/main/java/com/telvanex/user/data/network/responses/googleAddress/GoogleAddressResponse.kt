/*
 * Top-level geocoding reply with a plus code, a list of results and a status string.
 */
package com.telvanex.user.data.network.responses.googleAddress

data class GoogleAddressResponse(
    val plus_code: PlusCode = PlusCode(),
    val results: ArrayList<Result> = arrayListOf(),
    val status: String = ""
)
