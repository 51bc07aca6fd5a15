/*
 * Posts each search text emission to the UI thread as a FavouriteFoodSearchRunnable. A null text
 * throws before anything is posted.
 */
package com.telvanex.user.ui.fratment

import io.reactivex.functions.Consumer

internal class FavouriteFoodSearchConsumer(val fragment: FavouriteFoodFragment) :
    Consumer<CharSequence> {
    override fun accept(t: CharSequence?) {
        if (fragment.requireActivity() != null) {
            fragment.requireActivity()
                .runOnUiThread(FavouriteFoodSearchRunnable(this, t!!))
        }
    }
}
