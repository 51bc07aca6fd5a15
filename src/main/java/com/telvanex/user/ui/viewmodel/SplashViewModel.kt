/*
 * Keeps splash-screen state and passes user, preference and language data from MainRepository
 * through to the screen. A timer started at construction posts a single SplashState after a fixed
 * delay, and observers of liveData use it to move on. The other members call the repository
 * directly.
 */
package com.telvanex.user.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvanex.user.data.db.entities.MyAppLanguage
import com.telvanex.user.data.db.entities.User
import com.telvanex.user.data.preferences.LanguagePreferences
import com.telvanex.user.data.preferences.SharedPreferencesNameRepository
import com.telvanex.user.data.repositories.MainRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashViewModel(val repository: MainRepository) :
    ViewModel() {

    /**
     * Written only through postValue from the background coroutine and exposed read-only through
     * liveData.
     */
    private val mutableLiveData = MutableLiveData<SplashState>()

    val loggedInUser: LiveData<User> get()= repository.getUser()

    val liveData: LiveData<SplashState> get() = mutableLiveData

    // Show the splash screen for three seconds before moving on
    init {
        GlobalScope.launch {
            delay(3000)
            // Uses postValue because this coroutine runs off the main thread.
            mutableLiveData.postValue(
                SplashState.SplashActivity()
            )
        }
    }

    val preference: SharedPreferencesNameRepository get() {
        return repository.getPrefernces()
    }

    val languagePreference: LanguagePreferences get() {
        return repository.getLAnguagePRefs()
    }

    fun getISLanguageSelected(): Boolean {
        var result = "false"
        languagePreference.getStringValue("selected_language")
            .subscribe({ res ->
                result = res
            }, { })
        // Stays false unless the subscription has set result before this line runs, so a value
        // emitted later and an error both give false. Only the exact string true counts.
        return result.equals("true")
    }

    suspend fun updateLanguage(language: MyAppLanguage?): Long {
        // A null language throws NullPointerException here, before the repository is reached.
        return repository.updateLanguage(language!!)
    }
    val myAppLanguage: LiveData<MyAppLanguage> get() {
        return repository.getMyAppLanguage()
    }

    fun deleteLanguage()
    {
        repository.deleteLanguage()
    }

    sealed class SplashState {
        class SplashActivity : SplashState()
    }
}
