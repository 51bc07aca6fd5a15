/*
 * Kodein type token that keeps MainViewModelFactory's full type for dependency lookups.
 */
package com.telvanex.user.ui.activity

import com.telvanex.user.ui.factory.MainViewModelFactory

import org.kodein.di.TypeReference

class MainViewModelFactoryReference : TypeReference<MainViewModelFactory>()
