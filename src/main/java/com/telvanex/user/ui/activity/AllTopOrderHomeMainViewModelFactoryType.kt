/*
 * Kodein type token that carries the generic type MainViewModelFactory.
 */
package com.telvanex.user.ui.activity

import com.telvanex.user.ui.factory.MainViewModelFactory

import org.kodein.di.TypeReference

class AllTopOrderHomeMainViewModelFactoryType : TypeReference<MainViewModelFactory>()
