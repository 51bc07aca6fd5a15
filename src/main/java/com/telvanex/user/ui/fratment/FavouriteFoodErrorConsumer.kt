/*
 * An RxJava error consumer that ignores every throwable it receives.
 */
package com.telvanex.user.ui.fratment

import io.reactivex.functions.Consumer

internal object FavouriteFoodErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
    }
}
