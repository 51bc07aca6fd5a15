/*
 * Wraps AddOnResponseData with message and success; all defaults allow building it without
 * arguments.
 */
package com.telvanex.user.data.network.responses.addToppings

data class AddOnResponse(
    val message: String = "",
    val success: Boolean = false,
    val data: AddOnResponseData = AddOnResponseData()
)
