/*
 * Groups one order's receipt amounts, date, order id and a driver-rating flag, each defaulting to
 * zero, empty or false.
 */
package com.telvanex.user.data.network.requests

data class Reciept(var amount: Double = 0.0, var date: String = "", var totlaOrder: Int = 0, var delivery_fees: Double = 0.0, var subtotal : Double = 0.0,
                   var vat : Double = 0.0, var discounted_price : Double = 0.0, var order_id : String = "" , var rateToDriver:Boolean = false)
