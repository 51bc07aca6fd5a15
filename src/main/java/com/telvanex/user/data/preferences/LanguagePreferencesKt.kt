/*
 * Extensions that turn a Single of SharedPreferences into a Completable running one editor batch
 * on subscribe.
 */
@file:JvmName("LanguagePreferencesKt")

package com.telvanex.user.data.preferences

import android.content.SharedPreferences
import com.telvanex.user.util.printLog
import io.reactivex.Completable
import io.reactivex.Single
import kotlin.Unit

fun Single<SharedPreferences>.editNameSharedPreferences(batch: (editor: SharedPreferences.Editor) -> Unit) = flatMapCompletable { prefs ->
    Completable.fromAction {
        val editor = prefs.edit()
        batch(editor)
        // apply() writes to disk asynchronously, so completion does not mean the file is saved.
        editor.apply()
    }
}

fun Single<SharedPreferences>.clearNAmeSharedPreferences(batch: (editor: SharedPreferences.Editor) -> Unit) = flatMapCompletable { prefs ->
    Completable.fromAction {
        // Android runs clear() before the batch's puts whatever the call order, so values set in
        // batch survive.
        prefs.edit().clear().also { batch(it) }.apply()
        printLog("clearNAmeSharedPreferences : ", "Cleared = ")
    }
}
