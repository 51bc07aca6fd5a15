/*
 * Describes one wallet history entry (amount, type, filter fields, remarks, ids and creation time
 * as text), every field defaulting to empty or zero.
 */
package com.telvanex.user.data.network.responses.wallet

data class WalletItemData(
    val amount: Double = 0.0,
    val type: String = "",
    val filter: String = "",
    val filter_user_id:String = "",
    val remarks: String = "",
    val _id: String = "",
    val user_id: String = "",
    val created_at: String = "",
    val __v: Long = 0
        )
