/*
 * Text watcher that turns each completed edit into a search attempt. afterTextChanged posts a
 * keyword runnable to the UI thread, while the before and on callbacks do nothing.
 */
package com.telvanex.user.ui.activity

import android.text.Editable
import android.text.TextWatcher

internal class SearchActivityKeywordWatcher(val activity: SearchActivity) : TextWatcher {

    override fun afterTextChanged(s: Editable) {
        activity.runOnUiThread(SearchActivityKeywordRunnable(this, s))
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }
}
