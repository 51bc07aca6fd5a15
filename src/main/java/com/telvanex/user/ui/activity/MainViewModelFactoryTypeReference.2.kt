/*
 * Wraps MainViewModelFactory as a generic type token for Kodein lookups.
 */
package com.telvanex.user.ui.activity

import com.telvanex.user.ui.factory.MainViewModelFactory
import org.kodein.di.TypeReference

class MainViewModelFactoryTypeReference : TypeReference<MainViewModelFactory>() {
}
