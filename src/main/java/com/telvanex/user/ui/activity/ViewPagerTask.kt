/*
 * Timer task that posts the update runnable to the handler's thread.
 */
package com.telvanex.user.ui.activity

import android.os.Handler
import java.util.TimerTask

class ViewPagerTask(private val handler: Handler, private val update: Runnable) : TimerTask() {
    override fun run() {
        handler.post(update)
    }
}
