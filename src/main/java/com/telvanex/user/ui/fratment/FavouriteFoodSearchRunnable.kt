/*
 * Reacts to each search text change on the UI thread, storing the keyword unless this is the first
 * emission, then refetching from page one.
 */
package com.telvanex.user.ui.fratment

import com.telvanex.user.util.printLog

internal class FavouriteFoodSearchRunnable(
    private val consumer: FavouriteFoodSearchConsumer,
    private val t: CharSequence
) : Runnable {
    override fun run() {
        val fragment = consumer.fragment
        // On the first emission the keyword is left unchanged and only the cursor is hidden, but
        // the fetch below still runs.
        if (fragment.isFirstTime) {
            printLog("149", t.toString())
            fragment.binding!!.etSearch.isCursorVisible = false
        } else {
            fragment.keyword = t.toString()
            printLog("152", t.toString())
        }
        // Paging is reset and fromSearch is set before hitApi, so the new request starts from the
        // first page.
        fragment.page = 1
        fragment.fromSearch = true
        fragment.hitApi()
    }
}
