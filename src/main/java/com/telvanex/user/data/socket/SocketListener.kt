/*
 * State callbacks that AppSocketListener forwards from its socket to the active listener.
 */
package com.telvanex.user.data.socket

interface SocketListener {
    fun onSocketConnected()
    fun onSocketConnectionError()
    fun onSocketConnectionTimeOut()
    fun onSocketDisconnected()
}
