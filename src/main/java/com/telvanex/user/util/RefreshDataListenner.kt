package com.telvanex.user.util

/**
 * Told when the order data should be loaded again.
 */
interface RefreshDataListenner {
    fun onDataRefresh()
}
