/*
 * Wraps wallet data with a message and success flag, defaulting to an empty WalletData.
 */
package com.telvanex.user.data.network.responses.wallet

data class WalletResponse(
    val message: String = "",
    val success: Boolean = false,
    val data: WalletData = WalletData()
)
