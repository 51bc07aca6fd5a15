/*
 * Socket event listener that hands every event's arguments to MyCartNewMessageRunnable on the UI
 * thread.
 */
package com.telvanex.user.ui.activity

import io.socket.emitter.Emitter

class MyCartNewMessageListener(val activity: MyCartActivity) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        activity.runOnUiThread(MyCartNewMessageRunnable(this, args))
    }
}
