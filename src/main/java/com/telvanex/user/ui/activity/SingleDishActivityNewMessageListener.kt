/*
 * Socket event listener that hands each event's arguments to the UI thread, where the dish
 * runnable parses them.
 */
package com.telvanex.user.ui.activity

import io.socket.emitter.Emitter

public class SingleDishActivityNewMessageListener(val activity: SingleDishActivity) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        activity.runOnUiThread(SingleDishActivitySocketRunnable(this, args))
    }
}
