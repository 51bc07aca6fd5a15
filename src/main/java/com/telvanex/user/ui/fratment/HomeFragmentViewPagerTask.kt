package com.telvanex.user.ui.fratment

import android.os.Handler

import java.util.TimerTask

/**
 * Timer task that posts the pager update runnable on the handler.
 */
class HomeFragmentViewPagerTask(
    private val handler: Handler,
    private val update: Runnable
) : TimerTask() {

    /**
     * Runs on the Timer thread, so the UI work is passed to the handler's thread.
     */
    override fun run() {
        handler.post(update)
    }
}
