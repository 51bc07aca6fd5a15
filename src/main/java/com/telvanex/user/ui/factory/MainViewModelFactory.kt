/*
 * Builds view models for the user app from one shared MainRepository. ViewModelProvider calls
 * create with the requested class, and the method compares it against a fixed chain of view-model
 * classes. It then constructs the matching one with the repository passed in when the factory was
 * made. Every listed view model therefore shares that single repository instance. Adding a new
 * view model means adding a branch to the chain before the final else.
 */
package com.telvanex.user.ui.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvanex.user.data.repositories.MainRepository
import com.telvanex.user.ui.viewmodel.AllRestaurantViewModel
import com.telvanex.user.ui.viewmodel.AllViewModel
import com.telvanex.user.ui.viewmodel.CommentViewModel
import com.telvanex.user.ui.viewmodel.CustomeDetailViewModel
import com.telvanex.user.ui.viewmodel.FavouriteFoodViewModel
import com.telvanex.user.ui.viewmodel.FoodCategoryViewModel
import com.telvanex.user.ui.viewmodel.HistoryViewModel
import com.telvanex.user.ui.viewmodel.HomeActivityViewModel
import com.telvanex.user.ui.viewmodel.HomeViewModel
import com.telvanex.user.ui.viewmodel.InviteDetailViewModel
import com.telvanex.user.ui.viewmodel.InviteEarnViewModel
import com.telvanex.user.ui.viewmodel.LiveTrackingViewModel
import com.telvanex.user.ui.viewmodel.LoginViewModel
import com.telvanex.user.ui.viewmodel.MyCartViewModel
import com.telvanex.user.ui.viewmodel.NotificationViewModel
import com.telvanex.user.ui.viewmodel.PickAddressViewModel
import com.telvanex.user.ui.viewmodel.RestaurantRecieptViewModel
import com.telvanex.user.ui.viewmodel.SearchViewModel
import com.telvanex.user.ui.viewmodel.SettingViewModel
import com.telvanex.user.ui.viewmodel.SingleDishViewModel
import com.telvanex.user.ui.viewmodel.SingleRestaurantViewModel
import com.telvanex.user.ui.viewmodel.SplashViewModel

/**
 * Each branch casts a concrete view model to the erased type T, and the class equality test just
 * before it keeps that cast in line with what the caller asked for.
 */
@Suppress("UNCHECKED_CAST")
class MainViewModelFactory(private val repository: MainRepository) :
    ViewModelProvider.NewInstanceFactory() {

    /**
     * ViewModelProvider calls this only when its store has no instance for the class yet, so the
     * repository is handed to each newly created view model and not to every lookup.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matching uses exact Class equality, so a subclass of a listed view model matches no
        // branch. The order of the chain does not matter because all the listed classes are
        // distinct.
        return if (modelClass == LoginViewModel::class.java) {
            LoginViewModel(repository) as T
        } else if (modelClass == SplashViewModel::class.java) {
            SplashViewModel(repository) as T
        } else if (modelClass == HomeActivityViewModel::class.java) {
            HomeActivityViewModel(repository) as T
        } else if (modelClass == HomeViewModel::class.java) {
            HomeViewModel(repository) as T
        } else if (modelClass == InviteEarnViewModel::class.java) {
            InviteEarnViewModel(repository) as T
        } else if (modelClass == HistoryViewModel::class.java) {
            HistoryViewModel(repository) as T
        } else if (modelClass == NotificationViewModel::class.java) {
            NotificationViewModel(repository) as T
        } else if (modelClass == SettingViewModel::class.java) {
            SettingViewModel(repository) as T
        } else if (modelClass == SingleRestaurantViewModel::class.java) {
            SingleRestaurantViewModel(repository) as T
        } else if (modelClass == AllRestaurantViewModel::class.java) {
            AllRestaurantViewModel(repository) as T
        } else if (modelClass == MyCartViewModel::class.java) {
            MyCartViewModel(repository) as T
        } else if (modelClass == PickAddressViewModel::class.java) {
            PickAddressViewModel(repository) as T
        } else if (modelClass == SingleDishViewModel::class.java) {
            SingleDishViewModel(repository) as T
        } else if (modelClass == CustomeDetailViewModel::class.java) {
            CustomeDetailViewModel(repository) as T
        } else if (modelClass == LiveTrackingViewModel::class.java) {
            LiveTrackingViewModel(repository) as T
        } else if (modelClass == RestaurantRecieptViewModel::class.java) {
            RestaurantRecieptViewModel(repository) as T
        } else if (modelClass == InviteDetailViewModel::class.java) {
            InviteDetailViewModel(repository) as T
        } else if (modelClass == FavouriteFoodViewModel::class.java) {
            FavouriteFoodViewModel(repository) as T
        } else if (modelClass == SearchViewModel::class.java) {
            SearchViewModel(repository) as T
        } else if (modelClass == CommentViewModel::class.java) {
            CommentViewModel(repository) as T
        } else if (modelClass == AllViewModel::class.java) {
            AllViewModel(repository) as T
        } else if (modelClass == FoodCategoryViewModel::class.java) {
            FoodCategoryViewModel(repository) as T
        } else {
            LoginViewModel(repository) as T
        }
    }

}
