/*
 * Key-value preference store exposed through RxJava. Every getter returns a nullable Observable of
 * its type. Savers return a Completable, except the string saver, which returns a Disposable the
 * caller can dispose. Two clear calls exist: one for all preferences and one for language values.
 */
package com.telvanex.user.ui.listener

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

interface SharedListener {
    fun saveStringValue(key: String, value: String): Disposable

    fun getStringValue(key: String): Observable<String>?

    fun saveBooleanValue(key: String, value : Boolean): Completable

    fun getBooleanValue(key: String): Observable<Boolean>?

    fun saveIntegerValue(key: String, value: Int): Completable?

    fun getIntegerValue(key: String): Observable<Int>?

    fun getFloatValue(key: String): Observable<Float>?

    fun saveFloatValue(key: String, value: Float): Completable

    /**
     * The Integer and Long savers may return null, so callers need a safe call before subscribing.
     */
    fun saveLongValue(key: String, value: Long): Completable?

    fun getLongValue(key: String): Observable<Long>?

    fun clearPreferences()

    fun clearLanguagePRefrences()
}
