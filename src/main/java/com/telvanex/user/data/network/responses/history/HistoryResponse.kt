/*
 * Wraps a message, a status flag and a Data payload, each defaulted.
 */
package com.telvanex.user.data.network.responses.history

data class HistoryResponse(
    val message: String = "",
    val status: Boolean = false,
    val data: Data = Data()
)
