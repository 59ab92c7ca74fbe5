/*
 * Shows the user profile as a set of rows and routes taps on them. The four tap targets are the
 * toolbar navigation and the name, e-mail and language rows. Each gets its own
 * UserProfileClickListener, told apart by the integers 0 to 3. userData is observed with an
 * observer that receives the binding along with the fragment, and navigation is observed through
 * ObserverSwitch. Each resume calls refresh.
 */
package com.belronex.passengerapp.presentation.profile.presentation.userprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.limolabs.hamiltoncab.R
import app.di.BaseFragment
import en.UserProfileClickListener
import en.UserProfileObserver
import en.UserProfileViewModel
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.di.ObserverSwitch
import app.binding.FragmentUserProfileBinding

class UserProfileFragment :
    BaseFragment<UserProfileViewModel>(UserProfileViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // No options menu is used on this screen, so setHasOptionsMenu is not called.
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = DataBindingUtil.inflate<FragmentUserProfileBinding>(inflater, R.layout.fragment_user_profile, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        (activity as? AppCompatActivity)?.setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(
            UserProfileClickListener(
                this,
                0
            )
        )

        binding.userNameItem.setOnClickListener(UserProfileClickListener(this, 1))
        viewModel.userData.observe(
            viewLifecycleOwner,
            UserProfileObserver(binding, this)
        )

        binding.emailItem.setOnClickListener(UserProfileClickListener(this, 2))
        binding.languageItem.setOnClickListener(
            UserProfileClickListener(
                this,
                3
            )
        )

        viewModel.navigation.observe(viewLifecycleOwner, ObserverSwitch(this))

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Apart from reading the view model's LiveData, this is the only call the fragment makes
        // on it, and it runs on every resume.
        viewModel.refresh()
    }
}
