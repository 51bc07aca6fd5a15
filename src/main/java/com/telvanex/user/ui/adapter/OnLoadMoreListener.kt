/*
 * Declares one no-argument callback, onLoadMore, that implementers supply.
 */
package com.telvanex.user.ui.adapter

interface OnLoadMoreListener {
    fun onLoadMore()
}
