package com.telvanex.user.data.socket

import com.telvanex.user.util.getSocketUrl
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter

// One socket.io connection for the app; the screen in front hears its state and adds its event handlers
class AppSocketListener {

    private var socket: Socket? = null
    private var activeSocketListener: SocketListener? = null

    fun setActiveSocketListener(socketListener: SocketListener) {
        activeSocketListener = socketListener
    }

    // At a screen's end; a newer screen may have taken the socket already
    fun removeActiveSocketListener(socketListener: SocketListener) {
        if (activeSocketListener == socketListener) activeSocketListener = null
    }

    fun restartSocket() {
        socket?.off()
        socket?.disconnect()
        socket = IO.socket(getSocketUrl()).apply {
            on(Socket.EVENT_CONNECT) { activeSocketListener?.onSocketConnected() }
            on(Socket.EVENT_CONNECT_ERROR) { activeSocketListener?.onSocketConnectionError() }
            on(Socket.EVENT_CONNECT_TIMEOUT) { activeSocketListener?.onSocketConnectionTimeOut() }
            on(Socket.EVENT_DISCONNECT) { activeSocketListener?.onSocketDisconnected() }
            connect()
        }
    }

    fun addOnHandler(event: String, listener: Emitter.Listener) {
        socket?.on(event, listener)
    }

    fun off(event: String, listener: Emitter.Listener) {
        socket?.off(event, listener)
    }

    companion object {
        @get:JvmName("instance")
        @set:JvmName("instance")
        var instance: AppSocketListener? = null

        fun getInstance(): AppSocketListener? = instance
    }
}
