/*
 * Holds one add-on's name and id, matched to identically named JSON keys.
 */
package com.telvanex.user.data.network.responses.addtocart

data class AddOnId(
    val addon_name: String = "",
    val _id: Long = 0
)
