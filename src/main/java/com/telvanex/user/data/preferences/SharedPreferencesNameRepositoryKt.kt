/*
 * Extensions that turn a Single of SharedPreferences into a Completable running one editor batch.
 */
package com.telvanex.user.data.preferences

import android.content.SharedPreferences

import com.telvanex.user.util.printLog

import io.reactivex.Completable
import io.reactivex.Single

fun Single<SharedPreferences>.editSharedPreferences(batch: (SharedPreferences.Editor) -> Unit): Completable {
    // The edit runs only when the Completable is subscribed; apply then queues the disk write
    // asynchronously.
    return this.flatMapCompletable { prefs ->
        Completable.fromAction {
            val editor = prefs.edit()
            batch(editor)
            editor.apply()
        }
    }
}

fun Single<SharedPreferences>.clearSharedPreferences(batch: SharedPreferences.Editor.() -> Unit): Completable {
    return this.flatMapCompletable { prefs ->
        Completable.fromAction {
            // Android applies clear before the puts in the same editor, so values written by the
            // batch survive.
            prefs.edit().clear().also { it.batch() }.apply()
            printLog("clearPreferences : ", "Cleared = ")

        }
    }
}
