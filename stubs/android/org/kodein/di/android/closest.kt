// Stand-in for the Kodein 6 Android module's org.kodein.di.android.kodein() and closestKodein()
// (kodein-di-framework-android, not served). Core Kodein 6.5.5 is served and supplies the types.
package org.kodein.di.android

import android.content.Context
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.LazyDelegate
import kotlin.reflect.KProperty

/** For `override val kodein by closestKodein()` in an Activity: the Application's Kodein, read on first use. */
fun closestKodein(): LazyDelegate<Kodein> = object : LazyDelegate<Kodein> {
    override fun provideDelegate(receiver: Any?, prop: KProperty<Any?>): Lazy<Kodein> =
        lazy { ((receiver as Context).applicationContext as KodeinAware).kodein }
}

fun kodein(): LazyDelegate<Kodein> = closestKodein()
