/*
 * A Kodein type reference that keeps the full MainViewModelFactory type for dependency lookup.
 */
package com.telvanex.user.ui.activity

import com.telvanex.user.ui.factory.MainViewModelFactory
import org.kodein.di.TypeReference

internal class MainViewModelFactoryReference: TypeReference<MainViewModelFactory>()
