/*
 * Type token that lets Kodein look up a MainViewModelFactory binding by its generic type.
 */
package com.telvanex.user.ui.fratment

import com.telvanex.user.ui.factory.MainViewModelFactory

import org.kodein.di.TypeReference

class HomeFragmentMainViewModelFactoryType : TypeReference<MainViewModelFactory>()
