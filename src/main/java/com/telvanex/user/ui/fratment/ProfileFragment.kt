/*
 * Profile screen that inflates its layout with data binding and binds it to a LoginViewModel built
 * by the injected MainViewModelFactory.
 */
package com.telvanex.user.ui.fratment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.telvanex.user.R
import com.telvanex.user.databinding.ProfileFragmentBinding
import com.telvanex.user.ui.factory.MainViewModelFactory
import com.telvanex.user.ui.viewmodel.LoginViewModel

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class ProfileFragment: androidx.fragment.app.Fragment(), KodeinAware {


    override val kodein by kodein()
    /**
     * Kodein resolves this lazily on first access, so it is first read when onCreateView builds
     * the view model.
     */
    private val factory: MainViewModelFactory by instance()
    private lateinit var viewModel: LoginViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: ProfileFragmentBinding = DataBindingUtil.inflate(
            inflater, R.layout.profile_fragment,
            container, false
        )
        // ViewModelProviders scopes the model to this fragment, so it survives configuration
        // changes and the factory is called only when no instance exists yet.
        viewModel =
            ViewModelProviders.of(this, factory).get(LoginViewModel::class.java)

        binding.viewmodel = viewModel

        binding.lifecycleOwner = this   // For LiveData
        return binding.root
    }
}
