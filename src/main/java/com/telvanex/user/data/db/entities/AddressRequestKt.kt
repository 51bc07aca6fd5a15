/*
 * Primary key value that AddressRequest defaults to and that getAddress selects.
 */
package com.telvanex.user.data.db.entities

const val CURRENT_ADDRESS_ID = 0
