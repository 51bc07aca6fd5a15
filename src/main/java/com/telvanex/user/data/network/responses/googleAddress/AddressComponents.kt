/*
 * Holds one part of an address in long and short forms, with its type tags.
 */
package com.telvanex.user.data.network.responses.googleAddress

data class AddressComponents(
    val long_name: String = "",
    val short_name: String = "",
    val types: ArrayList<String> = arrayListOf()
)
