// Stand-in for the Kodein 6 AndroidX module's org.kodein.di.android.x.kodein()
// (kodein-di-framework-android-x, not served). Core Kodein 6.5.5 is served and supplies the types.
package org.kodein.di.android.x

import androidx.fragment.app.Fragment
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.LazyDelegate
import kotlin.reflect.KProperty

/**
 * For `override val kodein by kodein()` in a Fragment: on first use, the Kodein of the nearest
 * KodeinAware parent fragment, else of the activity if it is KodeinAware, else of the Application.
 */
fun kodein(): LazyDelegate<Kodein> = object : LazyDelegate<Kodein> {
    override fun provideDelegate(receiver: Any?, prop: KProperty<Any?>): Lazy<Kodein> = lazy {
        val fragment = receiver as Fragment
        var parent = fragment.parentFragment
        while (parent != null && parent !is KodeinAware) {
            parent = parent.parentFragment
        }
        val activity = fragment.requireActivity()
        val closest = parent as KodeinAware? ?: activity as? KodeinAware
            ?: activity.applicationContext as KodeinAware
        closest.kodein
    }
}
