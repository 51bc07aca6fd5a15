/*
 * Reloads the cart through the view model, then clears the activity's needToRefresh flag.
 */
package com.telvanex.user.ui.activity

class RefreshCartRunnable(private val listener: OnResumeRunnable) : Runnable {
    override fun run() {
        listener.activity.viewModel!!.getCartData()
        listener.activity.needToRefresh = false
    }
}
