/*
 * Runs one search for the edited text, but only once the text is longer than two characters.
 */
package com.telvanex.user.ui.activity

import android.text.Editable

internal class SearchActivityKeywordRunnable(val watcher: SearchActivityKeywordWatcher, val s: Editable) :
    Runnable {
    override fun run() {
        // Text of two characters or fewer is ignored, so the keyword and the search stay
        // unchanged.
        if (s.toString().length <= 2)
            return
        watcher.activity.keyword = s.toString()
        if (!watcher.activity.isFinishing) {
            watcher.activity.hitApi()
        }
    }
}
