/*
 * A Kodein type token that captures MainViewModelFactory as its generic type argument.
 */
package com.telvanex.user.ui.fratment

import com.telvanex.user.ui.factory.MainViewModelFactory

import org.kodein.di.TypeReference

@Suppress("UNCHECKED_CAST")
class FavouriteFoodFragmentInstanceType : TypeReference<MainViewModelFactory>() {
}
