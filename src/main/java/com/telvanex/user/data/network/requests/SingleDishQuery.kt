/*
 * Wraps a single group string, empty by default, for a dish query.
 */
package com.telvanex.user.data.network.requests

data class SingleDishQuery(var group: String = "")
