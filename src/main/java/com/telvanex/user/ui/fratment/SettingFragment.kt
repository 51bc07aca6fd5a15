/*
 * Builds the settings screen: it inflates a data-bound layout, attaches a SettingViewModel made by
 * the injected factory, and then fills in and wires up the rows. onCreateView must run before
 * onViewCreated, because it assigns both binding and viewModel, which the later method
 * dereferences. Two LiveData streams from the view model, the logged-in user and the stored app
 * language, keep the address and language labels current while the view lives. Each row starts an
 * activity, asks the host through getHomeInstance to show a page or sign out, or opens a web page.
 */
package com.telvanex.user.ui.fratment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.telvanex.user.R
import com.telvanex.user.data.db.entities.MyAppLanguage
import com.telvanex.user.data.db.entities.User
import com.telvanex.user.databinding.FragmentSettingBinding
import com.telvanex.user.ui.activity.ChangeLanguageActivity
import com.telvanex.user.ui.activity.EditProfileActivity
import com.telvanex.user.ui.activity.MyOrderActivity
import com.telvanex.user.ui.activity.MyWalletActivity
import com.telvanex.user.ui.activity.PickAddressActivity
import com.telvanex.user.ui.activity.SupportCenterActivity
import com.telvanex.user.ui.factory.MainViewModelFactory
import com.telvanex.user.ui.viewmodel.SettingViewModel
import com.telvanex.user.util.openCustomWebIntent
import com.google.gson.Gson

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class SettingFragment : BaseFragment(), KodeinAware {

    override val kodein by kodein()
    /**
     * Resolved lazily from the Kodein container on first access, which happens in onCreateView.
     */
    private val factory: MainViewModelFactory by instance()
    /**
     * Null until onCreateView inflates the layout. Every later access uses !!, so it depends on
     * that call having happened first.
     */
    private var binding: FragmentSettingBinding? = null
    private var address = ""
    private var gson: Gson? = null
    private lateinit var viewModel: SettingViewModel
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false)
        // The view model is scoped to this fragment and built with the injected factory, so the
        // same instance comes back after a configuration change.
        viewModel = ViewModelProviders.of(this, factory).get(SettingViewModel::class.java)
        binding!!.viewmodel = viewModel
        // Without a lifecycle owner, LiveData expressions bound in the layout would not update the
        // views.
        binding!!.lifecycleOwner = this
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        gson = Gson()

        // Observing with the view's lifecycle rather than the fragment's stops updates once the
        // view is destroyed, so the binding written here belongs to a live view.
        viewModel.loggedInUser.observe(viewLifecycleOwner, object : Observer<User> {
            override fun onChanged(user: User?) {
                if (user != null) {
                    // A user with no default address, or with empty address text, clears the label
                    // instead of keeping an earlier value. A null user leaves the label untouched.
                    if (user.default_address != null && user.default_address!!.address!!.length != 0) {
                        binding!!.tvAddress.text = "${user.default_address!!.address}"
                    } else {
                        binding!!.tvAddress.text = ""
                    }
                }

            }
        })
        viewModel.getMyAppLanguage()!!.observe(viewLifecycleOwner, object : Observer<MyAppLanguage?> {
            override fun onChanged(language: MyAppLanguage?) {
                if (language != null) {
                    // Only "km" and "zh" get their own labels. Any other code, an empty code or a
                    // null code shows the english string, while a null language object leaves the
                    // label as it was.
                    if (language.language != null && language.language!!.length != 0) {
                        if (language.language!!.equals("km")) {
                            binding!!.tvLanguage.text = getString(R.string.khmer)
                        } else if (language.language!!.equals("zh")) {
                            binding!!.tvLanguage.text = getString(R.string.chienese)
                        } else {
                            binding!!.tvLanguage.text = getString(R.string.english)
                        }
                    } else {
                        binding!!.tvLanguage.text = getString(R.string.english)
                    }
                }

            }
        })
        // The version label is a fixed literal, not read from the installed package, so it must be
        // changed here by hand.
        binding!!.tvVersion.text = "0.4.7"
        binding!!.llAddress.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // context!! holds while the fragment is attached, which is when its views receive
                // clicks.
                val intent = Intent(context!!, PickAddressActivity::class.java)
                startActivity(intent)
            }
        })

        binding!!.llMyOrder.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val intent = Intent(context!!, MyOrderActivity::class.java)
                startActivity(intent)
            }
        })
        binding!!.llProfile.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val intent = Intent(context!!, EditProfileActivity::class.java)
                startActivity(intent)
            }
        })
        // The favourite dishes are shown in the host's page area, as the bottom navigation's pages are.
        binding!!.llFavouriteFood.setOnClickListener {
            getHomeInstance().onAddFragment(FavouriteFoodFragment(), "")
        }
        binding!!.llInviteEarn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The page is picked by the menu id navigation_invite_earn and passed to the host,
                // unlike the favourite-food row, which builds a fragment itself.
                getHomeInstance().onAddByID(R.id.navigation_invite_earn)

            }
        })


        binding!!.llTermsConditions.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // requireContext() throws instead of passing null if the fragment is detached.
                openCustomWebIntent(requireContext(), "https://legal.example/privacy-policy")
            }
        })


        binding!!.llMyWallet.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val intent = Intent(context!!, MyWalletActivity::class.java)
                startActivity(intent)
            }
        })
        binding!!.llChangeLanguages.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The preference is written before the activity starts, so the "from_home" value
                // is already stored when ChangeLanguageActivity runs.
                viewModel.getLanguagePreference()!!.saveStringValue("language_from", "from_home")
                val intent = Intent(context!!, ChangeLanguageActivity::class.java)
                startActivity(intent)
            }
        })
        binding!!.llSupportCenter.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val intent = Intent(context!!, SupportCenterActivity::class.java)
                startActivity(intent)
            }
        })
        binding!!.llSignout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Sign-out is left to the host rather than handled by this fragment or its view
                // model.
                getHomeInstance().onLogOut()
            }
        })
        binding!!.llVersion.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
            }
        })
        // Wallet and order entries are hidden in this screen
        binding!!.llMyWallet.visibility = View.GONE
        // Hiding happens after the listeners are attached, so these rows keep their click handlers
        // and would respond again if made visible.
        binding!!.llMyOrder.visibility = View.GONE

    }
}
