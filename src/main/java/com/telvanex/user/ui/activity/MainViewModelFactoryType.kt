/*
 * Keeps the full MainViewModelFactory type as a Kodein TypeReference for type-based lookups.
 */
package com.telvanex.user.ui.activity

import com.telvanex.user.ui.factory.MainViewModelFactory

import org.kodein.di.TypeReference

class MainViewModelFactoryType : TypeReference<MainViewModelFactory>()
