/*
 * Two shared integer constants, named as item and loading view types.
 */
package com.telvanex.user.ui.adapter

object Constant {
    const val VIEW_TYPE_ITEM = 0
    const val VIEW_TYPE_LOADING = 1
}
