/*
 * Kodein type reference capturing MainViewModelFactory's full type for dependency lookup.
 */
package com.telvanex.user.ui.activity

import com.telvanex.user.ui.factory.MainViewModelFactory
import org.kodein.di.TypeReference

class MainViewModelFactoryReference : TypeReference<MainViewModelFactory>() {}
