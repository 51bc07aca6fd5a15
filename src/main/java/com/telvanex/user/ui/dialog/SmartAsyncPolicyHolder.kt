/*
 * Holds one etsyblur SmartAsyncPolicy, built from a context by init. The INSTANCE slot is never
 * filled by this class itself.
 */
package com.telvanex.user.ui.dialog

import android.content.Context

import com.ms_square.etsyblur.AsyncPolicy
import com.ms_square.etsyblur.SmartAsyncPolicy

class SmartAsyncPolicyHolder {
    companion object {
        var INSTANCE: SmartAsyncPolicyHolder? = null
    }

    private var smartAsyncPolicy: AsyncPolicy? = null

    fun init(context: Context) {
        smartAsyncPolicy = SmartAsyncPolicy(context, true)
    }

    /**
     * Returns null until init has run.
     */
    fun smartAsyncPolicy(): AsyncPolicy? {
        return smartAsyncPolicy
    }
}
