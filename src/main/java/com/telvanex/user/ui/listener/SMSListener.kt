/*
 * Two-outcome contract, each outcome reporting a message String.
 */
package com.telvanex.user.ui.listener

interface SMSListener {
    fun onSuccess (message : String)
    fun onError (message : String)
}
