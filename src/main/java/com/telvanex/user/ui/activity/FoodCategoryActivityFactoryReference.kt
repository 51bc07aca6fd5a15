/*
 * Kodein TypeReference capturing the MainViewModelFactory type for instance lookup.
 */
package com.telvanex.user.ui.activity

import com.telvanex.user.ui.factory.MainViewModelFactory
import org.kodein.di.TypeReference

class FoodCategoryActivityFactoryReference : TypeReference<MainViewModelFactory>()
