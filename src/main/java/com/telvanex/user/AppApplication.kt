/*
 * Builds the app's dependency container and, when the process starts, initializes Firebase, Fresco
 * and the shared socket holder. The container supplies MainViewModelFactory and, behind it, the
 * repository with its network, database and preference pieces.
 */
package com.telvanex.user

import android.app.Application
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.ImageTranscoderType
import com.facebook.imagepipeline.core.MemoryChunkType
import com.telvanex.user.data.db.AppDatabase
import com.telvanex.user.data.network.MyApi
import com.telvanex.user.data.network.NetworkConnectionInterceptor
import com.telvanex.user.data.preferences.LanguagePreferences
import com.telvanex.user.data.preferences.SharedPreferencesNameRepository
import com.telvanex.user.data.repositories.MainRepository
import com.telvanex.user.data.socket.AppSocketListener
import com.telvanex.user.ui.factory.MainViewModelFactory
import com.google.firebase.FirebaseApp
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

class AppApplication : Application(), KodeinAware {

    // The restaurant whose cart was started last (SingleDishActivity sets it on a forced add)
    private var restoreId: String? = null

    /**
     * Kodein.lazy builds the bindings on first access. Each singleton is created once and then
     * shared, while the provider builds a new MainViewModelFactory on every request.
     */
    override val kodein = Kodein.lazy {
        bind() from singleton { NetworkConnectionInterceptor(this@AppApplication) }
        bind() from singleton { MyApi(instance()) }
        bind() from singleton { AppDatabase(this@AppApplication) }
        bind() from singleton { SharedPreferencesNameRepository.create(this@AppApplication) }
        bind() from singleton { LanguagePreferences.create(this@AppApplication) }
        // Each instance() is resolved by its parameter's type against the bindings above, so every
        // dependency of MainRepository must be bound here.
        bind() from singleton { MainRepository(instance(), instance(), instance(), instance(), instance()) }
        bind() from provider { MainViewModelFactory(instance()) }
    }

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        // The layouts' SimpleDraweeView images need Fresco started first: its pipeline on Java memory,
        // without native code (their images are loaded through Glide)
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
            .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER).build(), null, false)
        // Fills the companion holder, so AppSocketListener.getInstance() returns null only before
        // this runs. The socket itself is not opened until restartSocket is called.
        AppSocketListener.instance = AppSocketListener()
    }

    fun setRestoreId(restaurantId: String) {
        restoreId = restaurantId
    }
}
