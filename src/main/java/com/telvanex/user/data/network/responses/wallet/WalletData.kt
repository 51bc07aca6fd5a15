/*
 * Pairs a User with its wallet history entries, both defaulting to empty instances.
 */
package com.telvanex.user.data.network.responses.wallet

import com.telvanex.user.data.db.entities.User

data class WalletData(
    val user: User = User(),
    val wallet_history: ArrayList<WalletItemData> = ArrayList()
)
