/*
 * Holds the compound and global code strings of one place.
 */
package com.telvanex.user.data.network.responses.googleAddress

data class PlusCode(
    val compound_code: String = "",
    val global_code: String = ""
)
