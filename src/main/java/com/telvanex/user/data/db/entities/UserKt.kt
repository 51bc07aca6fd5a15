/*
 * Fixed key that every User row takes by default.
 */
package com.telvanex.user.data.db.entities

const val CURRENT_USER_ID = 0
