/*
 * Exposes typed reads and writes on one SharedPreferences file as RxJava streams. A
 * BehaviorSubject holds the preferences object and is fed again by a change listener registered at
 * construction. Each getter therefore emits the current value on subscribe and re-reads it after
 * any key in the file changes. Setters take the subject's current value as a Single and hand it to
 * editSharedPreferences, so nothing is written until the returned Completable is subscribed.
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

class SharedPreferencesNameRepository(private val preferences: SharedPreferences) :
    SharedListener {
    /**
     * Seeded with the preferences object so a new subscriber gets an emission at once instead of
     * waiting for the first change.
     */
    private val prefSubject: BehaviorSubject<SharedPreferences> =
        BehaviorSubject.createDefault(preferences)

    // Re-emits the preferences whenever any value changes
    private val prefChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { prefs, keys -> prefSubject.onNext(prefs) };

    companion object {
        @JvmStatic
        fun create(context: Context): SharedPreferencesNameRepository {
            // The file name is the app's package name, so every repository made here reads and
            // writes the same file.
            val preferences: SharedPreferences = context.getSharedPreferences(
                context.packageName, Context.MODE_PRIVATE
            )
            return SharedPreferencesNameRepository(preferences)
        }
    }


    init {
        preferences.registerOnSharedPreferenceChangeListener(prefChangeListener)

    }

    override fun saveStringValue(key: String, value: String): Disposable {
        // Unlike the other setters, this one starts the write itself and returns only the
        // Disposable of that subscription.
        return prefSubject.firstOrError().editSharedPreferences { pref -> pref.putString(key, value) }
            .subscribe()

    }

    override fun getStringValue(key: String): Observable<String> {

        // Each emission re-reads this key, so a change to any other key also emits, possibly the
        // same value again; a missing key gives "".
        return prefSubject.map { sp -> sp.getString(key, "") }

    }

    override fun saveBooleanValue(key: String, value: Boolean): Completable {
        // firstOrError takes the current preferences and finishes, so the returned Completable
        // performs a single write per subscription.
        return prefSubject.firstOrError()
            .editSharedPreferences { pref -> pref.putBoolean(key, value) }
    }

    override fun getBooleanValue(key: String): Observable<Boolean> {
        // A missing key gives false; a key stored with another type makes getBoolean throw, which
        // ends the stream with an error.
        return prefSubject.map { sp -> sp.getBoolean(key, false) }
    }

    override fun saveFloatValue(key: String, value: Float): Completable {
        return prefSubject.firstOrError()
            .editSharedPreferences { pref -> pref.putFloat(key, value) }
    }

    override fun getFloatValue(key: String): Observable<Float> {
        return prefSubject.map { sp -> sp.getFloat(key, 0.0f) }
    }

    override fun saveLongValue(key: String, value: Long): Completable {
        return prefSubject.firstOrError()
            .editSharedPreferences { pref -> pref.putLong(key, value) }
    }

    override fun getLongValue(key: String): Observable<Long> {
        return prefSubject.map { sp -> sp.getLong(key, 0) }
    }

    override fun saveIntegerValue(key: String, value: Int): Completable {
        return prefSubject.firstOrError()
            .editSharedPreferences { pref -> pref.putInt(key, value) }
    }

    override fun getIntegerValue(key: String): Observable<Int> {
        return prefSubject.map { sp -> sp.getInt(key, 0) }
    }

    override fun clearPreferences() {
        try {
            val response = preferences.edit().clear().apply()
            printLog("clearPreferences : ", "Clearing = " + response.toString())

        } catch (e: Exception) {
            // Failures are only printed, so callers get no error signal.
            e.printStackTrace()
        }
    }

    override fun clearLanguagePRefrences() {
    }
}
