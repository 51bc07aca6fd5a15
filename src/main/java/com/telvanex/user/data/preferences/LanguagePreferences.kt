/*
 * Keeps language settings in their own private preferences file and exposes them as RxJava
 * streams. One BehaviorSubject holds the SharedPreferences instance, and the change listener
 * pushes that same instance again after every write, so each getter's map re-reads its key. Save
 * methods take the subject's current instance once and write through the editNameSharedPreferences
 * extension.
 */
package com.telvanex.user.data.preferences

import android.content.Context
import android.content.SharedPreferences
import com.telvanex.user.ui.listener.SharedListener
import com.telvanex.user.util.printLog
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import kotlin.Unit

class LanguagePreferences(private val preferences: SharedPreferences) : SharedListener {

    companion object {

        @JvmStatic
        fun create(context: Context) : LanguagePreferences {
            // The file name is the package name with "lang" appended, so these keys live apart
            // from the app's default preferences.
            val preferences = context.getSharedPreferences(context.packageName + "lang", Context.MODE_PRIVATE)
            return LanguagePreferences(preferences)
        }
    }

    /**
     * Seeded with the preferences object, so a getter emits as soon as it is subscribed and
     * firstOrError in the save methods finds a value at once.
     */
    private val prefSubject = BehaviorSubject.createDefault<SharedPreferences>(preferences)
    /**
     * Held in a field because SharedPreferences keeps only a weak reference to its listeners; it
     * re-emits the instance whichever key changed.
     */
    private val prefChangeListener = SharedPreferences.OnSharedPreferenceChangeListener { pref, key -> prefSubject.onNext(pref) }

    init {
        preferences.registerOnSharedPreferenceChangeListener(prefChangeListener)
    }

    override fun saveStringValue(key: String, value: String) : Disposable {
        // Unlike the other savers, this subscribes right away and returns the Disposable, so the
        // write runs even if the caller ignores the result.
        return prefSubject.firstOrError().editNameSharedPreferences { it.putString(key, value) }.subscribe()
    }
    override fun getStringValue(key: String) : Observable<String> {
        // Emits "" for a missing key and emits again after a change to any key, so the same value
        // can repeat.
        return prefSubject.map { it.getString(key, "") }
    }

    override fun saveBooleanValue(key: String, value: Boolean) : Completable {
        // The Completable is cold: nothing is written until the caller subscribes.
        return prefSubject.firstOrError().editNameSharedPreferences { it.putBoolean(key, value) }
    }
    override fun getBooleanValue(key: String) : Observable<Boolean> {
        return prefSubject.map { it.getBoolean(key, false) }
    }

    override fun saveFloatValue(key: String, value: Float) : Completable {
        return prefSubject.firstOrError().editNameSharedPreferences { it.putFloat(key, value) }
    }
    override fun getFloatValue(key: String) : Observable<Float> {
        // Missing keys read as 0f, so the result cannot show whether a value was ever saved.
        return prefSubject.map { it.getFloat(key, 0f) }
    }

    override fun saveLongValue(key: String, value: Long) : Completable {
        return prefSubject.firstOrError().editNameSharedPreferences { it.putLong(key, value) }
    }
    override fun getLongValue(key: String) : Observable<Long> {
        return prefSubject.map { it.getLong(key, 0) }
    }

    override fun saveIntegerValue(key: String, value: Int) : Completable {
        return prefSubject.firstOrError().editNameSharedPreferences { it.putInt(key, value) }
    }
    override fun getIntegerValue(key: String) : Observable<Int> {
        return prefSubject.map { it.getInt(key, 0) }
    }
    override fun clearPreferences() {

    }

    override fun clearLanguagePRefrences() {
        try {
            // Removes every key in this file; apply() updates memory at once and writes to disk
            // later, and any exception is printed, not thrown.
            preferences.edit().clear().apply()
            printLog("clearPreferences : ", "Clearing = ${Unit}")
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }
}
