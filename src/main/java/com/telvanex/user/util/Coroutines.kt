/*
 * Launches work on the main or IO dispatcher in a new, unretained scope per call. The returned Job
 * is the only handle for cancelling it.
 */
package com.telvanex.user.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object Coroutines {

    fun main(work: suspend (() -> Unit)) =
        CoroutineScope(Dispatchers.Main).launch { work() }

    fun io(work: suspend (() -> Unit)) =
        CoroutineScope(Dispatchers.IO).launch { work() }
}
