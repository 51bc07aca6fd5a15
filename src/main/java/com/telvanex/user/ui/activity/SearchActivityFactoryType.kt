/*
 * Captures the MainViewModelFactory type as a Kodein type reference for lookup.
 */
package com.telvanex.user.ui.activity

import com.telvanex.user.ui.factory.MainViewModelFactory

import org.kodein.di.TypeReference

class SearchActivityFactoryType : TypeReference<MainViewModelFactory>() {}
