/*
 * Holds the list of AddOnOptions, empty by default rather than null.
 */
package com.telvanex.user.data.network.responses.addToppings

data class AddOnResponseData(
    val options: ArrayList<AddOnOptions> = ArrayList()
)
