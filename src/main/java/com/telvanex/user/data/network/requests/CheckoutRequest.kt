/*
 * Checkout request body with payment method and device token, both empty by default.
 */
package com.telvanex.user.data.network.requests

data class CheckoutRequest(

    var payment_method:String = "",
    var device_token:String = ""

)
